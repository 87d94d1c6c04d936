/*
 * Shows a team ranking board with up to six entries: the first three on a podium with name, flag
 * and medal count, and the next three in a lower row with name and flag only. The constructor
 * inflates the layout, caches the child views and hides every slot. show() then stores the entry
 * list, fills or hides each slot by its list index, and plays a Lottie rank animation over each
 * podium slot that holds a team. The stored list is a shared field that setInfo and the podium
 * methods read by index, so they depend on show() having set it first. A medal count appears only
 * when its podium animation starts and is hidden two seconds later, and detaching from the window
 * clears the three animation containers.
 */
package com.garrora.xol.online.incentive.newclass.ranklist.submodule.incentivelist.view;

import android.animation.Animator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.base.business.view.TALLottieAnimationView;
import com.garrora.xol.newclass.online.ui.lottie.LottieParentView;
import com.garrora.xol.online.incentive.R;
import com.garrora.xol.online.incentive.newclass.ranklist.submodule.incentivelist.model.CardTotalListMessageBundle;

import java.util.List;

public class PkTotalRankView extends FrameLayout {

    private View mRootView;
    /**
     * Slot fields are paired by list index: index 0 uses the views whose ids end in list_m, index
     * 1 list_l and index 2 list_r. Indexes 3, 4 and 5 use the lower row ids ending in _l, _m and
     * _r. Only the first three slots have a medal count view.
     */
    private TextView tv_group_first, tv_group_second, tv_group_third, tv_group_four, tv_group_five, tv_group_six;
    private TextView tv_group_first_medal_num, tv_group_second_medal_num, tv_group_third_medal_num;
    private ImageView iv_flag_first, iv_flag_second, iv_flag_third, iv_flag_four, iv_flag_five, iv_flag_six;
    private ViewGroup otherRankBg;
    /**
     * Set by show() and read by index in setInfo and the podium methods. It holds the bundle's
     * list directly, so it may be null, and it may be longer or shorter than six.
     */
    private List<CardTotalListMessageBundle.TotalListInfo> totalListInfoList;
    /**
     * Containers that hold the rank animations for podium slots 0, 1 and 2. They are emptied in
     * onDetachedFromWindow.
     */
    private LottieParentView mAnimationViewFirst, mAnimationViewSecond, mAnimationViewThird;
    /**
     * Kept for the Lottie sub-view builders, which are created lazily on each show().
     */
    private Context context;

    public PkTotalRankView(Context context) {
        this(context, null);
    }

