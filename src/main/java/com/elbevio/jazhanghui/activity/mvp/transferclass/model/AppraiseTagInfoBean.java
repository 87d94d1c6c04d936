/*
 * Holds appraisal form data as a nested tree: a list of selectable tags and a score section whose
 * options each carry their own list of score levels. Every nested class is Serializable, so the
 * whole tree can go into an Intent or Bundle as one object. Java serialization of the outer bean
 * fails with NotSerializableException if any nested type stops implementing Serializable.
 */
package com.elbevio.jazhanghui.activity.mvp.transferclass.model;

import java.io.Serializable;
import java.util.List;

public class AppraiseTagInfoBean implements Serializable {

    /**
     * tabs : [{"tag_id":"1","tag_desc":"📚 超清板书"},{"tag_id":"2","tag_desc":"❤️ 圈点批注"},{"tag_id":"3","tag_desc":"⭐ 内容丰富"},{"tag_id":"4","tag_desc":"🙌🏻 良好互动"},{"tag_id":"5","tag_desc":"🎙️音质流畅"},{"tag_id":"6","tag_desc":"📊 精讲例题"}]
     * score : {"title":"请为您的辅导老师授课，设备和服务评分","options":[{"option_id":1,"option":"辅导老师的服务态度","score_level":[{"score":1,"name":"🙁"},{"score":2,"name":"😞"},{"score":3,"name":"😐"},{"score":4,"name":"😊"},{"score":5,"name":"😁"}]},{"option_id":2,"option":"辅导老师的沟通能力","score_level":[{"score":1,"name":"🙁"},{"score":2,"name":"😞"},{"score":3,"name":"😐"},{"score":4,"name":"😊"},{"score":5,"name":"😁"}]},{"option_id":3,"option":"交互课堂授课质量","score_level":[{"score":1,"name":"🙁"},{"score":2,"name":"😞"},{"score":3,"name":"😐"},{"score":4,"name":"😊"},{"score":5,"name":"😁"}]},{"option_id":4,"option":"授课教室环境","score_level":[{"score":1,"name":"🙁"},{"score":2,"name":"😞"},{"score":3,"name":"😐"},{"score":4,"name":"😊"},{"score":5,"name":"😁"}]}]}
     */


    public ScoreBean score;
    /**
     * The tags are separate from the score section, and each tag pairs a string id with its
     * display text.
     */
    public List<TabsBean> tabs;


    /**
     * One heading title together with the list of options rated under it.
     */
    public static class ScoreBean  implements Serializable {
        /**
         * title : 请为您的辅导老师授课，设备和服务评分
         * options : [{"option_id":1,"option":"辅导老师的服务态度","score_level":[{"score":1,"name":"🙁"},{"score":2,"name":"😞"},{"score":3,"name":"😐"},{"score":4,"name":"😊"},{"score":5,"name":"😁"}]},{"option_id":2,"option":"辅导老师的沟通能力","score_level":[{"score":1,"name":"🙁"},{"score":2,"name":"😞"},{"score":3,"name":"😐"},{"score":4,"name":"😊"},{"score":5,"name":"😁"}]},{"option_id":3,"option":"交互课堂授课质量","score_level":[{"score":1,"name":"🙁"},{"score":2,"name":"😞"},{"score":3,"name":"😐"},{"score":4,"name":"😊"},{"score":5,"name":"😁"}]},{"option_id":4,"option":"授课教室环境","score_level":[{"score":1,"name":"🙁"},{"score":2,"name":"😞"},{"score":3,"name":"😐"},{"score":4,"name":"😊"},{"score":5,"name":"😁"}]}]
         */

        public String title;
        /**
         * Each option is rated on its own. In the sample, every option repeats the same five
         * levels, scored 1 to 5.
         */
        public List<OptionsBean> options;


        /**
         * One rated question. option_id is an int here while tag_id is a String, so code that
         * handles both kinds of id must not compare them directly.
         */
        public static class OptionsBean  implements Serializable {
            /**
             * option_id : 1
             * option : 辅导老师的服务态度
             * score_level : [{"score":1,"name":"🙁"},{"score":2,"name":"😞"},{"score":3,"name":"😐"},{"score":4,"name":"😊"},{"score":5,"name":"😁"}]
             */

            public int option_id;
            public String option;
            /**
             * The choices offered for this option, kept in the order received, each pairing a
             * numeric score with a display name.
             */
            public List<ScoreLevelBean> score_level;


            public static class ScoreLevelBean  implements Serializable {
                /**
                 * score : 1
                 * name : 🙁
                 */

                public int score;
                /**
                 * Only the display label; the numeric value of the level is in score.
                 */
                public String name;
            }
        }
    }

    /**
     * A selectable tag. tag_id stays a String even though the sample values are digits, so any
     * numeric parsing is up to the caller.
     */
    public static class TabsBean  implements Serializable {
        /**
         * tag_id : 1
         * tag_desc : 📚 超清板书
         */

        public String tag_id;
        public String tag_desc;


    }
}
