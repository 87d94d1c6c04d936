package com.garrora.xol.base.business.utility.ping;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads values out of ping's output.
 */
public class PingParse {

    private static final Pattern TIME = Pattern.compile("time[=<]([0-9.]+) ?ms");
    private static final Pattern LOSS = Pattern.compile("([0-9.]+)% packet loss");

    /** Each reply's round-trip time in ms, as printed ("time=23.6 ms" gives "23.6"). */
    public static List<String> getTime(String output) {
        return find(TIME, output);
    }

    /** The packet loss in percent ("0% packet loss" gives "0"). */
    public static List<String> getPackageLoss(String output) {
        return find(LOSS, output);
    }

    private static List<String> find(Pattern pattern, String output) {
        List<String> values = new ArrayList<>();
        if (output == null) {
            return values;
        }
        Matcher m = pattern.matcher(output);
        while (m.find()) {
            values.add(m.group(1));
        }
        return values;
    }
}
