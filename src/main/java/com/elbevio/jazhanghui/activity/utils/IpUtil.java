package com.elbevio.jazhanghui.activity.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The device's address as the internet sees it, asked of an address echo service (the checkout's
 * getSohuIp). Blocking: call it off the main thread.
 */
public class IpUtil {

    /** URLs chosen (the tree names none): the echo services, tried from the index given on. */
    private static final String[] SERVICES = {
            "http://pv.sohu.com/cityjson?ie=utf-8",
    };

    private static final Pattern IPV4 = Pattern.compile("(\\d{1,3}\\.){3}\\d{1,3}");

    /** The first IPv4 address an echo service answers, from services[index] on; "" when none answers. */
    public static String getOutNetIP(Context context, int index) {
        for (int i = Math.max(index, 0); i < SERVICES.length; i++) {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(SERVICES[i]).openConnection();
                connection.setConnectTimeout(5000);
                connection.setReadTimeout(5000);
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    continue;
                }
                StringBuilder body = new StringBuilder();
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8))) {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        body.append(line);
                    }
                }
                Matcher matcher = IPV4.matcher(body);
                if (matcher.find()) {
                    return matcher.group();
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }
        return "";
    }
}
