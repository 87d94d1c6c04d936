/*
 * Maps lowercase file extensions, written without a dot, to drawable resource ids so that a file
 * row can show an icon for its type. smallIcon lowercases the requested type before the lookup and
 * returns the unknown-file icon for an empty type or an unlisted extension.
 */
package com.garrora.xes.plugin.classgroup.utils;

import android.text.TextUtils;

import com.garrora.xes.plugin.classgroup.R;

import java.util.HashMap;
import java.util.Map;

public class FileIcons {
    /**
     * Keys must be lowercase because smallIcon lowercases its input before the lookup. Several
     * extensions share an icon, for example xls and xlsx.
     */
    private static final Map<String, Integer> smallIconMap = new HashMap<>();
    private static final Map<String, Integer> bigIconMap;

    static {
        smallIconMap.put("xls", R.drawable.classgroup_lib_group_file_excel);
        smallIconMap.put("ppt", R.drawable.classgroup_lib_group_file_ppt);
        smallIconMap.put("doc", R.drawable.classgroup_lib_group_file_word);
        smallIconMap.put("xlsx", R.drawable.classgroup_lib_group_file_excel);
        smallIconMap.put("pptx", R.drawable.classgroup_lib_group_file_ppt);
        smallIconMap.put("docx", R.drawable.classgroup_lib_group_file_word);

        smallIconMap.put("pdf", R.drawable.classgroup_lib_group_file_pdf);
        smallIconMap.put("mp4", R.drawable.classgroup_lib_group_file_mp4);
        smallIconMap.put("mp3", R.drawable.classgroup_lib_group_file_mp3);
        smallIconMap.put("png", R.drawable.classgroup_lib_group_file_img);
        smallIconMap.put("gif", R.drawable.classgroup_lib_group_file_img);
        smallIconMap.put("jpg", R.drawable.classgroup_lib_group_file_img);
        smallIconMap.put("jpeg", R.drawable.classgroup_lib_group_file_img);
        smallIconMap.put("ggb", R.drawable.classgroup_lib_group_file_ggb);
        smallIconMap.put("zip", R.drawable.classgroup_lib_group_file_zip);

        bigIconMap = new HashMap<>();
        bigIconMap.put("xls", R.drawable.classgroup_lib_group_file_excel);
        bigIconMap.put("ppt", R.drawable.classgroup_lib_group_file_ppt);
        bigIconMap.put("doc", R.drawable.classgroup_lib_group_file_word);
        bigIconMap.put("xlsx", R.drawable.classgroup_lib_group_file_excel);
        bigIconMap.put("pptx", R.drawable.classgroup_lib_group_file_ppt);
        bigIconMap.put("docx", R.drawable.classgroup_lib_group_file_word);
        bigIconMap.put("pdf", R.drawable.classgroup_lib_group_file_pdf);
        bigIconMap.put("mp4", R.drawable.classgroup_lib_group_file_mp4);
        bigIconMap.put("mp3", R.drawable.classgroup_lib_group_file_mp3);
        bigIconMap.put("png", R.drawable.classgroup_lib_group_file_img);
        bigIconMap.put("gif", R.drawable.classgroup_lib_group_file_img);
        bigIconMap.put("jpg", R.drawable.classgroup_lib_group_file_img);
        bigIconMap.put("jpeg", R.drawable.classgroup_lib_group_file_img);
        bigIconMap.put("ggb", R.drawable.classgroup_lib_group_file_ggb);
        bigIconMap.put("zip", R.drawable.classgroup_lib_group_file_zip);
    }

    /**
     * Example: "PDF" becomes "pdf" and gets the pdf icon. "rar" or ".pdf" (with the dot) gets the
     * unknown icon, as does null or "".
     */
    public static int smallIcon(String type) {
        if (TextUtils.isEmpty(type)) {
            return R.drawable.classgroup_lib_group_file_unknown;
        }
        String lowerType = type.toLowerCase();
        Integer icon = smallIconMap.get(lowerType);
        if (icon == null) {
            return R.drawable.classgroup_lib_group_file_unknown;
        }
        return icon;
    }
}
