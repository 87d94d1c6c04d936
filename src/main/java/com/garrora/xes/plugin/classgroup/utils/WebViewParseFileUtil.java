package com.garrora.xes.plugin.classgroup.utils;

import java.util.Locale;

/**
 * Which of the file cloud's file types the file screen shows in a web view (text and office documents; pictures,
 * PDFs and media have their own viewers, the rest opens in another app).
 */
public class WebViewParseFileUtil {

    private static final String[] WEB_TYPES = {"txt", "html", "htm", "doc", "docx", "xls", "xlsx", "ppt", "pptx"};

    public static boolean needWebView(String fileType) {
        if (fileType == null) {
            return false;
        }
        String type = fileType.toLowerCase(Locale.US);
        if (type.startsWith(".")) {
            type = type.substring(1);
        }
        for (String webType : WEB_TYPES) {
            if (webType.equals(type)) {
                return true;
            }
        }
        return false;
    }
}
