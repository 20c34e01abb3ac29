/*
 * getPinyin maps each char through getInitial and joins the results, so the output has one char
 * per input char. ASCII passes through; any other char is encoded to GB2312 and, if that gives two
 * bytes, its code is matched against LETTER_STARTS. One shared instance is created on first use.
 */
package com.calravo.www.calravo.widget.sortview;

import java.nio.charset.Charset;

/**
 * Turns Chinese text into pinyin initials, e.g. "北京" into "bj", for sorting by first letter.
 * GB2312 orders its first-level characters (0xB0A1 to 0xD7F9) by pinyin, so a character's GB2312
 * code tells its initial. Other characters, including second-level ones, are kept as they are.
 */
public class CharacterParser {

    private static final Charset GB2312 = Charset.forName("GB2312");

    /**
     * First GB2312 code of each initial below, plus the code just past the first level.
     */
    private static final int[] LETTER_STARTS = {0xB0A1, 0xB0C5, 0xB2C1, 0xB4EE, 0xB6EA, 0xB7A2, 0xB8C1,
            0xB9FE, 0xBBF7, 0xBFA6, 0xC0AC, 0xC2E8, 0xC4C3, 0xC5B6, 0xC5BE, 0xC6DA, 0xC8BB, 0xC8F6, 0xCBFA,
            0xCDDA, 0xCEF4, 0xD1B9, 0xD4D1, 0xD7FA};
    private static final char[] LETTERS = "abcdefghjklmnopqrstwxyz".toCharArray();

    private static CharacterParser instance;

    public static CharacterParser getInstance() {
        if (instance == null) {
            instance = new CharacterParser();
        }
        return instance;
    }

    public String getPinyin(String text) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            builder.append(getInitial(text.charAt(i)));
        }
        return builder.toString();
    }

    private char getInitial(char c) {
        // ASCII keeps its case, so letters, digits and spaces stay unchanged among the initials.
        if (c < 0x80) {
            return c;
        }
        byte[] bytes = String.valueOf(c).getBytes(GB2312);
        if (bytes.length != 2) {
            return c;
        }
        // Masking with 0xFF undoes Java's signed bytes; the first byte is the high one.
        int code = (bytes[0] & 0xFF) << 8 | (bytes[1] & 0xFF);
        for (int i = 0; i < LETTERS.length; i++) {
            // LETTER_STARTS holds one entry more than LETTERS, so i + 1 stays in range; a code
            // outside every range is returned as the original char.
            if (code >= LETTER_STARTS[i] && code < LETTER_STARTS[i + 1]) {
                return LETTERS[i];
            }
        }
        return c;
    }
}
