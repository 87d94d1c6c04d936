/*
 * Shows a photo from a file path so the user can crop or rotate it, then hands the result back
 * through an EventBus CameraBean post and closes. The intent extras decide the path. With a
 * non-empty photoRequestFrom, a tap on complete rewrites the crop into the same local file on a
 * background thread and posts that path. Otherwise the crop goes to cloud storage, and the
 * returned remote URL plus the file are sent to an image-search endpoint, whose JSON result is
 * posted. rotateAngle and ClConfig.isXesPhone together decide whether the picture or the controls
 * are rotated.
 */
package com.garrora.camera.ui.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.garrora.camera.bean.CameraBean;
import com.garrora.camera.callback.OnTouchCallback;
import com.garrora.camera.util.CommonUtil;
import com.garrora.camera.util.UploadHelper;
import com.garrora.photo.util.Utils;
import com.garrora.camera.util.WrongBookDataPointUtil;
import com.garrora.camera.widget.CropImageView;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.SystemUtil;
import com.garrora.xes.app.common.utils.XesSafeSystemUtils;
import com.garrora.xes.app.common.utils.storeage.FileUtil;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.app.net.download.UploadListener;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.cloudlearning.basewebview.R;
import com.elbevio.cloudlearning.bcmpt.base.BcmptInitor;
import com.elbevio.cloudlearning.bcmpt.bean.ClUserInfo;
import com.elbevio.cloudlearning.bcmpt.bean.FileUploadSuccessModule;
import com.elbevio.cloudlearning.bcmpt.constant.ClConfig;
import com.elbevio.cloudlearning.bcmpt.manager.AliYunFileHelper;
import com.elbevio.cloudlearning.bcmpt.manager.CLLogReportManager;
import com.elbevio.cloudlearning.bcmpt.net.HttpCommonHeader;
import com.elbevio.cloudlearning.bcmpt.utils.LoadingHelper;
import com.elbevio.cloudlearning.bcmpt.utils.Logger;
import com.elbevio.cloudlearning.bcmpt.utils.SensorsInfo;
import com.elbevio.cloudlearning.bcmpt.utils.StringUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Every flow reads and overwrites the single file at filePath. Because of that, the crop replaces
 * the original image on disk before it is saved or uploaded.
 */
