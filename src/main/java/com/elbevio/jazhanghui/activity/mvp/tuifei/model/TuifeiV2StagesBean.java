/*
 * Holds the v2 refund-progress payload as serializable fields: refund tips, a phone number, a
 * total refund amount, contract and protocol links, and a list of per-class entries. Each
 * ClassBean adds class, schedule, promotion, capacity-label, teacher and tutor data on top of
 * SecondClassRoomModel. It carries its refund stages behind getStages, which prefers a display
 * list over the raw list written by setStages.
 */
package com.elbevio.jazhanghui.activity.mvp.tuifei.model;

import com.garrora.xes.app.common.utils.ListUtils;
import com.garrora.xes.business.course.entity.ClassAndStudyRoomInfo;
import com.elbevio.jazhanghui.activity.mvp.courcedetial.model.SecondClassRoomModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 退费进度 v2
 */
public class TuifeiV2StagesBean implements Serializable {
    public int need_tips;
    public String giftFeeTips;
    public String refundTips;
    public String phoneNo;
    public long totalRefundAmount;
    public List<ClassBean> list;
    public Contract contract;
    public String refundProtocolTitle;//协议标题
    public String refundProtocolJumpTitle;//h5内部标题
    public String refundProtocolUrl;//协议地址
    public String refundContractUrl;//电子合同地址
    public String extendClassRefundState;//延长班级退费状态
    public String scholarshipRefundDesc;//里程奖学金提示语

    /**
     * Pairs the contract link with the id of its PDF, and is Serializable so the outer bean can be
     * serialized with it.
     */
    public static class Contract implements Serializable {
        public String contractUrl;
        public String contractPdfId;
    }

    /**
     * data -> list -> 班级
     */
    public static class ClassBean extends SecondClassRoomModel {

        public String bussion_id;
        public String buy_type;
        public String classType;
        public String className;
        public String classId;
        //教室
        public String location;
        //主教室还是教室
        public String mainClass;
        //周几，第几节
        public String time;
        /* The class's lesson times as one text; when set, the class card shows it in place of the dates and time. */
        public String cst_class_time;
        //次数
        public String num;
        public String courseId;
        public String starNum;

        //开课时间
        public String start_date;
        //结课时间
        public String end_date;
        //订单号
        public String order_no;

        public String promotionId;
        public String promotionName;
        public String promotionType;
        public String promotionTypeName;

        /*班容标签*/
        public String classModelLevelName;
        public String classCapacityLabelName;
        public String classCapacityTypeName;
        public String classCountAndScheduleTimesText;
        public String tagId;
        public String tagName;

        public String registId;
        public String requiredClass;
        /*本班应退金额*/
        public String classActualRefundAmount;
        /*学习室信息*/
        public ClassAndStudyRoomInfo studyRoomInfo;

        /**
         * A single lead teacher, while teaTutorList below can hold several tutors, each with the
         * same id, image, name and type fields.
         */
        public TeacherBean teacher;
        public List<TeaTutorListBean> teaTutorList;

        public static class TeacherBean implements Serializable {
            public String teacherId;
            public String teacherImgUrl;
            public String teacherName;
            public String teacherTypeName;
        }


        public static class TeaTutorListBean implements Serializable {
            public String tutorId;
            public String tutorImgUrl;
            public String tutorName;
            public String tutorTypeName;
        }

        //判断是否是本地使用的
        public boolean local_showClassDetail = false;

        /**
         * Raw stage list: only setStages writes it, and getStages falls back to it.
         */
        private ArrayList<TuifeiBaseBean> stages;
        /**
         * Display stage list: whenever ListUtils.isEmpty says it is not empty, getStages returns
         * it instead of stages.
         */
        private ArrayList<TuifeiBaseBean> showStages;
        /**
         * Picks the list by emptiness, not by null alone. With showStages empty and stages holding
         * two items, those two items come back, and the result is null if showStages is empty and
         * stages was never set.
         */
        public ArrayList<TuifeiBaseBean> getStages() {
            if (ListUtils.isEmpty(showStages))
                return stages;
            return showStages;

        }

        /**
         * Writes only the raw list, so a non-empty showStages keeps hiding it from getStages.
         */
        public void setStages(ArrayList<TuifeiBaseBean> stages) {
            this.stages = stages;
        }


    }
}
