/*
 * Route interceptor that, on slim builds, holds navigation back until the resource packages a
 * route needs are up to date. process maps the route path to an ordered list of package names. It
 * then starts the first package not yet updated through ResourceUpdateHelper, registering itself
 * as the listener. The UpdateListener callbacks walk that list one package at a time, and when
 * none remain the stored postcard is continued; failure, pause or cancel interrupts it instead.
 * Downloads over 5 MB show a DownLoadingDialog with a percentage on the remembered top activity,
 * and smaller ones show only a toast.
 */
package com.elbevio.jazhanghui.activity.download.view;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil;
import com.garrora.xes.app.common.utils.LogUtil;
import com.garrora.xes.app.common.utils.manager.ActivityManager;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.app.download.model.FilePoint;
import com.garrora.xes.app.resource.utils.CenterToastUtil;
import com.elbevio.cloudlearning.bcmpt.base.BcmptInitor;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.download.listenter.UpdateListener;
import com.elbevio.jazhanghui.activity.download.util.DownloadTrackUtil;
import com.elbevio.jazhanghui.activity.download.util.ResourceUpdateHelper;
import com.elbevio.jazhanghui.activity.download.util.SoUtil;
import com.elbevio.jazhanghui.activity.mvp.web.SchemeManagerActivity;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.ArrayList;

public class ResourceLoadInterceptor implements IInterceptor, UpdateListener {

    /**
     * Callback and postcard of the latest process call. Every listener callback acts on these, so
     * a new navigation replaces the pending one.
     */
    private InterceptorCallback mCallback;

    private Context mContext;

    private Postcard mPostcard;

    /**
     * Weak, so the interceptor does not keep the activity alive. Dialogs are shown or dismissed
     * only while the activity it points to is still present and not finishing.
     */
    private WeakReference<Activity> wrfActivity;

    /**
     * Reused while successive process calls target the same path. It is reset to null when the
     * path changes, so onUpdateRes builds a fresh dialog on the current activity.
     */
    private DownLoadingDialog dialog = null;
    /**
     * 当前资源名
     */
    private String mCurrentResource;

    /**
     * Ordered package names needed by the current route. The list is cleared at the start of each
     * process call, and getRes scans it again after every download step.
     */
    private ArrayList<String> res = new ArrayList<>();

    private String TAG = "ResourceLoadInterceptor";

    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        LogUtil.i(TAG, "========process=====" + postcard.getPath());

        // Outside slim builds nothing is checked, and every route continues immediately.
        if (!XesApplicationUtil.INSTANCE.getBUILD_SLIME_APK()) {
            if ("/online/dispatchActivity".equals(postcard.getPath())) {
            }
            callback.onContinue(postcard);//其他正常跳页
            return;
        }

        if (mPostcard == null || !TextUtils.equals(mPostcard.getPath(), postcard.getPath())) {
            dialog = null;
        }
        mPostcard = postcard;
        mCallback = callback;


        Activity topActivity = ActivityManager.getInstance().getTopActivity();

        // The top activity is remembered only if it is not finishing and is not
        // SchemeManagerActivity. Otherwise the previous reference stays in place.
        if (topActivity != null && !topActivity.isFinishing() && !topActivity.getClass().getName().equals(SchemeManagerActivity.class.getName())) {
            wrfActivity = new WeakReference<>(topActivity);
        }
        res.clear();
        boolean isIntercept = false;

