/*
 * Hosts a bridge web view that loads the practice-question page and answers the commands the page
 * sends through getJsToAndroid. Each command either replies at once through callback with data
 * built by EnlightenBridgeLoadPath, or starts native work: voice evaluation, the share board,
 * camera or image-picker overlays, and upload tasks. Results of that work come back through
 * listeners or through observers on the activity-scoped view model, and are then pushed back to
 * the page. The web view and load path are built in onViewCreated, so loadAllQuesUrl must run
 * after that. onDestroyView and onReset both tear everything down through onRelease, and onReset
 * then builds a fresh web view.
 */
package com.tormetra.lele.enlighten.allques;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tormetra.lele.basic_business.R;
import com.tormetra.lele.basic_business.base.h5.H5JsBridgeCallBack;
import com.tormetra.lele.basic_business.base.h5.share.CommonShareUtils;
import com.tormetra.lele.basic_business.base.h5.view.H5ClassImagePickerView;
import com.tormetra.lele.basic_business.base.h5.view.H5ClassTakePhotoView;
import com.tormetra.lele.basic_business.online.recorder.recording.VoiceManager;
import com.tormetra.lele.basic_business.online.ui.fragment.BaseFragment;
import com.tormetra.lele.basic_business.online.utility.WebViewErrorTipUtil;
import com.tormetra.lele.basic_business.online.utility.XesGuardianPermissionUtils;
import com.tormetra.lele.basic_business.online.voiceeval.enums.LeleVoiceBizType;
import com.tormetra.lele.basic_business.online.voiceeval.listener.IGameVoiceEvalListener;
import com.tormetra.lele.basic_business.online.voiceeval.manager.GameVoiceEvalManager;
import com.tormetra.lele.basic_business.online.wiget.PadCustomDialog;
import com.tormetra.lele.enlighten.allques.view.EnlightenBridgeWebView;
import com.tormetra.lele.enlighten.allques.vm.EnlightenAllQuesViewModel;
import com.tormetra.lele.enlighten.allques.vm.EnlightenBridgeLoadPath;
import com.tormetra.lele.enlighten.databinding.LeleEnlightenAllquesLayoutBinding;
import com.tormetra.lele.enlighten.log.EnlightenLog;
import com.tormetra.lele.lib_base.business.dialog.PermissionRequestDialog;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.Toasty;
import com.tormetra.lele.lib_base.business.utility.XesPermissionUtils;
import com.garrora.xes.app.share.bean.XesShareBean;

import java.util.List;

import org.json.JSONObject;

public class EnlightenAllQuesFragment extends BaseFragment<LeleEnlightenAllquesLayoutBinding, EnlightenAllQuesViewModel> implements H5JsBridgeCallBack {
    private static final String TAG = "EnlightenAllQuesFragment";
    private EnlightenBridgeWebView mWebView;
    /**
     * Taken from the activity's scope, so it is the same instance any other ViewModelProviders.of
     * call on this activity gets, including the service that adds this fragment.
     */
    private EnlightenAllQuesViewModel mViewModel;
    private EnlightenBridgeLoadPath mLoadPath;
    private GameVoiceEvalManager mVoiceManager;
    private CommonShareUtils commonShareUtils;
    private String shareMethod;
    private String shareSourceValue;
    private H5ClassImagePickerView mImagePickerView;
    private H5ClassTakePhotoView mTakePhotoView;

    private OnBackPressedCallback onBackPressedCallback;

    /**
     * Remembers the count from the last selectImage command, so the storage-permission callback
     * can still open the picker with it after the permission dialog.
     */
    private int mMaxSelectCount = 0;

    @Override
    protected void initViewModel() {
        mViewModel = ViewModelProviders.of(requireActivity()).get(EnlightenAllQuesViewModel.class);
        // A new photo URL only closes both overlays here; the URL itself is only logged, not sent
        // to the page.
        mViewModel.getTakePhotoUrl().observe(this, s -> {
            EnlightenLog.logD(TAG, "getTakePhotoUrl=" + s);
            releaseTakePhotoView();
            releaseImagePickerView();
        });
        mViewModel.getCloseTakePhoto().observe(this, aVoid -> {
            if (mWebView != null && mLoadPath != null) {
                // The camera was closed without a photo, so the page gets empty take-photo data
                // with the flag set to true, under the takePhoto method name.
                callback(mLoadPath.getTakePhotoData("", true), "lele_afterClass_takePhoto");
            }
            releaseTakePhotoView();
            releaseImagePickerView();
        });
        mViewModel.getErrorMsg().observe(this, s -> Toasty.showToastScreenCenter(requireActivity(), s));
        // Upload progress goes to the page through callHandler, with the task ids, URL and event
        // name in one payload, rather than through callback.
        mViewModel.getUploadTaskEventMutableLiveData().observe(this, uploadTaskEvent -> {
            if (mWebView != null && mLoadPath != null) {
                List<String> taskIds = uploadTaskEvent.getTaskIds();
                String pickData = mLoadPath.getImagePickerDataForHandlerName(taskIds, uploadTaskEvent.getUrl(), uploadTaskEvent.getEventName());
                mWebView.callHandler(pickData);
            }
        });
    }

