/*
 * Reacts to broadcasts that carry a server error status by running a response chosen by the code.
 * The four session codes post events that end live video and ask for re-login, send a tracking
 * event and, when APM is ready, send a real-time log. Other codes trigger blacklist,
 * profile-completion, guest re-login, forced-update or anti-crawl handling. The status, message
 * and URL come from intent extras. A status with no case, including the default 0 when the extra
 * is missing, is ignored.
 */
package com.elbevio.jazhanghui.activity.common.http;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil;
import com.garrora.xes.app.common.utils.LogUtil;
import com.garrora.xes.app.common.utils.manager.ActivityManager;
import com.garrora.xes.app.resource.utils.RxBus;
import com.garrora.xes.xesapm.TalApm;
import com.elbevio.jazhanghui.activity.mvp.login.loginout.LoginOut;
import com.elbevio.jazhanghui.activity.mvp.navigator.model.AntiCrawl;
import com.elbevio.jazhanghui.activity.mvp.navigator.model.OutFullVideo;
import com.elbevio.jazhanghui.activity.mvp.update.downloadutil.DownloadApk;
import com.elbevio.jazhanghui.activity.utils.TrackUtil;
import com.elbevio.jazhanghui.activity.utils.completeinfo.ToCompleteInfo;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 一些错误码的处理
 * 30001、30002、30006、30007 token的通知
 * 30003  黑名单
 * 4011002 学生完善信息的通知
 * 401003 游客失效，需要重新获取游客token
 * 505001 强制升级
 * 290001 反爬
 */

public class ErrorStatusReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only the shared error-status action is handled; any other action delivered here does
        // nothing.
        if (intent.getAction().equals("com.garrora.xes.app.error_status_action")) {
            // A missing status extra reads as 0, which falls through to the default branch.
            int status = intent.getIntExtra("status", 0);
            String msg = intent.getStringExtra("msg");
            String url = intent.getStringExtra("url");
            switch (status) {
                case 30001:
                case 30002:
                case 30006:
                case 30007:
                    //直播课踢出解散房间
                    EventBus.getDefault().post(new OutFullVideo());
                    // Posted sticky so that a subscriber registering after this broadcast still
                    // receives it; the message is appended to the event key, and a null msg gives
                    // "toLogin-null" through string concatenation.
                    RxBus.getInstance().postSticky("toLogin-" + msg);
                    HashMap<String, String> track = new HashMap<>();
                    track.put("status", String.valueOf(status));
                    TrackUtil.track("kickout_service", track);
                    // The real-time log is sent only when the APM SDK is initialised, while the
                    // tracking event above is sent regardless.
                    if (TalApm.isInitialized()) {
                        HashMap<String, String> logMap = new HashMap<>();
                        logMap.put("page", "ErrorStatusReceiver");
                        logMap.put("title", "踢登");
                        logMap.put("url",url);
                        if (status == 30001) {
                            logMap.put("msg", "服务端踢出登录  status:30001  在用户中心没找到相应的逻辑");
                        } else if (status == 30002) {
                            logMap.put("msg","服务端踢出登录  status:30002  登录过期，请重新登录");
                        }else if(status == 30006){
                            logMap.put("msg","服务端踢出登录  status:30006  未获取到用户中心缓存的集团token（token失效/被清理）");
                        }else{
                            // Reached only for 30007, because the enclosing cases admit just the
                            // four session codes.
                            logMap.put("msg","服务端踢出登录  status:30007  集团token信息解析失败");
                        }
                        TalApm.reportRealTimeLog(logMap);
                    }
                    break;
                case 30003:
                    RxBus.getInstance().postSticky("blackListUser");
                    break;
                case 4011002:
                    check2CompleteInfo();
                    break;
                case 401003:
                    // Uses the application context rather than the receiver's context.
                    LoginOut.guestInfo(XesApplicationUtil.application);
                    break;
                case 505001:
                    LogUtil.e("update", "505001");
                    // The forced update is started against the top activity that ActivityManager
                    // tracks.
                    DownloadApk.getInstance().startUpdateService(ActivityManager.getInstance().getTopActivity(),null);
                    break;
                case 290001:
                    EventBus.getDefault().post(new AntiCrawl());

                    break;
                    default:
                        break;
            }
        }
    }

    // 由 ToCompleteInfoAspect 织入完善信息的处理
    @ToCompleteInfo
    private void check2CompleteInfo() {
    }


}
