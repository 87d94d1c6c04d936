/*
 * Fetches server-side configuration, the function whitelist and the device service plan, and
 * stores each in AppGlobal; the whitelist is also persisted through SpUtil under a single key.
 * Parsing runs on AppTaskServiceMan worker pools, and most global writes are posted back to the
 * main task service. getServerConfig and getWhiteList send the same request and write the same
 * stored key: the first stores only the whitelist section, wrapped as funcWhiteList, while the
 * second stores the whole reply after first restoring the cached copy. Results reach callers
 * through ServicePlanResultListener as plain strings.
 */
package com.tormetra.lele.classbefore.dispatch.model.logics;

import com.google.gson.JsonObject;
import com.tormetra.lele.lib_base.business.OnlineApplication;
import com.tormetra.lele.lib_base.business.aliyun.fulllink.common.CommonFullLinkTrackManager;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.ServerConfig;
import com.tormetra.lele.lib_base.business.global.ServerPlanBean;
import com.tormetra.lele.lib_base.business.global.WhiteListBean;
import com.tormetra.lele.lib_base.business.http.AnyNetWorkManager;
import com.tormetra.lele.lib_base.business.http.CustomResourceSubscriber;
import com.tormetra.lele.lib_base.business.utility.DeviceInfoUtility;
import com.tormetra.lele.lib_base.business.utility.GsonUtils;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.lib_base.business.utility.RamUtils;
import com.tormetra.lele.lib_base.business.utility.SpUtil;
import com.garrora.xes.app.common.utils.XesSafeSystemUtils;
import com.garrora.xol.thread.AppTaskServiceMan;
import com.garrora.xol.thread.task.PriorityRunTask;
import com.garrora.xol.thread.task.RunnableTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *  业务中台
 */
public class ServerControlConfigNetLogic {