        // && binds tighter than ||, so the login, home and server-switch exclusions apply only to
        // /xes/app paths, while the other three prefixes match on their own. Branch order matters:
        // exact paths are tested before the broader prefixes that would also match them, e.g.
        // /chs/chsAnswer before /chs.
        if (postcard.getPath().startsWith("/xes/app") && !postcard.getPath().equals("/xes/app/LoginActivity")
                && !postcard.getPath().equals("/xes/app/HomeActivity")
                && !postcard.getPath().equals("/xes/app/ChangeServersActivity") || postcard.getPath().startsWith("/liveStudio_c/livedetail") || postcard.getPath().startsWith("/liveStudio_c/shortVideoList") || postcard.getPath().startsWith("/ChatsManager/pushDetail")) {
            res.add(SoUtil.ResSlim.XES_APP.name);
            isIntercept = true;

            // The privacy page is let through without resources even though XES_APP was already
            // added. A page whose title extra equals the fixed string below additionally needs
            // SUBJECT.
            if (postcard.getPath().equals("/xes/app/AppWebViewActivity")) {//是h5
                String url = postcard.getExtras().getString("url");
                if (!TextUtils.isEmpty(url)) {
                    if (url.contains("/h5/help/privacyCommon")) {
                        isIntercept = false;
                    }
                }
                String title = postcard.getExtras().getString("title");
                if ("活动中心".equals(title)) {
                    res.add(SoUtil.ResSlim.SUBJECT.name);
                }

            }
        } else if ("/online/dispatchActivity".equals(postcard.getPath())) {

            res.add(SoUtil.ResSlim.ONLINE.name);
            res.add(SoUtil.ResSlim.EN_CHS.name);
            isIntercept = true;
        } else if (postcard.getPath().startsWith("/home")) {
            res.add(SoUtil.ResSlim.HOME.name);
            res.add(SoUtil.ResSlim.XES_APP.name);
            isIntercept = true;
        } else if (postcard.getPath().startsWith("/mine") || postcard.getPath().startsWith("/ClassLearn")) {
            res.add(SoUtil.ResSlim.HOME.name);
            res.add(SoUtil.ResSlim.XES_APP.name);
            isIntercept = true;
        } else if (postcard.getPath().equals("/mathanswer/answerMathActivity")
                || postcard.getPath().equals("/mathGasStation/MathGasStationAnswerActivity")
                || postcard.getPath().equals("/mathGasStation/MathGasStationLoadingActivity")) {
            res.add(SoUtil.ResSlim.SUBJECT.name);
            res.add(SoUtil.ResSlim.MATH.name);
            isIntercept = true;
        } else if (postcard.getPath().startsWith("/math") || postcard.getPath().startsWith("/Math")) {
            res.add(SoUtil.ResSlim.MATH.name);
            isIntercept = true;
        } else if (postcard.getPath().equals("/chs/chsAnswer")) {//语文答题
            res.add(SoUtil.ResSlim.SUBJECT.name);
            res.add(SoUtil.ResSlim.EN_CHS.name);
            res.add(SoUtil.ResSlim.CHINESE.name);
            isIntercept = true;
        } else if (postcard.getPath().equals("/enAnswer/DiscoverMiddleActivity")
                || postcard.getPath().equals("/englishGames/enGameActivity")
                || postcard.getPath().equals("/englishVue/WorkbookH5Activity"))
        {
            res.add(SoUtil.ResSlim.SUBJECT.name);
            res.add(SoUtil.ResSlim.EN_CHS.name);
            res.add(SoUtil.ResSlim.ENGLISH.name);
            isIntercept = true;
        } else if (postcard.getPath().equals("/chspic/main")
                || postcard.getPath().equals("/chspic/cover")
                || postcard.getPath().equals("/chsweb/picbook")
                || postcard.getPath().equals("/subjective/AnswerActivity")
                || postcard.getPath().equals("/enAnswer/englishMiddlePageActivity")
                || postcard.getPath().equals("/englishVue/SpokenIsLandH5Activity")
                || postcard.getPath().equals("/englishVue/EngLibraryH5Activity"))
        {
            res.add(SoUtil.ResSlim.SUBJECT.name);
            res.add(SoUtil.ResSlim.EN_CHS.name);
            isIntercept = true;

        } else if (postcard.getPath().startsWith("/answer")
                || postcard.getPath().startsWith("/task") ||
                postcard.getPath().startsWith("/viewtools") ||
                postcard.getPath().startsWith("/game") ||
                postcard.getPath().startsWith("/subjective") ||
                postcard.getPath().startsWith("/loadanswer") ||
                postcard.getPath().startsWith("/englishGames") ||
                postcard.getPath().startsWith("/ClassLearn") ||
                postcard.getPath().startsWith("/basewebview"))
        {
            res.add(SoUtil.ResSlim.SUBJECT.name);
            isIntercept = true;
        } else if (postcard.getPath().startsWith("/en"))//所有en页面
        {
            // Catches any /en path not matched earlier, such as /enAnswer pages other than the two
            // listed exact ones.
            res.add(SoUtil.ResSlim.ENGLISH.name);
            isIntercept = true;
        } else if (postcard.getPath().equals("/chs/Capture") || postcard.getPath().equals("/chs/share") ||
                postcard.getPath().equals("/chs/VideoDubbing") || postcard.getPath().equals("/chs/PicPreview")) {
            res.add(SoUtil.ResSlim.SUBJECT.name);
            res.add(SoUtil.ResSlim.CHINESE.name);
            isIntercept = true;
        } else if (postcard.getPath().startsWith("/chs"))//所有语文页面
        {
            res.add(SoUtil.ResSlim.CHINESE.name);
            isIntercept = true;
        }

