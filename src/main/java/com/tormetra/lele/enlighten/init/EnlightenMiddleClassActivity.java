/*
 * Hosts a class screen whose data and error handling live in EnlightenMiddleClassViewModel and
 * whose behavior comes from services installed on the root view. onCreate first empties the shared
 * ServiceProvider. The BaseActivity hooks then build the view model from the launch Intent and
 * install the init and scaffold services. API errors reported by the view model open a dialog
 * whose reload re-requests questions by practice type. On phones a touch down drives the top
 * navigation through the registered nav service, and onDestroy releases cloud control and, unless
 * the view model marked the class as released, the service registry and media player.
 */
package com.tormetra.lele.enlighten.init;

import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.tormetra.lele.basic_business.base.ui.BaseActivity;
import com.tormetra.lele.enlighten.base.cloud.EnlightenCloudControlManager;
import com.tormetra.lele.enlighten.databinding.LeleActivityEnlightenMiddleClassBinding;
import com.tormetra.lele.enlighten.dialog.DialogUtil;
import com.tormetra.lele.enlighten.init.vm.EnlightenMiddleClassType;
import com.tormetra.lele.enlighten.init.vm.EnlightenMiddleClassViewModel;
import com.tormetra.lele.enlighten.scaffold.serviceimpl.EnlightenScaffoldServiceImpl;
import com.tormetra.lele.lib_base.business.aliyun.AliyunUploadManager;
import com.tormetra.lele.lib_base.business.aliyun.model.BusinessTypeEnum;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.AppGlobalUtil;
import com.tormetra.lele.lib_base.business.global.CourseInfo;
import com.tormetra.lele.lib_base.business.global.CourseTask;
import com.tormetra.lele.lib_base.business.utility.MediaPlayUtil;
import com.tormetra.lele.lib_base.business.utility.StatusBarHelper;
import com.synenix.services.api.enlighten.IEnlightenNavService;
import com.garrora.service_provider.ServiceProvider;

/**
 * 启蒙中班课的承载界面 （ Activity ）
 *
 * @see EnlightenMiddleClassViewModel
 * @see EnlightenMiddleClassType
 */
public class EnlightenMiddleClassActivity extends BaseActivity<LeleActivityEnlightenMiddleClassBinding, EnlightenMiddleClassViewModel> {

    private static final String TAG = "EnlightenMiddleClassActivity";

