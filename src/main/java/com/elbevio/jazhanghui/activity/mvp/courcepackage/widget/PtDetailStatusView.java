/*
 * Shows a team's progress inside a fixed inflated layout. While the status is "0" or "1" it shows
 * a countdown and a line with how many people are still needed; for any other status it shows a
 * result row with an icon and a text. setProcessStatus applies the status first. Then, only when
 * schedule data is present, it starts the countdown, builds the remaining-count text and rebuilds
 * the member row. When the countdown ends, the view switches itself to status "3" and then
 * forwards the event to the listener given to setCountDownTimeEndListener.
 */
package com.elbevio.jazhanghui.activity.mvp.courcepackage.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrora.xes.app.resource.glide.ImageLoaderManager;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.cloudlearning.viewtools.listerner.CountDownTimeEndListener;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.PkgPtDetailInfoBean;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.TakePartBean;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.view.PtOtherMemberDialog;
import com.elbevio.jazhanghui.activity.widget.CountDownTextView;
import com.elbevio.jazhanghui.activity.widget.TextParser;

import java.util.List;

public class PtDetailStatusView extends LinearLayout {

    /**
     * Maximum number of slots in the member row. When the team size is larger than this, the last
     * slot becomes an "other members" entry.
     */
    public static final int PT_COUNT_FALG = 4;
    private CountDownTextView mCountRemindTime;
    private LinearLayout mLLPtStatus;
    private ImageView mIvResultIcon;
    private TextView mTvResultText,mTvRemainderCount;
    private LinearLayout mLLPtContainerView;
    /**
     * Optional outer listener, may be null. It is called only after this view has already switched
     * to the failure display.
     */
    private CountDownTimeEndListener mCountDownTimeEndListener;


    public PtDetailStatusView(Context context) {
        super(context);
        init(context);
    }

