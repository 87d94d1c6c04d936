/*
 * Plain holder of public fields for a quick-login call: the host activity, styling values,
 * protocol links and the two listeners that receive login and privacy results, with no behavior of
 * its own.
 */
package com.garrora.xes.app.talaccsdk.bean;

import android.app.Activity;

import com.garrora.user.fusion.listener.TalAccQuickLoginListener;
import com.garrora.user.fusion.listener.TalAccQuickLoginPrivacyListener;

public class AccQuickLoginParam {

    public Activity activity;
    public String activityName;
    public int color;
    public int radius;
    public String iconResName;
    public String btnBgResName;
    public String userProtocol;
    public String privacyProtocol;
    public int protocolResColor;
    public String childrenAgreementUrl;
    public TalAccQuickLoginListener listener;//快速登录SDK回调
    public TalAccQuickLoginPrivacyListener loginPrivacyListener;
}
