/*
 * Holds a class's detail for the course-detail screens. The private cla_ fields and the teacher
 * and tutor pictures can only be read through getters. The mixed-class fields, the tag, the real
 * level id and the online schedule are public fields that callers read and write directly. Every
 * price, date and time is kept as text, so any arithmetic or formatting is left to the caller.
 * ClaStageMsgBean carries one stage, and the lesson type nested inside it is also used for the
 * mixed online schedule.
 */
package com.elbevio.jazhanghui.activity.mvp.courcedetial.model;

import com.garrora.xes.business.course.entity.ClassAndStudyRoomInfo;

import java.io.Serializable;
import java.util.*;

public class PYCourceDetialFaceResponseBean implements Serializable {
    /**
     * Only readable here: this class declares no setter for it, unlike the online bean's
     * ClassBean.
     */
    private List<TeacherHeadBean> avastListLocal;
    private String cla_area_name;
    private String cla_class_type;
    private String cla_classtime_names;
    private String cla_end_date;
    private String cla_name;
    private String cla_price;
    private String cla_start_date;
    private String cla_teacher_names;
    private String cla_tutor_real_name;
    private String cla_venue_name;
    private String d_name;
    /**
     * Kept as an int, so callers compare it to a number instead of testing it as a boolean.
     */
    public int is_mixed_class;
    public String mixed_class_style_tip;
    public String mixed_class_style_url;
    /**
     * Reuses the lesson type nested two levels down, so any change to ClaDetailMsgBean also
     * changes this schedule's fields.
     */
    public List<ClaStageMsgBean.ClaDetailMsgBean> mixed_online_schedule;
    public String mixed_online_schedule_tip;
    public String tagId;
    public String tagName;
    private String cla_id;
    private String cla_level_id;
    /**
     * Public and separate from the private cla_level_id, which only has a getter; nothing here
     * links the two, so setting one leaves the other unchanged.
     */
    public String real_level_id;
    private List<String> tea_picture_url;
    private String tutor_imgUrl;
    /**
     * Typed by the course business module's entity, so its fields follow that module.
     */
    private ClassAndStudyRoomInfo studyRoomInfo;

    public List<TeacherHeadBean> getAvastListLocal() {
        return avastListLocal;
    }

    public String getCla_area_name() {
        return cla_area_name;
    }

    public String getCla_class_type() {
        return cla_class_type;
    }

    public String getCla_classtime_names() {
        return cla_classtime_names;
    }

    public String getCla_end_date() {
        return cla_end_date;
    }

    public String getCla_name() {
        return cla_name;
    }

    public String getCla_price() {
        return cla_price;
    }

    public String getCla_start_date() {
        return cla_start_date;
    }

    public String getCla_teacher_names() {
        return cla_teacher_names;
    }

    public String getCla_tutor_real_name() {
        return cla_tutor_real_name;
    }

    public String getCla_venue_name() {
        return cla_venue_name;
    }

    public String getD_name() {
        return d_name;
    }

    public String getCla_id() {
        return cla_id;
    }

    public String getCla_level_id() {
        return cla_level_id;
    }

    public List<String> getTea_picture_url() {
        return tea_picture_url;
    }

    public String getTutor_imgUrl() {
        return tutor_imgUrl;
    }

    public ClassAndStudyRoomInfo getStudyRoomInfo() {
        return studyRoomInfo;
    }

    /**
     * One stage of a class: its name, price and curriculum start and end, all as text and
     * read-only.
     */
    public static class ClaStageMsgBean implements Serializable {
        private String endCurriculumTime;
        private String price;
        private String stagesName;
        private String startCurriculumTime;

        public String getEndCurriculumTime() {
            return endCurriculumTime;
        }

        public String getPrice() {
            return price;
        }

        public String getStagesName() {
            return stagesName;
        }

        public String getStartCurriculumTime() {
            return startCurriculumTime;
        }

        /** One lesson of the class's outline (OutlineAdapter): its name, date, times and tutor. */
        public static class ClaDetailMsgBean implements Serializable {
            private String cuc_name;
            private String cuc_class_date;
            private String cuc_start_time;
            private String cuc_end_time;
            private String cuc_tutor_real_name;

            public String getCuc_name() {
                return cuc_name;
            }

            public String getCuc_class_date() {
                return cuc_class_date;
            }

            public String getCuc_start_time() {
                return cuc_start_time;
            }

            public String getCuc_end_time() {
                return cuc_end_time;
            }

            public String getCuc_tutor_real_name() {
                return cuc_tutor_real_name;
            }
        }

    }

}
