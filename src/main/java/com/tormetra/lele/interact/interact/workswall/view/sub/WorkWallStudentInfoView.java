/*
 * Android compound view that renders one student's card on a works wall: avatar with title, name,
 * and a like counter. Every constructor inflates the layout and caches its child views, and
 * setPageID then sizes those views for the page; the pageId it stores is read again later by
 * showData and the like click. Either showData fills the card or emptyData shows a placeholder. In
 * non-sync mode, tapping like updates the student model and counter locally, calls onRefreshLike,
 * then onLikeClick to upload it. In sync-screen mode the card shows a separate read-only count.
 */
package com.tormetra.lele.interact.interact.workswall.view.sub;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tormetra.lele.basic_business.online.ui.widget.IncentiveHeadTitleView;
import com.tormetra.lele.interact.R;
import com.tormetra.lele.interact.interact.workswall.WorksWallLog;
import com.tormetra.lele.interact.interact.workswall.helper.WorksWallConstant;
import com.tormetra.lele.interact.interact.workswall.model.WorksWallGroupData;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.UserInfo;
import com.tormetra.lele.lib_base.business.utility.split.LayerSizeAdapterUtil;
import com.elbevio.basedatasupport.asm.MethodAgent;

/**
 * One card per student; the same instance can be refilled by later showData or emptyData calls, so
 * each fill resets the click listener and visibilities it depends on.
 */
public class WorkWallStudentInfoView extends ConstraintLayout {

    private static final String TAG = "WorkWallStudentInfoView";

    /**
     * mItemLike is the tappable like button and mItemSyncLike the read-only count used during
     * screen sync; the fill methods show at most one of them.
     */
    private ConstraintLayout    mItemName, mItemLike, mItemLikeContainer, mItemSyncLike;

    private IncentiveHeadTitleView mImageTitle;

    private ImageView           mImageLike, mImagePlaceHolder, mNameLabel;

    private TextView            mTextName, mTextLike, mTextSyncLike, mTextSyncLikeDes;

    private OnInfoClickListener onInfoClickListener;

    /**
     * Set on each showData and read by the like click handler when the tap happens, so a click
     * reports the group of the latest fill.
     */
    private int                 groupID;

    /**
     * Compared only against "2" in setPageID and "1" in showData; any other value, null included,
     * takes neither special path.
     */
    private String pageId;

    public WorkWallStudentInfoView(Context context) {
        super(context);
        init();
    }

