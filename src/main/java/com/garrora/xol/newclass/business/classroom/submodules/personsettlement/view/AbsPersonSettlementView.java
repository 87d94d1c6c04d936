/*
 * Full-screen overlay that shows a class settlement: a header with the current user's grade,
 * avatar, badges, rates and a treasure box, above a three-column grid of every classmate's row.
 * Construction inflates the subclass layout, wires up the grid, the header and the close button,
 * and starts a 30-second auto-close countdown; setData then fills the header and the list. The box
 * animates in and becomes tappable, then opens on a tap or after three seconds; opening counts the
 * points up and reports the gained points through IPointCallBack. Closing, by button or timer,
 * notifies PageDismissListener and removes the view from its parent.
 */
package com.garrora.xol.newclass.business.classroom.submodules.personsettlement.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xol.base.business.view.TALLottieAnimationView;
import com.garrora.xol.newclass.R;
import com.garrora.xol.newclass.business.classroom.model.SettlementAmount;
import com.garrora.xol.newclass.business.classroom.submodules.personsettlement.PersonSettleHelper;
import com.garrora.xol.newclass.business.classroom.submodules.personsettlement.adapter.AbsPersonSettleAdapter;
import com.garrora.xol.newclass.online.img.ImageManager;
import com.garrora.xol.newclass.online.ui.lottie.LottieParentView;
import com.garrora.xol.newclass.online.ui.numbertextview.RiseNumberTextView;
import com.garrora.xol.newclass.online.utility.TiredOutResUtils;
import com.elbevio.basedatasupport.asm.MethodAgent;

public abstract class AbsPersonSettlementView extends ConstraintLayout {
    protected RecyclerView mRecyclerView;
    protected AbsPersonSettleAdapter mAdapter;

    /**
     * Last bean passed to setData; startGoldAnim reads its point strings after the box opens.
     */
    protected SettlementAmount mSettlementAmount;
    protected View mRecyclerHeadView;//RecyclerView的头布局

    /**
     * Created and started during construction, then cancelled and cleared in onDetachedFromWindow.
     */
    protected CountDownTimer mTimer;//消失定时器
    private PageDismissListener mPageDismissListener;
    /**
     * Assigned only when the header is filled, so it stays null if setData never found the user's
     * own row.
     */
    protected RiseNumberTextView mTvPersonGoldCount;
    protected IPointCallBack mIPointCallBack;//点信息

    public AbsPersonSettlementView(Context context) {
        super(context);
        init();
    }

    public AbsPersonSettlementView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AbsPersonSettlementView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Runs from every constructor, so getLayoutRes, getPersonSettleAdapter and getRecyclerHeadView
     * are called before subclass field initializers run; their implementations must not rely on
     * subclass fields.
     */
    private void init() {

        // Inflation must come first, because the lookups below and dealClose find their views in
        // this layout.
        LayoutInflater.from(getContext()).inflate(getLayoutRes(), this);

        mRecyclerView = (RecyclerView) findViewById(R.id.rv_person_settlement);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = getPersonSettleAdapter();
        mRecyclerView.setAdapter(mAdapter);

        //设置外头布局
        mRecyclerHeadView = getRecyclerHeadView();
        // The header is added once here and refilled by setData, so the same instance stays at the
        // top of the list.
        mAdapter.addHeaderView(mRecyclerHeadView);

        dealClose();
    }


    /**
     * Receives the points gained when the box opens, which is settlementPointNum parsed as an int.
     */
    public interface IPointCallBack {
        void onBack(int point);
    }

    /**
     * A null bean only stores null; the header and the list keep whatever they showed before.
     */
    public void setData(SettlementAmount bean) {
        this.mSettlementAmount = bean;
        if (mSettlementAmount != null) {
            //处理头布局
            setRecyclerHeadViewData(mRecyclerHeadView, bean);

            //处理列表内容
            if (bean.classSettlements != null) {
                // addData appends to the rows already present, so a second call adds the
                // classmates again.
                mAdapter.addData(bean.classSettlements);
            }
        }
    }

