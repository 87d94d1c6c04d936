package com.garrora.xes.app.common.utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.ArrayList;

/**
 * Chinese text to pinyin, for sorting and indexing names by letter ("张三" gives "zhangsan"). A text is split into
 * tokens: each Chinese character with its pinyin, and each run of other characters as it is.
 */
public class PinyinUtils {

    /** One piece of a text: a Chinese character (PINYIN, target its pinyin) or a run of other characters. */
    public static class Token {
        public static final int LATIN = 1;
        public static final int PINYIN = 2;
        public static final int UNKNOWN = 3;

        public int type;
        /** The piece as it stands in the text. */
        public String source;
        /** Its pinyin for a PINYIN token, else the piece itself. */
        public String target;

        public Token(int type, String source, String target) {
            this.type = type;
            this.source = source;
            this.target = target;
        }
    }

    private static final PinyinUtils INSTANCE = new PinyinUtils();
    private final HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

    private PinyinUtils() {
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    public static PinyinUtils getInstance() {
        return INSTANCE;
    }

    /** The tokens of the text; an empty list for an empty or null text. */
    public ArrayList<Token> get(String input) {
        ArrayList<Token> tokens = new ArrayList<>();
        if (input == null) {
            return tokens;
        }
        StringBuilder run = new StringBuilder();
        int runType = Token.LATIN;
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            String pinyin = pinyinOf(c);
            if (pinyin != null) {
                flush(tokens, run, runType);
                tokens.add(new Token(Token.PINYIN, String.valueOf(c), pinyin));
                continue;
            }
            int type = c < 0x80 ? Token.LATIN : Token.UNKNOWN;
            if (run.length() > 0 && type != runType) {
                flush(tokens, run, runType);
            }
            runType = type;
            run.append(c);
        }
        flush(tokens, run, runType);
        return tokens;
    }

    private static void flush(ArrayList<Token> tokens, StringBuilder run, int type) {
        if (run.length() > 0) {
            tokens.add(new Token(type, run.toString(), run.toString()));
            run.setLength(0);
        }
    }

    /** The first (most common) reading of a Chinese character, lower case without tone; null for any other char. */
    private String pinyinOf(char c) {
        if (Character.UnicodeScript.of(c) != Character.UnicodeScript.HAN) {
            return null;
        }
        try {
            String[] readings = PinyinHelper.toHanyuPinyinStringArray(c, format);
            return readings == null || readings.length == 0 ? null : readings[0];
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            return null;
        }
    }

    /** The text with each Chinese character as its pinyin, lower case ("张三" gives "zhangsan"); "" for null. */
    public static String getPinYin(String input) {
        StringBuilder sb = new StringBuilder();
        for (Token token : INSTANCE.get(input)) {
            sb.append(token.type == Token.PINYIN ? token.target : token.source);
        }
        return sb.toString().toLowerCase();
    }
}
