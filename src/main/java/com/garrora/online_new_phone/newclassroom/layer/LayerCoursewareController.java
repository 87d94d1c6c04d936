/*
 * Builds the phone version of the courseware and video layer on top of
 * BaseLayerCoursewareController. It supplies the layout binding and an activity-scoped
 * PhoneCourseWareViewModel. It maps each TeachingType to a phone teaching frame and lazily creates
 * the ITS and video players. Once the view is created, it wires the sync-screen and graffiti
 * holders to views from this binding.
 */
package com.garrora.online_new_phone.newclassroom.layer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.ViewModelProviders;

import com.garrora.online.graffiti.mode.ConfigMode;
import com.garrora.online_new_phone.R;
import com.garrora.online_new_phone.databinding.OnlineXolscPhoneSmallClassCourseWareLayerBinding;
import com.garrora.online_new_phone.newclassroom.graffiti.GraffitiPhoneLogic;
import com.garrora.online_new_phone.newclassroom.graffiti.GraffitiPhoneToolViewHolder;
import com.garrora.online_new_phone.newclassroom.teachingframe.aplayer.XPlayerLayerPhoneViewImp;
import com.garrora.online_new_phone.newclassroom.teachingframe.its.PhoneITSTeachingFrame;
import com.garrora.online_new_phone.newclassroom.teachingframe.its.XyzItsPlayerFramePhoneImpl;
import com.garrora.online_new_phone.newclassroom.teachingframe.rtmp.PhoneRTMPTeachingFrame;
import com.garrora.online_new_phone.newclassroom.teachingframe.whitebroad.PhoneWhiteBoardTeachingFrame;
import com.garrora.online_new_phone.ldclassroom.layer.content.course.PhoneCourseWareViewModel;
import com.garrora.xol.newclass.newclassroom.courseware.teachingframe.ITeachingFrame;
import com.garrora.xol.newclass.newclassroom.courseware.teachingframe.XyzTeachingFrame;
import com.garrora.xol.newclass.newclassroom.graffiti.holder.SysGraffitiHolder;
import com.garrora.xol.newclass.newclassroom.layer.BaseLayerCoursewareController;
import com.tormetra.lele.lib_base.model.TeachingType;
import com.garrora.xol.peiqi.api.xplayer.AbXVideoPlayerFrame;
import com.garrora.xol.peiqi.api.ypalyer.AbYItsPlayerFrame;

import java.util.HashMap;
import java.util.Map;

/**
 * 课件&视频层
 */
public class LayerCoursewareController extends BaseLayerCoursewareController<Object, OnlineXolscPhoneSmallClassCourseWareLayerBinding, PhoneCourseWareViewModel> {


    private XyzItsPlayerFramePhoneImpl xyzItsPlayerFramePhone;
    private AbXVideoPlayerFrame abXVideoPlayerFrame;

    @Override
    protected OnlineXolscPhoneSmallClassCourseWareLayerBinding getViewBinding(LayoutInflater inflater, ViewGroup layerContainer) {
        return OnlineXolscPhoneSmallClassCourseWareLayerBinding.inflate(inflater, layerContainer, false);
    }

    @Override
    protected PhoneCourseWareViewModel initLayerVM() {
        // The view model is scoped to the activity, so this call returns the same instance that
        // initSynHolder later hands to synScreenHolder.
        return ViewModelProviders.of(activity).get(PhoneCourseWareViewModel.class);
    }

    @Override
    protected void showXyzLoadView() {
        // The stub field is set first, so it already holds this layout's xyzLoading stub when
        // loadXyzView() runs.
        mXyzLoadViewStub = binding.xyzLoading;
        loadXyzView();
    }

    public LayerCoursewareController(Context context) {
        super(context);
    }

    protected FrameLayout getScreenShareView() {

        return binding.rtcScreenShareView;
    }

