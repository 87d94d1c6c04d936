/*
 * Static helpers for a horizontally scrolling TabLayout. They show or hide a cover view, and an
 * optional "more" view, depending on whether the tabs can still scroll right. They also open a
 * subject-picker dialog from the "more" view, build tab title views, and animate a tab's bottom
 * indicator and title size. addCover registers a layout listener and a touch listener, and both
 * delegate to changeCover. The layout listener passes itself, so changeCover unregisters it after
 * the first layout pass. The static isShowAnim flag gates both animation methods.
 */
package com.elbevio.jazhanghui.activity.mvp.courcepackage.utils;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.jakewharton.rxbinding2.view.RxView;
import com.garrora.xes.app.common.utils.ScreenUtil;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.SelectItemBean;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.widget.HomeTabBottomView;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.widget.SelectSubjectDialog;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class TabLayoutAddCoverHelper {

    /**
     * Read by showTabAnim and unShowTabAnim. It starts true and nothing shown here assigns it.
     */
    private static boolean isShowAnim = true;

    /**
     * Does nothing unless both tabLayout and cover are non-null. The more view is optional; when
     * it is null, no dialog click is wired and only the cover is toggled.
     */
    public static void addCover(final TabLayout tabLayout,
                                final View cover,
                                final View more,
                                final boolean mJudeEnd,
                                final List<SelectItemBean> courseList,
                                final BaseQuickAdapter.OnItemClickListener listener) {
        if (tabLayout == null || cover == null) {
            return;
        }
        try {
            if (more != null) {
                // throttleFirst lets the first click through and drops the others in the following
                // second, so a quick double tap opens only one dialog.
                RxView.clicks(more)
                        .throttleFirst(1, TimeUnit.SECONDS)
                        .subscribe(o -> showSelectDialog(tabLayout.getContext(), courseList, listener));
            }
            // The listener hands itself to changeCover, which removes it. The initial visibility
            // is therefore computed once, after the tabs have been measured and
            // canScrollHorizontally gives a real answer.
            final ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener =
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            changeCover(tabLayout, cover, more, mJudeEnd, this);
                        }
                    };
            tabLayout.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
            // Passes null for more, so touches only toggle the cover and the more view keeps the
            // state set on the first layout. Forwarding to tabLayout.onTouchEvent keeps normal tab
            // scrolling working.
            tabLayout.setOnTouchListener((v, event) -> {
                changeCover(tabLayout, cover, null, mJudeEnd, null);
                if (event != null && (event.getAction() == MotionEvent.ACTION_UP
                        || event.getAction() == MotionEvent.ACTION_CANCEL)) {
                    // After the finger lifts, a fling may keep scrolling. If the tabs can still
                    // scroll right at that moment, the cover is checked again 250 ms later, so it
                    // hides once the fling reaches the end.
                    if (tabLayout.canScrollHorizontally(1)) {
                        new Handler().postDelayed(() ->
                                changeCover(tabLayout, cover, null, mJudeEnd, null), 250);
                    }
                }
                return tabLayout.onTouchEvent(event);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void showSelectDialog(Context context,
                                         List<SelectItemBean> mCourseList,
                                         BaseQuickAdapter.OnItemClickListener listener) {
        SelectSubjectDialog selectSubjectDialog = new SelectSubjectDialog(context);
        selectSubjectDialog.setSubjectList(mCourseList);
        selectSubjectDialog.setOnItemClickListener(listener);
        selectSubjectDialog.show();
    }

    /**
     * Shows the cover when the tabs can scroll further right. When mJudeEnd is set, it also
     * requires that the last tab is not selected. Example: with 5 tabs, selected position 4 and
     * mJudeEnd true, the cover is hidden even if scrolling is still possible.
     */
    public static void changeCover(final TabLayout tabLayout,
                                   final View cover,
                                   final View more,
                                   final boolean mJudeEnd,
                                   ViewTreeObserver.OnGlobalLayoutListener listener) {
        if (tabLayout == null || cover == null) {
            return;
        }
        if (tabLayout.canScrollHorizontally(1)
                && (!mJudeEnd || tabLayout.getSelectedTabPosition() != (tabLayout.getTabCount() - 1))) {
            cover.setVisibility(View.VISIBLE);
            if (more != null) {
                more.setVisibility(View.VISIBLE);
            }
        } else {
            cover.setVisibility(View.GONE);
            if (more != null) {
                more.setVisibility(View.GONE);
            }
        }
        if (listener != null) {
            tabLayout.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
        }
    }

    /**
     * Resets the selection flag of every entry. A null list or null entries are skipped.
     */
    public static void clearAllCourseList(List<SelectItemBean> courseList) {
        if (courseList != null) {
            for (SelectItemBean courseBean : courseList) {
                if (courseBean != null) {
                    courseBean.setSelect(false);
                }
            }
        }
    }

    /**
     * Returns null without an Activity. The view is inflated with a null parent, so it has no
     * parent layout params until the tab attaches it.
     */
    public static View makeTabView(Activity mActivity, String title, boolean covered) {
        if (mActivity == null) {
            return null;
        }
        View view = LayoutInflater.from(mActivity)
                .inflate(R.layout.layout_homecontainer_tab_text, null);
        if (covered) {
            //如果是被遮挡的场景，为了不过早被遮挡
            view.setPadding(0, 0, ScreenUtil.dip2px(mActivity, 41), 0);
        }
        TextView textView = view.findViewById(R.id.tv_tab_title);
        textView.setTextSize(16);
        textView.setTextColor(mActivity.getResources().getColor(R.color.COLOR_626B80));
        textView.setText(title);
        return view;
    }

    public static void showTabAnim(HomeTabBottomView tabV,
                                   TextView tv,
                                   boolean isPositive) {
        if (isShowAnim) {
            // The sweep runs from 0 up to 180 minus twice the view's default start angle. For
            // example, a default of 30 gives a sweep from 0 to 120.
            int startArgle = 180 - HomeTabBottomView.Companion.getDefaultStartAngle() * 2;
            // One unit of text size, in pixels. The title animates between 8 and 9 of these units.
            int minRadiu = ScreenUtil.dip2px(tabV.getContext(), 2);
            ValueAnimator valueAni = ValueAnimator.ofInt(0, startArgle);
            valueAni.setDuration(250);
            valueAni.setInterpolator(new AccelerateInterpolator());
            valueAni.addUpdateListener(valueAnimator -> {
                int curretVaule = (Integer) valueAnimator.getAnimatedValue();
                if (tv != null) {
                    // The size grows linearly with the sweep fraction, from 8 units to 9. If
                    // dip2px gives 4 px per unit, the title goes from 32 px to 36 px.
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (minRadiu * 8 + (double) curretVaule / startArgle * minRadiu));
                }
                // Every frame pushes the current sweep and direction into the indicator and
                // requests a redraw from any thread.
                tabV.setLineCircleSweepAngle(curretVaule);
                tabV.setPositive(isPositive);
                tabV.postInvalidate();
            });
            valueAni.start();
        }
    }

    public static void unShowTabAnim(HomeTabBottomView tabV,
                                     TextView tv,
                                     boolean isPositive) {
        if (isShowAnim) {
            int startArgle = 180 - HomeTabBottomView.Companion.getDefaultStartAngle() * 2;
            int minRadiu = ScreenUtil.dip2px(tabV.getContext(), 2);
            ValueAnimator valueAni = ValueAnimator.ofInt(startArgle, 0);
            valueAni.setDuration(200);
            valueAni.setInterpolator(new AccelerateInterpolator());
            valueAni.addUpdateListener(valueAnimator -> {
                int curretVaule = (Integer) valueAnimator.getAnimatedValue();
                //系数（百分比-1）*最小单位
                if (tv != null) {
                    // This is the reverse of showTabAnim over 200 ms: at full sweep the fraction
                    // is 1 and the size is 9 units, and at 0 it is 8 units. Only the text is
                    // updated here; tabV is used just for its context.
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (minRadiu * 9 - (1 - (double) curretVaule / startArgle) * minRadiu));
                }
            });
            valueAni.start();
        }
    }
}
