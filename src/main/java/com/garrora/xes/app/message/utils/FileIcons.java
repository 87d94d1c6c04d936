/*
 * Maps a file extension to the drawable used as its file icon. Two static tables are filled once
 * when the class loads, keyed by lower-case extension; smallIcon looks up smallIconMap and falls
 * back to the PDF drawable when the extension is empty or unknown.
 */
package com.garrora.xes.app.message.utils;

import android.text.TextUtils;

import com.garrora.xes.plugin.classgroup.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 文件图标管理
 */
public class FileIcons {
    /**
     * Keys are lower-case extensions without a dot, and several keys share one drawable; for
     * example, png, gif, jpg and jpeg all map to the image icon.
     */
    private static final Map<String, Integer> smallIconMap = new HashMap<>();
    /**
     * Holds the same extension-to-drawable entries as smallIconMap.
     */
    private static final Map<String, Integer> bigIconMap = new HashMap<>();

    static {

        //key对应文件后缀
        smallIconMap.put("xls", R.drawable.nim_group_file_excel);
        smallIconMap.put("ppt", R.drawable.nim_group_file_ppt);
        smallIconMap.put("doc", R.drawable.nim_group_file_word);
        smallIconMap.put("xlsx", R.drawable.nim_group_file_excel);
        smallIconMap.put("pptx", R.drawable.nim_group_file_ppt);
        smallIconMap.put("docx", R.drawable.nim_group_file_word);
        smallIconMap.put("pdf", R.drawable.nim_group_file_pdf);
        smallIconMap.put("mp4", R.drawable.nim_group_file_mp4);
        smallIconMap.put("mp3", R.drawable.nim_group_file_mp3);
        smallIconMap.put("png", R.drawable.nim_group_file_img);
        smallIconMap.put("gif", R.drawable.nim_group_file_img);
        smallIconMap.put("jpg", R.drawable.nim_group_file_img);
        smallIconMap.put("jpeg", R.drawable.nim_group_file_img);
        smallIconMap.put("ggb", R.drawable.nim_group_file_ggb);
        smallIconMap.put("zip", R.drawable.nim_group_file_zip);

        //key对应文件后缀
        bigIconMap.put("xls", R.drawable.nim_group_file_excel);
        bigIconMap.put("ppt", R.drawable.nim_group_file_ppt);
        bigIconMap.put("doc", R.drawable.nim_group_file_word);
        bigIconMap.put("xlsx", R.drawable.nim_group_file_excel);
        bigIconMap.put("pptx", R.drawable.nim_group_file_ppt);
        bigIconMap.put("docx", R.drawable.nim_group_file_word);
        bigIconMap.put("pdf", R.drawable.nim_group_file_pdf);
        bigIconMap.put("mp4", R.drawable.nim_group_file_mp4);
        bigIconMap.put("mp3", R.drawable.nim_group_file_mp3);
        bigIconMap.put("png", R.drawable.nim_group_file_img);
        bigIconMap.put("gif", R.drawable.nim_group_file_img);
        bigIconMap.put("jpg", R.drawable.nim_group_file_img);
        bigIconMap.put("jpeg", R.drawable.nim_group_file_img);
        bigIconMap.put("ggb", R.drawable.nim_group_file_ggb);
        bigIconMap.put("zip", R.drawable.nim_group_file_zip);
    }


    /**
     * Expects the extension without its dot, since no key has one: "PDF" is lower-cased to "pdf"
     * and matches, while ".pdf" or "txt" finds nothing and gets the default.
     */
    public static int smallIcon(String extension) {
        if (TextUtils.isEmpty(extension)) {
            // Null or empty input gets the PDF drawable, the same default as an unknown extension.
            return R.drawable.nim_group_file_pdf;
        }
        // toLowerCase with no argument uses the device's default locale.
        extension = extension.toLowerCase();
        Integer icon = smallIconMap.get(extension);
        if (icon == null) {
            return R.drawable.nim_group_file_pdf;
        }
        return icon;
    }

}