public class CropperActivity extends AppCompatActivity {
    /**
     * The intent key for the rotation angle; onCreate reads the same literal "param" into
     * rotateAngle.
     */
    public static final String PARAM = "param";
    /**
     * The intent key for a flag that marks an album image, which is shown without the camera
     * rotation correction.
     */
    public static final String FROMALBUM = "fromAlbum";
    private CropImageView cropImageView;
    private ImageView btnComplete, btnTakePhotoAgain, btn_rotate;
    private TextView tip;
    private String filePath;
    /**
     * The angle in degrees from the intent, 0 when absent; the tip placement code handles 90 and
     * 270 only.
     */
    private int rotateAngle;
    private boolean isFromAlbum;
    /**
     * Cleared after the first upload attempt writes the crop to filePath, so any retry uploads the
     * file already on disk.
     */
    private boolean isFirstCropUpload = true;
    /**
     * The headers and params maps are fields, so keys added on an earlier call stay in them unless
     * a later call overwrites them.
     */
    private Map<String, String> headers = new HashMap<>();
    private Map<String, String> params = new HashMap<>();
    /**
     * Set only from a successful storage upload, and read later by both the search request params
     * and the posted result.
     */
    private String remoteUrl;
    /**
     * When non-empty, this selects the local save flow on complete and also hides the tip.
     */
    private String photoRequestFrom;
    private Disposable disposable;
    /**
     * Holds the save subscriptions so onDestroy can dispose any that are still running when the
     * activity goes away.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private boolean isFirst;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityAgent.onTrace("com.garrora.camera.ui.activity.CropperActivity", "onCreate", true);
        MethodAgent.ActivityManager(this, 0);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.basewebview_psdk_takephoto_crop);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        filePath = getIntent().getStringExtra("param_file_path");
        // The extras are read before showImage runs, because showImage needs filePath, rotateAngle
        // and isFromAlbum.
        rotateAngle = getIntent().getIntExtra("param", 0);
        isFromAlbum = getIntent().getBooleanExtra(FROMALBUM, false);
        photoRequestFrom = getIntent().getStringExtra("photoRequestFrom");
        tip = findViewById(R.id.tip);
        btnTakePhotoAgain = findViewById(R.id.btn_take_photo_again);
        btnComplete = findViewById(R.id.btn_complete);
        cropImageView = findViewById(R.id.cropImageView);
        btn_rotate = findViewById(R.id.btn_rotate);

        showImage();
        if (!TextUtils.isEmpty(photoRequestFrom)) {
            tip.setVisibility(View.GONE);
        }

        // On XesPhone the image itself is not rotated, so the tip and buttons are turned by
        // rotateAngle instead to line up with how the device is held.
        if (rotateAngle != 0 && ClConfig.isXesPhone) {
            tip.setRotation(rotateAngle);
            if (rotateAngle == 90) {
                // This moves the tip to a screen edge. For example, with a 1080 px width and a 20
                // dp value of 60 px, the offset is 480, so the tip moves 480 px left for 90
                // degrees. At 270 degrees it moves 480 px right. In both cases it goes up by half
                // of the height minus 100 dp.
                float offset = (float) Utils.getWidthInPx(this) / 2 - CommonUtil.dpToPx(20);
                ObjectAnimator moveIn = ObjectAnimator.ofFloat(tip, "translationX", 0f, -offset);
                ObjectAnimator rotationUp = ObjectAnimator.ofFloat(tip, "translationY", 0f, -((Utils.getHeightInPx(this) - CommonUtil.dpToPx(100)) / 2));
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.playTogether(moveIn, rotationUp);
                // With a 15 ms duration, the move looks almost instant rather than animated.
                animatorSet.setDuration(15);
                animatorSet.start();
            } else if (rotateAngle == 270) {
                float offset = (float) Utils.getWidthInPx(this) / 2 - CommonUtil.dpToPx(20);
                ObjectAnimator moveIn = ObjectAnimator.ofFloat(tip, "translationX", 0f, offset);
                ObjectAnimator rotationUp = ObjectAnimator.ofFloat(tip, "translationY", 0f, -((Utils.getHeightInPx(this) - CommonUtil.dpToPx(100)) / 2));
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.playTogether(moveIn, rotationUp);
                animatorSet.setDuration(15);
                animatorSet.start();
            }

            btnTakePhotoAgain.setRotation(rotateAngle);
            btnComplete.setRotation(rotateAngle);

            // Both branches end up with the same 0.01 padding ratios; only the order of the calls
            // differs.
            cropImageView.setHorizontalPaddingRatio(0.01f);
            cropImageView.setVerticalPaddingRatio(0.01f);
        } else {
            cropImageView.setVerticalPaddingRatio(0.01f);
            cropImageView.setHorizontalPaddingRatio(0.01f);
        }
        // Listeners are attached after the views are found and the image is set, since the
        // handlers use cropImageView and the button fields.
        addEvent();
        WrongBookDataPointUtil._instance.sensorsCropEntrance();
        ActivityAgent.onTrace("com.garrora.camera.ui.activity.CropperActivity", "onCreate", false);
    }

    /**
     * Loads filePath into the crop view with guidelines set to 0, and swallows any exception from
     * that process.
     */
    private void showImage() {
        try {
            cropImageView.setGuidelines(0);
            final Bitmap bitmap = BitmapFactory.decodeFile(filePath);
            cropImageView.setImageBitmap(bitmap);
            // Only camera shots on devices other than XesPhone are turned by 360 minus the angle,
            // so 90 becomes 270. Later crops are therefore taken from an already upright image.
            if (!ClConfig.isXesPhone && !isFromAlbum) {
                cropImageView.rotateImage(360 - rotateAngle);
            }
        } catch (Exception e) {
        }
    }

