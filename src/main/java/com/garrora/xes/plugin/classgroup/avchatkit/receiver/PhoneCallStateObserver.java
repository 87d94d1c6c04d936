package com.garrora.xes.plugin.classgroup.avchatkit.receiver;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.garrora.xes.app.message.NimHelper;

/**
 * The phone's own call state (a GSM call ringing or going on), which an IM call must not interrupt.
 */
public class PhoneCallStateObserver {

    public enum PhoneCallStateEnum {
        IDLE,           // 空闲
        INCOMING_CALL,  // 来电
        DIALING_OUT     // 通话中
    }

    private static final PhoneCallStateObserver INSTANCE = new PhoneCallStateObserver();

    public static PhoneCallStateObserver getInstance() {
        return INSTANCE;
    }

    /** The telephony service's call state now: ringing is an incoming call, off-hook a call going on. */
    public PhoneCallStateEnum getPhoneCallState() {
        TelephonyManager manager = (TelephonyManager) NimHelper.getmContext().getSystemService(Context.TELEPHONY_SERVICE);
        switch (manager.getCallState()) {
            case TelephonyManager.CALL_STATE_RINGING:
                return PhoneCallStateEnum.INCOMING_CALL;
            case TelephonyManager.CALL_STATE_OFFHOOK:
                return PhoneCallStateEnum.DIALING_OUT;
            default:
                return PhoneCallStateEnum.IDLE;
        }
    }
}
