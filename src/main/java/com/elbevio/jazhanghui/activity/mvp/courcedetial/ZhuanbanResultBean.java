/*
 * Carries the fields of a class-change request through plain getters and setters with no checks:
 * the registration, the source and target classes, a city code, the change type, cflat and
 * queryKey. It extends BaseBean and adds no behaviour of its own.
 */
package com.elbevio.jazhanghui.activity.mvp.courcedetial;

import com.elbevio.jazhanghui.activity.common.BaseBean;

public class ZhuanbanResultBean extends BaseBean {

//  registId   报名编号
//  changeType 换班类型
//  targetClassId 目标班级
//  sourceClassId   被替换班级


    private String registId;
    private String changeType;
    private String targetClassId;
    private String cityCode;
    private String sourceClassId;
    /**
     * This is the only primitive field, so it reads 0 until set, while the String fields stay
     * null.
     */
    private int cflat;
    private String queryKey;

    public String getRegistId() {
        return registId;
    }

    public void setRegistId(String registId) {
        this.registId = registId;
    }

    public String getChangeType() {
        return changeType;
    }

    public void setChangeType(String changeType) {
        this.changeType = changeType;
    }

    public String getTargetClassId() {
        return targetClassId;
    }

    public void setTargetClassId(String targetClassId) {
        this.targetClassId = targetClassId;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getSourceClassId() {
        return sourceClassId;
    }

    public void setSourceClassId(String sourceClassId) {
        this.sourceClassId = sourceClassId;
    }

    public int getCflat() {
        return cflat;
    }

    public void setCflat(int cflat) {
        this.cflat = cflat;
    }

    public String getQueryKey() {
        return queryKey;
    }

    public void setQueryKey(String queryKey) {
        this.queryKey = queryKey;
    }
}
