/*
 * Hosts the AI expression practice screen. On creation it releases whatever services the shared
 * ServiceProvider still holds, records itself as the current instance and installs the init and
 * scaffold services on its root view. It then forwards each start, resume, pause and stop to every
 * registered service. Loading is gated on microphone and camera permission: only once both are
 * granted is the question detail requested for the global course task's id. View-model errors open
 * a dialog offering reload or finish, and onDestroy releases the provider only when no newer
 * practice screen has replaced this one.
 */
package com.tormetra.lele.ai.expression.init;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.WindowManager;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.tormetra.lele.ai.expression.R;
import com.tormetra.lele.ai.expression.base.cloud.AIExpressCloudControlManager;
import com.tormetra.lele.ai.expression.databinding.LeleActivityAiExpressionPracticeBinding;
import com.tormetra.lele.ai.expression.init.vm.AIExpressionPracticeVM;
import com.tormetra.lele.ai.expression.log.AiExpressionLog;
import com.tormetra.lele.ai.expression.scaffold.AIScaffoldServiceImpl;
import com.tormetra.lele.basic_business.base.ui.BaseActivity;
import com.tormetra.lele.basic_business.dialog.DialogUtil;
import com.tormetra.lele.basic_business.online.utility.ActivityFinishUtil;
import com.tormetra.lele.basic_business.online.utility.XesGuardianPermissionUtils;
import com.tormetra.lele.basic_business.online.wiget.PadCustomDialog;
import com.tormetra.lele.common_ui.utils.LeleShapeBgUtil;
import com.tormetra.lele.lib_base.business.aliyun.AliyunUploadManager;
import com.tormetra.lele.lib_base.business.aliyun.model.BusinessTypeEnum;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.AppGlobalUtil;
import com.tormetra.lele.lib_base.business.global.CourseTask;
import com.synenix.services.api.ai.IAIExpressionNavService;
import com.garrora.service_provider.AbsService;
import com.garrora.service_provider.ServiceProvider;
import com.garrora.xes.app.permission.PermissionUtil;

import java.util.List;

public class AIExpressionPracticeActivity extends BaseActivity<LeleActivityAiExpressionPracticeBinding, AIExpressionPracticeVM> {

