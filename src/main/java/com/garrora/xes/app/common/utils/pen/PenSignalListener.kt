/*
 * Lists the events a pen link can report: connection state, queried pen settings, setting
 * acknowledgements, live and offline dots, offline download progress and errors. Every method has
 * an empty default body, so an implementer overrides only the events it cares about and the rest
 * are dropped. The Call classes in this package each capture arguments and invoke one of these
 * methods on a given listener. That lets a notification be built once and applied to several
 * listeners.
 */
package com.garrora.xes.app.common.utils.pen

import com.tqltech.tqlpencomm.BLEException
import com.tqltech.tqlpencomm.bean.Dot
import com.tqltech.tqlpencomm.bean.ElementCode

interface PenSignalListener {
    fun onConnected() {}
    fun onConnectFailed() {}
    fun onDisconnected() {}
    fun onReceivePenTime(time: Long) {}
    fun onReceivePenMac(mac: String) {}
    fun onReceivePenName(name: String) {}
    fun onReceivePenBattery(battery: Int, plgin: Boolean) {}
    fun onReceivePenMemory(memory: Int) {}
    fun onReceivePenDotType(type: Int) {}
    /**
     * Data type arrives as a Byte here, whereas PenStatus.mPenDataType reads back as an Int.
     */
    fun onReceivePenDataType(type: Byte) {}
    fun onReceivePenEnableLed(enable: Boolean) {}
    fun onReceivePenHandwritingColor(color: Int) {}
    fun onReceivePenType(type: String) {}
    /**
     * Integer counterpart of onReceivePenType; OnReceivePenTypeIntCall targets this one, not the
     * String form.
     */
    fun onReceivePenTypeInt(type: Int) {}
    fun onReceivePenMcuVersion(version: String) {}
    fun onReceivePenCustomer(customer: String) {}
    fun onReceivePenAutoOffTime(autoOffTime: Int) {}
    fun onReceivePenBuzzerBuzzes(buzzes: Boolean) {}
    fun onReceivePenSensitivity(sensitivity: Int) {}
    /**
     * OnWriteCmdResultCall passes its result value into this cmd parameter.
     */
    fun onWriteCmdResult(cmd: Int) {}
    fun onReceivePenBtFirmware(penBtFirmware: String) {}
    fun onReceivePenFlashType(penFlashType: Int) {}
    fun onReceivePenBeepModel(beep: Boolean) {}
    fun onReceivePenAutoPowerOnModel(powerOn: Boolean) {}
    fun onReceivePenLedConfig(config: Int) {}
    fun onReceivePenMcuTestCode(clientCode: String, passOrfall: Boolean, errorCode: String) {}
    /**
     * Takes the SDK's own PenStatus, named in full so it is not confused with this package's
     * PenStatus wrapper.
     */
    fun onReceivePenAllStatus(status: com.tqltech.tqlpencomm.bean.PenStatus) {}
    fun onReceivePenBothCommandData(data: ByteArray) {}
    fun onReceiveDot(dot: Dot) {}
    fun onException(e: BLEException) {}
    fun onFinishedOfflineDownload(success: Boolean) {}
    fun onOfflineDataList(status: Int) {}
    /**
     * Offline strokes reuse the Dot type of onReceiveDot, so an implementer can tell live and
     * stored points apart only by which callback fired.
     */
    fun onReceiveOfflineStrokes(dot: Dot) {}
    fun onReceiveOfflineProgress(progress: Int) {}
    fun onReceiveElementCode(code: ElementCode, pageId: Long) {}
    fun onPenNameSetupResponse(success: Boolean) {}
    fun onPenTimetickSetupResponse(success: Boolean) {}
    fun onPenAutoPowerOnSetUpResponse(success: Boolean) {}
    fun onPenAutoShutdownSetUpResponse(success: Boolean) {}
    fun onPenSensitivitySetUpResponse(success: Boolean) {}
    fun onPenBeepSetUpResponse(success: Boolean) {}
    fun onPenFactoryResetSetUpResponse(success: Boolean) {}
    fun onLensOffsetSwitchCallback(lensOffsetSwitch: Boolean) {}
    fun onPenDotTypeResponse(success: Boolean) {}
    fun onPenLedConfigResponse(success: Boolean) {}
    fun onPenPauseOfflineDataTransferResponse(success: Boolean) {}
    fun onPenContinueOfflineDataTransferResponse(success: Boolean) {}
    fun onPenDeleteOfflineDataResponse(success: Boolean) {}
    fun onPenChangeLedColorResponse(success: Boolean) {}
    fun onPenWriteCustomerIDResponse(success: Boolean) {}

    fun onReceiveInvalidReqCode(invalidation: Boolean){}
    fun onReceiveInvalidSetCode(invalidation: Boolean){}
    fun onReceiveInvalidCodeReportingRange(allowed: ByteArray){}
    /**
     * OnReceivePresssureValueCall maps its pressure argument to penPressure and its value argument
     * to cursorPressure.
     */
    fun onReceivePresssureValue(penPressure:Int, cursorPressure:Int){}
    fun onStartOfflineDownload(state:Boolean){}
    fun onStopOfflineDownload(state:Boolean){}


}
