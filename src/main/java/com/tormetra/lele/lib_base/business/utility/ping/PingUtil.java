package com.tormetra.lele.lib_base.business.utility.ping;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Runs the system ping command and hands back what it printed.
 */
public class PingUtil {

    private PingUtil() {
    }

    /** "ping -c count -W timeoutSeconds domain". */
    public static String createSimplePingCommand(int count, int timeoutSeconds, String domain) {
        return "ping -c " + count + " -W " + timeoutSeconds + " " + domain;
    }

    /** The command's output, or null when it could not run or printed nothing. */
    public static String ping(String command) {
        Process process = null;
        try {
            process = Runtime.getRuntime().exec(command);
            StringBuilder output = new StringBuilder();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    output.append(line).append('\n');
                }
            }
            process.waitFor();
            return output.length() == 0 ? null : output.toString();
        } catch (IOException e) {
            return null;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return null;
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
    }
}
