/*
 * Implements the white-board teaching mode on top of the graffiti base. An existing provider is
 * reused by turning its page, and the room id comes from the activity's ChannelViewModel.
 * White-board graffiti messages publish their background colour on the
 * "teacher_set_whiteboard_background" bus channel, and the background is reset to "none" on
 * unload. The teacher's hide and show commands from the bus toggle the graffiti layer.
 */
package com.garrora.xol.newclass.newclassroom.courseware.teachingframe;

import android.text.TextUtils;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.ldclassroom.layer.content.sub.BaseCourseWareViewModel;
import com.garrora.xol.newclass.newclassroom.courseware.teachingframe.bean.GraffitiMessageInfo;
import com.garrora.xol.newclass.newclassroom.vm.BaseLayerCourseVM;
import com.garrora.xol.newclass.online.mars.vm.ChannelViewModel;
import com.tormetra.lele.lib_base.model.TeachingType;

/**
 * 白板授课方式
 */
public abstract class WhiteBoardTeachingFrame<T extends BaseLayerCourseVM> extends TeachingFrameWithGraffiti<T> {

    private final static String TAG = WhiteBoardTeachingFrame.class.getSimpleName();

    @Override
    public TeachingType.Type getCurTeachingType() {
        return TeachingType.Type.WHITE_BOARD;
    }

    public WhiteBoardTeachingFrame(FragmentActivity activity, BaseCourseWareViewModel baseClassVM, T layerCourseVM, FrameLayout contentRoot) {
        super(activity, baseClassVM, layerCourseVM, contentRoot);
        initGraffitiCourseEvent();
    }

    @Override
    protected void loadWhiteBoard(String pageId) {
        // Only called by the base loader when provider is non-null.
        provider.turnPage(pageId);
    }

    @Override
    protected String getGraffitiRoomId() {
        // The ViewModel is scoped to the activity, so this reads the same ChannelViewModel
        // instance other activity components use.
        return ViewModelProviders.of(mActivity).get(ChannelViewModel.class).getLectureRoomId();
    }

    @Override
    public void receivedGraffitiMessage(GraffitiMessageInfo graffitiMessageInfo) {
        // Only messages whose type matches the white-board type name set the background. An empty
        // or missing colour falls back to "black"; for example, backgroundColor "" publishes
        // "black".
        if (graffitiMessageInfo != null && graffitiMessageInfo.getType().equals(TeachingType.Type.WHITE_BOARD.getName())) {
            if (graffitiMessageInfo.getGraffiti() != null) {
                String color = "black";
                if (!TextUtils.isEmpty(graffitiMessageInfo.getGraffiti().getBackgroundColor())) {
                    color = graffitiMessageInfo.getGraffiti().getBackgroundColor();
                }
                String finalColor = color;
                LogUtil.e(TAG, () -> "receivedGraffitiMessage..." + graffitiMessageInfo.toString() + ", " + this);
                LiveDataBus.get().with("teacher_set_whiteboard_background").setValue(finalColor);
            }
        }

        // The base handler runs for every message, whatever its type, and may load or store
        // graffiti.
        super.receivedGraffitiMessage(graffitiMessageInfo);
    }

    private void initGraffitiCourseEvent() {
        LiveDataBus.get().with("teacher_hide_or_show_graffiti", String.class).observe(mActivity, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                LogUtil.e(TAG, () -> "收到老师隐藏或者显示涂鸦动作，当前动作 = " + s);
                // Only the exact strings "hide" and "show" act; any other value is ignored.
                if ("hide".equals(s)) {
                    hideGraffiti();
                } else if ("show".equals(s)) {
                    showGraffiti();
                }
            }
        });
    }

    @Override
    public void unloadInner() {
        LogUtil.d(TAG, () -> "unloadInner....");
        // The background is reset before the base tears down the graffiti provider.
        LiveDataBus.get().with("teacher_set_whiteboard_background").setValue("none");
        super.unloadInner();
    }
}
