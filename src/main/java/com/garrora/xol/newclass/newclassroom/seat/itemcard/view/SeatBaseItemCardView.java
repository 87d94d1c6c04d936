/*
 * Renders one classroom seat card: a student's name, avatar, status tip, a one-time hint bubble
 * and a camera or shield button. Construction has the subclass build its views and icon ids, wires
 * the two click handlers, then observes two activity-scoped view models. The seat click stream
 * supplies itemVM and itemInfo and calls updateUI. Shield results from cardVM patch
 * itemInfo.cameraStatus and republish it through itemVM.cameraLiveData. The click handlers read
 * isInvisibleState, isStuShiedState and canClick, which only setButton computes, so each seat must
 * be rendered before its clicks act on it.
 */
package com.garrora.xol.newclass.newclassroom.seat.itemcard.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.track.TrackManager;
import com.garrora.xol.base.business.utility.CommonUtils;
import com.garrora.xol.base.business.utility.NetworkUtil;
import com.tormetra.lele.basic_business.newclassroom.common.ConstantStudentArea;
import com.garrora.xol.newclass.newclassroom.seat.R;
import com.garrora.xol.newclass.newclassroom.seat.item.viewmodel.SeatItemVM;
import com.garrora.xol.newclass.newclassroom.seat.itemcard.model.ShiedStuBean;
import com.garrora.xol.newclass.newclassroom.seat.itemcard.viewmodel.SeatItemCardViewModel;
import com.garrora.xol.newclass.newclassroom.seat.log.SeatLog;
import com.garrora.xol.newclass.newclassroom.seat.model.SeatItemClickBean;
import com.garrora.xol.newclass.newclassroom.seat.model.SeatToastModel;
import com.garrora.xol.newclass.newclassroom.seat.model.seatiteminfo.SeatItemInfo;
import com.garrora.xol.newclass.newclassroom.seat.viewmodel.SeatViewModel;
import com.garrora.xol.newclass.online.img.ImageManager;
import com.garrora.xol.newclass.online.model.logic.StudentAreaTrackLogic;
import com.cytato.commonutils.io.PreferenceUtils;
import com.elbevio.basedatasupport.asm.MethodAgent;

/**
 * Subclasses must implement initView to assign every view field and initIconRes to set the six
 * drawable ids, because later steps use them without checks.
 */
public abstract class SeatBaseItemCardView extends ConstraintLayout {
    private final String TAG = "SeatBaseItemCardView";

    protected TextView tvName;
    protected TextView tvTips;
    protected TextView tvFirstTips;
    protected TextView tvShied;
    protected ImageView ivStateBg;
    protected ImageView ivCameraIcon;
    protected ImageView ivTriangle;
    protected ImageView ivHead;
    protected Context mContext;
    public SeatItemCardViewModel cardVM;
    protected SeatViewModel seatVM;
    protected SeatItemVM itemVM;
    protected SeatItemInfo itemInfo;

    protected int openIcon;
    protected int closeIcon;
    protected int disableIcon;

    protected int btDisableBg;  //按钮颜色
    protected int btOpenBg;
    protected int btCloseBg;

    /**
     * Sent to StudentAreaTrackLogic on an ivStateBg click only when it is non-empty; nothing in
     * this class assigns it.
     */
    protected String currentShieldStatus = null;//记录当前关于学生的屏蔽类型  用于上报

    public SeatBaseItemCardView(Context context) {
        super(context);
        init();
    }

    public SeatBaseItemCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SeatBaseItemCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * initView must come before initClick because the listeners attach to ivStateBg and tvShied.
     * These abstract hooks run inside the superclass constructor, so subclass field initializers
     * have not run yet when they are called.
     */
    private void init() {
        mContext = getContext();
        initView();
        initIconRes();
        initClick();
        initVM();
    }

