/*
 * Builds the courseware test panel on top of the courseware layout and wires each of its buttons.
 * When run, it inflates the test layout into the course_ware_fragment view, shows that view's
 * size, schedules the mode label, and gives each button a listener holding this runnable to reach
 * the activity, the container and the test service. The listeners share these fields and look up
 * view models or singletons on each click.
 */
package com.tormetra.lele.courseware.service;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.tormetra.lele.courseware.R;
import com.tormetra.lele.courseware.components.viewmodel.SmallClassCourseWareViewModel;

class TestPanelRunnable implements Runnable {
    final CoursewareTestPanel outerPanel;
    final FragmentActivity activity;
    final ViewGroup container;
    /**
     * Used by the refresh and finish listeners to look up registered services.
     */
    final CoursewareTestPanel.TestServiceImpl testService;

    TestPanelRunnable(final CoursewareTestPanel outerPanel, final FragmentActivity activity, final ViewGroup container, final CoursewareTestPanel.TestServiceImpl testService) {
        this.outerPanel = outerPanel;
        this.activity = activity;
        this.container = container;
        this.testService = testService;
    }

    @Override
    public void run() {
        SmallClassCourseWareViewModel toInnerCommunicateVM = ViewModelProviders.of(activity).get(SmallClassCourseWareViewModel.class);
        // Found from the whole window rather than the given container; if the id is absent the
        // result is null and the addView below throws.
        ViewGroup cwViewContainer = ((ViewGroup) activity.getWindow().getDecorView()).findViewById(R.id.course_ware_fragment); // 获取课件布局
        final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Inflated with the container as parent only for layout params and not attached, since it
        // is added to the courseware view next.
        final ViewGroup testResVG = (ViewGroup) activity.getLayoutInflater().inflate(R.layout.lele_download_test, container, false);
        // Added with full width and wrapped height; the label set next shows width, height and
        // ratio, e.g. 1600 by 900 gives 1.7777778, while an unlaid-out view shows 0 : 0 - NaN.
        cwViewContainer.addView(testResVG, layoutParams);
        ((TextView) testResVG.findViewById(R.id.tv_ccc)).setText("课件容器 " + cwViewContainer.getWidth() + " : " + cwViewContainer.getHeight() + " - " + (cwViewContainer.getWidth() * 1.0f / cwViewContainer.getHeight()));
        // 更新下载时进度日志
        final TextView progressTipTv = testResVG.findViewById(R.id.tv_progress);
        final ProgressBar progressBar = testResVG.findViewById(R.id.pb_download_progress);
        final TextView courseModeTV = testResVG.findViewById(R.id.tv_courseware_mode);
        // Posted 100 ms later, so the mode label is filled after this run, then kept current from
        // the player URL live data.
        container.postDelayed(new CourseModeRunnable(this, toInnerCommunicateVM, courseModeTV), 100);
        testResVG.findViewById(R.id.btn_start_download_pro).setOnClickListener(new StartDownloadClickListener(this, progressTipTv, progressBar));
        testResVG.findViewById(R.id.btn_retry_download).setOnClickListener(new RetryDownloadClickListener(this));
        testResVG.findViewById(R.id.btn_delete_zips).setOnClickListener(new DeleteZipsClickListener(this));
        testResVG.findViewById(R.id.btn_test_flipPage).setOnClickListener(new FlipPageClickListener(this));
        // 检测是否已全部下载
        testResVG.findViewById(R.id.btn_check_download_ok).setOnClickListener(new CheckDownloadClickListener(this));
        // 课件加载模式：强制切换在线课件加载模式
        testResVG.findViewById(R.id.btn_force_online).setOnClickListener(new ForceOnlineClickListener(this));
        // 刷新课件
        testResVG.findViewById(R.id.btn_test_refresh).setOnClickListener(new RefreshClickListener(this));
        // 完成入门课
        testResVG.findViewById(R.id.btn_test_introductory_finish).setOnClickListener(new IntroductoryFinishClickListener(this));
        // 导航条：强制显示或隐藏
        testResVG.findViewById(R.id.btn_action_visibility_nav).setOnClickListener(new NavBarVisibilityClickListener(this));
    }
}
