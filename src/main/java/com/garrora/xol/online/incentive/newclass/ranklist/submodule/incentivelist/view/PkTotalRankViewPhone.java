/*
 * Renders a total ranking of up to six groups on phone: three top slots, each with a name, a
 * medal-count text and a flag, three lower slots with only a name and a flag, and three podium
 * images for the leading positions. The constructor inflates the layout, caches every view and
 * hides all six slots. show() stores the bundle's list, hides the slots again, binds each entry
 * whose groupId is non-empty through showTeam and setInfo, and switches on the lower-rank
 * background when there are more than three entries. It then reveals podium images for the leading
 * entries. All helpers read the list held in totalListInfoList, so show() must set it before any
 * of them runs.
 */
package com.garrora.xol.online.incentive.newclass.ranklist.submodule.incentivelist.view;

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
import com.garrora.xol.online.incentive.R;
import com.garrora.xol.online.incentive.newclass.ranklist.submodule.incentivelist.model.CardTotalListMessageBundle;

import java.util.List;

public class PkTotalRankViewPhone extends FrameLayout {
    /**
     * Name texts for list positions 0 to 5; setInfo, showTeam and dismissTeam each pick one by
     * list index.
     */
    private TextView tv_group_first;
    private TextView tv_group_second;
    private TextView tv_group_third;
    private TextView tv_group_four;
    private TextView tv_group_five;
    private TextView tv_group_six;

    /**
     * Medal-count texts exist only for the three top positions; dismissTeam and the podium methods
     * set them GONE.
     */
    private TextView tv_group_first_medal_num;
    private TextView tv_group_second_medal_num;
    private TextView tv_group_third_medal_num;

    private ImageView iv_flag_first;
    private ImageView iv_flag_second;
    private ImageView iv_flag_third;
    private ImageView iv_flag_four;
    private ImageView iv_flag_five;
    private ImageView iv_flag_six;

    /**
     * Background behind the lower ranks, shown only when the list has more than three entries.
     */
    private ViewGroup otherRankBg;

    private View mRootView;

    /**
     * Podium images for positions 0, 1 and 2, made visible by showFirstPosition,
     * showSecondPosition and showThirdPosition.
     */
    private ImageView mViewFirst;
    private ImageView mViewSecond;
    private ImageView mViewThird;

    /**
     * Entries from the last bundle passed to show(); index i is rank position i. Null until show()
     * has run.
     */
    private List<CardTotalListMessageBundle.TotalListInfo> totalListInfoList;

    public PkTotalRankViewPhone(Context context) {
        this(context, null);
    }

