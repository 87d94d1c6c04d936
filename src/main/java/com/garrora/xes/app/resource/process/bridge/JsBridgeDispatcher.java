/*
 * Sends JS bridge calls from the Web process to the main process by binding BridgeCommandService
 * and calling it through the IBridgeCallMainProcess AIDL interface. Binding, unbinding, rebinding
 * and binder-death handling run on the main looper. They share the connection field, the isBinding
 * guard and two delayed runnables: one for backoff rebinds and one for deferred unbinds that let a
 * new page reuse the connection. Calls made while disconnected are queued with weak references,
 * then replayed or expired by flushPendingCalls once onServiceConnected fires. Replies and
 * main-to-web calls come back through a per-call IBridgeCallWebProcess stub and are posted onto
 * the WebView.
 */
package com.garrora.xes.app.resource.process.bridge;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;

import com.garrora.xes.app.common.utils.AppConfigManager;
import com.garrora.xes.app.common.utils.AppUtils;
import com.garrora.xes.app.resource.IBridgeCallMainProcess;
import com.garrora.xes.app.resource.IBridgeCallWebProcess;
import com.garrora.xes.app.resource.process.service.BridgeCommandService;
import com.garrora.xes.app.resource.process.util.BridgeLogHelper;
import com.garrora.xes.app.resource.process.util.WebViewProcessConfig;
import com.garrora.xes.app.resource.widget.webview.jsbridge.BridgeWebView;
import com.garrora.xes.app.resource.widget.webview.jsbridge.CallBackFunction;

import java.lang.ref.WeakReference;
import java.util.Deque;
import java.util.concurrent.ConcurrentLinkedDeque;

/**
 * @desc 作为Js交互发送层，通过绑定主进程 Service 转发 JS 调用
 */
public class JsBridgeDispatcher implements ServiceConnection {

    /** 全局单例 */
    private static JsBridgeDispatcher mInstance;

    /**
     * Non-null only while connected; send, flush and release all check it first.
     */
    private IBridgeCallMainProcess iBridgeCallMainProcess = null;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** 死亡时延迟重连 */
    private Runnable pendingRebindRunnable;
    /** 重连次数 */
    private int rebindCount;
    /** 初始重连延迟 ms */
    private static final long REBIND_DELAY_MS = 2000;
    /** 最大重连延迟 ms */
    private static final long REBIND_MAX_DELAY_MS = 30000;
    /** 防重复绑定标志 */
    private boolean isBinding;
    /** 跨页面保活：延迟调用 unbindService，取消后复用连接 */
    private Runnable pendingUnbindRunnable;
    /** 待执行消息上限，超过则丢弃最旧项 */
    private static final int PENDING_MESSAGE_MAX = 50;
    /** 待执行消息过期 ms，超过则不再执行并回调过期 */
    private static final long PENDING_MESSAGE_EXPIRE_MS = 5000L;
    /** 断开连接后缓存的待发送调用，重连成功后 flush */
    private final Deque<PendingCall> pendingCalls = new ConcurrentLinkedDeque<>();

    public static JsBridgeDispatcher getInstance() {
        if (mInstance == null) {
            synchronized (JsBridgeDispatcher.class) {
                if (mInstance == null) {
                    mInstance = new JsBridgeDispatcher();
                }
            }
        }
        return mInstance;
    }

    public boolean isConnected() {
        return iBridgeCallMainProcess != null;
    }

    public void bindService() {
        // 未开启多进程时不绑定
        if (!WebViewProcessConfig.isWebMultiProcessEnabled()) {
            return;
        }
        // Binding again means the connection is wanted. Any deferred unbind left by a previous
        // page is cancelled, and a waiting backoff rebind is replaced by this direct attempt.
        cancelScheduledUnbind();
        // 取消已安排的延迟重连
        if (null != pendingRebindRunnable) {
            mainHandler.removeCallbacks(pendingRebindRunnable);
            pendingRebindRunnable = null;
        }
        if (null != AppConfigManager.getApplication()) {
            // Without this guard, the rebind timer and a newly opened page could both issue a
            // bind.
            if (isBinding) {
                BridgeLogHelper.bind("已在绑定中，跳过");
                return;
            }
            isBinding = true;
            Intent intent = new Intent(AppConfigManager.getApplication(), BridgeCommandService.class);
            AppConfigManager.getApplication().bindService(intent, this, Context.BIND_AUTO_CREATE);
            BridgeLogHelper.bind("发起 bindService");
        }
    }

