/*
 * Shows one homework question in a web view and connects that page to native features: the
 * question data, answer updates, photo answers, image viewing, a known/unknown flag, audio
 * playback, alerts, toasts, and network and language info. The JS handlers store one-shot
 * CallBackFunction references, then start native screens or presenter requests. Results come back
 * through onActivityResult, the presenter callbacks or the Handler, which answer the stored
 * callback once and clear it. A photo answer runs from the menu to the camera or album, then
 * upload, then a worker thread, then a Handler message, then JS and the parent activity. The
 * parent DtDetailActivity owns the question list and answers and reads them by mIndex.
 */
package com.elbevio.jazhanghui.activity.mvp.homeworkdt.view;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.AdapterView;
import android.widget.Toast;

import com.garrora.xes.app.common.ktx.utils.XesRequestPermissionHelper;
import com.garrora.xes.app.common.utils.GsonUtil;
import com.garrora.xes.app.common.utils.NetworkUtil;
import com.garrora.xes.app.common.utils.SystemUtil;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.app.picker.album.model.PhotoInfo;
import com.garrora.xes.app.picker.album.ui.activity.PickerAlbumActivityNew;
import com.garrora.xes.app.picker.photo.activity.CameraActivity;
import com.garrora.xes.app.picker.photo.activity.WorkPictureDisplayActivity;
import com.garrora.xes.app.resource.dialog.CommonDialog;
import com.garrora.xes.app.resource.widget.webview.jsbridge.CallBackFunction;
import com.garrora.xes.app.web.XesSecurityWebView;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.base.MvpFragment;
import com.elbevio.jazhanghui.activity.common.prefs.PrefKey;
import com.elbevio.jazhanghui.activity.mvp.homeworkdt.model.FileBase64Bean;
import com.elbevio.jazhanghui.activity.mvp.homeworkdt.model.KnowRequest;
import com.elbevio.jazhanghui.activity.mvp.homeworkdt.model.Question;
import com.elbevio.jazhanghui.activity.mvp.homeworkdt.model.js.JsKnownResponse;
import com.elbevio.jazhanghui.activity.mvp.homeworkdt.model.js.JsLoading;
import com.elbevio.jazhanghui.activity.mvp.homeworkdt.model.js.JsSingleAnswer;
import com.elbevio.jazhanghui.activity.mvp.homeworkdt.model.js.LocalMedia;
import com.elbevio.jazhanghui.activity.mvp.homeworkdt.model.js.OpenDtDetailData;
import com.elbevio.jazhanghui.activity.mvp.homeworkdt.presenter.DtDetailFragmentContract;
import com.elbevio.jazhanghui.activity.mvp.homeworkdt.presenter.DtDetailFragmentPresenter;
import com.elbevio.jazhanghui.activity.mvp.homeworkdt.sso.OSSService;
import com.elbevio.jazhanghui.activity.mvp.homeworkdt.widget.UpLoadAnswer.UpLoadAnswerMenu;
import com.elbevio.jazhanghui.activity.mvp.homeworkdt.widget.UpLoadAnswer.UpLoadAnswerPopup;
import com.elbevio.jazhanghui.activity.mvp.web.model.JsAlert;
import com.elbevio.jazhanghui.activity.mvp.web.model.UserInfoForNews;
import com.elbevio.jazhanghui.activity.mvp.zuoyeonline.util.AndroidNetWorkUtil;
import com.elbevio.jazhanghui.activity.mvp.zuoyeonline.web.AudioPlayer;
import com.elbevio.jazhanghui.activity.utils.AppPermissionUtil;
import com.elbevio.jazhanghui.activity.utils.FileDownloadUtil;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DtDetailFragment extends MvpFragment<DtDetailFragmentPresenter> implements DtDetailFragmentContract.View, AdapterView.OnItemClickListener, NetWorkChangedListener {

    private static final String TAG = "DtDetailFragment";

    /**
     * Request code passed to CameraActivity. onActivityResult sends its result to onCropResult,
     * which handles every result code itself.
     */
    private final int RequestCode_Photo = 1000;

    /**
     * Request code for the local picture viewer. Its result carries an ACTION extra that
     * onDisPlayResult acts on.
     */
    private final int RequestCode_DisPlay = 1001;

    private final int RequestCode_Album = 1002;

    private final int RequestCode_AlbumToCrop = 1003;

    /**
     * Found in initEventAndData and set to null by destroyWebView. Every later JS call checks it
     * for null, so calls after destruction do nothing.
     */
    XesSecurityWebView mWebView;

    private DtDetailActivity mActivity = null;

    //是题的下标，0，1，2，3……
    private int mIndex = 0;

    //是题的实体类
    private Question mItem = null;

    //是打开一道试题时拼接的Url地址
    private String mUrl = null;

    //拍完照后整合好的base64回调
    private CallBackFunction mPhotoCallBackFunction = null;

    //供文件详情浏览用的,点击原图时，回调给JS的拼好的图片网络地址或者base64
    private CallBackFunction mOpenPictureBrowserCallBackFunction = null;

    //是回答DT试题详情时的回调JS
    private CallBackFunction mGetDetailCallBackFunction = null;

    /**
     * Message what-codes for handler. onDeleteLocalPicture sends 1 with no obj, so the same code
     * also carries the "picture removed" case.
     */
    private final int What_Base64_Success = 1;

    private final int What_Base64_FromLocalAnswers_Success = 2;

    /**
     * Holds the latest worker only, so base64Wrapper can interrupt it before starting a new one.
     */
    private Base64Thread mBase64Thread = null;

    /**
     * Worker that wraps a file path and a value into a FileBase64Bean and posts it to handler.
     * onPhotoResult passes it the uploaded image URL as the "base64" value.
     */
    private class Base64Thread extends Thread {

        private FileBase64Bean fileBase64Bean = null;

        public Base64Thread(String filePath, String base64) {
            this.fileBase64Bean = new FileBase64Bean();
            this.fileBase64Bean.setFilePath(filePath);
            this.fileBase64Bean.setFileBase64(base64);
        }

        @Override
        public void run() {
            // The interrupt flag is checked only once, here. An interrupt that arrives after this
            // check does not stop a message that is already sent.
            if (!this.isInterrupted()) {
                Message message = handler.obtainMessage(What_Base64_Success);
                message.obj = fileBase64Bean;
                handler.sendMessage(message);
            }
        }
    }

    /**
     * Created without an explicit Looper, so it uses the Looper of the thread that builds the
     * fragment. Worker messages are then handled on that thread, where the web view and dialogs
     * can be touched.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case What_Base64_Success:
                    onPictureCallBackFunction(msg);
                    break;
                case What_Base64_FromLocalAnswers_Success:
                    onBase64FromLocalAnswersSuccess(msg);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * The bundle keys must match the ones read in initQuestionDetail. The data object must be
     * Serializable to survive in the arguments.
     */
    public static DtDetailFragment getInstance(int index, OpenDtDetailData mOpenDtDetailData) {
        Log.e(TAG, index + "-getInstance()");
        Bundle mBundle = new Bundle();
        mBundle.putInt("INDEX", index);
        mBundle.putSerializable("OPEN_DT_DETAIL_DATA", mOpenDtDetailData);

        DtDetailFragment mFragment = new DtDetailFragment();
        mFragment.setArguments(mBundle);
        return mFragment;
    }

    /**
     * Needs mActivity to be set first, because it fetches the question from the activity and
     * builds the popup with it. With no arguments, index, URL and question all keep their
     * defaults.
     */
    private void initQuestionDetail() {
        if (getArguments() != null) {
            mIndex = getArguments().getInt("INDEX", 0);

            Serializable serializable = getArguments().getSerializable("OPEN_DT_DETAIL_DATA");
            // The instanceof check guards against a different Serializable under the same key. In
            // that case mUrl stays null and load() shows nothing.
            if (serializable != null && serializable instanceof OpenDtDetailData) {
                mOpenDtDetailData = (OpenDtDetailData) serializable;
                mUrl = mOpenDtDetailData.getUrl();
            }
            mItem = mActivity.getQuestion(mIndex);

            initMenuPopup();
        }
    }

    private void destroyWebView() {
        if (mWebView != null) {
            // Loading an empty page before destroy stops any running page content. Clearing
            // history and nulling the field make later doJavaScript and onChanged calls skip the
            // web view.
            mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebView.clearHistory();
            mWebView.destroy();
            mWebView = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e(TAG, mIndex + "-onCreate()");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.e(TAG, mIndex + "-onViewCreated()");

        // Must run before initQuestionDetail, which calls mActivity.getQuestion and builds the
        // popup with mActivity.
        mActivity = (DtDetailActivity) getActivity();

        initQuestionDetail();
        load();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_web;
    }

    @Override
    protected void initEventAndData() {
        mWebView = getView().findViewById(R.id.FragmentWeb_XesWebView);
        registerHandler();
    }

    @Override
    protected void initInject() {
        getFragmentComponent().injectF(this);
    }

    @Override
    public void onDestroy() {
        // Stopping playback first still finds mWebView non-null, so the stop notifications can
        // reach the page before destroyWebView clears it.
        stopAudioAndVideo();
        destroyWebView();
        stopThreads();
        super.onDestroy();
        Log.e(TAG, mIndex + "-onDestroy()");
    }


    @Override
    public void onPause() {
        super.onPause();
        stopAudioAndVideo();
    }

    @Override
    public void onResume() {
        super.onResume();
        // In a pager, only the visible page subscribes to network changes. Hidden pages
        // unsubscribe through stopAudioAndVideo.
        if (getUserVisibleHint()) {
            startNetWorkChangeReceiver();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.e(TAG, "Index=" + mIndex + " isVisibleToUser=" + isVisibleToUser);
        if (isVisibleToUser) {
            startNetWorkChangeReceiver();
        } else {
            // Leaving the page stops audio, tells JS that video stopped and unregisters the
            // network listener.
            stopAudioAndVideo();
        }
    }

    //************************************************* JS回调获取JAVA的数据代码开始**********************************************************//

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case RequestCode_Photo:
                onCropResult(resultCode, data);
                break;
            case RequestCode_DisPlay:
                if (resultCode == Activity.RESULT_OK) {
                    // A missing ACTION extra defaults to 1, which only hides the loading dialog.
                    onDisPlayResult(data.getIntExtra("ACTION", 1));
                }
                break;
            case RequestCode_Album:
                if (resultCode == Activity.RESULT_OK) {
                    onPhotoAlbumResult(data);
                } else {
                    hideLoadingDialog();
                }
                break;
            case RequestCode_AlbumToCrop:
                if (resultCode == Activity.RESULT_OK)
                    onCropResult(resultCode, data);
                else if (resultCode == Activity.RESULT_CANCELED) onClickAlbum();
                break;
        }
    }

    private void onCropResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String filePath = data.getStringExtra("FILE_PATH");
                if (!TextUtils.isEmpty(filePath)) {
                    onPhotoResult(filePath);
                }
            }
        } else {
            hideLoadingDialog();
            if (resultCode == Activity.RESULT_CANCELED) {
                // Only a cancel whose intent carries PERMISSION_REQUEST=true opens the
                // app-settings dialog. A plain cancel just hides the loading dialog.
                boolean isPermissionRequest = data != null && data.getBooleanExtra("PERMISSION_REQUEST", false);
                Log.e(TAG, "isPermissionRequest=" + isPermissionRequest);
                if (isPermissionRequest)
                    AppPermissionUtil.showAppSettingCameraDialog(this);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void onPhotoAlbumResult(Intent data) {
        Serializable serializable = data.getSerializableExtra("photo_list");
        if (serializable != null && serializable instanceof List) {
            List<PhotoInfo> photoInfoList = (List<PhotoInfo>) serializable;
            // Only the first selected photo is used. An empty list or a blank path does nothing,
            // and the loading dialog is not hidden on that path.
            if (photoInfoList.size() > 0) {
                String filePath = photoInfoList.get(0).getAbsolutePath();
                if (!TextUtils.isEmpty(filePath)) {
                    onPhotoResult(filePath);
                }
            }
        }
    }

    //注册JS回调JAVA获取数据的方法
    private void registerHandler() {
        //1.获取DT试题的详情
        mWebView.registerHandler("getDTHomeworkDetail", (data, function) -> {
            Log.e(TAG, mIndex + "-getDTHomeworkDetail-Question=" + GsonUtil.gson().toJson(mItem));
            if (function != null) {
                // Returns the whole Question as JSON. If mItem is null, Gson gives "null".
                function.onCallBack(GsonUtil.gson().toJson(mItem));
            }
        });

        //2.作答
        mWebView.registerHandler("selectAnswer", (data, function) -> {
            Log.e(TAG, "selectAnswer.data=" + data);
            JsSingleAnswer mJsSingleAnswer = GsonUtil.gson().fromJson(data, JsSingleAnswer.class);
            if (mJsSingleAnswer != null) {
                // Records the answer in the parent activity under this page's index. JSON that
                // parses to null is ignored.
                mActivity.updateAnswer(mIndex, mJsSingleAnswer.getAnswer());
            }
        });

        //3.拍照作答
        mWebView.registerHandler("openTakepicture", (data, function) -> {
            Log.e(TAG, "openTakepicture.data=" + data);
            // Keeps the callback until the photo flow ends. onPictureCallBackFunction answers it
            // once with the uploaded value and then clears it.
            mPhotoCallBackFunction = function;
            showUpLoadAnswerMenus();
        });

        //4.加载等待框
        mWebView.registerHandler("showLoadingView", (data, function) -> {
            Log.e(TAG, "showLoadingView.data=" + data);
            JsLoading mJsLoading = GsonUtil.gson().fromJson(data, JsLoading.class);
            if (mActivity != null && mJsLoading != null) {
                if (mJsLoading.isShow()) {
                    mActivity.showLoadingDialog(mJsLoading.getMsg());
                } else {
                    mActivity.hideLoadingDialog();
                }
            }
        });

        //5.图片原图浏览
        mWebView.registerHandler("openPictureBroswer", (data, function) -> {
            Log.e(TAG, "openPictureBroswer.data=" + data);
            // Empty data means "show the local answer image". The callback is stored so a retake
            // or delete from the viewer can answer it. A network URL only opens the viewer and
            // never answers. Any other string is ignored.
            if (TextUtils.isEmpty(data)) {
                this.mOpenPictureBrowserCallBackFunction = function;
                if (mItem != null) {
                    WorkPictureDisplayActivity.showLocalPicture(this, RequestCode_DisPlay, mItem.getLocalFilePath());
                }
            } else {
                if (URLUtil.isNetworkUrl(data)) {
                    WorkPictureDisplayActivity.showURLPicture(this, data);
                }
            }
        });

        //6.知道或者不知道
        mWebView.registerHandler("knownSelect", (data, function) -> {
            Log.e(TAG, "knownSelect.data=" + data);
            mKnownCallBackFunction = function;
            // Only the exact string "1" means known. Null, empty or any other value sends
            // known=false.
            knowQuestion(!TextUtils.isEmpty(data) && data.equals("1"));
        });

        //7.显示一个带确定的Alert
        mWebView.registerHandler("showAlert", (data, function) -> {
            Log.e(TAG, "showAlert-data=" + data);
            JsAlert mJsAlert = GsonUtil.gson().fromJson(data, JsAlert.class);
            if (mJsAlert != null) {
                final CommonDialog commonDialog = new CommonDialog(mActivity);
                commonDialog.setContent(mJsAlert.getContent());
                commonDialog.setOneButton(mJsAlert.getButtonText(), v -> commonDialog.dismiss());
                commonDialog.show();
            }
        });

        //8.显示一个Toast
        mWebView.registerHandler("showToast", (data, function) -> {
            Log.e(TAG, "showToast-data=" + data);
            JsAlert mJsAlert = GsonUtil.gson().fromJson(data, JsAlert.class);
            if (mJsAlert != null) {
                ToastUtil.show(getActivity(), mJsAlert.getContent());
            }
        });

        //9.JS获取网络是否连接
        mWebView.registerHandler("isNetAvailable", (data, function) -> {
            Log.e("isNetAvailable ", "-----");
            if (function != null) {
                // Replies with "true" or "false" as text.
                function.onCallBack(String.valueOf(AndroidNetWorkUtil.isConnected(mActivity)));
            }
        });

        //10.播放声音或者停止播放声音
        mWebView.registerHandler("playAudio", (data, function) -> {
            Log.e(TAG, "playAudio=" + data);
            LocalMedia mLocalMedia = GsonUtil.gson().fromJson(data, LocalMedia.class);
            // A media object without a URL is ignored. Its play flag picks between starting and
            // stopping playback in onPlayAudio.
            if (mLocalMedia != null && !TextUtils.isEmpty(mLocalMedia.url)) {
                onPlayAudio(mLocalMedia);
            }
        });

        //11.获取WIFI和4G、3G、2G的网络状态
        mWebView.registerHandler("networkType", (data, function) -> {
            Log.e(TAG, "networkType=" + data);
            if (function != null) {
                function.onCallBack(getNetWorkType());
            }
        });

        //12.app给JS用户信息
        mWebView.registerHandler("getUserInfo", (data, function) -> {
            if (function != null) {
                function.onCallBack(GsonUtil.gson().toJson(UserInfoForNews.getUserInfoForNews()));
            }
        });

        //13.APP通用  获取App使用的语言
        mWebView.registerHandler("getUserLanguage", (data, function) -> {
            String language = SystemUtil.getRealLanguage();

            // Maps simplified Chinese to "1" and traditional (Hong Kong) to "2". Any other
            // language gets no callback at all.
            if (language.equals(SystemUtil.SupportLanguage.ZH_CN.getId())) {
                function.onCallBack("1");
            } else if (language.equals(SystemUtil.SupportLanguage.ZH_HK.getId())) {
                function.onCallBack("2");
            }
        });

    }

    //公共方法，供本类使用
    public String getNetWorkType() {
        String netWorkType;
        // Maps the class code from NetworkUtil to the string sent to JS. For example 3 gives "4G"
        // and 10 gives "wifi". Any code not listed gives "unknown".
        int type = NetworkUtil.getNetworkClass(mActivity);
        switch (type) {
            case 1:
                netWorkType = "2G";
                break;
            case 2:
                netWorkType = "3G";
                break;
            case 3:
                netWorkType = "4G";
                break;
            case 10:
                netWorkType = "wifi";
                break;
            default:
                netWorkType = "unknown";
                break;
        }
        return netWorkType;
    }

    //返回详情的Base64对象
    private void onPictureBrowserCallBackFunction(String filePath) {
        // One-shot: the callback is cleared after use, so a second result does not answer the page
        // twice.
        if (mOpenPictureBrowserCallBackFunction != null) {
            mOpenPictureBrowserCallBackFunction.onCallBack(filePath);
            mOpenPictureBrowserCallBackFunction = null;
        }
    }

    //************************************************* JS回调获取JAVA的数据代码结束**********************************************************//


    //************************************************* 播放视频、音频相关的代码开始**********************************************************//

    //播放URL的音频
    private AudioPlayer mAudioPlayer = null;

    private void onPlayAudio(LocalMedia mLocalMedia) {
        // The player is made once and reused. The listener is replaced on every call, and only
        // completion is passed on to JS.
        if (mAudioPlayer == null) {
            mAudioPlayer = new AudioPlayer(mActivity);
        }
        mAudioPlayer.setAudioOnPlayListener(new AudioPlayer.AudioOnPlayListener() {
            @Override
            public void onPlaying() {
            }

            @Override
            public void onPause() {

            }

            @Override
            public void onStop() {
            }

            @Override
            public void onCompletion() {
                notifyJSAudioStopped();
            }
        });
        // With the play flag set, the file is first downloaded into the app cache directory and
        // played from there. A failed download only shows a toast.
        if (mLocalMedia.isplay()) {
            FileDownloadUtil.downloadFile(mLocalMedia.url, mActivity.getApplicationContext().getCacheDir(), new FileDownloadUtil.FileDownloadListener() {
                @Override
                public void onSuccess(File file) {
                    mAudioPlayer.playMedia(file.getAbsolutePath());
                }

                @Override
                public void onError(Exception e) {
                    ToastUtil.show(getActivity(), getResources().getString(R.string.audio_download_failed));
                }
            });
        } else {
            // Stops without the JS notice, because this stop was asked for by the page itself.
            stopAudioPlayer(false);
        }
    }

    private void doJavaScript(String methodName) {
        if (!TextUtils.isEmpty(methodName) && mWebView != null) {
            // Calls a global JS function with one empty-string argument. For example
            // "nativePlayAudioStop" becomes javascript:nativePlayAudioStop("").
            mWebView.loadUrl("javascript:" + methodName + "(\"\")");
        }
    }

    //音频停止播放，通知给J5
    private void notifyJSAudioStopped() {
        doJavaScript("nativePlayAudioStop");
    }

    //视频停止播放，通知给J5
    private void notifyJSVideoStopped() {
        doJavaScript("nativePlayVideoStop");
    }

    /**
     * 停止正在播放的音频，needJsSurroundEvent为true时通知JS
     */
    private void stopAudioPlayer(boolean needJsSurroundEvent) {
        // Does nothing if no player exists or it is not playing, so no stop notice goes to JS in
        // that case.
        if (mAudioPlayer != null && mAudioPlayer.isPlaying()) {
            mAudioPlayer.stop();
            if (needJsSurroundEvent) {
                notifyJSAudioStopped();
            }
        }
    }

    //退出播放音频或者视频
    private void stopAudioAndVideo() {
        stopAudioPlayer(true);
        // The video-stop notice is sent every time, whatever is playing. This method also
        // unregisters the network listener, so it serves both pause and hide.
        notifyJSVideoStopped();
        stopNetWorkChangeReceiver();
    }

    //************************************************* 播放视频、音频相关的代码结束**********************************************************//

    //************************************************* 照片上传相关的代码开始**********************************************************//

    //上传答案弹框菜单
    private UpLoadAnswerPopup mUpLoadAnswerPopup = null;

    //弹框的菜单列表
    private List<UpLoadAnswerMenu> mMenuList = new ArrayList<>();


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // The position is range-checked against the menu list. The type values 1 and 2 must match
        // those set in initMenuPopup. The popup closes only for a valid position.
        if (mMenuList.size() > position) {
            if (mMenuList.get(position).type == 1) {
                onClickTakePicture();
            } else if (mMenuList.get(position).type == 2) {
                onClickAlbum();
            }
            mUpLoadAnswerPopup.dismiss();
        }
    }

    private void initMenuPopup() {
        // Clearing first keeps the menu at exactly two entries if this runs again.
        mMenuList.clear();
        mMenuList.add(new UpLoadAnswerMenu(getResources().getString(R.string.take_photo), 1));
        mMenuList.add(new UpLoadAnswerMenu(getResources().getString(R.string.selected_gallery), 2));
        mUpLoadAnswerPopup = new UpLoadAnswerPopup(mActivity, mWebView, mMenuList, this);
    }


    private void showUpLoadAnswerMenus() {
        mUpLoadAnswerPopup.showAtLocation(mWebView, Gravity.BOTTOM, 0, 0);
    }

    //拍照作答
    private void onClickTakePicture() {
        // The camera opens only after the permission is granted. The denial callback does nothing,
        // so the page's stored photo callback stays pending.
        XesRequestPermissionHelper.INSTANCE.requestCamera(getActivity(), () -> CameraActivity.requestCameraActivity(getActivity(), RequestCode_Photo, 3), granted -> {
        });
    }

    //打开相册
    private void onClickAlbum() {
        Intent wechatIntent = new Intent();
        wechatIntent.setClass(mActivity, PickerAlbumActivityNew.class);
        startActivityForResult(wechatIntent, RequestCode_Album);
    }

    //删除本地的图片
    private void onDeleteLocalPicture() {
        // Sends code 1 with no obj. onPictureCallBackFunction then answers the viewer callback
        // with "" and clears the stored answer with null.
        handler.sendEmptyMessage(1);
    }

    //从相机拍完照片后的路径回调
    private void onPhotoResult(final String filePath) {
        // The loading dialog stays up during upload. Each outcome hides it, and on success the
        // uploaded URL is passed on with the local path.
        showLoadingDialog(getResources().getString(R.string.uploading));
        mPresenter.uploadImg(new File(filePath), new OSSService.Callback() {
            @Override
            public void onSucc(String imgUrl) {
                hideLoadingDialog();
                base64Wrapper(filePath, imgUrl);
            }

            @Override
            public void onFail(String error) {
                hideLoadingDialog();
                ToastUtil.show(getActivity(), getResources().getString(R.string.upload_failed));
            }
        });
    }

    private void base64Wrapper(String filePath, String base64) {
        // Interrupting the earlier worker stops its message only if it has not yet passed its
        // isInterrupted check.
        if (mBase64Thread != null) {
            mBase64Thread.interrupt();
        }
        mBase64Thread = new Base64Thread(filePath, base64);
        mBase64Thread.start();
    }

    //照片处理完成后回调给JS
    private void onPictureCallBackFunction(Message msg) {
        // With a bean: if a take-picture callback is pending it gets the value, otherwise the
        // picture-viewer callback does. The activity then stores the bean. Without a bean (the
        // delete path): the viewer gets "" and the stored answer is cleared.
        if (msg.obj != null && msg.obj instanceof FileBase64Bean) {
            final FileBase64Bean fileData = (FileBase64Bean) msg.obj;
            if (mPhotoCallBackFunction != null) {
                long startTime = System.currentTimeMillis();
                mPhotoCallBackFunction.onCallBack(fileData.getFileBase64());
                long endTime = System.currentTimeMillis();
                Log.e(TAG, "给JS照片时间=" + (endTime - startTime));
                mPhotoCallBackFunction = null;
            } else
                onPictureBrowserCallBackFunction(fileData.getFileBase64());
            mActivity.updateShortAnswer(mIndex, (FileBase64Bean) msg.obj);
        } else {
            onPictureBrowserCallBackFunction("");
            mActivity.updateShortAnswer(mIndex, null);
        }
        hideLoadingDialog();
    }


    /**
     * Puts the value into the question's student answer, stores it in the activity, then answers a
     * pending detail request once with the updated question JSON.
     */
    private void onBase64FromLocalAnswersSuccess(Message msg) {
        if (msg.obj != null && msg.obj instanceof FileBase64Bean) {
            final FileBase64Bean fileData = (FileBase64Bean) msg.obj;
            mItem.setStuAnswer(fileData.getFileBase64());
            mActivity.updateShortAnswer(mIndex, fileData);
            if (mGetDetailCallBackFunction != null) {
                mGetDetailCallBackFunction.onCallBack(GsonUtil.gson().toJson(mItem));
                mGetDetailCallBackFunction = null;
                Log.e(TAG, "生成Base64后，去回调JS的方法了！");
            }
        }
        hideLoadingDialog();
    }

    private void stopThreads() {
        if (mBase64Thread != null) {
            mBase64Thread.interrupt();
        }
    }

    /**
     * WorkPictureDisplayActivity页面返回后的回调
     *
     * @param action 选择的是什么操作，见WorkPictureDisplayActivity的定义
     */
    private void onDisPlayResult(int action) {
        // Action 1 only hides the dialog. Action 2 deletes the local picture. Action 3 starts a
        // retake through the camera flow. Any other value does nothing.
        switch (action) {
            case 1:
                hideLoadingDialog();
                break;
            case 2:
                onDeleteLocalPicture();
                break;
            case 3:
                onClickTakePicture();
                break;
        }
    }

    //************************************************* 照片上传相关的代码结束**********************************************************//

    //加载网页
    private void load() {
        // A null or empty URL leaves the web view blank.
        if (!TextUtils.isEmpty(mUrl))
            mWebView.loadUrl(mUrl);
    }

    //打开试题时传入的数据
    private OpenDtDetailData mOpenDtDetailData;

    //知道或者不知道的回调方法
    private CallBackFunction mKnownCallBackFunction = null;

    /**
     * Builds the request from the saved token, the homework id sent as msg_id, the question id and
     * the flag. The reply comes back through onPostDtKnowSuccess or onPostDtKnowFailed.
     */
    public void knowQuestion(boolean boo) {
        KnowRequest mKnowRequest = new KnowRequest();
        mKnowRequest.setToken(PrefKey.getToken());
        mKnowRequest.setMsg_id(mOpenDtDetailData.getHomeworkId());
        mKnowRequest.setQid(mItem.getQuesId());
        mKnowRequest.setKnown(boo);
        mPresenter.postDtKnow(mKnowRequest);
    }

    private void onResponseKnownToJS(JsKnownResponse mJsKnownResponse) {
        if (mKnownCallBackFunction != null) {
            Log.e(TAG, "onResponseKnownToJS=" + GsonUtil.gson().toJson(mJsKnownResponse));
            mKnownCallBackFunction.onCallBack(GsonUtil.gson().toJson(mJsKnownResponse));
            mKnownCallBackFunction = null;
        }
    }

    @Override
    public void onPostDtKnowSuccess(String isKnow) {
        // The local question is updated with the server value before JS is told it succeeded, with
        // suc=0.
        if (mItem != null) mItem.setIsKnow(isKnow);

        final JsKnownResponse mJsKnownResponse = new JsKnownResponse();
        mJsKnownResponse.setSuc(0);
        mJsKnownResponse.setMsg("");
        onResponseKnownToJS(mJsKnownResponse);
    }

    @Override
    public void onPostDtKnowFailed(int code) {
        final JsKnownResponse mJsKnownResponse = new JsKnownResponse();

        // The failure code is passed to JS unchanged as suc. Code 1004 gets the connection-error
        // text and every other code gets the service-error text.
        mJsKnownResponse.setSuc(code);

        String message = getString(R.string.network_connect_error);
        if (code != 1004)
            message = getString(R.string.network_service_error);

        mJsKnownResponse.setMsg(message);
        onResponseKnownToJS(mJsKnownResponse);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty grantResults array is passed on to super. Request code 105 gets the camera
        // toasts.
        int grantResult = grantResults.length > 0 ? grantResults[0] : PackageManager.PERMISSION_DENIED;
        // Only the first grant result is checked. Other request codes, and code 105 with an empty
        // result array, go to the superclass.
        if (requestCode == 105 && grantResults.length > 0) {
            if (grantResult == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(mActivity, getResources().getString(R.string.get_camara_succ), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(mActivity, getResources().getString(R.string.fobbiden_camara), Toast.LENGTH_SHORT).show();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onChanged(String netWorkType) {
        if (mWebView != null) {
            // Passes the type string into the page's global networkChange function as a quoted
            // argument. For example "wifi" becomes networkChange("wifi").
            mWebView.loadUrl("javascript:networkChange(\"" + netWorkType + "\")");
        }
    }

    private void startNetWorkChangeReceiver() {
        // Adds and removes this fragment as a listener on the activity. Both are skipped before
        // onViewCreated has set mActivity.
        if (mActivity != null)
            mActivity.addNetWorkChangedListener(this);
    }

    private void stopNetWorkChangeReceiver() {
        if (mActivity != null)
            mActivity.removeNetWorkChangedListener(this);
    }
}