    private void dealClose() {
        //处理关闭按钮
        TextView tvClose = (TextView) this.findViewById(R.id.tv_iv_settlement_persion_close);
        // The click is reported to MethodAgent first, then the page closes at once without waiting
        // for the timer.
        tvClose.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            doClose();
        });

        initCloseTimer(tvClose);
    }

    /**
     * Fills the header only when both the user's own row and personalSettlement exist. Avatar,
     * name, badges and title come from the user's class row, while grade, points and rates come
     * from personalSettlement.
     */
    public void setRecyclerHeadViewData(View headView, SettlementAmount bean) {
        SettlementAmount.ClassSettlement bean1 = PersonSettleHelper.getMyselfClassSettlement(bean);
        if (bean1 == null || bean.personalSettlement == null) {
            return;
        }

        //处理评级
        int performaceResId = PersonSettleHelper.getPerformaceResId(bean.personalSettlement.settlementGear);
        headView.findViewById(R.id.iv_settlement_persion_performance)
                .setBackgroundResource(performaceResId);
        //处理头像
        ImageView ivSettlementPersonHead = (ImageView) headView.findViewById(R.id.iv_settlement_person_head);
        ImageManager.getInstance(getContext()).showImage(ivSettlementPersonHead,
                bean1.stuAvatar, R.drawable.online_image_head_icon_default_circle);
        //处理名字
        TextView tvSettlementPersonName = (TextView) headView.findViewById(R.id.iv_settlement_person_name);
        tvSettlementPersonName.setText(bean1.stuName);

        //设置勋章
        PersonBadgeView badgeView = headView.findViewById(R.id.pbadge_settlement_top_padge_container);
        badgeView.setData(bean1.badgeList, 6);

        //处理荣誉称号
        ImageView ivTitle = (ImageView) headView.findViewById(R.id.iv_settlement_top_title);
        // With no title image the view is hidden. It is never set back to visible here, so the
        // layout's default visibility decides the other case.
        int titleRes = TiredOutResUtils.getTiredRes(bean1.honorTitle);
        if (titleRes != 0) {
            ivTitle.setImageResource(titleRes);
        } else {
            ivTitle.setVisibility(GONE);
        }


        //处理金币数量
        mTvPersonGoldCount = (RiseNumberTextView) headView.findViewById(R.id.rtv_settlement_top_gold_count);
        // The count starts at pointNum; startGoldAnim later counts from it up to pointNum plus
        // settlementPointNum.
        mTvPersonGoldCount.setText(bean.personalSettlement.pointNum);

        //处理点赞数
        TextView ivPraiseTime = (TextView) headView.findViewById(R.id.iv_settlement_top_great_count);
        // Each stat shows its settlement value only when the entry exists and its show flag is
        // true, and a dash otherwise. Rates get a % suffix, e.g. settlement "85" displays as 85%.
        if (bean.personalSettlement.likeNum != null && bean.personalSettlement.likeNum.show) {
            ivPraiseTime.setText(bean.personalSettlement.likeNum.settlement);
        } else {
            ivPraiseTime.setText("-");
        }

        //处理互动率
        TextView ivHandUp = (TextView) headView.findViewById(R.id.iv_settlement_top_join_percent);
        if (bean.personalSettlement.interactionRate != null && bean.personalSettlement.interactionRate.show) {
            ivHandUp.setText(bean.personalSettlement.interactionRate.settlement + "%");
        } else {
            ivHandUp.setText("-%");
        }

        //处理正确率
        TextView ivRecommandRate = (TextView) headView.findViewById(R.id.iv_settlement_top_right_percent);
        if (bean.personalSettlement.rightRate != null && bean.personalSettlement.rightRate.show) {
            ivRecommandRate.setText(bean.personalSettlement.rightRate.settlement + "%");
        } else {
            ivRecommandRate.setText("-%");
        }

        //处理宝箱
        LottieParentView lottieBoxView = (LottieParentView) headView.findViewById(R.id.iv_settlement_person_box);
        // The entry animation starts first, and the box stays unclickable until doBoxStand enables
        // it when that animation ends.
        doBoxIn(lottieBoxView);
        lottieBoxView.setOnClickListener(v -> {
            openBoxView(lottieBoxView);
        });
        lottieBoxView.setClickable(false);

        //三秒后开启
        this.postDelayed(() -> {
            if (lottieBoxView.isClickable()) {
                openBoxView(lottieBoxView);
            }
        }, 3000);
    }

    private void initCloseTimer(TextView tvClose) {
        // Runs 30 seconds with one tick per second. Each tick writes the remaining whole seconds,
        // e.g. 29999 ms shows as 29s, and finishing closes the page.
        mTimer = new CountDownTimer(30 * 1000, 1 * 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (tvClose != null) {
                    tvClose.setText(millisUntilFinished / 1000 + "s 跳过");
                }
            }

            @Override
            public void onFinish() {
                doClose();
            }
        };
        mTimer.start();
    }

    /**
     * Calls the listener first, then removes the view from its parent, so the view must still sit
     * in a ViewGroup when this runs.
     */
    private void doClose() {
        if (mPageDismissListener != null) {
            mPageDismissListener.onPageDismiss();
        }
        ((ViewGroup) this.getParent()).removeView(this);
    }

    protected abstract AbsPersonSettleAdapter getPersonSettleAdapter();

    protected abstract View getRecyclerHeadView();

    protected abstract int getLayoutRes();

    /**
     * Stops the countdown so onFinish cannot close a detached view, drops posted callbacks such as
     * the three-second box open, and releases the point callback.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (getHandler() != null) {
            getHandler().removeCallbacksAndMessages(null);
        }
        if (mIPointCallBack != null) {
            mIPointCallBack = null;
        }
    }

    /**
     * Clearing clickable first makes a tap and the timed auto-open exclusive: whichever runs first
     * opens the box, and the other then sees it unclickable.
     */
    private void openBoxView(LottieParentView lottieBoxView) {
        lottieBoxView.setClickable(false);
        lottieBoxView.removeAllSubViews();
        doBoxOpen(lottieBoxView);
    }

    /**
     * box进场->box站立
     */
    private void doBoxIn(LottieParentView lottieBoxView) {
        LottieParentView.SubViewBuilder build = LottieParentView.SubViewBuilder.create(this.getContext());
        build.setLottieImageAssetsFolder("online_lottie_images/person_settlement_box_all").setLottieFileName("online_lottie_json/baoxing_in.json");
        TALLottieAnimationView animIn = build.build();
        // Plays once; its end listener cancels it and swaps in the looping stand animation.
        animIn.setRepeatCount(0);
        lottieBoxView.addAndPlay(animIn);
        animIn.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                lottieBoxView.getAnimationView().cancelAnimation();
                doBoxStand(lottieBoxView);
            }
        });
    }

    /**
     * box站立
     */
    private void doBoxStand(LottieParentView lottieBoxView) {
        LottieParentView.SubViewBuilder build = LottieParentView.SubViewBuilder.create(this.getContext());
        build.setLottieImageAssetsFolder("online_lottie_images/person_settlement_box_all").setLottieFileName("online_lottie_json/baoxing_stand.json");
        TALLottieAnimationView animIn = build.build();
        // A repeat count of -1 loops without end. The box becomes tappable only now, after the
        // entry has finished.
        animIn.setRepeatCount(-1);
        lottieBoxView.addAndPlay(animIn);
        lottieBoxView.setClickable(true);
    }


    /**
     * box开启中->box开启站立
     */
    private void doBoxOpen(LottieParentView lottieBoxView) {
        LottieParentView.SubViewBuilder build = LottieParentView.SubViewBuilder.create(this.getContext());
        build.setLottieImageAssetsFolder("online_lottie_images/person_settlement_box_all").setLottieFileName("online_lottie_json/baoxing_open.json");
        TALLottieAnimationView animIn = build.build();
        animIn.setRepeatCount(0);
        lottieBoxView.addAndPlay(animIn);
        //展开站立状态
        animIn.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // When the opening ends, the looping open-stand animation replaces it and the
                // point count-up starts.
                lottieBoxView.getAnimationView().cancelAnimation();
                doBoxOpenStand(lottieBoxView);
                startGoldAnim();
            }
        });
    }

    private void doBoxOpenStand(LottieParentView lottieBoxView) {
        LottieParentView.SubViewBuilder build = LottieParentView.SubViewBuilder.create(this.getContext());
        build.setLottieImageAssetsFolder("online_lottie_images/person_settlement_box_all").setLottieFileName("online_lottie_json/baoxing_open_stand.json");
        TALLottieAnimationView animIn = build.build();
        animIn.setRepeatCount(-1);
        lottieBoxView.addAndPlay(animIn);
    }

    /**
     * Parses both point strings. If either is not a number, or personalSettlement is null, the
     * exception is caught and printed, and neither the count-up nor the callback runs. Example:
     * pointNum "120" and settlementPointNum "30" count from 120 to 150 and report 30.
     */
    private void startGoldAnim() {
        if (mSettlementAmount != null) {
            try {
                int pointNum = Integer.parseInt(mSettlementAmount.personalSettlement.pointNum);
                int settlePointNum = Integer.parseInt(mSettlementAmount.personalSettlement.settlementPointNum);
                mTvPersonGoldCount.withNumber(pointNum, pointNum + settlePointNum, "", false).start();
                if (mIPointCallBack != null) {
                    mIPointCallBack.onBack(settlePointNum);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * The callback is cleared on detach, so it must be set again if the view is attached again.
     */
    public void setPointCallBack(IPointCallBack iPointCallBack) {
        this.mIPointCallBack = iPointCallBack;
    }

    public void setOnPageDismissListener(PageDismissListener pageDismissListener) {
        this.mPageDismissListener = pageDismissListener;
    }

    /**
     * 页面消失回调
     */
    public interface PageDismissListener {
        void onPageDismiss();
    }
}
