/*
 * Drives the playback seat area: it binds the teacher seat, the own seat and the seat-group panel
 * from the view binding, then reacts to LiveData on a SeatViewModel scoped to the activity.
 * onViewCreated runs initView before initLiveData, so every layout field is set before any
 * observer can fire. Observers resize margins when the safe and courseware areas change, fill the
 * group panel, and bind the teacher and own item VMs once the init flag arrives. They also answer
 * stage requests by writing views or coordinates into the ItemViewDataBus they receive, so whoever
 * holds that object sees the result, and toggle the private-chat view.
 */
package com.tormetra.lele.seats.playback;

import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.Pair;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.tormetra.lele.basic_business.R;
import com.tormetra.lele.basic_business.newclassroom.seat.event.ItemViewDataBus;
import com.tormetra.lele.basic_business.newclassroom.seat.log.SeatLog;
import com.tormetra.lele.basic_business.online.img.ImageManager;
import com.tormetra.lele.basic_business.online.ui.fragment.BaseFragment;
import com.tormetra.lele.common_ui.utils.LeleShapeBgUtil;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.AttentionType;
import com.tormetra.lele.lib_base.business.global.LeLeCommonConfig;
import com.tormetra.lele.lib_base.business.global.ServerConfig;
import com.tormetra.lele.lib_base.business.utility.CommonUtils;
import com.tormetra.lele.lib_base.business.utility.DensityUtil;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.lib_base.business.utility.split.LayerSizeAdapterUtil;
import com.tormetra.lele.lib_base.model.ClassStateMessage;
import com.tormetra.lele.seats.databinding.LeleSeatPlaybackContentLayoutBinding;
import com.tormetra.lele.seats.item.view.SeatBaseItemView;
import com.tormetra.lele.seats.item.viewmodel.SeatItemVM;
import com.tormetra.lele.seats.playback.model.SeatPlaybackEntity;
import com.tormetra.lele.seats.playback.view.SeatPlaybackItemView;
import com.tormetra.lele.seats.ui.item.SeatMyItemBaseLayout;
import com.tormetra.lele.seats.ui.item.SeatTeacherItemBaseLayout;
import com.tormetra.lele.seats.viewmodel.SeatStageMessageModel;
import com.tormetra.lele.seats.viewmodel.SeatViewModel;

import java.util.Map;

/**
 * Des:回放座位区
 */
public class SeatPlaybackFragment extends BaseFragment<LeleSeatPlaybackContentLayoutBinding, SeatViewModel> {

    /**
     * Seat-group panel with its icon and name. setGroupInfo fills them and handleSafeCourseWare
     * sets the panel's top margin.
     */
    private ConstraintLayout seatGroupLayout;
    private ImageView mSeatGroupIcon;
    private TextView mSeatGroupName;

    /**
     * Codes compared with ItemViewDataBus.type. Every handler below ignores any other value.
     */
    protected final int IDENTITY_TEACHER = 0;
    protected final int IDENTITY_MY = 1;
    protected final int IDENTITY_STU = 2;

    /**
     * Assigned from the binding in initView, so they are null until onViewCreated runs.
     */
    protected SeatTeacherItemBaseLayout teacherItemLayout;
    protected SeatMyItemBaseLayout myItemLayout;

    @Override
    protected void initViewModel() {
        // Scoped to the activity, so fragments of the same activity share this instance and its
        // LiveData. getActivity() must be non-null here, so the fragment has to be attached.
        viewModel = ViewModelProviders.of(getActivity()).get(SeatViewModel.class);
    }