    public PkTotalRankView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PkTotalRankView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        // initView must run before initData, because dismissTeam sets visibility on the view
        // fields that initView assigns.
        initView();
        initData();
    }

    private void initData() {
        // Starts with all six slots hidden, including the three medal counts, so an empty board
        // shows nothing until show() fills it.
        for (int i = 0; i < 6; i++) {
            dismissTeam(i);
        }
    }

    private void initView() {
        // Inflated without a parent and then added with addView at the end, so the layout becomes
        // the single child of this FrameLayout.
        mRootView = View.inflate(getContext(), R.layout.online_xolsc_business_view_pk_rank_total_layout, null);

        tv_group_first = mRootView.findViewById(R.id.tv_group_name_list_m);
        tv_group_first_medal_num = mRootView.findViewById(R.id.tv_group_medal_num_list_m);
        tv_group_second = mRootView.findViewById(R.id.tv_group_name_list_l);
        tv_group_second_medal_num = mRootView.findViewById(R.id.tv_group_medal_num_list_l);
        tv_group_third = mRootView.findViewById(R.id.tv_group_name_list_r);
        tv_group_third_medal_num = mRootView.findViewById(R.id.tv_group_medal_num_list_r);

        tv_group_four = mRootView.findViewById(R.id.tv_group_name_l);
        tv_group_five = mRootView.findViewById(R.id.tv_group_name_m);
        tv_group_six = mRootView.findViewById(R.id.tv_group_name_r);

        iv_flag_first = mRootView.findViewById(R.id.iv_group_area_flag_list_m);
        iv_flag_second = mRootView.findViewById(R.id.iv_group_area_flag_list_l);
        iv_flag_third = mRootView.findViewById(R.id.iv_group_area_flag_list_r);

        iv_flag_four = mRootView.findViewById(R.id.iv_group_area_flag_l);
        iv_flag_five = mRootView.findViewById(R.id.iv_group_area_flag_m);
        iv_flag_six = mRootView.findViewById(R.id.iv_group_area_flag_r);

        otherRankBg = mRootView.findViewById(R.id.rl_other_rank);

        mAnimationViewFirst = mRootView.findViewById(R.id.iv_group_area_flag_list_first);
        mAnimationViewSecond = mRootView.findViewById(R.id.iv_group_area_flag_list_second);
        mAnimationViewThird = mRootView.findViewById(R.id.iv_group_area_flag_list_third);

        addView(mRootView);
    }

    /**
     * The bundle is used only as a null guard; the slots are filled from the totalListInfoList
     * field that show() set beforehand.
     */
    private void setPkTotalListItemVisible(CardTotalListMessageBundle cardTotalListMessageBundle) {
        if (cardTotalListMessageBundle == null) {
            return;
        }
        if (totalListInfoList != null) {
            // showTeam runs first so that a filled slot is visible even after an earlier call hid
            // it. An entry with an empty groupId is hidden again right away. Indexes of 6 or more
            // match no case in showTeam, setInfo or dismissTeam, so extra entries are ignored.
            for (int i = 0; i < totalListInfoList.size(); i++) {
                showTeam(i);
                if (!TextUtils.isEmpty(totalListInfoList.get(i).groupId)) {
                    setInfo(i);
                } else {
                    dismissTeam(i);
                }
            }
            // Hides the slots past the end of the list. For example, a list of 4 leaves slots 4
            // and 5 hidden.
            for (int i = totalListInfoList.size(); i < 6; i++) {
                dismissTeam(i);
            }
            // The lower row background appears only when at least one entry exists past the
            // podium, that is, when the size is 4 or more. With exactly 3 entries it stays
            // invisible but still takes up layout space.
            if (totalListInfoList.size() > 3) {
                otherRankBg.setVisibility(VISIBLE);
            } else {
                otherRankBg.setVisibility(INVISIBLE);
            }
        }
    }

    private void setInfo(int index) {
        // Stays -1 when teamFlag is null or not a number, because Integer.parseInt throws
        // NumberFormatException in both cases.
        int flagCodeInt = -1;
        CardTotalListMessageBundle.TotalListInfo info = totalListInfoList.get(index);
        try {
            // teamFlag is 1-based and the AppGlobal flag array is 0-based. For example, "3"
            // becomes index 2. A flag of "0" or a negative flag gives an index below 0 and is
            // skipped.
            flagCodeInt = Integer.parseInt(info.teamFlag) - 1;
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        switch (index) {
            case 0:
                tv_group_first.setText(info.groupName);
                tv_group_first_medal_num.setText(String.valueOf(info.groupMedalCount));
                // The flag image is set only for an index inside the array. Otherwise the
                // ImageView keeps whatever image it showed before.
                if (flagCodeInt >= 0
                        && AppGlobal.getInstance().getTeamFlag() != null
                        && flagCodeInt < AppGlobal.getInstance().getTeamFlag().length) {
                    iv_flag_first.setImageResource(AppGlobal.getInstance().getTeamFlag()[flagCodeInt]);
                }
                break;
            case 1:
                tv_group_second.setText(info.groupName);
                tv_group_second_medal_num.setText(String.valueOf(info.groupMedalCount));
                if (flagCodeInt >= 0
                        && AppGlobal.getInstance().getTeamFlag() != null
                        && flagCodeInt < AppGlobal.getInstance().getTeamFlag().length) {
                    iv_flag_second.setImageResource(AppGlobal.getInstance().getTeamFlag()[flagCodeInt]);
                }
                break;
            case 2:
                tv_group_third.setText(info.groupName);
                tv_group_third_medal_num.setText(String.valueOf(info.groupMedalCount));
                if (flagCodeInt >= 0
                        && AppGlobal.getInstance().getTeamFlag() != null
                        && flagCodeInt < AppGlobal.getInstance().getTeamFlag().length) {
                    iv_flag_third.setImageResource(AppGlobal.getInstance().getTeamFlag()[flagCodeInt]);
                }
                break;
            case 3:
                // The lower row slots have no medal count view, so only the name and the flag are
                // set.
                tv_group_four.setText(info.groupName);
                if (flagCodeInt >= 0
                        && AppGlobal.getInstance().getTeamFlag() != null
                        && flagCodeInt < AppGlobal.getInstance().getTeamFlag().length) {
                    iv_flag_four.setImageResource(AppGlobal.getInstance().getTeamFlag()[flagCodeInt]);
                }
                break;
            case 4:
                tv_group_five.setText(info.groupName);
                if (flagCodeInt >= 0
                        && AppGlobal.getInstance().getTeamFlag() != null
                        && flagCodeInt < AppGlobal.getInstance().getTeamFlag().length) {
                    iv_flag_five.setImageResource(AppGlobal.getInstance().getTeamFlag()[flagCodeInt]);
                }
                break;
            case 5:
                tv_group_six.setText(info.groupName);
                if (flagCodeInt >= 0
                        && AppGlobal.getInstance().getTeamFlag() != null
                        && flagCodeInt < AppGlobal.getInstance().getTeamFlag().length) {
                    iv_flag_six.setImageResource(AppGlobal.getInstance().getTeamFlag()[flagCodeInt]);
                }
                break;
        }
    }

    /**
     * This does not show the medal count. For podium slots, that count is shown only by the
     * show*Position methods.
     */
    private void showTeam(int num) {
        switch (num) {
            case 0:
                tv_group_first.setVisibility(VISIBLE);
                iv_flag_first.setVisibility(VISIBLE);
                break;
            case 1:
                tv_group_second.setVisibility(VISIBLE);
                iv_flag_second.setVisibility(VISIBLE);
                break;
            case 2:
                tv_group_third.setVisibility(VISIBLE);
                iv_flag_third.setVisibility(VISIBLE);
                break;
            case 3:
                tv_group_four.setVisibility(VISIBLE);
                iv_flag_four.setVisibility(VISIBLE);
                break;
            case 4:
                tv_group_five.setVisibility(VISIBLE);
                iv_flag_five.setVisibility(VISIBLE);
                break;
            case 5:
                tv_group_six.setVisibility(VISIBLE);
                iv_flag_six.setVisibility(VISIBLE);
                break;
        }
    }

    private void dismissTeam(int num) {
        switch (num) {
            case 0:
                tv_group_first.setVisibility(INVISIBLE);
                iv_flag_first.setVisibility(INVISIBLE);
                tv_group_first_medal_num.setVisibility(INVISIBLE);
                break;
            case 1:
                tv_group_second.setVisibility(INVISIBLE);
                iv_flag_second.setVisibility(INVISIBLE);
                tv_group_second_medal_num.setVisibility(INVISIBLE);
                break;
            case 2:
                tv_group_third.setVisibility(INVISIBLE);
                iv_flag_third.setVisibility(INVISIBLE);
                tv_group_third_medal_num.setVisibility(INVISIBLE);
                break;
            case 3:
                tv_group_four.setVisibility(INVISIBLE);
                iv_flag_four.setVisibility(INVISIBLE);
                break;
            case 4:
                tv_group_five.setVisibility(INVISIBLE);
                iv_flag_five.setVisibility(INVISIBLE);
                break;
            case 5:
                tv_group_six.setVisibility(INVISIBLE);
                iv_flag_six.setVisibility(INVISIBLE);
                break;
        }
    }

    /**
     * function: 显示
     */
    public void show(int showTime, CardTotalListMessageBundle cardTotalListMessageBundle) {
        // Visibility is set before the null check, so a bundle with a null list leaves the view
        // visible but leaves the slots in their previous state.
        setVisibility(VISIBLE);
        totalListInfoList = cardTotalListMessageBundle.totalListInfoList;
        // Sends the raw entry list to the Aliyun log manager before any slot changes, including
        // when the list is null.
        AliyunLogManager.logger()
                .addMainModule("PKModelMatchView")
                .addSubModule("show")
                .addObjContent(totalListInfoList)
                .log();
        LogUtil.d("YH", () -> "show");
        if (totalListInfoList == null) {
            return;
        }
        mRootView.setVisibility(VISIBLE);
        setPkTotalListItemVisible(cardTotalListMessageBundle);
        // Finds the last entry among the first three that has a non-empty groupId. Podium
        // animations cover index 0 up to that entry, and entries with an empty groupId are skipped.
        int teamNum = 0;
        for (int i = 0; i < 3 && i < totalListInfoList.size(); i++) {
            if (!TextUtils.isEmpty(totalListInfoList.get(i).groupId)) {
                teamNum = i + 1;
            }
        }
        // Runs after setPkTotalListItemVisible, so the names and flags are already in place when
        // the animations start.
        setShowAnimation(teamNum);
    }


    /**
     * Values outside 1 to 3 play nothing. A count of 2 covers indexes 0 and 1, and a count of 1
     * covers only index 0. Entries with an empty groupId are skipped.
     */
    private void setShowAnimation(int showAnimationNum) {
        // The checks go from highest to lowest, and each branch also covers the lower indexes. For
        // example, a value of 3 plays slots 0, 1 and 2 in that order.
        if (showAnimationNum == 3) {
            showFirstPosition();
            showSecondPosition();
            showThirdPosition();
        } else if (showAnimationNum == 2) {
            showFirstPosition();
            showSecondPosition();
        } else if (showAnimationNum == 1) {
            showFirstPosition();
        }
    }

    /**
     * function: 显示第一名
     */
    private void showFirstPosition() {
        // This repeats the empty groupId check, because setShowAnimation can call this for an
        // index that is blank while a higher index is filled.
        if (TextUtils.isEmpty(totalListInfoList.get(0).groupId)) return;
        // The animation is chosen by the entry's groupRank, not by its position in the list. A
        // rank outside 1 to 3 returns null, so no animation plays, but the medal count below is
        // still shown.
        TALLottieAnimationView lottieAnimationView = getRankLottieAnimationView(totalListInfoList.get(0).groupRank);
        if (lottieAnimationView != null) {
            mAnimationViewFirst.addAndPlay(lottieAnimationView);
        }
        tv_group_first_medal_num.setVisibility(VISIBLE);
        // getHandler() returns null while the view is not attached to a window. In that case
        // nothing is posted, and the count stays visible until a later dismissTeam or show call.
        if (getHandler() != null) {
            // After 2000 ms the count is set to GONE rather than INVISIBLE, so it no longer takes
            // up layout space.
            getHandler().postDelayed(() -> tv_group_first_medal_num.setVisibility(GONE),
                    2000);
        }
    }

    /**
     * function: 显示第二名
     */
    private void showSecondPosition() {
        // Reads index 1 of the list; setShowAnimation reaches this only when the computed team
        // count is at least 2, which means the list has at least two entries.
        if (TextUtils.isEmpty(totalListInfoList.get(1).groupId)) return;
        TALLottieAnimationView lottieAnimationView = getRankLottieAnimationView(totalListInfoList.get(1).groupRank);
        if (lottieAnimationView != null) {
            mAnimationViewSecond.addAndPlay(lottieAnimationView);
        }
        tv_group_second_medal_num.setVisibility(VISIBLE);
        if (getHandler() != null) {
            getHandler().postDelayed(() -> tv_group_second_medal_num.setVisibility(GONE),
                    2000);
        }
    }

    /**
     * function: 显示第三名
     */
    private void showThirdPosition() {
        // Reads index 2 of the list; setShowAnimation reaches this only for a team count of 3,
        // which means the list has at least three entries.
        if (TextUtils.isEmpty(totalListInfoList.get(2).groupId)) return;
        TALLottieAnimationView lottieAnimationView = getRankLottieAnimationView(totalListInfoList.get(2).groupRank);
        if (lottieAnimationView != null) {
            mAnimationViewThird.addAndPlay(lottieAnimationView);
        }
        tv_group_third_medal_num.setVisibility(VISIBLE);
        if (getHandler() != null) {
            getHandler().postDelayed(() -> tv_group_third_medal_num.setVisibility(GONE),
                    2000);
        }
    }

    /**
     * Maps a 1-based rank to its matching animation builder. Any other rank, including 0, returns
     * null, and callers check for null before playing.
     */
    private TALLottieAnimationView getRankLottieAnimationView(int rank) {
        TALLottieAnimationView lottieAnimationView = null;
        switch (rank) {
            case 1:
                lottieAnimationView = getFirstRankAnimationView();
                break;
            case 2:
                lottieAnimationView = getSecondRankAnimationView();
                break;
            case 3:
                lottieAnimationView = getThirdRankAnimationView();
                break;
        }
        return lottieAnimationView;
    }

    private TALLottieAnimationView getThirdRankAnimationView() {
        // The one-element array lets the anonymous listener below refer to the view that is
        // assigned after the array is created.
        final TALLottieAnimationView[] animationView2 = new TALLottieAnimationView[1];
        // Each call builds a new view from the third-place image folder and JSON file in the
        // assets, so repeated show() calls create a new animation every time.
        animationView2[0] = LottieParentView.SubViewBuilder.create(context)
                .setLottieImageAssetsFolder("online_lottie_images/total_list_third")
                .setLottieFileName("online_lottie_json/total_list_third.json")
                .build();
        animationView2[0].addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Calls cancelAnimation when playback ends; the view itself stays in its container
                // until removeAllSubViews runs on detach.
                animationView2[0].cancelAnimation();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        return animationView2[0];
    }

    private TALLottieAnimationView getSecondRankAnimationView() {
        final TALLottieAnimationView[] animationView1 = new TALLottieAnimationView[1];
        // Same pattern as the third-place builder, but it uses the second-place asset folder and
        // JSON file.
        animationView1[0] = LottieParentView.SubViewBuilder.create(context)
                .setLottieImageAssetsFolder("online_lottie_images/total_list_second")
                .setLottieFileName("online_lottie_json/total_list_second.json")
                .build();
        animationView1[0].addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animationView1[0].cancelAnimation();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        return animationView1[0];
    }

    private TALLottieAnimationView getFirstRankAnimationView() {
        final TALLottieAnimationView[] animationView = new TALLottieAnimationView[1];
        // Same pattern as the other builders, using the first-place asset folder and JSON file.
        animationView[0] = LottieParentView.SubViewBuilder.create(context)
                .setLottieImageAssetsFolder("online_lottie_images/total_list_first")
                .setLottieFileName("online_lottie_json/total_list_first.json")
                .build();
        animationView[0].addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animationView[0].cancelAnimation();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        return animationView[0];
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clears the animation views added by addAndPlay. Any medal-hiding callbacks that were
        // already posted are not removed here.
        mAnimationViewFirst.removeAllSubViews();
        mAnimationViewSecond.removeAllSubViews();
        mAnimationViewThird.removeAllSubViews();
    }
}
