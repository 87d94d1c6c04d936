/*
 * Describes the icons shown in each corner of the live screen, one list per corner. Each icon
 * holds its image, texts and link, plus a string type and size that the getters convert to ints.
 */
package com.elbevio.jazhanghui.activity.mvp.live.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class IconListBean implements Serializable {

    public List<IconListCorner> topLeftCorner; //左上角
    public List<IconListCorner> topRightCorner; //右上角 [关注，老师]
    public List<IconListCorner> lowerLeftCorner; //左下角, 悬浮优惠券 、推荐有礼
    public List<IconListCorner> lowerRightCorner; //右下角 , 优惠券、推荐有礼等底部提示
    public List<IconListCorner> otherRightCorner; //右上角 [头像、送荔枝,排行榜]

    public static class IconListCorner implements Serializable {
        public int flag; // '0'表示来自直播，'1' 来自回放，'2' 都要
        public String iconUrl;
        public String title;
        public String subTitle;
        public String jumpUrl;
        private String type; //view type
        /**
         * These defaults apply when the field is absent, so getWidth turns "108" into 108 / 3 =
         * 36.
         */
        private String width = "108";
        private String height = "108";


        public int getType() {
            // Empty or null gives 0, and any non-numeric text makes parseInt throw
            // NumberFormatException.
            return TextUtils.isEmpty(type) ? 0 : Integer.parseInt(type);
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getWidth() {
            // "100" gives 33, because integer division drops the remainder.
            return TextUtils.isEmpty(width) ? 0 : (int) (Integer.parseInt(width) / 3);
        }

        public void setWidth(String width) {
            this.width = width;
        }

        public int getHeight() {
            return TextUtils.isEmpty(height) ? 0 : (int) (Integer.parseInt(height) / 3);
        }

        public void setHeight(String height) {
            this.height = height;
        }
    }


}
