/*
 * Runs a bridge script from the app's assets in a web view by loading its text as a javascript:
 * URL. Both public entry points share one loader, which drops whole-line comments and, when the
 * asset cannot be read, logs a warning and loads nothing.
 */
package com.garrora.xol.base.business.bridgewebview;

import android.content.Context;
import android.util.Log;

import com.garrora.xol.base.business.bridgewebview.x5.X5BridgeWebView;
import com.tencent.smtt.sdk.WebView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/** Injects the page side of the bridge (a script in the app's assets) into a loaded page. */
public class BridgeUtil {
    private static final String TAG = "BridgeUtil";

    public static void webViewLoadLocalJs(BridgeWebView view, String path) {
        loadLocalJs(view, path);
    }

    public static void webViewLoadLocalJsX5(X5BridgeWebView view, String path) {
        loadLocalJs(view, path);
    }

    private static void loadLocalJs(WebView view, String path) {
        String script = assetFileToString(view.getContext(), path);
        if (script == null) {
            Log.w(TAG, "bridge script not in the assets: " + path);
            return;
        }
        // The whole script, its kept lines joined by newlines, runs as one javascript: URL on the
        // view's current page.
        view.loadUrl("javascript:" + script);
    }

    /** The asset's text without its whole-line comments; null when the asset is missing. */
    static String assetFileToString(Context context, String path) {
        try (InputStream in = context.getAssets().open(path);
             BufferedReader reader = new BufferedReader(new InputStreamReader(in))) {
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                // Only a line whose first non-blank characters are // is skipped; a // comment
                // after code on the same line stays in.
                if (!line.trim().startsWith("//")) {
                    sb.append(line).append('\n');
                }
            }
            return sb.toString();
        } catch (IOException e) {
            // A missing or unreadable asset yields null, which loadLocalJs treats as nothing to
            // inject.
            return null;
        }
    }
}