        // A route needing no package continues at once and is tracked with flag "1".
        if (!isIntercept) {//不用资源直接跳页
            callback.onContinue(postcard);
            DownloadTrackUtil.resSlimEnterSensor("1", postcard.getPath());
        } else {
            // Only the first outdated package is requested now. The rest are started one at a time
            // from the listener callbacks.
            mCurrentResource = getRes(res);
            if (!TextUtils.isEmpty(mCurrentResource)) {
                start(mCurrentResource);
            } else {
                if ("/online/dispatchActivity".equals(postcard.getPath())) {
                }
                // Every required package is already updated, so the route continues without a
                // request, tracked like an unintercepted route.
                callback.onContinue(postcard);
                DownloadTrackUtil.resSlimEnterSensor("1", postcard.getPath());
            }
        }
    }

    /*
     * 返回第一个尚未更新的资源名，没有则返回空串
     */
    private String getRes(ArrayList<String> name) {
        if (name.size() > 0) {
            for (String s : name) {
                // Checks in list order. For [SUBJECT, EN_CHS] with SUBJECT already updated, the
                // result is EN_CHS.
                if (!ResourceUpdateHelper.getInstance().isUpdated(s)) {
                    return s;
                }
            }
        }
        return "";
    }

    private void start(String name) {
        // Registered before requesting, so any callback the request triggers for this name reaches
        // this interceptor.
        ResourceUpdateHelper.getInstance().setListener(name, this);
        ResourceUpdateHelper.getInstance().request(name);
        DownloadTrackUtil.resSlimEnterSensor("0", name);
    }

    @Override
    public void init(Context context) {
        // Kept for onDownBatchFailed, the only method here that reads it.
        mContext = context;
    }

    @Override
    public void onDownBatchFailed() {
        CenterToastUtil.showFail(mContext, mContext.getString(R.string.hk_load_fail_please_retry));
    }

    @Override
    public void onUpdateRes(String resName, FilePoint filePoint) {
        LogUtil.i(TAG, "onUpdateRes----资源名称：" + resName + "，是否主线程：" + (Looper.getMainLooper().getThread() == Thread.currentThread()));
        // A null FilePoint means this package needs no download. The next outdated package is
        // started, or the navigation continues if none is left.
        if (filePoint == null) {//已更新，直接跳
            mCurrentResource = getRes(res);
            if (TextUtils.isEmpty(mCurrentResource)) {
                mCallback.onContinue(mPostcard);
            } else {
                start(mCurrentResource);
            }
        } else {
            // Dialogs and toasts need the main thread, so off it this update is dropped here.
            if (!SoUtil.isOnMainThread()) {
                return;
            }
            if (null != wrfActivity) {
                if (null != wrfActivity.get()) {
                    Activity activity = wrfActivity.get();

                    // Above 5 MB (5 * 1024 * 1024 = 5,242,880 bytes) a progress dialog is shown. A
                    // file of exactly 5,242,880 bytes gets only the toast.
                    if (filePoint != null && aboveFiveM(filePoint.getFileSize())) {//下载弹窗
                        if (dialog == null) {
                            LogUtil.i(TAG, "onUpdateRes: 重新创建dialog");
                            // Tapping the background button interrupts the navigation without
                            // cancelling the download here.
                            dialog = new DownLoadingDialog(activity, R.style.loadingStyle, () -> {
                                if (mCallback != null) {
                                    mCallback.onInterrupt(null);
                                }
                            });
                        }
                        if (dialog != null && !dialog.isShowing() && !activity.isFinishing() && !activity.isDestroyed()) {
                            // The dialog appears only for the package currently awaited, not for
                            // other files reported through the same listener.
                            if (mCurrentResource.equals(filePoint.getFileName())) {
                                dialog.show();
                                // Starts at 0%, and later percentages come from onProgress.
                                dialog.notifyDialog("资源正在加载中...0%", ResourceUpdateHelper.getUpdateMsg(!TextUtils.isEmpty(filePoint.getFileName()) ? filePoint.getFileSize() : 100, 0));
                            }

                        }
                    } else {//弱提示
                        ToastUtil.show(BcmptInitor.context, "页面加载中，请稍后重试");
                    }
                }
            }
        }
    }

    @Override
    public void onFailed(FilePoint filePoint, int code, String msgCode, String desc, String message) {
        LogUtil.i(TAG, "onFailed----=" + (Looper.getMainLooper().getThread() == Thread.currentThread()));
        // The navigation is interrupted before the thread check, so it is aborted even when the
        // failure arrives off the main thread. Only the UI cleanup requires the main thread.
        mCallback.onInterrupt(null);

        if (!SoUtil.isOnMainThread()) {
            return;
        }
        LogUtil.i(TAG, "dialog任务失败");
        cancelDialog();

        // A non-empty msgCode is shown as is; otherwise a generic system-error string is shown.
        if (!TextUtils.isEmpty(msgCode)) {
            ToastUtil.show(BcmptInitor.context, msgCode);
        } else {
            ToastUtil.show(BcmptInitor.context, R.string.hk_system_error);
        }

    }

    @Override
    public void onStart(FilePoint filePoint) {
        LogUtil.i(TAG, "dialog任务开始 " + (filePoint == null ? null : filePoint.getRealFileName()));

        // A start without a FilePoint only gets the brief toast, and only on the main thread.
        if (filePoint == null) {
            if (SoUtil.isOnMainThread()) {
                ToastUtil.show(BcmptInitor.context, "页面加载中，请稍后重试");
            }
        }
    }

    @Override
    public void onProgress(long curr, long total, FilePoint filePoint) {
        // The size threshold uses the file's own size, while the text uses total. The text is
        // updated only while the dialog opened in onUpdateRes is showing.
        if (aboveFiveM(filePoint.getFileSize())) {
            if (mCurrentResource.equals(filePoint.getFileName())) {//是下载的

                if (SoUtil.isOnMainThread()) {
                    if (dialog != null && dialog.isShowing()) {
                        // Example: curr 3,000,000 of total 8,000,000 gives 0.375. Half-up rounding
                        // to two places gives 0.38, and times 100 with Math.round gives "38%".
                        BigDecimal decimal = new BigDecimal((float) curr / (float) total);
                        double f = decimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() * 100.0;
                        String format = String.format("%d", Math.round(f));
                        LogUtil.d("资源正在加载中..." + format + "%");
                        dialog.notifyDialog("资源正在加载中..." + format + "%", ResourceUpdateHelper.getUpdateMsg(total, curr));
                    }
                }
            }
        }
    }

    @Override
    public void onPause(FilePoint filePoint) {
        LogUtil.i(TAG, "dialog任务暂停 " + filePoint.getRealFileName());
        // Pausing always aborts the navigation, but the dialog is closed only when the paused file
        // is the current package.
        mCallback.onInterrupt(null);

        if (SoUtil.isOnMainThread()) {
            if (mCurrentResource.equals(filePoint.getFileName())) {
                cancelDialog();
            }
        }

    }

    @Override
    public void onCancel(FilePoint filePoint) {
        LogUtil.i(TAG, "dialog任务取消 " + filePoint.getRealFileName());
        // Cancellation aborts and closes the dialog whichever file was cancelled.
        mCallback.onInterrupt(null);

        if (SoUtil.isOnMainThread()) {
            cancelDialog();
        }

    }

    @Override
    public void onFinished(FilePoint filePoint) {
        LogUtil.i(TAG, "onFinished----=" + (Looper.getMainLooper().getThread() == Thread.currentThread()));
        // Re-scans the list rather than looking at filePoint, so a finished download moves on to
        // the next outdated package. The navigation continues only once none remain.
        mCurrentResource = getRes(res);
        if (!TextUtils.isEmpty(mCurrentResource)) {
            start(mCurrentResource);
        } else {
            if (SoUtil.isOnMainThread()) {
                LogUtil.i(TAG, "dialog任务完成");
                cancelDialog();
            }

            // Both are null until process has run once, so a finish arriving before any navigation
            // continues nothing.
            if (mCallback != null && mPostcard != null) {
                LogUtil.i(TAG, "dialog页面自动跳转：" + mCallback + "，" + mPostcard);
                mCallback.onContinue(mPostcard);
            }
        }
    }

    private void cancelDialog() {
        LogUtil.i(TAG, "dialog取消进度");
        // Dismisses only while the remembered activity is still present and not finishing or
        // destroyed; otherwise the dialog is left as it is.
        if (null != wrfActivity) {
            if (null != wrfActivity.get()) {
                Activity activity = wrfActivity.get();

                if (dialog != null && dialog.isShowing() && !activity.isFinishing() && !activity.isDestroyed()) {
                    dialog.dismiss();
                }
            }
        }
    }

    private boolean aboveFiveM(long total) {
        // 5 MB in bytes; the int product 5,242,880 is widened to long for the comparison.
        return total > 5 * 1024 * 1024;
    }
}
