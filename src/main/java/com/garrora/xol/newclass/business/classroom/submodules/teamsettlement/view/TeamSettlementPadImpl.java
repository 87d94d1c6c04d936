/*
 * Pad layout of the team settlement screen. onCreateView inflates and wires the views and starts
 * the presenter with the root hidden; setData then shows rank, medal count, team flag and up to
 * five teammates, starts the overall countdown and, after a one-second delay, reveals the partner
 * button with its own countdown. Partner results from the presenter arrive through
 * onPartnerSuccess, onPartnerErr and setPartnerStatus, which mark avatars, show prompts and play a
 * full-team animation once everyone has partnered. Skipping or the overall timer ending hands the
 * bean to CallBack, asks the host to close through SubCallBack and calls release, which stops
 * timers and pending work and resets the button.
 */
package com.garrora.xol.newclass.business.classroom.submodules.teamsettlement.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.aliyun.model.AliyunLogModel;
import com.garrora.xol.base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.GroupInfo;
import com.garrora.xol.base.business.utility.DensityUtil;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.base.business.view.TALLottieAnimationView;
import com.garrora.xol.newclass.R;
import com.garrora.xol.newclass.business.classroom.model.SettlementBean;
import com.garrora.xol.newclass.business.classroom.submodules.teamsettlement.presenter.TeamSettlementPresenterable;
import com.garrora.xol.newclass.online.img.ImageManager;
import com.garrora.xol.newclass.online.ui.lottie.LottieParentView;
import com.garrora.xol.newclass.online.ui.prompt.PopupManager;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TeamSettlementPadImpl extends AbstractTeamSettlement implements View.OnClickListener {

    private static final String TAG = "TeamSettlementPadImpl";
    private SettlementBean mSettlementBean;
    private TextView mName1;
    private TextView mName2;
    private TextView mName3;
    private TextView mName4;
    private TextView mNameMe;
    private ImageView mHead1;
    private ImageView mHead2;
    private ImageView mHead3;
    private ImageView mHead4;
    private ImageView mHeadMe;
    private RelativeLayout mRlHead1;
    private RelativeLayout mRlHead2;
    private RelativeLayout mRlHead3;
    private RelativeLayout mRlHead4;
    private RelativeLayout mRlHeadMe;
    private ImageView mPartner1;
    private ImageView mPartner2;
    private ImageView mPartner3;
    private ImageView mPartner4;
    private ImageView mPartnerMe;
    private TextView mPartner;
    private TextView mTxtPartnerTimer;
    /**
     * Countdown for the partner button; created hidden-idle in processPartnerBtn and started only
     * when the entrance animation ends.
     */
    private CountDownTimer mPartnerTimer;
    /**
     * Overall screen countdown; when it finishes it takes the same exit path as the skip click.
     */
    private CountDownTimer mTimer;
    private TextView mTxtTimer;
    /**
     * These four lists share one slot order set in initView, and slot i shows mStudentList entry
     * i.
     */
    private List<ImageView> mPartnerList;
    private List<RelativeLayout> mRlHeadList;
    private List<TextView> mNameList;
    private List<ImageView> mHeadList;
    private ImageView mRanking;
    private TeamSettlementPresenterable mPresenter;
    private View mRootView;
    private TeamSettlementFragment.CallBack mCallBack;
    private ImageView mImgFlag;
    private TextView mTeamName;
    /**
     * Becomes true once a partner status for this user's own id arrives; while false, other
     * students' updates can raise invitation prompts. release clears it.
     */
    private boolean isPartnerSelf;
    private LottieParentView mParentZuidui;
    /**
     * Holds the delayed reveal posted by startAnimation so release can cancel it.
     */
    private Handler mAnimHandler;
    /**
     * Rank badge drawables; setData uses entry rank minus one for ranks 1 to 3 and entry 3 for
     * ranks 4 to 6.
     */
    private int[] rankAar = new int[]{
            R.drawable.online_business_image_settlement_rank1,
            R.drawable.online_business_image_settlement_rank2,
            R.drawable.online_business_image_settlement_rank3,
            R.drawable.online_business_image_settlement_rank4,
            R.drawable.online_business_image_settlement_rank5,
            R.drawable.online_business_image_settlement_rank6};
    private TextView mMedalNum;
    /**
     * Own student id compared with incoming partner statuses; stays 0 until setData reads the
     * global user info.
     */
    private int mStuId;
    /**
     * Starts empty so processPartnerBtn and setPartnerStatus can read its size before setData
     * replaces it with the presenter's list or a fresh empty list.
     */
    private List<GroupInfo.Student> mStudentList = new ArrayList<>();
    private LinearLayout mLlStudent;
    private LinearLayout mLlTitle;
    private TextView mTxtRank;

    @Override
    public void setCallBack(TeamSettlementFragment.CallBack mCallBack) {
        this.mCallBack = mCallBack;
    }

    @Override
    public void onCreate() {

    }

    /**
     * Inflates without a parent, wires views, then starts the presenter; the root stays GONE until
     * setData makes it visible.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = View.inflate(getContext(), R.layout.online_xolsc_business_fragment_team_settlement, null);
        initView();
        mPresenter = getPresenter();
        mPresenter.start();
        mRootView.setVisibility(View.GONE);
        return mRootView;
    }

    /**
     * Needs onCreateView to have run, since mPresenter and the views are used directly, and needs
     * non-null data with a non-null rank.
     */
    @Override
    public void setData(SettlementBean data) {
        mSettlementBean = data;
        aliyunLog("setData", data.toString());
        mPresenter.initTutorPop();
        mRootView.setVisibility(View.VISIBLE);
        // Caps the display at four digits, so a medalNum of 12345 shows "9999" and 42 shows "42".
        mMedalNum.setText(data.medalNum >= 9999 ? "9999" : "" + data.medalNum);
        mRanking.setVisibility(View.VISIBLE);
        // Example: settlement 2 picks rankAar[1]; settlement 5 falls to the next branch and picks
        // rankAar[3]; 0 or 7 hides the badge.
        if (data.rank.settlement > 0 && data.rank.settlement <= 3) {
            mRanking.setImageResource(rankAar[data.rank.settlement - 1]);
            mTxtRank.setText("第    名");
            mTxtRank.setTextColor(Color.parseColor("#ffffe6"));
        } else if (data.rank.settlement >= 4 && data.rank.settlement <= 6) {
            mRanking.setImageResource(rankAar[3]);
            mTxtRank.setText("第    名");
            mTxtRank.setTextColor(Color.parseColor("#ffffe6"));
        } else {
            mRanking.setVisibility(View.GONE);
            mTxtRank.setText("未上榜");
            mTxtRank.setTextColor(Color.parseColor("#ffffe6"));
        }
        // Both timers are started before the team section, so the early return below still leaves
        // the countdown and the delayed partner reveal running.
        initTimer();
        startAnimation();

        if (AppGlobal.getInstance().getmGroupInfo() != null) { //设置队旗队名
            String teamName = AppGlobal.getInstance().getmGroupInfo().mGroupName;
            mTeamName.setText(teamName);
            // teamFlag is a 1-based number in text, so "3" becomes index 2; a non-numeric value
            // makes parseInt throw NumberFormatException, which is not caught here.
            int flagIndex = Integer.parseInt(AppGlobal.getInstance().getmGroupInfo().teamFlag);
            flagIndex--; //数据对应索引
            // An index outside the flag table leaves the flag image unchanged.
            if (flagIndex < AppGlobal.getInstance().getTeamFlag().length && flagIndex >= 0) {
                mImgFlag.setImageResource(AppGlobal.getInstance().getTeamFlag()[flagIndex]);
            }
            mStudentList = mPresenter.getStudentInfo();
            if (mStudentList == null || mStudentList.size() == 0) {
                LogUtil.d(TAG, () -> "mStudentList == null");
                mStudentList = new ArrayList<>();
                // Returning here also skips the mStuId read at the end of the method.
                return;
            }
            // Walks all five slots: the first mStudentList.size() slots get avatar, name and the
            // normal frame with no partner mark; the rest are hidden, so at most five students are
            // shown.
            for (int i = 0; i < mHeadList.size(); i++) {
                if (i < mStudentList.size()) {
                    ImageManager.getInstance(getContext()).showCornerImage(mHeadList.get(i), mStudentList.get(i).avatar,
                            DensityUtil.dip2px(getContext(), 5), R.drawable.online_image_head_icon_default_rect);
                    mNameList.get(i).setText(mStudentList.get(i).stuName);

                    mRlHeadList.get(i).setBackgroundResource(R.drawable.online_business_shape_settlement_head_bg_normal);
                    mRlHeadList.get(i).setVisibility(View.VISIBLE);
                    mNameList.get(i).setVisibility(View.VISIBLE);
                    mPartnerList.get(i).setVisibility(View.GONE);
                } else {
                    mRlHeadList.get(i).setVisibility(View.GONE);
                    mNameList.get(i).setVisibility(View.GONE);
                    mPartnerList.get(i).setVisibility(View.GONE);
                }
            }
        }
        if (AppGlobal.getInstance().getUserInfo() != null) {
            mStuId = AppGlobal.getInstance().getUserInfo().stuId;
        }
    }

    private void startAnimation() {
        mAnimHandler = new Handler();
        // Runs one second after setData on the thread that created the handler, revealing the
        // partner button and asking the presenter for the rank popup.
        mAnimHandler.postDelayed(() -> {
            processPartnerBtn(true);
            mPresenter.showRankPop(mSettlementBean.rank.settlement);
        }, 1000);
    }

    @Override
    public void onClick(View v) {
        MethodAgent.onViewClicked(v);
        MethodAgent.visualizedOnViewClicked(v);
        // When the tracking switch is on, the click is only reported and none of the handling
        // below runs.
        if (MethodAgent.trackSwitch) {
            return;
        }
        if (v.getId() == R.id.txt_partner) {
            // Disabled until the presenter answers; onPartnerErr re-enables it, while success
            // leaves it disabled.
            mPartner.setClickable(false);
            mPresenter.partner();
        } else if (v.getId() == R.id.txt_count_down) {
            if (mCallBack != null) {
                mCallBack.onOpenSettlement(mSettlementBean);
                mRootView.setVisibility(View.GONE);
            }
            if (mSubCallBack != null) {
                mSubCallBack.close();
            }
            release();
        }
    }

    private void initTimer() {
        // Default of 22000 ms; server config content, when present, is parsed as the duration in
        // milliseconds.
        int time = 22000;
        if (AppGlobal.getInstance().getServerConfig() != null && AppGlobal.getInstance().getServerConfig().mClassConfig != null && AppGlobal.getInstance().getServerConfig().mClassConfig.teamResultTime != null) {
            time = Integer.parseInt(AppGlobal.getInstance().getServerConfig().mClassConfig.teamResultTime.content);
        }
        mTimer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Shows whole seconds left, truncated: 21500 ms remaining displays 21.
                if (mTxtTimer != null)
                    mTxtTimer.setText((millisUntilFinished / 1000) + "s 跳过");
            }

            @Override
            public void onFinish() {
                if (mCallBack != null) {
                    mCallBack.onOpenSettlement(mSettlementBean);
                    mRootView.setVisibility(View.GONE);
                }
                if (mSubCallBack != null) {
                    mSubCallBack.close();
                }
                release();
            }
        };
        mTimer.start();
    }

    private void processPartnerBtn(boolean isShow) {
        if (isShow) {
            // With exactly one student there is no one to partner with, so the button stays
            // hidden; an empty list still shows it.
            if (mStudentList.size() == 1) {
                return;
            }
            mPartner.setVisibility(View.VISIBLE);
            mPartner.setClickable(true);
            // Default of 15000 ms, overridden the same way as the overall timer from
            // appointmentFriendTime.
            int time = 15000;
            if (AppGlobal.getInstance().getServerConfig() != null && AppGlobal.getInstance().getServerConfig().mClassConfig != null && AppGlobal.getInstance().getServerConfig().mClassConfig.appointmentFriendTime != null) {
                time = Integer.parseInt(AppGlobal.getInstance().getServerConfig().mClassConfig.appointmentFriendTime.content);
            }
            // Created but not started here; partnerAnimation starts it once the entrance animation
            // ends.
            mPartnerTimer = new CountDownTimer(time, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (mTxtPartnerTimer != null)
                        mTxtPartnerTimer.setText(millisUntilFinished / 1000 + "s");
                }

                @Override
                public void onFinish() {
                    // On timeout the button and its timer text are hidden before the presenter's
                    // result popup is requested.
                    processPartnerBtn(false);
                    mPresenter.onResultPop();
                }
            };

            partnerAnimation();
        } else {
            // Cancels the countdown before hiding, so no later tick or finish arrives after the
            // button is gone.
            stopPartnerTimer();
            mTxtPartnerTimer.setVisibility(View.GONE);
            mPartner.setVisibility(View.GONE);
        }
    }

    /**
     * Timers are cancelled and nulled and pending posts removed, so a second call, such as a skip
     * followed by onDestroy, finds nothing left to stop.
     */
    private void release() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (mAnimHandler != null) {
            // Drops the pending one-second reveal so the button cannot reappear after release.
            mAnimHandler.removeCallbacksAndMessages(null);
        }
        stopPartnerTimer();
        processPartnerBtn(false);
        mPresenter.releaseTutorPop();
        // Resets the button to its normal look and clickable state for the next showing.
        mPartner.setBackgroundResource(R.drawable.online_business_image_settlement_partner_normal);
        mPartner.setText("再次组队");
        mPartner.setClickable(true);
        isPartnerSelf = false;
        // Stops any running full-team animation.
        mParentZuidui.removeAllSubViews();
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onDestroy() {
        release();
    }

    private void stopPartnerTimer() {
        if (mPartnerTimer != null) {
            mPartnerTimer.cancel();
            mPartnerTimer = null;
        }
    }

    /**
     * Slot 0 is this user's own slot in the initView order, so success marks the user's own avatar
     * as partnered.
     */
    @Override
    public void onPartnerSuccess() {
        aliyunLog("onPartnerSuccess", "");
        mPartner.setBackgroundResource(R.drawable.online_business_image_settlement_partner_gray);
        mPartner.setText("已组队");

        mRlHeadList.get(0).setBackgroundResource(R.drawable.online_business_shape_settlement_head_bg_select);
        mPartnerList.get(0).setVisibility(View.VISIBLE);
    }

    /**
     * Only re-enables the button so the user can retry; its look and text stay unchanged.
     */
    @Override
    public void onPartnerErr(String msg) {
        aliyunLog("onPartnerErr", msg);
        mPartner.setClickable(true);
    }

    /**
     * Logs the arguments as JSON first; a JSONException only prints its stack trace, so the update
     * still proceeds.
     */
    @Override
    public void setPartnerStatus(int stuId, int partnerCount) {
        try {
            JSONObject obj = new JSONObject();
            obj.put("stuId", stuId);
            obj.put("partnerCount", partnerCount);
            aliyunLog("setPartnerStatus", obj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (stuId != mStuId) {
            // Bounded by both sizes, so a student beyond the fifth slot or an unknown id marks
            // nothing.
            for (int i = 0; i < mStudentList.size() && i < mPartnerList.size(); i++) {
                if (stuId == mStudentList.get(i).stuId) {

                    mPartnerList.get(i).setVisibility(View.VISIBLE);

                    mRlHeadList.get(i).setBackgroundResource(R.drawable.online_business_shape_settlement_head_bg_select);

                    // Prompts appear only while this user has not partnered.
                    if (!isPartnerSelf) {
                        // Example with four students: a count of 3 means all but this user have
                        // partnered and raises the join-us prompt; with two students a count of 1
                        // raises the other message; with four students a count of 1 raises the
                        // study-together message.
                        if (partnerCount == mStudentList.size() - 1) {
                            if (mStudentList.size() == 2) {
                                showPop(mHeadList.get(i), "下次和我一起学习吧～");
                            } else {
                                showPop(mHeadList.get(i), "就差你一个人，和我们一起组队吧～");
                            }

                        } else if (mStudentList.size() > 2 && partnerCount == 1) {
                            showPop(mHeadList.get(i), "下次和我一起学习吧～");
                        }
                    }
                    // Stops at the first matching student, so one update marks at most one slot.
                    break;
                }
            }
        } else {
            // The user's own status only sets the flag; it neither marks a slot nor raises a
            // prompt.
            isPartnerSelf = true;
        }

        // Fires when the count equals the student list size, e.g. 4 of 4; once the animation ends,
        // the rank badge is replaced by the full-team text in a new color.
        if (partnerCount == mStudentList.size()) {
            mPresenter.showCadetsTeamPop();

            TALLottieAnimationView lottieView = LottieParentView.SubViewBuilder.create(getContext())
                    .setLottieImageAssetsFolder("online_lottie_images/team_settlement_b")
                    .setLottieFileName("online_lottie_json/team_settlement_b.json")
                    .build();
            lottieView.addAnimatorListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    mParentZuidui.removeAllSubViews();
                    mRanking.setVisibility(View.GONE);
                    mTxtRank.setText("全员组队成功");
                    mTxtRank.setTextColor(Color.parseColor("#f9e758"));
                }
            });
            mParentZuidui.addAndPlay(lottieView);
        }
    }

    /**
     * Builds a white centered text bubble with the tip background and hands it to PopupManager to
     * show above the target view.
     */
    private void showPop(View target, String msg) {
        TextView textView = new TextView(getContext());
        textView.setText(msg);
        textView.setTextColor(Color.parseColor("#ffffff"));
        textView.setTextSize(DensityUtil.sp2px(getContext(), 5));
        textView.setBackgroundResource(R.drawable.online_business_image_settlement_tip_bg);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        textView.setPadding(10, 0, 10, 0);
        textView.setLayoutParams(params);
        PopupManager.getInstance().showSingle(target, textView, PopupManager.Dirextion.TOP, 125, 30, true, 3000);
    }

    /**
     * Fades in and slides the button and its timer text up from 100 px over 500 ms; both views
     * share one AnimationSet.
     */
    private void partnerAnimation() {
        AnimationSet animationSet = new AnimationSet(true);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1.0f);
        TranslateAnimation translationAnimation = new TranslateAnimation(0, 0, 100, 0);
        animationSet.setDuration(500);
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(translationAnimation);
        mPartner.startAnimation(animationSet);
        mTxtPartnerTimer.startAnimation(animationSet);
        // Attached after the start calls, but the end event comes on a later frame, so it is still
        // delivered.
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The timer may already be null if release ran during the animation, in which case
                // nothing starts.
                if (mPartnerTimer != null) {
                    mPartnerTimer.start();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Looks up every view in the inflated root, then builds the slot lists and click listeners.
     */
    private void initView() {
        mHead1 = mRootView.findViewById(R.id.img_head_other1);
        mHead2 = mRootView.findViewById(R.id.img_head_other2);
        mHead3 = mRootView.findViewById(R.id.img_head_other3);
        mHead4 = mRootView.findViewById(R.id.img_head_other4);
        mHeadMe = mRootView.findViewById(R.id.img_head_me);
        mName1 = mRootView.findViewById(R.id.txt_name_other1);
        mName2 = mRootView.findViewById(R.id.txt_name_other2);
        mName3 = mRootView.findViewById(R.id.txt_name_other3);
        mName4 = mRootView.findViewById(R.id.txt_name_other4);
        mNameMe = mRootView.findViewById(R.id.txt_name_me);
        mPartner1 = mRootView.findViewById(R.id.img_partner_other1);
        mPartner2 = mRootView.findViewById(R.id.img_partner_other2);
        mPartner3 = mRootView.findViewById(R.id.img_partner_other3);
        mPartner4 = mRootView.findViewById(R.id.img_partner_other4);
        mPartnerMe = mRootView.findViewById(R.id.img_partner_me);
        mRlHead1 = mRootView.findViewById(R.id.rl_head_other1);
        mRlHead2 = mRootView.findViewById(R.id.rl_head_other2);
        mRlHead3 = mRootView.findViewById(R.id.rl_head_other3);
        mRlHead4 = mRootView.findViewById(R.id.rl_head_other4);
        mRlHeadMe = mRootView.findViewById(R.id.rl_head_me);
        mPartner = mRootView.findViewById(R.id.txt_partner);
        mTxtPartnerTimer = mRootView.findViewById(R.id.txt_partner_timer);
        mImgFlag = mRootView.findViewById(R.id.img_team_flag);
        mTeamName = mRootView.findViewById(R.id.txt_team_name);
        mRanking = mRootView.findViewById(R.id.img_rank);
        mTxtTimer = mRootView.findViewById(R.id.txt_count_down);
        mMedalNum = mRootView.findViewById(R.id.txt_medal_num);
        mParentZuidui = mRootView.findViewById(R.id.animation_zudui);
        mLlStudent = mRootView.findViewById(R.id.ll_student);
        mLlTitle = mRootView.findViewById(R.id.ll_title);
        mTxtRank = mRootView.findViewById(R.id.txt_rank);
        // Slot order is Me, 3, 2, 4, 1 in all four lists, so index 0 is always this user's slot
        // and students fill the remaining positions in that order.
        mNameList = new ArrayList<>();
        mNameList.add(mNameMe);
        mNameList.add(mName3);
        mNameList.add(mName2);
        mNameList.add(mName4);
        mNameList.add(mName1);
        mHeadList = new ArrayList<>();
        mHeadList.add(mHeadMe);
        mHeadList.add(mHead3);
        mHeadList.add(mHead2);
        mHeadList.add(mHead4);
        mHeadList.add(mHead1);
        mPartnerList = new ArrayList<>();
        mPartnerList.add(mPartnerMe);
        mPartnerList.add(mPartner3);
        mPartnerList.add(mPartner2);
        mPartnerList.add(mPartner4);
        mPartnerList.add(mPartner1);
        mRlHeadList = new ArrayList<>();
        mRlHeadList.add(mRlHeadMe);
        mRlHeadList.add(mRlHead3);
        mRlHeadList.add(mRlHead2);
        mRlHeadList.add(mRlHead4);
        mRlHeadList.add(mRlHead1);
        // Only the partner button and the countdown label react to clicks, and both go through
        // onClick.
        mPartner.setOnClickListener(this);
        mTxtTimer.setOnClickListener(this);
    }

    /**
     * Sends one log record under the fixed main module name, with the given sub-module and
     * content.
     */
    private void aliyunLog(String subModule, String msg) {
        AliyunLogModel aliyunLogModel = new AliyunLogModel();
        aliyunLogModel.mainModule = "TeamSettlementFragment";
        aliyunLogModel.subModule = subModule;
        aliyunLogModel.content = msg;
        AliyunLogManager.log(aliyunLogModel);
    }

}
