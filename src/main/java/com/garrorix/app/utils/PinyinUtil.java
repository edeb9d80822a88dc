/*
 * Converts Chinese text to pinyin with pinyin4j, either as full lowercase syllables without tones
 * or as one letter per character. toPinyinChars is the shared step, returning the first letter of
 * each reading of a character. toShortPinyin and toPinyinArrayWithSeparator build their strings
 * from that array.
 */
package com.garrorix.app.utils;

import java.util.Arrays;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class PinyinUtil {

    /**
     * Output is lowercase without tone marks, with separator between syllables. If pinyin4j
     * rejects the format, the method returns an empty string.
     */
    public static String toPinyin(String chinese, String separator) {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        String result = "";
        try {
            result = PinyinHelper.toHanyuPinyinString(chinese, format, separator);
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * The first letter of each character's pinyin (other characters as they are), e.g. "zs" for
     * 张三; upper case if asked.
     */
    public static String toShortPinyin(String chinese, boolean upperCase) {
        StringBuilder sb = new StringBuilder();
        for (char x : chinese.toCharArray()) {
            char[] chars = toPinyinChars(x, upperCase);
            if (chars != null && chars.length > 0) {
                sb.append(chars[0]);
            }
        }
        return sb.toString();
    }

    /**
     * The separator goes only between items: {"a","b","c"} with "-" gives "a-b-c", and an empty
     * array gives "".
     */
    public static String join(String[] strings, String separator) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < strings.length; i++) {
            sb.append(strings[i]);
            if (strings.length != (i + 1)) {
                sb.append(separator);
            }
        }
        return sb.toString();
    }

    /**
     * Characters up to 128 come back unchanged as a one-element array. Other characters yield one
     * first letter per reading, so a character with two readings gives two letters. A true
     * firstCharOnly upper-cases those letters, and null means pinyin4j has no reading for the
     * character.
     */
    public static char[] toPinyinChars(char x, boolean firstCharOnly) {
        if (x <= 128) {
            char[] chars = new char[1];
            chars[0] = x;
            return chars;
        }

        String[] pinyins = PinyinHelper.toHanyuPinyinStringArray(x);
        if (pinyins == null) {
            return null;
        }

        char[] chars = new char[pinyins.length];
        int i = 0;
        for (String s : pinyins) {
            char py = s.charAt(0);
            if (firstCharOnly) {
                py = Character.toUpperCase(py);
            }
            chars[i] = py;
            i += 1;
        }
        return chars;
    }

    /**
     * With no separator, each character contributes only its first reading's letter.
     */
    public static String[] toPinyinArray(String chinese, boolean firstCharOnly) {
        return toPinyinArrayWithSeparator(chinese, firstCharOnly, null);
    }

    /**
     * With a separator, all reading letters of a character are joined: readings starting with "c"
     * and "z" give "c/z" for "/". Characters with no reading are dropped.
     */
    public static String[] toPinyinArrayWithSeparator(String chinese, boolean firstCharOnly, String separator) {
        char[] characters = chinese.toCharArray();
        String[] pyArray = new String[characters.length];
        int i = 0;
        for (char x : characters) {
            char[] chars = toPinyinChars(x, firstCharOnly);
            if (chars == null) {
                continue;
            }

            StringBuffer sb = new StringBuffer();
            int charNumber = 1;
            if (separator != null) {
                for (char ch : chars) {
                    sb.append(ch);
                    if (charNumber != chars.length) {
                        sb.append(separator);
                    }
                    charNumber++;
                }
            } else {
                sb.append(chars[0]);
            }
            pyArray[i] = sb.toString();
            i += 1;
        }
        // copyOf trims the trailing null slots left by skipped characters, so the length equals
        // the number of characters converted.
        return Arrays.copyOf(pyArray, i);
    }
}
