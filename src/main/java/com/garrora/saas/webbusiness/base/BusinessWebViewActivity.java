/*
 * Adds bridge-driven photo, upload, file save, share and back-key behaviour to a web-container
 * activity. A bridge handler stores the page's callback and request options in fields, then opens
 * a menu or a system activity. onActivityResult routes the result by request code through
 * cropping, compression and upload, and the outcome returns through the stored callback or an
 * "h5RegisterHandler" call. In multi-picture mode (isNewSelectPicType) picked pictures come back
 * as base64 thumbnails, and a later upload request walks mUploadpicInfoList using the shared index
 * field. Files are downloaded into a per-URL folder and then saved or shared by a nested listener.
 * After a render-process crash the web view is rebuilt and its handlers registered again.
 */
package com.garrora.saas.webbusiness.base;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import com.garrora.saas.webbusiness.bridge.BridgeRegister;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.core.content.FileProvider;

import com.garrora.saas.corebusiness.activity.ImageCropActivity;
import com.garrora.saas.corebusiness.config.CoreBusiness;
import com.garrora.saas.corebusiness.dialog.CommonMenuDialog;
import com.garrora.saas.corebusiness.net.oss.OSSService;
import com.garrora.saas.corebusiness.utils.AppLogReportManager;
import com.garrora.saas.corebusiness.utils.ImageEngine;
import com.garrora.saas.webbusiness.utils.WebCallHandlerUtils;
import com.garrora.xes.app.common.utils.AppConfigManager;
import com.garrora.xes.app.common.utils.AppUtils;
import com.garrora.xes.app.common.utils.EncodeUtil;
import com.garrora.xes.app.common.utils.GsonUtil;
import com.garrora.xes.app.common.utils.LogUtil;
import com.garrora.xes.app.common.utils.ecryption.MD5Utils;
import com.garrora.xes.app.common.utils.storeage.FileUtil;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.app.commonservice.CommonServiceManager;
import com.garrora.xes.app.commonservice.LeduHDToolsService;
import com.garrora.xes.app.download.listener.SimpleDownloadListener;
import com.garrora.xes.app.download.model.FilePoint;
import com.garrora.xes.app.download.operation.DownloadEngine;
import com.garrora.xes.app.download.operation.OperationState;
import com.garrora.xes.app.permission.PermissionBean;
import com.garrora.xes.app.permission.XesPermission;
import com.garrora.xes.app.picker.album.helper.NoDoubleClickUtils;
import com.garrora.xes.app.picker.album.model.PhotoInfo;
import com.garrora.xes.app.picker.photo.widget.PhotoUtil;
import com.garrora.xes.app.picker.photo.widget.TakePhotoUtils;
import com.garrora.xes.app.resource.dialog.BaseDialog;
import com.garrora.xes.app.resource.eyes.EyeProtection;
import com.garrora.xes.app.resource.widget.webview.jsbridge.BridgeHandler;
import com.garrora.xes.app.resource.widget.webview.jsbridge.CallBackFunction;
import com.garrora.xes.app.web.XesSecurityWebView;
import com.garrora.xes.app.web.XesWebManager;
import com.garrora.xes.app.web.XesWebViewActivity;
import com.garrora.xes.app.web.model.SelectPicInfo;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 该类用于Web容器的扩展， 写Web中通用的业务，
 * 例如拍照、视频录制、图片上传、文件保存与分享。
 */
public abstract class BusinessWebViewActivity extends XesWebViewActivity {

    private static final String TAG = "[BusinessWeb]";

    /**
     * Back-key mode set by the page: "1" lets the page handle back, "2" closes the activity, "3"
     * ignores the key, and "4" or any other value falls through to the base class.
     */
    private String onBackPressedStatus = "4";
    /**
     * Holds the back mode that showError parks while the error state is shown, so stateMain can
     * put it back.
     */
    private String copyOnBackPressedStatus = "";

    /**
     * When this is "1" and no crop is wanted, the camera path uses the rotation-capable capture
     * call.
     */
    private String mIsFromMentalArithmetic = "";

    /**
     * Cache folder path ending in "/", set by createCacheFile; onActivityResult appends
     * photoSaveName to rebuild the system-camera output path.
     */
    private String photoSavePath;
    private String photoSaveName;

    /**
     * Created once and reused for every menu dialog this activity shows.
     */
    private CommonMenuDialog.Builder builder;

    /**
     * An explicit upload folder key; when it is empty, mFilterPathsType picks a fixed folder name
     * in upLoadImg.
     */
    private String mFilterPathsKey;
    private String mFilterPathsType;
    /**
     * Position in mUploadpicInfoList of the picture being uploaded. It is also used for the
     * progress text and is reset to 0 once a batch is reported.
     */
    private int index = 0;
    // 最大图片数量
    private int mMaxPhotoCount = 1;
    /**
     * Pictures named by the page for a batch upload; each successful upload fills in its
     * remoteUrl.
     */
    private List<SelectPicInfo> mUploadpicInfoList;
    /**
     * Pictures picked in multi-picture mode, in pick order; picCompress fills their thumbnails by
     * position.
     */
    private List<SelectPicInfo> mSelectPicInfoList;

    /**
     * Set to true by the openTakeMorePictures handler and to false by the single-photo handler. It
     * chooses the picker request codes, the compression target and how results are reported.
     */
    private boolean isNewSelectPicType = false;
    /**
     * Shared menu model, cleared and refilled before each menu is shown.
     */
    private final List<CommonMenuDialog.CommonMenuBean> mMenuList = new ArrayList<>();

    /**
     * Crop flag, read when a permission grant runs the capture or pick action; it is false only
     * when the page sends withoutClip "1".
     */
    private volatile boolean isNeedClip = true;

    /**
     * Callback of the latest single-photo request, answered with the uploaded URL.
     */
    private CallBackFunction mPhotoCallBackFunction = null;

    /**
     * Callback of the latest SaveFile request, answered with a JSON result by
     * handleDownloadResultCallback.
     */
    private CallBackFunction mDownloadCallBackFunction = null;

    /**
     * File that the create-document result copies into the user's chosen location; it is set only
     * after that activity has started.
     */
    private File currentSourceFile;

    /**
     * Set by onRenderProcessCatch and never cleared by the shown code; after it is set, back
     * closes the page once the web view has no history.
     */
    public boolean onRenderProcessCrash = false;

