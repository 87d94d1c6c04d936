/*
 * Android activity that takes a photo with a camera surface view, shows it in a crop view when the
 * request mode asks for one, and returns the resulting file path to the caller under FILE_PATH.
 * onCreate reads the mode from the launching intent and asks for camera permission. Only once
 * permission is granted does it inflate the layout and bind the camera, AI-photo and crop screens,
 * showing one at a time by visibility; denial finishes the activity. A shot comes back through
 * onCameraResult, which per mode either returns the file at once or moves to the crop screen,
 * where submit returns the raw or cropped file. An orientation listener snaps the device angle to
 * a multiple of 90 and counter-rotates the buttons, and the camera is opened in onResume and
 * released in onPause.
 */
package com.garrora.xes.app.picker.photo.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.Toast;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.garrora.xes.app.common.utils.BitmapUtils;
import com.garrora.xes.app.permission.PermissionBean;
import com.garrora.xes.app.permission.XesPermission;
import com.garrora.xes.app.permission.XesPermissionListDeniedCallback;
import com.garrora.xes.app.permission.XesPermissionListGrantedCallback;
import com.garrora.xes.app.picker.R;
import com.garrora.xes.app.picker.album.model.PhotoInfo;
import com.garrora.xes.app.picker.photo.listener.CameraListener;
import com.garrora.xes.app.picker.photo.widget.CameraSurfaceView;
import com.garrora.xes.app.picker.photo.widget.CropImageView;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CameraActivity extends Activity implements CameraListener {
	private final String TAG = CameraActivity.class.getSimpleName();// "CameraActivity";

	/**
	 * Normal camera screen; it is hidden whenever the crop screen or the AI camera screen is
	 * shown.
	 */
	private View mCamera = null;
	private View mCameraAi = null;
	private CameraSurfaceView mCameraSurfaceView = null;
	private View mBack = null;
	private View mPhoto = null;
	private View mAlbum = null;
	private ImageView mFlashLight = null;

	/**
	 * Crop screen root; its visibility is what onBackPressed checks to decide whether back leaves
	 * the crop screen or the whole activity.
	 */
	private View mCrop = null;
	private CropImageView mCrop_ImageView = null;
	private View mCrop_Submit = null;
	private View mCrop_Back = null;
    /**
     * Created in initView, so it exists only after permission is granted; onDestroy disables it so
     * sensor callbacks stop.
     */
    private OrientationEventListener mOrEventListener;

	private int mRotation = 0;// 界面的绝对角度，为90的整倍数
	private int mPhotoRotation = 0;// 拍照时的角度

	/**
	 * Request code for the system image picker started by onClickAlbum, kept apart from the 2002
	 * code handled in onActivityResult.
	 */
	private final int REQUEST_CODE_ALBUM = 10;

	/**
	 * Intent extra key used both ways: input path for crop-only mode and the output path in the OK
	 * result.
	 */
	public static final String FILE_PATH = "FILE_PATH";

	public static final String REQUEST_MODE = "REQUEST_MODE";

	/** 请求模式 : 仅拍摄照片，不编辑 **/
	public static final int REQUEST_MODE_PHOTO_ONLY = 1;

	/** 请求模式 : 仅对图片进行裁剪 **/
	public static final int REQUEST_MODE_CROP_ONLY = 2;

	/** 请求模式 : 拍摄照片后进行裁剪 **/
	public static final int REQUEST_MODE_PHOTO_CROP = 3;

	/** 拍摄作业 **/
	public static final int REQUEST_MODE_AI_PHOTO = 4;
	/** 拍摄头像 **/
	public static final int REQUEST_MODE_TAKE_PHOTO = 5;

    /**高拍仪(有固定拍摄大小)：不需要裁剪，只旋转**/
    public static final int REQUEST_MODE_TAKE_PHOTO_REGULAR_SIZE = 6;

    /**摩笔竖屏发现不用于裁剪, 使用高拍仪裁剪**/
    public static final int REQUEST_MODE_TAKE_PHOTO_MOTATION = 7;

    /**表示当前权限申请*/
    public static final String PERMISSION_REQUEST = "PERMISSION_REQUEST";


	/** 请求模式 **/
	private int mRequestMode = REQUEST_MODE_PHOTO_ONLY;

	/** 裁剪图片路径 **/
	private String mFilePath = null;

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features are set before any setContentView, which happens later in initView,
		// because requestWindowFeature must come before content is added.
		ActivityAgent.onTrace("com.garrora.xes.app.picker.photo.activity.CameraActivity", "onCreate", true);
		MethodAgent.ActivityManager(this, 0);
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);// 去掉标题栏
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);// 去掉信息栏
        initDataFromIntent();// 从Intent获取数据
        // All view setup runs inside the granted callback, so until permission is granted every
        // view field stays null, and the lifecycle methods below must null-check before using
        // them.
        XesPermission.requestPermission(this, getPermissions(),
                new XesPermissionListGrantedCallback() {
                    @Override
                    public void call() {
                        initView();
                    }
                }, new XesPermissionListDeniedCallback() {
                    @Override
                    public void call(List<PermissionBean> permissions, boolean isCallbackDirectly) {
                        finish();
                    }
                }, true, true, getPermissionsRequestCode());
		ActivityAgent.onTrace("com.garrora.xes.app.picker.photo.activity.CameraActivity", "onCreate", false);
	}

	/**
	 * Mode defaults to photo-only when the caller gave none; the file path is read only in
	 * crop-only mode, so it stays null in every other mode.
	 */
	private void initDataFromIntent() {
		Intent intent = getIntent();
		mRequestMode = intent.getIntExtra(REQUEST_MODE, REQUEST_MODE_PHOTO_ONLY);
		if (mRequestMode == REQUEST_MODE_CROP_ONLY) {
			mFilePath = intent.getStringExtra(FILE_PATH);
		}
	}

	/**
	 * initCameraView must run before initAiCameraView, because only initCameraView assigns
	 * mCamera, mCameraAi and mAlbum, which the AI path and setCameraClickListeners then use.
	 */
	private void initView() {
		setContentView(R.layout.photo_camera_crop);
		setOrientationChangeListener();
		initCameraView();
		initCropView();
		// Crop-only mode opens straight on the crop screen when the file exists, AI mode swaps to
		// the AI camera screen, and every other mode keeps the normal camera screen.
		switch (mRequestMode) {
		case REQUEST_MODE_CROP_ONLY:
			File tempFile = new File(mFilePath);
			if (tempFile.exists()) {
				showPhotoCrop(tempFile);
			}
			break;
		case REQUEST_MODE_AI_PHOTO:
			showAiPhotoView();
			initAiCameraView();
			break;
		}
	}

	// ================================================================================
	// 作业拍照

	private void initAiCameraView() {
		// Rebinds the shared surface view, photo, back and flash fields to the AI screen's views,
		// so later calls such as onPause and onClickPhoto act on the AI camera.
		mCameraSurfaceView = (CameraSurfaceView) findViewById(R.id.Camera_SurfaceView_AI);
		mCameraSurfaceView.setCameraListener(this);

		mFlashLight = (ImageView) findViewById(R.id.Camera_FlashLight_AI);
		mCameraSurfaceView.setFlashLightButton(mFlashLight);

		mPhoto = findViewById(R.id.Camera_Photo_AI);
		mBack = findViewById(R.id.iv_take_photo_back);
		setCameraClickListeners();
	}
	// ================================================================================

	// ================================================================================
	// 普通拍照
	private void initCameraView() {
		mCamera = findViewById(R.id.Camera);
		mCameraAi = findViewById(R.id.Camera_ai);
		mCameraSurfaceView = (CameraSurfaceView) findViewById(R.id.Camera_SurfaceView);
		mCameraSurfaceView.setCameraListener(this);

		mBack = findViewById(R.id.Camera_Back);
		mPhoto = findViewById(R.id.Camera_Photo);
		mAlbum = findViewById(R.id.Camera_Album);
		mFlashLight = (ImageView) findViewById(R.id.Camera_FlashLight);
		mCameraSurfaceView.setFlashLightButton(mFlashLight);

		setCameraClickListeners();
	}

	private void setCameraClickListeners() {
		View.OnClickListener clickListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MethodAgent.onViewClicked(v);
				MethodAgent.visualizedOnViewClicked(v);
				// While MethodAgent.trackSwitch is set, a click does nothing beyond the two
				// tracking calls above.
				if (MethodAgent.trackSwitch) {
					return;
				}
				int id = v.getId();
				// Normal and AI screens share this listener, so each action matches the IDs from
				// both layouts.
				if (id == R.id.Camera_Back || id == R.id.iv_take_photo_back) {
					onBackPressed();
				} else if (id == R.id.Camera_Photo || id == R.id.Camera_Photo_AI) {
					onClickPhoto();
				} else if (id == R.id.Camera_Album) {
					onClickAlbum();
				} else if (id == R.id.Camera_FlashLight || id == R.id.Camera_FlashLight_AI) {
					onClickFlashLight();
				}
			}
		};
		mBack.setOnClickListener(clickListener);
		mPhoto.setOnClickListener(clickListener);
		mAlbum.setOnClickListener(clickListener);
		mFlashLight.setOnClickListener(clickListener);
	}

	private void onClickPhoto() {
		// The angle is frozen at shutter time so that a later crop uses the orientation the photo
		// was taken at, even if the device turns while the crop screen is open.
		mPhotoRotation = mRotation;
		// The resulting file comes back through onCameraResult, since this activity was registered
		// as the surface view's CameraListener.
		mCameraSurfaceView.takePicture();
	}

	private void onClickAlbum() {
		// The picked image's content Uri comes back in onActivityResult under REQUEST_CODE_ALBUM.
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
		startActivityForResult(intent, REQUEST_CODE_ALBUM);
	}

	private void onClickFlashLight() {
		try {
			// The button's activated state decides which way the flash is toggled; any exception
			// from either camera call is caught and ignored.
			if (mFlashLight.isActivated()) {
				mCameraSurfaceView.closeFlashLight();
			} else {
				mCameraSurfaceView.openFlashLight();
			}
		} catch (Exception e) {

		}
	}
	// ================================================================================

	// ================================================================================
	// 裁剪
	private void initCropView() {
		mCrop = findViewById(R.id.Crop);
		mCrop_ImageView = (CropImageView) findViewById(R.id.Crop_CropImageView);
		mCrop_Submit = findViewById(R.id.Crop_Submit);
		mCrop_Back = findViewById(R.id.Crop_Back);

        // Only in the mode 7 flow does the crop view get setIsCropWidthAndHeight(true).
        if (mRequestMode == REQUEST_MODE_TAKE_PHOTO_MOTATION) {
            if (mCrop_ImageView != null) {
                mCrop_ImageView.setIsCropWidthAndHeight(true);
            }
        }
		setCropClickListeners();
	}

	private void setCropClickListeners() {
		View.OnClickListener clickListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MethodAgent.onViewClicked(v);
				MethodAgent.visualizedOnViewClicked(v);
				if (MethodAgent.trackSwitch) {
					return;
				}
				int id = v.getId();
				if (id == R.id.Crop_Back) {
					onClickCropBack();
				} else if (id == R.id.Crop_Submit) {
					onClickCropSubmit();
				}
			}
		};
		mCrop_Back.setOnClickListener(clickListener);
		mCrop_Submit.setOnClickListener(clickListener);
	}

	/**
	 * In crop-only mode there is no camera screen to go back to, so back ends the activity;
	 * otherwise the crop screen is hidden and its image recycled before the next shot loads a new
	 * one.
	 */
	private void onClickCropBack() {
		if (mRequestMode == REQUEST_MODE_CROP_ONLY) {
			setResultCanceled();
		} else {
			mCrop.setVisibility(View.GONE);
			mCamera.setVisibility(View.VISIBLE);
			mCrop_ImageView.recycle();
		}
	}

	private void onClickCropSubmit() {
		// Mode 5 returns the uncropped file stored by showPhoto; every other mode returns the
		// crop, rotated by the angle captured in onClickPhoto.
		if (mRequestMode == REQUEST_MODE_TAKE_PHOTO) {
			setResult(mRealFile);
		} else {
			setResult(mCrop_ImageView.getCropImage(mPhotoRotation));
		}
	}
	// ================================================================================

	// ================================================================================
	private void showAiPhotoView() {
		// Hides the normal camera screen so only the AI camera screen and its controls are
		// visible.
		mCameraAi.setVisibility(View.VISIBLE);
		mCamera.setVisibility(View.GONE);
	}

	// ================================================================================

	public void showPhotoCrop(File file) {
		mCrop.setVisibility(View.VISIBLE);
		mCamera.setVisibility(View.GONE);
		// The 200 and 400 passed along with the drawable are handed to CropImageView, whose use of
		// them is not shown here.
		mCrop_ImageView.setDrawable(BitmapUtils.getDrawableByUrl(file.getPath()), 200, 400);
	}

    /**
     * Set by showPhoto only in modes 5 and 7, and read by onClickCropSubmit only in mode 5.
     */
    private File mRealFile;

	public void showPhoto(File file,int mRequestMode) {
		mCrop.setVisibility(View.VISIBLE);
		mCamera.setVisibility(View.GONE);
        Drawable photoDrawable = BitmapUtils.getDrawableByUrl(file.getPath());
		// The parameter shadows the field and chooses the branch; a mode outside these three
		// switches screens without setting a new drawable.
		switch (mRequestMode) {

			case REQUEST_MODE_TAKE_PHOTO:
                mCrop_ImageView.setDrawable(photoDrawable);
                mRealFile = file;
				break;

            case REQUEST_MODE_TAKE_PHOTO_REGULAR_SIZE:
                // For the fixed-size mode, the photo's own intrinsic width is passed with 300,
                // plus a false flag.
                mCrop_ImageView.setDrawable(photoDrawable, photoDrawable.getIntrinsicWidth(), 300,false);
                break;
            case REQUEST_MODE_TAKE_PHOTO_MOTATION:
                mCrop_ImageView.setDrawable(photoDrawable);
                mRealFile = file;
                break;
		}
	}

	/**
	 * Used for system-picker results, where only a content Uri is available, so the image is read
	 * through the ContentResolver rather than from a path.
	 */
	public void showPhotoCrop(Uri uri) {
		mCrop.setVisibility(View.VISIBLE);
		mCamera.setVisibility(View.GONE);
		mCrop_ImageView.setDrawable(BitmapUtils.getDrawableByUri(uri, getContentResolver()), 200, 400);
	}

	@Override
	protected void onStart() {
		ActivityAgent.onTrace("com.garrora.xes.app.picker.photo.activity.CameraActivity", "onStart", true);
		MethodAgent.ActivityManager(this, 1);
		super.onStart();
		ActivityAgent.onTrace("com.garrora.xes.app.picker.photo.activity.CameraActivity", "onStart", false);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The surface view is null until permission is granted, and both camera calls are skipped
		// until then; the camera is released while in the background and reopened in onResume.
		if (mCameraSurfaceView != null) {
			mCameraSurfaceView.releaseCamera();
		}
	}

	@Override
	protected void onResume() {
		ActivityAgent.onTrace("com.garrora.xes.app.picker.photo.activity.CameraActivity", "onResume", true);
		MethodAgent.ActivityManager(this, 2);
		super.onResume();
		if (mCameraSurfaceView != null) {
			mCameraSurfaceView.openCamera();
		}
		ActivityAgent.onTrace("com.garrora.xes.app.picker.photo.activity.CameraActivity", "onResume", false);
	}

	@Override
	protected void onDestroy() {
        if (mOrEventListener != null) {
            mOrEventListener.disable();
        }
		super.onDestroy();
	}

	@Override
	public void finish() {
		super.finish();
		System.gc();
	}

	@Override
	public void onBackPressed() {
		// 点击返回按钮
		if (mCrop != null && mCrop.getVisibility() == View.VISIBLE) {
			// 在裁剪界面
			onClickCropBack();
		} else {
			// 在预览拍摄界面
			setResultCanceled();
		}
	}

	@Override
	public void onCameraResult(File file) {
		// Photo-only and AI modes return the file with no crop screen; the switch below then
		// handles every mode again, with modes 5 to 7 going through showPhoto and the rest through
		// showPhotoCrop.
		if (mRequestMode == REQUEST_MODE_PHOTO_ONLY ||
				mRequestMode == REQUEST_MODE_AI_PHOTO) {
			setResult(file);
		} else {
			showPhotoCrop(file);
		}
		switch (mRequestMode) {
			case REQUEST_MODE_PHOTO_ONLY:
				setResult(file);
				break;
			case REQUEST_MODE_AI_PHOTO:
				setResult(file);
				break;
			case REQUEST_MODE_TAKE_PHOTO:
				showPhoto(file,REQUEST_MODE_TAKE_PHOTO);
				break;
			case REQUEST_MODE_TAKE_PHOTO_REGULAR_SIZE:
				showPhoto(file,REQUEST_MODE_TAKE_PHOTO_REGULAR_SIZE);
				break;
			case REQUEST_MODE_TAKE_PHOTO_MOTATION:
				showPhoto(file,REQUEST_MODE_TAKE_PHOTO_MOTATION);
				break;
			default:
				showPhotoCrop(file);
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any cancelled or failed child result is ignored, leaving the current screen as it was.
		if (resultCode != RESULT_OK) {
			return;
		}
		switch (requestCode) {
		case REQUEST_CODE_ALBUM:
			// 相册
			showPhotoCrop(data.getData());
			break;
		// Result carrying a "photo_list" extra; it is handled by onPhotoAlbumResult.
		case 2002:
			// 跳转到相册
			onPhotoAlbumResult(data);
			break;
		}
	}

	/**
	 * Takes the first PhotoInfo's absolute path and starts a new crop-only CameraActivity on it
	 * with request code 2001; an empty list, a missing extra or an empty path does nothing.
	 */
	private void onPhotoAlbumResult(Intent data) {
		Serializable serializable = data.getSerializableExtra("photo_list");
		if (null != serializable && serializable instanceof List) {
			List<?> photoInfoList = (List<?>) serializable;
			if (photoInfoList.size() > 0) {
				String filePath = ((PhotoInfo) photoInfoList.get(0)).getAbsolutePath();
				if (!TextUtils.isEmpty(filePath)) {
					CameraActivity.requestCameraActivity(this, 2001, REQUEST_MODE_CROP_ONLY, filePath);
				}
			}
		}
	}

	private void setResult(File file) {
		// Only an existing file gives RESULT_OK; otherwise a failure toast is shown and the
		// activity finishes with no result set, which Android reports to the caller as
		// RESULT_CANCELED.
		if (file != null && file.exists()) {
			Intent intent = new Intent();
			intent.putExtra(FILE_PATH, file.getPath());
			setResult(RESULT_OK, intent);
		} else {
			Toast.makeText(this, R.string.photo_hk_crop_fail, Toast.LENGTH_SHORT).show();
			setResultCanceled();
		}
		finish();
	}

	private void setResultCanceled() {
		finish();
	}

	/**
	 * Gives the caller a cancel marked with PERMISSION_REQUEST=true, so it can tell a
	 * permission-related exit from a user cancel.
	 */
	public void setPermissionRequestResult() {
        Intent intent = new Intent();
        intent.putExtra(PERMISSION_REQUEST, true);
        setResult(RESULT_CANCELED, intent);
        finish();
    }

	private Animation getAnimation(int fromDegrees, int toDegrees) {
		// Pivots at the view's centre; fillAfter keeps the final angle, so the buttons stay turned
		// until the next rotation animates from that angle.
		Animation animation = new RotateAnimation(fromDegrees, toDegrees, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		animation.setInterpolator(new LinearInterpolator());// 不停顿
		animation.setDuration(300);
		animation.setRepeatCount(0);// 只执行一次
		animation.setFillAfter(true);// 保持旋转后的状态
		return animation;
	}

	/**
	 * Angles are negated so the buttons turn against the device and stay upright. The 270 cases
	 * take the short way round: 270 to 0 makes rotation -90 and animates 90 to 0, and 0 to 270
	 * animates 0 to 90, each a 90-degree turn instead of 270.
	 */
	private void onScreenChanged(int newRotation) {
		if (mRotation == newRotation) {
			return;
		}
		Animation animation = null;
		int rotation = mRotation;
		if (rotation - newRotation == 270) {
			// E.g. 270 -> 0
			rotation = rotation - 360;
			animation = getAnimation(-rotation, -newRotation);
		} else if (newRotation - rotation == 270) {
			// E.g. 0 -> 270
			animation = getAnimation(-rotation, -(newRotation - 360));
		} else {
			animation = getAnimation(-rotation, -newRotation);
		}
		// One Animation instance is shared by all five buttons so they turn in step; the crop
		// buttons are included, so they stay aligned if the crop screen is shown later.
		mPhoto.startAnimation(animation);
		mBack.startAnimation(animation);
		mFlashLight.startAnimation(animation);
		mCrop_Submit.startAnimation(animation);
		mCrop_Back.startAnimation(animation);
		mRotation = newRotation;
	}

	/**
	 * Returns the shortest angular distance, 0 to 180, between two angles in 0..360, or -1 when
	 * either is out of range; for example S=0, T=350 gives 350, folded to 10.
	 */
	private int getAngle(int S, int T) {
		if (S < 0 || S > 360 || T < 0 || T > 360) {
			return -1;
		}
		int subtrac = Math.abs(S - T);
		if (subtrac > 180) {
			subtrac = 360 - subtrac;
		}
		return subtrac;
	}
    private final void setOrientationChangeListener() {
        mOrEventListener = new OrientationEventListener(this) {
            int rotation = 0;

            @Override
            public void onOrientationChanged(int orientation) {
                // Raw angles are snapped to 0, 90, 180 or 270. An unknown orientation of -1 fails
                // both band checks and is ignored.
                if ((orientation >= 0 && orientation <= 45) || orientation >= 315
                        || (orientation >= 135 && orientation <= 225)) {
                    if (orientation >= 135 && orientation <= 225) {
                        rotation = 180;
                    } else {
                        rotation = 0;
                    }
                    // Readings more than 40 degrees from the snapped angle are dropped, which
                    // leaves a dead zone near each band edge that keeps the last rotation. For
                    // example, 30 snaps to 0 with distance 30 and is applied, while 318 has
                    // distance 42 and is ignored.
                    int angle = getAngle(rotation, orientation);
                    if (angle > 40) {
                        // Illegal changes
                        return;
                    }
                    onScreenChanged(rotation);
                } else if ((orientation > 45 && orientation < 135)
                        || (orientation > 225 && orientation < 315)) {
                    if (orientation > 45 && orientation < 135) {
                        rotation = 90;
                    } else {
                        rotation = 270;
                    }
                    int angle = getAngle(rotation, orientation);
                    if (angle > 40) {
                        // Illegal changes
                        return;
                    }
                    onScreenChanged(rotation);
                }
            }
        };
        mOrEventListener.enable();
    }

	/**
	 * Crop-only requests without a path show a toast and never launch; in other modes any given
	 * path is not put on the intent.
	 */
	public static void requestCameraActivity(Activity activity, int requestCode, int requestMode, String filePath) {
		Intent intent = new Intent();
		intent.setClass(activity, CameraActivity.class);
		intent.putExtra(CameraActivity.REQUEST_MODE, requestMode);
		if (requestMode == CameraActivity.REQUEST_MODE_CROP_ONLY) {
			if (TextUtils.isEmpty(filePath)) {
				Toast.makeText(activity, R.string.photo_hk_path_cannot_be_null, Toast.LENGTH_SHORT).show();
				return;
			}
			intent.putExtra(CameraActivity.FILE_PATH, filePath);
		}
		activity.startActivityForResult(intent, requestCode);
	}

    public static void requestCameraActivity(Activity activity, int requestCode, int requestMode) {
        requestCameraActivity(activity, requestCode, requestMode, null);
    }

    /**
     * Requests only the camera permission, with its display name, a formatted request message and
     * an explanation taken from string resources.
     */
    public List<PermissionBean> getPermissions() {
        List<PermissionBean> list = new ArrayList<>();
        String permissionCamera = getResources().getString(R.string.photo_permission_permission_camera);
        PermissionBean permissionCameraBean = new PermissionBean(Manifest.permission.CAMERA,
                permissionCamera,
                String.format(getResources().getString(R.string.photo_permission_to_apply_for), permissionCamera),
                getString(R.string.photo_permission_camera_intro));
        list.add(permissionCameraBean);
        return list;
    }

    /**
     * Passed to XesPermission.requestPermission in onCreate as the request code for the camera
     * permission request.
     */
    public int getPermissionsRequestCode() {
        return 4000;
    }

	@Override
	public void onRestart() {
		ActivityAgent.onTrace("com.garrora.xes.app.picker.photo.activity.CameraActivity", "onRestart", true);
		super.onRestart();
		ActivityAgent.onTrace("com.garrora.xes.app.picker.photo.activity.CameraActivity", "onRestart", false);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		ActivityAgent.onTrace("com.garrora.xes.app.picker.photo.activity.CameraActivity", "onWindowFocusChanged", true);
		MethodAgent.ActivityManager(this, 3);
		super.onWindowFocusChanged(hasFocus);
	}

}
