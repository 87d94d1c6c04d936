/*
 * Shares text, images, web links and mini-program cards through the WeChat open SDK and the
 * enterprise WeChat SDK, and runs WeChat login, all through static methods and static state.
 * setWX, setWXWork and setAppMiniId must run first: they fill the context, ids and main-thread
 * handler that every other method reads. Each share call registers a fresh API object, may request
 * storage permission or download an image through ImageTool, scales a thumbnail, and sends one
 * request. Listener callbacks go through onStart and onError, and after a successful send the
 * listener is kept in shareListener until release clears it. showShareBoard builds a bottom dialog
 * of share targets and reports each tap to a ShareBoardListener.
 */
package com.garrora.xes.app.share;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.garrora.xes.app.common.utils.LogUtil;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.permission.PermissionBean;
import com.garrora.xes.app.permission.XesPermission;
import com.garrora.xes.app.permission.XesPermissionListDeniedCallback;
import com.garrora.xes.app.permission.XesPermissionListGrantedCallback;
import com.garrora.xes.app.share.bean.Platform;
import com.garrora.xes.app.share.bean.SHARE_MEDIA;
import com.garrora.xes.app.share.bean.XesShareBean;
import com.garrora.xes.app.share.listener.AuthCallBackListener;
import com.garrora.xes.app.share.listener.BitmapCallBack;
import com.garrora.xes.app.share.listener.ShareBoardDismissListener;
import com.garrora.xes.app.share.listener.ShareBoardListener;
import com.garrora.xes.app.share.listener.ShareListener;
import com.garrora.xes.app.share.util.ImageTool;
import com.garrora.xes.app.share.util.XesShareType;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.wework.api.IWWAPI;
import com.tencent.wework.api.IWWAPIEventHandler;
import com.tencent.wework.api.WWAPIFactory;
import com.tencent.wework.api.model.BaseMessage;
import com.tencent.wework.api.model.WWMediaMiniProgram;
import com.tencent.wework.api.model.WWSimpleRespMessage;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/**
 * description:sdk分享类
 */
public class XesShareTool {

    /**
     * Held weakly, so the login listener is not kept alive by this class; authCallBack() returns
     * null once the caller's own reference is gone.
     */
    private static WeakReference<AuthCallBackListener> authCallBack;
    /**
     * Set only by setWX and read by initWeixin, initWXWork, getPermissions and the package and
     * app-name helpers, so those need setWX to have run first; getPermissions dereferences it
     * directly.
     */
    private static Context mContext;
    /**
     * 用于微信登录
     */
    private static String WX_APP_ID = "";
    /**
     * These ids stay empty until their setters run; initWeixin and initWXWork pass them straight
     * to the SDK with no emptiness check.
     */
    private static String WX_APP_SECRET = "";
    private static String WXWORK_APP_ID = "";
    private static String WXWORK_AGENTID = "";
    private static String WXWORK_SCHEMA = "";
    /**
     * Default mini-program id used by the shareWXMiniPro overloads that take no id; an empty value
     * makes them fail with "miniprogramId not set".
     */
    private static String APP_MINI_ID = "";
    /**
     * Side length in pixels of the square thumbnails sent with image and link shares; the source
     * is stretched to 150x150 whatever its aspect ratio.
     */
    private static final int THUMB_SIZE = 150;
    /**
     * Maximum width in pixels used by resizeBitmapToFillWidth.
     */
    private static final int THUMB_BIG_SIZE = 300;
    /**
     * Platform ids handed to ShareBoardListener for board entries that have no SHARE_MEDIA, so the
     * listener can tell copy and save-picture taps apart.
     */
    public static final String MEDIA_TYPE_COPY = "socialize_custom_copy";
    public static final String MEDIA_TYPE_SAVE_PICTURE = "socialize_custom_save_picture";


    /**
     * Also creates the main-looper handler; until this runs, onStart and onError call listeners
     * synchronously on whatever thread the caller is on.
     */
    public static void setWX(Context context, String wx_appid, String wx_secret) {
        mContext = context;
        WX_APP_ID = wx_appid;
        WX_APP_SECRET = wx_secret;
        shareUIHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Values copied into every enterprise WeChat mini-program message; the schema is also the key
     * that initWXWork registers with.
     */
    public static void setWXWork(String appId, String agentId, String schema) {
        WXWORK_APP_ID = appId;
        WXWORK_AGENTID = agentId;
        WXWORK_SCHEMA = schema;
    }

    public static void setAppMiniId(String appId) {
        APP_MINI_ID = appId;
    }

    public static String getMiniProId() {
        return APP_MINI_ID;
    }

    /**
     * 注册微信
     */
    private static IWXAPI initWeixin() {

        // A new API object is created and registered on every share or login call rather than
        // cached; a failed registerApp turns into a null return that each caller reports as "init
        // failed".
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, WX_APP_ID, true);
        if (!api.registerApp(WX_APP_ID)) {
            LogUtil.e("ACME share : register to weixin failed");
            api = null;
        } else {
            LogUtil.i("ACME share : register to weixin success");
        }
        return api;
    }

