/*
 * Carries one seat view event: a student ID, an int type, the view and its source view, a
 * rectangle as x, y, width and height, and stage info.
 */
package com.garrora.xol.newclass.newclassroom.seat.event;

import android.view.View;

import com.garrora.xol.newclass.newclassroom.seat.stagewindow.model.ActionModel;

/**
 * 座位画面相关的统一数据类型
 */

public class ItemViewDataBus {

    public String stuId;
    public int type;
    public View view;
    public View sourceView;
    public int x;
    public int y;
    public int width;
    public int height;
    public ActionModel.StageModel stageInfo;

    /**
     * Nulls both view fields so a held instance no longer references those views; all other fields
     * are kept.
     */
    public void clearViewReferences() {
        this.view = null;
        this.sourceView = null;
    }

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
