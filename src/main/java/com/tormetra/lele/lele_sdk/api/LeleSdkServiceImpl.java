/*
 * Implements the SDK API offered to the host layer. initSdk logs the request, then passes the
 * application, the environment resolved from its string and the device type to LeleSDK.init.
 * routeToClass and isSupportedClassRouter both strip the query from a route with RouterParser and
 * match the remaining path exactly against the Routers table. routeToClass then starts the matched
 * Activity, copying each query parameter in as a string extra.
 */
package com.tormetra.lele.lele_sdk.api;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.tormetra.lele.ai.expression.init.AIExpressionPracticeActivity;
import com.tormetra.lele.classbefore.dispatch.LeleDispatchActivity;
import com.tormetra.lele.enlighten.init.EnlightenMiddleClassActivity;
import com.tormetra.lele.lele_sdk.LeleSDK;
import com.tormetra.lele.lele_sdk.exercise_classafter.expression_practice.ExpressionPracticeActivity;
import com.tormetra.lele.lele_sdk.exercise_classafter.view.ClassAfterExerciseActivity;
import com.tormetra.lele.lele_sdk.exercise_classafter.view.ClassAfterExerciseV2Activity;
import com.tormetra.lele.lele_sdk.introductory_class.IntroductoryClassActivity;
import com.tormetra.lele.lele_sdk.splitscreens.ui.LeleLiveClassActivity;
import com.tormetra.lele.lele_sdk.splitscreens.ui.LelePlaybackActivity;
import com.tormetra.lele.lib_base.business.aliyun.LeleAliyunLogManager;
import com.tormetra.lele.lib_base.business.http.Constant;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.lib_base.utility.ServerLog;
import com.tormetra.lele.preview.init.LelePreviewClassActivity;
import com.tormetra.lele.sdk.api.LeleSdkServiceApi;

import java.util.Map;

import org.json.JSONObject;

/**
 * 乐乐sdk提供给外部接入层的api实现
 */
public class LeleSdkServiceImpl implements LeleSdkServiceApi {

    private static final String TAG = "LeleSdkService";

    @Override
    public void init(Context context) {

    }

    @Override
    public void initMustInApplicationOnCreate(Application application) {

    }

    // 调用乐乐sdk初始化
    @Override
    public void initSdk(Application application, String env, int deviceType) {
        // Logging failures are swallowed so they cannot stop SDK initialization.
        try {
            LogUtil.d(TAG, "initSdk -> env= " + env + " , deviceType= " + deviceType);
            ServerLog.log(TAG, "initSdk", "env= " + env + " , deviceType= " + deviceType + "");
        } catch (Exception e) {

        }

        LeleSDK.init(application, Constant.Env.find(env), deviceType);
    }

    // router 课中课前的路由
    @Override
    public void routeToClass(Context context, String router) {

        // For example, "/lele/classroom/playbackRouterUrl?id=7&name=a%20b" yields the path
        // "/lele/classroom/playbackRouterUrl", which Routers maps to LelePlaybackActivity, plus
        // the extras id="7" and name="a b".
        String route = RouterParser.parseRealRoute(router);

        // Path tracking is best-effort: a JSON or logging failure is printed and routing
        // continues.
        try {
            LogUtil.d(TAG, "router= " + router);
            ServerLog.log(TAG, "routeToClass", router);
            JSONObject logJson = new JSONObject();
            logJson.put("stage", "route_service");
            logJson.put("stage_summary", "调用乐乐sdk服务");
            logJson.put("path", route);
            LeleAliyunLogManager.getInstance().classShortestQuotaLog("class_path_track", logJson);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Intent intent = new Intent(context, Routers.findTarget(route));
        // Parameters are parsed from the original router string, not the stripped path. A key
        // given without a value is put as a null String extra.
        Map<String, String> params = RouterParser.parseParams(router);

        for (Map.Entry<String, String> entry : params.entrySet()) {
            intent.putExtra(entry.getKey(), entry.getValue());
        }
        context.startActivity(intent);
    }

    @Override
    public boolean isSupportedClassRouter(String router) {
        return Routers.contains(RouterParser.parseRealRoute(router));
    }

    /**
     * Each constant pairs a route path with the Activity it opens. Lookups scan in declaration
     * order and stop at the first exact match, so a repeated path would only ever reach its first
     * constant.
     */
    private enum Routers {
        live("/lele/classroom/liveRouterUrl", LeleDispatchActivity.class),  // 调度页
        introductory("/lele/classroom/rehearsalRouterUrl", IntroductoryClassActivity.class),  // 体验课
        classAfter("/lele/classroom/classAfterRouterUrl", ClassAfterExerciseActivity.class),  // 课后练习
        classAfterV2("/lele/classroom/classAfterV2RouterUrl", ClassAfterExerciseV2Activity.class),  // 课后练习 第二版
        liveClass("/lele/classroom/livingClassRouterUrl", LeleLiveClassActivity.class),   // 直播课
        playback("/lele/classroom/playbackRouterUrl", LelePlaybackActivity.class),  // 回放
        enlighten("/lele/classroom/enlightenRouterUrl", EnlightenMiddleClassActivity.class),  // 启蒙中班
        expressionPractice("/lele/classroom/expressionPracticeRouterUrl", ExpressionPracticeActivity.class),  // 生活表达
        aiExpressionPractice("/lele/classroom/aiExpressionPracticeRouterUrl", AIExpressionPracticeActivity.class),  // AI生活表达
        previewClass("/lele/classroom/previewClassRouterUrl", LelePreviewClassActivity.class),  // 预览课
        ;
        String router;
        Class<? extends Context> target;

        Routers(String router, Class<? extends Context> target) {
            this.router = router;
            this.target = target;
        }

        private static boolean contains(String router) {
            Routers[] values = Routers.values();
            for (Routers value : values) {
                if (value.router.equals(router)) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Returns null when no constant's path equals the route exactly. The match is
         * case-sensitive, so a trailing slash or different letter case misses.
         */
        private static Class<? extends Context> findTarget(String route) {
            Routers[] values = Routers.values();
            for (Routers value : values) {
                if (value.router.equals(route)) {
                    return value.target;
                }
            }
            return null;
        }
    }

}