    private static IWWAPI initWXWork() {
        // Registers with the schema rather than an app id; null on failure, which
        // shareWXWorkMiniPro reports through callback.onError.
        IWWAPI api = WWAPIFactory.createWWAPI(mContext);
        if (!api.registerApp(WXWORK_SCHEMA)) {
            LogUtil.e("ACME share : register to WXWork failed");
            api = null;
        } else {
            LogUtil.i("ACME share : register to WXWork success");
        }
        return api;
    }

    public static String getAppId() {
        return WX_APP_ID;
    }

    public static String getAppSecret() {
        return WX_APP_SECRET;
    }

    /**
     * Holds the state string from the latest authWX call, the same value sent in req.state, and is
     * overwritten by each new login attempt.
     */
    public static String state;

    public static AuthCallBackListener authCallBack() {
        if (authCallBack != null) {
            return authCallBack.get();
        }
        return null;
    }

    /**
     * Set only after a request has been handed to sendReq, so code reading getShareListener sees
     * the listener of the last successful send; release sets it back to null.
     */
    private static ShareListener shareListener;

    public static ShareListener getShareListener() {
        return shareListener;
    }

    /**
     * 必须在页面onDestroy 中执行该释放操作，否则可能造成泄漏
     */
    public static void release() {
        shareListener = null;
    }

    /**
     * Makes a request id from the type plus the current millisecond clock, for example type "img"
     * at 12345 ms gives "img12345"; a null type yields only the digits. Two calls in the same
     * millisecond with the same type get the same id.
     */
    private static String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * 用于微信登录
     */
    public static void authWX(AuthCallBackListener listener) {
        // The listener is notified directly, not through the main-thread handler, when
        // registration fails, and in that case it is not stored.
        IWXAPI wxApi = initWeixin();
        if (wxApi == null) {
            listener.onError("init failed");
            return;
        }
        // Stored before sending so the login response can reach the listener through
        // authCallBack(); the caller must keep its own strong reference until then.
        authCallBack = new WeakReference<>(listener);
        state = buildTransaction("auth");
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = state;
        wxApi.sendReq(req);
    }

    /**
     * 分享图片
     */
    public static void shareImg(final Activity activity, final XesShareBean xesShareBean, final SHARE_MEDIA media, final ShareListener listener) {
        // Rejects a missing bean or image before asking for permission; the media type itself is
        // checked only later, in shareLocalImg, after the image has been downloaded.
        if (xesShareBean == null || TextUtils.isEmpty(xesShareBean.shareImage)) {
            onError(listener, media, new Throwable("shareImage can not  null"));
            return;
        }
        // getPermissions reads mContext, so setWX must have been called before this point. The
        // image is loaded only after storage permission is granted, and a denial reports "no
        // permission".
        XesPermission.requestPermission(activity, getPermissions(),
                new XesPermissionListGrantedCallback() {
                    @Override
                    public void call() {
                        // Downloads into the app's external files directory and passes the local
                        // file path on to shareLocalImg.
                        ImageTool.loadImage(xesShareBean.shareImage, activity.getExternalFilesDir("").getPath(),
                                new BitmapCallBack() {
                                    @Override
                                    public void onSuccess(String path) {
                                        shareLocalImg(activity, path, media, listener);
                                    }

                                    @Override
                                    public void onFailed() {
                                        onError(listener, media, new Throwable("download image failed"));
                                    }
                                }, activity);
                    }
                },
                new XesPermissionListDeniedCallback() {
                    @Override
                    public void call(List<PermissionBean> permissionsRefuse,
                                     boolean isHasAlwaysDenied) {
                        onError(listener, media, new Throwable("no permission"));
                    }
                }, true, true, 1);
    }

    /**
     * 分享文本
     */
    public static void shareText(String text, SHARE_MEDIA media, ShareListener listener) {
        // Only WEIXIN and WEIXIN_CIRCLE are handled; any other media, null included, gets "not
        // support" without touching the SDK.
        if (media == SHARE_MEDIA.WEIXIN || media == SHARE_MEDIA.WEIXIN_CIRCLE) {
            IWXAPI wxApi = initWeixin();
            if (wxApi == null) {
                onError(listener, media, new Throwable("init failed"));
                return;
            }
            onStart(listener, media);
            int wxShareScene;
            // Scene 1 is chosen only for WEIXIN_CIRCLE and every other accepted media gets 0; the
            // same mapping is used by the image and link shares.
            wxShareScene = media == SHARE_MEDIA.WEIXIN_CIRCLE ? 1 : 0;
            WXTextObject textObject = new WXTextObject();
            textObject.text = text;
            WXMediaMessage message = new WXMediaMessage();
            message.mediaObject = textObject;
            message.description = text;

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildTransaction("text");
            req.message = message;
            req.scene = wxShareScene;
            // Unlike the image, link and mini-program shares, this path never stores the listener
            // in shareListener.
            wxApi.sendReq(req);
        } else {
            onError(listener, media, new Throwable("not support"));
        }
    }

