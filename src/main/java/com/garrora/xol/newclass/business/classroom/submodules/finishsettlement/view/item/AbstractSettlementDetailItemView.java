/*
 * Renders one row of the class-end settlement list: an icon chosen by item type, a text whose
 * <n>…<n> segment is highlighted, and a claim button that shows a coin count or a label.
 * Subclasses supply the layout resource and the text sizing rule, and init inflates that layout
 * and wires the button once. setData fills the text, icon and button, while updateState refreshes
 * only the stored item and the button. A click on the button is tracked and then passed, with the
 * view and its item, to OnGetGoldListener. For items marked async the button is left unchanged,
 * for successState or resetState to update later.
 */
package com.garrora.xol.newclass.business.classroom.submodules.finishsettlement.view.item;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.aliyun.model.AliyunLogModel;
import com.garrora.xol.base.business.track.TrackManager;
import com.garrora.xol.base.business.utility.DensityUtil;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.R;
import com.garrora.xol.newclass.business.classroom.model.FinishSettlementBean;
import com.garrora.xol.newclass.business.classroom.submodules.finishsettlement.viewholder.FinishSettlementConstant;
import com.garrora.xol.newclass.interact.newquestion.util.ClickUtils;
import com.garrora.xol.newclass.online.utility.TiredOutResUtils;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 结算详情项目View
 * 包含多个对应的详情项，图片资源与文本内容根据传入得Type区分
 */

public abstract class AbstractSettlementDetailItemView extends ConstraintLayout {

    /**
     * Also used as the main module name in aliYunLog entries.
     */
    private static final String TAG = "AbstractSettlementDetailItemView";

    private ImageView mImageIcon;
    private ConstraintLayout mGetButton;

    protected TextView mTextContext;
    protected TextView mTextReceived;

    protected Group mButtonGroup;
    protected TextView mButtonText;
    protected TextView mTextNum;
    protected TextView mTextPlus;

    /**
     * Set true by adjustContentStyle once a highlight has been applied, then passed to
     * adjustContentTextSize; nothing in this class sets it back to false, so after one highlighted
     * text it stays true for later setData calls.
     */
    private boolean isAdjustItem;
    /**
     * Item last passed to setData or updateState; until then it is null, and a click is only
     * logged and ignored.
     */
    private FinishSettlementBean.DataListItem dataListItem;
    private OnGetGoldListener onGetGoldListener;
    /**
     * True for feedback items and for notes whose status is unmet; in that case a click does not
     * switch the button to the received look itself.
     */
    private boolean isAsyncReceive;

    public AbstractSettlementDetailItemView(@NonNull Context context) {
        super(context);
        init();
    }

    public AbstractSettlementDetailItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AbstractSettlementDetailItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setLayoutSize(int w, int h) {
        // LayoutParams here resolves to ConstraintLayout.LayoutParams, and the 10dp bottom margin
        // is converted to pixels for the current screen density.
        LayoutParams layoutParams = new LayoutParams(w, h);
        layoutParams.bottomMargin = DensityUtil.dip2px(getContext(), 10);
        setLayoutParams(layoutParams);
    }

