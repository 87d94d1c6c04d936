/*
 * An abstract base for a screen that checks the microphone and then the camera permission and
 * starts the matching previews in a camera view. initView binds the back and enter views and the
 * camera view from the binding root and wires their clicks. initData runs the permission chain:
 * the audio check comes first and the camera check follows it. Each missing permission is asked
 * for through a guardian dialog built from the subclass's getCustomDialogBuilder. onDestroy
 * releases the camera view.
 */
package com.garrora.xol.newclass.business.signin.view;

import android.Manifest;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tormetra.lele.lib_base.business.dialog.PermissionRequestDialog;
import com.garrora.xol.newclass.R;
import com.garrora.xol.newclass.business.courseready.PermissionUtil;
import com.garrora.xol.newclass.business.courseready.view.CsReadyCameraView;
import com.garrora.xol.newclass.online.ui.activity.BaseActivity;
import com.garrora.xol.newclass.utility.CustomDialog;
import com.garrora.xol.newclass.utility.XesGuardianPermissionUtils;
import com.elbevio.basedatasupport.asm.MethodAgent;

/**
 * Subclasses choose the binding type and supply the dialog builder; the view model type is fixed
 * to PmsStatusViewModel.
 */
public abstract class AbsPmsStatusActivity<T extends ViewBinding> extends BaseActivity<T, PmsStatusViewModel> {
    /**
     * Its fields stay null until initView fills them; onDestroy null-checks the camera view for
     * that reason.
     */
    protected ViewHolder viewHolder = new ViewHolder();

    public static class ViewHolder {
        ImageView ivBack;
        TextView tvGoToGroup;
        CsReadyCameraView ccvCameraView;
    }

    @Override
    protected void initView() {
        viewHolder.ivBack = binding.getRoot().findViewById(R.id.online_iv_pms_group_back);
        viewHolder.tvGoToGroup = binding.getRoot().findViewById(R.id.online_tv_pms_group_hint_enter);
        viewHolder.ccvCameraView = binding.getRoot().findViewById(R.id.online_ccv_pms_group_avator);

        // Opens the routed sign-in path and then finishes this screen, so going back from there
        // does not return here.
        viewHolder.tvGoToGroup.setOnClickListener(view -> {
            MethodAgent.onViewClicked(view);
            ARouter.getInstance().build("/online/singActivity").navigation();
            finish();
        });


        viewHolder.ivBack.setOnClickListener(view -> {
            MethodAgent.onViewClicked(view);
            finish();
        });
    }

    @Override
    protected void initData() {
        checkRecordPermission();
    }

    /**
     * The camera check runs after the audio result in both branches, even when audio is refused,
     * so the two permission dialogs appear one after the other rather than together.
     */
    public void checkRecordPermission() {
        if (PermissionUtil.hasPermission(Manifest.permission.RECORD_AUDIO)) {
            viewHolder.ccvCameraView.startPreviewRecord();
            checkCameraPermission();
        } else {
            XesGuardianPermissionUtils.requestGuardianPmsDialog(this,
                    getCustomDialogBuilder(),
                    PermissionRequestDialog.PermissionType.MIKE,
                    isGranted -> {
                        // A refusal only skips the record preview; the chain still goes on to the
                        // camera.
                        if (isGranted) {
                            viewHolder.ccvCameraView.startPreviewRecord();
                        }
                        checkCameraPermission();
                    });
        }
    }

    /**
     * This is the last step of the chain; if camera access is refused, nothing else is started or
     * requested.
     */
    public void checkCameraPermission() {
        if (PermissionUtil.hasPermission(Manifest.permission.CAMERA)) {
            viewHolder.ccvCameraView.startPreviewCamera();
        } else {
            XesGuardianPermissionUtils.requestGuardianPmsDialog(this,
                    getCustomDialogBuilder(),
                    PermissionRequestDialog.PermissionType.CAMERA,
                    isGranted -> {
                        if (isGranted) {
                            viewHolder.ccvCameraView.startPreviewCamera();
                        }
                    });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards the case where the camera view was never bound.
        if (viewHolder.ccvCameraView != null) {
            viewHolder.ccvCameraView.release();
        }
    }

    /**
     * Builds each permission dialog that the guardian utility shows for audio and camera.
     */
    protected abstract CustomDialog.Builder getCustomDialogBuilder();
}
