package com.tormetra.lele.lib_base.business.utility.ping;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the numbers out of ping's output.
 */
public class PingParse {
    private static final Pattern LOSS = Pattern.compile("([0-9.]+)% packet loss");
    private static final Pattern TIME = Pattern.compile("time=([0-9.]+) ?ms");

    private PingParse() {
    }

    /** The packet-loss percentages, as text ("0", "100"). */
    public static List<String> getPackageLoss(String pingOutput) {
        return findAll(LOSS, pingOutput);
    }

    /** The round-trip times of the replies in ms, as text, in reply order. */
    public static List<String> getTime(String pingOutput) {
        return findAll(TIME, pingOutput);
    }

    private static List<String> findAll(Pattern pattern, String text) {
        List<String> result = new ArrayList<>();
        if (text == null) {
            return result;
        }
        Matcher matcher = pattern.matcher(text);
        while (matcher.find()) {
            result.add(matcher.group(1));
        }
        return result;
    }
}
