/*
 * Builds the classroom seat area: the teacher seat, the user's own seat, a student group panel, a
 * group header, a private-chat banner and an emoji quick-message panel. When the view is created,
 * it takes views from the binding, sizes them for phone or tablet, subscribes to LiveData on the
 * activity-scoped SeatViewModel, and attaches click and touch listeners. Seat events arrive as
 * ItemViewDataBus objects and are routed by their type field (teacher 0, own 1, student 2) to the
 * matching item layout for stage-up, stage-down and location lookup. Chat sending depends on a
 * static forbidden-words flag and a five-second send throttle.
 */
package com.tormetra.lele.seats.ui;

import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tormetra.lele.basic_business.newclassroom.seat.event.ItemViewDataBus;
import com.tormetra.lele.basic_business.newclassroom.seat.log.SeatLog;
import com.tormetra.lele.basic_business.online.img.ImageManager;
import com.tormetra.lele.basic_business.online.ui.fragment.BaseFragment;
import com.tormetra.lele.common_ui.utils.LeleShapeBgUtil;
import com.tormetra.lele.lib_base.business.dialog.PermissionRequestDialog;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.AttentionType;
import com.tormetra.lele.lib_base.business.global.CourseStatusType;
import com.tormetra.lele.lib_base.business.global.GroupInfo;
import com.tormetra.lele.lib_base.business.global.LeLeCommonConfig;
import com.tormetra.lele.lib_base.business.global.ServerConfig;
import com.tormetra.lele.lib_base.business.track.TrackManager;
import com.tormetra.lele.lib_base.business.utility.CommonUtils;
import com.tormetra.lele.lib_base.business.utility.DensityUtil;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.lib_base.business.utility.XesPermissionUtils;
import com.tormetra.lele.lib_base.business.utility.split.LayerSizeAdapterUtil;
import com.tormetra.lele.lib_base.model.ClassStateMessage;
import com.tormetra.lele.seats.R;
import com.tormetra.lele.seats.databinding.LeleSeatContentLayoutBinding;
import com.tormetra.lele.seats.item.viewmodel.SeatItemVM;
import com.tormetra.lele.seats.messagebox.BubbleAnimationUtil;
import com.tormetra.lele.seats.messagebox.CustomEmojiAdapter;
import com.tormetra.lele.seats.messagebox.CustomEmojiBean;
import com.tormetra.lele.seats.messagebox.CustomEmojiData;
import com.tormetra.lele.seats.messagebox.ImBoxMessageController;
import com.tormetra.lele.seats.track.SeatTrackConstant;
import com.tormetra.lele.seats.ui.item.SeatMyItemBaseLayout;
import com.tormetra.lele.seats.ui.item.SeatStudentBaseLayout;
import com.tormetra.lele.seats.ui.item.SeatTeacherItemBaseLayout;
import com.tormetra.lele.seats.view.SeatItemView;
import com.tormetra.lele.seats.viewmodel.SeatStageMessageModel;
import com.tormetra.lele.seats.viewmodel.SeatViewModel;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.ArrayList;
import java.util.Map;

public class SeatFragment extends BaseFragment<LeleSeatContentLayoutBinding, SeatViewModel> implements View.OnClickListener {

    private static final String TAG = "SeatFragment";

