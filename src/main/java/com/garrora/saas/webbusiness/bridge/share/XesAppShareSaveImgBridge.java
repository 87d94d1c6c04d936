/*
 * Saves an image or shares it to WeChat, chosen by the first code in the page's shareTypes array.
 * handleBusinessLogic parses the JSON into a share bean and keeps the callback in
 * shareImageFunction. shareImage then sends the save code to realSaveImage and every other code to
 * realShareImage. Both paths report later through retuenResukt, which calls two page handlers
 * instead of replying directly. getContext, showLoading and hideLoading each look up the host
 * again on every call.
 */
package com.garrora.saas.webbusiness.bridge.share;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.garrora.saas.corebusiness.config.CoreBusiness;
import com.garrora.saas.webbusiness.R;
import com.garrora.xes.app.common.utils.AppConfigManager;
import com.garrora.xes.app.common.utils.AppUtils;
import com.garrora.xes.app.common.utils.GsonUtil;
import com.garrora.xes.app.common.utils.manager.ActivityManager;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.app.permission.PermissionBean;
import com.garrora.xes.app.permission.XesPermission;
import com.garrora.xes.app.resource.base.BaseActivity;
import com.garrora.xes.app.resource.process.handler.SingleProcessHandler;
import com.garrora.xes.app.resource.widget.webview.jsbridge.CallBackFunction;
import com.garrora.xes.app.share.XesShareTool;
import com.garrora.xes.app.share.bean.SHARE_MEDIA;
import com.garrora.xes.app.share.bean.XesShareBean;
import com.garrora.xes.app.share.listener.ResultCallBack;
import com.garrora.xes.app.share.listener.ShareListener;
import com.garrora.xes.app.share.util.ImageTools;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class XesAppShareSaveImgBridge extends SingleProcessHandler {

    /**
     * Holds the callback of the latest request so that late results can reach the page. A newer
     * request replaces it, so a result still pending from an older request goes to the newer
     * callback.
     */
    private CallBackFunction shareImageFunction;

    public XesAppShareSaveImgBridge() {
        super("xesApp_base_setShareImg", "setShareImg");
    }

    @Override
    protected void handleBusinessLogic(String jsonString, CallBackFunction function) {
        try {

            Context context = getContext();
            // An empty payload, a null bean, or a missing or empty shareTypes array ends the
            // request without any reply.
            if(TextUtils.isEmpty(jsonString)){
                return;
            }
            XesShareBean xesShareBean = GsonUtil.gson().fromJson(jsonString, XesShareBean.class);
            if(xesShareBean == null
                    || xesShareBean.shareTypes == null
                    || xesShareBean.shareTypes.length == 0){
                return;
            }

            // Only a BaseActivity host is accepted, since both paths later cast the context to
            // Activity. Otherwise an error toast is shown.
            if (context instanceof BaseActivity) {
                shareImageFunction = function;
                shareImage(xesShareBean);
            } else {
                ToastUtil.show(context, "出现错误");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void shareImage(XesShareBean shareBean){
        try {
            // Only the first code counts: [1001, 1] saves, while [1] or [2] shares. Any exception
            // here ends the request with nothing reported to the page.
            if (shareBean.shareTypes[0] == ShareType.SAVE.code) {
                //保存
                if (getContext() != null) {
                    realSaveImage(shareBean, (Activity)getContext());
                }
            } else {
                //分享
                if (getContext() != null) {
                    realShareImage(shareBean, (Activity)getContext());
                }
            }
        } catch (Exception e){

        }
    }

    private void realShareImage(XesShareBean shareBean, Activity activity) {
        if(!XesShareTool.isShareAppInstalled(activity, SHARE_MEDIA.WEIXIN)) {
            ToastUtil.show(activity, R.string.web_business_uninstall_wechat);
            return;
        }

        // The first listener event hides this loading dialog, whatever the outcome.
        showLoading();
        // Code 1 goes to WeChat friends. Any other code that is not the save code, such as 2 or
        // even 1002, goes to Moments.
        XesShareTool.shareImg(activity, shareBean, shareBean.shareTypes[0] == ShareType.WEIXIN.code ? SHARE_MEDIA.WEIXIN : SHARE_MEDIA.WEIXIN_CIRCLE, new ShareListener() {
            @Override
            public void onStart(SHARE_MEDIA media) {
                hideLoading();
            }

            @Override
            public void onResult(SHARE_MEDIA media) {
                hideLoading();
                ToastUtil.show(CoreBusiness.getApplication(), "分享成功");
                // Here "0" means success and "1" failure, the reverse of the mini program bridge's
                // codes. The type is the code as text, e.g. "1".
                retuenResukt(shareBean.shareTypes[0]+"", "0");
            }

            @Override
            public void onError(SHARE_MEDIA media, Throwable e) {
                hideLoading();
                ToastUtil.show(CoreBusiness.getApplication(), R.string.web_business_share_error);
                retuenResukt(shareBean.shareTypes[0]+"", "1");
            }

            @Override
            public void onCancel(SHARE_MEDIA media) {
                hideLoading();
                ToastUtil.show(CoreBusiness.getApplication(), "取消分享");
                retuenResukt(shareBean.shareTypes[0]+"", "1");
            }
        });

        // Outside the main process, success is reported right after the share starts, so the
        // listener's later result may add a second report.
        if (!AppUtils.inMainProcess(AppConfigManager.getApplication())) {
            retuenResukt(shareBean.shareTypes[0]+"", "0");
        }
    }

    private void realSaveImage(XesShareBean shareBean, Activity activity) {
        // Requests storage write permission with the texts built in this anonymous list
        // initializer, then runs the lambda below, which loads shareBean.shareImage through
        // ImageTools.
        XesPermission.requestPermission(activity, new ArrayList<PermissionBean>() {
            {
                String[] STORAGE_PERMISSIONS = new String[]{
                        "android.permission.WRITE_EXTERNAL_STORAGE"
                };
                String permissionString = activity.getString(R.string.web_business_write_external_storage);
                String usingTipString = String.format(activity.getResources().getString(R.string.web_business_to_apply_for), activity.getResources().getString(R.string.web_business_write_external_storage));
                String backgroundPermission = activity.getString(R.string.web_business_external_storage_sd);

                this.add(new PermissionBean(STORAGE_PERMISSIONS, permissionString, usingTipString, backgroundPermission));
            }
        }, () -> ImageTools.loadImage(shareBean.shareImage, new ResultCallBack() {
            @Override
            public void onSuccess(Object o) {
                // Each result is posted to the UI thread before it touches the dialog, the toast
                // or the report.
                activity.runOnUiThread(() -> {
                    hideLoading();
                    ToastUtil.show(CoreBusiness.getApplication(), "保存成功");
                    retuenResukt(shareBean.shareTypes[0]+"", "0");
                });
            }

            @Override
            public void onFailure(Exception e, String err) {
                activity.runOnUiThread(() -> {
                    hideLoading();
                    ToastUtil.show(CoreBusiness.getApplication(), "保存失败");
                    retuenResukt(shareBean.shareTypes[0]+"", "1");
                });
            }

            @Override
            public void onLoading(long bytesRead, long contentLength, boolean done) {

            }
        }, CoreBusiness.getApplication()), (permissionList, granted) -> {
            // This callback only hides the loading dialog and reports nothing to the page.
            hideLoading();
        }, true, true, 1);
    }

    /**
     * 将分享结果回传给H5
     */
    public void retuenResukt(String type, String result) {
        // The payload names navToFeShare and carries handlerResult as a JSON string, not an
        // object, e.g. handlerResult = "{"type":"1001","result":"0"}".
        JSONObject object = new JSONObject();
        JSONObject handlerResult = new JSONObject();
        try {
            object.put("handlerName", "navToFeShare");

            handlerResult.put("type", type);
            handlerResult.put("result", result);

            object.put("handlerResult", handlerResult.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (shareImageFunction != null) {
            // The same payload goes to both page handlers in this order. With no stored callback
            // nothing is sent.
            shareImageFunction.callHandler("h5RegisterHandler", object.toString());
            shareImageFunction.callHandler("h5ReportRegisterHandler", object.toString());
        }
    }

    /**
     * The dialog is shown or hidden only when the resolved context is a BaseActivity; for an
     * Application context both methods do nothing.
     */
    public void showLoading(){
        Context context = getContext();
        if(context != null) {
            if(context instanceof BaseActivity) {
                ((BaseActivity) context).showLoadingDialog();
            }
        }
    }

    public void hideLoading(){
        Context context = getContext();
        if(context != null) {
            if(context instanceof BaseActivity) {
                ((BaseActivity) context).hideLoadingDialog();
            }
        }
    }

    /**
     * Same lookup as in the link bridge: the web view's context cast to Activity, then the top
     * activity, then the Application.
     */
    public Context getContext() {
        if (mWebView != null) {
            return (Activity) mWebView.getContext();
        }
        Activity activity = ActivityManager.getInstance().getTopActivity();
        if (activity != null) {
            return activity;
        }
        return AppConfigManager.getApplication();
    }
}
