/*
 * Holds one order's refund and class details on top of SecondClassRoomModel, mostly as private
 * fields with getters and setters plus public fields read directly. Many String getters turn null
 * into "", but several (reg_create_date, classroom_name, venue_id, notice_url, wx_number,
 * start_date, end_date, the payment prices) return the raw value, so callers must check those for
 * null. Two getters derive values: getStages prefers showStages over stages, and
 * getClassroomNameDetail builds a fallback from location and classroom name.
 */
package com.elbevio.jazhanghui.activity.mvp.order.model;

import android.text.TextUtils;

import com.garrora.xes.app.common.utils.ListUtils;
import com.garrora.xes.business.course.entity.ClassAndStudyRoomInfo;
import com.garrora.xes.business.course.mvvm.cart.entity.WelfareIconBean;
import com.elbevio.jazhanghui.activity.mvp.courcedetial.model.SecondClassRoomModel;
import com.elbevio.jazhanghui.activity.mvp.tuifei.model.Stages;

import java.util.ArrayList;
import java.util.List;

public class OrderRefundResult extends SecondClassRoomModel {

    /**
     * is_given is a plain int with no default step; an unset value reads as 0.
     */
    private int is_given;
    private String order_id;
    private String order_no;
    private String course_id;
    private String type;
    private String title;
    private String teacher_name;
    private String location;
    private String time;

    /**
     * Prices here are strings; nothing in this class parses them, so any arithmetic needs the
     * caller to convert them and handle bad text.
     */
    private String total_price;
    private String bussion_id;
    private String if_refund;
    private String if_show_refund_schedule;
    private String reg_create_date;
    private String reg_id;
    private String start_date;
    private String end_date;
    private String class_id;
    private String num;
    private String venue_id;
    private String grade;
    private String fina_create_date;
    private String fina_pay_tuition_price;
    private String fina_payprice;
    /**
     * Coordinates are primitive doubles, so an unset location reads as 0.0, 0.0 rather than null,
     * and a missing value can't be told apart from a real zero.
     */
    private double latitude;
    private double longitude;
    private String notice_url;//排课通知链接
    private String wx_number;
    private String refund_tip;//下单成功后多久可以退款
    private String classroom_name_detail;//上课地点详细信息
    private String class_address_detail;//上课地址
    /**
     * stages and showStages share a type but play different roles: setStages fills stages, while
     * showStages has no setter here and is only read by getStages, where it wins whenever it is
     * not empty.
     */
    private ArrayList<Stages> stages;
    private ArrayList<Stages> showStages;

    private String teacherTypeName;
    private String tutorTypeName;

    public String getTeacherTypeName() {
        return teacherTypeName;
    }

    public void setTeacherTypeName(String teacherTypeName) {
        this.teacherTypeName = teacherTypeName;
    }

    public String getTutorTypeName() {
        return tutorTypeName;
    }

    public void setTutorTypeName(String tutorTypeName) {
        this.tutorTypeName = tutorTypeName;
    }

    /**
     * cla_class_type has a getter but no setter in this class; it stays 0 unless set some other
     * way.
     */
    private int cla_class_type;//班级类型

    public int getCla_class_type() {
        return cla_class_type;
    }

    private String cst_class_time;//小班时间

    private String classroom_name;
    /**
     * refundApplyId is public and has no accessor, unlike the private fields around it.
     */
    public String refundApplyId;
    /**
     * Each ClassPatternType entry pairs a numeric classState with its name; the getter returns the
     * list itself, which may be null.
     */
    private ArrayList<ClassPatternType> classStateItems;
    private String refundPopText;
    private String refundDetailText;
    private int educationHall;//教学大厅类型
    /**
     * contract may be null; getContract returns it as stored, with no empty default.
     */
    private Contract contract; // 合同


    public ArrayList<ClassPatternType> getClassStateItems() {
        return classStateItems;
    }

    public void setClassStateItems(ArrayList<ClassPatternType> classStateItems) {
        this.classStateItems = classStateItems;
    }

    public String getRefundPopText() {
        return refundPopText;
    }

    public void setRefundPopText(String refundPopText) {
        this.refundPopText = refundPopText;
    }

    public String getRefundDetailText() {
        return refundDetailText;
    }

    public void setRefundDetailText(String refundDetailText) {
        this.refundDetailText = refundDetailText;
    }