    public PtDetailStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PtDetailStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // The layout is attached to this view, so every findViewById below depends on these ids
        // existing in that layout.
        LayoutInflater.from(context).inflate(R.layout.layout_pt_detail_status, this);
        mCountRemindTime = findViewById(R.id.cdtv_pt_detail_remainder_time);
        mLLPtStatus = findViewById(R.id.ll_pt_detail_status_result);
        mIvResultIcon = findViewById(R.id.iv_pt_detail_status_result);
        mTvResultText = findViewById(R.id.tv_pt_detail_status_text);
        mTvRemainderCount = findViewById(R.id.tv_pt_detail_status_remainder);
        mLLPtContainerView = findViewById(R.id.ll_pt_detail_status_person_rootview);

    }

    /**
     * 拼团显示
     * @param takepartSchedule
     * @param status  0、1 拼团中（显示倒计时） 2 拼团成功 3 拼团失败
     * @param tagFlag 拼团总人数
     */
    public void setProcessStatus(PkgPtDetailInfoBean.TakepartScheduleBean takepartSchedule, String status, int tagFlag){
        // The status is applied even when takepartSchedule is null, so the visibility of the
        // countdown and the result row still updates; only the countdown, the text and the members
        // are skipped.
        setTimeEndStatus(status);
        if (takepartSchedule != null){
            //剩余时间
            mCountRemindTime.setText(takepartSchedule.left_time, new CountDownTimeEndListener() {
                @Override
                public void isTimeEnd(boolean b) {
                    // When time runs out the view always shows the failure result, whatever the
                    // flag is, before the outer listener runs.
                    setTimeEndStatus("3");
                    if (mCountDownTimeEndListener != null){
                        mCountDownTimeEndListener.isTimeEnd(b);
                    }
                }
            });

            //还差几人
            TextParser textParser = new TextParser();
            // Only the count segment gets the highlight colour. For example, left_num 2 gives the
            // prefix, then "2人" in the highlight colour, then the fixed invitation text.
            textParser.append("还差")
                    .append(takepartSchedule.left_num+"人",getContext().getResources().getColor(R.color.COLOR_FF482C))
                    .append("，赶紧邀请好友拼团吧！")
                    .parse(mTvRemainderCount);
            setPtMemberView(takepartSchedule.take_part, tagFlag);
        }
    }

    /**
     * Only "0" and "1" show the countdown. Every other value, including null, shows the result
     * row. Values other than "2" and "3" keep the default icon and text set just below.
     */
    private void setTimeEndStatus(String status) {
        boolean statusType = false;
        int imgId = R.drawable.xesapp_icon_sad;
        int remainderText = R.string.pt_status_succes;
        if ("0".equals(status) || "1".equals(status)) {
            statusType = true;
        } else if ("2".equals(status)) {
            statusType = false;
            imgId = R.drawable.xesapp_icon_pay;
            remainderText = R.string.pt_status_succes;
        } else if ("3".equals(status)) {
            statusType = false;
            imgId = R.drawable.xesapp_icon_sad;
            remainderText = R.string.pt_status_failure;
        } else {
            statusType = false;
        }
        // The countdown and the remaining-count line always share one visibility, and the result
        // row always has the opposite one.
        mCountRemindTime.setVisibility(statusType ? VISIBLE : View.GONE);
        mLLPtStatus.setVisibility(statusType ? GONE : VISIBLE);
        mTvRemainderCount.setVisibility(statusType ? VISIBLE : GONE);
        mIvResultIcon.setImageResource(imgId);
        mTvResultText.setText(getContext().getString(remainderText));
    }

    /**
     *
     * @param peopleList 拼团团队
     * @param tagFlag 拼团总人数，超过 PT_COUNT_FALG 时最后一位显示为“其他成员”
     */
    private void setPtMemberView(List<TakePartBean> peopleList, int tagFlag){
        // The row is cleared on every call so repeated updates don't stack views. A null or empty
        // list leaves the row empty.
        mLLPtContainerView.removeAllViews();
        if (peopleList != null && peopleList.size() >0){

            // The slot count follows the team size, not the list size. A tagFlag of zero or less
            // creates no slots.
            int showCount = tagFlag;
            boolean isMultiple;
            if (tagFlag > PT_COUNT_FALG){
                showCount = PT_COUNT_FALG;
                isMultiple = true;
            }else {
                isMultiple = false;
            }

            for (int i=0;i<showCount ;i++){

                TakePartBean takePartBean;
                // Slots past the end of the list get a null bean. The inflated member layout then
                // stays as it is, which acts as an empty placeholder.
                if (i< peopleList.size()){
                    takePartBean = peopleList.get(i);
                }else {
                    takePartBean = null;
                }
                View view = View.inflate(getContext(), R.layout.layout_pt_detail_member, null);
                ImageView image = view.findViewById(R.id.iv_pt_member_avatar);
                //团长标识
                TextView bossSign = view.findViewById(R.id.tv_pt_member_head);
                TextView name = view.findViewById(R.id.tv_tv_pt_member_name);
                View addMember = view.findViewById(R.id.ll_pt_member_add);

                if (takePartBean != null){
                    bossSign.setVisibility(takePartBean.is_main_member ? VISIBLE : GONE);
                    name.setText(takePartBean.member_name);
                    name.setTextColor(getContext().getResources().getColor(R.color.COLOR_33333));
                    if (!TextUtils.isEmpty(takePartBean.member_head_url)){
                        ImageLoaderManager.getInstance().loadCircleImage(takePartBean.member_head_url, R.mipmap.xesapp_mine, image);
                    }else{
                        // With no avatar URL, member_sex "1" picks one local drawable and any
                        // other value, null included, picks the other.
                        int ivId = "1".equals(takePartBean.member_sex)?R.drawable.xesapp_me_boy2_card:R.drawable.xesapp_me_gril2_card;
                        image.setImageResource(ivId);
                    }
                }

                mLLPtContainerView.addView(view);

                // When the team fits, every slot except the last shows the add marker. For
                // example, tagFlag 3 gives markers on slots 0 and 1 but not on slot 2. When the
                // team is larger, all slots show it.
                if (i==showCount-1 && tagFlag <= PT_COUNT_FALG){
                    addMember.setVisibility(View.GONE);
                }else{
                    addMember.setVisibility(View.VISIBLE);
                }
            }

            if (isMultiple){
                // The last regular slot is replaced, so a large team shows three members plus the
                // "other members" entry. For example, tagFlag 6 shows list items 0–2 and then the
                // entry.
                mLLPtContainerView.removeViewAt(mLLPtContainerView.getChildCount()-1);
                View view = View.inflate(getContext(), R.layout.layout_pt_detail_member, null);
                ImageView image = view.findViewById(R.id.iv_pt_member_avatar);
                image.setImageResource(R.drawable.xesapp_icon_other);
                TextView name = view.findViewById(R.id.tv_tv_pt_member_name);
                name.setText(getContext().getString(R.string.pt_status_member));
                mLLPtContainerView.addView(view);


                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tracking hooks run first. When trackSwitch is set, the click returns
                        // before the dialog. Otherwise the dialog gets the whole list and tagFlag.
                        MethodAgent.onViewClicked(view);
                        MethodAgent.visualizedOnViewClicked(view);
                        if(MethodAgent.trackSwitch){
                            return;
                        }
                        new PtOtherMemberDialog(getContext(), peopleList, tagFlag).show();
                    }
                });
            }

        }
    }

    /**
     * Can be set before or after setProcessStatus, because the countdown callback reads the field
     * only when time runs out.
     */
    public void setCountDownTimeEndListener(CountDownTimeEndListener countDownTimeEndListener) {
        mCountDownTimeEndListener = countDownTimeEndListener;
    }
}
