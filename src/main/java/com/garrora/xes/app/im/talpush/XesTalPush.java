/*
 * Keeps one app-wide wrapper around the MixPush SDK: initConfig stores the application context and
 * the release flag, and startPush uses them to build the push and log server settings and start
 * the SDK. Each SDK event is passed, without its Context, to the single TalPushCallBack held at
 * that moment. initConfig has to run before startPush, because startPush logs and returns while no
 * context is stored. stopPush, bindUser and unBindUser hand straight through to the MixPush
 * singleton.
 */
package com.garrora.xes.app.im.talpush;

import android.content.Context;

import com.heytap.mcssdk.utils.LogUtil;
import com.ixlatra.pushsdk.MixPush;
import com.ixlatra.pushsdk.PushDefs;
import com.ixlatra.pushsdk.method.IPushCallback;
import com.ixlatra.pushsdk.model.PushMsgEntity;
import com.ixlatra.pushsdk.model.ResultCode;

import java.io.File;

public class XesTalPush {
    private static final String TAG = "XesTalPush";
    private Context mContext;
    private TalPushCallBack mTalPushCallBack;
    /**
     * Chooses between the release and sandbox push endpoints in startPush; it stays false until
     * initConfig sets it.
     */
    private boolean isRelease=false;

    private XesTalPush() {
    }
    /**
     * Eager singleton built when the class loads; the private constructor keeps it the only
     * instance.
     */
    private static final XesTalPush ourInstance=new XesTalPush();
    public static XesTalPush getInstance() {
        return ourInstance;
    }

    public void initConfig(Context context,boolean release){
        // Only the application context is kept, so this long-lived singleton never holds on to an
        // Activity.
        mContext=context.getApplicationContext();
        isRelease=release;
    }

    public Context getApplicationContext(){
        return mContext;
    }

    /**
     * Registration is first-wins: a null argument is ignored, and once a callback is set any later
     * one is only logged and dropped.
     */
    public void setPushCallBack(TalPushCallBack talPushCallBack){
        if (talPushCallBack!=null){
            if (mTalPushCallBack==null){
                mTalPushCallBack=talPushCallBack;
            }else{
                LogUtil.d(TAG,"TalPushCallBack不可重复注册");
            }
        }
    }


    public void startPush(){
        if (mContext==null){
            LogUtil.d(TAG,"XesTalPush未进行初始化设置");
            return;
        }
        // SDK working directory under the app's internal files dir, e.g.
        // <filesDir>/talPushTempLog, passed to startPushSdk as its root dir.
        String tempRootDir =mContext.getApplicationContext().getFilesDir().getAbsolutePath() + File.separator + "talPushTempLog";
        File mFileLogs=new File(tempRootDir);
        if (!mFileLogs.exists()){
            mFileLogs.mkdir();
        }
        PushDefs.PushSdkPropertyEntity pushEntity = new PushDefs.PushSdkPropertyEntity();
        // The release flag switches only the hostname and backup IP; url, protocol and port are
        // the same in both modes.
        pushEntity.hostname = isRelease ? "push-api.example" : "sandbox-push-api.example";
        // 主域名对应公网IP
        pushEntity.backupIp = isRelease ? "203.0.113.10" : "203.0.113.11";
        pushEntity.url = "/login/push";
        pushEntity.protocol = "https";
        pushEntity.port = 443;
        // The log server settings do not depend on the release flag.
        PushDefs.PushSdkPropertyEntity logEntity = new PushDefs.PushSdkPropertyEntity();
        logEntity.hostname = "log.example";
        logEntity.backupIp = "203.0.113.12";
        logEntity.url = "/log";
        logEntity.port = 443;
        logEntity.protocol = "https";
        //开始初始化
        MixPush.getInstance().startPushSdk(mContext.getApplicationContext(), new IPushCallback() {

            @Override
            public void onBind(Context context, boolean bIsSuccess, ResultCode rstCode) {
                // Each override drops the SDK's Context and forwards the remaining arguments
                // unchanged to the registered callback.
                mTalPushCallBack.onBind(bIsSuccess,rstCode);
            }

            @Override
            public void onUnbind(Context context, boolean bIsSuccess, ResultCode rstCode) {
                mTalPushCallBack.onUnbind(bIsSuccess,rstCode);
            }

            @Override
            public void onMessage(Context context, PushMsgEntity msgEntity) {
                mTalPushCallBack.onMessage(msgEntity);
            }

            @Override
            public void onCustomMessage(Context context, PushMsgEntity msgEntity) {
                mTalPushCallBack.onCustomMessage(msgEntity);
            }

            @Override
            public void onMessageClicked(Context context, PushMsgEntity msgEntity) {
                mTalPushCallBack.onMessageClicked(msgEntity);
            }

            @Override
            public void onReceiveClientId(Context context, String deviceToken) {
                mTalPushCallBack.onReceiveClientId(deviceToken);
            }
        },tempRootDir,pushEntity,logEntity);


    }

    public void stopPush(){
        MixPush.getInstance().stopPushSdk();
    }

    /**
     * All five values go to MixPush.bindUser unchanged and in the same order.
     */
    public void bindUser(String UserType, String Account, String AppId, String ChannelId, String LocalChannel) {
        MixPush.getInstance().bindUser(UserType, Account, AppId, ChannelId, LocalChannel);
    }

    public void unBindUser() {
        MixPush.getInstance().unBindUser();
    }

}
