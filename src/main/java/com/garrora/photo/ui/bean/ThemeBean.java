/*
 * Serializable theme holder: version and skin strings, a nested group of color strings, and a
 * further URL string, all kept as raw strings with no parsing here.
 */
package com.garrora.photo.ui.bean;

import java.io.Serializable;

public class ThemeBean implements Serializable {
    public String version;
    public String skin;

    public static class ThemeColorBean implements Serializable {
        public String mainColor;
        public String textColor;
        public String bgColor;
        public String tipColor;
        public String viewTextColor;
        public String darkTextColor;
        public String lineColor;
        public String seperatrorColor; // 分割线颜色
        public String supplementaryColor; // 辅色，补充色
    }

    public ThemeColorBean colors;
    public String tppUrl;
}