    public void unBindService() {
        if (null != pendingRebindRunnable) {
            mainHandler.removeCallbacks(pendingRebindRunnable);
            pendingRebindRunnable = null;
        }
        if (null != pendingUnbindRunnable) {
            mainHandler.removeCallbacks(pendingUnbindRunnable);
            pendingUnbindRunnable = null;
        }
        doUnbind();
    }

    /**
     * 延迟解绑（跨页面保活）：delayMs 后解绑，期间可调用 {@link #cancelScheduledUnbind()} 取消并复用连接。
     * delayMs &lt;= 0 时立即解绑；主进程中不生效。
     */
    public void scheduleUnbindAfter(long delayMs) {
        if (null != pendingRebindRunnable) {
            mainHandler.removeCallbacks(pendingRebindRunnable);
            pendingRebindRunnable = null;
        }
        if (null != pendingUnbindRunnable) {
            mainHandler.removeCallbacks(pendingUnbindRunnable);
            pendingUnbindRunnable = null;
        }
        if (null == AppConfigManager.getApplication() || AppUtils.inMainProcess(AppConfigManager.getApplication())) {
            return;
        }
        // A zero or negative delay unbinds at once. Otherwise the runnable clears its own field
        // before unbinding, so cancelScheduledUnbind then finds nothing to cancel.
        if (delayMs <= 0) {
            doUnbind();
            return;
        }
        pendingUnbindRunnable = () -> {
            pendingUnbindRunnable = null;
            BridgeLogHelper.unbind("执行延迟解绑");
            doUnbind();
        };
        mainHandler.postDelayed(pendingUnbindRunnable, delayMs);
        BridgeLogHelper.unbind("已安排 " + delayMs + "ms 后解绑");
    }

    /** 取消延迟解绑，复用现有 Service 连接 */
    public void cancelScheduledUnbind() {
        if (null != pendingUnbindRunnable) {
            mainHandler.removeCallbacks(pendingUnbindRunnable);
            pendingUnbindRunnable = null;
        }
    }

    /** 实际执行解绑并清理引用，供 unBindService/scheduleUnbindAfter 使用 */
    private void doUnbind() {
        if (null == AppConfigManager.getApplication()) {
            return;
        }
        // The death recipient is unlinked before the interface is nulled, because unlinking needs
        // the interface to reach its binder.
        unlinkDeathRecipientIfNeeded();
        // Resetting isBinding and rebindCount lets the next bindService start fresh, at the
        // shortest backoff step.
        iBridgeCallMainProcess = null;
        isBinding = false;
        rebindCount = 0;
        try {
            // unbindService throws when this connection is not currently registered, for example
            // on a second unbind; the exception is caught and logged.
            AppConfigManager.getApplication().unbindService(this);
        } catch (Exception e) {
            BridgeLogHelper.error("unbindService",e.getMessage());
        }
    }

    /**
     * 延迟重连（延迟按重连次数翻倍，上限 REBIND_MAX_DELAY_MS）；
     * 主进程中或未开启 WebView 多进程时不触发重连。
     */
    private void scheduleRebind() {
        if (null == AppConfigManager.getApplication() || AppUtils.inMainProcess(AppConfigManager.getApplication())) {
            return;
        }
        if (!WebViewProcessConfig.isWebMultiProcessEnabled()) {
            return;
        }
        // Binder death and onServiceDisconnected can both fire for one loss; this check keeps just
        // one rebind scheduled.
        if (null != pendingRebindRunnable) {
            return;
        }
        // The delay doubles per attempt, with the shift clamped at 4. rebindCount 0 gives 2000 ms,
        // 1 gives 4000, 2 gives 8000 and 3 gives 16000. A count of 4 or more would give 32000,
        // which is capped to 30000.
        long delay = Math.min(REBIND_DELAY_MS * (1L << Math.min(rebindCount, 4)), REBIND_MAX_DELAY_MS);
        rebindCount++;
        pendingRebindRunnable = () -> {
            pendingRebindRunnable = null;
            // rebindCount has already been incremented, so the first attempt logs 1.
            BridgeLogHelper.bind("执行延迟重连，第 " + rebindCount + " 次");
            bindService();
        };
        mainHandler.postDelayed(pendingRebindRunnable, delay);
        BridgeLogHelper.bind("已安排 " + delay + "ms 后重连");
    }