    @Override
    protected LeleSeatPlaybackContentLayoutBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        // attachToParent is false because the fragment framework adds the returned root view to
        // the container itself.
        return LeleSeatPlaybackContentLayoutBinding.inflate(inflater, container, false);
    }

    /**
     * Left empty: all setup happens in onViewCreated through initView and initLiveData.
     */
    @Override
    protected void initData() {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must come first, because the observers registered next use the layout fields it
        // assigns.
        initView();
        initLiveData();
    }

    private static final String TAG = "SeatPlaybackFragment";

    private void initView() {
        myItemLayout = binding.contentLayerSeatMyArea;

        teacherItemLayout = binding.contentLayerSeatTeacherArea;

        seatGroupLayout = binding.contentLayerSeatGroup;
        mSeatGroupIcon = binding.contentLayerSeatGroupIcon;
        mSeatGroupName = binding.contentLayerSeatGroupName;

        // Only phones override the aspect ratios given in the layout file. Each dimensionRatio is
        // a "width:height" string for ConstraintLayout, so "158:106" sizes the teacher seat 158
        // wide to 106 high.
        if (AppGlobal.getInstance().isPhoneDevice()) {

            ConstraintLayout.LayoutParams teacherLayoutParams = (ConstraintLayout.LayoutParams) teacherItemLayout.getLayoutParams();
            teacherLayoutParams.dimensionRatio = "158:106";
            teacherItemLayout.setLayoutParams(teacherLayoutParams);

            ConstraintLayout.LayoutParams groupLayoutParams = (ConstraintLayout.LayoutParams) seatGroupLayout.getLayoutParams();
            groupLayoutParams.dimensionRatio = "158:122";
            seatGroupLayout.setLayoutParams(groupLayoutParams);

            ConstraintLayout.LayoutParams myLayoutParams = (ConstraintLayout.LayoutParams) myItemLayout.getLayoutParams();
            myLayoutParams.dimensionRatio = "150:86";
            // Bottom margin of 4 units, scaled to pixels by LayerSizeAdapterUtil like the other
            // sizes here.
            myLayoutParams.bottomMargin = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(4);
            myItemLayout.setLayoutParams(myLayoutParams);

        }

        //调整座位组的图片的宽高
        ConstraintLayout.LayoutParams iconParams = (ConstraintLayout.LayoutParams) mSeatGroupIcon.getLayoutParams();
        // The icon is kept square: 22 scaled units on phones and 24 on other devices.
        iconParams.width = iconParams.height = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(AppGlobal.getInstance().isPhoneDevice() ? 22 : 24);
        mSeatGroupIcon.setLayoutParams(iconParams);

        //调整座位组的文字大小
        float seatGroupTextSize = LayerSizeAdapterUtil.getInstance().getRatioViewPx(18);
        // getRatioViewPx yields pixels, so the value is converted back to dip before use. Under
        // COMPLEX_UNIT_DIP the text tracks the layout scale and not the user's font-scale setting.
        mSeatGroupName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, DensityUtil.px2dip(mSeatGroupName.getContext(), seatGroupTextSize));

    }

    /**
     * 判断是否有自定义座位配置分组
     * 如果有，就显示当前分组的Icon、背景、名称
     */
    private void setGroupInfo(int groupId) {
        // Each missing link in the config chain returns early and leaves the panel's current icon,
        // background and name untouched.
        ServerConfig config = AppGlobal.getInstance().getServerConfig();
        if (config == null) {
            return;
        }
        LeLeCommonConfig leleCommon = config.leleCommon;
        if (leleCommon == null) {
            return;
        }
        Map<Integer, LeLeCommonConfig.LeLeCommonGroupBeam> group = leleCommon.group;
        if (group == null) {
            return;
        }
        LogUtil.d(TAG, "[setContent] group == " + group);
        // The int groupId is autoboxed for the Integer-keyed map. An id with no entry leaves the
        // panel unchanged.
        LeLeCommonConfig.LeLeCommonGroupBeam leLeCommonGroupBeam = group.get(groupId);
        if (leLeCommonGroupBeam == null) {
            return;
        }
        ImageManager.getInstance(mSeatGroupIcon.getContext()).showImage(mSeatGroupIcon, leLeCommonGroupBeam.groupSmallIcon);
        // Color.parseColor throws IllegalArgumentException when a configured color string is
        // malformed. The array holds the to-color first and then the from-color.
        int[] bgColors = {Color.parseColor(leLeCommonGroupBeam.bgToColor), Color.parseColor(leLeCommonGroupBeam.bgFromColor)};
        // getDimension returns the corner radius already converted to pixels.
        float radius = seatGroupLayout.getResources().getDimension(R.dimen.lele_view_border_corners_radius);
        Drawable groupBgDrawable = LeleShapeBgUtil.getDrawableGradient(GradientDrawable.Orientation.BOTTOM_TOP, bgColors, radius);
        seatGroupLayout.setBackground(groupBgDrawable);
        mSeatGroupName.setText(leLeCommonGroupBeam.groupName);
    }

    private void initLiveData() {

        // 安全区和课件区变化
        viewModel.getSeatsInnerLiveDatas().getSafeCourseWarePosLiveData().observe(getViewLifecycleOwner(), safeCourseWarePos -> {
            // The pair's first value is the safe-area rect and its second is the courseware-area
            // rect.
            if (safeCourseWarePos != null) {
                handleSafeCourseWare(safeCourseWarePos.first, safeCourseWarePos.second);
            }
        });

        viewModel.getSeatPlaybackLiveData().querySeatLiveData.observe(getViewLifecycleOwner(), seatPlaybackEntity -> {
            // Entities with no group info leave the group panel as it was.
            if (seatPlaybackEntity == null || seatPlaybackEntity.getGroupInfo() == null) {
                return;
            }
            int groupId = seatPlaybackEntity.getGroupInfo().getGroupId();
            setGroupInfo(groupId);
        });

        //设置控制器
        viewModel.getSeatsInnerLiveDatas().getSeatViewModelInitLiveData().observe(getViewLifecycleOwner(), isInit -> {
            LogUtil.d(TAG, "[initLiveData] isInit == " + isInit);
            // Boolean.TRUE.equals treats both null and false as not ready. A view observer also
            // receives the latest stored value, so bindItem runs again after the view is
            // recreated.
            if (Boolean.TRUE.equals(isInit)) {
                bindItem();
            }
        });

        // Request for a seat view: getSeatItemView writes the view into the bus, or leaves it
        // unset.
        viewModel.getSeatsInnerLiveDatas().getItemViewGetLiveData().observe(getViewLifecycleOwner(), itemViewDataBus -> {
            if (itemViewDataBus != null) {
                getSeatItemView(itemViewDataBus);
            }
        });

        viewModel.getSeatsInnerLiveDatas().getItemViewGiveLiveData().observe(getViewLifecycleOwner(), itemViewDataBus -> {
            if (itemViewDataBus != null) {
                giveSeatItem(itemViewDataBus);
            }
        });

        viewModel.getSeatsInnerLiveDatas().getItemViewCreateLiveData().observe(getViewLifecycleOwner(), itemViewDataBus -> {
            if (itemViewDataBus == null) {
                return;
            }
            // Only student requests create a view here; teacher and own seats use the fixed
            // layouts. The view goes into the bus with no VM check, unlike getSeatItemView.
            if (itemViewDataBus.type == IDENTITY_STU) {
                SeatLog.info(TAG, itemViewDataBus.stuId, "createSeatPlaybackItemView seat 学生");
                itemViewDataBus.view = new SeatPlaybackItemView(getContext());
            }
        });

        // Location requests come through liveDatas(), not getSeatsInnerLiveDatas() like the other
        // streams.
        viewModel.liveDatas().getItemViewLocationLiveData().observe(getViewLifecycleOwner(), itemViewDataBus -> {
            if (itemViewDataBus != null) {
                getSeatItemLocation(itemViewDataBus);
            }
        });

        // A null value is passed on, and changePrivateChatView treats it as hide.
        viewModel.liveDatas().getPrivateChatLiveData().observe(getViewLifecycleOwner(), privateChat -> {
            changePrivateChatView(privateChat);
        });
    }

    /**
     * 安全区和课件区变化处理逻辑
     */
    private void handleSafeCourseWare(final RectF safeRectF, final RectF courseWareRectF) {
        //安全区更新
        binding.contentLayerSafeArea.updateSafetyAreaRectF(safeRectF);
        //课件区更新
        binding.contentLayerCourseArea.updateCoursewareAreaRectF(courseWareRectF);

        // One width derived from the two rect widths serves as the teacher's left margin and also
        // as the group panel's top margin.
        final int spaceLineWidth = LayerSizeAdapterUtil.getInstance().getSpaceLineWidth(safeRectF.width(), courseWareRectF.width());

        // 老师位置调整
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) teacherItemLayout.getLayoutParams();
        params.leftMargin = spaceLineWidth;
        teacherItemLayout.setLayoutParams(params);

        //座位组位置调整
        ConstraintLayout.LayoutParams seatGroupParams = (ConstraintLayout.LayoutParams) seatGroupLayout.getLayoutParams();
        seatGroupParams.topMargin = spaceLineWidth;
        seatGroupLayout.setLayoutParams(seatGroupParams);

        LogUtil.d(TAG, "handleSafeCourseWare spaceLineWidth:" + spaceLineWidth);
    }

    /**
     * 把Item和ItemViewModel绑定在一起
     */
    private void bindItem() {
        //绑定老师
        teacherItemLayout.bindItem(viewModel.getVmHelper().getTeacherItemVM(), this);

        //绑定自己
        myItemLayout.bindItem(viewModel.getVmHelper().getMyItemVM(), this);
    }

    @Override
    public void onDestroy() {
        // Only delegates to the superclass. All observers are tied to the view lifecycle, so
        // nothing needs to be removed here.
        super.onDestroy();
    }

    /**
     * view复用 获取view，设置数据给view
     */
    private void getSeatItemView(final ItemViewDataBus itemViewDataBus) {
        // Students get a new SeatPlaybackItemView on every request. If the VM is missing or has
        // lost its view, the bus's view stays unset.
        if (itemViewDataBus.type == IDENTITY_STU) {
            SeatItemVM stuVM = viewModel.getVmHelper().getStuVM(itemViewDataBus.stuId);
            if (stuVM == null || stuVM.isLoseView()) {
                // Boxed so the log prints null when there is no VM at all, instead of calling
                // isLoseView on null.
                Boolean isLoseView = stuVM == null ? null : stuVM.isLoseView();
                LogUtil.d(TAG, "[getSeatItemView] stuVM.isLoseView() == " + isLoseView);
                SeatLog.info(TAG, "getSeatItemView SeatItemVM isLoseView return null View!!! stuVM.isLoseView() == " + isLoseView);
                return;
            }
            SeatBaseItemView stuItemView = new SeatPlaybackItemView(getContext());
            itemViewDataBus.view = stuItemView;

            if (itemViewDataBus.stageInfo.isRoundViewType) {
                // 设置舞台背景色
                stuItemView.setCornersBackground();
                // 设置舞台的字体颜色,要在之后设置
                stuItemView.setRoundStageViewStyles();
            }

        } else if (itemViewDataBus.type == IDENTITY_TEACHER) {
            // Teacher and own seats hand their existing layout's view up to the stage through
            // setItemViewStageUp, unless their VM has lost its view.
            if (viewModel.getVmHelper().getTeacherItemVM().isLoseView()) {
                SeatLog.info(TAG, "getSeatItemView ViewTeacherItemVM isLoseView return null View");
                return;
            }
            teacherItemLayout.setItemViewStageUp(itemViewDataBus, viewModel.getVmHelper().getTeacherItemVM(), this);

        } else if (itemViewDataBus.type == IDENTITY_MY) {

            if (viewModel.getVmHelper().getMyItemVM().isLoseView()) {
                SeatLog.info(TAG, "getSeatItemView  myItemView  isLoseView return null View");
                return;
            }
            myItemLayout.setItemViewStageUp(itemViewDataBus, viewModel.getVmHelper().getMyItemVM(), this);
        }
    }

    /**
     * view复用 如果返回相应的 view 通过相应的 虚拟数字ID 获取坐标点
     */
    private void getSeatItemLocation(ItemViewDataBus itemViewDataBus) {
        // In attention mode no coordinates are filled in. A null mode value counts as not
        // attention, because the == comparison against the enum constant is false.
        boolean isAttention = viewModel.getSeatsInnerLiveDatas().getCommonAttentionModeLiveData().getValue() == AttentionType.ATTENTION;
        if (isAttention) {
            return;
        }
        // The layout writes the seat coordinates into the bus. The bus's stageInfo is then stored
        // on the VM's seat info when that info exists. Student requests are not handled here.
        if (itemViewDataBus.type == IDENTITY_TEACHER) {
            teacherItemLayout.getSeatLocation(itemViewDataBus);
            if (viewModel.getVmHelper().getTeacherItemVM().getSeatItemInfo() != null) {
                viewModel.getVmHelper().getTeacherItemVM().getSeatItemInfo().stageModel = itemViewDataBus.stageInfo;
            }
        } else if (itemViewDataBus.type == IDENTITY_MY) {
            myItemLayout.getSeatLocation(itemViewDataBus);
            if (viewModel.getVmHelper().getMyItemVM().getSeatItemInfo() != null) {
                viewModel.getVmHelper().getMyItemVM().getSeatItemInfo().stageModel = itemViewDataBus.stageInfo;
            }
        }
    }

    /**
     * 下麦
     */
    private void giveSeatItem(final ItemViewDataBus itemViewDataBus) {
        // Handles a seat leaving the stage. Its branches must match the identity codes used in
        // getSeatItemView.
        SeatLog.info("stage", itemViewDataBus.stuId, "下台 设置 item");
        if (itemViewDataBus.type == IDENTITY_STU) {
            // 判断类型是下座位学生还是其他学生下麦
            if (viewModel.isOtherStu(itemViewDataBus.stuId)) {
                viewModel.removeOtherStu(itemViewDataBus.stuId);
                SeatStageMessageModel.aLiYunLog("giveSeatItem", itemViewDataBus.stuId, "座位席其他学生下台，移除");
            } else {
                SeatLog.info("stage", "下台 设置 list item");
                SeatItemVM vm = viewModel.getVmHelper().getStuVM(itemViewDataBus.stuId);
                if (vm != null) {
                    vm.setLoseViewState(false);
                }
            }
        } else if (itemViewDataBus.type == IDENTITY_TEACHER) {
            // After the teacher's item is returned, its video view is refreshed. The own seat gets
            // no such refresh.
            teacherItemLayout.giveSeatItem(viewModel.getVmHelper().getTeacherItemVM());
            teacherItemLayout.updateVideoView();
        } else if (itemViewDataBus.type == IDENTITY_MY) {
            myItemLayout.giveSeatItem(viewModel.getVmHelper().getMyItemVM());
        }
    }

    private void changePrivateChatView(ClassStateMessage.PrivateChat privateChat) {
        // The view is shown only when the flag is set and the student list has at least one entry.
        // A set flag with a null or empty list leaves the current state unchanged.
        if (privateChat != null && privateChat.isHasPrivateChat()) {
            if (privateChat.isHasPrivateChat() && privateChat.getStuList() != null && privateChat.getStuList().size() >= 1) {
                SeatLog.info(TAG, "回放显示 私聊view" + CommonUtils.nullableToString(privateChat));
                teacherItemLayout.setPrivateChat(true);
            }
        } else {
            // A null message, or one whose flag is false, hides the private-chat view.
            SeatLog.info(TAG, "回放隐藏 私聊view" + CommonUtils.nullableToString(privateChat));
            teacherItemLayout.setPrivateChat(false);
        }
    }

}