    public WorkWallStudentInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WorkWallStudentInfoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Runs from every constructor, so all view fields are non-null before any public method uses
     * them, provided the layout holds each id.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.lele_interact_works_wall_stu_info, this, true);
        mImagePlaceHolder =  findViewById(R.id.works_wall_title_image_placeholder);
        mImageTitle =  findViewById(R.id.works_wall_title_image);
        mItemName =  findViewById(R.id.works_wall_name_root);
        mTextName =  findViewById(R.id.works_wall_name);
        mNameLabel =  findViewById(R.id.works_wall_item_my_label);
        mItemLikeContainer =  findViewById(R.id.works_wall_like_root);
        mItemLike =  findViewById(R.id.works_wall_like_image_root);
        mImageLike =  findViewById(R.id.works_wall_like_image);
        mTextLike =  findViewById(R.id.works_wall_like_text);
        mItemSyncLike =  findViewById(R.id.works_wall_like_sync_root);
        mTextSyncLike =  findViewById(R.id.works_wall_like_sync_text);
        mTextSyncLikeDes =  findViewById(R.id.works_wall_like_sync_text_des);
        setFitsSystemWindows(false);
    }

    public void setOnInfoClickListener(OnInfoClickListener onInfoClickListener) {
        this.onInfoClickListener = onInfoClickListener;
    }

    /**
     * Must run after inflation and before display for the sizes to apply; it changes the existing
     * LayoutParams objects in place and reapplies them at the end.
     */
    public void setPageID(String pageId) {
        this.pageId = pageId;
        //适配数据
        final LayoutParams providerLayoutParams =
                (LayoutParams) mItemLikeContainer.getLayoutParams();
        final LayoutParams itemLikeParams = (LayoutParams) mItemLike.getLayoutParams();
        final LayoutParams itemNameParams = (LayoutParams) mItemName.getLayoutParams();
        // Text sizes come scaled from LayerSizeAdapterUtil, so the same nominal 14 gives different
        // pixels on different screens.
        float size10 = LayerSizeAdapterUtil.getInstance().getRatioTextPx(10);
        float size12 = LayerSizeAdapterUtil.getInstance().getRatioTextPx(12);
        float size14 = LayerSizeAdapterUtil.getInstance().getRatioTextPx(14);
        float size16 = LayerSizeAdapterUtil.getInstance().getRatioTextPx(16);
        float size18 = LayerSizeAdapterUtil.getInstance().getRatioTextPx(18);
        float size20 = LayerSizeAdapterUtil.getInstance().getRatioTextPx(20);
        // Page "2" uses the larger settings: for example, on a phone the like button is 37.9% of
        // its parent's height with width to height 48:22, and the name area is fixed at 24% of the
        // width.
        if (TextUtils.equals(pageId, "2")) {
            if (AppGlobal.getInstance().isPhoneDevice()) {
                itemLikeParams.matchConstraintPercentHeight = 0.379f;
                itemLikeParams.dimensionRatio = "48:22";
                mTextLike.setTextSize(size14);
                mTextName.setTextSize(size14);
                mTextSyncLike.setTextSize(size16);
                mTextSyncLikeDes.setTextSize(size12);
            } else {
                itemLikeParams.matchConstraintPercentHeight = 0.355f;
                itemLikeParams.dimensionRatio = "68:32";
                mTextLike.setTextSize(size20);
                mTextName.setTextSize(size18);
                mTextSyncLike.setTextSize(size20);
                mTextSyncLikeDes.setTextSize(size16);
            }
            itemNameParams.matchConstraintPercentWidth = 0.24f;
            itemNameParams.leftMargin = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(8);
        } else {
            // Other pages also scale the "my" label height and chain the name and like container
            // side by side.
            final LayoutParams nameLabelLayoutParams = (LayoutParams) mNameLabel.getLayoutParams();
            if (AppGlobal.getInstance().isPhoneDevice()) {
                nameLabelLayoutParams.matchConstraintPercentHeight = 0.4f;
                itemLikeParams.matchConstraintPercentHeight = 0.53333336f;
                itemLikeParams.dimensionRatio = "34:16";
                mTextLike.setTextSize(size10);
                mTextName.setTextSize(size12);
                mTextSyncLike.setTextSize(size12);
                mTextSyncLikeDes.setTextSize(size10);
            } else {
                nameLabelLayoutParams.matchConstraintPercentHeight = 0.34f;
                itemLikeParams.matchConstraintPercentHeight = 0.4680851f;
                itemLikeParams.dimensionRatio = "48:22";
                mTextLike.setTextSize(size14);
                mTextName.setTextSize(size14);
                mTextSyncLike.setTextSize(size16);
                mTextSyncLikeDes.setTextSize(size10);
            }
            // These two constraints link the name and the like container to each other; with
            // horizontalWeight 1 the name takes the width the like container leaves.
            providerLayoutParams.startToEnd = mItemName.getId();
            itemNameParams.horizontalWeight = 1;
            itemNameParams.endToStart = mItemLikeContainer.getId();
            itemNameParams.leftMargin = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(4);
            itemNameParams.rightMargin = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(4);
        }


        // Setting the params back requests a new layout so the edited constraints take effect.
        mItemLikeContainer.setLayoutParams(providerLayoutParams);
        mItemName.setLayoutParams(itemNameParams);
        mItemLike.setLayoutParams(itemLikeParams);
    }

    /**
     * Uses INVISIBLE for title and name so their space is kept and the card does not change shape
     * while empty.
     */
    public void emptyData(int syncScreenStatus) {
        WorksWallLog.serverLog(TAG,
                "emptyData:syncScreenStatus:" + syncScreenStatus);
        mImagePlaceHolder.setVisibility(VISIBLE);
        mImageTitle.setVisibility(INVISIBLE);
        mItemName.setVisibility(INVISIBLE);
        // Without sync, a dimmed like button stays visible but its click listener is removed, so a
        // tap does nothing.
        if (syncScreenStatus == WorksWallConstant.NO_SYNC_SCREEN) {
            mItemLike.setAlpha(0.4f);
            mItemLike.setOnClickListener(null);
            mItemLike.setVisibility(VISIBLE);
        } else {
            //同步屏幕分享
            mItemSyncLike.setVisibility(GONE);
            mItemLike.setVisibility(GONE);
        }
    }

    /**
     * student must be non-null; it is read directly and kept by the like click handler, which
     * changes it.
     */
    public void showData(int groupID, final WorksWallGroupData.WorksWallStudent student,
                         int syncScreenStatus) {
        showView();
        this.groupID = groupID;
        String totalWinPinYin = student.getTotalWinPinYin();
        // A student with a null or empty title pinyin gets the default title key.
        if (TextUtils.isEmpty(totalWinPinYin)) {
            //无称号时使用默认称号
            totalWinPinYin = "xinshou";
        }
        mImageTitle.setTitle(totalWinPinYin).setHeadUrl(student.getAvatar()).showSmall();
        mTextName.setText(student.getStuName());
        if (syncScreenStatus == WorksWallConstant.NO_SYNC_SCREEN) {
            setLikeStatus(student);
        } else {
            //同步屏幕分享
            setSyncLikeStatus(student);
        }
        // The own-name highlight is applied only on page "1"; on other pages the name colour and
        // label stay as the layout or earlier calls left them.
        if (TextUtils.equals("1", pageId)) {
            updateMyStatus(student);
        }
    }


    private void showView() {
        mImageTitle.setVisibility(VISIBLE);
        mImagePlaceHolder.setVisibility(GONE);
        mItemName.setVisibility(VISIBLE);
    }

    /**
     * 更新自己的状态
     *
     * @param student
     */
    private void updateMyStatus(final WorksWallGroupData.WorksWallStudent student) {
        final UserInfo userInfo = AppGlobal.getInstance().getUserInfo();
        if (userInfo != null && student.getStuId() == userInfo.stuId) {
            //是自己
            mTextName.setTextColor(Color.parseColor("#0AFF95"));
            mNameLabel.setVisibility(VISIBLE);
        } else {
            //不是自己
            mTextName.setTextColor(Color.WHITE);
            mNameLabel.setVisibility(GONE);
        }
    }

    /**
     * Shows the count as text only, with no listener, and hides the tappable button.
     */
    private void setSyncLikeStatus(final WorksWallGroupData.WorksWallStudent student) {
        mTextSyncLike.setText(String.valueOf(student.getLikeNum()));
        mItemLike.setVisibility(GONE);
        mItemSyncLike.setVisibility(VISIBLE);
    }

    /**
     * A student counts as having answered only when isAnswer holds; unanswered students get a 40%
     * alpha button.
     */
    private void setLikeStatus(final WorksWallGroupData.WorksWallStudent student) {
        WorksWallLog.serverLog(TAG, "setLikeStatus");
        boolean isAnswer = isAnswer(student);
        mItemLike.setAlpha(isAnswer ? 1 : 0.4f);
        updateLikeStatus(student);
        mItemLike.setVisibility(VISIBLE);
        mItemSyncLike.setVisibility(GONE);
        // Cleared before any new listener is set so a listener left from an earlier student on
        // this card cannot fire.
        mItemLike.setOnClickListener(null);
        // The listener is set only for an answered student not yet liked; once liked,
        // updateLikeStatus disables mItemLike, so further taps do not reach it.
        if (!student.isLike() && isAnswer) {
            //是做答的学生，执行点赞过程
            mItemLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MethodAgent.onViewClicked(v);
                    MethodAgent.visualizedOnViewClicked(v);
                    // When MethodAgent.trackSwitch is true, the click ends after the two tracking
                    // calls and no like is made.
                    if (MethodAgent.trackSwitch) {
                        return;
                    }
                    // With no listener set, the tap changes nothing, not even the local count.
                    if (onInfoClickListener != null) {
                        //更新学生的点赞数
                        addLikeNum(student, true);
                        onInfoClickListener.onRefreshLike(groupID, student.getStuId());
                        //上传点赞信息
                        onInfoClickListener.onLikeClick(groupID, student.getStuId(), pageId, new OnInfoClickStatusListener() {
                            @Override
                            public void onLikeSuccess() {
                                //点赞成功
                            }

                            @Override
                            public void onLikeFail() {
                                WorksWallLog.serverLog("likeStudent","groupID:"+groupID+" studentId:"+student.getStuId()+"点赞失败");

                            }
                        });
                    }
                }
            });
        }

    }

    /**
     * Changes the shared student object, so other readers of it see the new like state; isAdd
     * false would lower the count by one and re-enable the views.
     */
    private void addLikeNum(WorksWallGroupData.WorksWallStudent student, boolean isAdd) {
        WorksWallLog.serverLog(TAG, "addLikeNum:isAdd:" + isAdd);
        int value = isAdd ? 1 : -1;
        student.setLike(isAdd);
        student.setLikeNum(student.getLikeNum() + value);
        updateLikeStatus(student);
    }

    /**
     * All three views are disabled once the student is liked and enabled otherwise.
     */
    private void updateLikeStatus(WorksWallGroupData.WorksWallStudent student) {
        mTextLike.setText(String.valueOf(student.getLikeNum()));
        mImageLike.setEnabled(!student.isLike());
        mTextLike.setEnabled(!student.isLike());
        mItemLike.setEnabled(!student.isLike());
    }

    /**
     * The first answer entry decides: a null or empty list, or a list such as [""], means not
     * answered.
     */
    private boolean isAnswer(WorksWallGroupData.WorksWallStudent student) {
        return student.getAnswer() != null && !student.getAnswer().isEmpty() && !TextUtils.isEmpty(student.getAnswer().get(0));
    }

    /**
     * onRefreshLike is called first and defaults to doing nothing; onLikeClick receives the status
     * callback for the upload.
     */
    public interface OnInfoClickListener {
        void onLikeClick(int groupId, int studentId, String pageId, OnInfoClickStatusListener listener);

        default void onRefreshLike(int groupID, int studentId){

        }
    }

    /**
     * Passed to onLikeClick; in this view onLikeSuccess does nothing and onLikeFail only logs the
     * group and student id.
     */
    public interface OnInfoClickStatusListener {
        void onLikeSuccess();

        void onLikeFail();
    }

}