    /**
     * binderDied arrives on a binder thread, so the cleanup is posted to the main looper, where
     * the rest of the connection state is changed.
     */
    private final IBinder.DeathRecipient deathRecipient = () -> mainHandler.post(() -> {
        BridgeLogHelper.disconnected("binderDied，将尝试重连");
        unlinkDeathRecipientIfNeeded();
        iBridgeCallMainProcess = null;
        isBinding = false;
        scheduleRebind();
    });

    private void unlinkDeathRecipientIfNeeded() {
        if (iBridgeCallMainProcess == null) {
            return;
        }
        try {
            IBinder binder = iBridgeCallMainProcess.asBinder();
            if (binder != null) {
                binder.unlinkToDeath(deathRecipient, 0);
            }
        } catch (Exception ignored) {}
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        // A successful connection clears the in-flight flag, resets backoff to its first step and
        // cancels any rebind still waiting.
        isBinding = false;
        rebindCount = 0;
        if (null != pendingRebindRunnable) {
            mainHandler.removeCallbacks(pendingRebindRunnable);
            pendingRebindRunnable = null;
        }
        iBridgeCallMainProcess = IBridgeCallMainProcess.Stub.asInterface(iBinder);
        try {
            iBinder.linkToDeath(deathRecipient, 0);
        } catch (RemoteException e) {
            BridgeLogHelper.error("linkToDeath", e.getMessage());
        }
        BridgeLogHelper.connected();
        // Queued calls are replayed only after the interface is set, because flushPendingCalls
        // returns early while it is null.
        flushPendingCalls();
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        unlinkDeathRecipientIfNeeded();
        iBridgeCallMainProcess = null;
        isBinding = false;
        BridgeLogHelper.disconnected("将延迟重连");
        scheduleRebind();
    }

    /** 断开时缓存调用，重连成功后 flush */
    private static final class PendingCall {
        final String handleName;
        final String params;
        final WeakReference<BridgeWebView> webViewRef;
        final WeakReference<CallBackFunction> cbRef;
        /** 入队时刻，用于在 flush 时判断是否超过 PENDING_MESSAGE_EXPIRE_MS */
        final long enqueueAtMs;

        PendingCall(String handleName, String params, BridgeWebView webView, CallBackFunction callBackFunction) {
            this.handleName = handleName;
            this.params = params;
            this.webViewRef = new WeakReference<>(webView);
            this.cbRef = new WeakReference<>(callBackFunction);
            this.enqueueAtMs = SystemClock.uptimeMillis();
        }
    }

    private void enqueuePendingCall(String handleName, String params, BridgeWebView webView, CallBackFunction callBackFunction) {
        // With 50 calls already queued, a 51st evicts the earliest one, and that call never gets a
        // reply.
        if (pendingCalls.size() >= PENDING_MESSAGE_MAX) {
            pendingCalls.pollFirst();
        }
        pendingCalls.addLast(new PendingCall(handleName, params, webView, callBackFunction));
    }

