// Stand-in for com.tqltech.tqlpencomm.listener.TQLPenSignal (TQL smart-pen SDK, not served by any registry): the
// callbacks of the pen's connection, writing, offline data and settings, as the app's pen agent receives them.
package com.tqltech.tqlpencomm.listener;

import com.tqltech.tqlpencomm.BLEException;
import com.tqltech.tqlpencomm.bean.Dot;
import com.tqltech.tqlpencomm.bean.ElementCode;
import com.tqltech.tqlpencomm.bean.PenStatus;

/**
 * Callbacks for a pen's connection, writing, offline data and settings. PenCommAgent here calls
 * only onConnected, onDisconnected and onConnectFailed, each posted to the main thread, and no
 * other callback fires from it. onDisconnected comes only after the link had reached connected; a
 * drop before that gives onConnectFailed instead.
 */
public interface TQLPenSignal {
    void onConnected();
    void onDisconnected();
    void onConnectFailed();
    void onReceiveDot(Dot dot);
    void onReceiveOfflineStrokes(Dot dot);
    void onOfflineDataList(int offlineInfo);
    void onStartOfflineDownload(boolean resultCode);
    void onStopOfflineDownload(boolean resultCode);
    void onPenPauseOfflineDataTransferResponse(boolean resultCode);
    void onPenContinueOfflineDataTransferResponse(boolean resultCode);
    void onFinishedOfflineDownload(boolean resultCode);
    void onReceiveOfflineProgress(int i);
    void onPenDeleteOfflineDataResponse(boolean resultCode);
    void onPenNameSetupResponse(boolean resultCode);
    void onReceivePenName(String name);
    void onReceivePenMac(String mac);
    void onReceivePenBtFirmware(String version);
    void onReceivePenBattery(int battery, boolean state);
    void onPenTimetickSetupResponse(boolean resultCode);
    void onReceivePenTime(long timeticks);
    void onPenAutoShutdownSetUpResponse(boolean resultCode);
    void onReceivePenAutoOffTime(int autoOffTime);
    void onPenFactoryResetSetUpResponse(boolean resultCode);
    void onReceivePenMemory(int memory);
    void onPenAutoPowerOnSetUpResponse(boolean resultCode);
    void onReceivePenAutoPowerOnModel(boolean model);
    void onPenBeepSetUpResponse(boolean resultCode);
    void onReceivePenBeepModel(boolean model);
    void onPenSensitivitySetUpResponse(boolean resultCode);
    void onReceivePenSensitivity(int penSensitivity);
    void onPenLedConfigResponse(boolean resultCode);
    void onReceivePenLedConfig(int ledConfig);
    void onPenDotTypeResponse(boolean resultCode);
    void onPenWriteCustomerIDResponse(boolean resultCode);
    void onPenChangeLedColorResponse(boolean resultCode);
    void onReceivePresssureValue(int count, int value);
    void onReceivePenMcuVersion(String version);
    void onReceivePenCustomer(String owner);
    void onReceivePenDotType(int dotType);
    void onReceivePenAllStatus(PenStatus penStatus);
    void onReceivePenTypeInt(int type);
    void onReceivePenType(String type);
    void onReceivePenDataType(byte type);
    void onReceivePenEnableLed(boolean enableLed);
    void onReceivePenHandwritingColor(int color);
    void onReceiveElementCode(ElementCode elementCode, long dotABSTime);
    void onWriteCmdResult(int result);
    void onException(BLEException exception);
    void onReceivePenMcuTestCode(String mcuVersion, boolean whetherBurnIn, String time);
    void onReceivePenFlashType(int flashType);
    void onReceivePenBuzzerBuzzes(boolean buzzes);
    void onReceivePenBothCommandData(byte[] mark);
    void onReceiveInvalidCodeReportingRange(byte[] data);
    void onReceiveInvalidSetCode(boolean isSuccess);
    void onReceiveInvalidReqCode(boolean result);
    void onLensOffsetSwitchCallback(boolean result);
}