    @Override
    protected void onPrepareIntent(Intent intent) {
        super.onPrepareIntent(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The module's JS bridge handlers are registered (once: the registry ignores repeats) before the web view
        // is made, which hands every registered handler to itself; nothing else in the tree registers them.
        BridgeRegister.register();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        // Must run before any system-camera capture, which writes into photoSavePath.
        createCacheFile();
        // File-chooser requests from the web view are routed to the video/file menu instead of the
        // default chooser.
        mWebView.setOnOpenSystemFileListener(this::showUpLoadVideoAnswerMenus);
        if (AppConfigManager.isDebug()) {
            if (XesWebManager.getInstance().isOpenMultiWebViewProcess() && !AppUtils.inMainProcess(this)) {
                // 独立Web进程
                ToastUtil.show(this, "WEB独立进程运行");
            }
        }
    }

    @Override
    protected void registerCommonHandlers() {
        // Also called from onRenderProcessCatch, so every handler below is attached again to the
        // replacement web view.
        super.registerCommonHandlers();
        // 直接拍照剪切
        mWebView.registerHandler("xesApp_business_openTakepicture", openTakeMorePictures());
        mWebView.registerHandler("openTakepicture", openTakeMorePictures());
        mWebView.registerHandler("xesApp_base_openTakepicture", openTakeMorePictures());
        // 导航栏返回事件
        mWebView.registerHandler("xesApp_nativeAbility_nativeBackClickAction", xesApp_nativeAbility_nativeBackClickAction());
        // 选择多张图片
        mWebView.registerHandler("xesApp_business_openTakeMorePictures", xesApp_business_openTakeMorePictures());
        // 传入图片地址数组，返回云端地址数组
        mWebView.registerHandler("xesApp_business_uploadPictures", xesApp_business_uploadPictures());
        // 保存文件到本地
        mWebView.registerHandler("xesApp_business_SaveFile", xesApp_business_SaveFile());
        // 调用系统分享
        mWebView.registerHandler("xesApp_business_SystemShare", xesApp_business_SystemShare());
        // 刷新页面
        mWebView.registerHandler("xesapp_business_serioutRefreshPage", xesapp_business_serioutRefreshPage());
    }

    /**
     * 直接拍照剪切
     *     xesApp_business_openTakepicture、xesApp_base_openTakepicture
     * @return
     */
    private BridgeHandler openTakeMorePictures() {
        // The callback is stored before parsing, and the finally block still opens the menu if the
        // JSON fails. For example, {"withoutClip":"1","clipType":2} gives isNeedClip false and
        // uses the system camera or gallery.
        return (data, callBackFunction) -> {
            mPhotoCallBackFunction = callBackFunction;
            int clipType = 0;
            try {
                JSONObject jsonObject = new JSONObject(data);
                String withoutClip = jsonObject.optString("withoutClip");
                mFilterPathsKey = jsonObject.optString("filterPathsKey");
                mFilterPathsType = jsonObject.optString("filterPathsType");
                mIsFromMentalArithmetic = jsonObject.optString("isFromMentalArithmetic");
                // Cropping stays on unless withoutClip is exactly "1"; a missing value or "0"
                // means crop.
                isNeedClip = TextUtils.isEmpty(withoutClip) || !withoutClip.equals("1");
                clipType = jsonObject.optInt("clipType");
            } catch (Exception e) {
                // Fields assigned before the failure keep their new values, and clipType stays 0.
                e.printStackTrace();
            } finally {
                // Resets the request to single-photo mode even if a multi-picture request came
                // earlier.
                isNewSelectPicType = false;
                mMaxPhotoCount = 1;
                showCameraOrAlbumMenus(clipType);
            }
        };
    }

    /**
     * 构造上传问题答案资源菜单
     *
     * @param strings
     */
    private void showUpLoadVideoAnswerMenus(String[] strings) {
        mMenuList.clear();
        if (strings != null) {
            if (strings.length == 1 && "video/*".equals(strings[0])) {
                mMenuList.add(new CommonMenuDialog.CommonMenuBean("录制视频", 3));
                mMenuList.add(new CommonMenuDialog.CommonMenuBean("从手机相册选择", 4));
                // clipType -1 is passed because menu types 3 and 4 ignore it.
                showSheetDialog(mMenuList, -1);
            } else {
                openSystemImageFilePicker();
            }
        } else {
            openSystemImageFilePicker();
        }
    }

    /**
     * 构造拍照，或者从手机相册菜单
     *
     * @param clipType 为2时使用系统拍照或系统相册
     */
    private void showCameraOrAlbumMenus(int clipType) {
        mMenuList.clear();
        // Menu types 1 and 2 match the camera and album cases in showSheetDialog.
        mMenuList.add(new CommonMenuDialog.CommonMenuBean("拍照", 1));
        mMenuList.add(new CommonMenuDialog.CommonMenuBean("从手机相册选择", 2));
        showSheetDialog(mMenuList, clipType);
    }

    public void showSheetDialog(List<CommonMenuDialog.CommonMenuBean> menuList, int clipType) {
        // A rapid second call returns without a dialog, although the caller has already refilled
        // mMenuList.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        if (builder == null) {
            builder = new CommonMenuDialog.Builder(this);
        }
        // Each item first asks for its permission and runs its action only when the permission is
        // granted; the denial callbacks do nothing. The dialog cannot be cancelled from outside,
        // so the user must pick an item or use the menu's cancel.
        builder.setMenuList(menuList).setCancelable(false).setListener(new CommonMenuDialog.OnMenuItemListener() {

            @Override
            public void onMenuItemClick(BaseDialog dialog, CommonMenuDialog.CommonMenuBean bean, int position) {
                switch (bean.type){
                    case 1:
                        // clipType is fixed when the dialog is built, while isNeedClip is read
                        // from the field only when the permission is granted.
                        XesPermission.requestPermission(BusinessWebViewActivity.this, new PermissionBean(Manifest.permission.CAMERA, "相机权限", "开启相机权限", "为正常使用拍照功能，可以进行上传图片，乐读请求获取您的相机权限。"), () ->
                                        openTakePhotoGallery(clipType, isNeedClip),
                                result -> {
                                }, true, true
                        );
                        break;
                    case 2:
                        XesPermission.requestPermission(BusinessWebViewActivity.this, new PermissionBean(Manifest.permission.READ_EXTERNAL_STORAGE, "存储权限", "开启存储权限", "为正常使用修改头像功能，请求获取您的存储权限。"), () ->
                                        openPhotoGallery(clipType, isNeedClip),
                                result -> {
                                }, true, true
                        );
                        break;
                    case 3:
                        XesPermission.requestPermission(BusinessWebViewActivity.this,
                                new PermissionBean(Manifest.permission.CAMERA, "相机权限", "开启相机权限",
                                    "为正常使用拍照功能，可以进行上传图片，乐读请求获取您的相机权限。"),
                                () ->
                                        startVideoCapture(),
                                result -> {
                                }, true, true
                        );
                        break;
                    case 4:
                        XesPermission.requestPermission(BusinessWebViewActivity.this, new PermissionBean(Manifest.permission.READ_EXTERNAL_STORAGE, "存储权限", "开启存储权限", "为正常使用选择文件功能，请求获取您的存储权限。"), () ->
                                        openSystemVideoFilePicker(),
                                result -> {
                                }, true, true
                        );
                        break;
                }
                // Dismissed as soon as the permission request is issued, not when the action
                // finishes.
                dialog.dismiss();
            }

            @Override
            public void onMenuItemCancel(BaseDialog dialog) {
                dialog.dismiss();
            }

        }).build();
    }