    private void initVM() {
        // The cast requires the view's context to be a FragmentActivity. Both view models are
        // activity-scoped, so every view in that activity shares the same instances.
        final FragmentActivity activity = (FragmentActivity) mContext;
        seatVM = ViewModelProviders.of(activity).get(SeatViewModel.class);
        seatVM.getSeatsInnerLiveDatas().getClickItemLiveData()
                .observe(activity, new Observer<SeatItemClickBean>() {
                    @Override
                    public void onChanged(SeatItemClickBean cardInfoBean) {
                        //数据校验，有一个为空直接返回
                        if (cardInfoBean == null || cardInfoBean.itemVM == null || cardInfoBean.itemVM.getSeatItemInfo() == null) {
                            return;
                        }

                        // These are the only assignments of itemVM and itemInfo, so rendering and
                        // both click handlers always act on the most recently clicked seat.
                        itemVM = cardInfoBean.itemVM;
                        itemInfo = cardInfoBean.itemVM.getSeatItemInfo();
                        updateUI();
                    }
                });

        cardVM = ViewModelProviders.of(activity).get(SeatItemCardViewModel.class);
        cardVM.shieldLiveData.observe(activity, new Observer<ShiedStuBean>() {
            @Override
            public void onChanged(ShiedStuBean state) {
                SeatLog.info(TAG, "initVM myItem  接口调用 状态 ：【 " + CommonUtils.nullableToString(state) + " 】");
                // Drops results about the current user, failed requests, results arriving before
                // any seat is shown, and results for a student other than the one on this card.
                if (state == null || isMy(state.shieldId) || !state.requestState ||    //状态为空 返回
                        itemInfo == null || itemInfo.cameraStatus == null ||//信息为空返回
                        !TextUtils.equals(state.shieldId, itemInfo.stuId)) {//非当前座位的结果 返回
                    return;
                }
                // A "shield" result adds the "stu" type; any other type removes it. The card is
                // not redrawn here but through whatever observes cameraLiveData.
                if (TextUtils.equals(state.shiedType, "shield")) {
                    itemInfo.cameraStatus.addShiedType("stu");
                } else {
                    itemInfo.cameraStatus.delShiedType("stu");
                }
                itemVM.cameraLiveData.setValue(itemInfo.cameraStatus);
            }
        });

    }


    /**
     * Assumes itemInfo is non-null, which the click observer guarantees before calling.
     */
    public void updateUI() {
        tvName.setText(itemInfo.stuName);
        ImageManager.getInstance(mContext).showImage(ivHead, itemInfo.avatar, R.drawable.online_image_head_icon_default_rect);

        setHintText();
        setButton();
        showPopText();
    }

    /**
     * 设置标题 灰色文本
     */
    private boolean isInvisibleState, isStuShiedState; //记录是否为全员看见 或者  是否为 已屏蔽
    private boolean canClick = true;        //是否可以点击
    /**
     * Order sets priority. For the current user, no network wins, then missing permission, camera
     * off, teacher single shield, teacher shield-all, then invisible. For others, offline wins and
     * shield-all is checked before single shield. So with both teacher flags set, the user sees
     * the single-shield tip and a classmate's card shows the shield-all tip. shiedStatus is
     * matched by substring with contains.
     */
    private void setHintText() {

        String shiedStatus = itemInfo.cameraStatus.shiedStatus;

        String tips;
        if (isMy(itemInfo.stuId)) {//本人

            boolean cameraOpen = itemInfo.deviceState != null ? itemInfo.deviceState.cameraOpen : false;

            if (!NetworkUtil.isNetAvailable(getContext())) {
                tips = mContext.getString(R.string.online_business_student_area_card_tips_offline_self);
            } else if (!itemInfo.cameraStatus.hasCameraPermissison()) {
                tips = mContext.getString(R.string.online_business_student_area_card_tips_no_permission);
            } else if (!cameraOpen) {
                tips = mContext.getString(R.string.online_business_student_area_card_tips_camera_close);
            } else if (itemInfo.cameraStatus.isTeacherShied()) {
                tips = mContext.getString(R.string.online_business_student_area_card_tips_shield_teacher);
            } else if (itemInfo.cameraStatus.isTeacherShiedAll()) {
                tips = mContext.getString(R.string.online_business_student_area_card_tips_shield_all);
            } else if (shiedStatus.contains("invisible")) {
                tips = mContext.getString(R.string.online_business_student_area_card_tips_invisible);
            } else {
                tips = mContext.getString(R.string.online_business_student_area_card_tips_open);
            }

        } else {

            if (itemInfo.online.isUserOffLine()) {
                tips = mContext.getString(R.string.online_business_student_area_card_tips_offline_team);
            } else if (itemInfo.cameraStatus.isTeacherShiedAll()) {
                tips = mContext.getString(R.string.online_business_student_area_card_tips_shield_all);
            } else if (itemInfo.cameraStatus.isTeacherShied()) {
                tips = mContext.getString(R.string.online_business_student_area_card_tips_self_team);
            } else if (shiedStatus.contains("stu")) {
                tips = mContext.getString(R.string.online_business_student_area_card_tips_shield_student);
            } else if (shiedStatus.contains("invisible")) {
                tips = mContext.getString(R.string.online_business_student_area_card_tips_shield_invisible_team);
            } else if (shiedStatus.contains("oneself")) {
                tips = mContext.getString(R.string.online_business_student_area_card_tips_shield_oneself_team);
            } else {
                tips = "";
            }

        }

        tvTips.setText(tips);
    }