    /**
     * Public entry for a file already on disk and also the last step of shareImg. onStart fires
     * before the file is decoded, so a listener can receive onStart and then onError.
     */
    public static void shareLocalImg(Activity activity, String path, SHARE_MEDIA media, ShareListener listener) {
        if (media == SHARE_MEDIA.WEIXIN || media == SHARE_MEDIA.WEIXIN_CIRCLE) {
            IWXAPI wxApi = initWeixin();
            if (wxApi == null) {
                onError(listener, media, new Throwable("init failed"));
                return;
            }
            onStart(listener, media);
            String method = buildTransaction("img");
            int wxShareScene;
            wxShareScene = media == SHARE_MEDIA.WEIXIN_CIRCLE ? 1 : 0;
            try {
                // Uses a FileProvider content URI only when both the installed WeChat API level
                // and the device Android level pass their checks; otherwise the raw file path is
                // given to the SDK.
                if (checkVersionValid(wxApi) && checkAndroidNotBelowN()) {
                    File file = new File(path);
                    // Read access on this URI is granted inside getFileUri, and it is null when
                    // the file does not exist.
                    final String uri = XesShareTool.getFileUri(mContext, file);

                    WXImageObject wxImage = new WXImageObject();
                    wxImage.setImagePath(uri);

                    WXMediaMessage wxMsg = new WXMediaMessage();
                    wxMsg.mediaObject = wxImage;
                    // The thumbnail comes from the file itself, while the full image travels by
                    // URI or path; a file that cannot be decoded stops the share with "bitmap
                    // null".
                    Bitmap bmp = BitmapFactory.decodeFile(path);
                    if (bmp == null) {
                        onError(listener, media, new Throwable("bitmap null"));
                        return;
                    }
                    Bitmap thumb = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
                    // The full-size bitmap is freed as soon as the thumbnail exists, because only
                    // the thumbnail bytes are sent.
                    bmp.recycle();
                    wxMsg.thumbData = WeixinUtil.bmpToByteArray(thumb, true);

                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = method;
                    req.message = wxMsg;
                    req.scene = wxShareScene;
                    wxApi.sendReq(req);
                } else {
                    Bitmap bitmap = BitmapFactory.decodeFile(path);
                    if (bitmap == null) {
                        onError(listener, media, new Throwable("bitmap null"));
                        return;
                    }
                    WXImageObject wxImage = new WXImageObject();
                    wxImage.setImagePath(path);

                    WXMediaMessage wxMsg = new WXMediaMessage();
                    wxMsg.mediaObject = wxImage;

                    Bitmap thumb = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
                    bitmap.recycle();
                    wxMsg.thumbData = WeixinUtil.bmpToByteArray(thumb, true);
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = method;
                    req.message = wxMsg;
                    req.scene = wxShareScene;
                    wxApi.sendReq(req);
                }
                shareListener = listener;
            } catch (Exception e) {
                e.printStackTrace();
                onError(listener, media, new Throwable("share failed"));
            }
        } else {
            onError(listener, media, new Throwable("not support"));
        }
    }

    /**
     * 分享网页类型
     */
    public static void shareLink(final Activity activity, final XesShareBean xesShareBean, final SHARE_MEDIA media, final ShareListener listener) {
        // Checks for a link before the media type, so a missing URL reports "params error" even
        // for an unsupported platform.
        if (xesShareBean == null || TextUtils.isEmpty(xesShareBean.shareURL)) {
            onError(listener, media, new Throwable("params error"));
            return;
        }

        if (media != SHARE_MEDIA.WEIXIN && media != SHARE_MEDIA.WEIXIN_CIRCLE) {
            onError(listener, media, new Throwable("not support"));
            return;
        }

        final IWXAPI wxApi = initWeixin();
        if (wxApi == null) {
            onError(listener, media, new Throwable("init failed"));
            return;
        }
        onStart(listener, media);
        final String method = buildTransaction("webpage");
        // Fills in defaults on the caller's bean, with a flag for whether the target is
        // WEIXIN_CIRCLE; the bean is changed in place.
        xesShareBean.initDefaultValue(activity, SHARE_MEDIA.WEIXIN_CIRCLE == media);
        // With no image URL, the bundled app logo becomes the thumbnail; otherwise the image is
        // downloaded first and the request is sent from the download callback.
        if (TextUtils.isEmpty(xesShareBean.shareImage)) {
            try {
                sendWXMessage(media, xesShareBean, BitmapFactory.decodeResource(activity.getResources(), R.mipmap.xesshare_ic_logo), method, wxApi, listener);
            } catch (Exception e) {
                e.printStackTrace();
                onError(listener, media, new Throwable("failed"));
            }
        } else {
            ImageTool.loadImage(xesShareBean.shareImage, new BitmapCallBack() {
                @Override
                public void onSuccess(String path) {
                    try {
                        Bitmap bitmap = BitmapFactory.decodeFile(path);
                        sendWXMessage(media, xesShareBean, bitmap, method, wxApi, listener);
                    } catch (Exception e) {
                        e.printStackTrace();
                        onError(listener, media, new Throwable("download image failed"));
                    }
                }

                @Override
                public void onFailed() {
                    onError(listener, media, new Throwable("download image failed"));
                }
            }, activity);
        }
    }

