/*
 * Phone-layout version of the classroom content layer: it fills in the hooks of
 * BaseLiveContentLayerController with an activity-scoped ViewModel, an inflated view binding, and
 * sub-controllers that are each built over one region of that binding. The courseware, interaction
 * and study-interaction controllers all share the courseware area as their container, while the
 * seat controller gets the whole root. The remaining getters hand back views from the same
 * binding, so `binding` must already be inflated before any of them is called. Two layout hooks
 * adjust the safe area directly: one sets the teacher area's aspect ratio, and the other applies a
 * single spacing value as margins around the chat and seat regions.
 */
package com.garrora.online_new_phone.ldclassroom.layer.content;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.lifecycle.ViewModelProviders;

import com.garrora.online_new_phone.databinding.OnlineXolscPhoneSmallClassLayerContentBinding;
import com.garrora.online_new_phone.ldclassroom.layer.content.chat.PhoneChatViewController;
import com.garrora.online_new_phone.ldclassroom.layer.content.course.PhoneCourseWareViewController;
import com.garrora.online_new_phone.ldclassroom.layer.content.interaction.PhoneInteractionViewController;
import com.garrora.online_new_phone.ldclassroom.layer.content.mediainteract.PhoneMediaInteractionViewController;
import com.garrora.online_new_phone.ldclassroom.layer.content.seat.PhoneSeatViewController;
import com.garrora.online_new_phone.ldclassroom.layer.content.video.PhoneVideoViewController;
import com.garrora.online_new_phone.ldclassroom.layer.content.video.interaction.PhoneStudyInteractionViewController;
import com.tormetra.lele.lib_base.business.global.AttentionType;
import com.garrora.xol.base.business.utility.split.LayerSizeAdapterUtil;
import com.garrora.xol.base.business.view.TALLottieAnimationView;
import com.garrora.xol.newclass.ldclassroom.layer.content.BaseLiveContentLayerController;
import com.garrora.xol.newclass.ldclassroom.layer.content.sub.BaseChatViewController;
import com.garrora.xol.newclass.ldclassroom.layer.content.sub.BaseCourseWareViewController;
import com.garrora.xol.newclass.ldclassroom.layer.content.sub.BaseInteractionViewController;
import com.garrora.xol.newclass.ldclassroom.layer.content.sub.BaseMediaInteractionViewController;
import com.garrora.xol.newclass.ldclassroom.layer.content.sub.BaseMediaInteractionViewModel;
import com.garrora.xol.newclass.ldclassroom.layer.content.sub.BaseStudyInteractionViewController;
import com.garrora.xol.newclass.ldclassroom.layer.content.sub.BaseVideoViewController;
import com.garrora.xol.newclass.ldclassroom.layer.content.sub.seat.BaseSeatViewController;
import com.garrora.xol.newclass.ldclassroom.view.CoursewareAreaView;

public class PhoneLiveContentLayerController extends BaseLiveContentLayerController<PhoneLiveContentLayerViewModel, OnlineXolscPhoneSmallClassLayerContentBinding> {

    @Override
    protected PhoneLiveContentLayerViewModel initViewModel() {
        // Scoped through ViewModelProviders to the activity, so repeated calls in the same
        // activity get back the same PhoneLiveContentLayerViewModel instance rather than a fresh
        // one.
        return ViewModelProviders.of(activity).get(PhoneLiveContentLayerViewModel.class);
    }

    /**
     * A no-op here: opening or closing the cell grid leaves this layout's views unchanged.
     */
    @Override
    protected void changeCellGridModelView(boolean isOpen) {

    }

    /**
     * Also a no-op: the attention type passed in does not alter any view in this layout.
     */
    @Override
    protected void changeCommonAttentionModelView(AttentionType isLook) {

    }

    public PhoneLiveContentLayerController(Context context) {
        super(context);
    }


