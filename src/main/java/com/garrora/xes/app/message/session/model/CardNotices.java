/*
 * Describes one notice card and everything nested in it: its ID and type, display texts and icon,
 * a list of actions, evaluation scores with their titles, and an ExtObject of extra values whose
 * use varies by card. Some fields are public and read directly, while others are private behind
 * getters and setters. Of the getters, only those for card ID and card type replace null with an
 * empty string. StarTagsBean holds two TeacherBean groups whose ItemBean scores carry TagsBean
 * tags, and EvaluateInfo holds Options, each with ScoreLevel entries; every type here is
 * Serializable.
 */
package com.garrora.xes.app.message.session.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * No serialVersionUID is declared here or in any nested type, so the runtime derives one from each
 * class's structure; adding, removing or retyping a member changes it, and objects serialized
 * earlier then fail to read back.
 */
public class CardNotices implements Serializable {
    public boolean msg_expire;
    public String course;
    /**
     * card_id and card_type are read only through getters that turn null into "", but toString
     * prints the raw fields, so a missing card type shows as null in logs and as an empty string
     * to callers.
     */
    private String card_id;
    private String card_type;
    //分支类型
    public String card_type_branch;
    private String title;
    private String head;
    private String time;
    /**
     * Reached through getViewTime and setViewTime, not accessors named after the field, and
     * toString labels it viewTime.
     */
    private String view_time;
    /**
     * 日历
     */
    private String content;
    private String icon;
    private String icon_text;
    private String icon_text_color;

    /**
     * May be null; getActions returns this same list and setActions stores the given one, so edits
     * through either reference change the card.
     */
    private List<Actions> actions;

    private String class_id;
    public String class_type;
    private String level;//心评能力等级
    private String level_title;//心评能力等级标题
    private String score_value;//心评成绩
    private String score_title;//心评成绩标题

    private String preclass_score;//预习分
    private String preclass_score_title;//预习分标题
    private String excise_score;//练习分数
    private String excise_title;//练习分数
    private String listen_score;//听课专注分
    private String listen_score_title;//听课专注分标题
    private String accuracy_rate;//练习正确率
    private String accuracy_rate_title;//练习正确率标题
    private String attention_title;
    private String attention_des;//听课反馈
    private String tips;
    /**
     * May be null until assigned, so readers check it before reading its nested values.
     */
    public ExtObject ext;
    public String grade;
    public String old_card_type;
    public String school;
    public String class_name;//订阅留学用
    public String subject ; //订阅留学用

    /**
     * Leaves every field at its default: null for references and false for msg_expire.
     */
    public CardNotices() {
    }

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getCard_type() {
        // Returns "" instead of null, so callers can use equals or isEmpty without a null check;
        // for example, an unset card_type yields "".
        return card_type == null ? "" : card_type;
    }

    public void setCard_type(String card_type) {
        this.card_type = card_type;
    }

    public String getCard_id() {
        // Follows the same null-to-empty rule as getCard_type; every other getter in this class
        // returns its field unchanged, null included.
        return card_id == null ? "" : card_id;
    }

