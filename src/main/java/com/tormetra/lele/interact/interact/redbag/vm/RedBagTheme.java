/*
 * Defines the fixed set of red-bag skins. Each skin bundles a string key, a vertical bias, an
 * image folder and an animation JSON path under lele_redbag, two drawable resources, and six raw
 * sounds for start, popup, background, click, shake and open. fromValue maps a theme string to its
 * constant and falls back to NORMAL, so any unknown key still yields a complete skin.
 */
package com.tormetra.lele.interact.interact.redbag.vm;

import com.tormetra.lele.interact.R;

public enum RedBagTheme {

    /**
     * fromValue compares these keys with equals, so case matters: "goldenEggs" gives GOLDEGG,
     * while "GoldenEggs" gives NORMAL.
     */
    EXCELLENT("excellent", 0.4f,
              "lele_redbag/treasureBox/images",
              "lele_redbag/treasureBox/data.json",
               R.drawable.lele_interact_red_open_treasure_box_pre,
              R.drawable.lele_interact_red_open_box,
              R.raw.lele_redexcstart,
              R.raw.lele_redexcpoput,
              R.raw.lele_redexcbg,
              R.raw.lele_redexcclick,
              R.raw.lele_redexcshake,
              R.raw.lele_redexcopen),
    GOLDEGG("goldenEggs",0.5f,
            "lele_redbag/egg/images",
            "lele_redbag/egg/data.json",
            R.drawable.lele_interact_red_open_egg_box_pre,
            R.drawable.lele_interact_red_open_egg,
            R.raw.lele_red_egg_start,
            R.raw.lele_red_egg_poput,
            R.raw.lele_red_egg_bg,
            R.raw.lele_red_egg_click,
            R.raw.lele_red_egg_shake,
            R.raw.lele_red_egg_open),
    STAR_TREASURE_BOX("starTreasureBox",0.5f,
            "lele_redbag/star/images",
            "lele_redbag/star/data.json",
            R.drawable.lele_interact_red_open_star_treasure_box_pre,
            R.drawable.lele_interact_red_open_star_treasure_box,
            R.raw.lele_red_treasure_box_start,
            R.raw.lele_red_treasure_box_poput,
            R.raw.lele_red_treasure_box_bg,
            R.raw.lele_red_treasure_box_click,
            R.raw.lele_red_treasure_box_shake,
            R.raw.lele_red_treasure_box_open),
    /**
     * NORMAL is the fallback of fromValue. Its key "normal" is also the title RedBagVM posts when
     * the data carries no theme.
     */
    NORMAL("normal",0.16f,
            "lele_redbag/box/images",
            "lele_redbag/box/data.json",
            R.drawable.lele_interact_red_open_box_pre,
            R.drawable.lele_interact_red_open_box,
            R.raw.lele_redcubestart,
            R.raw.lele_redcubepoput,
            R.raw.lele_redcubebg,
            R.raw.lele_redcubeclick,
            R.raw.lele_redcubeshake,
            R.raw.lele_redcubeopen);

        private String theme;
        private float verticalBias;// 相对于屏幕的偏移量
        private String imageFolder;
        private String animationPath;

        /**
         * These are the drawables shown before and after opening. EXCELLENT and NORMAL share the
         * same open drawable.
         */
        private int imageResourcePre;
        private int imageResourceOpen;

        private int startMusic;  //开始播放
        private int popupMusic;  //弹出
        private int backgroundMusic; // 背景音乐
        private int clickMusic;   // 红包被点击
        private int shakeMusic;   // 晃动
        private int openMusic;  // 打开礼物盒

    /**
     * Arguments map by position: key, bias, image folder, animation path, pre and open drawables,
     * then sounds in start, popup, background, click, shake, open order. Swapping two of the int
     * arguments still compiles but binds the wrong resource.
     */
    RedBagTheme(String theme, float verticalBias, String imageFolder, String animationPath,
                int resourcePre,
                int resourceOpen,
                int startMusic,
                int popupMusic,
                int backgroundMusic,
                int clickMusic,
                int shakeMusic,
                int openMusic) {
            this.theme = theme;
            this.verticalBias = verticalBias;
            this.imageFolder = imageFolder;
            this.animationPath = animationPath;

            this.imageResourcePre = resourcePre;
            this.imageResourceOpen = resourceOpen;

            this.startMusic = startMusic;
            this.popupMusic = popupMusic;
            this.backgroundMusic = backgroundMusic;
            this.clickMusic = clickMusic;
            this.shakeMusic = shakeMusic;
            this.openMusic = openMusic;
        }

        public String getTheme() {
            return theme;
        }

        public float getVerticalBias() {
            return verticalBias;
        }

        public String getImageFolder() {
            return imageFolder;
        }

        public String getAnimationPath() {
            return animationPath;
        }

        public int getStartMusic() {
            return startMusic;
        }

        public int getPopupMusic() {
            return popupMusic;
        }

        public int getBackgroundMusic() {
            return backgroundMusic;
        }

        public int getClickMusic() {
            return clickMusic;
        }

        public int getShakeMusic() {
            return shakeMusic;
        }

        public int getOpenMusic() {
            return openMusic;
        }

    public int getImageResourcePre() {
        return imageResourcePre;
    }

    /**
     * Enum constants are single shared instances, so this setter and setImageResourceOpen change
     * the drawable for every user of that constant for the rest of the process.
     */
    public void setImageResourcePre(int imageResourcePre) {
        this.imageResourcePre = imageResourcePre;
    }

    public int getImageResourceOpen() {
        return imageResourceOpen;
    }

    public void setImageResourceOpen(int imageResourceOpen) {
        this.imageResourceOpen = imageResourceOpen;
    }

    /**
     * Scans all constants in declaration order. The value is passed as the argument of equals, so
     * a null value matches nothing and returns NORMAL, like any unknown key.
     */
    public static RedBagTheme fromValue(String value) {
            for (RedBagTheme theme : RedBagTheme.values()) {
                if (theme.getTheme().equals(value)) {
                    return theme;
                }
            }
            return NORMAL;
        }
}
