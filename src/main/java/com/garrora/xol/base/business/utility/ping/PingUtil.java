package com.garrora.xol.base.business.utility.ping;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Runs the system ping command and hands back what it printed.
 */
public class PingUtil {

    /** "ping -c count -W timeoutSeconds host". */
    public static String createSimplePingCommand(int count, int timeoutSeconds, String host) {
        return "ping -c " + count + " -W " + timeoutSeconds + " " + host;
    }

    /** The command's output, or null when it printed nothing. Throws when the command cannot run. */
    public static String ping(String command) throws IOException, InterruptedException {
        Process process = Runtime.getRuntime().exec(command);
        StringBuilder out = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                out.append(line).append('\n');
            }
        } finally {
            process.waitFor();
            process.destroy();
        }
        return out.length() == 0 ? null : out.toString();
    }
}
