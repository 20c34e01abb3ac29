/*
 * Each check compiles its pattern once and passes only when the whole string matches.
 */
package com.calravo.www.calravo.utils;

import java.util.regex.Pattern;

/**
 * Input checks of the forms. Each is false for null.
 */
public class ValidateUtils {

    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern PASSWORD = Pattern.compile("^[A-Za-z0-9]{6,16}$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)+$");
    /**
     * A lowercase x is accepted at the end as well as X; only length and characters are checked.
     */
    private static final Pattern ID_CARD = Pattern.compile("^(\\d{15}|\\d{17}[\\dXx])$");
    /**
     * Only the count of digits is checked.
     */
    private static final Pattern BANK_CARD = Pattern.compile("^\\d{16,19}$");
    /**
     * The limit of 16 counts chars, so each Chinese character counts as one; spaces and other
     * punctuation fail.
     */
    private static final Pattern USERNAME = Pattern.compile("^[\\u4e00-\\u9fa5A-Za-z0-9_]{1,16}$");
    private static final Pattern CHINESE = Pattern.compile("^[\\u4e00-\\u9fa5]+$");

    /** Mainland mobile number: 11 digits starting 13..19. */
    public static boolean isPhoneNumber(String text) {
        return matches(PHONE, text);
    }

    /** 6 to 16 letters or digits. */
    public static boolean isValidPassword(String text) {
        return matches(PASSWORD, text);
    }

    public static boolean isEmail(String text) {
        return matches(EMAIL, text);
    }

    /** ID card number: 15 digits, or 17 digits and a digit or X. */
    public static boolean isIdCardNumber(String text) {
        return matches(ID_CARD, text);
    }

    /** Bank card number: 16 to 19 digits. */
    public static boolean isBankCardNumber(String text) {
        return matches(BANK_CARD, text);
    }

    /** Nickname: 1 to 16 Chinese characters, letters, digits or underscores. */
    public static boolean isValidUsername(String text) {
        return matches(USERNAME, text);
    }

    /** Only Chinese characters, at least one. */
    public static boolean isChinese(String text) {
        return matches(CHINESE, text);
    }

    private static boolean matches(Pattern pattern, String text) {
        // A null text returns false before any matcher is made. matches() needs the entire text,
        // so a valid password followed by a space fails.
        return text != null && pattern.matcher(text).matches();
    }
}
