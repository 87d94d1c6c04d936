/*
 * Runs the first page of a preview class. initView paints the background and installs the course
 * and scaffold services on the root view, and initData hands the intent to PreviewClassVM, fires
 * the download trigger and asks for camera and microphone access. Once both are granted, the
 * current course task's progress detail is requested, and the service observing the view model
 * reacts to the result. If access is denied, a dialog offers the app settings page, and onResume
 * asks again on return. View model errors open a dialog whose reload repeats the progress request.
 */
package com.tormetra.lele.preview.init;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.WindowManager;

import androidx.lifecycle.ViewModelProviders;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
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
import com.tormetra.lele.preview.R;
import com.tormetra.lele.preview.base.cloud.PreviewCloudControlManager;
import com.tormetra.lele.preview.databinding.LeleActivityPreviewClassBinding;
import com.tormetra.lele.preview.init.vm.PreviewClassVM;
import com.tormetra.lele.preview.log.PreviewClassLog;
import com.tormetra.lele.preview.scaffold.PreviewScaffoldServiceImpl;
import com.synenix.services.api.preview.IPreviewClassNavService;
import com.garrora.service_provider.AbsService;
import com.garrora.service_provider.ServiceProvider;
import com.garrora.xes.app.permission.PermissionUtil;

import java.util.List;

/**
 * 功能描述：试听课初始页
 */
public class LelePreviewClassActivity extends BaseActivity<LeleActivityPreviewClassBinding, PreviewClassVM> {
    private static final String TAG = "LelePreviewClassActivity";

    /**
     * Set only when the user picks the settings button in the denial dialog; onResume reads it so
     * the permission check runs once after returning, then clears it so ordinary resumes do not
     * ask again.
     */
    private boolean wasSettingsOpened = false; // 标记是否打开过设置页面

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityAgent.onTrace("com.tormetra.lele.preview.init.LelePreviewClassActivity", "onCreate", true);

        // Releases the shared ServiceProvider before the base onCreate, so the registry is reset
        // before this page installs its own services in initService.
        ServiceProvider.getInstance().release();