    /**
     * Each of the three seat layouts is assigned from the binding in initView and stays null until
     * then. Every observer and click path that touches them relies on initView having run first
     * inside onViewCreated.
     */
    protected SeatMyItemBaseLayout myItemLayout;// 抽象为父类布局
    protected SeatStudentBaseLayout studentGroupLayout;
    protected SeatTeacherItemBaseLayout teacherItemLayout;
    private ConstraintLayout seatGroupLayout;
    private ImageView mSeatGroupIcon;
    private TextView mSeatGroupName;
    private ImageView mChatIcon;
    private RecyclerView rvImBox;
    private LinearLayout llImBoxView;
    private RelativeLayout rlPrivateChatView;
    private TextView tvPrivateChatText;
    private ImageView ivPrivateChatIcon;
    private ConstraintLayout clAllLayout;
    // 讲台 图示
    protected final int IDENTITY_TEACHER = 0;
    // 我的图释
    protected final int IDENTITY_MY = 1;
    // 学生图示
    protected final int IDENTITY_STU = 2;
    /**
     * Created lazily the first time the emoji panel opens, so null here also means the panel has
     * never been set up.
     */
    private CustomEmojiAdapter mEmojiAdapter;
    /**
     * Static, so it outlives a single fragment instance and is shared by all of them. Only a
     * "chat"-type disable event sets it, and only a "chat"-type open event clears it. While it is
     * set, events of any other type are dropped, so they cannot re-enable the chat icon.
     */
    private static boolean IS_CHAT_FORBIDDEN_WORDS = false;
    /**
     * Starts at 0, so the first send always passes the throttle because the current time minus 0
     * is far above 5000.
     */
    private long mLastSendMessageTime = 0;
    /**
     * Minimum gap in milliseconds between two emoji messages. A gap of exactly 5000 is still
     * rejected.
     */
    private static final int SEND_MESSAGE_TIME_INTERVAL = 5000;
    /**
     * Created in initData only when viewModel is non-null. sendImMessage calls it directly, so it
     * relies on initData having created it.
     */
    private ImBoxMessageController mBoxMessageController;

    /**
     * Re-checks permissions on the view model and then prompts for any that are missing. The null
     * guard keeps one controller across repeated initData calls instead of replacing it.
     */
    @Override
    protected void initData() {
        if (viewModel != null) {
            viewModel.checkPermissionOnResume();
            if (mBoxMessageController == null) {
                mBoxMessageController = new ImBoxMessageController(viewModel);
            }
        }
        requestPermission();
    }

    /**
     * The order matters here. initView must fill the view fields before initLiveData's observers
     * and addListener's listeners use them. Both of those also need the view lifecycle owner,
     * which exists only once the view has been created.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initLiveData();
        addListener();
    }

    /**
     * Walks a chain of config lookups and returns silently at the first missing piece, leaving the
     * header with its layout defaults. The group id string is parsed as an integer to key the
     * group map. A non-numeric id makes Integer.parseInt throw NumberFormatException, and an
     * unparseable colour string makes Color.parseColor throw IllegalArgumentException.
     */
    private void setGroupInfo() {
        ServerConfig config = AppGlobal.getInstance().getServerConfig();
        if (config == null) {
            return;
        }
        LeLeCommonConfig leLeCommonConfig = config.leleCommon;
        if (leLeCommonConfig == null) {
            return;
        }
        Map<Integer, LeLeCommonConfig.LeLeCommonGroupBeam> group = leLeCommonConfig.group;
        if (group == null) {
            return;
        }
        LogUtil.d(TAG, "[setContent] group == " + group);
        GroupInfo mGroupInfo = AppGlobal.getInstance().getmGroupInfo();
        if (mGroupInfo == null) {
            return;
        }
        LogUtil.d(TAG, "[setContent] mGroupId == " + mGroupInfo.mGroupId);
        LeLeCommonConfig.LeLeCommonGroupBeam leLeCommonGroupBeam = group.get(Integer.parseInt(AppGlobal.getInstance().getmGroupInfo().mGroupId));
        if (leLeCommonGroupBeam == null) {
            return;
        }
        // Loads the group's small icon, with the bundled default mipmap as the placeholder.
        ImageManager.getInstance(mSeatGroupIcon.getContext()).showImage(mSeatGroupIcon, leLeCommonGroupBeam.groupSmallIcon, R.mipmap.lele_seat_group_icon_default);
        // With BOTTOM_TOP orientation the first array entry is drawn at the bottom, so bgToColor
        // sits at the bottom and bgFromColor at the top. The corners use the shared border radius
        // dimension.
        Drawable drawableGradient = LeleShapeBgUtil.getDrawableGradient(GradientDrawable.Orientation.BOTTOM_TOP, new int[]{
                Color.parseColor(leLeCommonGroupBeam.bgToColor),
                Color.parseColor(leLeCommonGroupBeam.bgFromColor)
        }, seatGroupLayout.getResources().getDimension(com.tormetra.lele.basic_business.R.dimen.lele_view_border_corners_radius));
        seatGroupLayout.setBackground(drawableGradient);
        mSeatGroupName.setText(leLeCommonGroupBeam.groupName);
    }

