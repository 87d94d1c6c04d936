/*
 * Turns stage windows given in courseware coordinates into on-screen positions and sizes inside
 * the current courseware area, and publishes the on-stage list on the LiveDataBus. The area
 * rectangle comes from LayerSizeAdapterUtil when the instance is built and can be replaced later
 * through updateCourseAreaRectF. Each call to dealItemSize writes its results into the StageModel
 * objects it is given, using whichever rectangle is current at that moment.
 */
package com.garrora.xol.newclass.newclassroom.seat.stagewindow.viewmodel;

import android.app.Application;
import android.graphics.RectF;

import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.business.utility.CommonUtils;
import com.garrora.xol.base.business.utility.split.LayerSizeAdapterUtil;
import com.garrora.xol.newclass.newclassroom.seat.SeatBusBean;
import com.garrora.xol.newclass.newclassroom.seat.stagewindow.model.ActionModel;
import com.garrora.xol.newclass.newclassroom.seat.viewmodel.SeatStageMessageModel;
import com.garrora.xol.newclass.online.viewmodel.BaseViewModel;

import java.util.List;

public class StageWindowViewModel extends BaseViewModel {

    private static final String TAG = "StageWindowViewModel";
    private RectF courseAreaRectF;


    public StageWindowViewModel(Application application) {
        super(application);
        initSize();
    }

    private void initSize() {
        courseAreaRectF = LayerSizeAdapterUtil.getInstance().getCourseWareRectF();
    }

    public void dealItemSize(ActionModel actionModel) {
        defaultSize(actionModel);
    }

    /**
     * 每个课件都有个横屏竖屏
     * 每个UI布局都有个默认值
     * 计算课件与默认值的比例，进行一次设置，得到一个根据课件适合版本的舞台大小适配
     * 横屏竖屏 各值变化
     */
    private void defaultSize(ActionModel actionModel) {
        int courseWidth = actionModel.getCourseWidth();
        int courseHeight = actionModel.getCourseHeight();

        int courseLeft, courseTop;
        // Example: course 1280x720, area 640x360 at left 100 and top 50, window x 0, y 96, w 1280,
        // h 720. That gives stageX 0/1280*640+100 = 100, stageY 96/720*360+50 = 98, stageWidth
        // 640+1 = 641 and stageHeight 360+1 = 361.
        int adpterCourseWidth = (int) courseAreaRectF.width();
        int adpterCourseHeight = (int) courseAreaRectF.height();
        courseLeft = (int) courseAreaRectF.left;
        courseTop = (int) courseAreaRectF.top;
        List<ActionModel.StageModel> stages = actionModel.stages;
        for (ActionModel.StageModel stage : stages) {
            // The float cast makes the ratio exact before truncation; integer division would turn
            // any window smaller than the course into 0. Position is truncated, while width and
            // height get +1 before truncation, so 640.0 becomes 641.
            stage.stageX = (int) (stage.stageWindow.getX() / (float) courseWidth * adpterCourseWidth + courseLeft);
            stage.stageY = (int) (stage.stageWindow.getY() / (float) courseHeight * adpterCourseHeight + courseTop);
            stage.stageWidth = (int) ((stage.stageWindow.getWidth() / (float) courseWidth * adpterCourseWidth) + 1);
            stage.stageHeight = (int) ((stage.stageWindow.getHeight() / (float) courseHeight * adpterCourseHeight) + 1);
        }
        aLiYunLog(TAG, "defaultSize :" + CommonUtils.nullableToString(stages));
    }



    public void updateOnStageList(List<String> onStageArr) {
        SeatBusBean seatBusBean = new SeatBusBean();
        seatBusBean.ext = onStageArr;
        seatBusBean.interactType = SeatBusBean.InteractType.STAGE_ON;
        // Subscribers to the "interact_stage_on_list" key receive a bean typed STAGE_ON, with the
        // list of stage ids in ext.
        LiveDataBus.get().with("interact_stage_on_list").setValue(seatBusBean);
    }


    @Override
    protected void onCleared() {
        super.onCleared();
    }

    /**
     * 课件区域改变制定区域大小
     */
    public void updateCourseAreaRectF(RectF courseAreaRectF) {
        // Only later dealItemSize calls use the new area; coordinates already written into
        // StageModel objects are not recomputed.
        this.courseAreaRectF = courseAreaRectF;
    }

    /**
     * Passes an empty string as the middle argument of SeatStageMessageModel.aLiYunLog.
     */
    public void aLiYunLog(String tag, String msg) {
        SeatStageMessageModel.aLiYunLog(tag, "", msg);
    }
}