    public void setCard_id(String card_id) {
        this.card_id = card_id;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getViewTime() {
        return view_time;
    }

    public void setViewTime(String view_time) {
        this.view_time = view_time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }


    public String getScore_value() {
        return score_value;
    }

    public void setScore_value(String score_value) {
        this.score_value = score_value;
    }

    public String getScore_title() {
        return score_title;
    }

    public void setScore_title(String score_title) {
        this.score_title = score_title;
    }

    public String getLevel() {
        return level;
    }

    /**
     * The parameter is named level_name but is stored in level, which getLevel returns.
     */
    public void setLevel(String level_name) {
        this.level = level_name;
    }

    public String getLevel_title() {
        return level_title;
    }

    public void setLevel_title(String level_title) {
        this.level_title = level_title;
    }

    public String getPreclass_score_title() {
        return preclass_score_title;
    }

    public void setPreclass_score_title(String preclass_score_title) {
        this.preclass_score_title = preclass_score_title;
    }

    public String getPreclass_score() {
        return preclass_score;
    }

    public void setPreclass_score(String preclass_score) {
        this.preclass_score = preclass_score;
    }

    public String getExcise_score() {
        return excise_score;
    }

    public void setExcise_score(String excise_score) {
        this.excise_score = excise_score;
    }

    public String getExcise_title() {
        return excise_title;
    }

    public void setExcise_title(String excise_title) {
        this.excise_title = excise_title;
    }

    public String getListen_score_title() {
        return listen_score_title;
    }

    public void setListen_score_title(String listen_score_title) {
        this.listen_score_title = listen_score_title;
    }

    public String getAccuracy_rate() {
        return accuracy_rate;
    }

    public void setAccuracy_rate(String accuracy_rate) {
        this.accuracy_rate = accuracy_rate;
    }

    public String getAccuracy_rate_title() {
        return accuracy_rate_title;
    }

    public void setAccuracy_rate_title(String accuracy_rate_title) {
        this.accuracy_rate_title = accuracy_rate_title;
    }

    public String getAttention_title() {
        return attention_title;
    }

    public void setAttention_title(String attention_title) {
        this.attention_title = attention_title;
    }

    public String getListen_score() {
        return listen_score;
    }

    public void setListen_score(String listen_score) {
        this.listen_score = listen_score;
    }

    public String getAttention_des() {
        return attention_des;
    }

    public void setAttention_des(String attention_des) {
        this.attention_des = attention_des;
    }

    public List<Actions> getActions() {
        return actions;
    }

    public void setActions(List<Actions> actions) {
        this.actions = actions;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getIcon_text() {
        return icon_text;
    }

    public void setIcon_text(String icon_text) {
        this.icon_text = icon_text;
    }

    public String getIcon_text_color() {
        return icon_text_color;
    }

    public void setIcon_text_color(String icon_text_color) {
        this.icon_text_color = icon_text_color;
    }

    @Override
    public String toString() {
        // Lists only card_type, card_id, head, title, time, view_time, content and actions; scores
        // and ext are not printed. Actions does not override toString, so each action prints as
        // its class name and hash code.
        return "CardNotices{" +
                "card_type='" + card_type + '\'' +
                ", card_id='" + card_id + '\'' +
                ", head='" + head + '\'' +
                ", title='" + title + '\'' +
                ", time='" + time + '\'' +
                ", viewTime='" + view_time + '\'' +
                ", content='" + content + '\'' +
                ", actions=" + actions +
                '}';
    }


    /**
     * One action on a card. index, area, plat and type are public fields, and the rest sit behind
     * accessors.
     */
    public static class Actions implements Serializable {
        /**
         * action_type : 1
         * action_name : 去储蓄
         * image_type : 1
         * ext : {"ss":"dsd"}
         */
        public int index;
        private String action_type;
        public String area;
        private String action_url;
        private String action_name;
        public String plat;
        private String image_type;
        /**
         * Reuses ExtObject, the same shape as the card-level ext field.
         */
        private ExtObject ext;
        public String type; // message: 老师私聊 event: 约课事件

        public ExtObject getExt() {
            return ext;
        }

        public void setExt(ExtObject ext) {
            this.ext = ext;
        }

        public String getImage_type() {
            return image_type;
        }

        public void setImage_type(String image_type) {
            this.image_type = image_type;
        }

        public String getAction_name() {
            return action_name;
        }

        public void setAction_name(String action_name) {
            this.action_name = action_name;
        }

        public String getAction_url() {
            return action_url;
        }

        public void setAction_url(String action_url) {
            this.action_url = action_url;
        }

        public String getAction_type() {
            return action_type;
        }

        public void setAction_type(String action_type) {
            this.action_type = action_type;
        }

    }

    /**
     * A flat set of optional values shared by cards and actions. Which fields are filled depends
     * on the card, and any unset field stays null, or 0 for class_type. Some names appear in two
     * spellings, such as classId and class_id, courseId and course_id, className and class_name,
     * and studentId and student_id. Each of these is a separate field, so setting one leaves the
     * other unchanged.
     */
    public static class ExtObject implements Serializable {
        public String type;
        public String class_end_time;
        public String class_time;
        public String class_name;
        /**
         * An int, unlike most fields here, so an absent value reads as 0 rather than null.
         */
        public int class_type;
        public String course_order;
        public String venue_name;
        public String tutor_teacher;
        public String diagnose_url;
        public String picture;
        public String preHonor;
        public String honorType;
        public String newHonorLev;
        public String studentId;
        public String gradeId;
        public String honorName;
        public String headUrl;
        public StarTagsBean star_tags;
        public String subjectKey;
        public EvaluateInfo evaluate_info;
        /**
         * Starts at 1, so an ExtObject whose evaluate_type is never assigned reports 1, not 0.
         */
        public int evaluate_type = 1;
        public String fromName;
        public String fileSize;
        public String fileName;
        public String fileUrl;
        public String fileType;
        public String classId;
        public String className;
        public String courseId;
        public String courseLevelId;//课程类型ID
        public String bonusStatus;
        public String messageId;
        //同步
        public String msg_id;        //消息ID
        public String push_id;       //push消息id
        public String service_center_id;         //服务中心ID
        public String student_id;         //学生ID
        public String content;        //消息内容
        public String from_student_name;        //发送人姓名
        public String course_id;
        //意见反馈
        public String venue_id;
        public String id;
        public String courseName;
        public String areaCode;
        public String class_address;
        public String class_id;
        public String city_code;
        public String service_center_name;
        //试听
        public String teacher_name;
        public String subjectId; //科目ID
        public String termId; // 学期ID
        public String year;//年份
        //订阅通知卡片
        public String message_card_type;
        //分享反馈
        public String shareStatus;
    }

    /**
     * Groups two score sections under one title, teacher and venue, which share the TeacherBean
     * shape; either section is null until set.
     */
    public static class StarTagsBean implements Serializable {

        private String title;
        private TeacherBean teacher;
        private TeacherBean venue;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public TeacherBean getTeacher() {
            return teacher;
        }

        public void setTeacher(TeacherBean teacher) {
            this.teacher = teacher;
        }

        public TeacherBean getVenue() {
            return venue;
        }

        public void setVenue(TeacherBean venue) {
            this.venue = venue;
        }

        /**
         * A titled list of ItemBean entries; getItem returns the stored list itself, so edits
         * through it change this object.
         */
        public static class TeacherBean implements Serializable {
            private String title;
            private List<ItemBean> item;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public List<ItemBean> getItem() {
                return item;
            }

            public void setItem(List<ItemBean> item) {
                this.item = item;
            }

            /**
             * One score with its description and optional tags; score is an int, so an unset score
             * reads as 0.
             */
            public static class ItemBean implements Serializable {
                /**
                 * score : 4
                 * score_desc : 理想值，超过95％同学
                 * tags : []
                 */

                private int score;
                private String score_desc;
                private List<TagsBean> tags;

                public int getScore() {
                    return score;
                }

                public void setScore(int score) {
                    this.score = score;
                }

                public String getScore_desc() {
                    return score_desc;
                }

                public void setScore_desc(String score_desc) {
                    this.score_desc = score_desc;
                }

                public List<TagsBean> getTags() {
                    return tags;
                }

                public void setTags(List<TagsBean> tags) {
                    this.tags = tags;
                }

                /**
                 * Prints score, score_desc and tags, and each tag prints through
                 * TagsBean.toString.
                 */
                @Override
                public String toString() {
                    return "ItemBean{" +
                            "score=" + score +
                            ", score_desc='" + score_desc + '\'' +
                            ", tags=" + tags +
                            '}';
                }
            }
        }
    }

    /**
     * Declared directly in CardNotices although ItemBean is the type that refers to it here; being
     * static, it can be created without an outer instance.
     */
    public static class TagsBean implements Serializable {
        /**
         * tag_id : 1
         * tag_desc : hhh
         */

        private String tag_id;
        private String tag_desc;


        public String getTag_id() {
            return tag_id;
        }

        public void setTag_id(String tag_id) {
            this.tag_id = tag_id;
        }

        public String getTag_desc() {
            return tag_desc;
        }

        public void setTag_desc(String tag_desc) {
            this.tag_desc = tag_desc;
        }

        @Override
        public String toString() {
            return "TagsBean{" +
                    "tag_id='" + tag_id + '\'' +
                    ", tag_desc='" + tag_desc + '\'' +
                    '}';
        }
    }

    /**
     * A titled list of rating options; options is public and null until set.
     */
    public static class EvaluateInfo implements Serializable {
        public String title;
        public ArrayList<Options> options;

        /**
         * Declared without static, so each Options keeps a hidden reference to the EvaluateInfo
         * that made it: it can only be built as info.new Options(), and serializing it also writes
         * that EvaluateInfo.
         */
        public class Options implements Serializable {

            /**
             * Selection flag for this option, false until set.
             */
            public boolean isChecked;

            public int option_id;

            public String option;

            public ArrayList<ScoreLevel> score_level;

            /**
             * Also a non-static inner class, so each ScoreLevel needs an enclosing Options, which
             * in turn needs an EvaluateInfo.
             */
            public class ScoreLevel implements Serializable {
                public int score;
                public String name;
            }
        }
    }

}
