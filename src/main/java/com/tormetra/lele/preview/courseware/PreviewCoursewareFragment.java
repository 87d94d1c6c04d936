/*
 * Hosts a courseware web page in a fragment and connects it to a view model scoped to the host
 * activity, whose live data events drive messages into the page, recording and image audits,
 * screenshot uploads and the camera and picker overlays. The web view is created when the view is
 * created, and loadGameServerUrl loads it once the view model has a URL. When the page is reported
 * lost, handleRefresh releases the web view, rebuilds it and loads it again. isUrlLoaded is set
 * when the loading event reports false and is cleared on release, so repeated load calls do
 * nothing until a refresh or a call to setUrlLoaded. Camera and picker overlays are added over the
 * layout root after a permission check, and are removed on a photo result, a close event or a
 * release.
 */
package com.tormetra.lele.preview.courseware;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tormetra.lele.basic_business.R;
import com.tormetra.lele.basic_business.base.h5.view.H5ClassImagePickerView;
import com.tormetra.lele.basic_business.base.h5.view.H5ClassTakePhotoView;
import com.tormetra.lele.basic_business.online.ui.fragment.BaseFragment;
import com.tormetra.lele.basic_business.online.utility.WebViewErrorTipUtil;
import com.tormetra.lele.basic_business.online.utility.XesGuardianPermissionUtils;
import com.tormetra.lele.basic_business.online.wiget.PadCustomDialog;
import com.tormetra.lele.lib_base.business.dialog.PermissionRequestDialog;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.Toasty;
import com.tormetra.lele.lib_base.business.utility.XesPermissionUtils;
import com.tormetra.lele.preview.courseware.enums.PreviewFileType;
import com.tormetra.lele.preview.courseware.view.PreviewClassWebView;
import com.tormetra.lele.preview.courseware.vm.PreviewCoursewareVM;
import com.tormetra.lele.preview.databinding.LelePreviewFragmentLayoutBinding;
import com.tormetra.lele.preview.log.PreviewClassLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PreviewCoursewareFragment extends BaseFragment<LelePreviewFragmentLayoutBinding, PreviewCoursewareVM> {
    private static final String TAG = "PreviewCoursewareFragment";
    private PreviewCoursewareVM mViewModel;
    private PreviewClassWebView mWebView;
    private boolean isUrlLoaded = false; // 区分当前是否已加载
    private OnBackPressedCallback onBackPressedCallback;
    private H5ClassTakePhotoView mTakePhotoView;
    private H5ClassImagePickerView mImagePickerView;
    /**
     * Starts at 9, but each upload-image event overwrites it with the page's maxCount; the
     * storage-permission grant callback reads it later, so the picker uses the value from the
     * latest request.
     */
    private int mMaxSelectCount = 9;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        setBackPress();
    }

    @Override
    protected void initData() {

    }

    private void initView() {
        initWebView();
    }

    /**
     * 初始化webview
     */
    private void initWebView() {
        // A new instance is made on each call; handleRefresh calls onRelease first, so the
        // previous instance has been stopped, released and nulled before this one is added.
        mWebView = new PreviewClassWebView(requireContext());
        binding.previewCourseWeb.addView(mWebView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void loadGameServerUrl() {
        PreviewClassLog.logD(TAG, "isUrlLoaded == " + isUrlLoaded);
        // Loads at most once per web view lifetime: it returns early when the flag is set or when
        // the view model has no URL.
        if (isUrlLoaded) return;
        String url = mViewModel.getLoadPath().getMccUrl();
        if (TextUtils.isEmpty(url)) {
            PreviewClassLog.logE(TAG, "url===null");
            return;
        }
        if (AppGlobal.getInstance().getUserInfo() != null) {
            // With stuId 42 the URL gets "?stuId=42" appended; without user info the URL is loaded
            // unchanged.
            url += "?stuId=" + AppGlobal.getInstance().getUserInfo().stuId;
        }
        PreviewClassLog.logD(TAG, "url==" + url);
        // The web view is null after onRelease until initWebView runs again.
        if (mWebView != null) mWebView.loadingUrl(url);
    }

    public void handleRefresh() {
        // Order matters: onRelease resets isUrlLoaded to false, so the loadGameServerUrl call
        // below does not return early.
        onRelease();
        initWebView();
        loadGameServerUrl();
    }

    @Override
    protected LelePreviewFragmentLayoutBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return LelePreviewFragmentLayoutBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViewModel() {
        // Scoped to the activity, so this view model outlives the fragment's view; every observer
        // below uses the fragment as its lifecycle owner.
        mViewModel = ViewModelProviders.of(requireActivity()).get(PreviewCoursewareVM.class);
        mViewModel.injectDataToMcc.observe(this, data -> {
            if (mWebView != null) mWebView.postMessageToJs(data);
        });
        mViewModel.setWebLostEvent.observe(this, object -> handleWebViewFatal());
        mViewModel.setLoadingEvent.observe(this, isLoading -> {
            PreviewClassLog.logI(TAG, "课件加载完成ready isLoading == " + isLoading);
            // Only a false value marks the page loaded; a true value leaves the flag as it was.
            if (!isLoading) {
                isUrlLoaded = true;
            }
        });
        mViewModel.mSpeechRecognitionData.observe(this, data -> {
            PreviewClassLog.logD(TAG, "游戏JS消息 lele_record_start 录音完成object： " + data);
            // A payload that is null or lacks resultCode is logged to the server and dropped, and
            // nothing is sent back to the page.
            if (data == null || !data.has("resultCode")) {
                PreviewClassLog.serverLog(TAG, "录音完成回调参数异常");
                return;
            }
            // Any nonzero resultCode sends the payload straight back as the result and skips the
            // audit; only 0 goes on to the audit.
            if (data.optInt("resultCode") != 0) {
                //录音结果bean
                mViewModel.sendVoiceRecordResult(data);
                return;
            }
            String codeId = data.optString("codeId");
            // The audit call takes a list because the image path passes several task ids; a
            // recording has a single codeId. Missing keys come back as "" or 0 from the opt
            // getters.
            List<String> codeIds = new ArrayList<>(1);
            codeIds.add(codeId);
            String url = data.optString("fileUrl");
            long recordDuration = data.optLong("recordDuration");

            //录音审核
            mViewModel.requestPreviewResourceAudit(PreviewFileType.LOCAL_VOICE, codeIds, url, recordDuration);
        });

        mViewModel.screenShotEvent.observe(this, object -> {
            if (object == null) return;
            String codeId = object.optString("codeId");
            String base64Str = object.optString("base64Str");
            String gameId = object.optString("pageId"); //游戏id
            // For input like "data:image/png;base64,AAAA" the split gives two parts and only
            // "AAAA" is decoded; a string with no comma is decoded whole. Input that is not valid
            // Base64 makes Base64.decode throw IllegalArgumentException.
            String[] split = base64Str.split(",");
            if (split.length > 1) {
                base64Str = split[1];
            }
            byte[] imageBytes = Base64.decode(base64Str, Base64.DEFAULT);
            mViewModel.uploadGameScreenShot(codeId, imageBytes);
        });
        mViewModel.uploadImageEvent.observe(this, data -> {
            if (data == null) return;
            //弹出图片选择框
            mMaxSelectCount = data.optInt("maxCount");
            showImagePickerDialog(mMaxSelectCount);
        });
        mViewModel.getTakePhotoUrl().observe(this, object -> {
            PreviewClassLog.logD(TAG, "拍照返回，关闭相机");
            // A returned photo ends both the camera and the picker overlays.
            releaseTakePhotoView();
            releaseImagePickerView();
        });
        mViewModel.getCloseTakePhoto().observe(this, event -> {
            PreviewClassLog.logD(TAG, "getCloseTakePhoto，关闭当前页面");
            // Reports a start with no ids, as the dialog's cancel button does, before the overlays
            // are removed.
            handleUploadImageStart(null);
            releaseTakePhotoView();
            releaseImagePickerView();
        });
        mViewModel.getErrorMsg().observe(this, s -> Toasty.showToastScreenCenter(requireActivity(), s));
        //监听图片上传回调
        mViewModel.getUploadTaskEventMutableLiveData().observe(this, h5UploadTaskEvent -> {
            if (h5UploadTaskEvent == null) {
                return;
            }
            String eventName = h5UploadTaskEvent.getEventName();
            // Event names other than these three are ignored.
            switch (eventName) {
                case "taskSuccess":
                    // 图片审核
                    mViewModel.requestPreviewResourceAudit(PreviewFileType.LOCAL_IMAGE, h5UploadTaskEvent.getTaskIds(),
                            h5UploadTaskEvent.getUrl(), 0);
                    break;
                case "taskFailed":
                    mViewModel.sendUploadImageFailed("图片上传失败", h5UploadTaskEvent.getTaskIds());
                    break;
                case "taskCount":
                    // Tells the view model which task ids are about to upload.
                    handleUploadImageStart(h5UploadTaskEvent.getTaskIds());
                    break;
            }
        });
    }

    /**
     * The cancel and close paths pass null ids.
     */
    private void handleUploadImageStart(List<String> ids) {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONArray array = new JSONArray(ids);
            jsonObject.put("uuidList", array);
        } catch (JSONException e) {
            PreviewClassLog.logI(TAG, "json解析异常：" + e);
        }
        mViewModel.sendUploadImageStart(jsonObject);
    }

    private void showImagePickerDialog(int maxCount) {
        // A count of zero or less shows no dialog.
        if (maxCount <= 0) return;
        BottomSheetDialog dialog = new BottomSheetDialog(requireActivity(), R.style.CustomBottomSheetDialog);
        View view = LayoutInflater.from(requireActivity()).inflate(R.layout.lele_layout_bottom_sheet, null);
        TextView tvCamera = view.findViewById(R.id.tv_camera);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvPhoto = view.findViewById(R.id.tv_photo);
        // Each option dismisses the sheet before acting, so the sheet never stays open under the
        // overlay or the permission dialog.
        tvCamera.setOnClickListener(v -> {
            dialog.dismiss();
            checkCameraPermission();
        });
        tvPhoto.setOnClickListener(v -> {
            dialog.dismiss();
            checkReadExTStorage();
        });
        tvCancel.setOnClickListener(v -> {
            dialog.dismiss();
            //取消上传
            handleUploadImageStart(null);
        });
        dialog.setContentView(view);
        // The sheet cannot be dismissed from outside, so it only closes through one of its three
        // options, and cancel reports an empty upload start.
        dialog.setCancelable(false);
        // The behavior is read from the container that setContentView placed the view in, so this
        // must come after setContentView; before it the view has no parent.
        BottomSheetBehavior behavior = BottomSheetBehavior.from((View) view.getParent());
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        // Expanded with collapse skipped, so dragging the sheet down hides it rather than leaving
        // it half open.
        behavior.setSkipCollapsed(true);
        dialog.show();

    }

    private void checkCameraPermission() {
        // Without camera permission the guardian dialog asks first, and the overlay is created
        // only if permission is granted.
        if (!XesPermissionUtils.hasPermission(Manifest.permission.CAMERA)) {
            XesGuardianPermissionUtils.requestGuardianPmsDialog(getActivity(), new PadCustomDialog.Builder(getActivity()),
                    PermissionRequestDialog.PermissionType.CAMERA, isGranted -> {
                        if (isGranted) {
                            loadTakePhotoView();
                            mTakePhotoView.checkSelfPermission(true);
                        }
                    }, true);
        } else {
            loadTakePhotoView();
            mTakePhotoView.checkSelfPermission(true);
        }
    }

    private void loadTakePhotoView() {
        // Releasing first keeps at most one camera overlay attached to the root.
        releaseTakePhotoView();
        mTakePhotoView = new H5ClassTakePhotoView(requireActivity());
        binding.getRoot().addView(mTakePhotoView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mTakePhotoView.setVM(mViewModel);
    }

    private void releaseTakePhotoView() {
        if (mTakePhotoView != null) {
            // Detaches the view from whatever parent holds it and then drops the reference, so a
            // second call does nothing.
            ViewParent parent = mTakePhotoView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mTakePhotoView);
            }
            mTakePhotoView = null;
        }
    }

    private void checkReadExTStorage() {
        // Same pattern as the camera path; the grant callback reads mMaxSelectCount when it runs.
        if (!XesPermissionUtils.hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            XesGuardianPermissionUtils.requestGuardianPmsDialog(getActivity(), new PadCustomDialog.Builder(requireActivity()),
                    PermissionRequestDialog.PermissionType.STORAGE, isGranted -> {
                        if (isGranted) {
                            loadImagePickerView(mMaxSelectCount);
                        }
                    }, true);
        } else {
            loadImagePickerView(mMaxSelectCount);
        }
    }

    private void loadImagePickerView(int maxCount) {
        releaseImagePickerView();
        // The limit is set on the view model before the picker is created and given that view
        // model.
        mViewModel.setMaxSelectCount(maxCount);
        mImagePickerView = new H5ClassImagePickerView(requireActivity());
        binding.getRoot().addView(mImagePickerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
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
     * 加载是否完成，避免重复加载
     *
     * @param urlLoaded 是否加载
     */
    public void setUrlLoaded(boolean urlLoaded) {
        // Public, so callers can mark the page as loaded or clear the flag to allow another load.
        isUrlLoaded = urlLoaded;
    }


    private void handleWebViewFatal() {
        // The error dialog's button rebuilds the web view and reloads it through handleRefresh.
        WebViewErrorTipUtil.showError(requireActivity(), "预习课",
                (dialog, which) -> handleRefresh());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        PreviewClassLog.serverLog(TAG, "onDestroyWebView");
        onRelease();
        // The callback is added to the activity's dispatcher without a lifecycle owner, so it must
        // be removed here; nulling it lets setBackPress register a new one for the next view.
        if (onBackPressedCallback != null) {
            onBackPressedCallback.remove();
            onBackPressedCallback = null;
        }
    }

    private void onRelease() {
        // 编程化清理WebView（核心步骤）
        if (mWebView != null) {
            // Loading is stopped before release; nulling the field makes the observers' null
            // checks skip posting to a released view.
            mWebView.stopLoading();  // 停止加载
            mWebView.release();  // 释放资源
            mWebView = null;
        }
        // Cleared so the next loadGameServerUrl call is not skipped.
        isUrlLoaded = false;
        releaseTakePhotoView();
        releaseImagePickerView();

    }

    /**
     * 注册返回键回调：首次返回时禁用自身并交由Activity处理返回
     */
    private void setBackPress() {
        // Registers at most once while the field is set.
        if (onBackPressedCallback == null) {
            onBackPressedCallback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    PreviewClassLog.logD(TAG, "handleOnBackPressed");
                    // Disabling first matters: the activity's onBackPressed goes back through the
                    // dispatcher, and an enabled callback would receive the press again and loop.
                    setEnabled(false);
                    if (getActivity() != null) {
                        getActivity().onBackPressed();
                    }
                }
            };
            if (getActivity() != null) {
                getActivity().getOnBackPressedDispatcher().addCallback(onBackPressedCallback);
            }
        }
    }

    /**
     * 设置进度条是否显示
     *
     * @param show 是否显示加载进度条
     */
    public void showLoadingMask(boolean show) {
        // GONE rather than INVISIBLE, so the hidden mask takes no layout space.
        binding.previewCourseLoadingMask.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