    private void createCacheFile() {
        // The mkdirs result is ignored; the path string is built separately with a trailing "/" so
        // that photoSavePath + photoSaveName forms a full file path.
        File fileSave = new File(getCacheDir(), "Xes/" + "cache");
        if (!fileSave.exists()) {
            fileSave.mkdirs();
        }
        photoSavePath = getCacheDir() + "/Xes/" + "cache" + "/";
    }

    private void openTakePhotoGallery(int clipType, boolean isNeedClip) {
        // clipType 2 uses the system camera (result 100001). Otherwise the code uses the crop
        // capture (100003), the rotation capture for mental arithmetic (100004) or the plain
        // capture (100004); both 100004 variants share one result branch.
        if (clipType == 2) {
            // The name is kept in a field because onActivityResult rebuilds the output path from
            // it rather than from the result intent.
            photoSaveName = System.currentTimeMillis() + ".png";
            TakePhotoUtils.startActionCapture(this, 100001, new File(photoSavePath, photoSaveName));
        } else if (isNeedClip) {
            PhotoUtil.takePhotoAndCrop(this, 100003);
        } else if (TextUtils.equals(mIsFromMentalArithmetic, "1")) {
            PhotoUtil.takePhotoAndRotation(this, 100004);
        } else {
            PhotoUtil.takePhoto(this, 100004);
        }
    }

    private void openPhotoGallery(int clipType, boolean isNeedClip) {
        // clipType 2 uses the system gallery (100002); if starting ACTION_GET_CONTENT throws,
        // ACTION_PICK is tried with the same request code.
        if (clipType == 2) {
            try {
                Intent getImage = new Intent(Intent.ACTION_GET_CONTENT);
                getImage.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(getImage, 100002);
            } catch (Exception e) {
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                startActivityForResult(intent, 100002);
            }

        } else {
            // Single mode uses the crop pick (100005) or a one-picture pick (100006). Multi mode
            // crops only when one picture is allowed and cropping is on; otherwise it uses a
            // multi-pick (100007) limited to mMaxPhotoCount, so for example a maxPhotoCount of 9
            // allows up to 9 pictures.
            if (!isNewSelectPicType) {
                if (isNeedClip) {
                    PhotoUtil.selectPhotoAndcrop(this, 100005);
                } else {
                    PhotoUtil.selectPhoto(this, 100006, false, 1);
                }
            } else {
                if (isNeedClip && mMaxPhotoCount == 1) {
                    PhotoUtil.selectPhotoAndcrop(this, 100005);
                } else {
                    PhotoUtil.selectPhoto(this, 100007, true, mMaxPhotoCount);
                }
            }

        }
    }

    /**
     * 开启相机录像
     */
    private void startVideoCapture() {
        // The recorded video's URI comes back on 100009 and is handed to the web view's pending
        // file chooser.
        Intent intent = new Intent();
        intent.setAction(MediaStore.ACTION_VIDEO_CAPTURE);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivityForResult(intent, 100009);
    }

    /**
     * 唤醒系统文件选择器
     */
    private void openSystemVideoFilePicker() {
        // Shares request code 100008 with the generic picker, so both are answered by
        // onActivityResultAboveL.
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("video/*");
        startActivityForResult(i, 100008);
    }

