/*
 * Holds a cross-registration status string, two time strings, a server time and a list of
 * ReportItem terms, each reached through a getter and setter.
 */
package com.elbevio.jazhanghui.activity.mvp.uservice.model;

import com.elbevio.jazhanghui.activity.common.http.CommonRequestParam;

import java.util.List;

public class CrossReportEntrance extends CommonRequestParam {

    /**
     * "rt_kuabao_status": "0",// rt_app_prepare_date 跨报预走，rt_app_old_student_date 跨报预走
     * "rt_app_old_student_date": "2018-02-06 16:33:06.0",//老生跨报预走时间
     * "rt_app_prepare_date": "2018-02-05 15:33:06.0",//新生跨报预走时间
     * kuabao_term_id://跨报字段
     * "year": "2018",
     * "rt_term_id": "e5244a78-e6ed-40ab-8a1c-8b8094dd863d",
     * "rt_year": "2018",
     * "term_name": "下学期"
     */

    private String rt_kuabao_status;//0 没有资格 ， 1 预走状态， 2进入组队

    /**
     * Both times are raw strings in the sample form with date, time and a fraction; no parsing or
     * time zone handling happens here, so comparing them needs parsing first.
     */
    private String rt_app_prepare_date;
    private String rt_app_old_student_date;
    /**
     * serverTime is plain text like the other times; this class does no comparison between them.
     */
    private String serverTime;

    /**
     * The terms are ReportItem objects, each with its own selected flag; the list is null until
     * set.
     */
    private List<ReportItem> rt_kuabao_term;

    public String getServerTime() {
        return serverTime;
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }

    /**
     * Returns the status text as stored; null and values outside the noted 0, 1 and 2 pass through
     * unchanged.
     */
    public String getRt_kuabao_status() {
        return rt_kuabao_status;
    }

    public void setRt_kuabao_status(String rt_kuabao_status) {
        this.rt_kuabao_status = rt_kuabao_status;
    }

    public String getRt_app_prepare_date() {
        return rt_app_prepare_date;
    }

    public void setRt_app_prepare_date(String rt_app_prepare_date) {
        this.rt_app_prepare_date = rt_app_prepare_date;
    }

    public String getRt_app_old_student_date() {
        return rt_app_old_student_date;
    }

    public void setRt_app_old_student_date(String rt_app_old_student_date) {
        this.rt_app_old_student_date = rt_app_old_student_date;
    }

    public List<ReportItem> getRt_kuabao_term() {
        return rt_kuabao_term;
    }

    public void setRt_kuabao_term(List<ReportItem> rt_kuabao_term) {
        this.rt_kuabao_term = rt_kuabao_term;
    }
}