    /**
     * Shared last step of shareLink. The bitmap is scaled to the square thumbnail and then
     * recycled, so callers must not use it again. Errors from this step are always reported with
     * WEIXIN as the media, whatever the actual target.
     */
    private static void sendWXMessage(SHARE_MEDIA media, XesShareBean xesShareBean,
                                      Bitmap bitmap, String method, IWXAPI wxApi, ShareListener listener) {
        int wxShareScene;
        wxShareScene = media == SHARE_MEDIA.WEIXIN_CIRCLE ? 1 : 0;
        WXWebpageObject webPage = new WXWebpageObject();
        webPage.webpageUrl = xesShareBean.shareURL;
        WXMediaMessage msg = new WXMediaMessage(webPage);
        msg.title = xesShareBean.shareTitle;
        msg.description = xesShareBean.shareContent;
        try {
            Bitmap thumb = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
            bitmap.recycle();
            msg.thumbData = WeixinUtil.bmpToByteArray(thumb, true);
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = method;
            req.message = msg;
            req.scene = wxShareScene;
            wxApi.sendReq(req);
            shareListener = listener;
        } catch (Exception e) {
            e.printStackTrace();
            onError(listener, SHARE_MEDIA.WEIXIN, new Throwable("failed"));
        }
    }


    /**
     * 显示分享面板
     */
    public static void showShareBoard(final Activity activity, ShareBoardListener
            shareBoardListener, XesShareType.Type[] supportTypes, XesShareBean shareBoardList, ShareBoardDismissListener shareBoardDismissListener) {
        // A null bean is replaced by an empty one, so the platform list then falls back to
        // supportTypes or the library default.
        if (shareBoardList == null) {
            shareBoardList = new XesShareBean();
        }

        // Nothing is shown for a finishing activity, because a dialog cannot be attached to it.
        if (activity.isFinishing()) {
            return;
        }
        final ShareBoardDismissListener shareBoardDismissListener1 = shareBoardDismissListener;
        final int[] platformTypes = shareBoardList.shareTypes;
        XesShareType.Type[] defaultSupportTypes = supportTypes;

        if (defaultSupportTypes == null) {
            defaultSupportTypes = XesShareType.getSupportedType();
        }

        List<XesShareType.Type> list = new ArrayList<>();
        // Numeric codes in the bean override supportTypes completely. 0 is QQ, 1 WEIXIN, 2
        // WEIXINCIRCLE, 3 COPY and 4 SAVEPICTURE; any other code is skipped, and duplicates are
        // added more than once.
        if (platformTypes != null && platformTypes.length > 0) {
            //外部设置，以外部为准
            for (int i = 0; i < platformTypes.length; i++) {
                if (platformTypes[i] == 0) {
                    list.add(XesShareType.Type.QQ);
                }
                if (platformTypes[i] == 1) {
                    list.add(XesShareType.Type.WEIXIN);
                }
                if (platformTypes[i] == 2) {
                    list.add(XesShareType.Type.WEIXINCIRCLE);
                }
                if (platformTypes[i] == 3) {
                    list.add(XesShareType.Type.COPY);
                }
                if (platformTypes[i] == 4) {
                    list.add(XesShareType.Type.SAVEPICTURE);
                }
            }
        } else {
            // Fixed-size view of the array; it is only read afterwards, so that is enough.
            list = Arrays.asList(defaultSupportTypes);
        }
        if (list.isEmpty()) {
            return;
        }

        //最后真正展示的列表，和上面不一定一样
        List<XesShareType.Type> displaylist = new ArrayList<>();

        // Entries are shown in a fixed order, not input order. Codes {3, 1, 0} give list [COPY,
        // WEIXIN, QQ] and display [WEIXIN, COPY] when WeChat is installed, or just [COPY] when it
        // is not. QQ never reaches the display list, and contains() keeps each entry to one row.
        if (isShareAppInstalled(activity, SHARE_MEDIA.WEIXIN)) {
            if (list.contains(XesShareType.Type.WEIXIN)) {
                displaylist.add(XesShareType.Type.WEIXIN);
            }

            if (list.contains(XesShareType.Type.WEIXINCIRCLE)) {
                displaylist.add(XesShareType.Type.WEIXINCIRCLE);
            }
        }


        if (list.contains(XesShareType.Type.COPY)) {
            displaylist.add(XesShareType.Type.COPY);
        }

        if (list.contains(XesShareType.Type.SAVEPICTURE)) {
            displaylist.add(XesShareType.Type.SAVEPICTURE);
        }

        if (displaylist.isEmpty()) {
            LogUtil.e("displaylist is empty");
            return;
        }

        // The dialog is captured by the click handlers below so each tap can dismiss it.
        final Dialog dialog = new Dialog(activity, R.style.custom_dialog2);

        View layout = LayoutInflater.from(activity).inflate(R.layout.share_board_window, null);
        layout.findViewById(R.id.tv_cancel_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                // When MethodAgent.trackSwitch is true the click is only passed to the tracking
                // calls and the dialog stays open.
                if (MethodAgent.trackSwitch) {
                    return;
                }
                dialog.dismiss();
                if (shareBoardDismissListener1 != null) {
                    shareBoardDismissListener1.onDismiss();
                }
            }
        });

        LinearLayout llLayout = layout.findViewById(R.id.ll_share);
        dialog.setContentView(layout);

        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            // Full-width window placed at the bottom of the screen.
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
            //背景不透明
            if (shareBoardList.isBgNoAlphaNoDismiss) {
                window.setDimAmount(0);
                dialog.setCanceledOnTouchOutside(false);
            }
            window.setGravity(Gravity.BOTTOM);
        }
        Platform platform;
        for (XesShareType.Type type : displaylist) {
            View view = LayoutInflater.from(activity).inflate(R.layout.share_board_item_view, null);
            // Stays null for COPY and SAVEPICTURE, so the listener must tell those apart by the
            // Platform id built from the MEDIA_TYPE_ constants.
            SHARE_MEDIA media = null;
            TextView tv_title = view.findViewById(R.id.tv_title);
            ImageView iv_logo = view.findViewById(R.id.civ_logo);
            switch (type) {
                case WEIXIN:
                    tv_title.setText(activity.getResources().getString(R.string.share_wechat));
                    iv_logo.setImageDrawable(activity.getDrawable(R.drawable.umeng_socialize_wechat));
                    platform = new Platform("wechat", "微信");
                    media = SHARE_MEDIA.WEIXIN;
                    break;
                case QQ:
                    tv_title.setText("QQ");
                    iv_logo.setImageDrawable(activity.getDrawable(R.drawable.umeng_socialize_qq));
                    platform = new Platform("qq", "QQ");
                    media = SHARE_MEDIA.QQ;
                    break;
                case WEIXINCIRCLE:
                    tv_title.setText(activity.getResources().getString(R.string.share_wxcircle));
                    iv_logo.setImageDrawable(activity.getDrawable(R.drawable.umeng_socialize_wxcircle));
                    platform = new Platform("wxcircle", "微信朋友圈");
                    media = SHARE_MEDIA.WEIXIN_CIRCLE;
                    break;
                case COPY:
                    tv_title.setText(activity.getResources().getString(R.string.share_copy));
                    iv_logo.setImageDrawable(activity.getDrawable(R.drawable.umeng_socialize_copy));
                    platform = new Platform(XesShareTool.MEDIA_TYPE_COPY, "复制");
                    break;
                case SAVEPICTURE:
                    tv_title.setText(activity.getResources().getString(R.string.share_save_picture));
                    iv_logo.setImageDrawable(activity.getDrawable(R.drawable.umeng_save_picture));
                    platform = new Platform(XesShareTool.MEDIA_TYPE_SAVE_PICTURE, "保存到相册");
                    break;
                default:
                    platform = new Platform("", "");
                    break;
            }
            // Copied into final locals because each row's anonymous listener must capture that
            // row's own values, and platform is reassigned on every loop pass.
            final Platform platform1 = platform;
            final SHARE_MEDIA final_media_type = media;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MethodAgent.onViewClicked(view);
                    MethodAgent.visualizedOnViewClicked(view);
                    if (MethodAgent.trackSwitch) {
                        return;
                    }
                    // The dialog closes before the listener runs, and the dismiss listener is
                    // called only from the cancel button.
                    dialog.dismiss();
                    shareBoardListener.onClick(platform1, final_media_type);
                }
            });

            llLayout.addView(view);
        }

        dialog.show();
    }

    /**
     * Shorthand with WEIXIN, WEIXINCIRCLE and COPY as the fallback list and no dismiss listener;
     * codes in the bean still take precedence.
     */
    public static void showShareBoard(Activity activity, ShareBoardListener shareBoardListener, XesShareBean shareBoardList) {
        XesShareType.Type[] supportedType = {XesShareType.Type.WEIXIN, XesShareType.Type.WEIXINCIRCLE,
                XesShareType.Type.COPY};
        showShareBoard(activity, shareBoardListener, supportedType, shareBoardList, null);
    }

    /**
     * Both helpers return an empty string until setWX has supplied a context.
     */
    private static String getPackageName() {
        return mContext != null ? mContext.getPackageName() : "";
    }

    private static String getAppName() {
        return mContext != null && mContext.getApplicationInfo() != null ?
                mContext.getApplicationInfo().name : "";
    }

    /**
     * Created on the main looper by setWX and used to move listener callbacks onto the main
     * thread; null until then.
     */
    private static Handler shareUIHandler;

    /**
     * These convenience overloads fill in APP_MINI_ID and/or miniprogramType 0 and pass everything
     * to the full bitmap version.
     */
    public static void shareWXMiniPro(Bitmap bitmap, String title,
                                      String description, String path, ShareListener listener, int miniprogramType) {
        shareWXMiniPro(bitmap, APP_MINI_ID, title, description, path,
                listener, miniprogramType);
    }

    public static void shareWXMiniPro(Bitmap bitmap, String title, String description,
                                      String path, ShareListener listener) {
        shareWXMiniPro(bitmap, APP_MINI_ID, title, description, path, listener, 0);
    }

    public static void shareWXMiniPro(Bitmap bitmap, String miniprogramId, String title,
                                      String description, String path, ShareListener listener) {
        shareWXMiniPro(bitmap, miniprogramId, title, description, path, listener, 0);
    }

    /**
     * @param miniprogramId      不能为空
     * @param miniprogramType    0:正式版  1:开发版本  2:体验版本
     */
    public static void shareWXMiniPro(Bitmap bitmap, String miniprogramId, String title,
                                      String description, String path, ShareListener listener, int miniprogramType) {

        // The id is checked before SDK registration, so a missing id is reported without creating
        // an API object.
        if (TextUtils.isEmpty(miniprogramId)) {
            onError(listener, SHARE_MEDIA.WEIXIN, new Throwable("miniprogramId not set"));
            return;
        }
        IWXAPI wxApi = initWeixin();
        if (wxApi == null) {
            onError(listener, SHARE_MEDIA.WEIXIN, new Throwable("init failed"));
            return;
        }
        onStart(listener, SHARE_MEDIA.WEIXIN);
        String method = buildTransaction("miniProgram");
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        //兼容低版本的网页链接
        if (PreferenceUtil.isSaasApp()) {
            miniProgramObj.webpageUrl = "http://www.saas-app.example/";
        } else {
            miniProgramObj.webpageUrl = "http://www.main-app.example/";
        }
        // 默认值为0，0-正式版，1-测试版，2-体验版
        miniProgramObj.miniprogramType = miniprogramType;
        miniProgramObj.userName = miniprogramId;
        // 小程序页面路径；对于小游戏，可以只传入 query 部分，来实现传参效果，如："?foo=bar"
        miniProgramObj.path = path;
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = title;
        //少一点流量，非特殊应用情况description置空
        msg.description = !TextUtils.isEmpty(description) ? "" : description;
        try {
            try {
                // Tries the size-limited compression first with 128 as its limit and falls back to
                // the JPEG conversion if it throws.
                msg.thumbData = WeixinUtil.smartCompressBitmap(bitmap, 128);
            } catch (Exception e) {
                msg.thumbData = WeixinUtil.bmpToByteArrayByJPG(bitmap, true);
            }
            // The caller's bitmap is recycled here, so it must not be drawn or shared again after
            // this call.
            bitmap.recycle();

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = method;
            req.message = msg;
            // Mini-program cards always use scene 0; there is no timeline variant in this method.
            req.scene = 0;
            wxApi.sendReq(req);
            XesShareTool.shareListener = listener;
        } catch (Exception e) {
            e.printStackTrace();
            onError(listener, SHARE_MEDIA.WEIXIN, new Throwable("failed"));
        }
    }

    /**
     * Downloads the cover image from url, decodes it and uses APP_MINI_ID; a failed download or
     * decode goes to listener.onError with WEIXIN.
     */
    public static void shareWXMiniPro(final Context context, final String title, final String description,
                                      final String url, final String path, final ShareListener listener) {
        shareWXMiniPro(context, title, description, url, path, listener, 0);
    }

    public static void shareWXMiniPro(final Context context, final String title, final String description,
                                      final String url, final String path, final ShareListener listener, final int miniprogramType) {
        // The download callback hands off to the bitmap overload, which then recycles the decoded
        // bitmap; that bitmap is owned by this call alone.
        ImageTool.loadImage(url, new BitmapCallBack() {
            @Override
            public void onSuccess(String filePath) {
                try {
                    Bitmap bitmap = BitmapFactory.decodeFile(filePath);
                    if (bitmap == null) {
                        onError(listener, SHARE_MEDIA.WEIXIN, new Throwable("failed"));
                        return;
                    }
                    shareWXMiniPro(bitmap, title, description, path, listener, miniprogramType);
                } catch (Exception e) {
                    e.printStackTrace();
                    onError(listener, SHARE_MEDIA.WEIXIN, new Throwable("failed"));
                }
            }

            @Override
            public void onFailed() {
                onError(listener, SHARE_MEDIA.WEIXIN, new Throwable("download image failed"));
            }
        }, context);
    }


    /**
     * Same flow as the overload above, but with an explicit mini-program id instead of
     * APP_MINI_ID.
     */
    public static void shareWXMiniPro(final Context context, final String miniProgramId, final String title, final String description,
                                      final String url, final String path, final ShareListener listener, final int miniprogramType) {
        ImageTool.loadImage(url, new BitmapCallBack() {
            @Override
            public void onSuccess(String filePath) {
                try {
                    Bitmap bitmap = BitmapFactory.decodeFile(filePath);
                    if (bitmap == null) {
                        onError(listener, SHARE_MEDIA.WEIXIN, new Throwable("failed"));
                        return;
                    }
                    shareWXMiniPro(bitmap, miniProgramId, title, description, path, listener, miniprogramType);
                } catch (Exception e) {
                    e.printStackTrace();
                    onError(listener, SHARE_MEDIA.WEIXIN, new Throwable("failed"));
                }
            }

            @Override
            public void onFailed() {
                onError(listener, SHARE_MEDIA.WEIXIN, new Throwable("download image failed"));
            }
        }, context);
    }

    /**
     * Result callback for enterprise WeChat shares, which report through this interface rather
     * than ShareListener.
     */
    public interface WXWorkMinCallback {
        void onSuccess();

        void onCancel();

        void onError();
    }

    /**
     * Fills the message from the values stored by setWXWork and the context from setWX, sends the
     * bitmap bytes as its high-resolution image, and turns the SDK reply into one callback.
     * Registration failure and send exceptions call callback.onError directly, without the
     * main-thread handler.
     */
    public static void shareWXWorkMiniPro(Bitmap bitmap, String username, String path, String title, final WXWorkMinCallback callback) {
        final IWWAPI wxworkApi = initWXWork();
        if (wxworkApi == null) {
            callback.onError();
            return;
        }
        try {
            WWMediaMiniProgram miniProgram = new WWMediaMiniProgram();
            miniProgram.appPkg = getPackageName();//创建应用的包名，一定和在企业微信中申请应用时提供的应用包名一致
            miniProgram.appName = getAppName();//创建应用的名字，一定和在企业微信中申请应用时提供的应用名一致
            miniProgram.appId = WXWORK_APP_ID;//在微信中申请接入SDK的appId
            miniProgram.agentId = WXWORK_AGENTID;//在微信中为应用申请的agentId
            miniProgram.schema = WXWORK_SCHEMA;//在微信中为应用的openApi回调设置的schema
            miniProgram.username = username;//申请接入的小程序原始id
            miniProgram.description = "";//小程序描述
            miniProgram.path = path;
            miniProgram.hdImageData = WeixinUtil.bmpToByteArray(bitmap, true);
            miniProgram.title = title;
            wxworkApi.sendMessage(miniProgram, new IWWAPIEventHandler() {
                @Override
                public void handleResp(BaseMessage baseMessage) {
                    // Replies that are not WWSimpleRespMessage are ignored. errCode 0 maps to
                    // onSuccess, 1 to onCancel and 2 to onError; any other code produces no
                    // callback.
                    if (callback == null) return;
                    if (baseMessage instanceof WWSimpleRespMessage) {
                        WWSimpleRespMessage resp = (WWSimpleRespMessage) baseMessage;
                        if (resp.errCode == 1) {
                            callback.onCancel();
                        } else if (resp.errCode == 2) {
                            callback.onError();
                        } else if (resp.errCode == 0) {
                            callback.onSuccess();
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            callback.onError();
        }
    }

    /**
     * Only WEIXIN, WEIXIN_CIRCLE and WXWORK are checked; every other media, QQ included, returns
     * false. Each check creates a new SDK object without registering it.
     */
    public static boolean isShareAppInstalled(Context context, SHARE_MEDIA media) {
        if (media == SHARE_MEDIA.WEIXIN || media == SHARE_MEDIA.WEIXIN_CIRCLE) {
            return WXAPIFactory.createWXAPI(context, WX_APP_ID, true).isWXAppInstalled();
        } else if (media == SHARE_MEDIA.WXWORK) {
            return WWAPIFactory.createWWAPI(mContext).isWWAppInstalled();
        }
        return false;
    }

    /**
     * Posts to the main thread once setWX has created the handler, and otherwise runs
     * synchronously. A null listener is skipped in both paths, so callers can pass null.
     */
    private static void onError(final ShareListener shareListener, final SHARE_MEDIA media, final Throwable throwable) {
        if (shareUIHandler != null) {
            shareUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (shareListener != null) {
                        shareListener.onError(media, throwable);
                    }
                }
            });
        } else {
            if (shareListener != null) {
                shareListener.onError(media, throwable);
            }
        }
    }

    /**
     * Same threading rule as onError: posted to the main looper once the handler exists, and
     * called inline before that.
     */
    private static void onStart(final ShareListener shareListener, final SHARE_MEDIA media) {
        if (shareUIHandler != null) {
            shareUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (shareListener != null) {
                        shareListener.onStart(media);
                    }
                }
            });
        } else {
            if (shareListener != null) {
                shareListener.onStart(media);
            }
        }
    }

    /**
     * Same dispatch pattern as onError and onStart, for the result callback.
     */
    private static void onResult(final ShareListener shareListener, final SHARE_MEDIA media) {
        if (shareUIHandler != null) {
            shareUIHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (shareListener != null) {
                        shareListener.onResult(media);
                    }
                }
            });
        } else {
            if (shareListener != null) {
                shareListener.onResult(media);
            }
        }
    }

    public static void saveBitmap(Context context, Bitmap bitmap) {
        // A random UUID is used as the image title so repeated saves never share a name.
        String fileName = UUID.randomUUID().toString();
        try {
            // insertImage answers null when the picture was not saved.
            String url = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, fileName, null);
            Toast.makeText(context, url != null ? R.string.has_saved_to_album : R.string.photo_save_failed, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            LogUtil.e("ACME share : save bitmap failed " + e.getMessage());
            // Both a null return and a thrown exception give the same "save failed" toast; only
            // the exception is logged.
            Toast.makeText(context, R.string.photo_save_failed, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds one storage-write request with its display name, a formatted request message and an
     * explanation, all from resources. It needs mContext from setWX.
     */
    public static List<PermissionBean> getPermissions() {
        List<PermissionBean> result = new ArrayList<>();
        String permissionName = mContext.getResources().getString(R.string.share_permission_write_external_storage);
        result.add(new PermissionBean(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                permissionName,
                String.format(mContext.getResources().getString(R.string.share_permission_to_apply_for), permissionName),
                mContext.getResources().getString(R.string.share_permission_write_external_storage_intro)));
        return result;
    }

    /**
     * 判断微信支持的 API 版本是否可通过 FileProvider 分享图片.
     */
    public static boolean checkVersionValid(IWXAPI wxApi) {
        int wxSdkVersion = wxApi.getWXAppSupportAPI();
        // Returns true when the API level reported by the installed WeChat is at or above this
        // fixed threshold; shareLocalImg also requires checkAndroidNotBelowN before it uses a
        // content URI.
        if (wxSdkVersion >= 0x27000D00) {
            return true;
        }
        return false;
    }

    public static boolean checkAndroidNotBelowN() {
        // True on Android 7.0 (API 24) and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return true;
        }
        return false;
    }

    /**
     * 通过 FileProvider 获取文件 Uri，并授权微信读取
     */
    public static String getFileUri(Context context, File file) {
        if (null != file) {
            if (file.exists()) {
                // The authority is the package name plus ".file.provider" and must match a
                // FileProvider declared in the manifest. FileProvider throws
                // IllegalArgumentException for files outside its configured paths, and
                // shareLocalImg catches that.
                Uri mFileUri = FileProvider.getUriForFile(context, context.getPackageName() + ".file.provider", file);


                // Grants read access on this single URI to the named package, so that package can
                // open the file without broader storage access.
                context.grantUriPermission("com.tencent.mm", mFileUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                return mFileUri.toString();
            }
        }
        // Returned for a null or missing file.
        return null;
    }

    /**
     * Scales a bitmap down to a width of THUMB_BIG_SIZE while keeping its aspect ratio; null or
     * recycled input gives null.
     */
    private static Bitmap resizeBitmapToFillWidth(final Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        final int width = bitmap.getWidth();
        final int height = bitmap.getHeight();
        if (width <= 0 || height <= 0) {
            return bitmap;
        }
        // Bitmaps already 300 pixels wide or narrower, or with a non-positive size, come back as
        // the same object, not a copy.
        if (width <= THUMB_BIG_SIZE) {
            return bitmap;
        }

        final int sWidth = THUMB_BIG_SIZE;
        // The height keeps the aspect ratio: a 600x400 bitmap gives 400 × (300 / 600) = 200, so
        // the result is 300x200, and 1000x333 rounds 99.9 up to 100.
        final int sHeight = Math.round(height * (sWidth / (float) width));
        return Bitmap.createScaledBitmap(bitmap, sWidth, sHeight, true);
    }
}
