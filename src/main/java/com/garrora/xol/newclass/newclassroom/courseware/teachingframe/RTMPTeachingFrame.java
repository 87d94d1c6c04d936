/*
 * Live-stream course layer that places a fragment in the container and passes line, navigation and
 * restart events to the live fragment. The constructor wires bus and view-model observers bound to
 * the activity and then calls initData(). loadInner() replaces the container's fragment and then
 * runs the parent's loadInner(). unloadInner() removes the fragment and runs the parent's
 * unloadInner() only when the fragment is set and not detached. The graffiti room id is the AI
 * room id.
 */
package com.garrora.xol.newclass.newclassroom.courseware.teachingframe;

import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.newclass.business.smallclassroom.submodules.lecturelive.view.LectureLiveFragment;
import com.garrora.xol.newclass.ldclassroom.layer.content.sub.BaseCourseWareViewModel;
import com.garrora.xol.newclass.newclassroom.vm.BaseLayerCourseVM;
import com.garrora.xol.newclass.online.mars.vm.ChannelViewModel;
import com.tormetra.lele.lib_base.model.TeachingType;

/**
 * @Description: 直播类型的课件图层
 */
public abstract class RTMPTeachingFrame<T extends BaseLayerCourseVM> extends TeachingFrameWithGraffiti<T> {


    //RTMP的课件Fragment
    protected LectureLiveFragment mLectureLiveFragment;

    public RTMPTeachingFrame(FragmentActivity activity, BaseCourseWareViewModel baseClassVM, T layerCourseVM, FrameLayout contentRoot) {
        super(activity,baseClassVM, layerCourseVM, contentRoot);
        // init() runs inside this constructor, so a subclass's initData() executes before that
        // subclass's own field initializers.
        init();
    }

    private void init() {
        // Bus observer first, then view-model observers, then subclass data, all on the activity's
        // lifecycle.
        initNewLinesLiveData();
        initNavigationLiveData();
        initData();
    }

    @Override
    public TeachingType.Type getCurTeachingType() {
        return TeachingType.Type.RTMP;
    }

    @Override
    public void loadInner() {
        mActivity.getSupportFragmentManager()
                .beginTransaction()
                .replace(getContainerId(), createOrGetFragment())
                .commit();
        // The fragment transaction is committed asynchronously, so the parent's loading step runs
        // before the fragment is actually attached.
        super.loadInner();
    }

    @Override
    public void unloadInner() {
       // When the fragment is null or detached, nothing runs, including the parent's
       // unloadInner(). commitAllowingStateLoss lets the removal go ahead even after the activity
       // has saved its state.
       if(mLectureLiveFragment != null && !mLectureLiveFragment.isDetached()){
            mActivity.getSupportFragmentManager()
                    .beginTransaction()
                    .remove(mLectureLiveFragment)
                    .commitAllowingStateLoss();
            mLectureLiveFragment = null;
            super.unloadInner();
        }
    }


    private void initNavigationLiveData() {

        // A null list works as a request. The observer answers by writing the fragment's lines
        // back into the same LiveData, and a non-null value is ignored here.
        mBaseClassVM.getLinesLiveData().observe(mActivity,  list -> {
            if (list == null) {
                getLinesInfo();
            }
        });
        mBaseClassVM.getChangeLineLiveData().observe(mActivity, integer -> {
            // A line index is forwarded only when there is a fragment and the value is not null.
            if (mLectureLiveFragment != null && integer != null) {
                mLectureLiveFragment.changeLine(integer);
            }
        });

        mBaseClassVM.getNavigationRefreshLiveData().observe(mActivity,  v -> {
            if (mLectureLiveFragment != null) {
                mLectureLiveFragment.refreshData();
            }
        });

        // Both this view-model event and the "restart_live_teacher" bus event lead to the same
        // updateTeacherLive() call.
        mBaseClassVM.getRestartTeacherLiveData().observe(mActivity, s -> {
            if (mLectureLiveFragment != null) {
                mLectureLiveFragment.updateTeacherLive();
            }
        });
    }


    private void initNewLinesLiveData(){
        LiveDataBus.get().with("restart_live_teacher", String.class).observe(mActivity, s -> {
            if (mLectureLiveFragment != null) {
                mLectureLiveFragment.updateTeacherLive();
            }
        });
    }


    private void getLinesInfo() {
        // Without a view model or fragment, the request is dropped and the LiveData keeps its null
        // value.
        if (mBaseClassVM != null && mLectureLiveFragment != null) {
            mBaseClassVM.getLinesLiveData().setValue(mLectureLiveFragment.getLines());
        }

    }




    @Override
    protected String getGraffitiRoomId() {
        // Uses the AI room id, where the ITS layer uses the lecture room id.
        return ViewModelProviders.of(mActivity).get(ChannelViewModel.class).getAIRoomId();
    }

    /**
     * 加载所需要的数据
     */
    protected abstract void initData();

    /**
     * 返回RTMPFragment
     */
    protected abstract Fragment createOrGetFragment();
}