    private void init()
    {
        // Runs from the superclass constructors, so getLayoutResourceID is called before any
        // subclass field is initialised and must return a value that needs no instance state; the
        // layout must also contain every id looked up below, or a later call dereferences null.
        LayoutInflater.from(getContext()).inflate(getLayoutResourceID(), this, true);
        mGetButton = (ConstraintLayout) findViewById(R.id.item_button);
        mImageIcon = (ImageView) findViewById(R.id.item_icon_image);
        mTextNum = (TextView) findViewById(R.id.item_button_num);
        mTextPlus = (TextView) findViewById(R.id.item_button_x);
        mButtonGroup = (Group) findViewById(R.id.item_button_group);
        mButtonText = (TextView) findViewById(R.id.item_button_text);
        mTextContext = (TextView) findViewById(R.id.item_text);
        mTextReceived = (TextView) findViewById(R.id.item_received);

        mGetButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                // A click is ignored while MethodAgent.trackSwitch is set, and
                // ClickUtils.isFastClick drops rapid repeats.
                if (MethodAgent.trackSwitch) return;

                if (ClickUtils.isFastClick()) return;

                // Tracked before the null check, so a click on a row with no item is still
                // reported.
                trackClickReceiveReward();

                if (dataListItem == null) {
                    aliYunLog("GetButton", "dataListItem == null");
                    return;
                }

                // Synchronous items switch straight to the received look, the same as
                // successState; async items keep the button enabled until successState or
                // resetState is called.
                if(!isAsyncReceive) {
                    mGetButton.setEnabled(false);
                    mGetButton.setVisibility(INVISIBLE);
                    mTextReceived.setVisibility(VISIBLE);
                }

                // The listener is called for both kinds of item; with no listener set, a
                // synchronous item still ends up shown as received.
                if (onGetGoldListener != null) {
                    onGetGoldListener.onGetGold(AbstractSettlementDetailItemView.this, dataListItem);
                }
            }
        });
    }

    /**
     * 设置领取成功的状态
     */
    public void successState() {
        mGetButton.setEnabled(false);
        mGetButton.setVisibility(INVISIBLE);
        mTextReceived.setVisibility(VISIBLE);
    }

    /**
     * 更新状态数据
     *
     * @param data 新状态数据
     */
    public void updateState(FinishSettlementBean.DataListItem data) {
        //更新数据信息
        dataListItem = data;
        //更新按钮状态
        setGetButtonStatus(data.getType(), data.getIsReceive(), data.getPointNum());
    }

    /**
     * 恢复未领取状态的接口
     */
    public void resetState() {
        // Undoes successState; isAsyncReceive, the button label and the coin count keep the values
        // they already had.
        mGetButton.setEnabled(true);
        mGetButton.setVisibility(VISIBLE);
        mTextReceived.setVisibility(INVISIBLE);
    }

    /**
     * 初始化设置数据接口
     *
     * @param titlePinyin   标题拼音
     * @param data          子项数据结构JavaBean
     */
    public void setData(String titlePinyin, FinishSettlementBean.DataListItem data) {
        //更新数据信息
        dataListItem = data;
        // 设置显示文本根据<n>...<n>包裹情况适当调整字体样式
        mTextContext.setText(adjustContentStyle(data.getContext()));
        //调整文本字号
        adjustContentTextSize(isAdjustItem);
        //设置Icon图标
        setIconImage(titlePinyin, data.getType());
        //更新按钮状态
        setGetButtonStatus(data.getType(), data.getIsReceive(), data.getPointNum());
    }

    /**
     * Called by setData right after adjustContentStyle, so the flag already reflects whether any
     * text shown so far carried a highlight.
     */
    protected abstract void adjustContentTextSize(boolean isAdjustItem);

    /**
     * The layout inflated by init; it must define item_button, item_icon_image, item_button_num,
     * item_button_x, item_button_group, item_button_text, item_text and item_received.
     */
    protected abstract int getLayoutResourceID();
    /**
     * 按钮设置为已经领取或未领取，并且设置显示新的金币数值
     *
     * @param type          子项类型（对应不同图标）
     * @param receiveStatus 是否领取
     * @param pointNum      领取金币数值
     */
    private void setGetButtonStatus(int type, String receiveStatus, int pointNum) {
        //如果子项已经进行领取，隐藏按钮，显示已领奖字样
        if (TextUtils.equals(FinishSettlementConstant.RECEIVE_STATUS_DONE, receiveStatus)) {
            // Already received: the early return skips the isAsyncReceive and label updates below,
            // so both keep their earlier values, and the coin count is not refreshed.
            mGetButton.setVisibility(INVISIBLE);
            mTextReceived.setVisibility(VISIBLE);
            return;
        }

        // Base state for any unreceived item: button enabled and visible, coin group (count and
        // plus sign) shown, label and received text removed.
        mGetButton.setEnabled(true);
        mGetButton.setVisibility(VISIBLE);
        mButtonText.setVisibility(GONE);
        mTextReceived.setVisibility(GONE);
        mButtonGroup.setVisibility(VISIBLE);


        if (type == FinishSettlementConstant.ITEM_TYPE_FEEDBACK) {
            isAsyncReceive = true;
        } else {
            isAsyncReceive = false;
        }

        //判断特定类型子项，进行特殊按钮文字设置
        if (type == FinishSettlementConstant.ITEM_TYPE_NOTE && TextUtils.equals(FinishSettlementConstant.RECEIVE_STATUS_UNMET, receiveStatus)) {
            // A note whose status is unmet shows the 交笔记 label in place of the coin group and is
            // handled async; a note in any other unreceived status keeps the coin group.
            mButtonText.setText("交笔记");
            mButtonText.setVisibility(VISIBLE);
            mButtonGroup.setVisibility(GONE);
            isAsyncReceive = true;
        } else if (type == FinishSettlementConstant.ITEM_TYPE_BOX) {
            // Box items always show the 领取 label in place of the coin group but stay synchronous.
            mButtonText.setText("领取");
            mButtonText.setVisibility(VISIBLE);
            mButtonGroup.setVisibility(GONE);
        }

        //设置金币数值
        mTextNum.setText(String.valueOf(pointNum));
    }

    /**
     * 设置Icon图标
     *
     * @param type  子项类型（对应不同图标）
     */
    private void setIconImage(String titlePinyin, int type) {
        // Every type maps to a fixed drawable except TITLE, whose icon depends on titlePinyin
        // through TiredOutResUtils; unknown types fall to the default icon.
        switch (type)
        {
            case FinishSettlementConstant.ITEM_TYPE_ARRIVE: //按时到课（表）
                mImageIcon.setImageResource(R.drawable.online_xolsc_pad_finish_settlement_item_icon_arrive);
                break;
            case FinishSettlementConstant.ITEM_TYPE_TITLE: //体力现零（不受累）
                mImageIcon.setImageResource(TiredOutResUtils.getTireResByType(titlePinyin, 2));
                break;
            case FinishSettlementConstant.ITEM_TYPE_CAMERA: //自主拍照（拍照）
                mImageIcon.setImageResource(R.drawable.online_xolsc_pad_finish_settlement_item_icon_camera);
                break;
            case FinishSettlementConstant.ITEM_TYPE_JOIN: //积极互动（张手）
                mImageIcon.setImageResource(R.drawable.online_xolsc_pad_finish_settlement_item_icon_join);
                break;
            case FinishSettlementConstant.ITEM_TYPE_ATTENTION: //认真专注（铃铛）
                mImageIcon.setImageResource(R.drawable.online_xolsc_pad_finish_settlement_item_icon_attention);
                break;
            case FinishSettlementConstant.ITEM_TYPE_FEEDBACK: //课堂满意度（表扬铃铛）
                mImageIcon.setImageResource(R.drawable.online_xolsc_pad_finish_settlement_item_icon_feedback);
                break;
            case FinishSettlementConstant.ITEM_TYPE_NOTE: //作业图片
                mImageIcon.setImageResource(R.drawable.online_xolsc_pad_finish_settlement_item_icon_note);
                break;
            case FinishSettlementConstant.ITEM_TYPE_BOX: //阅读小盒子
                mImageIcon.setImageResource(R.drawable.online_xolsc_pad_finish_settlement_item_icon_box);
                break;
            default: //其他类型（对号）
                mImageIcon.setImageResource(R.drawable.online_xolsc_pad_finish_settlement_item_icon_correct);
                break;
        }
    }

    /**
     * 适配文本中<n>...<n>需要字体加大颜色高亮的情况
     * 默认情况下，正常文本显示，高亮文本颜色为黄色，字号为1.4倍
     * 高亮文本以百分号结尾时，需要忽略百分号的字号缩放
     *
     * @param string    正常数据文本
     * @return          调整字号与颜色后的数据文本
     */
    private CharSequence adjustContentStyle(String string) {
        // The greedy .* matches from the first <n> to the last one on the same line, and only that
        // one match is styled. Example: 得分<n>95%<n>分 gives start 2, group <n>95%<n>, bolder 95%
        // and replace 得分95%分; the colour span covers 2..5 and the size span 2..4.
        Pattern pattern = Pattern.compile("<n>.*<n>");
        Matcher matcher = pattern.matcher(string);
        if (matcher.find()) {
            LogUtil.e(TAG, () -> "adjustContentStyle matcher" + string);
            try {
                int start = matcher.start();
                String s = matcher.group();
                // Strips the three-character <n> marker from each end; any match is at least six
                // characters long, so both indices are valid.
                String substring = s.substring(3, s.length() - 3);
                String bolder = substring;
                // replaceFirst reads its argument as a replacement template, so a $ or a backslash
                // inside bolder can throw; the catch then returns the raw text with its markers.
                String replace = matcher.replaceFirst(bolder);
                SpannableString styleText = new SpannableString(replace);
                styleText.setSpan(new ForegroundColorSpan(Color.parseColor("#FED400")), start, start + bolder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                //添加字号大小
                int minus = 0;
                if (bolder.endsWith("%")) {
                    minus = 1;
                }
                // Ends one character early when bolder ends in %, so the sign is coloured but
                // keeps its normal size.
                styleText.setSpan(new RelativeSizeSpan(1.4f), start, start + bolder.length() - minus, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                isAdjustItem = true;
                return styleText;
            } catch (Exception e) {
                // Any failure falls back to the unstyled input and leaves isAdjustItem unchanged.
                return string;
            }
        } else {
            return string;
        }
    }

    public boolean isAsyncReceive() {
        // Reflects the last setGetButtonStatus call that got past the received check.
        return isAsyncReceive;
    }

    private void trackClickReceiveReward() {

        // Box items report under their own key; all other items, and clicks with no item, use this
        // default key.
        String key = "click_SettleReceiveReward";

        if(dataListItem != null) {
            if (dataListItem.getType() == FinishSettlementConstant.ITEM_TYPE_BOX) {
                key = "click_USyoxXue";
            }
        }

        TrackManager.clickTrackNew(
                key, null, null, false);

    }

    public void setOnGetGoldListener(OnGetGoldListener onGetGoldListener)
    {
        this.onGetGoldListener = onGetGoldListener;
    }

    /**
     * Receives each click that passes the guards and has an item, on the UI thread, after a
     * synchronous item has already switched to the received look.
     */
    public interface OnGetGoldListener{

        /**
         * 领取金币的接口
         * @param detailItemView    点击领取按钮的View对象
         * @param dataListItem      对应的数据对象
         */
        void onGetGold(AbstractSettlementDetailItemView detailItemView, FinishSettlementBean.DataListItem dataListItem);
    }

    /**
     * 阿里云日志埋点
     */
    private void aliYunLog(String subModule,String content) {
        // Sends a single entry tagged with TAG as its main module; here it is only used when the
        // button is clicked with no item.
        AliyunLogModel model = new AliyunLogModel();
        model.mainModule = TAG;
        model.subModule = subModule;
        model.content = content;
        AliyunLogManager.log(model);
    }
}