    public void addEvent() {
        btnComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodAgent.onViewClicked(view);
                MethodAgent.visualizedOnViewClicked(view);
                // When MethodAgent.trackSwitch is set, the tap does nothing beyond the two
                // MethodAgent calls; the other buttons follow the same rule.
                if (MethodAgent.trackSwitch) {
                    return;
                }
                if (!TextUtils.isEmpty(photoRequestFrom)) {
                    // The crop is taken on the click thread, from the view's current state, before
                    // the work moves to the io scheduler.
                    Bitmap croppedImage = cropImageView.getCroppedImage();
                    disposable = Observable.create((ObservableOnSubscribe<String>) emitter -> {
                        Bitmap rotateBitmap = null;
                        try {
                            // On XesPhone the crop is still in the sensor orientation, so it is
                            // turned by 360 minus the angle. A null result becomes an error, which
                            // leads to the save-failure toast.
                            if (ClConfig.isXesPhone) {
                                rotateBitmap = CommonUtil.rotate(croppedImage, 360 - rotateAngle);
                                if (rotateBitmap == null) {
                                    throw new Exception("图片旋转失败");
                                }
                            } else {
                                rotateBitmap = croppedImage;
                            }
                            // This overwrites the source file, so the path emitted next now points
                            // at the cropped image.
                            FileUtil.saveBitmap(rotateBitmap, filePath, true, 100);
                            emitter.onNext(filePath);
                            emitter.onComplete();
                        } catch (Exception e) {
                            emitter.onError(e);
                        } finally {
                            // Only a separate rotated copy is recycled. In the non-XesPhone branch
                            // rotateBitmap is croppedImage itself, so it is left alone.
                            if (rotateBitmap != null && rotateBitmap != croppedImage && !rotateBitmap.isRecycled()) {
                                rotateBitmap.recycle();
                            }
                        }
                    }).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(path -> {
                                // This runs on the main thread; it posts a result holding only the
                                // local path under imageUrl, then closes the screen.
                                JSONObject resultObject = new JSONObject();
                                resultObject.putOpt("imageUrl", path);
                                EventBus.getDefault().post(new CameraBean(1, resultObject));
                                finish();
                            }, e -> {
                                // On failure the activity stays open, so the user can try again.
                                ToastUtil.show(CropperActivity.this, "保存失败");
                            });
                    // Every tap adds a new subscription here, and disposable keeps only the latest
                    // one.
                    mCompositeDisposable.add(disposable);
                } else {
                    // The upload flow records a click event first; upLoadAliyun then shows a
                    // loading dialog that stays up until a callback hides it.
                    WrongBookDataPointUtil._instance.sensorsCropBtnClick();
                    upLoadAliyun();
                }
            }
        });

        btn_rotate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                if (MethodAgent.trackSwitch) {
                    return;
                }
                // Each tap turns the crop view by a further 90 degrees, which changes the next
                // getCroppedImage result.
                cropImageView.rotateImage(90);
            }
        });

        btnTakePhotoAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodAgent.onViewClicked(view);
                MethodAgent.visualizedOnViewClicked(view);
                if (MethodAgent.trackSwitch) {
                    return;
                }
                // Retake simply closes this screen and posts no result.
                finish();
            }
        });

        cropImageView.setOnTouchCallback(new OnTouchCallback() {
            @Override
            public void callback() {
                if (!isFirst) {
                    isFirst = true;
                }
            }
        });
    }

    /**
     * 裁切上传阿里云
     */
    private void upLoadAliyun() {
        LoadingHelper.getInstance().showLoading(this);

        // Only the first attempt writes the crop into filePath. Rotations or crop changes made
        // after a failed upload are not applied on a retry.
        if (isFirstCropUpload) {
            Bitmap croppedImage = cropImageView.getCroppedImage();
            if (ClConfig.isXesPhone && rotateAngle != 0) {
                // As in the save flow, the shown image was never rotated on XesPhone.
                Bitmap rotateBitmap = CommonUtil.rotate(croppedImage, 360 - rotateAngle);
                if (rotateBitmap != null) {
                    croppedImage = rotateBitmap;
                }
            }
            // This compresses the crop into filePath, so the upload below sends the cropped image
            // rather than the original.
            CommonUtil.compressImage(this, croppedImage, 100, filePath);
            isFirstCropUpload = false;
        }
        // The upload sends the local file at filePath under the student id. Only the listener's
        // callbacks close the loading dialog.
        AliYunFileHelper.getInstance()
                .setIdentifyPath()
                .initData("image",
                        "errorbookh5",
                        ClUserInfo.getInstance().getStudentId(), filePath, new AliYunFileHelper.AliYunUploadListener() {
                    @Override
                    public void progress(long uploadedNumber, long totalNumber) {
                    }

                    @Override
                    public void failure(String localPath, String errorMessage, String clientExceptionMessage) {
                        // A failure hides loading, shows a retry toast and logs the path along
                        // with the client exception message.
                        LoadingHelper.getInstance().hideLoading(CropperActivity.this);
                        com.elbevio.cloudlearning.bcmpt.utils.ToastUtil.showToastShort(BcmptInitor.context, "上传失败，请重新上传");
                        CLLogReportManager.log().addMainModule("云学习")
                                .addSubModule("CropperActivity")
                                .addContent("上传图片失败")
                                .addObject("method", "upLoadAliYun/failure")
                                .addObject("filePath", filePath)
                                .addObject("clientExceptionMessage", clientExceptionMessage)
                                .report();
                    }

                    @Override
                    public void success(FileUploadSuccessModule fileUploadSuccessModule) {
                        // Both a null module and an empty remote URL are handled like a failure.
                        // Loading is hidden, a toast is shown and a log entry is reported.
                        if (fileUploadSuccessModule != null) {
                            if (StringUtils.isNullOrEmpty(fileUploadSuccessModule.getRemoteURL())) {
                                LoadingHelper.getInstance().hideLoading(CropperActivity.this);
                                com.elbevio.cloudlearning.bcmpt.utils.ToastUtil.showToastShort(BcmptInitor.context, "上传失败，请重新上传");
                                CLLogReportManager.log().addMainModule("云学习")
                                        .addSubModule("CropperActivity")
                                        .addContent("裁剪上传图片失败/fileUploadSuccessModule.getRemoteURL() is null")
                                        .addObject("method", "upLoadAliYun/success")
                                        .addObject("filePath", filePath)
                                        .addObject("clientExceptionMessage", "remoteUrl is null")
                                        .report();
                                return;
                            }
                            // remoteUrl must be set before getImageSearch, because the request
                            // params and the posted result both read it.
                            remoteUrl = fileUploadSuccessModule.getRemoteURL();
                            Logger.e("remoteUrl=" + remoteUrl);
                            // Loading is left visible here; the search listener hides it when the
                            // search finishes, fails or is cancelled.
                            getImageSearch();
                        } else {
                            com.elbevio.cloudlearning.bcmpt.utils.ToastUtil.showToastShort(BcmptInitor.context, "上传失败，请重新上传");
                            LoadingHelper.getInstance().hideLoading(CropperActivity.this);
                            CLLogReportManager.log().addMainModule("云学习")
                                    .addSubModule("CropperActivity")
                                    .addContent("裁剪上传图片失败/fileUploadSuccessModule is null")
                                    .addObject("method", "upLoadAliYun/success")
                                    .addObject("filePath", filePath)
                                    .addObject("fileUploadSuccessModule", fileUploadSuccessModule)
                                    .report();
                        }
                    }
                });
    }

    /**
     * Sends the cropped file and its remote URL as a multipart upload to the search endpoint on
     * the host chosen by ClConfig.currentMode.
     */
    private void getImageSearch() {

        UploadHelper uploadHelper = new UploadHelper(new UploadListener() {
            @Override
            public void onStart(long totalSize) {
            }

            @Override
            public void onProgress(long completeSize, long totalSize) {
            }

            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onFinish(String data) {
                // Loading is hidden first, so the dialog closes even when the response cannot be
                // parsed.
                LoadingHelper.getInstance().hideLoading(CropperActivity.this);
                try {
                    // A response that is not a JSON object ends in the catch block, which only
                    // prints the trace. The activity then stays open with no result posted.
                    JSONObject resultJson = new JSONObject(data);
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.putOpt("searchResult", resultJson);
                    jsonObject.putOpt("imageUrl", remoteUrl);
                    EventBus.getDefault().post(new CameraBean(1, jsonObject));
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String msg) {
                // Errors and cancels only hide loading, without a toast, so the user can tap
                // complete again.
                LoadingHelper.getInstance().hideLoading(CropperActivity.this);
            }

            @Override
            public void onCancel() {
                LoadingHelper.getInstance().hideLoading(CropperActivity.this);
            }
        });
        String host = "";
        int currentMode = ClConfig.currentMode;
        // Modes 0 and 1 share one host, while 2 and 3 each have their own. Any other mode leaves
        // host empty, so the URL is just the relative path.
        if (currentMode == 0 || currentMode == 1) {
            host = "https://search-test.example/";
        } else if (currentMode == 2) {
            host = "https://search-nc.example/";
        } else if (currentMode == 3) {
            host = "https://search.example/";
        }
        String get_image_search_url = host + "wrongbook/rest/image/getImageSearch";
        // The file goes in the "picture" part, and the headers and params come from the shared
        // maps filled by the two helpers.
        uploadHelper.upload(get_image_search_url, "picture", new File(filePath), getHeader(), getParams1());
    }

    /**
     * Fills the shared header map with app, user, device and request identity values on each call
     * and returns that same map.
     */
    private Map<String, String> getHeader() {
        headers.put("ui", HttpCommonHeader.VALUE_USER_AGENT);
        String appId = PreferenceUtil.getStr("access_id");
        // An empty stored access_id falls back to the default app id.
        headers.put("appId", TextUtils.isEmpty(appId) ? HttpCommonHeader.VALUE_APP_ID : appId);
        headers.put("resourceScale", "3");
        ClUserInfo userInfo = ClUserInfo.getInstance();
        if (!TextUtils.isEmpty(userInfo.getAreaCode())) {
            headers.put("area", userInfo.getAreaCode());
        }
        // The client id source depends on the device type, the same flag that controls rotation
        // elsewhere.
        headers.put("client_id", ClConfig.isXesPhone ? HttpCommonHeader.getClientId() : HttpCommonHeader.getPadClientId());
        headers.put("studentId", ClUserInfo.getInstance().getStudentId());
        String token = userInfo.getToken();
        if (!TextUtils.isEmpty(token)) {
            headers.put("login-token", token);
        }

        // The device id falls back to the device UUID when the first lookup returns empty, so dic
        // is always written.
        String deviceId = XesSafeSystemUtils.xesAppOnlyDv(this);
        if (!TextUtils.isEmpty(deviceId)) {
            headers.put("dic", deviceId);
        } else {
            String uuid = SystemUtil.getDeviceUUID(BcmptInitor.context);
            headers.put("dic", uuid);
        }
        if (!TextUtils.isEmpty(userInfo.getUid())) {
            headers.put("uid", userInfo.getUid());
        }

        String p3areacode = SensorsInfo.getInstance().getSensorsClassCityCode();
        if (!TextUtils.isEmpty(p3areacode)) {
            headers.put("classAreaCode", p3areacode);
        }
        // The current time in milliseconds serves as the request id, so two calls in the same
        // millisecond share one id.
        String requestid = String.valueOf(System.currentTimeMillis());
        headers.put("requestId", requestid);
        // The student id is sent under both studentId and stuId.
        headers.put("stuId", ClUserInfo.getInstance().getStudentId());
        return headers;
    }

    /**
     * Fills the shared param map with the student id, the remote URL from the storage upload and
     * the local path, then returns it.
     */
    public Map<String, String> getParams1() {
        params.put("stuId", ClUserInfo.getInstance().getStudentId());
        params.put("pic_url", remoteUrl);
        params.put("picture", filePath);
        File file = new File(filePath);
        String fileName = file.getName();
        // The trace id is just the file name; for example, /a/b/crop.jpg gives crop.jpg.
        params.put("traceid", fileName);
        return params;
    }

    /**
     * Disposes any pending save so its callback cannot call finish or show a toast after destroy,
     * then clears the loading dialog. Exceptions from this cleanup are swallowed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // The field is set to null after disposing, which keeps a second onDestroy call from
            // disposing it again.
            if (mCompositeDisposable != null) {
                mCompositeDisposable.dispose();
                mCompositeDisposable.clear();
                mCompositeDisposable = null;
            }
            LoadingHelper.getInstance().clearDialog(this);
        } catch (Exception e) {

        }

    }

    @Override
    public void onRestart() {
        // Each lifecycle override wraps its super call in ActivityAgent.onTrace calls, true before
        // and false after, using this class and method name.
        ActivityAgent.onTrace("com.garrora.camera.ui.activity.CropperActivity", "onRestart", true);
        super.onRestart();
        ActivityAgent.onTrace("com.garrora.camera.ui.activity.CropperActivity", "onRestart", false);
    }

    @Override
    protected void onResume() {
        ActivityAgent.onTrace("com.garrora.camera.ui.activity.CropperActivity", "onResume", true);
        MethodAgent.ActivityManager(this, 2);
        super.onResume();
        ActivityAgent.onTrace("com.garrora.camera.ui.activity.CropperActivity", "onResume", false);
    }

    @Override
    protected void onStart() {
        ActivityAgent.onTrace("com.garrora.camera.ui.activity.CropperActivity", "onStart", true);
        MethodAgent.ActivityManager(this, 1);
        super.onStart();
        ActivityAgent.onTrace("com.garrora.camera.ui.activity.CropperActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.garrora.camera.ui.activity.CropperActivity", "onWindowFocusChanged", true);
        // MethodAgent.ActivityManager is passed 0 in onCreate, 1 in onStart, 2 in onResume and 3
        // here.
        MethodAgent.ActivityManager(this, 3);
        super.onWindowFocusChanged(hasFocus);
    }
}
