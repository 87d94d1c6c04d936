/*
 * Supplies the phone layout of the course-ware layer to BaseCourseWareViewController: it returns
 * an activity-scoped view model, an inflated binding and that binding's screen-share, lottie and
 * graffiti containers, and builds the map from teaching type to the frame that renders it. The ITS
 * and video player frames are created lazily and cached in fields. A white-board flag from
 * AppGlobal decides which graffiti container is used, and onCreatedView, getGraffitiConfigMode and
 * the sync graffiti holder each read that flag on their own.
 */
package com.garrora.online_new_phone.ldclassroom.layer.content.course;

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
import com.garrora.online_new_phone.newclassroom.teachingframe.stage.PhoneStageTeachingFrame;
import com.garrora.online_new_phone.newclassroom.teachingframe.whitebroad.PhoneWhiteBoardTeachingFrame;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.view.TALLottieAnimationView;
import com.garrora.xol.newclass.ldclassroom.layer.content.sub.BaseCourseWareViewController;
import com.garrora.xol.newclass.newclassroom.courseware.teachingframe.ITeachingFrame;
import com.garrora.xol.newclass.newclassroom.courseware.teachingframe.XyzTeachingFrame;
import com.garrora.xol.newclass.newclassroom.graffiti.holder.SysGraffitiHolder;
import com.tormetra.lele.lib_base.model.TeachingType;
import com.garrora.xol.peiqi.api.xplayer.AbXVideoPlayerFrame;
import com.garrora.xol.peiqi.api.ypalyer.AbYItsPlayerFrame;

import java.util.HashMap;
import java.util.Map;

