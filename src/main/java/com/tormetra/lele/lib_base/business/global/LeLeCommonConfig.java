/*
 * Maps the backend's common configuration onto public fields for JSON binding. It holds student
 * feature switches, an after-class H5 link, per-group display styling keyed by integer id, a raw
 * gesture map and video skin settings. There is no logic beyond the group toString, and every
 * field is null until filled.
 */
package com.tormetra.lele.lib_base.business.global;

import java.util.Map;

//后台的通用配置文件
public class LeLeCommonConfig {
    public LeLeCommonStuFuncInfo stuFunc;
    public LeleClassAfterBean homeworkH5Domain;//h5域名及上课后H5链接配置
    public static class LeleClassAfterBean {
        public String h5; //乐乐上课后点评H5链接
    }

    /**
     * Keyed by a boxed Integer, so an int id is boxed for each lookup; the key is separate from
     * each bean's own groupId, and nothing here checks that the two agree.
     */
    public Map<Integer, LeLeCommonGroupBeam> group;

    public static class LeLeCommonGroupBeam {
        public String groupName;
        public int groupId;
        public String toColor;
        public String fromColor;
        public String groupIcon;
        public String groupSmallIcon;
        public String bgToColor;
        public String bgFromColor;
        public String avatarBgColor;

        @Override
        public String toString() {
            return "LeLeCommonGroupBeam{" +
                    "groupName='" + groupName + '\'' +
                    ", groupId=" + groupId +
                    ", toColor='" + toColor + '\'' +
                    ", fromColor='" + fromColor + '\'' +
                    ", groupIcon='" + groupIcon + '\'' +
                    ", groupSmallIcon='" + groupSmallIcon + '\'' +
                    ", bgToColor='" + bgToColor + '\'' +
                    ", bgFromColor='" + bgFromColor + '\'' +
                    ", avatarBgColor='" + avatarBgColor + '\'' +
                    '}';
        }
    }

    /**
     * Raw Map with no type parameters, so its keys and values come out as Object and must be cast
     * by whoever reads them.
     */
    public Map gesture; // 手势识别手势

    public VideoSkinConfigBean videoSkinConfig;//小班课和录播练习的背景皮肤

    /**
     * Both skin values are plain strings, null when the backend omits them.
     */
    public static class VideoSkinConfigBean {
        public String liveStudent;
        public String recordingPracticeStudent;
    }
}