    /**
     * 设置跟进学生的提示文字
     */
    private void showPopText() {

        // Both flags default to true, so each hint shows on first use and is then stored as false,
        // which keeps it from appearing again.
        boolean showMyTips = PreferenceUtils.getInstance(getContext())//首次提示
                .getBooleanValue(ConstantStudentArea.PREKEY_FIRST_MY_TIPS, true);
        boolean showGroupTips = PreferenceUtils.getInstance(getContext())//首次提示
                .getBooleanValue(ConstantStudentArea.PREKEY_FIRST_GROUP_TIPS, true);

        // Hidden first on every render because the same card is reused for different seats.
        tvFirstTips.setVisibility(View.INVISIBLE);
        ivTriangle.setVisibility(View.INVISIBLE);
        if (isMy(itemInfo.stuId)) {//本人

            // The user's own hint also needs camera permission. Without it the flag stays true, so
            // the hint can still appear on a later render.
            if (showMyTips && itemInfo.cameraStatus.hasCameraPermissison()) {//只显示一次
                tvFirstTips.setVisibility(View.VISIBLE);
                ivTriangle.setVisibility(View.VISIBLE);
                tvFirstTips.setText(R.string.online_business_student_area_hide_tips);
                PreferenceUtils.getInstance(getContext()).setBooleanValue(ConstantStudentArea.PREKEY_FIRST_MY_TIPS, false);
            }

        } else {

            if (showGroupTips) {//只显示一次
                tvFirstTips.setVisibility(View.VISIBLE);
                ivTriangle.setVisibility(View.VISIBLE);
                tvFirstTips.setText(R.string.online_business_student_area_shield_tips);
                PreferenceUtils.getInstance(getContext()).setBooleanValue(ConstantStudentArea.PREKEY_FIRST_GROUP_TIPS, false);
            }
        }
    }


    /**
     * 屏蔽按钮文字提示
     * 设置按钮的图标和背景
     */
    private void setButton() {
        // Resets visibility and canClick each render so nothing carries over from the previously
        // shown seat.
        ivStateBg.setVisibility(View.VISIBLE);
        ivCameraIcon.setVisibility(View.INVISIBLE);
        tvShied.setVisibility(View.INVISIBLE);
        canClick = true;

        if (isMy(itemInfo.stuId)) {

            ivCameraIcon.setVisibility(View.VISIBLE);
            // Any teacher shield locks the user's own button and shows the disabled icon.
            if (itemInfo.cameraStatus.isTeacherShied() || itemInfo.cameraStatus.isTeacherShiedAll()) {
                ivStateBg.setImageResource(btCloseBg);
                ivCameraIcon.setImageResource(disableIcon);
                canClick = false;
            } else {
                isInvisibleState = itemInfo.cameraStatus.isInvisible();
                // In invisible mode the button shows the open background with the closed icon,
                // offering to become visible again.
                ivStateBg.setImageResource(isInvisibleState ? btOpenBg : btCloseBg);
                ivCameraIcon.setImageResource(isInvisibleState ? closeIcon : openIcon);
                // Parsed as (permission && deviceState != null) ? cameraOpen : false. For example,
                // with permission granted and the camera off, canClick is false. With no
                // permission, it is false whatever the device state.
                canClick = itemInfo.cameraStatus.hasCameraPermissison() && itemInfo.deviceState != null ? itemInfo.deviceState.cameraOpen : false;
            }

        } else {

            ivStateBg.setImageResource(btOpenBg);
            tvShied.setVisibility(View.VISIBLE);
            // The label offers the opposite action: "开启" when this student is already shielded by
            // the user, "屏蔽" otherwise.
            isStuShiedState = itemInfo.cameraStatus.isMyShiedStudent();
            tvShied.setText(isStuShiedState ? "开启" : "屏蔽");
            tvShied.setTextColor(Color.parseColor("#4D4F69"));

            //同学离线 和老师全员屏蔽
            if (itemInfo.online.isUserOffLine() || itemInfo.cameraStatus.isTeacherShiedAll()) {
                ivStateBg.setImageResource(btDisableBg);
                tvShied.setTextColor(Color.parseColor("#8A8DA5"));
            }

        }

    }