    /**
     * 唤醒系统文件选择器
     */
    private void openSystemImageFilePicker() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("*/*");
        startActivityForResult(Intent.createChooser(i, "Image Chooser"), 100008);
    }

    /**
     * 记录选中的图片并进行压缩
     */
    private void switchNextFlow(String clipImagePath) {
        // In multi mode the picture is recorded before compression so that picCompress can put its
        // thumbnail at the matching position; this relies on the openTakeMorePictures handler
        // having created mSelectPicInfoList.
        if (isNewSelectPicType) {
            SelectPicInfo selectPicInfo = new SelectPicInfo();
            selectPicInfo.localUrl = clipImagePath;
            mSelectPicInfoList.add(selectPicInfo);
        }
        List<String> mPicPathList = new ArrayList<>();
        mPicPathList.add(clipImagePath);
        picCompress(mPicPathList);
    }

    private void picCompress(List<String> mPicPathList) {
        // A one-element array gives the anonymous listener a counter it can change; it is separate
        // from the index field and counts from the start of mSelectPicInfoList.
        final int[] index = {0};
        ImageEngine.ImageEngineBulder.with(getApplicationContext())
                .filePath(mPicPathList)
                .picTargetSize(isNewSelectPicType ? 200 : 0)
                .setProgressListener(new ImageEngine.PicCompressListener() {
                    @Override
                    public void onSuccess(File file) {
                        // Multi mode stores a base64 thumbnail and sends the whole list once the
                        // counter reaches the list size. Single mode uploads the compressed file.
                        if (isNewSelectPicType) {
                            String pic2base64 = EncodeUtil.bitmapToBase64(BitmapFactory.decodeFile(file.getAbsolutePath()));
                            SelectPicInfo selectPicInfo = mSelectPicInfoList.get(index[0]);
                            index[0]++;
                            selectPicInfo.thumbImg = pic2base64;
                            if (index[0] == mSelectPicInfoList.size()) {
                                imageInfoToH5();
                            }
                        } else {
                            upLoadImg(file.getAbsolutePath());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (isNewSelectPicType) {
                            // A failed picture is skipped, keeping thumbnails in step. For
                            // example, with 3 pictures and the second failing, the counter goes
                            // 0→1 on success, 1→2 on this error (1 is not 2), and 2→3 on the last
                            // success, which sends the list. In single mode the original,
                            // uncompressed file is uploaded.
                            if (index[0] == mSelectPicInfoList.size() - 1) {
                                imageInfoToH5();
                            } else {
                                index[0]++;
                            }
                        } else {
                            upLoadImg(mPicPathList.get(0));
                        }
                    }
                })
                .build();
    }

    private void imageInfoToH5() {
        // The list becomes a JSON string placed as the string value of handlerResult, and it
        // reaches the page under handlerName "showPictures"; the page's reply is ignored.
        String jsonStr = GsonUtil.gson().toJson(mSelectPicInfoList);
        if (mWebView != null) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("handlerName", "showPictures");
                jsonObject.put("handlerResult", jsonStr);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (mWebView != null) {
                mWebView.callHandler("h5RegisterHandler", jsonObject.toString(), result -> {
                });
            }
        }
    }

    private void upLoadImg() {
        // Uploads the batch entry at the current index.
        upLoadImg(mUploadpicInfoList.get(index).localUrl);
    }

    private void upLoadImg(String filePath) {
        upLoadImg(filePath, mFilterPathsKey, mFilterPathsType);
    }

    private void upLoadImg(String filePath, String filterPathsKey, String filterPathsType) {
        // Posted to the UI thread because this method is also reached from compression and upload
        // callbacks. For batches of more than one picture the first upload opens the dialog and
        // later ones update its text; for example, index 2 shows "第3张上传中".
        runOnUiThread(() -> {
            if (isNewSelectPicType && mUploadpicInfoList != null && mUploadpicInfoList.size() > 1) {
                String loadingText = String.format("第%d张上传中", (index + 1));
                if (index > 0) {
                    updataLoadingDialogTextNow(loadingText);
                } else {
                    showLoadingDialog(loadingText);
                }
            } else {
                showLoadingDialog("上传中");
            }
        });
        String path = filterPathsKey;
        // An explicit key wins; otherwise types "1" to "4" each map to a fixed folder, and any
        // other type leaves the key as it came.
        if (TextUtils.isEmpty(path)) {
            if ("1".equals(filterPathsType)) {// 电子签名
                path = "electronicSignature";
            } else if ("2".equals(filterPathsType)) {// 反馈
                path = "feedback";
            } else if ("3".equals(filterPathsType)) {// 智能判题
                path = "intelligentJudge";
            } else if ("4".equals(filterPathsType)) {// 错题
                path = "wrongTitle";
            }
        }
        // An empty path or a missing file goes down the failure path without uploading, which in
        // batch mode moves on to the next picture.
        if (TextUtils.isEmpty(filePath)) {
            upLoadImgFail();
        } else {
            File file = new File(filePath);
            if (!file.exists()) {
                upLoadImgFail();
            } else {
                OSSService.uploadFile(file, path,
                        new OSSService.Callback() {
                            @Override
                            public void onSucc(String url) {
                                // The local file at filePath is deleted after both success and
                                // failure, including a file path that the page supplied.
                                FileUtil.delete(filePath);
                                upLoadImgSuccess(url);
                            }

                            @Override
                            public void onFail(String msg) {
                                FileUtil.delete(filePath);
                                upLoadImgFail();
                            }
                        });
            }
        }
    }

    private void upLoadImgSuccess(String url) {
        // In batch mode the URL is stored at the current index and the next upload starts; an
        // exception here, such as from a cleared list, is swallowed.
        if (isNewSelectPicType) {
            try {
                mUploadpicInfoList.get(index).remoteUrl = url;
                upLoadNextImg();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            runOnUiThread(() -> {
                if (mWebView != null) {
                    // After 1000 ms the loading dialog is hidden and the URL goes both to the
                    // stored callback and to the page's "cropImg" handler; with no stored callback
                    // only a toast is shown.
                    mWebView.postDelayed(() -> {
                        hideLoadingDialog();
                        if (mPhotoCallBackFunction != null) {
                            mPhotoCallBackFunction.onCallBack(url);
                            WebCallHandlerUtils.callH5RegisterHandler(mWebView, "cropImg", url);
                        } else {
                            ToastUtil.show(this, "系统错误");
                        }
                    }, 1000);
                }
            });
        }
    }

    private void upLoadImgFail() {
        // In batch mode a failure leaves that entry without remoteUrl and continues. In single
        // mode only a toast is shown and the stored callback is not answered.
        if (isNewSelectPicType) {
            upLoadNextImg();
        } else {
            runOnUiThread(() -> {
                hideLoadingDialog();
                ToastUtil.show(this, "上传失败,请重试");
            });
        }
    }

    private void upLoadNextImg() {
        // Continues while index is below the list size. For example, with 3 pictures, finishing
        // index 2 makes index 3, 4 <= 3 is false, and the batch is reported.
        index = index + 1;
        if (index + 1 <= mUploadpicInfoList.size()) {
            upLoadImg();
        } else {
            handleMultipleImagesUploadSuccess();
        }
    }

    /**
     * 处理多张图片上传成功后的逻辑
     */
    public void handleMultipleImagesUploadSuccess() {
        runOnUiThread(() -> {
            // Resets index for the next batch and reports every entry, failed ones without
            // remoteUrl, as "picturesUploadResult"; both lists are then cleared.
            index = 0;
            hideLoadingDialog();
            String jsonStr = GsonUtil.gson().toJson(mUploadpicInfoList);
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("handlerName", "picturesUploadResult");
                jsonObject.put("handlerResult", jsonStr);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (mWebView != null) {
                mWebView.callHandler("h5RegisterHandler", jsonObject.toString(), result -> {
                });
            }
            mUploadpicInfoList.clear();
            if (null != mSelectPicInfoList) {
                mSelectPicInfoList.clear();
            }
        });
    }

    private void cropImageFile(String filePath, boolean needClip) {
        // Used for system-camera and system-gallery results. A missing file only shows a toast;
        // otherwise the file is cropped with ImageCropActivity or uploaded as is.
        if (!TextUtils.isEmpty(filePath) && new File(filePath).exists()) {
            if (needClip) {
                ImageCropActivity.start(this, filePath, 1, 1, new ImageCropActivity.OnCropListener() {
                    @Override
                    public void onSucceed(String input, String url) {
                        // Uploads the path given as the crop listener's first argument; a crop
                        // error falls back to uploading the original file.
                        upLoadImg(input);
                    }

                    @Override
                    public void onError(String code) {
                        upLoadImg(filePath);
                    }
                });
            } else {
                upLoadImg(filePath);
            }
        } else {
            ToastUtil.show(CoreBusiness.getApplication(), "图片资源不存在");
        }
    }

    /**
     * 导航栏返回事件
     *     xesApp_nativeAbility_nativeBackClickAction
     * @return
     */
    private BridgeHandler xesApp_nativeAbility_nativeBackClickAction() {
        // Stores the page's "request" value as the back mode; a missing key stores "", which
        // onBackPressed treats as the default. The bridge callback is never answered.
        return (data, function) -> {
            try {
                JSONObject jsonObject = new JSONObject(data);
                onBackPressedStatus = jsonObject.optString("request");
            } catch (Exception e) {
                e.printStackTrace();
            }
        };
    }

    /**
     * 选择多张图片
     *     xesApp_business_openTakeMorePictures
     * @return
     */
    private BridgeHandler xesApp_business_openTakeMorePictures() {
        // Empty data is ignored and the bridge callback is never used; results reach the page
        // through the "showPictures" and "picturesUploadResult" handler calls instead. For
        // example, {"maxPhotoCount":3} turns cropping off and allows three pictures, while a count
        // of 0 or a missing count becomes 1, and only then is withoutClip read.
        return (data, function) -> {
            if (!TextUtils.isEmpty(data)) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    mMaxPhotoCount = jsonObject.optInt("maxPhotoCount");
                    isNeedClip = false;// 是否裁剪图片 false 不裁剪 true需要裁剪
                    if (mMaxPhotoCount == 1) {
                        String withoutClip = jsonObject.optString("withoutClip");
                        isNeedClip = TextUtils.isEmpty(withoutClip) || !withoutClip.equals("1");
                    } else if (mMaxPhotoCount == 0) {
                        mMaxPhotoCount = 1;
                    }
                    jsonObject.optInt("maxSize");
                    // Switches to multi mode and empties any earlier selection before the menu
                    // opens with clipType 0.
                    isNewSelectPicType = true;
                    if (mSelectPicInfoList == null) {
                        mSelectPicInfoList = new ArrayList<>();
                    } else {
                        mSelectPicInfoList.clear();
                    }
                    showCameraOrAlbumMenus(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
    }

    /**
     * 传入图片地址数组，返回云端地址数组
     *     xesApp_business_uploadPictures
     * @return
     */
    private BridgeHandler xesApp_business_uploadPictures() {
        // The list is replaced with one entry per "localUrl", and a non-empty list starts
        // uploading at the current index. The batch progress text and the "picturesUploadResult"
        // report apply only while isNewSelectPicType is true; otherwise each upload follows the
        // single-photo path. An entry that is not a JSON object throws, and nothing is uploaded.
        return (data, function) -> {
            if (!TextUtils.isEmpty(data)) {
                try {
                    JSONArray jsonArray = new JSONArray(data);
                    mUploadpicInfoList = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        String localUrl = object.optString("localUrl");
                        SelectPicInfo selectPicInfo = new SelectPicInfo();
                        selectPicInfo.localUrl = localUrl;
                        mUploadpicInfoList.add(selectPicInfo);
                    }
                    if (!mUploadpicInfoList.isEmpty()) {
                        upLoadImg();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
    }

    /**
     * 保存文件到本地
     *     xesApp_business_SaveFile
     * @return
     */
    private BridgeHandler xesApp_business_SaveFile() {
        return (data, callBackFunction) -> {
            LogUtil.d(TAG, "JS-> Native xesApp_business_SaveFile");
            try {
                // Stored first so that parse errors and later save or download results can reach
                // the page; an empty fileUrl returns without any answer.
                mDownloadCallBackFunction = callBackFunction;
                JSONObject jsonObject = new JSONObject(data);
                String fileUrl = jsonObject.optString("fileUrl");
                String fileName = jsonObject.optString("fileName");
                String showLoading = jsonObject.optString("showLoading");
                if (TextUtils.isEmpty(fileUrl)) {
                    return;
                }
                if (TextUtils.isEmpty(fileName)) {
                    // The name defaults to the text after the last "/", so a fileUrl ending in
                    // /docs/report.pdf gives report.pdf.
                    fileName = fileUrl.substring(fileUrl.lastIndexOf("/") + 1);// 获取文件名称
                }
                if (!TextUtils.isEmpty(showLoading) && TextUtils.equals(showLoading, "1")) {
                    showLoadingDialogNoBack("下载中");
                }
                // 下载目录
                String saveDirPath = AppConfigManager.getApplication().getExternalFilesDir(null).toString()
                        + File.separator + "commonpdfbrowse" + File.separator + MD5Utils.encodeMD5(fileUrl) + File.separator;
                // The folder is the MD5 of the URL under the app's external files directory, so a
                // repeat request for the same URL finds the earlier download. A name that resolves
                // outside that folder is refused with a failure callback.
                if (!isFileInDir(saveDirPath, fileName)) {
                    hideLoadingDialog();
                    handleDownloadResultCallback(false, "文件名不合法");
                    return;
                }
                // 判断文件是否存在
                File file = new File(saveDirPath + File.separator + fileName);
                if (FileUtil.isFileExists(file)) {
                    // An existing file goes straight to the save prompt; otherwise a type-0
                    // download finishes in ResourceDownloadListener.onFinished.
                    promptUserToSaveFile(new File(saveDirPath + "/" + fileName), fileName);
                } else {
                    // 配置下载点
                    FilePoint filePoint = new FilePoint();
                    filePoint.setFileName(fileName);
                    filePoint.setUrl(Collections.singletonList(fileUrl));
                    filePoint.setId(fileName);
                    filePoint.setFilePath(saveDirPath);
                    DownloadEngine.getInstance().download(filePoint, new ResourceDownloadListener(this, 0));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                reportLog("系统分享", "JS-> Native xesApp_business_SaveFile error:" + e.getMessage());
                handleDownloadResultCallback(false, "数据解析异常，" + e.getMessage());
            }
        };
    }

    /**
     * 调用系统分享
     *     xesApp_business_SystemShare
     * @return
     */
    private BridgeHandler xesApp_business_SystemShare() {
        // Uses the same folder layout as SaveFile, so a file downloaded by either request is
        // reused by the other. This handler has no page callback: every failure, including any
        // exception, only hides the loading dialog and shows a toast.
        return (data, function) -> {
            try {
                LogUtil.d("WebViewBridge", "BridgeSharePlugin====> xesApp_business_SystemShare");
                JSONObject jsonObject = new JSONObject(data);
                String fileUrl = jsonObject.optString("fileUrl");
                String fileName = jsonObject.optString("fileName");
                String showLoading = jsonObject.optString("showLoading");
                if (TextUtils.isEmpty(fileUrl)) {
                    return;
                }
                if (TextUtils.isEmpty(fileName)) {
                    fileName = fileUrl.substring(fileUrl.lastIndexOf("/") + 1);// 获取文件名称
                }
                if (!TextUtils.isEmpty(showLoading) && TextUtils.equals(showLoading, "1")) {
                    showLoadingDialogNoBack("加载中");
                }
                // 下载目录
                String saveDirPath = AppConfigManager.getApplication().getExternalFilesDir(null).toString()
                        + File.separator + "commonpdfbrowse" + File.separator + MD5Utils.encodeMD5(fileUrl) + File.separator;
                if (!isFileInDir(saveDirPath, fileName)) {
                    hideLoadingDialog();
                    ToastUtil.show(this, "分享失败");
                    return;
                }
                // 判断文件是否存在
                File file = new File(saveDirPath + File.separator + fileName);
                if (FileUtil.isFileExists(file)) {
                    reportLog("系统分享", "JS-> Native xesApp_business_SystemShare 文件存在直接分享");
                    handleSystemShareFile(file);
                } else {
                    // 配置下载点
                    FilePoint filePoint = new FilePoint();
                    filePoint.setFileName(fileName);
                    filePoint.setUrl(Collections.singletonList(fileUrl));
                    filePoint.setId(fileName);
                    filePoint.setFilePath(saveDirPath);
                    // Type 1 makes the listener share the file instead of prompting to save it.
                    DownloadEngine.getInstance().download(filePoint, new ResourceDownloadListener(this, 1));
                }
            } catch (Exception e) {
                hideLoadingDialog();
                ToastUtil.show(this, "分享失败");
                reportLog("系统分享", "JS-> Native xesApp_business_SystemShare error:" + e.getMessage());
            }
        };
    }

    /**
     * 刷新页面
     *     xesapp_business_serioutRefreshPage
     * @return
     */
    private BridgeHandler xesapp_business_serioutRefreshPage() {
        return (data, function) -> {
            // Reloads the page without answering the bridge callback.
            doRetry();// 客户端重新加载页面
        };
    }

    private static boolean isFileInDir(String dirPath, String fileName) {
        // Canonical paths resolve ".." and links before comparing. The target must sit strictly
        // below base plus a separator, so "../x.pdf", "" and "." all return false, as does any
        // IOException.
        try {
            String base = new File(dirPath).getCanonicalPath();
            String target = new File(base, fileName).getCanonicalPath();
            return target.startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    private void handleDownloadResultCallback(boolean isSuccess, String tip) {
        try {
            JSONObject resultData = new JSONObject();
            // Sends strings such as {"success":"0","error":"文件名不合法"}; with no stored callback
            // nothing is sent, and JSON errors are swallowed.
            resultData.put("success", isSuccess ? "1" : "0");
            resultData.put("error", tip);
            if (mDownloadCallBackFunction != null) {
                mDownloadCallBackFunction.onCallBack(resultData.toString());
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * 提示用户手动选择保存文件位置
     *
     * @param sourceFile 源文件
     * @param fileName   文件名
     */
    private void promptUserToSaveFile(File sourceFile, String fileName) {
        // 创建保存文件的意图
        Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("application/*");
        intent.putExtra(Intent.EXTRA_TITLE, fileName);
        try {
            // currentSourceFile is assigned only after the create-document activity has started,
            // so the 1000010 result copies the right file. When no activity can handle the intent,
            // the file is moved to public documents and deleted, and the page callback is not
            // answered.
            startActivityForResult(intent, 1000010);
            // 启动成功后记录源文件
            currentSourceFile = sourceFile;
        } catch (ActivityNotFoundException e) {
            // 没有应用可以处理创建文档的意图时，直接移动到公共文档目录
            ToastUtil.show(this, "未找到文件管理器应用");
            try {
                FileUtil.moveFileToPublicDocuments(sourceFile, fileName);
                FileUtil.deleteFile(sourceFile);
            } catch (Exception e1) {
                LogUtil.e(TAG, e1.getMessage());
                reportLog("系统分享", "promptUserToSaveFile用户手动选择保存文件位置 error:" + e1.getMessage());
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String photoPath;

        try {
            // Rebuilt on every result, but only the 100001 branch uses it.
            photoPath = photoSavePath + photoSaveName;
            // 选择文件保存位置
            if (requestCode == 1000010) {
                if (resultCode == RESULT_OK) {
                    // 获取用户选择的文件URI
                    if (data != null && data.getData() != null) {
                        Uri targetUri = data.getData();
                        // 保存文件到用户选择的位置
                        try {
                            // Copies currentSourceFile's contents into the URI the user chose.
                            FileUtil.saveFileToSelectedLocation(currentSourceFile, targetUri);
                            ToastUtil.show(this, "文件保存成功");
                            LogUtil.d(TAG, "文件已保存到用户选择的位置");
                            handleDownloadResultCallback(true, "文件已保存到用户选择的位置");
                        } catch (Exception e) {
                            ToastUtil.show(this, "文件保存失败: " + e.getMessage());
                            LogUtil.e(TAG, "保存文件失败: " + e.getMessage());
                            handleDownloadResultCallback(false, "保存文件失败," + e.getMessage());
                        }
                    }
                } else {
                    // 用户取消或保存失败
                    handleDownloadResultCallback(false, "保存文件失败");
                }
                // Clears a loading dialog that SaveFile left open when the file already existed.
                hideLoadingDialog();
                return;
            }
            switch (requestCode) {
                case 100001://系统拍照
                    if (resultCode == RESULT_OK) {
                        cropImageFile(photoPath, isNeedClip);
                    }
                    break;

                // The content URI is turned into a file path; any failure is ignored silently.
                case 100002://系统相册选择图片
                    if (resultCode == RESULT_OK) {
                        if (data == null) {
                            return;
                        }
                        try {
                            cropImageFile(TakePhotoUtils.getPath(this, data.getData()), isNeedClip);
                        } catch (Exception pException) {
                        }
                    }
                    break;
                // The picker has already cropped the picture, so only the path in the "FILE_PATH"
                // extra is passed on.
                case 100003:// 拍照后裁剪
                case 100005:// 相册选择后裁剪
                    if (data == null) {
                        return;
                    }
                    switchNextFlow(data.getStringExtra("FILE_PATH"));
                    break;
                case 100004:// 拍照，不裁剪
                    if (data == null) {
                        return;
                    }
                    String filePath = data.getStringExtra("FILE_PATH");
                    if (filePath != null) {
                        switchNextFlow(filePath);
                    }
                    break;
                case 100006:// 相册选择单张，不裁剪
                    if (data == null) {
                        return;
                    }
                    // Only the first picked picture is used.
                    ArrayList<PhotoInfo> photos = (ArrayList<PhotoInfo>) data.getSerializableExtra("photo_list");
                    if (photos != null && photos.size() > 0) {
                        switchNextFlow(photos.get(0).getAbsolutePath());
                    }
                    break;
                case 100007:// 相册选择多张
                    if (data == null) {
                        return;
                    }
                    // Each picture is added to mSelectPicInfoList in the same order as the paths,
                    // so picCompress's positional thumbnails line up.
                    ArrayList<PhotoInfo> photoList = (ArrayList<PhotoInfo>) data.getSerializableExtra("photo_list");
                    if (photoList != null && photoList.size() > 0) {
                        List<String> mPicPathList = new ArrayList<>();
                        for (PhotoInfo photo : photoList) {
                            SelectPicInfo selectPicInfo = new SelectPicInfo();
                            mPicPathList.add(photo.getAbsolutePath());
                            selectPicInfo.localUrl = photo.getAbsolutePath();
                            mSelectPicInfoList.add(selectPicInfo);
                        }
                        picCompress(mPicPathList);
                    }
                    break;
                case 100009:// 录像
                    if (mWebView != null) {
                        // A cancel sends null so the web view's file chooser is released.
                        if (resultCode == RESULT_OK) {
                            mWebView.onReceiveValue(new Uri[]{data.getData()});
                        } else {
                            mWebView.onReceiveValue(null);
                        }
                    }
                    break;
                case 100008:   // 文件上传选择返回数据处理
                    onActivityResultAboveL(requestCode, resultCode, data);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 文件上传回调:选择文件返回并进行封装
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent data) {
        // When clip data is present there is one URI per item, but a non-null data string replaces
        // it with a single URI. For example, two files with clip data and no data string give two
        // URIs. A cancel or missing data sends null.
        if (requestCode != 100008) {
            return;
        }
        Uri[] results = null;
        if (resultCode == RESULT_OK && data != null) {
            String dataString = data.getDataString();
            ClipData clipData = data.getClipData();

            // 选择了多个文件
            if (clipData != null) {
                results = new Uri[clipData.getItemCount()];
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    ClipData.Item item = clipData.getItemAt(i);
                    results[i] = item.getUri();
                }
            }

            // 选择了单个文件，或者文件没有clipdata
            if (dataString != null) {
                results = new Uri[]{Uri.parse(dataString)};
            }
        }
        if (mWebView != null) {
            mWebView.onReceiveValue(results);
        }
    }

    /**
     * 上报日志
     */
    public void reportLog(String modeName, String logInfo) {
        // Each report is tagged with "WebView" and the concrete subclass name, with the text under
        // "error".
        AppLogReportManager.log().addMainModule("WebView")
                .addSubModule(this.getClass().getSimpleName())
                .addContent(modeName)
                .addObject("error", logInfo)
                .report();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The page is notified when the activity comes back to the foreground, matching the
        // inactive call in onStop.
        WebCallHandlerUtils.callH5RegisterHandler(mWebView, "xesApp_webAbility_appActive", "");
    }

    @Override
    protected void onStop() {
        super.onStop();
        WebCallHandlerUtils.callH5RegisterHandler(mWebView, "xesApp_webAbility_appInactive", "");
    }

    @Override
    protected void onDestroy() {
        // Releases the stored JS callbacks and picture lists after the base teardown.
        super.onDestroy();
        if (mPhotoCallBackFunction != null) {
            mPhotoCallBackFunction = null;
        }
        if (mDownloadCallBackFunction != null) {
            mDownloadCallBackFunction = null;
        }
        if (mSelectPicInfoList != null) {
            mSelectPicInfoList.clear();
            mSelectPicInfoList = null;
        }
        if (mUploadpicInfoList != null) {
            mUploadpicInfoList.clear();
            mUploadpicInfoList = null;
        }
        if (mMenuList != null) {
            mMenuList.clear();
        }
    }

    @Override
    protected void showError(String error, int statusCode, String url) {
        super.showError(error, statusCode, url);
        // While the error state shows, back uses the default handling; for example, a page-set "3"
        // is parked and restored by stateMain. A parked "" is not restored.
        copyOnBackPressedStatus = onBackPressedStatus;
        onBackPressedStatus = "";
    }

    @Override
    public void stateMain() {
        super.stateMain();
        if (!TextUtils.isEmpty(copyOnBackPressedStatus)) {
            onBackPressedStatus = copyOnBackPressedStatus;
        }
    }

    @Override
    public void onBackPressed() {
        // Checked before the page's back mode: after a render crash with no history, the activity
        // closes whatever mode the page set.
        if (onRenderProcessCrash && mWebView != null && !mWebView.canGoBack()) {
            // 渲染进程崩溃后无法后退时直接关闭页面
            finish();
            return;
        }

        switch (onBackPressedStatus) {
            case "1":// 交给H5处理返回
                WebCallHandlerUtils.callH5RegisterHandler(mWebView, "xesApp_webAbility_handleNativeBack", "");
                break;
            case "2": // 关闭当前页面
                finish();
                break;
            case "3": //无返回
                break;
            case "4":// 默认值,原生处理
            default:
                super.onBackPressed();
                break;
        }
    }

    /**
     * 禁止物理键返回
     */
    public void disableBack() {
        // Back presses are ignored until the page or enableBack changes the mode.
        onBackPressedStatus = "3";
    }

    /**
     * 强制物理键返回
     */
    public void enableBack() {
        // An empty mode falls to the default branch, so the base class handles back.
        onBackPressedStatus = "";
    }

    @Override
    public void initX5JSMonitor(WebView webView, int progress) {
        // Reports a load-finished event with the current URL whenever progress reaches 100.
        if (progress >= 100) {
            AppLogReportManager.log().addSubModule("H5页面加载完成").addObject("url", mWebView.getUrl()).addContent(this.getClass().getSimpleName()).report();
        }
    }

    @Override
    public void AddX5WebviewBridge() {

    }

    private void handleSystemShareFile(File file) {
        // The provider authority depends on whether the device reports itself as a tablet. Any
        // exception while building the URI or starting the share only shows a toast, and the
        // loading dialog is hidden on every path.
        if (file != null && file.exists()) {
            String fileProvider = "com.dadaabc.zhuozan.dadateacher.file.provider";
            if (AppConfigManager.getDeviceType() == AppConfigManager.DeviceType.TABLET) {
                fileProvider = "com.dadaabc.zhuozan.dadateacherhd.file.provider";
            }
            try {
                Uri sharedUri = FileProvider.getUriForFile(this, fileProvider, file);
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType(getMimeType(file.getName()));
                shareIntent.putExtra(Intent.EXTRA_STREAM, sharedUri);
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                LeduHDToolsService service = CommonServiceManager.getService(LeduHDToolsService.class);
                // This device type starts the send intent directly, skipping the chooser.
                if (service != null && service.isLeduPad()) {
                    // 乐读平板直接启动分享，不使用chooser
                    startActivity(shareIntent);
                } else {
                    startActivity(Intent.createChooser(shareIntent, "选择分享方式"));
                }
            } catch (Exception e) {
                ToastUtil.show(this, "当前设备不支持分享当前文件");
            }
        } else {
            ToastUtil.show(this, "文件不存在");
        }
        hideLoadingDialog();
    }

    private String getMimeType(String filename) {
        if (filename == null) return "application/*";
        if (filename.endsWith(".pdf")) return "application/pdf";
        if (filename.endsWith(".doc") || filename.endsWith(".docx")) return "application/msword";
        if (filename.endsWith(".jpg") || filename.endsWith(".jpeg")) return "image/jpeg";
        if (filename.endsWith(".png")) return "image/png";
        if (filename.endsWith(".xls") || filename.endsWith(".xlsx")) return "application/vnd.ms-excel";
        if (filename.endsWith(".ppt") || filename.endsWith(".pptx")) return "application/vnd.ms-powerpoint";
        if (filename.endsWith(".mp4")) return "video/mp4";
        if (filename.endsWith(".mp3")) return "audio/mp3";
        return "application/*";
    }

    /**
     * Holds the activity only weakly so a running download does not keep it in memory; each
     * callback returns early once it is gone. Type 0 ends in the save prompt and type 1 in the
     * share sheet.
     */
    private static class ResourceDownloadListener extends SimpleDownloadListener {

        private final WeakReference<BusinessWebViewActivity> activityWeakReference;
        private final int type;

        public ResourceDownloadListener(BusinessWebViewActivity activity, int type) {
            activityWeakReference = new WeakReference<>(activity);
            this.type = type;
        }

        @Override
        public void onStart(FilePoint filePoint) {
            if (activityWeakReference.get() == null) {
                return;
            }
            activityWeakReference.get().reportLog("资源下载", "资源开始下载 资源名称：" + filePoint.getFileName() + " 资源版本：" + filePoint.getVersion());
        }

        @Override
        public void onProgress(long soFarBytes, long totalBytes, FilePoint filePoint) {
            LogUtil.d("[资料站]", "资源下载中 资源名称：" + filePoint.getFileName() + " 总进度：" + totalBytes + " 当前进度：" + soFarBytes);
        }

        @Override
        public void onFinished(FilePoint filePoint) {
            if (activityWeakReference.get() == null) {
                return;
            }
            activityWeakReference.get().reportLog("资源下载", "资源下载完成 资源名称：" + filePoint.getFileName() + " 资源版本：" + filePoint.getVersion() + " 资源版本：" + filePoint.getVersion());

            // The loading dialog is hidden before the save prompt or share sheet opens; the path
            // joins the stored folder and file name.
            activityWeakReference.get().hideLoadingDialog();
            File pdfFile = new File(filePoint.getFilePath() + File.separator + filePoint.getFileName());

            if (type == 0) {
                LogUtil.d(TAG, "JS->Native下载 -下载完成: ");
                activityWeakReference.get().promptUserToSaveFile(pdfFile, filePoint.getFileName());
            } else {
                activityWeakReference.get().handleSystemShareFile(pdfFile);
            }
        }

        @Override
        public void onVerifyResult(FilePoint filePoint, int result) {
            if (activityWeakReference.get() == null) {
                return;
            }
            if (result == OperationState.SUCCESS.value) {
                activityWeakReference.get().reportLog("资源下载", "资源完整性校验成功 资源名称：" + filePoint.getFileName());
            } else {
                activityWeakReference.get().reportLog("资源下载", "资源完整性校验失败 资源名称：" + filePoint.getFileName());
            }
        }

        @Override
        public void onMergeResult(FilePoint filePoint, int result) {

        }

        @Override
        public void onUnZipResult(FilePoint filePoint, int result) {

        }

        @Override
        public void onPause(FilePoint filePoint) {
            if (activityWeakReference.get() == null) {
                return;
            }
            activityWeakReference.get().reportLog("资源下载", "资源下载暂停 资源名称：" + filePoint.getFileName());
        }

        @Override
        public void onCancel(FilePoint filePoint) {
            if (activityWeakReference.get() == null) {
                return;
            }
            activityWeakReference.get().reportLog("资源下载", "资源下载取消 资源名称：" + filePoint.getFileName());
            activityWeakReference.get().hideLoadingDialog();
            // A cancel reports the same storage-space message as onStorageSpaceNotEnough, worded
            // for a save (type 0) or a share.
            ToastUtil.show(activityWeakReference.get(), this.type == 0 ? "下载失败，存储空间不足" : "分享失败，存储空间不足");
            LogUtil.e(TAG, "JS->Native下载 -下载失败：存储空间不足");
            activityWeakReference.get().handleDownloadResultCallback(false, this.type != 0 ? "分享失败，存储空间不足" : "下载失败，存储空间不足");
        }

        @Override
        public void onFailed(FilePoint filePoint, int code, String message, String progress, String errorInfo) {
            if (activityWeakReference.get() == null) {
                return;
            }
            activityWeakReference.get().reportLog("资源下载", "资源下载失败 资源名称：" + filePoint.getFileName() + "错误提示：" + message + "错误信息：" + errorInfo + " proMSg:" + progress + " 资源版本：" + filePoint.getVersion());
            // 关闭弹框
            activityWeakReference.get().hideLoadingDialog();
            // An empty engine message is replaced with a generic retry text, both in the toast and
            // in the page callback.
            ToastUtil.show(activityWeakReference.get(), TextUtils.isEmpty(message) ? "下载失败，请稍后重试" : message);
            LogUtil.e("[BusinessWeb]", "JS->Native下载 -下载失败：" + message);
            activityWeakReference.get().handleDownloadResultCallback(false, TextUtils.isEmpty(message) ? "下载失败，请稍后重试" : message);
        }

        @Override
        public void onDownloadOver(FilePoint filePoint) {
            if (activityWeakReference.get() == null) {
                return;
            }
            activityWeakReference.get().reportLog("资源下载", "资源下载暂停 资源名称：" + filePoint.getFileName());
        }

        @Override
        public void onStorageSpaceNotEnough(FilePoint filePoint) {
            if (activityWeakReference.get() == null) {
                return;
            }
            activityWeakReference.get().reportLog("资源下载", "存储空间不足 资源名称：" + filePoint.getFileName());
            activityWeakReference.get().hideLoadingDialog();
            ToastUtil.show(activityWeakReference.get(), this.type == 0 ? "下载失败，存储空间不足" : "分享失败，存储空间不足");
            LogUtil.e(TAG, "JS->Native下载 -下载失败：存储空间不足");
            activityWeakReference.get().handleDownloadResultCallback(false, this.type != 0 ? "分享失败，存储空间不足" : "下载失败，存储空间不足");
        }
    }

    @Override
    public boolean onRenderProcessCatch(WebView webView, WebViewClient.RenderProcessGoneDetail detail) {
        // The crash flag is set first so back can close the page even if recovery fails; true is
        // returned whether or not recovery succeeds.
        onRenderProcessCrash = true;
        if (com.garrora.xes.app.common.utils.AppConfigManager.isDebug()) {
            ToastUtil.showLong(this, "渲染进程崩溃了正在恢复～");
        }
        try {
            // The URL and layout params are read from the dead view so the new view takes its
            // place with the same page and size.
            String url = webView.getUrl();
            ViewGroup webViewGroup = ((ViewGroup) webView.getParent());
            webViewGroup.removeView(webView);

            webView.destroy();

            ViewGroup.LayoutParams lp = webView.getLayoutParams();
            XesSecurityWebView mWebView = new XesSecurityWebView(webViewGroup.getContext());
            webViewGroup.addView(mWebView, lp);
            mWebView.loadUrl(url);
            // The field is switched before the init and register calls so that they act on the new
            // view, not the destroyed one.
            this.mWebView = mWebView;
            initWebview();
            registerHandlers();
            registerCommonHandlers();

            generateUA();
            mWebView.reload();
            reportLog("渲染进程", getClass().getSimpleName() + "渲染恢复成功");

        } catch (Exception e) {
            reportLog("渲染进程", getClass().getSimpleName() + "渲染恢复失败");
        }
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The eye-protection colour is reapplied on every resume.
        EyeProtection.trySetEyeProtectionColor(this);
    }
}