    public void setEducationHall(int educationHall) {
        this.educationHall = educationHall;
    }

    public int getEducationHall() {
        return educationHall;
    }

    public Contract getContract() {
        return contract;
    }

    public void setContract(Contract contract) {
        this.contract = contract;
    }

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    /**
     * Returns "" when class_tutorRealName is null; the field is declared just below, which Java
     * allows because fields are visible throughout the class.
     */
    public String getClass_tutorRealName() {
        return class_tutorRealName == null ? "" : class_tutorRealName;
    }

    public void setClass_tutorRealName(String class_tutorRealName) {
        this.class_tutorRealName = class_tutorRealName;
    }

    private String class_tutorRealName;


    public void setStages(ArrayList<Stages> stages) {
        this.stages = stages;
    }

    /**
     * Picks the list to show: showStages when ListUtils.isEmpty reports it not empty, else stages.
     * E.g. showStages empty and stages holding 3 entries gives those 3; showStages holding 1 gives
     * that 1 even if stages has more. The list object itself is returned, so edits by callers
     * change this object's data.
     */
    public ArrayList<Stages> getStages() {
        if (ListUtils.isEmpty(showStages)) {
            return stages;
        }
        return showStages;
    }

    /**
     * Always returns stages, skipping the showStages override that getStages applies, so the two
     * getters can return different lists.
     */
    public ArrayList<Stages> getWelfareStages() {
        return stages;
    }

    public String getFina_payprice() {
        return fina_payprice;
    }

    public void setFina_payprice(String fina_payprice) {
        this.fina_payprice = fina_payprice;
    }

    public String getFina_pay_tuition_price() {
        return fina_pay_tuition_price;
    }

    public void setFina_pay_tuition_price(String fina_pay_tuition_price) {
        this.fina_pay_tuition_price = fina_pay_tuition_price;
    }

    public int getIs_given() {
        return is_given;
    }

    public void setIs_given(int is_given) {
        this.is_given = is_given;
    }


    public String getRefund_tip() {
        return refund_tip == null ? "" : refund_tip;
    }

    public void setRefund_tip(String refund_tip) {
        this.refund_tip = refund_tip;
    }


    public String getFina_create_date() {
        return fina_create_date == null ? "" : fina_create_date;
    }

    public void setFina_create_date(String fina_create_date) {
        this.fina_create_date = fina_create_date;
    }

    public String getGrade() {
        return grade == null ? "" : grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }


    public String getClass_id() {
        return class_id == null ? "" : class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }


    public String getBussion_id() {
        return bussion_id == null ? "" : bussion_id;
    }

    public void setBussion_id(String bussion_id) {
        this.bussion_id = bussion_id;
    }


    public String getNum() {
        return num == null ? "" : num;
    }

    public void setNum(String num) {
        this.num = num;
    }


    public String getReg_id() {
        return reg_id == null ? "" : reg_id;
    }

    public void setReg_id(String reg_id) {
        this.reg_id = reg_id;
    }


