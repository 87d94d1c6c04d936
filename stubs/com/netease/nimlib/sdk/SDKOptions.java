// Stand-in for the NetEase NIM SDK (3.2.0 is not fetchable): only the members this tree calls. IM is a server not rebuilt:
// state lives in this process (NIMClient), nothing is canned.
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.uinfo.UserInfoProvider;

public class SDKOptions {
    public StatusBarNotificationConfig statusBarNotificationConfig;
    public com.netease.nimlib.sdk.msg.MessageNotifierCustomization messageNotifierCustomization;
    public com.netease.nimlib.sdk.mixpush.MixPushConfig mixPushConfig;
    public UserInfoProvider userInfoProvider;
    public int thumbnailSize;
    public boolean sessionReadAck;
    public String sdkStorageRootPath;
    public boolean rollbackSQLCipher;
    public boolean reducedIM;
    public boolean preloadAttach = true;
    public boolean navigateId;
    public boolean enableTeamMsgAck;
    public boolean disableAwake;
    public String databaseEncryptKey;
}