    public PkTotalRankViewPhone(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors chain here, so every instance inflates its layout and starts with
     * all six slots hidden.
     */
    public PkTotalRankViewPhone(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
        initData();
    }

    /**
     * Called from the constructor and again at the start of each show(), so slots bound for an
     * earlier list don't remain when a new list is shorter or has empty groupIds.
     */
    private void initData() {
        for (int i = 0; i < 6; i++) {
            dismissTeam(i);
        }
    }

    private void initView() {
        // Inflated without a parent, so the layout root's own layout_ attributes are dropped and
        // addView below gives it FrameLayout's default match_parent size.
        mRootView = inflate(getContext(), R.layout.online_xolsc_business_view_pk_rank_total_no_lottile_layout, null);
        // Position to view mapping: position 0 uses the ids ending list_m, 1 list_l and 2 list_r,
        // while positions 3, 4 and 5 use the ids ending _l, _m and _r without list.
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

        mViewFirst = mRootView.findViewById(R.id.iv_group_area_flag_list_first);
        mViewSecond = mRootView.findViewById(R.id.iv_group_area_flag_list_second);
        mViewThird = mRootView.findViewById(R.id.iv_group_area_flag_list_third);




        addView(mRootView);
    }

    /**
     * 设置TotalList
     *
     * @param cardTotalListMessageBundle
     */
    private void setPkTotalListItemVisible(CardTotalListMessageBundle cardTotalListMessageBundle) {
        // The bundle is only null-checked here; the entries come from totalListInfoList, which
        // show() has already copied from the same bundle.
        if (cardTotalListMessageBundle == null) {
            return;
        }
        if (totalListInfoList != null) {
            for (int i = 0; i < totalListInfoList.size(); i++) {
                LogUtil.d("总榜", () -> "setPkTotalListItemVisible");
                // showTeam makes the slot visible first, and an entry with an empty groupId is
                // then hidden again by dismissTeam, so only entries with a groupId stay visible.
                showTeam(i);
                if (!TextUtils.isEmpty(totalListInfoList.get(i).groupId)) {
                    setInfo(i);
                } else {
                    dismissTeam(i);
                }
            }
            // INVISIBLE rather than GONE keeps the background's space in the layout; for example,
            // 4 entries show it and 3 entries hide it.
            if (totalListInfoList.size() > 3) {
                otherRankBg.setVisibility(View.VISIBLE);
            } else {
                otherRankBg.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * 设置榜单实时信息
     *
     * @param index
     */
    private void setInfo(int index) {
        // Only positions 0 to 2 get a medal count, and an index above 5 matches no case, so
        // nothing is bound for it.
        CardTotalListMessageBundle.TotalListInfo totalListInfo = totalListInfoList.get(index);
        // teamFlag comes 1-based and is turned into a 0-based index into the global flag table,
        // e.g. "3" gives 2. A non-numeric value or "0" leaves -1, and then no image is set.
        int teamFlag = -1;
        try {
            teamFlag = Integer.parseInt(totalListInfo.teamFlag) - 1;
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        switch (index) {
            case 0:
                tv_group_first.setText(totalListInfo.groupName);
                tv_group_first_medal_num.setText(String.valueOf(totalListInfo.groupMedalCount));
                // When the flag index is out of range or the table is null, the image view keeps
                // whatever image it had before.
                if (teamFlag >= 0 && AppGlobal.getInstance().getTeamFlag() != null && teamFlag < AppGlobal.getInstance().getTeamFlag().length) {
                    iv_flag_first.setImageResource(AppGlobal.getInstance().getTeamFlag()[teamFlag]);
                }
                break;
            case 1:
                tv_group_second.setText(totalListInfo.groupName);
                tv_group_second_medal_num.setText(String.valueOf(totalListInfo.groupMedalCount));
                if (teamFlag >= 0 && AppGlobal.getInstance().getTeamFlag() != null && teamFlag < AppGlobal.getInstance().getTeamFlag().length) {
                    iv_flag_second.setImageResource(AppGlobal.getInstance().getTeamFlag()[teamFlag]);
                }
                break;
            case 2:
                tv_group_third.setText(totalListInfo.groupName);
                tv_group_third_medal_num.setText(String.valueOf(totalListInfo.groupMedalCount));
                if (teamFlag >= 0 && AppGlobal.getInstance().getTeamFlag() != null && teamFlag < AppGlobal.getInstance().getTeamFlag().length) {
                    iv_flag_third.setImageResource(AppGlobal.getInstance().getTeamFlag()[teamFlag]);
                }
                break;
            case 3:
                tv_group_four.setText(totalListInfo.groupName);
                if (teamFlag >= 0 && AppGlobal.getInstance().getTeamFlag() != null && teamFlag < AppGlobal.getInstance().getTeamFlag().length) {
                    iv_flag_four.setImageResource(AppGlobal.getInstance().getTeamFlag()[teamFlag]);
                }
                break;
            case 4:
                tv_group_five.setText(totalListInfo.groupName);
                if (teamFlag >= 0 && AppGlobal.getInstance().getTeamFlag() != null && teamFlag < AppGlobal.getInstance().getTeamFlag().length) {
                    iv_flag_five.setImageResource(AppGlobal.getInstance().getTeamFlag()[teamFlag]);
                }
                break;
            case 5:
                tv_group_six.setText(totalListInfo.groupName);
                if (teamFlag >= 0 && AppGlobal.getInstance().getTeamFlag() != null && teamFlag < AppGlobal.getInstance().getTeamFlag().length) {
                    iv_flag_six.setImageResource(AppGlobal.getInstance().getTeamFlag()[teamFlag]);
                }
                break;
        }
    }

    /**
     * 显示列表
     *
     * @param num
     */
    private void showTeam(int num) {
        // Only the name and flag become visible; the medal-count text of the top three is not
        // changed here.
        LogUtil.d("总榜", () -> "showTeam" + num);
        switch (num) {
            case 0:
                tv_group_first.setVisibility(View.VISIBLE);
                iv_flag_first.setVisibility(View.VISIBLE);
                break;
            case 1:
                tv_group_second.setVisibility(View.VISIBLE);
                iv_flag_second.setVisibility(View.VISIBLE);
                break;
            case 2:
                tv_group_third.setVisibility(View.VISIBLE);
                iv_flag_third.setVisibility(View.VISIBLE);
                break;
            case 3:
                tv_group_four.setVisibility(View.VISIBLE);
                iv_flag_four.setVisibility(View.VISIBLE);
                break;
            case 4:
                tv_group_five.setVisibility(View.VISIBLE);
                iv_flag_five.setVisibility(View.VISIBLE);
                break;
            case 5:
                tv_group_six.setVisibility(View.VISIBLE);
                iv_flag_six.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 隐藏列表
     *
     * @param num
     */
    private void dismissTeam(final int num) {
        // Names and flags go INVISIBLE so they keep their place in the layout, while the top three
        // medal texts go GONE.
        LogUtil.d("总榜", () -> "dismissTeam");
        switch (num) {
            case 0:
                tv_group_first.setVisibility(View.INVISIBLE);
                iv_flag_first.setVisibility(View.INVISIBLE);
                tv_group_first_medal_num.setVisibility(View.GONE);
                break;
            case 1:
                tv_group_second.setVisibility(View.INVISIBLE);
                iv_flag_second.setVisibility(View.INVISIBLE);
                tv_group_second_medal_num.setVisibility(View.GONE);
                break;
            case 2:
                tv_group_third.setVisibility(View.INVISIBLE);
                iv_flag_third.setVisibility(View.INVISIBLE);
                tv_group_third_medal_num.setVisibility(View.GONE);
                break;
            case 3:
                tv_group_four.setVisibility(View.INVISIBLE);
                iv_flag_four.setVisibility(View.INVISIBLE);
                break;
            case 4:
                tv_group_five.setVisibility(View.INVISIBLE);
                iv_flag_five.setVisibility(View.INVISIBLE);
                break;
            case 5:
                tv_group_six.setVisibility(View.INVISIBLE);
                iv_flag_six.setVisibility(View.INVISIBLE);
                break;
        }
    }


    public void show(int showTime, CardTotalListMessageBundle bundle) {
        // The view is made visible before the null check, so a bundle with a null list leaves it
        // shown with the slots as they were.
        setVisibility(View.VISIBLE);
        this.totalListInfoList = bundle.totalListInfoList;
        // Logs the raw entry list under module PKModelMatchView, sub-module show, before the list
        // is checked for null.
        AliyunLogManager.logger().addMainModule("PKModelMatchView").addSubModule("show").addObjContent(this.totalListInfoList).log();
        LogUtil.d("总榜", () -> "show");
        if (this.totalListInfoList == null) {
            return;
        }
        mRootView.setVisibility(VISIBLE);
        initData();
        setPkTotalListItemVisible(bundle);
        // Finds the last entry among the first three that has a non-empty groupId. Podium images
        // cover index 0 up to that entry, and entries with an empty groupId are skipped.
        int showAnimationNum = 0;
        for (int i = 0; i < 3 && i < totalListInfoList.size(); i++) {
            if (!TextUtils.isEmpty(totalListInfoList.get(i).groupId)) {
                showAnimationNum = i + 1;
            }
        }
        // For example, groupIds "a", "", "c" give 3; showSecondPosition then returns early, so
        // only the first and third podium images appear.
        setShowAnimation(showAnimationNum);

    }

    /**
     * Reveals podium positions 0 up to showAnimationNum - 1, and 0 reveals nothing. show() never
     * passes more than the list size, so the get calls in the helpers stay in range.
     */
    private void setShowAnimation(int showAnimationNum) {
        LogUtil.d("总榜", () -> "setShowAnimation " + showAnimationNum);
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
     * The groupId is checked again because setShowAnimation calls every lower position, empty ones
     * included; a filled position gets its podium image, and its medal text is set GONE.
     */
    private void showFirstPosition() {
        if (TextUtils.isEmpty(totalListInfoList.get(0).groupId)) return;
        mViewFirst.setVisibility(VISIBLE);
        tv_group_first_medal_num.setVisibility(View.GONE);
    }

    private void showSecondPosition() {
        if (TextUtils.isEmpty(totalListInfoList.get(1).groupId)) return;
        mViewSecond.setVisibility(VISIBLE);
        tv_group_second_medal_num.setVisibility(View.GONE);
    }

    private void showThirdPosition() {
        if (TextUtils.isEmpty(totalListInfoList.get(2).groupId)) return;
        mViewThird.setVisibility(VISIBLE);
        tv_group_third_medal_num.setVisibility(View.GONE);
    }

}