        super.onCreate(savedInstanceState);
        // Asks for the upload storage config under the homework business type, passing no
        // callback.
        AliyunUploadManager.getInstance().getOssConfig(getApplicationContext(), BusinessTypeEnum.LELE_HOMEWORK.getType(), null);
        ActivityAgent.onTrace("com.tormetra.lele.preview.init.LelePreviewClassActivity", "onCreate", false);
    }

    @Override
    protected void onResume() {
        ActivityAgent.onTrace("com.tormetra.lele.preview.init.LelePreviewClassActivity", "onResume", true);
        super.onResume();
        // Keeps the screen awake for as long as this page is in the foreground.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // 检查是否从设置页面回来，需要重新检测权限
        if (wasSettingsOpened) {
            requestQueDetailWithPermission();
            wasSettingsOpened = false; // 重置标记
        }

        // Passes onResume on to every service currently in the shared registry, including the two
        // installed in initService.
        List<AbsService> allServices = ServiceProvider.getInstance().getAllServices();
        for (AbsService service : allServices) {
            service.onResume();
        }
        ActivityAgent.onTrace("com.tormetra.lele.preview.init.LelePreviewClassActivity", "onResume", false);
    }

    /**
     * 请求摄像头和麦克风权限
     */
    private void requestQueDetailWithPermission() {
        // 使用企业权限工具类统一处理摄像头和麦克风权限申请
        XesGuardianPermissionUtils.requestMikeAndCamera(this, new XesGuardianPermissionUtils.PermissionRequestCallback() {
            @Override
            public void onAllPermissionsGranted() {
                // 所有权限都允许，继续原逻辑
                CourseTask courseTask = AppGlobal.getInstance().getCourseTask();
                if (courseTask != null) {
                    // The progress request parses taskId with Integer.parseInt, so a non-numeric
                    // id throws NumberFormatException here; the result comes back through
                    // progressRetailLiveData, which PreviewClassInitServiceImpl observes.
                    mViewModel.requestProgressDetail(Integer.parseInt(courseTask.taskId));
                } else {
                    PreviewClassLog.logD(TAG, "courseTask == null");
                }
            }

            @Override
            public void onSomePermissionsDenied(List<String> deniedPermissions) {
                // 处理权限被拒绝的情况
                String powerText = String.join("，", deniedPermissions);
                // The permission names are joined with a full-width comma into the title; for
                // example, two denied permissions "A" and "B" give "尚未开启A，B，无法继续学习".
                PreviewClassLog.logD(TAG, deniedPermissions.toString());
                // The dialog cannot be closed by touching outside it, so the user must either open
                // settings, which sets the flag for onResume, or go back, which finishes the
                // activity.
                new PadCustomDialog.Builder(LelePreviewClassActivity.this)
                        .setTitle("尚未开启"+ powerText +"，无法继续学习")
                        .setPositiveButton("前往开启", (dialog, which) -> {
                            // 设置标记，表示即将打开设置页面
                            wasSettingsOpened = true;
                            // 前往应用详情页面设置权限
                            PermissionUtil.goToAppSetting(LelePreviewClassActivity.this);
                        })
                        .setNegativeButton("返回课表", (dialog, which) -> {
                            // 取消
                            dialog.dismiss();
                            ActivityFinishUtil.finishActivity(LelePreviewClassActivity.this);
                        })
                        .setCanceledOnTouchOutside(false)
                        .create()
                        .show();
            }
        });
    }

    @Override
    protected void initView() {
        // Four purple tones, drawn top to bottom with a corner radius of 0.
        int[] colors = { getColor(R.color.lele_c_AB93FF), getColor(R.color.lele_c_BAA6FF), getColor(R.color.lele_c_DED4FF), getColor(R.color.lele_c_EFEAFF) };
        Drawable drawableGradient = LeleShapeBgUtil.getDrawableGradient(GradientDrawable.Orientation.TOP_BOTTOM, colors, 0f);
        binding.previewClassIvMainBg.setBackground(drawableGradient);
        // Installs the services whose observers and registry entries the rest of this activity
        // relies on.
        initService();
    }

    private void initService() {
        //初始化课程相关业务支撑
        new PreviewClassInitServiceImpl(binding.getRoot()).install();
        //初始化基础支撑
        new PreviewScaffoldServiceImpl(binding.getRoot()).install();
    }

    @Override
    protected void initData() {
        // The intent goes to the view model before the permission request, which is the step that
        // starts loading progress.
        mViewModel.handleIntentData(getIntent());
        // The value is only a trigger: the observer in PreviewClassInitServiceImpl ignores it and
        // shows the download fragment.
        mViewModel.showDownLoadLiveData.setValue(null);
        // Also called from onResume after a visit to the settings page, so the same grant-or-deny
        // path runs both times.
        requestQueDetailWithPermission();
    }

    @Override
    protected void initViewModel() {
        // Resets the app-wide global state before this page's view model is created.
        AppGlobalUtil.reset();
        // Scoped to this activity; PreviewClassInitServiceImpl gets the same instance through the
        // root view's context, so both share the same LiveData.
        mViewModel = ViewModelProviders.of(this).get(PreviewClassVM.class);
        mViewModel.errLiveData.observe(this, err -> {
            // Every error shows the same text; the value in err is not read.
            String previewExceptionDesc = getResources().getString(R.string.lele_preview_exception_desc);
            DialogUtil.showAPIErrDialog(LelePreviewClassActivity.this, previewExceptionDesc, new DialogUtil.IDialogListener() {
                @Override
                public void onReload() {
                    onActionReload();
                }

                @Override
                public void onFinish() {
                    ActivityFinishUtil.finishActivity(LelePreviewClassActivity.this);
                }
            });
        });
    }

    @Override
    protected LeleActivityPreviewClassBinding getViewBinding() {
        return LeleActivityPreviewClassBinding.inflate(getLayoutInflater());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // On phone devices, a down touch that reaches the activity is consumed and toggles the top
        // navigation's auto-visibility; other devices and other actions fall through to the
        // default handling.
        if (event.getAction() == MotionEvent.ACTION_DOWN && AppGlobal.getInstance().isPhoneDevice()) {
            handleTopNavigationVisible();
            return true;
        }
        return super.onTouchEvent(event);
    }

    private void handleTopNavigationVisible(){
        // Lookups are done on every touch, and nothing happens if no navigation service is
        // registered.
        IPreviewClassNavService iPreviewClassNavService = ServiceProvider.getInstance().findService(IPreviewClassNavService.class);
        if (iPreviewClassNavService != null) {
            iPreviewClassNavService.handleAutoNavVisible();
        }
    }

    /**
     * 网络错误的处理办法
     */
    private void onActionReload(){
        // Reload repeats the progress request for the current course task; if there is no task, it
        // does nothing.
        CourseTask courseTask = AppGlobal.getInstance().getCourseTask();
        if (courseTask != null) {
            mViewModel.requestProgressDetail(Integer.parseInt(courseTask.taskId));
        }
    }

    @Override
    public void onBackPressed() {
        // The finish helper runs first, then the default back handling.
        ActivityFinishUtil.finishActivity(LelePreviewClassActivity.this);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the cloud control manager once the activity is destroyed.
        PreviewCloudControlManager.getInstance().release();
    }

    @Override
    public void onRestart() {
        ActivityAgent.onTrace("com.tormetra.lele.preview.init.LelePreviewClassActivity", "onRestart", true);
        super.onRestart();
        ActivityAgent.onTrace("com.tormetra.lele.preview.init.LelePreviewClassActivity", "onRestart", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.tormetra.lele.preview.init.LelePreviewClassActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.tormetra.lele.preview.init.LelePreviewClassActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.tormetra.lele.preview.init.LelePreviewClassActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }

}