    public String getOrder_id() {
        return order_id == null ? "" : order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_no() {
        return order_no == null ? "" : order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getCourse_id() {
        return course_id == null ? "" : course_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public String getType() {
        return type == null ? "" : type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLocation() {
        return location == null ? "" : location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getTime() {
        return time == null ? "" : time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTotal_price() {
        return total_price == null ? "" : total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public String getTeacher_name() {
        return teacher_name == null ? "" : teacher_name;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }

    public String getIf_refund() {
        return if_refund == null ? "" : if_refund;
    }

    public void setIf_refund(String if_refund) {
        this.if_refund = if_refund;
    }

    public String getIf_show_refund_schedule() {
        return if_show_refund_schedule == null ? "" : if_show_refund_schedule;
    }

    public void setIf_show_refund_schedule(String if_show_refund_schedule) {
        this.if_show_refund_schedule = if_show_refund_schedule;
    }

    /**
     * Unlike the null-safe getters just above, this returns reg_create_date unchanged, so it may
     * be null.
     */
    public String getReg_create_date() {
        return reg_create_date;
    }

    public void setReg_create_date(String reg_create_date) {
        this.reg_create_date = reg_create_date;
    }

    public String getClassroom_name() {
        return classroom_name;
    }

    public void setClassroom_name(String classroom_name) {
        this.classroom_name = classroom_name;
    }

    public String getVenue_id() {
        return venue_id;
    }

    public void setVenue_id(String venue_id) {
        this.venue_id = venue_id;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getNotice_url() {
        return notice_url;
    }

    public void setNotice_url(String notice_url) {
        this.notice_url = notice_url;
    }

    /**
     * Returns classroom_name_detail unless TextUtils.isEmpty finds it null or "", then joins
     * getLocation() and getClassroom_name() with no separator. E.g. detail "", location "East
     * Campus" and classroom "Room 3" give "East CampusRoom 3". getLocation turns a null location
     * into "", so that part adds nothing when absent.
     */
    public String getClassroomNameDetail() {
        return TextUtils.isEmpty(classroom_name_detail) ? getLocation() + getClassroom_name() : classroom_name_detail;
    }

    public void setClassroomNameDetail(String classroom_name_detail) {
        this.classroom_name_detail = classroom_name_detail;
    }

    public String getClassAddressDetail() {
        return class_address_detail;
    }

    public void setClassAddressDetail(String class_address_detail) {
        this.class_address_detail = class_address_detail;
    }

    public String getCst_class_time() {
        return cst_class_time;
    }

    public void setCst_class_time(String cst_class_time) {
        this.cst_class_time = cst_class_time;
    }

    public String getWx_number() {
        return wx_number;
    }

    public void setWx_number(String wx_number) {
        this.wx_number = wx_number;
    }

    /**
     * refund_status is an int declared after its accessors; unset, it reads 0.
     */
    public int getRefund_status() {
        return refund_status;
    }

    public void setRefund_status(int refund_status) {
        this.refund_status = refund_status;
    }

    private int refund_status;

    @Override
    public String toString() {
        // Prints only the string fields declared from order_id to reg_create_date, reading raw
        // fields so nulls show as 'null'; stages, contract, coordinates and all public fields are
        // left out of the text.
        return "OrderRefundResult{" +
                "order_id='" + order_id + '\'' +
                ", order_no='" + order_no + '\'' +
                ", course_id='" + course_id + '\'' +
                ", type='" + type + '\'' +
                ", title='" + title + '\'' +
                ", location='" + location + '\'' +
                ", time='" + time + '\'' +
                ", total_price='" + total_price + '\'' +
                ", teacher_name='" + teacher_name + '\'' +
                ", bussion_id='" + bussion_id + '\'' +
                ", if_refund='" + if_refund + '\'' +
                ", if_show_refund_schedule='" + if_show_refund_schedule + '\'' +
                ", reg_create_date='" + reg_create_date + '\'' +
                '}';
    }

    /**
     * 顺延班退款状态
     */
    public String extendClassRefundState;
    /**
     * 微课类型
     */
    public String goodsType;
    /**
     * 微信绑定状态
     */
    public String wx_bind_status;
    /**
     * 微信跳转链接
     */
    public String wx_jump_url;


    /**
     * The fields from here on are public with no getters, so they are read and written directly;
     * the string and list fields among them start as null.
     */
    public String org_code;//机构编号
    public String mini_program_id;
    public String mini_program_type;
    public List<WelfareIconBean> iconList;
    public List<String> welfareNameList; // 优惠列表
    public List<String> promotionDetailIds;//该班级参加的活动集合

    /**
     * totalRefundAmount is a String, so any sum or comparison needs parsing first.
     */
    public String totalRefundAmount;//退款金额

    /**
     * refund_redeem is a primitive boolean and reads false when unset.
     */
    public boolean refund_redeem;//是否可以进行兑换
    public String buy_type;
    public String refundOrderId;//退款-订单-ID

    public String classCapacityLabelName;//	同学去当中
    public String classCapacityTypeName;//班级规模文案里的班额规模字段
    public String classModelLevelName;//标签之后的文案
    public String classCountAndScheduleTimesText;//XX晚/X次课 | 此为文案组合好的字符串
    /**
     * isLongClass starts as true, so a new instance counts as long-term until something sets it to
     * false.
     */
    public boolean isLongClass = true;        //是否为中长期班
    public ClassAndStudyRoomInfo studyRoomInfo;//课程教学大厅相关

    public String starNum;//星级,个性化定制时取值

    public String tagName; //班课标签
    public String tagId; //班课标签Id

    /** A choice of the refund dialog (the order list's extend-class refund): its text, sub-title and type. */
    public static class DialogButtonBean implements java.io.Serializable {
        public String name;
        public String tips;
        public String type;
    }
}
