/*
 * Base for a course layer that lives in an activity container found by the id a subclass returns.
 * load() sets the loaded flag, runs the subclass's loadInner(), then sets the container's
 * visibility. unload() clears the flag and then runs unloadInner(). isShowing() reports only that
 * flag. The rect, refresh and graffiti-message hooks do nothing here.
 */
package com.garrora.xol.newclass.newclassroom.courseware.teachingframe;

import android.graphics.RectF;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.newclass.ldclassroom.layer.content.sub.BaseCourseWareViewModel;
import com.garrora.xol.newclass.newclassroom.courseware.teachingframe.bean.GraffitiMessageInfo;
import com.garrora.xol.newclass.newclassroom.vm.BaseLayerCourseVM;
import com.tormetra.lele.lib_base.model.TeachingType;

/**
* @Description: 抽象课件层
 */
abstract class AbsTeachingFrame<T extends BaseLayerCourseVM> implements ITeachingFrame {

    //是否已加载
    private boolean isLoaded;
    protected FragmentActivity mActivity;
    protected FrameLayout mContainerFrameLayout;
    protected BaseCourseWareViewModel mBaseClassVM;
    protected T mLayerCourseVM;


    public AbsTeachingFrame(FragmentActivity activity, BaseCourseWareViewModel baseClassVM,T layerCourseVM ) {
        mActivity = activity;
        mBaseClassVM=baseClassVM;
        mLayerCourseVM=layerCourseVM;
        // getContainerId() is called from this constructor before any subclass field initializers
        // have run, so an override must not read the subclass's own instance fields.
        mContainerFrameLayout = mActivity.findViewById(getContainerId());
    }

    @Override
    public void load(TeachingType teachingType, boolean isMainLayer) {
        // The flag is set before loadInner() runs, so isShowing() returns true from here even if
        // the container view is not found below.
        isLoaded = true;
        //调用记载内部内容的方法
        loadInner();
        // If the activity has no view with the container id, visibility is left untouched.
        if (getContainerView() != null) {
            //H5课件
            if (teachingType.getType() == TeachingType.Type.H5) {
                //自习室中按是否显示设置可见性
                if (AppGlobal.getInstance().isStudyRoom()) {
                    // Only an H5 layer in a study room can be hidden. For example, H5 in a study
                    // room with isMainLayer false gives INVISIBLE. Every other combination gives
                    // VISIBLE.
                    getContainerView().setVisibility(isMainLayer ? View.VISIBLE : View.INVISIBLE);
                } else {
                    getContainerView().setVisibility(View.VISIBLE);
                }
            } else {//直播课件
                getContainerView().setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void unload() {
        isLoaded = false;
        unloadInner();
    }

    /**
     * 是否以及加载
     */
    @Override
    public boolean isShowing() {
        return isLoaded;
    }

    /**
     * 获取布局控件
     */
    @Override
    public View getContainerView() {
        // Looks the view up by id on every call instead of returning mContainerFrameLayout, and
        // gives null when the layout has no such id.
        return mActivity.findViewById(getContainerId());
    }

    //load 具体实现
    protected abstract void loadInner();

    @Override
    public void updateRectF(RectF rectF) {

    }

    @Override
    public void onRefresh() {

    }

    //unload 具体实现
    protected abstract void unloadInner();

    /**
     * 接收涂鸦消息
     */
    @Override
    public void receivedGraffitiMessage(GraffitiMessageInfo msg) {

    }

    protected abstract int getContainerId();
}