    private void flushPendingCalls() {
        if (iBridgeCallMainProcess == null) {
            return;
        }
        PendingCall pending;
        while ((pending = pendingCalls.pollFirst()) != null) {
            BridgeWebView webView = pending.webViewRef.get();
            CallBackFunction cb = pending.cbRef.get();
            // If the WebView or the callback has been garbage-collected, the call is dropped
            // without any reply.
            if (webView == null || cb == null) {
                continue;
            }
            // Age is measured in uptimeMillis. A call queued at 10000 and flushed at 15001 is 5001
            // ms old, over the 5000 ms limit, so it gets the -2 expired reply instead of being
            // sent.
            if (SystemClock.uptimeMillis() - pending.enqueueAtMs > PENDING_MESSAGE_EXPIRE_MS) {
                try {
                    cb.onCallBack("{\"code\":-2,\"msg\":\"请求已过期\"}");
                } catch (Exception ignored) {}
                continue;
            }
            // Replayed through sendMessage, which runs the same checks again and builds a fresh
            // callback stub.
            sendMessage(webView, pending.handleName, pending.params, cb);
        }
    }

    public void sendMessage(BridgeWebView webview, String handleName, String params, CallBackFunction callBackFunction) {
        BridgeLogHelper.webToMain(handleName, params,
                AppUtils.inMainProcess(AppConfigManager.getApplication()) ? "主进程" : "Web进程",
                Thread.currentThread().getName());
        if (TextUtils.isEmpty(handleName)){
            BridgeLogHelper.error("sendMessage","交互名称为空");
            return;
        }
        if (null == webview){
            BridgeLogHelper.error("sendMessage","WebView是空");
            return;
        }
        // In the Web process, a missing connection also triggers a backoff rebind; in the main
        // process the call is only queued.
        if (null == iBridgeCallMainProcess){
            BridgeLogHelper.error("sendMessage","主进程Service未绑定，将排队并尝试重连");
            if (!AppUtils.inMainProcess(AppConfigManager.getApplication())) {
                scheduleRebind();
            }
            enqueuePendingCall(handleName, params, webview, callBackFunction);
            return;
        }

        /** 当前WebView对应的Id */
        String webViewId = webview.hashCode() + "";
        /*
        主进程回调 Web 进程的接口实现
         */
        IBridgeCallWebProcess jsBridgeCallBack = new IBridgeCallWebProcess.Stub() {
            @Override
            public void postCallback2WebView(String response) {
                if (null == webview)  return;
                // Stub methods run on a binder thread, so the reply is posted to the WebView's
                // handler. If getHandler returns null, the reply is dropped.
                Handler handler = webview.getHandler();
                if (null != handler){
                    handler.post(()->{
                        if (null != callBackFunction){
                            callBackFunction.onCallBack(response);
                            BridgeLogHelper.mainToWebCallback(handleName, response);
                        }else {
                            BridgeLogHelper.error("postCallback2WebView","callBackFunction是空");
                        }
                    });
                }
            }

            @Override
            public void sendMessage2WebView(String handlerName, String data) {
                // Main-to-web calls are posted to the WebView and invoked with a null callback, so
                // any JS reply does not return to the main process.
                webview.post(() -> {
                    webview.callHandler(handlerName, data, null);
                    BridgeLogHelper.mainToWebCall(handlerName, data);
                });
            }

        };

        // The id sent is the WebView's hashCode as a string. releaseHandlersForWebView must
        // receive the same string for the main process to find that WebView's handlers.
        if (null != iBridgeCallMainProcess){
            try {
                iBridgeCallMainProcess.handleMessageFromWebProcess(webViewId, handleName, params, jsBridgeCallBack);
            }catch (Exception e){
                BridgeLogHelper.error("handleMessageFromWebProcess",e.getMessage());
            }
        }
    }

    /**
     * 通知主进程释放该 WebView 对应的 handler，将 webview.hashCode()+"" 传入。
     * 未连接主进程 Service 时直接忽略。
     *
     * @param webViewId WebView 的 hashCode 字符串，与 sendMessage 中 webViewId 一致
     */
    public void releaseHandlersForWebView(String webViewId) {
        // Without a connection the release is skipped, and nothing is queued to retry it later.
        if (null == iBridgeCallMainProcess) {
            return;
        }
        try {
            iBridgeCallMainProcess.releaseHandlersForWebView(webViewId);
        } catch (Exception e) {
            BridgeLogHelper.error("releaseHandlersForWebView", e.getMessage());
        }
    }

}
