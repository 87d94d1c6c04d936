/*
 * Rescales stage windows from the course's own coordinate space into the on-screen course area,
 * and posts lists of on-stage student ids on the shared data bus. updateCourseAreaRectF must run
 * before dealItemSize, because the scaling reads the stored rectangle; until then it is empty, so
 * every window gets position 0 and size 1.
 */
package com.tormetra.lele.seats.stagewindow.viewmodel;

import android.app.Application;
import android.graphics.RectF;

import com.tormetra.lele.basic_business.newclassroom.seat.SeatBusBean;
import com.tormetra.lele.basic_business.online.viewmodel.BaseViewModel;
import com.tormetra.lele.lib_base.business.databus.LiveDataBus;
import com.tormetra.lele.lib_base.business.utility.CommonUtils;
import com.tormetra.lele.lib_base.model.stage.ActionModel;
import com.tormetra.lele.seats.viewmodel.SeatStageMessageModel;

import java.util.List;

public class StageWindowViewModel extends BaseViewModel {

    private static final String TAG = "StageWindowViewModel";

    private RectF courseAreaRectF = new RectF();

    public StageWindowViewModel(Application application) {
        super(application);
    }

    public void dealItemSize(ActionModel actionModel) {
        defaultSize(actionModel);
    }

    /**
     * 默认转换规则
     * @param model
     */
    private void defaultSize(ActionModel model) {
        //原来窗口的宽度和高度
        int modelWidth = model.getCourseWidth();
        int modelHeight = model.getCourseHeight();


        //真实窗口的尺寸
        int viewCourseWidth = (int)courseAreaRectF.width();
        int viewCourseHeight = (int)courseAreaRectF.height();
        int left = (int)courseAreaRectF.left;
        int top = (int) courseAreaRectF.top;
        List<ActionModel.StageModel> list = model.stages;
        // Each window's values are overwritten in place on the model. Positions are scaled by the
        // view-to-course ratio and offset by the area's top-left corner: x 100 in a 1000-wide
        // course shown 500 wide at left 20 gives 100/1000*500+20 = 70.
        for (ActionModel.StageModel stageModel : list) {
            //计算新的x
            stageModel.stageX = (int) (stageModel.stageWindow.getX() / (float) modelWidth * viewCourseWidth + left);
            //计算新的Y
            stageModel.stageY = ((int) (stageModel.stageWindow.getY() / (float) modelHeight * viewCourseHeight + top));
            //计算新的宽高
            stageModel.stageWidth = (int)(stageModel.stageWindow.getWidth() / (float) modelWidth * viewCourseWidth + 1);
            stageModel.stageHeight = (int)(stageModel.stageWindow.getHeight() / (float) modelHeight * viewCourseHeight + 1);
        }
        aLiYunLog(TAG, "defaultSize :" + CommonUtils.nullableToString(list));
    }

    /**
     * Wraps the ids in a STAGE_ON bean on the interact_stage_on_list channel, so any observer of
     * that channel receives the full list.
     */
    public void updateOnStageList(List<String> studentId) {
        SeatBusBean onStageBean = new SeatBusBean();
        onStageBean.ext = studentId;
        onStageBean.interactType = SeatBusBean.InteractType.STAGE_ON;
        LiveDataBus.get().with("interact_stage_on_list").setValue(onStageBean);
    }
    public void updateCourseAreaRectF(RectF courseAreaRectF) {
        // Keeps the caller's rectangle itself, so later changes to that object affect the next
        // resize.
        this.courseAreaRectF = courseAreaRectF;
    }
    @Override
    protected void onCleared() {
        super.onCleared();
    }

    public void aLiYunLog(String tag, String msg) {
        SeatStageMessageModel.aLiYunLog(tag,"", msg);
    }
}
