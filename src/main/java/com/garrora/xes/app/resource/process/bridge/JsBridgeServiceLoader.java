/*
 * Wires the handler classes from BridgeHandlerRegistry into a BridgeWebView and tears them down
 * again. registerAllBridges creates an instance of each class. In the main process every instance
 * is registered locally. In any other process only SingleProcessHandler instances run locally, and
 * the names of every other handler get proxies that forward calls through JsBridgeDispatcher. The
 * static map holds the locally registered instances so that unregisterAllBridges can detach them,
 * and when that map becomes empty the dispatcher is told to unbind.
 */
package com.garrora.xes.app.resource.process.bridge;

import com.garrora.xes.app.common.utils.AppConfigManager;
import com.garrora.xes.app.common.utils.AppUtils;
import com.garrora.xes.app.common.utils.LogUtil;
import com.garrora.xes.app.resource.process.handler.IBridgeHandler;
import com.garrora.xes.app.resource.process.handler.MultiProcessHandler;
import com.garrora.xes.app.resource.process.handler.SingleProcessHandler;
import com.garrora.xes.app.resource.process.util.BridgeLogHelper;
import com.garrora.xes.app.resource.process.util.WebViewProcessConfig;
import com.garrora.xes.app.resource.widget.webview.jsbridge.BridgeWebView;
import com.garrora.xes.app.resource.widget.webview.jsbridge.CallBackFunction;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JsBridgeServiceLoader {

    // 记录每个 WebView 本地注册的处理器，用于销毁时精确回收
    private static final HashMap<String, List<IBridgeHandler>> webViewBridgeMap = new HashMap<>();
    // 延迟解绑
    private static final long UNBIND_DELAY_MS = 3000L;

    /**
     * 注册所有 Handler（在 WebView 初始化后调用）
     * - 主进程：本地注册
     * - 子进程：本地注册单进程 Handler，并为多进程 Handler 生成远程代理
     */
    public static void registerAllBridges(BridgeWebView webView) {
        long startTime = System.currentTimeMillis();
        if (webView == null) {
            return;
        }

        // Same id form as attachAndRegisterHandler gives to handlers, and the form callers must
        // pass to unregisterAllBridges.
        String webViewId = webView.hashCode() + "";
        boolean inMainProcess = AppUtils.inMainProcess(AppConfigManager.getApplication());

        LogUtil.d("tester", "registerAllBridges 当前所在进程：" + inMainProcess);

        List<IBridgeHandler> list = webViewBridgeMap.get(webViewId);
        if (list == null) {
            list = new ArrayList<>();
            webViewBridgeMap.put(webViewId, list);
            if (!inMainProcess) {
                // 子进程：取消可能的解绑任务，确保服务连接有效
                JsBridgeDispatcher.getInstance().cancelScheduledUnbind();
                JsBridgeDispatcher.getInstance().bindService();
            }
        }

        List<Class<? extends IBridgeHandler>> handlerClasses = BridgeHandlerRegistry.getAllHandlerClasses();
        LogUtil.d("tester", "registerAllBridges handlerClasses：" + handlerClasses.size());

        for (Class<? extends IBridgeHandler> clazz : handlerClasses) {

            if (inMainProcess) {
                IBridgeHandler handlerInstance = newHandlerInstance(clazz);
                if (handlerInstance != null) {
                    // 主进程：本地注册
                    attachAndRegisterHandler(webView, handlerInstance);
                    list.add(handlerInstance);
                }
            } else {
                IBridgeHandler handlerInstance = newHandlerInstance(clazz);
                // 子进程逻辑
                if (handlerInstance instanceof SingleProcessHandler) {
                    // 单进程处理器：本地注册
                    attachAndRegisterHandler(webView, handlerInstance);
                    list.add(handlerInstance);
                } else {
                    // 多进程处理器：生成远程代理并注册
                    String[] handlerNames = handlerInstance != null ? handlerInstance.getHandlerNames() : null;
                    // A failed construction yields null, which is not a SingleProcessHandler, so
                    // it lands here and is skipped by the null names check.
                    if (handlerNames == null || handlerNames.length == 0) {
                        continue;
                    }
                    for (String handlerName : handlerNames) {
                        // 生成远程代理处理器
                        webView.registerHandler(handlerName, (data, function) -> {
                            // The proxy does no local work: the WebView, name, data and JS
                            // callback all go to the dispatcher's sendMessage.
                            JsBridgeDispatcher.getInstance().sendMessage(webView, handlerName, data, function);
                        });
                        BridgeLogHelper.register("远程代理", handlerName, webViewId);
                    }
                }
            }
        }

        long endTime = System.currentTimeMillis();
        BridgeLogHelper.registerDone(endTime - startTime);
    }

    /**
     * 精准卸载（在 WebView 销毁时调用）
     */
    public static void unregisterAllBridges(String webViewId) {
        boolean isOpenProcess = WebViewProcessConfig.isWebMultiProcessEnabled();
        boolean inMainProcess = AppUtils.inMainProcess(AppConfigManager.getApplication());

        // Ids never registered or already removed change nothing, so a second call for the same id
        // returns here.
        if (!webViewBridgeMap.containsKey(webViewId)) {
            return;
        }

        List<IBridgeHandler> handlers = webViewBridgeMap.get(webViewId);
        if (handlers == null) {
            webViewBridgeMap.remove(webViewId);
            return;
        }

        // 获取 Handler 自己处理的注册名
        for (IBridgeHandler handler : handlers) {
            try {
                // Each detach runs in its own try, so one failing handler does not stop the rest
                // from being detached and logged.
                handler.onWebViewDetached(webViewId);
            } catch (Exception e) {
                BridgeLogHelper.error("onWebViewDetached", "webViewId=" + webViewId + " " + e.getMessage());
            }

            String[] handlerNames = handler.getHandlerNames();
            if (handlerNames != null) {
                for (String handlerName : handlerNames) {
                    BridgeLogHelper.unregister(handlerName, webViewId);
                }
            }
        }

        webViewBridgeMap.remove(webViewId);

        //开启多进程,子进程调用会在子进程释放资源
        if (isOpenProcess && !inMainProcess) {
            JsBridgeDispatcher.getInstance().releaseHandlersForWebView(webViewId);
        }

        // This check runs in either process and requests an unbind 3000 ms later whenever no
        // entries remain, so destroying the last WebView starts the countdown.
        if (webViewBridgeMap.isEmpty()) {
            // 所有 WebView 都销毁了，可以安排延迟解绑
            JsBridgeDispatcher.getInstance().scheduleUnbindAfter(UNBIND_DELAY_MS);
        }
    }

    /**
     * 构建多进程处理器映射表
     */
    public static Map<String, Class<? extends IBridgeHandler>> buildBridgeMap() {
        long startTime = System.currentTimeMillis();
        Map<String, Class<? extends IBridgeHandler>> map = new HashMap<>();

        List<Class<? extends IBridgeHandler>> classes = BridgeHandlerRegistry.getAllHandlerClasses();

        for (Class<? extends IBridgeHandler> clazz : classes) {
            if (!MultiProcessHandler.class.isAssignableFrom(clazz)) {
                continue;
            }

            IBridgeHandler instance = newHandlerInstance(clazz);
            if (instance == null) {
                continue;
            }

            String[] handlerNames = instance.getHandlerNames();
            if (handlerNames == null || handlerNames.length == 0) {
                continue;
            }

            for (String handlerName : handlerNames) {
                // Instances are built only to read their names. On a shared name the later class
                // in registry order wins: with A naming x and y, then B naming y, the map becomes
                // x→A and y→B, with size 2.
                map.put(handlerName, clazz);
            }
        }

        long endTime = System.currentTimeMillis();

        BridgeLogHelper.buildMapDone(endTime - startTime, map.size());
        return map;
    }

    // ===================================== 工具方法 =====================================

    private static IBridgeHandler newHandlerInstance(Class<? extends IBridgeHandler> clazz) {
        try {
            // Needs a no-argument constructor that newInstance can invoke. Any reflective or
            // constructor exception is logged and becomes null, which every caller skips.
            Constructor<? extends IBridgeHandler> constructor = clazz.getDeclaredConstructor();
            return constructor.newInstance();
        } catch (Exception e) {
            BridgeLogHelper.error("newHandlerInstance", "clazz=" + clazz.getSimpleName() + " 异常=" + e.getMessage());
        }
        return null;
    }

    private static void attachAndRegisterHandler(BridgeWebView webView, IBridgeHandler handler) {
        // Attaching comes before registration, so the handler holds the WebView, id and context
        // before any JS call reaches it.
        handler.onWebViewAttached(webView, webView.hashCode() + "", webView.getContext());

        String[] handlerNames = handler.getHandlerNames();
        if (handlerNames == null || handlerNames.length <= 0) {
            return;
        }
        for (String handlerName : handlerNames) {

            webView.registerHandler(handlerName, (data, function) -> {
                // Lets the handler answer the JS call, or through callHandler invoke a JS handler
                // on the same WebView with no response callback.
                CallBackFunction callBackFunction = new CallBackFunction() {
                    @Override
                    public void onCallBack(String data) {
                        function.onCallBack(data);
                    }

                    @Override
                    public void callHandler(String handlerName, String data) {
                        // handlerName here is this method's parameter, not the registered name.
                        webView.callHandler(handlerName, data, null);
                    }
                };
                //将前端传入到Native数据返回给IBridgeHandler
                handler.handler(handlerName, data, callBackFunction);
            });
            BridgeLogHelper.register("本地", handlerName, webView.hashCode() + "");
        }
    }
}
