/*
 * Shows the phone layout of a team settlement screen after a class: medal count, rank badge, team
 * flag and name, and up to five student heads, with a "组队" (team up) button and a countdown that
 * leads on to the full settlement. onCreateView builds the hidden view and starts the presenter.
 * setData fills and shows it, starts the page timer and, one second later, shows the team-up
 * button. The presenter reports team-up results through onPartnerSuccess, onPartnerErr and
 * setPartnerStatus. release() is shared by the skip click, the page timer's end and onDestroy; it
 * stops both timers and pending posts and resets the button for the next showing.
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

public class TeamSettlementPhoneImpl extends AbstractTeamSettlement implements View.OnClickListener {
    private static final String TAG = "TeamSettlementPhoneImpl";

    private View mRootView;
    /**
     * mTxtPartnerTimer shows the seconds left to team up; mPartner is the team-up button, and
     * mTxtRank is the text over the rank badge.
     */
    private TextView mTxtPartnerTimer, mPartner, mName1, mName2, mName3, mName4, mNameMe, mTxtRank;
    private TextView mTxtTimer;//页面消失倒计时
    private CountDownTimer mTimer;
    private CountDownTimer mPartnerTimer;
    private TextView mMedalNum, mTeamName;
    private ImageView mHead1, mHead2, mHead3, mHead4, mHeadMe, mPartner1, mPartner2, mPartner3, mPartner4, mPartnerMe, mImgFlag, mRanking;
    private LinearLayout mLlStudent, mLlTitle;
    /**
     * The four parallel lists are built in initView in the same slot order (me, other3, other2,
     * other4, other1), so one index addresses the head, name, partner mark and frame of one
     * student.
     */
    private List<ImageView> mPartnerList, mHeadList;
    private List<RelativeLayout> mRlHeadList;
    private List<TextView> mNameList;
    private RelativeLayout mRlHead1, mRlHead2, mRlHead3, mRlHead4, mRlHeadMe;
    private int mStuId;
    /**
     * Rank badge drawables; setData uses indices 0–2 for ranks 1–3 and index 3 for ranks 4–6.
     */
    private int[] rankAar = new int[]{R.drawable.online_business_image_settlement_rank1, R.drawable.online_business_image_settlement_rank2,
            R.drawable.online_business_image_settlement_rank3, R.drawable.online_business_image_settlement_rank4, R.drawable.online_business_image_settlement_rank5, R.drawable.online_business_image_settlement_rank6};
    private TeamSettlementFragment.CallBack mCallBack;
    private LottieParentView mParentZuidui;
    private boolean isPartnerself;//当前用户是否已组队
    private TeamSettlementPresenterable mPresenter;
    private SettlementBean mSettlementBean;
    /**
     * Starts empty rather than null so the loops in setPartnerStatus and processPartnerBtn can run
     * before student data arrives; setData replaces it with the presenter's list.
     */
    private List<GroupInfo.Student> mStudentList = new ArrayList<>();
    /**
     * Created lazily in startAnimation; release() clears its pending posts so the delayed team-up
     * start cannot fire after the page closes.
     */
    private Handler mHandler;

    @Override
    public void setCallBack(TeamSettlementFragment.CallBack ca) {
        mCallBack = ca;
    }

    @Override
    public void onCreate() {

    }

    /**
     * Inflates the layout, binds views, then starts the presenter; the root stays GONE until
     * setData makes it visible, so nothing shows before data arrives.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = View.inflate(getContext(), R.layout.online_xolsc_business_fragment_team_settlement_phone, null);
        initView();
        mPresenter = getPresenter();
        mPresenter.start();
        mRootView.setVisibility(View.GONE);
        return mRootView;
    }

    /**
     * Fills the screen from a settlement result. The page and team-up timers start before the
     * student heads are filled, so they still run when the student list is empty and the method
     * returns early; in that case mStuId is also not read.
     */
    @Override
    public void setData(SettlementBean settlementBean) {
        mSettlementBean = settlementBean;
        aliyunLog("setData", settlementBean.toString());
        mPresenter.initTutorPop();
        mRootView.setVisibility(View.VISIBLE);
        // Medal counts of 9999 or more show as "9999"; for example 12000 displays "9999" while 57
        // displays "57".
        mMedalNum.setText(settlementBean.medalNum >= 9999 ? "9999" : settlementBean.medalNum + "");
        mRanking.setVisibility(View.VISIBLE);
        // Ranks 1–3 get their own badge, for example rank 2 uses rankAar[1]; ranks 4–6 all use
        // rankAar[3]; any other value, including 0, hides the badge and shows "未上榜" (not ranked).
        if (settlementBean.rank.settlement > 0 && settlementBean.rank.settlement <= 3) {
            mRanking.setImageResource(rankAar[settlementBean.rank.settlement - 1]);
            mTxtRank.setText("第    名");
            mTxtRank.setTextColor(Color.parseColor("#ffffe6"));
        } else if (settlementBean.rank.settlement >= 4 && settlementBean.rank.settlement <= 6) {
            mRanking.setImageResource(rankAar[3]);
            mTxtRank.setText("第    名");
            mTxtRank.setTextColor(Color.parseColor("#ffffe6"));
        } else {
            mRanking.setVisibility(View.GONE);
            mTxtRank.setText("未上榜");
            mTxtRank.setTextColor(Color.parseColor("#ffffe6"));
        }

        initTimer();
        startAnimation();

        //设置上部分头像姓名-5人数据
        if (AppGlobal.getInstance().getmGroupInfo() != null) {
            String groupName2 = AppGlobal.getInstance().getmGroupInfo().mGroupName;
            mTeamName.setText(groupName2);
            // teamFlag is one-based text, so "2" becomes index 1 into the flag array; values
            // outside the array leave the flag image unchanged.
            int flag2 = Integer.parseInt(AppGlobal.getInstance().getmGroupInfo().teamFlag) - 1;
            if (flag2 < AppGlobal.getInstance().getTeamFlag().length && flag2 >= 0) {
                mImgFlag.setImageResource(AppGlobal.getInstance().getTeamFlag()[flag2]);
            }
            mStudentList = mPresenter.getStudentInfo();
            if (mStudentList == null || mStudentList.size() == 0) {
                LogUtil.d(TAG, () -> "mStudentList == null");
                mStudentList = new ArrayList<>();
                return;
            }

            // Walks all five slots: slot i shows student i in list order, so the first student
            // goes into the "me" slot; slots beyond the student count are hidden, and every
            // partner mark starts hidden.
            for (int i = 0; i < mHeadList.size(); i++) {
                if (i < mStudentList.size()) {
                    ImageManager.getInstance(getContext()).showCornerImage(mHeadList.get(i), mStudentList.get(i).avatar, DensityUtil.dip2px(getContext(), 5), R.drawable.online_image_head_icon_default_rect);
                    mNameList.get(i).setText(mStudentList.get(i).stuName);
                    mRlHeadList.get(i).setBackgroundResource(R.drawable.online_business_shape_settlement_head_bg_normal);
                    mRlHeadList.get(i).setVisibility(View.VISIBLE);
                    mNameList.get(i).setVisibility(View.VISIBLE);
                    mPartnerList.get(i).setVisibility(View.GONE);
                } else {//隐藏多余位置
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

    /**
     * Waits 1000 ms before showing the team-up button and asking the presenter for the rank popup.
     */
    private void startAnimation() {
        if (mHandler == null) {
            mHandler = new Handler();
        }
        mHandler.postDelayed(() -> {
            processPartnerBtn(true);
            mPresenter.showRankPop(mSettlementBean.rank.settlement);
        }, 1000);
    }

    @Override
    public void onResume() {
    }

    //组队按钮与跳过按钮的点击
    @Override
    public void onClick(View view) {
        MethodAgent.onViewClicked(view);
        MethodAgent.visualizedOnViewClicked(view);
        if (MethodAgent.trackSwitch) {
            return;
        }
        if (view.getId() == R.id.txt_partner) {
            mPartner.setClickable(false);
            mPresenter.partner();
        } else if (view.getId() == R.id.txt_count_down) {
            if (mCallBack != null) {
                mCallBack.onOpenSettlement(mSettlementBean);//打开结算
                mRootView.setVisibility(View.GONE);
            }

            if (mSubCallBack != null) {
                mSubCallBack.close();//关闭当前页面
            }
            release();
        }

    }

    /**
     * Page lifetime in milliseconds comes from the server's teamResultTime content when that
     * config chain is present, otherwise 22000 ms; the value is parsed with Integer.parseInt.
     */
    private void initTimer() {
        int time = AppGlobal.getInstance().getServerConfig() != null && AppGlobal.getInstance().getServerConfig().mClassConfig != null &&
                AppGlobal.getInstance().getServerConfig().mClassConfig.teamResultTime != null ? Integer.parseInt(AppGlobal.getInstance().getServerConfig().mClassConfig.teamResultTime.content) : 22 * 1000;
        mTimer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long l) {
                if (mTxtTimer != null) {
                    // Whole seconds left, truncated; 21500 ms remaining shows as "21s 跳过".
                    mTxtTimer.setText((long) (l / 1000) + "s 跳过");
                }
            }

            @Override
            public void onFinish() {
                if (mCallBack != null) {
                    mCallBack.onOpenSettlement(mSettlementBean);//打开结算
                    mRootView.setVisibility(View.GONE);
                }

                if (mSubCallBack != null) {
                    mSubCallBack.close();//关闭当前页面
                }

                release();

            }
        };
        mTimer.start();
    }


    //处理组队按钮是否显示
    private void processPartnerBtn(boolean boo) {
        if (boo) {
            //只有一人时不需要组队
            if (mStudentList == null || mStudentList.size() == 1) {
                return;
            }
            mPartner.setVisibility(View.VISIBLE);
            mPartner.setClickable(true);
            // Team-up window in milliseconds from the server's appointmentFriendTime content,
            // otherwise 15000 ms.
            int time = AppGlobal.getInstance().getServerConfig() != null && AppGlobal.getInstance().getServerConfig().mClassConfig != null &&
                    AppGlobal.getInstance().getServerConfig().mClassConfig.appointmentFriendTime != null ? Integer.parseInt(AppGlobal.getInstance().getServerConfig().mClassConfig.appointmentFriendTime.content) : 15 * 1000;
            mPartnerTimer = new CountDownTimer(time, 1000) {
                @Override
                public void onTick(long l) {
                    if (mTxtPartnerTimer != null) {
                        mTxtPartnerTimer.setText((long) (l / 1000) + "s");
                    }
                }

                @Override
                public void onFinish() {
                    // When the window runs out the button is hidden and the presenter shows its
                    // result popup.
                    processPartnerBtn(false);
                    mPresenter.onResultPop();
                }
            };
            partnerAnimation();
        } else {
            stopPartnerTimer();
            mTxtPartnerTimer.setVisibility(View.GONE);
            mPartner.setVisibility(View.GONE);

        }

    }

    /**
     * Stops everything the page started and restores the button to a clickable "再次组队" (team up
     * again) state with the self-partnered flag cleared, so the next setData starts fresh. It can
     * run more than once, because the skip path or timer end runs it and onDestroy runs it again;
     * the timer fields are nulled after cancelling.
     */
    private void release() {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        stopPartnerTimer();
        processPartnerBtn(false);
        mPresenter.releaseTutorPop();
        mPartner.setBackgroundResource(R.drawable.online_business_image_settlement_partner_normal);
        mPartner.setText("再次组队");
        mPartner.setClickable(true);
        isPartnerself = false;
        mParentZuidui.removeAllSubViews();

    }

    @Override
    public void onDestroy() {
        //释放定时器和弹框
        release();
    }

    /**
     * 关闭组队定时器
     */
    private void stopPartnerTimer() {
        if (mPartnerTimer != null) {
            mPartnerTimer.cancel();
            mPartnerTimer = null;
        }
    }

    /**
     * Greys the button as "已组队" (teamed) and marks slot 0, the "me" slot, as partnered; the button
     * stays unclickable from the click handler.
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
     * Makes the button clickable again so the user can retry after a failed team-up request.
     */
    @Override
    public void onPartnerErr(String msg) {
        aliyunLog("onPartnerErr", msg);
        mPartner.setClickable(true);
    }

    /**
     * Handles one student's team-up event, where teamCount is the number of students teamed so
     * far. For another student it marks that student's slot and, if the current user has not
     * teamed up, shows a bubble above their head. An event for the current user only sets
     * isPartnerself.
     */
    @Override
    public void setPartnerStatus(int stuId, int teamCount) {
        try {
            // The event is logged as JSON with keys stuId and partnerCount.
            JSONObject json = new JSONObject();
            json.put("stuId", stuId);
            json.put("partnerCount", teamCount);
            aliyunLog("setPartnerStatus", json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (stuId != mStuId) {
            for (int j = 0; j < mStudentList.size() && j < mPartnerList.size(); j++) {
                if (stuId == mStudentList.get(j).stuId) {
                    mPartnerList.get(j).setVisibility(View.VISIBLE);
                    mRlHeadList.get(j).setBackgroundResource(R.drawable.online_business_shape_settlement_head_bg_select);

                    if (!isPartnerself) {
                        // Bubble choice, example with 4 students: teamCount 3 means only the
                        // current user is left, so "就差你一个人…" (only you are missing) shows;
                        // teamCount 1 shows "下次和我一起学习吧～" (study with me next time); teamCount 2
                        // shows nothing. With 2 students, teamCount 1 shows the "next time" text.
                        if (teamCount == (mStudentList.size() - 1)) {
                            if (mStudentList.size() == 2) {
                                showPop(mHeadList.get(j), "下次和我一起学习吧～");
                            } else {
                                showPop(mHeadList.get(j), "就差你一个人，和我们一起组队吧～");
                            }
                        } else {
                            if (mStudentList.size() > 2 && teamCount == 1) {
                                showPop(mHeadList.get(j), "下次和我一起学习吧～");
                            }
                        }
                    }
                    // Stops at the first slot whose student matches the event's stuId.
                    break;
                }
            }
        } else {
            isPartnerself = true;
        }

        //全员组队成功
        if (teamCount == mStudentList.size()) {
            mPresenter.showCadetsTeamPop();

            LottieParentView.SubViewBuilder create = LottieParentView.SubViewBuilder.create(getContext());
            TALLottieAnimationView subTallView = create.setLottieImageAssetsFolder("online_lottie_images/team_settlement_b")
                    .setLottieFileName("online_lottie_json/team_settlement_b.json")
                    .build();
            subTallView.addAnimatorListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    mParentZuidui.removeAllSubViews();
                    mRanking.setVisibility(View.GONE);
                    mTxtRank.setText("全员组队成功");
                    mTxtRank.setTextColor(Color.parseColor("#f9e758"));
                }
            });
            mParentZuidui.addAndPlay(subTallView);
        }
    }


    /**
     * Builds a white text bubble on the tip background, centred and wrap-sized, and hands it to
     * PopupManager.showSingle anchored on the given head view with direction TOP.
     */
    private void showPop(View v, String str) {
        TextView tv = new TextView(getContext());
        tv.setText(str);
        tv.setTextColor(Color.parseColor("#ffffff"));
        tv.setTextSize(DensityUtil.sp2px(getContext(), 5));
        tv.setBackgroundResource(R.drawable.online_business_image_settlement_tip_bg);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        tv.setPadding(10, 0, 10, 0);
        tv.setLayoutParams(layoutParams);
        PopupManager.getInstance().showSingle(v, tv, PopupManager.Dirextion.TOP, 125, 30, true, 3000);
    }

    /**
     * Fades the button and its timer text in from transparent while sliding them up from 100 px
     * below over 500 ms, using one shared AnimationSet for both views.
     */
    private void partnerAnimation() {
        AnimationSet animationSet = new AnimationSet(true);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);//透明度
        TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, 0.0f, 100.0f, 0.0f);//位移
        animationSet.setDuration(500);
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(translateAnimation);
        mPartner.startAnimation(animationSet);
        mTxtPartnerTimer.startAnimation(animationSet);
        //设置加载动画监听事件
        animationSet.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (mPartnerTimer != null) {
                    mPartnerTimer.start();
                }
            }
        });

    }

    /**
     * Binds every view by id from the inflated root and builds the slot lists; it must run before
     * setData or any presenter callback, since they all use these fields.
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

        // Slot order is fixed here: index 0 is the "me" slot, followed by other3, other2, other4
        // and other1.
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

        // Both the team-up button and the countdown text, which doubles as the skip button, are
        // routed to onClick.
        mPartner.setOnClickListener(this);
        mTxtTimer.setOnClickListener(this);
    }

    /**
     * Sends one log entry under main module "TeamSettlementFragment", with the event name as the
     * sub-module and the given text as content.
     */
    private void aliyunLog(String key, String value) {
        AliyunLogModel log = new AliyunLogModel();
        log.mainModule = "TeamSettlementFragment";
        log.subModule = key;
        log.content = value;
        AliyunLogManager.log(log);
    }
}
