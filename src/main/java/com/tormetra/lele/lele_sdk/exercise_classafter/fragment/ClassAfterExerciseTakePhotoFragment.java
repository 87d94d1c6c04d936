/*
 * Hosts the camera view, bound to the activity-shared ClassAfterExerciseVM. Each time the fragment
 * resumes it checks the camera permission again. If the permission is missing, the guardian
 * permission dialog asks for it and the user's answer is forwarded to the camera view's
 * checkSelfPermission. If it is already held, the view gets true at once.
 */
package com.tormetra.lele.lele_sdk.exercise_classafter.fragment;

import android.Manifest;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;

import com.tormetra.lele.basic_business.online.ui.fragment.BaseFragment;
import com.tormetra.lele.basic_business.online.utility.XesGuardianPermissionUtils;
import com.tormetra.lele.basic_business.online.wiget.PadCustomDialog;
import com.tormetra.lele.classbefore.prepare.PermissionUtil;
import com.tormetra.lele.lele_sdk.databinding.LeleFragmentClassAfterExerciseTakePhotoBinding;
import com.tormetra.lele.lele_sdk.exercise_classafter.vm.ClassAfterExerciseVM;
import com.tormetra.lele.lib_base.business.dialog.PermissionRequestDialog;

//拍照
public class ClassAfterExerciseTakePhotoFragment extends BaseFragment<LeleFragmentClassAfterExerciseTakePhotoBinding, ClassAfterExerciseVM> {
    @Override
    protected void initData() {
        // Gives the camera view the same view model instance the picker and detail fragments use.
        binding.classTakePhoto.setVM(viewModel);
    }

    @Override
    protected void initViewModel() {
        viewModel = ViewModelProviders.of(requireActivity()).get(ClassAfterExerciseVM.class);
    }

    @Override
    protected LeleFragmentClassAfterExerciseTakePhotoBinding getViewBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        return LeleFragmentClassAfterExerciseTakePhotoBinding.inflate(inflater, viewGroup, false);
    }

    public void preview() {
        checkCameraPermission();
    }

    private void checkCameraPermission() {
        if (!PermissionUtil.hasPermission(Manifest.permission.CAMERA)) {
            XesGuardianPermissionUtils.requestGuardianPmsDialog(getActivity(), new PadCustomDialog.Builder(getActivity()), PermissionRequestDialog.PermissionType.CAMERA,
                    isGranted -> binding.classTakePhoto.checkSelfPermission(isGranted));
        } else {
            binding.classTakePhoto.checkSelfPermission(true);
        }
    }

    /**
     * Resuming, for example after the permission dialog or system settings, repeats the permission
     * check and restarts the preview path.
     */
    @Override
    public void onResume() {
        super.onResume();
        preview();
    }
}
