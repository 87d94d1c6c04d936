/*
 * Holds a teacher's and class's display data plus jump and contact settings as public strings,
 * with no parsing or defaults. Every field is a String, including class_type and wx_bind_status,
 * so unset ones stay null and any numeric meaning must be parsed by the reader. toString is the
 * only method.
 */
package com.elbevio.jazhanghui.activity.mvp.order.model;

import java.io.Serializable;

public class PayTeacherBean implements Serializable {

    /**
     * tutor_id : 老师id
     * tutor_name : 老师姓名
     * tutor_photo : 老师图像
     * wx_number : 微信号
     * class_id : 班级id
     * class_name : 班级名称
     * class_type : 班型
     * class_type_name : 班型名称
     * content_type : 跳转方式
     * subtitle : 小程序产品副标题
     * button_text : 跳转文案
     * route_url : 跳转地址
     * mini_program_id : 小程序id
     * tag_id : 班课标签Id
     * tag_name : 班课标签
     * wx_jump_url : 微信跳转链接
     * wx_bind_status : 微信绑定状态
     */

    public String tutor_id;
    public String tutor_name;
    public String tutor_photo;
    public String wx_number;
    public String class_id;
    public String class_name;
    public String class_type;
    public String class_type_name;
    public String content_type;
    public String subtitle;
    public String button_text;
    public String route_url;
    public String mini_program_id;
    /**
     * consultantUrl, productType and jumpType sit among the documented fields but are absent from
     * the field list above; like the rest, they are plain public strings.
     */
    public String consultantUrl;
    public String productType;
    public String jumpType;
    public String tag_id;
    public String tag_name;
    public String mini_program_type;
    public String contactTip;//model的显示文案
    public String teacherTip;//老师的显示文案

    public String wx_jump_url;
    public String wx_bind_status;

    /**
     * Prints all 23 fields, but in an order that differs from their declaration, so scan the
     * output by name rather than position; a null value shows as 'null' inside the quotes, the
     * same as the literal text null.
     */
    @Override
    public String toString() {
        return "PayTeacherBean{" +
                "tutor_id='" + tutor_id + '\'' +
                ", tutor_name='" + tutor_name + '\'' +
                ", tutor_photo='" + tutor_photo + '\'' +
                ", wx_number='" + wx_number + '\'' +
                ", class_id='" + class_id + '\'' +
                ", class_name='" + class_name + '\'' +
                ", class_type='" + class_type + '\'' +
                ", class_type_name='" + class_type_name + '\'' +
                ", content_type='" + content_type + '\'' +
                ", subtitle='" + subtitle + '\'' +
                ", button_text='" + button_text + '\'' +
                ", route_url='" + route_url + '\'' +
                ", mini_program_id='" + mini_program_id + '\'' +
                ", tag_id='" + tag_id + '\'' +
                ", tag_name='" + tag_name + '\'' +
                ", mini_program_type='" + mini_program_type + '\'' +
                ", wx_jump_url='" + wx_jump_url + '\'' +
                ", wx_bind_status='" + wx_bind_status + '\'' +
                ", productType='" + productType + '\'' +
                ", jumpType='" + jumpType + '\'' +
                ", consultantUrl='" + consultantUrl + '\'' +
                ", contactTip='" + contactTip + '\'' +
                ", teacherTip='" + teacherTip + '\'' +
                '}';
    }
}
