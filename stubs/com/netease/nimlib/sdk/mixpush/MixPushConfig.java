// Stand-in for the NetEase NIM SDK (3.2.0 is not fetchable): the third-party push settings of SDKOptions. Push
// services are not rebuilt: the settings are kept, nothing is registered.
package com.netease.nimlib.sdk.mixpush;

public class MixPushConfig {
    public String xmAppId;
    public String xmAppKey;
    public String xmCertificateName;
    public String hwCertificateName;
}