    private AIExpressionPracticeVM mViewModel;
    private boolean wasSettingsOpened = false; // 用于判断是否已去设置页
    /**
     * Static, so the most recently created instance is known across instances; onDestroy compares
     * against it before releasing the shared provider.
     */
    private static AIExpressionPracticeActivity current;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so services left registered by an earlier screen are cleared
        // before this screen installs its own.
        ServiceProvider.getInstance().release();
        current = this;
        super.onCreate(savedInstanceState);
        // The null argument means nothing here consumes the returned OSS configuration.
        AliyunUploadManager.getInstance().getOssConfig(getApplicationContext(), BusinessTypeEnum.LELE_HOMEWORK.getType(), null);
    }

    @Override
    protected void initView() {
        // The second and third colours are equal, so the top-to-bottom gradient fades from the
        // blue into the pale tone and ends on it.
        int[] mColorLog = {getColor(R.color.lele_c_77D1FF), getColor(R.color.lele_c_E6F7FF), getColor(R.color.lele_c_E6F7FF)};
        Drawable drawableGradient = LeleShapeBgUtil.getDrawableGradient(GradientDrawable.Orientation.TOP_BOTTOM, mColorLog, 0);
        binding.aiExpressionPracticeIvMainBg.setBackground(drawableGradient);
        binding.aiExpressionPracticeIvMainBgLogo.setImageResource(AppGlobal.getInstance().isPhoneDevice() ?
                R.drawable.lele_ai_expression_big_bg_logo_phone : R.drawable.lele_ai_expression_big_bg_logo);
        // Runs after the background is set up; both services are built around the binding's root
        // view.
        initService();
    }

    private void initService(){
        new AIExpressionInitServiceImpl(binding.getRoot()).install();
        new AIScaffoldServiceImpl(binding.getRoot()).install();
    }

    @Override
    protected void initData() {
        // The intent is handed to the view model first so its state is in place before the
        // permission-gated detail request below.
        mViewModel.handleIntentData(getIntent());
        // Setting null still dispatches a change to active observers of this LiveData.
        mViewModel.showDownLoadLiveData.setValue(null);
        requestQueDetailWithPermission();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each service receives the call after the activity's own super call; the same pattern
        // repeats in onResume, onPause and onStop.
        List<AbsService> services = ServiceProvider.getInstance().getAllServices();
        for (AbsService service : services) {
            service.onStart();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Coming back from the settings page re-runs the permission check once, and clearing the
        // flag keeps ordinary resumes from repeating it.
        if (wasSettingsOpened) {
            requestQueDetailWithPermission();
            wasSettingsOpened = false;
        }
        List<AbsService> services = ServiceProvider.getInstance().getAllServices();
        for (AbsService service : services) {
            service.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        List<AbsService> services = ServiceProvider.getInstance().getAllServices();
        for (AbsService service : services) {
            service.onPause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        List<AbsService> services = ServiceProvider.getInstance().getAllServices();
        for (AbsService service : services) {
            service.onStop();
        }

    }

    /**
     * 处理权限逻辑
     */

    private void requestQueDetailWithPermission(){
        // Exactly one of the two callbacks decides the outcome: fetch the question detail, or show
        // a dialog that either leads to settings or finishes the screen.
        XesGuardianPermissionUtils.requestMikeAndCamera(this, new XesGuardianPermissionUtils.PermissionRequestCallback() {
            @Override
            public void onAllPermissionsGranted() {
                CourseTask courseTask = AppGlobal.getInstance().getCourseTask();
                if(courseTask != null){
                    // Integer.parseInt throws NumberFormatException for a non-numeric taskId; a
                    // null course task only logs and loads nothing.
                    mViewModel.requestQueDetail(Integer.parseInt(courseTask.taskId));
                }else{
                    AiExpressionLog.logD("AIExpressionPracticeActivity", "courseTask == null");
                }
            }

            @Override
            public void onSomePermissionsDenied(List<String> deniedPermissions) {
                // Two denied entries "A" and "B" become "A，B" (full-width comma) inside the dialog
                // title.
                String deniedMsg = String.join("，", deniedPermissions);
                AiExpressionLog.logD("AIExpressionPracticeActivity", deniedPermissions.toString());
                new PadCustomDialog.Builder(AIExpressionPracticeActivity.this)
                        .setTitle("尚未开启" + deniedMsg + "，无法继续录制")
                        .setPositiveButton("前往开启", (dialog, which) -> {
                            // Set before leaving the app so onResume knows to re-run the
                            // permission request on return.
                            wasSettingsOpened = true; // 标记用户去设置页
                            PermissionUtil.goToAppSetting(AIExpressionPracticeActivity.this);
                        })
                        .setNegativeButton(getString(R.string.lele_ai_record_fail_permission), (dialog, which) -> {
                            dialog.dismiss();
                            ActivityFinishUtil.finishActivity(AIExpressionPracticeActivity.this);
                        })
                        .setCanceledOnTouchOutside(false)
                        .create()
                        .show();
            }
        });
    }


    @Override
    protected void initViewModel() {
        // 重置公共模块
        AppGlobalUtil.reset();
        // The view model is scoped to this activity; initData and both permission callbacks
        // dereference mViewModel, so it must be assigned before they run.
        mViewModel = ViewModelProviders.of(this).get(AIExpressionPracticeVM.class);
        mViewModel.errLiveData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Every error string emitted by the view model opens the API error dialog; reload
                // re-requests the detail without re-checking permissions.
                DialogUtil.showAPIErrDialog(AIExpressionPracticeActivity.this, s, new DialogUtil.IDialogListener() {
                    @Override
                    public void onReload() {
                        onActionReload();
                    }

                    @Override
                    public void onFinish() {
                        ActivityFinishUtil.finishActivity(AIExpressionPracticeActivity.this);
                    }
                });
            }
        });
    }

    @Override
    protected LeleActivityAiExpressionPracticeBinding getViewBinding() {
        return LeleActivityAiExpressionPracticeBinding.inflate(getLayoutInflater());
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // On phones every ACTION_DOWN reaching the activity toggles the top navigation and is
        // consumed; on other devices the event falls through to the default handling.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && AppGlobal.getInstance().isPhoneDevice()) {
            handleTopNavigationVisible();
            return true;
        }
        return super.onTouchEvent(ev);
    }

    private void handleTopNavigationVisible() {
        // The navigation service may not be registered, hence the null check.
        IAIExpressionNavService navService = ServiceProvider.getInstance().findService(IAIExpressionNavService.class);
        if (navService != null) {
            navService.handleAutoNav();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The ServiceProvider is released here so its services do not outlive this screen, unless
        // a newer practice screen has already installed its own.
        if (current == this) {
            current = null;
            ServiceProvider.getInstance().release();
        }
        // Unlike the provider release above, this runs for every destroyed instance, current or
        // not.
        AIExpressCloudControlManager.getInstance().release();
    }

    private void onActionReload() {
        CourseTask courseTask = AppGlobal.getInstance().getCourseTask();
        if (courseTask != null) {
            // When the course task is null, a reload silently does nothing.
            mViewModel.requestQueDetail(Integer.parseInt(courseTask.taskId));
        }
    }

    @Override
    public void onBackPressed() {
        // The activity is passed to ActivityFinishUtil before the default back handling runs.
        ActivityFinishUtil.finishActivity(this);
        super.onBackPressed();
    }
}
