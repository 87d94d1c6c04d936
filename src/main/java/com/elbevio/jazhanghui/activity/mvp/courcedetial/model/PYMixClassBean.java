/*
 * Carries a course detail's mixed-class fields on their own. fork copies those fields from a
 * PYCourceDetialFaceResponseBean, and isPYMixClass reports whether the class is mixed.
 */
package com.elbevio.jazhanghui.activity.mvp.courcedetial.model;

import com.elbevio.jazhanghui.activity.common.BaseBean;

import java.util.List;

/**
 * 混合班实体类
 */
public class PYMixClassBean extends BaseBean {
    /**
     * An int that defaults to 0, so a bean built without data reports "not mixed".
     */
    public int is_mixed_class;//0:非混合班；1：混合班
    public String mixed_class_style_tip;
    public String mixed_class_style_url;
    public String mixed_online_schedule_tip;
    public List<PYCourceDetialFaceResponseBean.ClaStageMsgBean.ClaDetailMsgBean> mixed_online_schedule;//混合班课程安排,直接复用PYCourceDetialFaceResponseBean.ClaStageMsgBean.ClaDetailMsgBean


    /**
     * True only when is_mixed_class is 1. 0 or any other value gives false.
     */
    public boolean isPYMixClass() {
        return is_mixed_class == 1;
    }

    /**
     * Returns null for null input, otherwise a new bean with the five fields assigned from the
     * source. The schedule list is assigned by reference, so both beans share one list and a
     * change through either is seen by the other.
     */
    public static PYMixClassBean fork(PYCourceDetialFaceResponseBean pyCourceDetialFaceResponseBean) {
        if (null == pyCourceDetialFaceResponseBean) {
            return null;
        }
        PYMixClassBean pyMixClassBean = new PYMixClassBean();
        pyMixClassBean.is_mixed_class = pyCourceDetialFaceResponseBean.is_mixed_class;
        pyMixClassBean.mixed_class_style_tip=pyCourceDetialFaceResponseBean.mixed_class_style_tip;
        pyMixClassBean.mixed_class_style_url=pyCourceDetialFaceResponseBean.mixed_class_style_url;
        pyMixClassBean.mixed_online_schedule_tip=pyCourceDetialFaceResponseBean.mixed_online_schedule_tip;
        pyMixClassBean.mixed_online_schedule=pyCourceDetialFaceResponseBean.mixed_online_schedule;
        return pyMixClassBean;
    }
}