    /**
     * Called before the canClick check, so a blocked click still explains the reason. A null
     * deviceState counts as camera off. Missing permission exits with no toast. The success text
     * describes the state after toggling: when isInvisibleState is true the click leaves invisible
     * mode, so teacher and classmates can see the user again.
     */
    private void checkShowToast() {
        String toast = "";
        if (itemInfo.deviceState != null ? !itemInfo.deviceState.cameraOpen : true) {//摄像头被关闭
            toast = "你已关闭了摄像头，不可设置同学可见";
        } else if (itemInfo.cameraStatus.isTeacherShiedAll()) {//全员屏蔽
            toast = "老师已关闭了同学互看";
        } else if (itemInfo.cameraStatus.isTeacherShied()) {//单人屏蔽
            toast = "老师已屏蔽了你的视频";
        } else if (!itemInfo.cameraStatus.hasCameraPermissison()) {
            return;
        } else if (canClick) {
            toast = isInvisibleState ? "现在老师和同学都能看得见你啦～"
                    : "现在只有老师看得见你啦～";
        }

        if (!TextUtils.isEmpty(toast)) {
            showToast(toast);
        }
    }

    /**
     * Every message is sent as TOAST_ERROR through the shared seatVM, which displays it.
     */
    private void showToast(String msgStr) {
        if (!TextUtils.isEmpty(msgStr)) {
            SeatToastModel model = new SeatToastModel();
            model.setToastType(SeatToastModel.TOAST_ERROR);
            model.msg = msgStr;
            seatVM.showToast(model);
        }
    }

    private void initClick() {
        ivStateBg.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            checkShowToast();
            if (!canClick) return;
            if (!TextUtils.isEmpty(currentShieldStatus)) StudentAreaTrackLogic.statuSubumit(currentShieldStatus, null);

            // The action is the opposite of the current state. If isInvisibleState is true, the
            // type is "exitInvisible" and the event is "146-21"; otherwise it is "enterInvisible"
            // and "146-20".
            String type = isInvisibleState ? "exitInvisible" : "enterInvisible";
            TrackManager.track(isInvisibleState ? "146-21" : "146-20", null);
            // Integer.parseInt throws NumberFormatException if stuId is null or not numeric.
            cardVM.shieldGroupMember(Integer.parseInt(itemInfo.stuId), type);

        });
        tvShied.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            if (itemInfo.online.isUserOffLine()) {
                return;
            }
            if (itemInfo.cameraStatus.isTeacherShiedAll()) return; //不可见，老师设置全员屏蔽了

            // Toggles based on the state setButton recorded. Only the shield direction is tracked,
            // as "146-22".
            String type = isStuShiedState ? "cancel" : "shield";
            if (!isStuShiedState) TrackManager.track("146-22", null);
            cardVM.shieldGroupMember(Integer.parseInt(itemInfo.stuId), type);
        });
    }

    /**
     * Compares against the logged-in user's stuId turned into a String by concatenation, so
     * numeric and string ids compare as text.
     */
    private boolean isMy(String stuId) {
        return TextUtils.equals(stuId, (AppGlobal.getInstance().getUserInfo().stuId + ""));
    }

    protected abstract void initIconRes();

    protected abstract void initView();
}