    @Override
    protected LeleEnlightenAllquesLayoutBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return LeleEnlightenAllquesLayoutBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initBackPress();
    }

    private void initView() {
        initWebView();
    }

    private void initWebView() {

        mWebView = new EnlightenBridgeWebView(requireContext());
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        binding.courseWeb.addView(mWebView, layoutParams);

        // The callback is set before the load path is created, so commands from the page are
        // routed to getJsToAndroid.
        mWebView.setWebViewCallBack(this);

        mLoadPath = new EnlightenBridgeLoadPath();
        mLoadPath.postJsInit(mViewModel);
    }

    /**
     * Prefers the local index path for the practice-question key and falls back to the remote game
     * server URL; if both are empty it logs and loads nothing. When user info exists, the student
     * id is added as a query, e.g. "index.html" with stuId 42 becomes "index.html?stuId=42". Needs
     * mLoadPath and mWebView from initWebView.
     */
    public void loadAllQuesUrl() {
        String url = mLoadPath.getAfterClassIndexPath("lele-afterclass-praquestions");
        if (TextUtils.isEmpty(url)) {
            EnlightenLog.logE(TAG, "本地url===null");
            url = mLoadPath.getRemoteGameServerUrl();
        }
        if (TextUtils.isEmpty(url)) {
            EnlightenLog.logE(TAG, "远程url===null");
            return;
        }
        if (AppGlobal.getInstance().getUserInfo() != null) {
            url = url + "?stuId=" + AppGlobal.getInstance().getUserInfo().stuId;
        }
        EnlightenLog.logD(TAG, "url==" + url);
        // The URL is only loaded while the web view reports itself alive.
        if (mWebView.isAlive()) mWebView.loadUrl(url);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EnlightenLog.serverLog(TAG, "onDestroyWebView");
        // The back callback is removed before the web view is torn down.
        if (onBackPressedCallback != null) {
            onBackPressedCallback.remove();
            onBackPressedCallback = null;
        }
        onRelease();
    }

    /**
     * Stops loading before the web view is destroyed. Each field is nulled so later bridge,
     * listener and observer calls hit their null checks and do nothing. Pending uploads are
     * cancelled last.
     */
    private void onRelease() {
        if (mWebView != null) {
            mWebView.stopLoading();
            mWebView.clearWebView();
            mWebView.destroy();
            mWebView = null;
        }
        if (mVoiceManager != null) {
            mVoiceManager.release();
            mVoiceManager = null;
        }
        if (commonShareUtils != null){
            commonShareUtils.release();
            commonShareUtils = null;
        }
        releaseTakePhotoView();
        releaseImagePickerView();
        if (mViewModel != null) {
            mViewModel.cancelAllUpload();
        }
    }

    /**
     * Ignores results that arrive after the load path is gone, or with no JSON. Otherwise it
     * replies under the startSpeechEvaluator name, so the page matches the result to its request.
     */
    private final IGameVoiceEvalListener mVoiceEvalListener = new IGameVoiceEvalListener() {
        @Override
        public void onEvalResult(JSONObject resultJson) {
            if (mLoadPath == null || resultJson == null) {
                return;
            }
            String data = mLoadPath.getVoiceEvalResult(resultJson.toString());
            callback(data, "lele_afterClass_startSpeechEvaluator");
        }
    };

    @Override
    public void getJsToAndroid(String method, JSONObject jsonObject) {
        EnlightenLog.logI(TAG, "getJsToAndroid command == " + method);
        switch (method) {
            //lele_afterClass_getConfig
            //getConfig
            case "lele_afterClass_getConfig":
            // Both names share one branch, and the reply uses whichever name the page sent.
            case "getConfig":
                if (mLoadPath != null) {
                    String config = mLoadPath.getConfigData(method);
                    callback(config, method);
                }
                break;
            //topBar
            case "topBar":
                String data = mLoadPath.getTopBar();
                callback(data, method);
                break;
            case "lele_afterClass_startSpeechEvaluator":
                // The manager is created on the first start request and then reused. It is created
                // even when the request below turns out to lack content.
                if (mVoiceManager == null) {
                    mVoiceManager = new GameVoiceEvalManager(LeleVoiceBizType.VOICE_VALUATION, VoiceManager.RecorderSource.SYSTEM, mVoiceEvalListener);
                }
                if (jsonObject == null || !jsonObject.has("content")) {
                    EnlightenLog.serverLog(TAG, "startSpeechEvaluator jsonObject == " + jsonObject);
                    return;
                }
                mVoiceManager.startRecord(requireActivity(), jsonObject.optJSONObject("content"));
                break;
            // Cancel and stop do nothing if no evaluation was ever started.
            case "lele_afterClass_cancelSpeechEvaluator":
                if (mVoiceManager != null) {
                    mVoiceManager.cancelRecord();
                }
                break;
            case "lele_afterClass_stopSpeechEvaluator":
                if (mVoiceManager != null) {
                    mVoiceManager.finishRecord();
                }
                break;
            case "lele_afterClass_share":
                share(method, jsonObject, "");
                break;
            case "lele_afterClass_takePhoto":
                // The camera overlay opens only after the camera permission check.
                checkCameraPermission();
                break;
            case "setOrientation":
                setOrientation(jsonObject);
                break;
            case "onReady":
                // Signals that the page is ready, which hides the loading cover.
                showPage();
                break;
            case "back":
                if (getActivity() != null && !getActivity().isFinishing()) getActivity().finish();
                break;

            case "onWebglContextLost":
                EnlightenLog.logD(TAG, "webGl context lost");
                // Shows an error dialog whose button rebuilds the web view through onReset.
                handleOnWebLost();
                break;
            case "selectImage":
                if (mLoadPath != null) {
                    // The count is stored so the storage path can reuse it; a count of zero or
                    // less shows no sheet.
                    mMaxSelectCount = mLoadPath.getPickerNum(jsonObject);
                    showImagePickerDialog(mMaxSelectCount);
                }
                break;
            case "beginTask": {
                if (mLoadPath != null) {
                    String taskIds = mLoadPath.getTaskId(jsonObject);
                    // The page's task id string restarts uploads; cancelTask below passes the same
                    // kind of string to cancel them.
                    mViewModel.restartUpload(taskIds);
                }
                break;
            }
            case "cancelTask": {
                if (mLoadPath != null) {
                    String taskIds = mLoadPath.getTaskId(jsonObject);
                    mViewModel.cancelUpload(taskIds);
                }
                break;
            }
            default:
                break;
        }

    }

    /**
     * A null command leaves the orientation unchanged. If "content" is missing the value defaults
     * to "0", which gives landscape. If content has no orientation key, optString gives "", so
     * anything but "0" gives portrait; {"orientation":"1"} also gives portrait.
     */
    private void setOrientation(JSONObject jsonObject) {
        if (jsonObject == null) return;
        JSONObject contentObject = jsonObject.optJSONObject("content");
        String orientation = contentObject != null ? contentObject.optString("orientation") : "0";
        if (getActivity() == null || getActivity().isFinishing()) return;
        getActivity().setRequestedOrientation("0".equals(orientation) ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    private void showPage(){
        if (mViewModel != null) {
            // Posting false still hides loading, because the service's observer ignores the value.
            mViewModel.setLoadingEvent.setValue(false);
        }
    }

    /**
     * 执行前端回调
     */
    protected void callback(String data, String method) {
        if (mWebView != null) {
            mWebView.callBack(data, method);
        }
    }

    protected void share(final String method, final JSONObject jsonObject, final String shareSource) {
        // shareSource is stored in a field, and a share request is dropped entirely when the load
        // path is already released.
        if (mLoadPath == null) return;
        XesShareBean xesShareBean = mLoadPath.getShareBean(jsonObject);
        shareMethod = method;
        shareSourceValue = shareSource;
        // Created once. Its result callback reads the method and shareSource of the latest share
        // call.
        if (commonShareUtils == null){
            commonShareUtils = new CommonShareUtils(requireActivity(), (platform, code) -> {
                String data = mLoadPath.returnShareResult(platform, code, shareSourceValue);
                callback(data, shareMethod);
            });
        }
        try {
            commonShareUtils.showShareBoard(xesShareBean);
        }catch (Exception e){
            // If the share board fails to open, the failure is only logged and the page gets no
            // reply.
            EnlightenLog.logE(TAG, "showShareBoard 异常");
        }

    }


    /**
     * 处理GL 丢失
     */
    private void handleOnWebLost() {
        WebViewErrorTipUtil.showError(requireActivity(), "所有练习题", (dialogInterface, i) -> onReset());
    }

    /**
     * If permission is granted, whether already or through the guardian dialog, the take-photo
     * overlay is built and asked to check its own permission. A denial does nothing, and the page
     * gets no reply.
     */
    private void checkCameraPermission() {
        if (!XesPermissionUtils.hasPermission(Manifest.permission.CAMERA)) {
            XesGuardianPermissionUtils.requestGuardianPmsDialog(getActivity(),
                    new PadCustomDialog.Builder(getActivity()),
                    PermissionRequestDialog.PermissionType.CAMERA, granted -> {
                        if (granted) {
                            loadTakePhotoView();
                            mTakePhotoView.checkSelfPermission(true);
                        }
                    }, true);
        } else {
            loadTakePhotoView();
            mTakePhotoView.checkSelfPermission(true);
        }
    }

    /**
     * Any earlier overlay is detached first, so at most one take-photo view is attached. The new
     * one is added full size to the binding root after its existing children.
     */
    private void loadTakePhotoView() {
        releaseTakePhotoView();
        mTakePhotoView = new H5ClassTakePhotoView(requireActivity());
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        binding.getRoot().addView(mTakePhotoView, layoutParams);
        mTakePhotoView.setVM(mViewModel);
    }

    /**
     * Detaches the view from whatever parent it has and drops the reference; when no overlay
     * exists it does nothing.
     */
    private void releaseTakePhotoView() {
        if (mTakePhotoView != null) {
            ViewParent parent = mTakePhotoView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mTakePhotoView);
            }
            mTakePhotoView = null;
        }
    }

    /**
     * Same flow as the camera check, but for storage, and it opens the picker with the count
     * remembered from selectImage.
     */
    private void checkReadExTStorage() {
        if (!XesPermissionUtils.hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            XesGuardianPermissionUtils.requestGuardianPmsDialog(getActivity(),
                    new PadCustomDialog.Builder(requireActivity()),
                    PermissionRequestDialog.PermissionType.STORAGE, granted -> {
                        if (granted) {
                            loadImagePickerView(mMaxSelectCount);
                        }
                    }, true);
        } else {
            loadImagePickerView(mMaxSelectCount);
        }
    }

    private void loadImagePickerView(int maxSelectCount) {
        releaseImagePickerView();
        // The count is put on the view model before the picker is created and given that view
        // model.
        mViewModel.setMaxSelectCount(maxSelectCount);
        mImagePickerView = new H5ClassImagePickerView(requireActivity());
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        binding.getRoot().addView(mImagePickerView, layoutParams);
        mImagePickerView.init(mViewModel);
    }

    private void releaseImagePickerView() {
        if (mImagePickerView != null) {
            ViewParent parent = mImagePickerView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mImagePickerView);
            }
            mImagePickerView = null;
        }
    }


    /**
     * Each sheet option dismisses the sheet before acting; camera and photo each go through their
     * own permission check.
     */
    private void showImagePickerDialog(int maxSelectCount) {
        if (maxSelectCount <= 0) return;
        final BottomSheetDialog dialog = new BottomSheetDialog(requireActivity(), R.style.CustomBottomSheetDialog);
        @SuppressLint("InflateParams")
        View view = LayoutInflater.from(requireActivity()).inflate(R.layout.lele_layout_bottom_sheet, null);
        TextView tv_camera = view.findViewById(R.id.tv_camera);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        TextView tv_photo = view.findViewById(R.id.tv_photo);
        tv_camera.setOnClickListener(v -> {
            dialog.dismiss();
            checkCameraPermission();
        });
        tv_photo.setOnClickListener(v -> {
            dialog.dismiss();
            checkReadExTStorage();
        });
        tv_cancel.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(view);
        // The behavior is taken from the content view's parent, which only exists after
        // setContentView. The sheet opens fully expanded and, with collapse skipped, a drag down
        // hides it instead of stopping at the peek height.
        BottomSheetBehavior mBehavior = BottomSheetBehavior.from((View) view.getParent());
        mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        mBehavior.setSkipCollapsed(true);
        dialog.show();
    }


    /**
     * The guard keeps the callback from being registered twice. While it is enabled it consumes
     * back presses and only logs them.
     */
    @Override
    public void initBackPress() {
        if (onBackPressedCallback == null) {
            onBackPressedCallback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    EnlightenLog.logD(TAG, "handleOnBackPressed");
                }
            };
            // Registered without a lifecycle owner, so it is removed explicitly in onDestroyView.
            if (getActivity() != null) getActivity().getOnBackPressedDispatcher().addCallback(onBackPressedCallback);
        }
    }

    /**
     * Releases everything, including the overlays, share and voice state and the uploads, then
     * builds a new web view. No URL is loaded into the new web view here.
     */
    @Override
    public void onReset() {
        onRelease();
        initWebView();
    }

}