    /**
     * Scoped to this Activity and set in initViewModel; onActionReload and onDestroy both read it,
     * so they depend on initViewModel having run first.
     */
    private EnlightenMiddleClassViewModel mEnlightenViewModel;

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        // Both services are built on binding.getRoot(), so the binding must already be inflated
        // when this runs; the init service is installed before the scaffold service.
        initService();
    }

    @Override
    protected void initViewModel() {
        // Runs before the view model is fetched and fed the Intent, so any shared state it resets
        // is reset ahead of this class's data.
        AppGlobalUtil.reset();

        // ViewModelProviders.of(this) hands back the instance kept for this Activity across
        // configuration changes, but handleIntentData runs again on every call.
        mEnlightenViewModel = ViewModelProviders.of(this).get(EnlightenMiddleClassViewModel.class);
        mEnlightenViewModel.handleIntentData(getIntent());

        // Each error string posted to errLiveData opens the API error dialog, and choosing reload
        // there calls onActionReload to repeat the question request; the observer follows this
        // Activity's lifecycle.
        mEnlightenViewModel.errLiveData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String errMsg) {
                DialogUtil.showAPIErrDialog(EnlightenMiddleClassActivity.this, errMsg, new DialogUtil.IDialogListener() {
                    @Override
                    public void onReload() {
                        onActionReload();
                    }
                });
            }
        });
    }

    private void initService() {
        EnlightenInitServiceImpl enlightenInitService = new EnlightenInitServiceImpl(binding.getRoot());
        enlightenInitService.install();

        EnlightenScaffoldServiceImpl enlightenScaffoldService = new EnlightenScaffoldServiceImpl(binding.getRoot());
        enlightenScaffoldService.install();
    }

    @Override
    protected LeleActivityEnlightenMiddleClassBinding getViewBinding() {
        return LeleActivityEnlightenMiddleClassBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Each true/false onTrace pair marks the start and end of a lifecycle call for APM
        // tracing, bracketing the super call.
        ActivityAgent.onTrace("com.tormetra.lele.enlighten.init.EnlightenMiddleClassActivity", "onCreate", true);
        //每次进入新的界面之前，需要确保环境的干净状态。
        ServiceProvider.getInstance().release();
        AppGlobal.getInstance().isPhoneDevice();
        // The registry is emptied before super.onCreate, so nothing from an earlier screen is
        // registered when this Activity's own setup begins.
        super.onCreate(savedInstanceState);
        // Requests the Aliyun OSS configuration for the storage business type with no callback,
        // using the application context rather than this Activity.
        AliyunUploadManager.getInstance().getOssConfig(getApplicationContext(), BusinessTypeEnum.STORAGE.getType(), null);
        ActivityAgent.onTrace("com.tormetra.lele.enlighten.init.EnlightenMiddleClassActivity", "onCreate", false);
    }


    /**
     * 设置全屏下StatusBar渲染
     */
    private void setFullScreenWithStatusBar() {
        // 1. 隐藏ActionBar
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        // 2. 设置布局延伸到状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Android 11+
            getWindow().setDecorFitsSystemWindows(false);
        } else {
            // Android 10-
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            );
        }

        // 3. 清除FullScreen标志
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // 4. 设置状态栏颜色为透明
        getWindow().setStatusBarColor(android.graphics.Color.TRANSPARENT);
    }

    /**
     * 为内容视图添加顶部padding以避免与状态栏重合
     */
    private void setStatusBarPadding() {
        // Only the top padding is replaced, with the status bar height, while left, right and
        // bottom keep their values, so calling this twice does not add the height twice.
        View contentView = findViewById(android.R.id.content);
        if (contentView != null) {
            int statusBarHeight = StatusBarHelper.getStatusBarHeight(this);
            contentView.setPadding(
                    contentView.getPaddingLeft(),
                    statusBarHeight,
                    contentView.getPaddingRight(),
                    contentView.getPaddingBottom()
            );
        }
    }

    /**
     * Only ACTION_DOWN on a phone is consumed here; every other action, and any touch on a
     * non-phone device, goes on to super.onTouchEvent.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (AppGlobal.getInstance().isPhoneDevice()) {  // 手机版本上触屏，处理顶部导航的显示
                    handleTopNavigationVisible();
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * 处理顶部功能导航按钮的显示
     */
    private void handleTopNavigationVisible() {
        // Looked up on each touch; when no IEnlightenNavService is registered the touch does
        // nothing.
        IEnlightenNavService enlightenNavService = ServiceProvider.getInstance().findService(IEnlightenNavService.class);
        if (enlightenNavService != null) {
            enlightenNavService.handleAutoNav();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cloud control is released on every destroy, whatever isReleaseClass holds.
        EnlightenCloudControlManager.getInstance().release();

        // When isReleaseClass is true the service registry and media player are left as they are;
        // otherwise both are torn down here.
        if (!mEnlightenViewModel.isReleaseClass) {
            ServiceProvider.getInstance().release();
            MediaPlayUtil.getInstance().stopMediaPlayer();
        }
    }

    private void onActionReload() {
        // Without course info nothing is requested. The practice type picks the request:
        // GRADED_PRACTICE reloads by task group id and task id, STAGE_CHALLENGE by task id plus
        // courseInfo.ext, and any other type requests nothing.
        CourseInfo courseInfo = AppGlobal.getInstance().getCourseInfo();
        if (courseInfo != null) {
            String practiceType = courseInfo.practiceType;
            EnlightenMiddleClassType enlightenType = EnlightenMiddleClassType.getEnlightenType(practiceType);
            CourseTask courseTask = AppGlobal.getInstance().getCourseTask();
            switch (enlightenType) {
                case GRADED_PRACTICE:
                    mEnlightenViewModel.requestQueList(courseTask.taskGroupId, courseTask.taskId);
                    break;
                case STAGE_CHALLENGE:
                    mEnlightenViewModel.requestStageQueList(courseTask.taskId, courseInfo.ext);
                    break;
            }
        }
    }

    @Override
    public void onRestart() {
        ActivityAgent.onTrace("com.tormetra.lele.enlighten.init.EnlightenMiddleClassActivity", "onRestart", true);
        super.onRestart();
        ActivityAgent.onTrace("com.tormetra.lele.enlighten.init.EnlightenMiddleClassActivity", "onRestart", false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.tormetra.lele.enlighten.init.EnlightenMiddleClassActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.tormetra.lele.enlighten.init.EnlightenMiddleClassActivity", "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.tormetra.lele.enlighten.init.EnlightenMiddleClassActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.tormetra.lele.enlighten.init.EnlightenMiddleClassActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.tormetra.lele.enlighten.init.EnlightenMiddleClassActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }

}
