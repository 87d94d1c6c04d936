/*
 * Hosts the camera view and checks camera permission each time the fragment resumes, passing the
 * result to the view. If permission is already held the view is told true directly; otherwise a
 * guardian permission dialog runs and its result is passed through. initEventAndData must run
 * before the first resume, since the permission check calls into climbGameCameraView.
 */
package com.garrora.saas.climbgame.fragment;

import android.Manifest;

import androidx.lifecycle.ViewModelProviders;

import com.garrora.saas.base.permission.PadCustomDialog;
import com.garrora.saas.base.permission.PermissionRequestDialog;
import com.garrora.saas.base.permission.XesGuardianPermissionUtils;
import com.garrora.saas.climbgame.R;
import com.garrora.saas.climbgame.view.ClimbGameCameraView;
import com.garrora.saas.climbgame.viewmodel.ClimbGameViewModel;
import com.garrora.xes.app.picker.photo.widget.PermissionUtil;
import com.garrora.xes.app.resource.base.BaseFragment;

/**
 * 攀爬小游戏拍照选取 - 拍照
 */
public class ClimbGameTakePhotoFragment extends BaseFragment {

    /**
     * Found through the activity's view tree by id, not the fragment's own view.
     */
    private ClimbGameCameraView climbGameCameraView;

    public void preview() {
        checkCameraPermission();
    }

    private void checkCameraPermission() {
        if (!PermissionUtil.hasPermission(mContext, Manifest.permission.CAMERA)) {
            // The dialog's callback forwards the user's decision, granted or not, so the view
            // learns of a refusal as well.
            XesGuardianPermissionUtils.requestGuardianPmsDialog(getActivity(), new PadCustomDialog.Builder(getActivity()),
                    PermissionRequestDialog.PermissionType.CAMERA,
                    granted -> climbGameCameraView.checkSelfPermission(granted));
        } else {
            climbGameCameraView.checkSelfPermission(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checking on every resume picks up a permission granted in system settings while the app
        // was in the background.
        preview();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.common_business_climb_game_fragment_take_photo;
    }

    @Override
    protected void initEventAndData() {
        // Must be set before onResume calls preview, or checkCameraPermission would dereference
        // null.
        climbGameCameraView = requireActivity().findViewById(R.id.class_take_photo);
        // the camera hands its photo and its close to the game's activity-scoped model (as the picker does)
        climbGameCameraView.setVM(ViewModelProviders.of(requireActivity()).get(ClimbGameViewModel.class));
    }
}
