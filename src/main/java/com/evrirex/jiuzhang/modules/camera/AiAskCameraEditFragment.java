/*
 * Shows a captured or chosen picture in AiAskCameraEditView for editing and sends the result
 * through CameraPresenter, either as a file upload or as an OCR request depending on isUploadImg.
 * The calls run in this order: onCreate restores the mode, onCreateView builds the view,
 * onViewCreated starts the preview and gets the sensor manager, and onResume registers the
 * accelerometer. Accelerometer readings become a tilt degree, which is mapped to portrait or
 * landscape plus a rotation angle and pushed to the view. The presenter is created lazily on the
 * first capture success and calls back through IAskCameraView for loading, errors and exit.
 */
package com.evrirex.jiuzhang.modules.camera;

import app.context.AppContextHolder;
import app.util.CameraUtils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.luck.lib.camerax.listener.CameraListener;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.evrirex.jiuzhang.modules.SensorConstants;
import com.evrirex.jiuzhang.modules.camera.domain.CameraSharedBean;
import com.evrirex.jiuzhang.modules.camera.utils.ErrorRegDialogHelper;
import com.evrirex.jiuzhang.modules.camera.utils.QaLoadingViewHelper;
import com.evrirex.jiuzhang.modules.camera.view.IAskCameraView;
import com.evrirex.jiuzhang.modules.camera.viewmodel.CameraPresenter;
import com.evrirex.jiuzhang.modules.camera.viewmodel.CameraShareViewModel;
import com.evrirex.jiuzhang.qa.MTMathAnswer;
import com.evrirex.ubiqask.sdk.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

/**
 * 拍照的fragment
 */
public class AiAskCameraEditFragment extends Fragment implements IAskCameraView, SensorEventListener {

    /**
     * The activity uses this tag to find an existing instance, and it also serves as the log tag.
     */
    public static final String TAG = AiAskCameraEditFragment.class.getSimpleName();
    private CameraPresenter cameraPresenter;
    private AiAskCameraEditView mCameraView;

    /**
     * Last normalized tilt in 0–359, or -1 when the device lies too flat for a reliable reading.
     */
    private int mRotateDegree = 0;
    /**
     * Zero until the first usable reading, then Configuration.ORIENTATION_PORTRAIT or
     * ORIENTATION_LANDSCAPE.
     */
    private int mOrientation = 0;
    private int mTakePicOrientationParam = 0;
    private float mRotationAngle = 0;

    /**
     * The default of true is replaced in initView by the intent's "isUploadImage" (default false),
     * unless a saved state has restored it.
     */
    private boolean isUploadImg = true;
    /**
     * Set in onCreate when a saved state exists, so that initView keeps the restored mode instead
     * of rereading the intent.
     */
    private boolean isStateRestored = false;
    private SensorManager sensorManager;
    private Sensor accelerometerSensor;


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.d(TAG, "onViewCreated " + this);