    /**
     * 从网络获取业务中台下发的信息
     *
     * @param configKey          绑定云脚本配置的关键字
     * @param device             设备
     * @param resultListener     结果监听器
     */
    public static void getServerConfig(final String configKey, String device, final ServicePlanResultListener resultListener) {
        LogUtil.e("getServerConfig ", "configKey = " + configKey);
        AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi().getServerConfig(configKey, device), new CustomResourceSubscriber<String>() {
            @Override
            public void onErr(Throwable t) {
                LogUtil.d("[onErr] t == " + t);
                if (resultListener != null) {
                    resultListener.onError(t.getMessage());
                }
            }
            @Override
            public void onResponse(final String s) {
                LogUtil.e("getServerConfig", s);
                // Parsing moves off the response thread onto the CPU pool at priority 2. The
                // listener is called from the main task service only after the parsed config is
                // stored, so it can read the new value from AppGlobal. A null parse result is
                // still stored.
                AppTaskServiceMan.getInstance().getCPUTaskService().executeByMultiCpu(new PriorityRunTask(2, "ServerConfig") {
                    @Override
                    public void runTask() {
                        final ServerConfig serverConfig = GsonUtils.parseJsonWithGson(s, ServerConfig.class);
                        if (serverConfig != null) {
                            serverConfig.initScriptMap();
                        }
                        //回到主线程
                        AppTaskServiceMan.getInstance().getMainTaskService().execute(new Runnable() {
                            @Override
                            public void run() {
                                AppGlobal.getInstance().setServerConfig(serverConfig);
                                if (resultListener != null) {
                                    resultListener.onSuccess(s);
                                }
                            }
                        });
                        // The whitelist section is picked by course type: live and study-hall
                        // lessons use leFuncWhiteList, playback lessons use
                        // lePlaybackFuncWhiteList, and any other type leaves it null so nothing is
                        // stored.
                        JSONObject lele_func_white_list = null;
                        try {
                            JSONObject data = new JSONObject(s);
                            if (AppGlobal.getInstance().getCourseStatusType().isLiveOrStudyHallLesson()) {
                                lele_func_white_list = data.optJSONObject("leFuncWhiteList");
                            } else if (AppGlobal.getInstance().getCourseStatusType().isPlaybackTypeLesson()) {
                                lele_func_white_list = data.optJSONObject("lePlaybackFuncWhiteList");
                            }
                            if (lele_func_white_list != null) {
                                // Wrapping the section under funcWhiteList lets it parse as a
                                // WhiteListBean, and this wrapped text is what getWhiteList later
                                // restores from the cache.
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.putOpt("funcWhiteList", lele_func_white_list);
                                final WhiteListBean whiteListBean = GsonUtils.parseJsonWithGson(jsonObject.toString(), WhiteListBean.class);
                                AppTaskServiceMan.getInstance().getMainTaskService().execute(()-> AppGlobal.getInstance().setWhiteListBean(whiteListBean));
                                String whiteListStr = jsonObject.toString();
                                if (whiteListStr == null) {
                                    whiteListStr = "";
                                }
                                SpUtil.getInstance(OnlineApplication.APPLICATION).put("lele_white_listfuncWhiteList", whiteListStr);
                            }
                        } catch (JSONException e) {
                            // A malformed reply is only logged; the server config posted above is
                            // not affected.
                            LogUtil.e("getServerConfig", "JSONException =" + (e.getMessage() == null ? "JSONException" : e.getMessage()));
                        }
                    }
                });

            }
        });

    }

    /**
     * Restores the cached whitelist first, then refreshes it from the network. The cache read runs
     * on the IO pool with an empty-string default and sets the global from there, not through the
     * main task service. When a reply arrives, the listener is told before parsing, and the full
     * reply text replaces the cached copy.
     */
    public static void getWhiteList(final String configKey, String device, final ServicePlanResultListener resultListener) {
        AppTaskServiceMan.getInstance().getIOTaskService().execute(new RunnableTask("readWhiteList") {
            @Override
            public void runTask() {
                AppGlobal.getInstance().setWhiteListBean(GsonUtils.parseJsonWithGson(SpUtil.getInstance(OnlineApplication.APPLICATION).getSring("lele_white_listfuncWhiteList", ""), WhiteListBean.class));

            }
        });
        AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi().getServerConfig(configKey, device), new CustomResourceSubscriber<String>() {
            @Override
            public void onErr(Throwable t) {
                LogUtil.d("onErr");
                if (resultListener != null) {
                    resultListener.onError(t.getMessage());
                }

            }

            @Override
            public void onResponse(final String s) {
                if (resultListener != null) {
                    // The listener gets the raw reply at once, so the new bean may not be in
                    // AppGlobal yet when it runs.
                    resultListener.onSuccess(s);
                }

                AppTaskServiceMan.getInstance().getIOTaskService().execute(new RunnableTask("setWhiteList") {
                    @Override
                    public void runTask() {
                        final WhiteListBean whiteListBean = GsonUtils.parseJsonWithGson(s, WhiteListBean.class);
                        AppTaskServiceMan.getInstance().getMainTaskService().execute(()-> AppGlobal.getInstance().setWhiteListBean(whiteListBean));
                        String whiteListStr = s;
                        if (whiteListStr == null) {
                            whiteListStr = "";
                        }
                        // The whole reply, not just one section, is persisted under the same key
                        // that getServerConfig writes, so whichever write runs last wins.
                        SpUtil.getInstance(OnlineApplication.APPLICATION).put("lele_white_listfuncWhiteList", whiteListStr);

                    }
                });
            }
        });
    }

    /**
     * Asks for the device's service plan by sending the device name and total RAM as a JSON body
     * encrypted through XesSafeSystemUtils.getAesStr. The parsed plan is stored even when null,
     * the listener gets the raw reply, and device-level tracking runs only when a plan was stored.
     */
    public static void getServerPlan(final ServicePlanResultListener resultListener) {
        //拼接 设备名称 内存
        JsonObject json = new JsonObject();
        json.addProperty("device", DeviceInfoUtility.getDeviceName());
        // Prefixing an empty string turns the memory figure into a string property.
        json.addProperty("mem", "" + RamUtils.getRAMTotalMemorySize(OnlineApplication.APPLICATION));
        //AES加密
        String bodyStr = XesSafeSystemUtils.getAesStr(json.toString());

        AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi().getServerPlan1(bodyStr), new CustomResourceSubscriber<String>() {
            @Override
            public void onErr(Throwable t) {
                LogUtil.d("getEmergencyUrl Throwable " + t.getMessage());
                if (resultListener != null) {
                    resultListener.onError(t.getMessage());
                }
            }

            @Override
            public void onResponse(String s) {
                final ServerPlanBean serverPlanBean = GsonUtils.parseJsonWithGson(s, ServerPlanBean.class);
                AppGlobal.getInstance().setServerPlanBean(serverPlanBean);
                if (resultListener != null) {
                    resultListener.onSuccess(s);
                }
                // The plan is read back through AppGlobal rather than the local variable, so
                // tracking follows whatever the global holds after the listener has run.
                if (AppGlobal.getInstance().getServerPlanBean() != null) {
                    //记录设备分级
                    CommonFullLinkTrackManager.logDeviceLevel();
                }
            }
        });
    }

    /**
     * Callback for the requests in this class. Both methods take a string: the raw reply on
     * success and the throwable's message on error.
     */
    public interface ServicePlanResultListener {
        void onSuccess(String result);

        void onError(String result);
    }

}
