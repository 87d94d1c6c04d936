/*
 * Hosts the picture edit screen by placing the edit fragment in the layout, but only when there is
 * something to show. It reads the intent extras and copies them into a Bundle with a crop tip
 * added. It adds the fragment when the shared camera bean's uuid matches the "id" extra or a
 * "path" extra is present; otherwise it finishes at once. Each lifecycle callback wraps its work
 * in ActivityAgent.onTrace calls, with true before the work and false after it.
 */
package com.evrirex.jiuzhang.modules.camera;

import app.context.AppContextHolder;
import app.ui.base.BaseUbiqActivity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.evrirex.jiuzhang.modules.camera.domain.CameraSharedBean;
import com.evrirex.jiuzhang.modules.camera.viewmodel.CameraShareViewModel;
import com.evrirex.ubiqask.sdk.R;

public class AiAskCameraEditActivity extends BaseUbiqActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityAgent.onTrace("com.evrirex.jiuzhang.modules.camera.AiAskCameraEditActivity", "onCreate", true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qa_activity_camera_ai_fragment);

        String uuid = getIntent().getStringExtra("id");
        String cameraSharedFilePath = getIntent().getStringExtra("path");
        String orientation = getIntent().getStringExtra("orientation");
        boolean isUploadImage = getIntent().getBooleanExtra("isUploadImage", false);
        // The bean comes from the process-wide view model singleton and is null when nothing has
        // been posted to it.
        CameraSharedBean cameraSharedBean = CameraShareViewModel.getInstance().getCameraSharedBeanMutableLiveData().getValue();
        Bundle bundle;
        // The copy carries every intent extra ("path", "orientation", "id", and so on) into the
        // fragment's arguments, so adding the crop tip here leaves the intent's own extras
        // unchanged.
        if (getIntent().getExtras() != null) {
            bundle = new Bundle(getIntent().getExtras());
        } else {
            bundle = new Bundle();
        }
        // The arguments always get the tip, but the intent extra set next is empty in upload mode;
        // the fragment's view reads its config from the activity intent.
        bundle.putString("com.jiuzhang.picture.lib.CropTips", AppContextHolder.getContext().getString(R.string.qa_crop_tips));

        getIntent().putExtra("com.jiuzhang.picture.lib.CropTips", isUploadImage ? "" : AppContextHolder.getContext().getString(R.string.qa_crop_tips));
        // TextUtils.equals treats two nulls as equal, so a bean whose uuid is null passes when no
        // "id" extra was given. With a null bean and an empty path, the activity finishes.
        if ((cameraSharedBean != null && TextUtils.equals(cameraSharedBean.getUuid(), uuid))
                || !TextUtils.isEmpty(cameraSharedFilePath)) {
            // After recreation the FragmentManager has already restored the fragment under this
            // tag, and this check stops a second copy from being added.
            if (getSupportFragmentManager().findFragmentByTag(AiAskCameraEditFragment.TAG) == null) {
                getSupportFragmentManager().beginTransaction().add(R.id.cl_fragment, AiAskCameraEditFragment.newInstance(bundle),
                        AiAskCameraEditFragment.TAG).commit();
            }
        } else {
            finish();
        }
        ActivityAgent.onTrace("com.evrirex.jiuzhang.modules.camera.AiAskCameraEditActivity", "onCreate", false);
    }

    @Override
    public void onRestart() {
        ActivityAgent.onTrace("com.evrirex.jiuzhang.modules.camera.AiAskCameraEditActivity", "onRestart", true);
        super.onRestart();
        ActivityAgent.onTrace("com.evrirex.jiuzhang.modules.camera.AiAskCameraEditActivity", "onRestart", false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.evrirex.jiuzhang.modules.camera.AiAskCameraEditActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.evrirex.jiuzhang.modules.camera.AiAskCameraEditActivity", "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.evrirex.jiuzhang.modules.camera.AiAskCameraEditActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.evrirex.jiuzhang.modules.camera.AiAskCameraEditActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.evrirex.jiuzhang.modules.camera.AiAskCameraEditActivity", "onWindowFocusChanged",
                true);
        super.onWindowFocusChanged(hasFocus);
    }
}