        // initView needs mCameraView from onCreateView. The sensor manager must be set here,
        // before onResume calls registerSensor.
        initView();
        initSensorManager();

    }

    private void initSensorManager() {
        sensorManager = (SensorManager) requireActivity().getSystemService(Context.SENSOR_SERVICE); //获取sensormanager
        accelerometerSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);         //获取加速度传感器

    }


    /**
     * initView reads "path" and "orientation" from these arguments.
     */
    public static AiAskCameraEditFragment newInstance(Bundle bundle) {
        AiAskCameraEditFragment fragment = new AiAskCameraEditFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void setTakePhotoEnable(boolean takePhotoEnable) {
    }


    /**
     * 处理照片完成操作
     */
    private void handleCameraSuccess() {
        // The image location comes from the activity intent's EXTRA_OUTPUT, not from the file
        // string passed to the listener.
        Intent intent = requireActivity().getIntent();

        Uri imageUri = intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Activity activity = getActivity();
        // The presenter is created once, on the first success. It takes the int "orientation"
        // extra, which defaults to 0.
        if (cameraPresenter == null && activity != null) {
            cameraPresenter = new CameraPresenter();
            mTakePicOrientationParam = activity.getIntent().getIntExtra("orientation", 0);
            cameraPresenter.setView(this);
            cameraPresenter.setTakePicOrientationParam(mTakePicOrientationParam);
        }
        // A missing output URI shows an error dialog, and cancelling that dialog finishes the
        // activity.
        if (imageUri == null) {
            showImgError(1, AppContextHolder.getContext().getString(R.string.qa_notice_photo_error));
            return;
        }
        String path = imageUri.getPath();
        // Throws NullPointerException when the URI has no path component.
        Objects.requireNonNull(path);
        File file = new File(path);


        if (file.exists()) {
            // Upload mode sends the file to fileUpload; OCR mode sends it to requestOcrResult.
            if (isUploadImg) {
                Log.d("xes", "SimpleCameraX-->" + isUploadImg);
                cameraPresenter.fileUpload(file);
            } else {
                Log.d("xes", "SimpleCameraX-->" + isUploadImg);
                cameraPresenter.requestOcrResult(file);

            }

        } else {
            showImgError(1, AppContextHolder.getContext().getString(R.string.qa_notice_photo_error));
        }
    }


    /**
     * 初始化view,点击事件
     */
    public void initView() {

        // Posted so the config is applied once the view is in the message queue. The guard covers
        // the fragment being detached or its view cleared before the runnable runs.
        mCameraView.post(() -> {
            if (mCameraView == null || getActivity() == null) {
                return;
            }
            mCameraView.setCameraConfig(requireActivity().getIntent());
        });


        // A non-empty "path" argument takes precedence over the shared bean as the preview source.
        String path = null;
        if(getArguments() != null){
         path = getArguments().getString("path", null);
        }
       
        if (!isStateRestored) {
            isUploadImg = requireActivity().getIntent().getBooleanExtra("isUploadImage", false);
        }
        // OCR mode is the inverse of upload mode.
        mCameraView.setIsOcr(!isUploadImg);
        if (!TextUtils.isEmpty(path)) {
            // getArguments() cannot be null here, because a non-empty path could only have been
            // read from it.
            mCameraView.startPreview(path, getArguments().getInt("orientation", 0));
        } else {
            CameraSharedBean cameraSharedBean = CameraShareViewModel.getInstance().getCameraSharedBeanMutableLiveData().getValue();
            mCameraView.startPreview(cameraSharedBean);
        }

        // 这里比较啰嗦 需要写监听事件
        mCameraView.setCameraListener(new CameraListener() {
            @Override
            public void onPictureSuccess(@NonNull String file) {
                handleCameraSuccess();
            }

            @Override
            public void onRecordSuccess(@NonNull String file) {
                handleCameraSuccess();
            }

            @Override
            public void onError(int videoCaptureError, @NonNull String message, @Nullable Throwable cause) {
                CameraUtils.showToast(message);
            }
        });
    }


    @Override
    public void showImgError(int id, String text) {
        // The id is passed through to the helper. Cancelling the dialog closes the host activity.
        ErrorRegDialogHelper.showError(requireActivity(), text, id, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
    }


    @Override
    public void exitPage() {
        requireActivity().finish();
    }

    /**
     * Maps a tilt degree to an orientation. For example, 270 gives landscape with angle 90, 90
     * gives landscape with angle 270, and 180 gives portrait. All bounds are exclusive, so values
     * such as 0, 30, 45, 240 or -1 fall through to 0 and leave the stored state unchanged.
     */
    private void onOrientationChanged(int orientation) {

        int temOrientation = 0;

        float rotationAngle = 0;
        if ((orientation > 330 && orientation < 360) || (orientation > 0 && orientation < 30)
                || (orientation > 150 && orientation < 210)) {
            temOrientation = Configuration.ORIENTATION_PORTRAIT;
        } else if (orientation > 240 && orientation < 300) {
            //270 横屏
            rotationAngle = 90;
            temOrientation = Configuration.ORIENTATION_LANDSCAPE;
        } else if (orientation > 60 && orientation < 120) {
//           90 倒屏
            rotationAngle = 270;
            temOrientation = Configuration.ORIENTATION_LANDSCAPE;
        } else {
            temOrientation = 0;
        }

        if (temOrientation != 0) {//{ORPORTRAIT:1 LANSCAPE:2}
            // The view is notified only when the orientation or the angle actually changes, so
            // repeated identical readings cost nothing.
            if (temOrientation != mOrientation || rotationAngle != mRotationAngle) {
                mOrientation = temOrientation;
                mRotationAngle = rotationAngle;
                if (mCameraView != null)
                    mCameraView.setCameraOrientation(mOrientation, mRotationAngle);
            }
        }

    }

    private void onRotateChanged(SensorEvent event) {

        int rotateDegree = -1;
        // Negating the readings turns the accelerometer's reaction force into the direction of
        // gravity.
        float x = -event.values[0];
        float y = -event.values[1];
        float z = -event.values[2];

        // The squared in-plane component must be at least a quarter of z squared, meaning the
        // in-plane component is at least half of |z|. Otherwise the device lies nearly flat and
        // rotateDegree stays -1.
        float magnitude = x * x + y * y;
        // Don't trust the angle if the magnitude is small compared to the z value
        if (magnitude * 4 >= z * z) {
            // Degrees per radian.
            float oneEightyOverPi = 57.29577957855f;
            float angle = (float) Math.atan2(-y, x) * oneEightyOverPi;
            // Example: raw values (9.8, 0, 0) give x = -9.8 and y = 0. Then atan2(0, -9.8) is
            // 180°, so 90 - 180 = -90, which normalizes to 270, which is landscape with angle 90.
            rotateDegree = 90 - Math.round(angle);

            // normalize to 0 - 359 range
            while (rotateDegree >= 360) {
                rotateDegree -= 360;
            }
            while (rotateDegree < 0) {
                rotateDegree += 360;
            }
        }
        // A change to -1 is also passed on, but onOrientationChanged ignores it.
        if (rotateDegree != mRotateDegree) {
            mRotateDegree = rotateDegree;
            onOrientationChanged(mRotateDegree);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the picker result with request code 1001. The selected list is read from
        // the "pictureselector" extra after the edit type is reset to 0.
        if (resultCode == Activity.RESULT_OK && requestCode == 1001 && data != null) {
            // 选择图片
            ArrayList selectList = (ArrayList) data.getSerializableExtra("pictureselector");
            if (mCameraView != null) {
                mCameraView.setPictureEditType(0);
                mCameraView.onPictureSelected(selectList);
            }
        }
    }





    @Override
    public void onAttach(@NonNull Context context) {
        MethodAgent.FragmentXManager(this, 0, getActivity());
        super.onAttach(context);

    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These changes apply to the whole host window. The status bar becomes transparent,
        // content draws into the display cutout on API 28 and later, and the screen stays on.
        transparentStatusBar(requireActivity().getWindow());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = requireActivity().getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            requireActivity().getWindow().setAttributes(lp);
        }

        requireActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        if (savedInstanceState != null) {
            // Defaults to true if the key is absent. The flag stops initView from overwriting the
            // restored value.
            isUploadImg = savedInstanceState.getBoolean("isUploadImg", true);
            isStateRestored = true;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is built in code and keeps a reference to this fragment.
        mCameraView = new AiAskCameraEditView(requireActivity(), this);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mCameraView.setLayoutParams(params);
        return mCameraView;
    }

    @Override
    public void onDestroy() {
        if (mCameraView != null) {
            mCameraView.onDestroy();
        }
        // The flag is cleared before the event data is reset, so the reset happens once for each
        // time the flag is set.
        if (SensorConstants.INSTANCE.isSendCloseCropEvent()) {
            SensorConstants.INSTANCE.setSendCloseCropEvent(false);
            MTMathAnswer.Companion.setEventData("hidden_crop_session", null);
        }

        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is null when no capture ever succeeded.
        if (cameraPresenter != null) {
            cameraPresenter.onDestroy();
        }

    }

    @Override
    public void resetTakePhoto() {
        if (mCameraView != null)
            mCameraView.setButtonsEnable();
    }


    @Override
    public void onPause() {
        super.onPause();
        // Paired with registerSensor in onResume, so readings arrive only while the fragment is
        // resumed.
        unRegisterSensor();
        if (mCameraView != null) {
            mCameraView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        registerSensor();
        if (mCameraView != null) {
            mCameraView.onResume();
        }

    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("isUploadImg", isUploadImg);

    }

    private void registerSensor() {
        // SENSOR_DELAY_GAME gives frequent updates so rotation feels responsive.
        sensorManager.registerListener(this, accelerometerSensor, SensorManager.SENSOR_DELAY_GAME);
    }

    //修改状态栏颜色
    private void transparentStatusBar(Window window) {
        // The layout flags let content extend under the status bar, and clearing the
        // light-status-bar flag keeps its icons light.
        int option = window.getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        option &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        window.getDecorView().setSystemUiVisibility(option);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Readings are ignored until the view reports it has finished setting up.
        if (mCameraView != null && mCameraView.isViewFinish()) {
            onRotateChanged(event);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    private void unRegisterSensor() {
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onStart() {
        MethodAgent.FragmentXManager(this, 3, getActivity());
        super.onStart();
    }

    @Override
    public void showLoadingView() {
        if (getActivity() != null) {
            QaLoadingViewHelper.showLoading(requireActivity());
        }
    }

    @Override
    public void hideLoadingView() {
        // Unlike showLoadingView, this does not check for an attached activity.
        QaLoadingViewHelper.hideLoading();
    }
}
