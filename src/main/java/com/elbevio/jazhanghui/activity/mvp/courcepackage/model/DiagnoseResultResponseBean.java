/*
 * Holds the diagnosis status returned for a course subject. It covers login and diagnosis flags,
 * whether to show the diagnosis entry, display texts, a jump flag and URL, and the diagnosed
 * level. It also holds a weak-point title and message, a display config flag and texts shown when
 * a jump fails. It is a plain Serializable bean with getters and setters; nothing in it computes
 * or checks values, so callers read and act on the flags themselves.
 */
package com.elbevio.jazhanghui.activity.mvp.courcepackage.model;

import java.io.Serializable;

public class DiagnoseResultResponseBean implements Serializable {
    private boolean is_login;//是否已登录 是 false：是 ture：否
    private boolean is_diagnose;//是否已诊断 是 false：是 ture：否
    private boolean is_show_diagnose;//是否显示诊断入口 是 false：是 ture：否
    private String diagnose_msg;//是否已诊断展示文案 String
    /**
     * Kept as a String although its codes are digits, so callers compare with string equality, for
     * example "2".equals(jump_flag), not with int comparison.
     */
    private String jump_flag;//跳转标识：0 leave_message留言页面 1 用户自主跳转;2 直接进入立即定制
    private String jump_url;//跳转地址
    private String  diagnose_level_degree_id;
    private String diagnose_level_degree_name;
    private String subjectId;
    /**
     * Has a getter but no setter, and nothing in this class assigns it. It stays false unless
     * filled by reflection-based deserialization or restored by Java serialization.
     */
    private boolean diagnose_weak;

    private String diagnose_weak_title;
    private String diagnose_weak_msg;

    private int diagnose_config_flag;//0-文案不显示 1-文案正常显示 2-强弱门诊配置。文案默认不显示
    private String jump_fail_tips_head;//跳转失败主文案
    private String jump_fail_tips_body;//跳转失败浮层主文案

    public boolean isIs_login() {
        return is_login;
    }

    public void setIs_login(boolean is_login) {
        this.is_login = is_login;
    }

    public boolean isIs_diagnose() {
        return is_diagnose;
    }

    public void setIs_diagnose(boolean is_diagnose) {
        this.is_diagnose = is_diagnose;
    }

    public String getDiagnose_msg() {
        return diagnose_msg;
    }

    public void setDiagnose_msg(String diagnose_msg) {
        this.diagnose_msg = diagnose_msg;
    }

    public String getJump_flag() {
        return jump_flag;
    }

    public void setJump_flag(String jump_flag) {
        this.jump_flag = jump_flag;
    }

    public String getJump_url() {
        return jump_url;
    }

    public void setJump_url(String jump_url) {
        this.jump_url = jump_url;
    }

    public boolean isIs_show_diagnose() {
        return is_show_diagnose;
    }

    public void setIs_show_diagnose(boolean is_show_diagnose) {
        this.is_show_diagnose = is_show_diagnose;
    }

    public String getDiagnose_level_degree_id() {
        return diagnose_level_degree_id;
    }

    public void setDiagnose_level_degree_id(String diagnose_level_degree_id) {
        this.diagnose_level_degree_id = diagnose_level_degree_id;
    }

    public String getDiagnose_level_degree_name() {
        return diagnose_level_degree_name;
    }

    public void setDiagnose_level_degree_name(String diagnose_level_degree_name) {
        this.diagnose_level_degree_name = diagnose_level_degree_name;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public boolean isDiagnose_weak() {
        return diagnose_weak;
    }

    public String getDiagnose_weak_title() {
        return diagnose_weak_title;
    }

    public void setDiagnose_weak_title(String diagnose_weak_title) {
        this.diagnose_weak_title = diagnose_weak_title;
    }

    public String getDiagnose_weak_msg() {
        return diagnose_weak_msg;
    }

    public void setDiagnose_weak_msg(String diagnose_weak_msg) {
        this.diagnose_weak_msg = diagnose_weak_msg;
    }

    public int getDiagnose_config_flag() {
        return diagnose_config_flag;
    }

    /**
     * Any int is accepted; values outside the 0, 1 and 2 listed on the field are not rejected
     * here.
     */
    public void setDiagnose_config_flag(int diagnose_config_flag) {
        this.diagnose_config_flag = diagnose_config_flag;
    }

    public String getJump_fail_tips_head() {
        return jump_fail_tips_head;
    }

    public void setJump_fail_tips_head(String jump_fail_tips_head) {
        this.jump_fail_tips_head = jump_fail_tips_head;
    }

    public String getJump_fail_tips_body() {
        return jump_fail_tips_body;
    }

    public void setJump_fail_tips_body(String jump_fail_tips_body) {
        this.jump_fail_tips_body = jump_fail_tips_body;
    }
}
