/*
 * Holds one class for course purchase, with its price plan, payable stages, promotion details and
 * flags. Selection has two modes chosen by isSplitStage: when false, every selection method uses
 * the single flag inherited from SecondClassRoomModel; when true, selection is kept per stage in
 * selectedAppStates, keyed by Stages.stagesNum. The two isTimeToPay overloads compare a time
 * against serverTime.
 */
package com.elbevio.jazhanghui.activity.mvp.buycourse.model;

import com.garrora.xes.app.common.utils.StringUtil;
import com.garrora.xes.business.course.entity.ClassAndStudyRoomInfo;
import com.elbevio.jazhanghui.activity.mvp.courcedetial.model.SecondClassRoomModel;
import com.elbevio.jazhanghui.activity.mvp.order.model.CouponReleaseTipBean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClassInfoBean extends SecondClassRoomModel {
    public String classId;
    public String registId;
    public String className;
    public String classTypeName;
    public String gradeName;
    public String termName;
    public String areaName;
    public String venueName;
    public String classTimeNames;
    public String classLevelName;
    public String classLevelId;
    public String classCapacityLabelName;
    public String classCapacityTypeName;
    public String classType;
    public String subjectNames;
    public String teacherTypeName;
    public String teacherNames;
    public String tutorTypeName;
    public String tutorRealName;
    public long classStartDate;
    public long classEndDate;
    public String buyType;
    public String goodsType;
    public String promotionId;
    public String promotionName;
    public String showPayTime;
    public String serverTime;
    public String promotionDescription;
    public boolean havePromotion;
    public int classTypeCode;
    public boolean isDelSelected;
    public boolean isLast;
    public String serviceCenterId;
    public String serviceCenterName;
    public String gradeId;
    public String venueId;
    public String termId;
    public String courseId;
    public String subjectId;
    public String tagId;
    public String tagName;
    public String isAllCourse;
    public String isOmoCourse; //老师直播标志，0 不是，1是

    /**
     * Used only when isSplitStage is true; created on the first per-stage set or query, and its
     * values are never null because the setter boxes a primitive boolean.
     */
    public Map<String, Boolean> selectedAppStates;

    /**
     * With isSplitStage false the stage number is ignored and the inherited flag is written;
     * otherwise the map is created if needed and this stage's entry is added or replaced.
     */
    public void setSelectedApp(String stagseNum, boolean selectedApp) {
        if (!isSplitStage) {
            super.setSelectedApp(selectedApp);
            return;
        }
        if (selectedAppStates == null) {
            selectedAppStates = new HashMap<>();
        }
        selectedAppStates.put(stagseNum, selectedApp);
    }

    /**
     * A stage never seen before is stored as true and returned, so each stage starts out selected.
     * Example: with an empty map, querying "2" gives true and records it; after
     * setSelectedApp("2", false) the same query gives false. Since this query creates the map, it
     * also ends the no-map case of isSelectedApp().
     */
    public boolean isSelectedApp(String stagesNum) {
        if (!isSplitStage) {
            return super.isSelectedApp();
        }
        if (selectedAppStates == null) {
            selectedAppStates = new HashMap<>();
        }
        if (!selectedAppStates.containsKey(stagesNum)) {
            selectedAppStates.put(stagesNum, true);
        }
        return selectedAppStates.get(stagesNum);
    }

    /**
     * A split class with no map yet counts as selected. Otherwise at least one non-null stage must
     * be due, payable online, not needRxcs, not batchRegist, and be marked selected in the map. A null
     * stage list gives false.
     */
    @Override
    public boolean isSelectedApp() {
        if (!isSplitStage) {
            return super.isSelectedApp();
        }

        if (selectedAppStates == null) {
            return true;
        }

        if (stages != null) {
            for (ClassInfoBean.Stages stages : stages) {
                // needRxcs, batchRegist and ablePayByOnline apply to the whole class, so if any of
                // them fails, no stage qualifies. Boolean.TRUE.equals counts a stage missing from
                // the map as unselected, unlike isSelectedApp(String). Example: stage A due and
                // false, stage B due and true gives true through B.
                if (stages != null && stages.isTimeToPay  && !needRxcs && !batchRegist && ablePayByOnline && Boolean.TRUE.equals(selectedAppStates.get(stages.stagesNum))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Writes only the inherited flag, whatever isSplitStage is; for a split class isSelectedApp()
     * reads the map instead.
     */
    @Override
    public void setSelectedApp(boolean selectedApp) {
        super.setSelectedApp(selectedApp);
    }




    public BookDetailBean bookDetail;
    public String price;
    /**
     * Iterated by isSelectedApp() for a split class; a null list makes that check false.
     */
    public List<Stages> stages;
    public boolean needRxcs;
    public String cst_class_time;
    public MsgBean showMsg;
    public boolean isSplitStage=false;
    public boolean isDefaultChange=false;
    /** Whether the class can be chosen: the scholarship screen turns off a class another voucher holds. */
    private boolean enable = true;
    public boolean ablePayByOnline;
    public String diagnose_url;
    public String diagnose_flag;
    public String year;

    public ClassAndStudyRoomInfo studyRoomInfo = null;

    /**能不能连报，true能连报*/
    public boolean continueRegist;
    /**连报剩余时间（单位，秒）*/
    public String continueTime;
    /**连报时，源班级id*/
    public String continueSourceClassId;

    /**
     * True only when both strings parse as longs and time is strictly earlier than serverTime; an
     * empty value gives false, and a parse failure prints the stack trace and gives false.
     * Example: "1000" against "2000" gives true, "2000" against "2000" gives false.
     */
    public boolean isTimeToPay(String time) {
        if (StringUtil.isEmpty(time)||StringUtil.isEmpty(serverTime)){
            return false;
        }
        try {
            return Long.parseLong(time) < Long.parseLong(serverTime);
        } catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }
    /**
     * Same comparison for a numeric time; 0 counts as no time and gives false. Example: 1500
     * against "2000" gives true.
     */
    public boolean isTimeToPay(long time) {
        if (StringUtil.isEmpty(serverTime)||0==time){
            return false;
        }
        try {
            return time < Long.parseLong(serverTime);
        } catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

    public boolean batchRegist = false;

    /**
     * One payable stage of a class; stagesNum is its key in selectedAppStates.
     */
    public static class Stages implements Serializable {
        public static final String isBuyLimit = "15";
        public String stagesName;
        public String stagesNum;
        public String stockId; //价格方案Id
        public String price;
        public int payed; // 1 已选择 0 未选择
        public long payTime;
        public String tip;
        /**
         * Stored as given, not worked out from serverTime; isSelectedApp() reads it directly.
         */
        public boolean isTimeToPay;
        public int goodsType;
        //[自营、联营]不支持分期
        public String promotionType;
        public String promotionName;

        //相对于stagesNum阶段，开课和结课时间
        public String startCurriculumTime;
        public String endCurriculumTime;

    }

    public static class MsgBean implements Serializable {
        public String msg;
        public String jumpRoute;
    }

    //免费赠送优惠券信息
    public CouponReleaseTipBean coupon;

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }
}