    /**
     * Each layout-param change is written back with setLayoutParams so the new values take effect.
     * On phones fixed aspect ratios are applied as width:height: for example "158:167" makes a
     * 158-px-wide group panel 167 px tall. On tablets the group panel is sized by ratio or by
     * width, depending on the group mode.
     */
    private void initView() {
        myItemLayout = binding.contentLayerSeatMyArea;
        teacherItemLayout = binding.contentLayerSeatTeacherArea;
        studentGroupLayout = binding.contentLayerSeatGroupArea;
        seatGroupLayout = binding.contentLayerSeatGroup;
        mSeatGroupIcon = binding.contentLayerSeatGroupIcon;
        mSeatGroupName = binding.contentLayerSeatGroupName;
        mChatIcon = binding.contentLayerSeatGroupChatIcon;
        rlPrivateChatView = binding.rlSeatPrivateChatView;
        tvPrivateChatText = binding.tvSeatPrivateChatText;
        ivPrivateChatIcon = binding.ivSeatPrivateChatIcon;

        ConstraintLayout clGroupModeView = binding.contentLayerSeatClGroupModeView;
        // The group-mode banner is shown only in enlighten group mode, on both phone and tablet.
        clGroupModeView.setVisibility(AppGlobal.getInstance().isEnlightenGroupMode() ? View.VISIBLE : View.GONE);
        if (AppGlobal.getInstance().isPhoneDevice()) {
            ConstraintLayout.LayoutParams teacherLayoutParams = (ConstraintLayout.LayoutParams) teacherItemLayout.getLayoutParams();
            teacherLayoutParams.dimensionRatio = "158:106";
            teacherItemLayout.setLayoutParams(teacherLayoutParams);

            // 学生分组
            ConstraintLayout.LayoutParams seatGroupLayoutParams = (ConstraintLayout.LayoutParams) seatGroupLayout.getLayoutParams();
            seatGroupLayoutParams.dimensionRatio = "158:167";
            // A height of 0 is MATCH_CONSTRAINT, which lets the dimension ratio compute the height
            // from the width. Without it the ratio is ignored.
            seatGroupLayoutParams.height = 0;
            seatGroupLayout.setLayoutParams(seatGroupLayoutParams);
            // 个人前排
            ConstraintLayout.LayoutParams myItemLayoutparam = (ConstraintLayout.LayoutParams) myItemLayout.getLayoutParams();
            myItemLayoutparam.dimensionRatio = "150:86";
            myItemLayoutparam.topMargin = DensityUtil.dip2px(getContext(), 5.5f);
            myItemLayout.setLayoutParams(myItemLayoutparam);
            // 学生分组
            ConstraintLayout.LayoutParams studentGroupLayoutparam = (ConstraintLayout.LayoutParams) studentGroupLayout.getLayoutParams();
            // The chained assignment gives the top and bottom margins the same 6 dp pixel value.
            studentGroupLayoutparam.topMargin = studentGroupLayoutparam.bottomMargin = DensityUtil.dip2px(getContext(), 6f);
            studentGroupLayout.setLayoutParams(studentGroupLayoutparam);

            // 班级名
            ConstraintLayout.LayoutParams seatGroupNameParams = (ConstraintLayout.LayoutParams) mSeatGroupName.getLayoutParams();
            seatGroupNameParams.topMargin = DensityUtil.dip2px(getContext(), 4);
            mSeatGroupName.setLayoutParams(seatGroupNameParams);

            // The padding is a design value scaled by LayerSizeAdapterUtil, so it shrinks or grows
            // with the same factor as the other seat views.
            int paddingTop = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(8f);
            rlPrivateChatView.setPadding(0, paddingTop, 0, 0);

            ConstraintLayout.LayoutParams groupModeViewParams = (ConstraintLayout.LayoutParams) clGroupModeView.getLayoutParams();
            groupModeViewParams.topMargin = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(4);
            clGroupModeView.setLayoutParams(groupModeViewParams);

            ImageView ivGroupModeIcon = binding.contentLayerSeatIvGroupModeIcon;
            ivGroupModeIcon.setBackgroundResource(R.mipmap.lele_seat_enlighten_group_mode_phone);

            ConstraintLayout.LayoutParams groupModeIconParams = (ConstraintLayout.LayoutParams) ivGroupModeIcon.getLayoutParams();
            // Clearing the ratio lets the 0.86 percent width size the icon instead, at 86% of the
            // constrained space.
            groupModeIconParams.dimensionRatio = null;
            groupModeIconParams.matchConstraintPercentWidth = 0.86f;
            ivGroupModeIcon.setLayoutParams(groupModeIconParams);
        } else {
            // Tablet path. Outside group mode the panel height follows a 212:330 ratio. In group
            // mode only the width is fixed at a scaled 212, and the height is left to the layout.
            if (!AppGlobal.getInstance().isEnlightenGroupMode()) {
                ConstraintLayout.LayoutParams seatGroupLayoutParams = (ConstraintLayout.LayoutParams) seatGroupLayout.getLayoutParams();
                seatGroupLayoutParams.dimensionRatio = "212:330";
                seatGroupLayoutParams.height = 0;
                seatGroupLayout.setLayoutParams(seatGroupLayoutParams);
            } else {
                ConstraintLayout.LayoutParams seatGroupLayoutParams = (ConstraintLayout.LayoutParams) seatGroupLayout.getLayoutParams();
                seatGroupLayoutParams.width = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(212);
                seatGroupLayout.setLayoutParams(seatGroupLayoutParams);
            }
        }

        ConstraintLayout.LayoutParams params1 = (ConstraintLayout.LayoutParams) mChatIcon.getLayoutParams();
        // The chat icon and the group icon get the same square size: a scaled 22 on phones and 24
        // on tablets.
        int seatGroupChatIconLenSize = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(AppGlobal.getInstance().isPhoneDevice() ? 22f : 24f);
        params1.width = params1.height = seatGroupChatIconLenSize;
        mChatIcon.setLayoutParams(params1);

        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mSeatGroupIcon.getLayoutParams();
        int groupIconLenSize = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(AppGlobal.getInstance().isPhoneDevice() ? 22f : 24f);
        params.width = params.height = groupIconLenSize;
        mSeatGroupIcon.setLayoutParams(params);

        float groupNameTextSize = LayerSizeAdapterUtil.getInstance().getRatioViewPx(18f);
        // The scaled pixel size is converted back to dip and applied with COMPLEX_UNIT_DIP. The
        // text therefore follows the layout scaling and not the system font scale.
        mSeatGroupName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, DensityUtil.px2dip(mSeatGroupName.getContext(), groupNameTextSize));
        float privateChatTextSize = LayerSizeAdapterUtil.getInstance().getRatioViewPx(12);
        tvPrivateChatText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, DensityUtil.px2dip(tvPrivateChatText.getContext(), privateChatTextSize));
        RelativeLayout.LayoutParams privateChatIconParams = (RelativeLayout.LayoutParams) ivPrivateChatIcon.getLayoutParams();
        int privateChatIconSize = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(18);
        privateChatIconParams.height = privateChatIconParams.width = privateChatIconSize;
        ivPrivateChatIcon.setLayoutParams(privateChatIconParams);
        // These three fields are assigned last but before addListener runs, which reads
        // llImBoxView and clAllLayout.
        rvImBox = binding.contentLayerSeatRvImBox;
        llImBoxView = binding.contentLayerSeatLlImBoxView;
        clAllLayout = binding.layerContent;
    }

    private void addListener() {
        mChatIcon.setOnClickListener(this);
        // Touches that reach the root layout while the emoji panel is open close the panel and
        // reset the icon. Returning true consumes that touch. Otherwise false lets normal handling
        // continue.
        clAllLayout.setOnTouchListener((v, event) -> {
            if (llImBoxView.getVisibility() == View.VISIBLE) {
                llImBoxView.setVisibility(View.GONE);
                mChatIcon.setImageResource(R.mipmap.lele_seat_group_icon_chat);
                return true;
            }
            return false;
        });
    }

    /**
     * Every observer is bound to the view lifecycle owner. They are dropped when the view is
     * destroyed and registered again on the next onViewCreated.
     */
    private void initLiveData() {
        viewModel.getSeatsInnerLiveDatas().getSafeCourseWarePosLiveData().observe(getLifecycleOwner(), pair -> {
            if (pair != null) {
                // The pair's first element is the safety area and the second is the courseware
                // area.
                handleSafeCourseWare(pair.first, pair.second);
            }
        });
        viewModel.getSeatsInnerLiveDatas().getSeatViewModelInitLiveData().observe(getLifecycleOwner(), isInit -> {
            LogUtil.d(TAG, "[initLiveData] isInit == " + isInit);
            // Boolean.TRUE.equals treats a null value as false, so only an explicit true binds the
            // teacher and own seats.
            if (Boolean.TRUE.equals(isInit)) {
                bindItem();
            }
        });

        // 这里拿的是ItemVM view
        viewModel.getSeatsInnerLiveDatas().getItemViewGetLiveData().observe(getLifecycleOwner(), itemViewDataBus -> {
            if (itemViewDataBus != null) {
                getSeatItemView(itemViewDataBus);
            }
        });
        viewModel.getSeatsInnerLiveDatas().getItemViewGiveLiveData().observe(getLifecycleOwner(), itemViewDataBus -> {
            if (itemViewDataBus != null) {
                giveSeatItem(itemViewDataBus);
            }
        });

        // Only the student type gets a new SeatItemView, written into the bus object's view field.
        // Teacher and own types leave that field untouched.
        viewModel.getSeatsInnerLiveDatas().getItemViewCreateLiveData().observe(getLifecycleOwner(), itemViewDataBus -> {
            if (itemViewDataBus == null) {
                return;
            }
            if (itemViewDataBus.type == IDENTITY_STU) {
                SeatLog.info(TAG, itemViewDataBus.stuId, "createSeatItemView seat 学生");
                itemViewDataBus.view = new SeatItemView(getContext());
            }
        });

        viewModel.liveDatas().getItemViewLocationLiveData().observe(getLifecycleOwner(), itemViewDataBus -> {
            if (itemViewDataBus != null) {
                getSeatItemLocation(itemViewDataBus);
            }
        });

        viewModel.liveDatas().getPrivateChatLiveData().observe(getLifecycleOwner(), this::changePrivateChatView);

        // The emitted value is ignored. The student map's values are copied into a new list in the
        // map's iteration order, and the group header is filled only after that list is set.
        viewModel.getSeatsInnerLiveDatas().getInitStuListLiveData().observe(getLifecycleOwner(), isInit -> {
            Map<String, SeatItemVM> stuLiveDataList = viewModel.getVmHelper().getStuLiveDataList();
            studentGroupLayout.setSeatList(new ArrayList<>(stuLiveDataList.values()), getLifecycleOwner());
            setGroupInfo();
        });
        viewModel.getSeatsInnerLiveDatas().getAddStuItemLiveData().observe(getLifecycleOwner(), stuId -> {
            // An id with no matching view model is logged and skipped, so the panel is not
            // changed.
            SeatItemVM seatItem = viewModel.getVmHelper().getStuLiveDataList().get(stuId);
            if (seatItem == null) {
                SeatLog.info(TAG, "addStuItem error get seatItem == null");
                return;
            }
            SeatLog.info(TAG, stuId, "addStuItem ");
            studentGroupLayout.addStuItem(seatItem, getLifecycleOwner());
        });

        // Example: a "chat"-type close sets the forbidden flag. A later non-chat "open" is then
        // dropped, and the icon stays disabled until a "chat"-type "open" arrives. Any status
        // other than "open", including null, counts as disabled and also hides the emoji panel.
        viewModel.getSeatsInnerLiveDatas().getChatDisableEvent().observe(getLifecycleOwner(), bean -> {
            if (bean == null) {
                return;
            }
            if (IS_CHAT_FORBIDDEN_WORDS && !"chat".equals(bean.type)) {
                return;
            }
            if ("open".equals(bean.status)) {
                mChatIcon.setImageResource(R.mipmap.lele_seat_group_icon_chat);
                mChatIcon.setEnabled(true);
                if ("chat".equals(bean.type)) {
                    //解禁了,没违规词，允许发送艾米俐
                    IS_CHAT_FORBIDDEN_WORDS = false;
                }
            } else {
                mChatIcon.setImageResource(R.mipmap.lele_seat_group_icon_chat_forbid);
                mChatIcon.setEnabled(false);
                llImBoxView.setVisibility(View.GONE);
                if ("chat".equals(bean.type)) {
                    IS_CHAT_FORBIDDEN_WORDS = true;
                }
            }
        });
        // Restores a seat only when its view model reports a lost view and its layout still shows
        // the stage background. Students are not restored here.
        viewModel.getSeatsInnerLiveDatas().getSeatStageRecoverEvent().observe(getLifecycleOwner(), item -> {
            // 恢复自己的座位
            if (viewModel.getVmHelper().getMyItemVM().isLoseView()) {
                if (myItemLayout.isStageBgVisible()) {
                    myItemLayout.giveSeatItem(viewModel.getVmHelper().getMyItemVM());
                    viewModel.getVmHelper().getMyItemVM().updatePreView();
                }
            }

            // 恢复老师的座位
            if (viewModel.getVmHelper().getTeacherItemVM().isLoseView()) {
                if (teacherItemLayout.isTeacherStageBgVisible()) {
                    handleTeacherOffStage();
                }
            }
        });
    }

    /**
     * Sends both rectangles to their overlay views and derives one spacer width from their widths.
     * Applying that width as the teacher seat's left margin and the group panel's top margin gives
     * both the same gap.
     */
    private void handleSafeCourseWare(RectF safetyAreaRectF, RectF coursewareAreaRectF) {
        binding.contentLayerSafeArea.updateSafetyAreaRectF(safetyAreaRectF);
        binding.contentLayerCourseArea.updateCoursewareAreaRectF(coursewareAreaRectF);
        int spaceLineWidth = LayerSizeAdapterUtil.getInstance().getSpaceLineWidth(safetyAreaRectF.width(),
                coursewareAreaRectF.width());

        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) teacherItemLayout.getLayoutParams();
        params.leftMargin = spaceLineWidth;
        teacherItemLayout.setLayoutParams(params);

        ConstraintLayout.LayoutParams param2 = (ConstraintLayout.LayoutParams) seatGroupLayout.getLayoutParams();
        param2.topMargin = spaceLineWidth;
        seatGroupLayout.setLayoutParams(param2);

        LogUtil.d(TAG, "handleSafeCourseWare spaceLineWidth:" + spaceLineWidth);
    }

    /**
     * A null message or no active chat hides the banner and clears the teacher's private-chat
     * state. An active chat with an empty or null student list returns early and leaves the
     * current view as it is.
     */
    private void changePrivateChatView(ClassStateMessage.PrivateChat privateChat) {
        if (privateChat != null && privateChat.isHasPrivateChat()) {
            if (!privateChat.isHasPrivateChat() || privateChat.getStuList() == null || privateChat.getStuList().size() < 1) {
                return;
            }
            SeatLog.info(TAG, "显示 私聊view" + CommonUtils.nullableToString(privateChat));
            // The first list entry is read as a Number and converted through intValue. A parsed
            // 1024.0 therefore becomes "1024", and a non-Number entry throws ClassCastException.
            String stuId = ((Number) privateChat.getStuList().get(0)).intValue() + "";
            // When the chat involves this user, the banner shows instead of the teacher flag, and
            // its text depends on whether this is a study room that has not been taken over. For
            // another student the banner is hidden, and the teacher is flagged unless it is such a
            // study room.
            if (viewModel.isMy(stuId)) {
                rlPrivateChatView.setVisibility(View.VISIBLE);
                String tipsText;
                if (AppGlobal.getInstance().getCourseStatusType() == CourseStatusType.STUDY_ROOM && !AppGlobal.getInstance().isTakeOverStudyHall()) {
                    tipsText = getString(R.string.lele_seat_tutor_teacher_private_chat_tips);
                } else {
                    tipsText = getString(R.string.lele_seat_teacher_private_chat_tips);
                }
                tvPrivateChatText.setText(tipsText);
                teacherItemLayout.setPrivateChat(false);
            } else {
                rlPrivateChatView.setVisibility(View.GONE);
                boolean hideTeacher = AppGlobal.getInstance().getCourseStatusType() == CourseStatusType.STUDY_ROOM && !AppGlobal.getInstance().isTakeOverStudyHall();
                teacherItemLayout.setPrivateChat(!hideTeacher);
            }
        } else {
            SeatLog.info(TAG, "隐藏 私聊view" + CommonUtils.nullableToString(privateChat));
            teacherItemLayout.setPrivateChat(false);
            rlPrivateChatView.setVisibility(View.GONE);
        }
    }

    /**
     * Routes by identity type to the matching layout's stage-up handling. Each branch stops when
     * its view model reports a lost view. An unknown type does nothing.
     */
    private void getSeatItemView(ItemViewDataBus itemViewDataBus) {
        if (itemViewDataBus.type == IDENTITY_STU) {
            SeatItemVM item = viewModel.getVmHelper().getStuVM(itemViewDataBus.stuId);
            if (item == null || item.isLoseView()) {
                SeatLog.info(TAG, "getSeatItemView  adapter ItemView isLoseView return null View");
                return;
            }
            studentGroupLayout.setItemViewStageUp(itemViewDataBus, item, this);
        } else if (itemViewDataBus.type == IDENTITY_TEACHER) {
            if (viewModel.getVmHelper().getTeacherItemVM().isLoseView()) {
                SeatLog.info(TAG, "getSeatItem ViewTeacherItemVM isLoseView return null View");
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
     * Does nothing while the common attention mode is ATTENTION. For the teacher and own seats,
     * the bus object's stageInfo is copied into the seat info's stageModel when that info exists.
     * The student branch passes on whatever getStuVM returns, including null.
     */
    private void getSeatItemLocation(ItemViewDataBus itemViewDataBus) {
        if ((AttentionType.ATTENTION == viewModel.getSeatsInnerLiveDatas().getCommonAttentionModeLiveData().getValue())) {
            return;
        }
        if (itemViewDataBus.type == IDENTITY_STU) {
            SeatItemVM studentGroupItemVM = viewModel.getVmHelper().getStuVM(itemViewDataBus.stuId);
            studentGroupLayout.getSeatItemLocation(itemViewDataBus, studentGroupItemVM);
        } else if (itemViewDataBus.type == IDENTITY_TEACHER) {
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
     * A student the view model counts as an "other" student is removed from the view model and
     * logged through the remote log. Any other student is returned to its slot in the group list
     * when its view model exists.
     */
    private void giveSeatItem(ItemViewDataBus itemViewDataBus) {
        SeatLog.info(TAG, itemViewDataBus.stuId, "下台 设置 item");
        if (itemViewDataBus.type == IDENTITY_STU) {
            if (viewModel.isOtherStu(itemViewDataBus.stuId)) {
                viewModel.removeOtherStu(itemViewDataBus.stuId);
                SeatStageMessageModel.aLiYunLog("giveSeatItem", itemViewDataBus.stuId, "座位席其他学生下台，移除");
            } else {
                SeatLog.info(TAG, itemViewDataBus.stuId, "下台 设置 list item");
                SeatItemVM item = viewModel.getVmHelper().getStuVM(itemViewDataBus.stuId);
                if (item != null) {
                    studentGroupLayout.giveSeatItem(item);
                }
            }
        } else if (itemViewDataBus.type == IDENTITY_TEACHER) {
            handleTeacherOffStage();
        } else if (itemViewDataBus.type == IDENTITY_MY) {
            myItemLayout.giveSeatItem(viewModel.getVmHelper().getMyItemVM());
        }

    }

    /**
     * Shared by stage-down and stage recovery, so both also refresh the teacher video view in
     * study-hall lessons.
     */
    private void handleTeacherOffStage() {
        teacherItemLayout.giveSeatItem(viewModel.getVmHelper().getTeacherItemVM());
        if (AppGlobal.getInstance().getCourseStatusType().isStudyHallLesson()) {
            teacherItemLayout.updateVideoView();
        }
    }

    /**
     * Runs when the view model signals initialization. It binds the teacher and own seats, while
     * students arrive through the list observers.
     */
    private void bindItem() {
        teacherItemLayout.bindItem(viewModel.getVmHelper().getTeacherItemVM(), this);
        myItemLayout.bindItem(viewModel.getVmHelper().getMyItemVM(), this);
    }

    /**
     * Asks for at most one permission per call. The camera is checked only once the mic is
     * granted, so if both are missing only the mic is requested this time.
     */
    private void requestPermission() {
        PermissionRequestDialog.PermissionType permissionType = null;
        if (!viewModel.hasMicPermission()) {
            permissionType = PermissionRequestDialog.PermissionType.MIKE;
        } else if (!viewModel.hasCameraPermission()) {
            permissionType = PermissionRequestDialog.PermissionType.CAMERA;
        }

        if (permissionType != null) {
            XesPermissionUtils.requestPermission(getActivity(), permissionType);
        }
    }

    @Override
    protected void initViewModel() {
        // Scoped to the activity, so every fragment of the same activity shares this SeatViewModel
        // instance.
        viewModel = ViewModelProviders.of(getActivity()).get(SeatViewModel.class);
    }

    @Override
    protected LeleSeatContentLayoutBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        // Passing false leaves attaching the inflated view to the fragment framework.
        return LeleSeatContentLayoutBinding.inflate(inflater, container, false);
    }


    @Override
    public void onClick(View v) {
        // Clicks are always reported to MethodAgent first. When trackSwitch is set, the click
        // stops after that report and is not handled.
        MethodAgent.onViewClicked(v);
        MethodAgent.visualizedOnViewClicked(v);
        if (MethodAgent.trackSwitch) {
            return;
        }
        if (v.getId() == R.id.content_layer_seat_group_chat_icon) {
            // Toggles the emoji panel. Opening it selects the icon and sends a click event and a
            // panel-view tracking event. Closing it restores the normal icon.
            if (llImBoxView.getVisibility() != View.VISIBLE) {
                mChatIcon.setImageResource(R.mipmap.lele_seat_group_icon_chat_select);
                showImBoxPop();
                TrackManager.clickTrackNew(SeatTrackConstant.SEND_JOY_ICON_CLICK_INHM3Q15.name, null, null, false);
                TrackManager.viewTrackNew(SeatTrackConstant.ENJOY_PANEL_VIEW_FHA5C9SF.name, null, null, false);
            } else {
                llImBoxView.setVisibility(View.GONE);
                mChatIcon.setImageResource(R.mipmap.lele_seat_group_icon_chat);
            }
        }
    }

    // 展示表情弹窗
    private void showImBoxPop() {
        // The panel is made visible on every call, but the four-column vertical grid and the
        // adapter are set up only once. Any callback resets the icon, while only a non-null emoji
        // closes the panel and sends.
        llImBoxView.setVisibility(View.VISIBLE);
        if (mEmojiAdapter == null) {
            GridLayoutManager manager = new GridLayoutManager(getContext(), 4);
            manager.setOrientation(RecyclerView.VERTICAL);
            rvImBox.setLayoutManager(manager);
            mEmojiAdapter = new CustomEmojiAdapter(CustomEmojiData.QUICK_EMOTION_CUSTOM_EMOJI_LIST, getActivity());
            mEmojiAdapter.setmListener(customEmojiBean -> {
                mChatIcon.setImageResource(R.mipmap.lele_seat_group_icon_chat);
                if (customEmojiBean != null) {
                    llImBoxView.setVisibility(View.GONE);
                    sendImMessage(customEmojiBean);
                }
            });
            rvImBox.setAdapter(mEmojiAdapter);
        }
    }

    /**
     * Example: after a send at 10000 ms, a try at 13000 ms differs by 3000. That is not above
     * 5000, so the tip bubble animates, nothing is sent and the timestamp is kept. A try at 15001
     * ms passes and sends. Math.abs also lets the send through if the clock moves back by more
     * than 5000.
     */
    private void sendImMessage(CustomEmojiBean customEmojiBean) {
        long currTime = System.currentTimeMillis();
        if (Math.abs(currTime - mLastSendMessageTime) > SEND_MESSAGE_TIME_INTERVAL) {
            mLastSendMessageTime = currTime;
            LogUtil.d(TAG, "[showImBoxPop] customEmojiBean.getEmojiId == " + customEmojiBean.getEmojiId());
            mBoxMessageController.sendMessage(customEmojiBean);
            myItemLayout.getSendMessageTipsView().clearAnimation();
        } else {
            BubbleAnimationUtil.showAlphaAnimation(myItemLayout.getSendMessageTipsView());
        }
    }

    /**
     * Observers are tied to the fragment's view lifecycle, not the fragment's own lifecycle.
     */
    private LifecycleOwner getLifecycleOwner() {
        // getViewLifecycleOwner throws IllegalStateException when no view exists, so this may be
        // called only between onCreateView and onDestroyView.
        return getViewLifecycleOwner();
    }
}