    @Override
    protected OnlineXolscPhoneSmallClassLayerContentBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        // Passing false means the inflated root is not added to container here; attaching it is
        // left to whoever receives the binding.
        return OnlineXolscPhoneSmallClassLayerContentBinding.inflate(inflater, container, false);
    }

    @Override
    protected ConstraintLayout getSafetyArea() {
        // This ConstraintLayout is also the set of constraints that changeNewLargeClassView clones
        // and rewrites.
        return binding.contentLayerSafeArea;
    }

    @Override
    protected CoursewareAreaView getCourseArea() {
        return binding.contentLayerCourseArea;
    }

    @Override
    protected BaseCourseWareViewController getCourseWareViewController() {
        // Each call builds a new controller. The courseware, interaction and study-interaction
        // controllers all receive the same contentLayerCourseArea as their container.
        return new PhoneCourseWareViewController(getContext(), binding.contentLayerCourseArea);
    }


    @Override
    protected BaseVideoViewController getVideoViewController() {
        return new PhoneVideoViewController(getContext(), binding.contentLayerVideoArea);
    }

    @Override
    protected BaseInteractionViewController getInteractionViewController() {
        return new PhoneInteractionViewController(getContext(), binding.contentLayerCourseArea);
    }

    @Override
    protected BaseChatViewController getChatViewController() {
        return new PhoneChatViewController(getContext(), binding.contentLayerChatArea);
    }

    @Override
    protected BaseSeatViewController getSeatViewController() {
        // Unlike the other sub-controllers, this one receives the whole binding root rather than a
        // single area view.
        return new PhoneSeatViewController(getContext(), binding.getRoot());
    }

    @Override
    protected BaseStudyInteractionViewController getStudyInteractionViewController() {
        return new PhoneStudyInteractionViewController(getContext(), binding.contentLayerCourseArea);
    }

    @Override
    protected BaseMediaInteractionViewController<BaseMediaInteractionViewModel, ?> getMediaInteractController() {
        return new PhoneMediaInteractionViewController(getContext(), binding.flContentMediaInteraction);
    }


    @Override
    protected View getTeacherWareView() {
        return binding.contentLayerSeatTeacherAreaBg;
    }

    @Override
    protected View getCourseWareBgView() {
        return binding.contentLayerCourseAreaBg;
    }

    @Override
    protected View getVideoWareView() {
        return binding.contentLayerVideoArea;
    }


    @Override
    protected ImageView getTeacherSuperView() {
        return binding.contentLayerSeatTeacherAreaSuperBg;
    }

    @Override
    protected View getTeacherSuperViewFl() {
        return binding.contentLayerSeatTeacherAreaSuperBgFl;
    }

    @Override
    protected ImageView getCourseSuperView() {
        return binding.contentLayerCourseAreaSuperBg;
    }

    @Override
    protected TextView getTimeSuperView() {
        return binding.contentLayerSuperTimeTv;
    }


    @Override
    protected LinearLayout getTimeSuperViewLl() {
        return binding.contentLayerSuperTime;
    }

    @Override
    protected void changeNewLargeClassView() {
        // Cloning first copies the current constraints of every child, so applying the set changes
        // only the teacher area's ratio instead of wiping out its other constraints.
        ConstraintSet set = new ConstraintSet();
        set.clone(getSafetyArea());
        // The ratio is width:height. For example, a width of 316 px gives a height of 128 px,
        // provided one dimension is left as a match constraint.
        set.setDimensionRatio(binding.contentLayerSeatTeacherArea.getId(), "158:64");
        set.applyTo(getSafetyArea());

    }

    @Override
    protected void setCourseAndChatSpace() {
        //获取上中下之间的间隔值
        int chatAndCourseWidth = LayerSizeAdapterUtil.getInstance().getSpaceLineWidth();

        // This cast holds only while these views are direct children of a ConstraintLayout;
        // otherwise it throws ClassCastException.
        ConstraintLayout.LayoutParams chatLayoutParams = (ConstraintLayout.LayoutParams) binding.contentLayerChatArea.getLayoutParams();
        chatLayoutParams.leftMargin = chatAndCourseWidth;
        chatLayoutParams.topMargin = chatAndCourseWidth;
        // Setting the params back requests a new layout, which changing the margin fields alone
        // does not do.
        binding.contentLayerChatArea.setLayoutParams(chatLayoutParams);

        // With a spacing of 12 px, the chat area gets 12 px left and top margins, my-seat gets a
        // 12 px top margin, and the group seat gets a 12 px bottom margin.
        ConstraintLayout.LayoutParams myStudentLayoutParams = (ConstraintLayout.LayoutParams) binding.contentLayerSeatMyArea.getLayoutParams();
        myStudentLayoutParams.topMargin = chatAndCourseWidth;
        binding.contentLayerSeatMyArea.setLayoutParams(myStudentLayoutParams);

        ConstraintLayout.LayoutParams materialLayoutParams = (ConstraintLayout.LayoutParams) binding.contentLayerSeatGroupArea.getLayoutParams();
        materialLayoutParams.bottomMargin = chatAndCourseWidth;
        binding.contentLayerSeatGroupArea.setLayoutParams(materialLayoutParams);

    }

    @Override
    protected void onCreatedView(View view) {
        // Only delegates to the base class; this layout adds no setup of its own after the view is
        // created.
        super.onCreatedView(view);
    }

    @Override
    protected TALLottieAnimationView getTakeOverLottieView() {
        return binding.lottieTakeover;
    }
}
