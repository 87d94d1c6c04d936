// Stand-in for com.tqltech.tqlpencomm.bean.PenStatus (TQL smart-pen SDK, not served by any registry): the SDK's one
// shared record of the connected pen's settings. The pen is a Bluetooth device that is not here, so nothing fills it:
// it keeps the values it starts with (-1 for the readings a pen reports).
package com.tqltech.tqlpencomm.bean;

public class PenStatus {
    private static final PenStatus INSTANCE = new PenStatus();

    public long mPenTime;
    public String mPenMac;
    public String mPenName;
    public String mTail;
    public String mPenMcuVersion;
    public String mCurrentPenMcuVersion;
    public int mPenMemory;
    public int mPenDotType;
    public boolean mPenEnableLed;
    public String mPenCustomer;
    public int mPenDataType;
    public String mPenType;
    public int mPenBattery = -1;
    public int mPenAutoOffTime = -1;
    public int mPenSensitivity = -1;
    public String mBtFirmware;
    public int mPenFlash;
    public boolean mPenBeep;
    public boolean mPenPowerOnMode;
    public int mPenLedConfig;
    public int mUsbStatus = -1;
    public String mPenBoot = "";
    public int mPenTwentyPressure;
    public int mPenThirdPressure;
    public boolean isOpenDeviation;

    public static PenStatus GetInstance() {
        return INSTANCE;
    }
}