    @Override
    protected Map<TeachingType.Type, ITeachingFrame> getFrameMap() {
        // Each call builds a new map with new frame objects. The three phone frames get
        // baseLayerCourseVm in two argument positions plus the binding root. The XYZ frame gets
        // only the view model.
        Map<TeachingType.Type, ITeachingFrame> map = new HashMap<>();
        map.put(TeachingType.Type.RTMP, new PhoneRTMPTeachingFrame(activity, baseLayerCourseVm, baseLayerCourseVm, binding.getRoot()));
        map.put(TeachingType.Type.H5, new PhoneITSTeachingFrame(activity, baseLayerCourseVm, baseLayerCourseVm, binding.getRoot()));
        //专属画板
        map.put(TeachingType.Type.WHITE_BOARD, new PhoneWhiteBoardTeachingFrame(activity, baseLayerCourseVm, baseLayerCourseVm, binding.getRoot()));
        map.put(TeachingType.Type.XYZ, new XyzTeachingFrame(baseLayerCourseVm));
        return map;
    }

    @Override
    protected AbYItsPlayerFrame getItsPlayer() {
        // The player is built on the first call and then reused. So
        // getSmallClassCourseWareViewModel() is only read at that first creation.
        if (xyzItsPlayerFramePhone == null) {
            xyzItsPlayerFramePhone = new XyzItsPlayerFramePhoneImpl(activity, getSmallClassCourseWareViewModel());
        }
        return xyzItsPlayerFramePhone;
    }

    @Override
    protected AbXVideoPlayerFrame getXPlayer() {
        // The player is created lazily like the ITS player, and one instance is kept for the life
        // of this controller.
        if (abXVideoPlayerFrame == null) {
            abXVideoPlayerFrame = new XPlayerLayerPhoneViewImp(activity);
        }
        return abXVideoPlayerFrame;
    }

    @Override
    protected void onCreatedView(View contentView) {
        super.onCreatedView(contentView);
        // The holders are wired after the super call, and mGriffView is taken from the binding
        // last.
        initSynHolder();
        mGriffView = binding.griffView;
    }

    @Override
    protected ConfigMode getGraffitiConfigMode() {

        // The graffiti root is looked up by id through the activity, not the binding, so
        // findViewById gives the first griff_view in the activity's hierarchy, or null if there is
        // none.
        return new ConfigMode.Builder().isShowUserLabel(true)
                .rootView(activity.findViewById(R.id.griff_view))
                .graffitiToolView(new GraffitiPhoneToolViewHolder())
                .name("xyz涂鸦")
                .mouseConfig(GraffitiPhoneLogic.getMouseConfig(activity))
                .build();
    }

    private void initSynHolder() {

        // This method only configures synScreenHolder when it already exists and never creates it.
        // sysGraffitiHolder, by contrast, is created here when it is null.
        if (synScreenHolder != null) {
            synScreenHolder.setHolderControlContent(binding.whiteGriffView, binding.pviewSyncScreenView,
                    binding.clSynScreen,
                    binding.sysScreen,
                    binding.synName,
                    binding.synScreenLoading,
                    activity,
                    ViewModelProviders.of(activity).get(PhoneCourseWareViewModel.class));
        }

        // The holder is created only once, so a second call to onCreatedView keeps the first
        // holder. Its config is rooted at synGriffView rather than griff_view. Inside the
        // anonymous class, the outer binding and activity are reached through
        // LayerCoursewareController.this.
        if (sysGraffitiHolder == null) {
            sysGraffitiHolder = new SysGraffitiHolder(graffitiHolderFacade, activity, baseLayerCourseVm) {

                @Override
                public ConfigMode getConfigMode(ConfigMode.Builder builder) {
                    return builder.rootView(LayerCoursewareController.this.binding.synGriffView)
                            .graffitiToolView(new GraffitiPhoneToolViewHolder())
                            .mouseConfig(GraffitiPhoneLogic.getMouseConfig(LayerCoursewareController.this.activity))
                            .build();
                }
            };
        }
    }

}
