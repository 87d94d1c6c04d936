/*
 * Carries one student's seat view, its source view, stage info and an on-screen rectangle given by
 * x, y, width and height; toString prints the id, type, view and rectangle.
 */
package com.tormetra.lele.basic_business.newclassroom.seat.event;

import android.view.View;

import com.tormetra.lele.lib_base.model.stage.ActionModel;

public class ItemViewDataBus {
    public String stuId;
    public int type;
    public View view;
    public View sourceView;
    public ActionModel.StageModel stageInfo;
    public int x, y, width, height;

    @Override
    public String toString() {
        return "ItemViewDataBus{" +
                "stuId=" + stuId +
                ", type=" + type +
                ", view=" + view +
                ", x=" + x +
                ", y=" + y +
                ", width=" + width +
                ", height=" + height +
                '}';
    }
}