public class PhoneCourseWareViewController extends
        BaseCourseWareViewController<PhoneCourseWareViewModel, OnlineXolscPhoneSmallClassCourseWareLayerBinding> {

    /**
     * Cached ITS player frame; null until the first getItsPlayer call.
     */
    private XyzItsPlayerFramePhoneImpl xyzItsPlayerFramePhone;
    /**
     * Cached video player frame; null until the first getXPlayer call.
     */
    private AbXVideoPlayerFrame abXVideoPlayerFrame;

    public PhoneCourseWareViewController(Context activity, ViewGroup viewGroup) {
        super(activity, viewGroup);
    }

    @Override
    protected PhoneCourseWareViewModel getViewModel() {
        // ViewModelProviders scopes the instance to the activity, so every call, including the
        // ones getFrameMap makes, returns the same view model while that activity lives.
        return ViewModelProviders.of(activity).get(PhoneCourseWareViewModel.class);
    }

    @Override
    protected OnlineXolscPhoneSmallClassCourseWareLayerBinding getViewBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Passing true attaches the inflated layout to viewGroup at once, so its views join the
        // hierarchy without a separate addView.
        return OnlineXolscPhoneSmallClassCourseWareLayerBinding.inflate(layoutInflater, viewGroup, true);
    }

    @Override
    protected void showXyzLoadView() {
        // The stub field is set from this layout before loadXyzView runs, so that call works on
        // the phone layout's loading stub.
        mXyzLoadViewStub = binding.xyzLoading;
        loadXyzView();
    }

    @Override
    protected FrameLayout getScreenShareView() {
        return binding.rtcScreenShareView;
    }

    @Override
    protected TALLottieAnimationView getNoteSealCommentLottieView() {
        return binding.lottieNotesealComment;
    }

    @Override
    protected FrameLayout getBoardGraffitiView() {
        return binding.boardGriffView;
    }

    @Override
    protected Map<TeachingType.Type, ITeachingFrame> getFrameMap() {
        // A fresh map with new frame objects is built on each call, so two calls yield two
        // separate sets of frames; a teaching type other than these five gets null from get.
        Map<TeachingType.Type, ITeachingFrame> typeIFrameMap = new HashMap<>();
        typeIFrameMap.put(TeachingType.Type.RTMP, new PhoneRTMPTeachingFrame(activity, getViewModel(), getSubViewModel(), binding.getRoot()));
        typeIFrameMap.put(TeachingType.Type.H5, new PhoneITSTeachingFrame(activity, getViewModel(), getSubViewModel(), binding.getRoot()));
        typeIFrameMap.put(TeachingType.Type.WHITE_BOARD, new PhoneWhiteBoardTeachingFrame(activity, getViewModel(), getSubViewModel(), binding.getRoot()));
        typeIFrameMap.put(TeachingType.Type.STAGE_GAME,new PhoneStageTeachingFrame(activity, getViewModel(), getSubViewModel(), binding.getRoot()));
        // The four phone frames above share the activity, view model, sub view model and root
        // view, but the XYZ frame gets only the sub view model.
        typeIFrameMap.put(TeachingType.Type.XYZ,new XyzTeachingFrame(getSubViewModel()));
        return typeIFrameMap;
    }

    @Override
    protected AbYItsPlayerFrame getItsPlayer() {
        // The first call builds the frame from the small-class course-ware view model, and every
        // later call returns that same object.
        if (xyzItsPlayerFramePhone == null) {
            xyzItsPlayerFramePhone = new XyzItsPlayerFramePhoneImpl(activity, getSmallClassCourseWareViewModel());
        }
        return xyzItsPlayerFramePhone;
    }

    @Override
    protected AbXVideoPlayerFrame getXPlayer() {
        // Same lazy pattern as getItsPlayer, but this frame needs only the activity.
        if (abXVideoPlayerFrame == null) {
            abXVideoPlayerFrame = new XPlayerLayerPhoneViewImp(activity);
        }
        return abXVideoPlayerFrame;
    }

    @Override
    protected void onCreatedView(View view) {
        // The base setup runs first, because initSynHolder and the choice below both read views
        // from binding.
        super.onCreatedView(view);
        initSynHolder();
        // White-board mode draws on whiteGriffView and otherwise on griffView;
        // getGraffitiConfigMode picks the matching container by id using the same flag.
        mGriffView = AppGlobal.getInstance().getIsWhiteBoardType() ? binding.whiteGriffView : binding.griffView;
    }

    @Override
    protected ConfigMode getGraffitiConfigMode() {
        // A new config is built on each call; the root view is found through the activity by id
        // rather than through binding, with the same white-board choice as onCreatedView, and the
        // user label is always shown.
        return new ConfigMode.Builder()
                .isShowUserLabel(true)
                .rootView((ViewGroup) activity.findViewById(AppGlobal.getInstance().getIsWhiteBoardType() ? R.id.white_griff_view : R.id.griff_view))
                .graffitiToolView(new GraffitiPhoneToolViewHolder())
                .name("xyz涂鸦")
                .mouseConfig(GraffitiPhoneLogic.getMouseConfig(activity))
                .build();
    }

    private void initSynHolder() {
        // An existing screen holder only receives this layout's views here; when it is null,
        // nothing is created for it.
        if (synScreenHolder != null) {
            synScreenHolder.setHolderControlContent(binding.whiteGriffView, binding.pviewSyncScreenView, binding.clSynScreen,
                    binding.sysScreen, binding.synName, binding.synScreenLoading, activity, mViewModel);
        }
        // The graffiti holder is created only once, so a repeat call keeps the existing instance
        // and its config.
        if (sysGraffitiHolder == null) {
            sysGraffitiHolder = new SysGraffitiHolder(graffitiHolderFacade, activity, mViewModel) {


                @Override
                public ConfigMode getConfigMode(ConfigMode.Builder builder) {
                    // In white-board mode the sync graffiti root is whiteGriffView, the same
                    // container the main graffiti uses; otherwise it is synGriffView, not
                    // griffView. The caller's builder is then finished with the phone tool view
                    // and the mouse config.
                    return builder.rootView(AppGlobal.getInstance().getIsWhiteBoardType() ? binding.whiteGriffView : binding.synGriffView)
                            .graffitiToolView(new GraffitiPhoneToolViewHolder())
                            .mouseConfig(GraffitiPhoneLogic.getMouseConfig(activity))
                            .build();
                }
            };
        }
    }
}
