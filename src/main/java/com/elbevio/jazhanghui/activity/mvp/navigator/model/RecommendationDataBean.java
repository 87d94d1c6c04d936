/*
 * Models one item of a recommendation feed that can be serialized and used as a multi-type entry
 * in the chad RecyclerView adapter library. The numeric string msg_type drives three parallel
 * switches: getItemType picks a layout constant, getJumpType picks a navigation constant, and
 * getTrackTypeContent picks a Chinese tracking label. For msg_type "2", the layout and jump
 * lookups defer to the nested RecommendationData's special_column_type, and the layout lookup also
 * checks preview_video. getMsg_data never returns null, so those helpers can dereference it
 * directly. A null msg_type or detailType would make the string switches throw
 * NullPointerException, which the empty-string defaults prevent.
 */
package com.elbevio.jazhanghui.activity.mvp.navigator.model;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class RecommendationDataBean implements Serializable,MultiItemEntity {

    /**
     * Layout constants returned by getItemType, which MultiItemEntity uses as the view type. There
     * is no constant 2, because msg_type "2" resolves to 21, 22, 4 or 5 through the special-column
     * lookup.
     */
    public static final int REFRESH_TYPE = 0;
    public static final int LECTURE_TYPE = 1;
    public static final int HEADLINE_TYPE = 3;
    public static final int RADIO_TYPE = 4;
    public static final int RADIOS_TYPE = 5;
    public static final int WEIKE_TYPE = 6;
    public static final int CLASS_TYPE = 7;
    public static final int CAREFULLY_TYPE = 21;
    public static final int VIDEO_TYPE = 22;
    public static final int DEFAULT_TYPE = -1;
    //===========================跳转的时候需要用到=====================================
    public static final int JUMP_REFRESH_TYPE = 0;
    /**
     * Navigation constants returned by getJumpType. Most differ from the layout values (lecture is
     * 1 as a layout but 10 as a jump). Refresh 0 and the special-column results 21 and 22 are the
     * same in both sets.
     */
    public static final int JUMP_LECTURE_TYPE = 10;
    public static final int JUMP_CAREFULLY_TYPE = 21;
    public static final int JUMP_VIDEO_TYPE = 22;
    public static final int JUMP_HEADLINE_TYPE = 30;
    public static final int JUMP_RADIO_TYPE = 40;
    public static final int JUMP_RADIOS_TYPE = 50;
    public static final int JUMP_WEIKE_TYPE = 60;
    public static final int JUMP_CLASS_TYPE = 70;

    /**
     * Numeric type code kept as a string. Its empty default makes every type switch fall through
     * to -1 instead of throwing.
     */
    private String msg_id = "";
    private String msg_type = "";
    private String msg_title = "";
    /**
     * May stay null; read it through getMsg_data, which substitutes an empty instance.
     */
    private RecommendationData msg_data;
    private String appid = "";
    /**
     * Defaults to true, so an item counts as muted until setMute(false) is called.
     */
    private boolean isMute = true;
    //精品内容传过来的大类型
    private String detailType = "";

    public String getDetailType() {
        return detailType;
    }

    public void setDetailType(String detailType) {
        this.detailType = detailType;
    }

    //精品内容直播根据detailType转换跳转id
    public int getRadiosJumpType() {
        // Maps "105"→1, "106"→2 and "107"→3. Any other value, including the empty default, gives
        // -1; a null detailType throws here.
        switch (detailType) {
            case "105":
                return 1;
            case "106":
                return 2;
            case "107":
                return 3;
        }
        return -1;
    }

    public boolean isMute() {
        return isMute;
    }

    public void setMute(boolean mute) {
        isMute = mute;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getMsg_id() {
        return msg_id;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }

    public String getMsg_type() {
        return msg_type;
    }

    public void setMsg_type(String msg_type) {
        this.msg_type = msg_type;
    }

    public String getMsg_title() {
        return msg_title;
    }

    public void setMsg_title(String msg_title) {
        this.msg_title = msg_title;
    }

    /**
     * Resolves msg_type to a JUMP_ constant, e.g. "4" → 40. Code "2" defers to the special-column
     * type, so "2" with special_column_type "3" also gives 40. Unknown codes give -1.
     */
    public int getJumpType(){
        switch (msg_type) {
            case "1":
                return JUMP_LECTURE_TYPE;
            case "2":
                return getSpecialColumnJumpType();
            case "3":
                return JUMP_HEADLINE_TYPE;
            case "4":
                return JUMP_RADIO_TYPE;
            case "5":
                return JUMP_RADIOS_TYPE;
            case "6":
                return JUMP_WEIKE_TYPE;
            case "7":
                return JUMP_CLASS_TYPE;
            case "0":
                return JUMP_REFRESH_TYPE;
            default:
                return -1;
        }
    }

    /**
     * Maps "1"→21, "2"→22, "3"→40, "4"→50, and anything else to -1. Unlike getSpecialColumnType,
     * "2" maps to video here whether or not a preview video exists.
     */
    private int getSpecialColumnJumpType() {
        switch (getMsg_data().getSpecial_column_type()) {
            case "1":
                return JUMP_CAREFULLY_TYPE;
            case "2":
                return JUMP_VIDEO_TYPE;
            case "3":
                return JUMP_RADIO_TYPE;
            case "4":
                return JUMP_RADIOS_TYPE;
            default:
                return -1;
        }
    }

    /**
     * Never returns null. When nothing is set, it builds a fresh empty RecommendationData on each
     * call without storing it, so values set on that instance are not kept.
     */
    public RecommendationData getMsg_data() {
        return (msg_data==null)?new RecommendationData():msg_data;
    }

    public void setMsg_data(RecommendationData msg_data) {
        this.msg_data = msg_data;
    }

    /**
     * Gives a Chinese label per msg_type and an empty string for unknown codes. Code "2" gets one
     * label whatever its special_column_type.
     */
    public String getTrackTypeContent() {
        switch (msg_type) {
            case "1":
                return "讲座";
            case "2":
                return "专栏";
            case "3":
                return "头条文章";
            case "4":
                return "音频卡片";
            case "5":
                return "音频专辑";
            case "6":
                return "微课";
            case "7":
                return "报班";
            case "0":
                return "刷新";
            default:
                return "";
        }
    }

    /**
     * Uses the same msg_type codes as getJumpType but returns layout constants, e.g. "1" → 1
     * rather than 10.
     */
    @Override
    public int getItemType() {
        switch (msg_type) {
            case "1":
                return LECTURE_TYPE;
            case "2":
                return getSpecialColumnType();
            case "3":
                return HEADLINE_TYPE;
            case "4":
                return RADIO_TYPE;
            case "5":
                return RADIOS_TYPE;
            case "6":
                return WEIKE_TYPE;
            case "7":
                return CLASS_TYPE;
            case "0":
                return REFRESH_TYPE;
            default:
                return -1;
        }
    }

    /**
     * Maps "1"→21; "2"→22 only when preview_video is non-empty, otherwise 21 (TextUtils.isEmpty
     * treats null and "" alike); "3"→4; "4"→5; anything else →-1. Example: special_column_type "2"
     * with preview_video "" uses layout 21, yet getJumpType still returns 22.
     */
    private int getSpecialColumnType() {
        switch (getMsg_data().getSpecial_column_type()) {
            case "1":
                return CAREFULLY_TYPE;
            case "2":
                return TextUtils.isEmpty(getMsg_data().getPreview_video())?CAREFULLY_TYPE:VIDEO_TYPE;
            case "3":
                return RADIO_TYPE;
            case "4":
                return RADIOS_TYPE;
            default:
                return -1;
        }
    }

    /**
     * True only for msg_type "0", the code that also yields REFRESH_TYPE and JUMP_REFRESH_TYPE. It
     * is null-safe because the literal is the receiver of equals.
     */
    public boolean isRefData() {
        return "0".equals(msg_type);
    }

    /**
     * Payload of one feed item. Most fields default to "", but the public activity_name,
     * rec_reason and cla_ fields, plus special_count, start as null.
     */
    public static class RecommendationData implements Serializable{
        /**
         * special_column_type : 1=精品内容，2=精品视频，3=精品电台，4=精品直播
         */
        private String left_lower_sign = "";
        private String title_image = "";
        private String detail_url = "";
        /**
         * Read by both special-column switches; the empty default sends both to -1.
         */
        private String special_column_type = "";
        private String big_image = "";
        /**
         * A non-empty value upgrades a type-2 special column from layout 21 to layout 22.
         */
        private String preview_video = "";
        private String audio_url = "";
        private String audio_image = "";
        private String audio_duration = "";
        /**
         * 微课、报班、刷新、头条共用
         * rec_reason:推荐理由
         * activity_name:活动名
         * cla_name:课程名
         */
        public String activity_name;
        public String rec_reason;
        public String cla_classroom_name;
        public String cla_class_type;
        public String cla_name;
        public String cla_classtime_names;

        private String special_url = "";
        private String special_image = "";
        /**
         *头条文章需要的数据
         *headline_url: 跳转地址;
         *headline_image: 封面地址;
         **/
        private String headline_url = "";
        private String headline_image = "";

        /**
         *微课
         *micro_class_vedio_url: 跳转地址;
         *micro_class_vedio_img:视频铺底图
         **/

        private String micro_class_vedio_url = "";
        private String micro_class_tag = "";
        private String micro_class_detail_url = "";
        /**
         * Has no initializer, so unlike its neighbours it is null until set.
         */
        private String special_count;
        private String micro_course_id = "";
        private String micro_class_id = "";
        private String micro_price = "";
        /**
         * The only field that defaults to "0" instead of "", a count stored as text.
         */
        private String micro_class_num = "0";
        private String micro_class_vedio_img = "";

        public String getLeft_lower_sign() {
            return left_lower_sign;
        }

        public void setLeft_lower_sign(String left_lower_sign) {
            this.left_lower_sign = left_lower_sign;
        }

        public String getTitle_image() {
            return title_image;
        }

        public void setTitle_image(String title_image) {
            this.title_image = title_image;
        }

        public String getDetail_url() {
            return detail_url;
        }

        public void setDetail_url(String detail_url) {
            this.detail_url = detail_url;
        }

        public String getSpecial_column_type() {
            return special_column_type;
        }

        public void setSpecial_column_type(String special_column_type) {
            this.special_column_type = special_column_type;
        }

        public String getBig_image() {
            return big_image;
        }

        public void setBig_image(String big_image) {
            this.big_image = big_image;
        }

        public String getPreview_video() {
            return preview_video;
        }

        public void setPreview_video(String preview_video) {
            this.preview_video = preview_video;
        }

        public String getAudio_url() {
            return audio_url;
        }

        public void setAudio_url(String audio_url) {
            this.audio_url = audio_url;
        }

        public String getAudio_image() {
            return audio_image;
        }

        public void setAudio_image(String audio_image) {
            this.audio_image = audio_image;
        }

        public String getSpecial_url() {
            return special_url;
        }

        public void setSpecial_url(String special_url) {
            this.special_url = special_url;
        }

        public String getSpecial_image() {
            return special_image;
        }

        public void setSpecial_image(String special_image) {
            this.special_image = special_image;
        }

        public String getHeadline_url() {
            return headline_url;
        }

        public void setHeadline_url(String headline_url) {
            this.headline_url = headline_url;
        }

        public String getHeadline_image() {
            return headline_image;
        }

        public void setHeadline_image(String headline_image) {
            this.headline_image = headline_image;
        }

        public String getMicro_class_vedio_url() {
            return micro_class_vedio_url;
        }

        public void setMicro_class_vedio_url(String micro_class_vedio_url) {
            this.micro_class_vedio_url = micro_class_vedio_url;
        }

        public String getMicro_class_tag() {
            return micro_class_tag;
        }

        public void setMicro_class_tag(String micro_class_tag) {
            this.micro_class_tag = micro_class_tag;
        }

        public String getMicro_class_detail_url() {
            return micro_class_detail_url;
        }

        public void setMicro_class_detail_url(String micro_class_detail_url) {
            this.micro_class_detail_url = micro_class_detail_url;
        }

        public String getAudio_duration() {
            return audio_duration;
        }

        public void setAudio_duration(String audio_duration) {
            this.audio_duration = audio_duration;
        }

        public String getSpecial_count() {
            return special_count;
        }

        public void setSpecial_count(String special_count) {
            this.special_count = special_count;
        }

        public String getMicro_course_id() {
            return micro_course_id;
        }

        public void setMicro_course_id(String micro_course_id) {
            this.micro_course_id = micro_course_id;
        }

        public String getMicro_class_id() {
            return micro_class_id;
        }

        public String getMicro_class_num() {
            return micro_class_num;
        }

        public void setMicro_class_num(String micro_class_num) {
            this.micro_class_num = micro_class_num;
        }

        public void setMicro_class_id(String micro_class_id) {
            this.micro_class_id = micro_class_id;
        }

        public String getMicro_price() {
            return micro_price;
        }

        public void setMicro_price(String micro_price) {
            this.micro_price = micro_price;
        }

        public String getMicro_class_vedio_img() {
            return micro_class_vedio_img;
        }

        public void setMicro_class_vedio_img(String micro_class_vedio_img) {
            this.micro_class_vedio_img = micro_class_vedio_img;
        }
    }
}
