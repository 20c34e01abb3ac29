/*
 * Detects emoji by scanning the text's Unicode code points against fixed ranges.
 */
package com.calravo.www.calravo.utils;

public class SpecialCharUtils {

    /**
     * Whether the text holds an emoji: a character outside the basic plane, a pictograph or dingbat
     * of U+2600..U+27BF, or the variation selector / joiner that emoji sequences use.
     */
    public static boolean containsEmoji(String text) {
        if (text == null) {
            return false;
        }
        for (int i = 0; i < text.length(); ) {
            // codePointAt joins a surrogate pair into one code point, and charCount then skips
            // both chars. An unpaired surrogate is read as its own value, at most 0xFFFF. An empty
            // string gives false.
            int cp = text.codePointAt(i);
            if (cp > 0xFFFF || (cp >= 0x2600 && cp <= 0x27BF) || cp == 0xFE0F || cp == 0x200D) {
                return true;
            }
            i += Character.charCount(cp);
        }
        return false;
    }
}
