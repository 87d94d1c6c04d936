/*
 * Presents a pen's status as Kotlin properties whose getters fetch the object returned by
 * TqlPenStatus.GetInstance() on every read. Each read therefore reflects the SDK's state at that
 * moment rather than a snapshot from when this object was made. The alias TqlPenStatus keeps the
 * SDK class apart from this same-named class. Since no getter reads its backing field, separate
 * instances report the same values, and creating or discarding one has no effect on what is read.
 */
package com.garrora.xes.app.common.utils.pen

import com.tqltech.tqlpencomm.bean.PenStatus as TqlPenStatus

// Getters always read the SDK's shared pen status; setters only keep a local copy.
class PenStatus {
    /**
     * Two consecutive reads call GetInstance() separately and can return different values if the
     * SDK updates in between.
     */
    var mPenTime: Long = 0
        get() = TqlPenStatus.GetInstance().mPenTime
        set(p) {
            field = p
        }
    /**
     * The null initializer seeds only the backing field; a read yields whatever the SDK holds at
     * that moment.
     */
    var mPenMac: String? = null
        get() = TqlPenStatus.GetInstance().mPenMac
        set(p) {
            field = p
        }
    var mPenName: String? = null
        get() = TqlPenStatus.GetInstance().mPenName
        set(p) {
            field = p
        }
    var mTail: String? = null
        get() = TqlPenStatus.GetInstance().mTail
        set(p) {
            field = p
        }
    var mPenMcuVersion: String? = null
        get() = TqlPenStatus.GetInstance().mPenMcuVersion
        set(p) {
            field = p
        }
    var mPenMemory: Int = 0
        get() = TqlPenStatus.GetInstance().mPenMemory
        set(p) {
            field = p
        }
    var mPenDotType: Int = 0
        get() = TqlPenStatus.GetInstance().mPenDotType
        set(p) {
            field = p
        }
    var mPenEnableLed: Boolean = false
        get() = TqlPenStatus.GetInstance().mPenEnableLed
        set(p) {
            field = p
        }
    var mPenCustomer: String? = null
        get() = TqlPenStatus.GetInstance().mPenCustomer
        set(p) {
            field = p
        }
    /**
     * Read as an Int, while PenSignalListener.onReceivePenDataType reports the data type as a
     * Byte.
     */
    var mPenDataType: Int = 0
        get() = TqlPenStatus.GetInstance().mPenDataType
        set(p) {
            field = p
        }
    var mPenType: String? = null
        get() = TqlPenStatus.GetInstance().mPenType
        set(p) {
            field = p
        }
    var mCurrentPenMcuVersion: String? = null
        get() = TqlPenStatus.GetInstance().mCurrentPenMcuVersion
        set(p) {
            field = p
        }

    /**
     * The -1 start value sits in the backing field only and never comes back from a read. The same
     * holds for mPenAutoOffTime, mPenSensitivity and mUsbStatus.
     */
    var mPenBattery: Int = -1
        get() = TqlPenStatus.GetInstance().mPenBattery
        set(mPenBattery) {
            field = mPenBattery
        }
    var mPenAutoOffTime: Int = -1
        get() = TqlPenStatus.GetInstance().mPenAutoOffTime
        set(mPenAutoOffTime) {
            field = mPenAutoOffTime
        }
    var mPenSensitivity: Int = -1
        get() = TqlPenStatus.GetInstance().mPenSensitivity
        set(mPenSensitivity) {
            field = mPenSensitivity
        }
    var mBtFirmware: String? = null
        get() = TqlPenStatus.GetInstance().mBtFirmware
        set(p) {
            field = p
        }
    var mPenFlash: Int = 0
        get() = TqlPenStatus.GetInstance().mPenFlash
        set(p) {
            field = p
        }
    /**
     * Boolean fields start false locally, but a read returns the SDK flag whatever that default
     * is.
     */
    var mPenBeep: Boolean = false
        get() = TqlPenStatus.GetInstance().mPenBeep
        set(p) {
            field = p
        }
    var mPenPowerOnMode: Boolean = false
        get() = TqlPenStatus.GetInstance().mPenPowerOnMode
        set(p) {
            field = p
        }
    var mPenLedConfig: Int = 0
        get() = TqlPenStatus.GetInstance().mPenLedConfig
        set(p) {
            field = p
        }
    var mUsbStatus: Int = -1
        get() = TqlPenStatus.GetInstance().mUsbStatus
        set(mUsbStatus) {
            field = mUsbStatus
        }
    var isOpenDeviation: Boolean = false
        get() = TqlPenStatus.GetInstance().isOpenDeviation
        set(p) {
            field = p
        }
    /**
     * Declared as a non-null String, unlike the other String fields, with an empty string as the
     * local default.
     */
    var mPenBoot: String = ""
        get() = TqlPenStatus.GetInstance().mPenBoot
        set(p) {
            field = p
        }
    var mPenTwentyPressure: Int = 0
        get() = TqlPenStatus.GetInstance().mPenTwentyPressure
        set(p) {
            field = p
        }
    var mPenThirdPressure: Int = 0
        get() = TqlPenStatus.GetInstance().mPenThirdPressure
        set(p) {
            field = p
        }
}
