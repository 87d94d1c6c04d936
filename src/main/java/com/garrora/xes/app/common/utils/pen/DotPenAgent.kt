/*
 * Keeps one shared connection to a smart pen through the pen SDK's PenCommAgent and passes every
 * SDK callback on to any number of registered PenSignalListener objects. The SDK agent is built
 * lazily, so init or lazyInit must supply the Application before anything touches it. The first
 * three callbacks also update connStatus and lastPenMac and save the connected pen's mac in
 * preferences, while connect sets penMac and penName. Listeners are added, removed and notified
 * under the object's lock.
 */
package com.garrora.xes.app.common.utils.pen

import android.app.Application
import android.bluetooth.BluetoothDevice
import android.text.TextUtils
import com.garrora.xes.app.common.utils.LogUtil
import com.garrora.xes.app.common.utils.PreferenceUtil
import com.tqltech.tqlpencomm.BLEException
import com.tqltech.tqlpencomm.BLEScanner
import com.tqltech.tqlpencomm.PenCommAgent
import com.tqltech.tqlpencomm.bean.Dot
import com.tqltech.tqlpencomm.bean.ElementCode
import com.tqltech.tqlpencomm.listener.TQLPenSignal

/**
 * A Kotlin object, so the connection state below is global to the process and shared by every
 * caller.
 */
object DotPenAgent {
  const val KEY_PEN_MAC_ADDRESS = "key_pen_mac_address" // 笔的mac id

  var penStatus = PenStatus()

  /**
   * Filled from preferences when the agent is created and on connect and disconnect callbacks, so
   * it is empty until a pen has been saved.
   */
  var lastPenMac = "" // 上一次绑定的笔的mac id
  /**
   * Set only by connect; the no-argument disconnect and isConnected act on this value.
   */
  var penMac = "" // 当前连接的 mac id
  var penName = "" // 当前连接的笔名称
  /**
   * Moves to CONNECTING in connect and to CONNECTED, DISCONNECTED or FAILED only from the SDK
   * callbacks; IDLE is only the starting value.
   */
  var connStatus = ConnectStatus.IDLE // 当前连接状态

  /**
   * The lazy delegate keeps its first result, so if this is read before init or lazyInit, null is
   * stored for good and every later call through it does nothing.
   */
  private val penCommAgent by lazy { lazyInitializer() }
  /**
   * Read and changed only in the synchronized add, remove and notify methods.
   */
  private val penSignalListeners = arrayListOf<PenSignalListener>()
  private var application: Application? = null

  /**
   * Registered with the SDK once, in lazyInitializer; every override forwards its arguments to all
   * listeners through notifyPenSignal.
   */
  private val penSignalListener = object : TQLPenSignal {
    override fun onConnected() {
      // The SDK is asked about the current penMac, so if it does not confirm that pen, connStatus
      // stays CONNECTING.
      if (penCommAgent?.isConnect(penMac) == true) {
        connStatus = ConnectStatus.CONNECTED
      }

      // The read comes before the write, so lastPenMac holds the previous pen: with "A" stored and
      // "B" connecting, lastPenMac becomes "A" and "B" is stored.
      lastPenMac = PreferenceUtil.getStr(KEY_PEN_MAC_ADDRESS)
      PreferenceUtil.put(KEY_PEN_MAC_ADDRESS, penMac)

      notifyPenSignal { onConnected() }
    }

    override fun onDisconnected() {
      // This checks the current penMac, not the pen that sent the callback, so the state follows
      // whichever pen connect last chose.
      if (penCommAgent?.isConnect(penMac) == false) {
        connStatus = ConnectStatus.DISCONNECTED
      }

      // Only reads the store, so after a disconnect lastPenMac holds the mac saved by the most
      // recent onConnected.
      lastPenMac = PreferenceUtil.getStr(KEY_PEN_MAC_ADDRESS)

      notifyPenSignal { onDisconnected() }
    }

    override fun onConnectFailed() {
      // Listeners are told of the failure even when the SDK still reports penMac as connected and
      // connStatus is left unchanged.
      if (penCommAgent?.isConnect(penMac) == false) {
        connStatus = ConnectStatus.FAILED
      }

      notifyPenSignal { onConnectFailed() }
    }

    override fun onReceiveDot(dot: Dot) {
      notifyPenSignal { onReceiveDot(dot) }
    }

    // The callbacks from here on change no state here; each only forwards its arguments unchanged.
    override fun onReceiveOfflineStrokes(dot: Dot) {
      notifyPenSignal { onReceiveOfflineStrokes(dot) }
    }

    override fun onOfflineDataList(offlineInfo: Int) {
      notifyPenSignal { onOfflineDataList(offlineInfo) }
    }

    override fun onStartOfflineDownload(resultCode: Boolean) {
      notifyPenSignal { onStartOfflineDownload(resultCode) }
    }

    override fun onStopOfflineDownload(resultCode: Boolean) {
      notifyPenSignal { onStopOfflineDownload(resultCode) }
    }

    override fun onPenPauseOfflineDataTransferResponse(resultCode: Boolean) {
      notifyPenSignal { onPenPauseOfflineDataTransferResponse(resultCode) }
    }

    override fun onPenContinueOfflineDataTransferResponse(resultCode: Boolean) {
      notifyPenSignal { onPenContinueOfflineDataTransferResponse(resultCode) }
    }

    override fun onFinishedOfflineDownload(resultCode: Boolean) {
      notifyPenSignal { onFinishedOfflineDownload(resultCode) }
    }

    override fun onReceiveOfflineProgress(i: Int) {
      notifyPenSignal { onReceiveOfflineProgress(i) }
    }

    override fun onPenDeleteOfflineDataResponse(resultCode: Boolean) {
      notifyPenSignal { onPenDeleteOfflineDataResponse(resultCode) }
    }

    override fun onPenNameSetupResponse(resultCode: Boolean) {
      notifyPenSignal { onPenNameSetupResponse(resultCode) }
    }

    override fun onReceivePenName(name: String) {
      notifyPenSignal { onReceivePenName(name) }
    }

    override fun onReceivePenMac(mac: String) {
      notifyPenSignal { onReceivePenMac(mac) }
    }

    override fun onReceivePenBtFirmware(version: String) {
      notifyPenSignal { onReceivePenBtFirmware(version) }
    }

    override fun onReceivePenBattery(battery: Int, state: Boolean) {
      notifyPenSignal { onReceivePenBattery(battery, state) }
    }

    override fun onPenTimetickSetupResponse(resultCode: Boolean) {
      notifyPenSignal { onPenTimetickSetupResponse(resultCode) }
    }

    override fun onReceivePenTime(timeticks: Long) {
      notifyPenSignal { onReceivePenTime(timeticks) }
    }

    override fun onPenAutoShutdownSetUpResponse(resultCode: Boolean) {
      notifyPenSignal { onPenAutoShutdownSetUpResponse(resultCode) }
    }

    override fun onReceivePenAutoOffTime(autoOffTime: Int) {
      notifyPenSignal { onReceivePenAutoOffTime(autoOffTime) }
    }

    override fun onPenFactoryResetSetUpResponse(resultCode: Boolean) {
      notifyPenSignal { onPenFactoryResetSetUpResponse(resultCode) }
    }

    override fun onReceivePenMemory(memory: Int) {
      notifyPenSignal { onReceivePenMemory(memory) }
    }

    override fun onPenAutoPowerOnSetUpResponse(resultCode: Boolean) {
      notifyPenSignal { onPenAutoPowerOnSetUpResponse(resultCode) }
    }

    override fun onReceivePenAutoPowerOnModel(model: Boolean) {
      notifyPenSignal { onReceivePenAutoPowerOnModel(model) }
    }

    override fun onPenBeepSetUpResponse(resultCode: Boolean) {
      notifyPenSignal { onPenBeepSetUpResponse(resultCode) }
    }

    override fun onReceivePenBeepModel(model: Boolean) {
      notifyPenSignal { onReceivePenBeepModel(model) }
    }

    override fun onPenSensitivitySetUpResponse(resultCode: Boolean) {
      notifyPenSignal { onPenSensitivitySetUpResponse(resultCode) }
    }

    override fun onReceivePenSensitivity(penSensitivity: Int) {
      notifyPenSignal { onReceivePenSensitivity(penSensitivity) }
    }

    override fun onPenLedConfigResponse(resultCode: Boolean) {
      notifyPenSignal { onPenLedConfigResponse(resultCode) }
    }

    override fun onReceivePenLedConfig(ledConfig: Int) {
      notifyPenSignal { onReceivePenLedConfig(ledConfig) }
    }

    override fun onPenDotTypeResponse(resultCode: Boolean) {
      notifyPenSignal { onPenDotTypeResponse(resultCode) }
    }

    override fun onPenWriteCustomerIDResponse(resultCode: Boolean) {
      notifyPenSignal { onPenWriteCustomerIDResponse(resultCode) }
    }

    override fun onPenChangeLedColorResponse(resultCode: Boolean) {
      notifyPenSignal { onPenChangeLedColorResponse(resultCode) }
    }

    override fun onReceivePresssureValue(count: Int, value: Int) {
      notifyPenSignal { onReceivePresssureValue(count, value) }
    }

    override fun onReceivePenMcuVersion(version: String) {
      notifyPenSignal { onReceivePenMcuVersion(version) }
    }

    override fun onReceivePenCustomer(owner: String) {
      notifyPenSignal { onReceivePenCustomer(owner) }
    }

    override fun onReceivePenDotType(dotType: Int) {
      notifyPenSignal { onReceivePenDotType(dotType) }
    }

    // The parameter is the SDK's PenStatus type and hides the penStatus field inside this method.
    override fun onReceivePenAllStatus(penStatus: com.tqltech.tqlpencomm.bean.PenStatus) {
      notifyPenSignal { onReceivePenAllStatus(penStatus) }
    }

    override fun onReceivePenTypeInt(type: Int) {
      notifyPenSignal { onReceivePenTypeInt(type) }
    }

    override fun onReceivePenType(type: String) {
      notifyPenSignal { onReceivePenType(type) }
    }

    override fun onReceivePenDataType(type: Byte) {
      notifyPenSignal { onReceivePenDataType(type) }
    }

    override fun onReceivePenEnableLed(enableLed: Boolean) {
      notifyPenSignal { onReceivePenEnableLed(enableLed) }
    }

    override fun onReceivePenHandwritingColor(color: Int) {
      notifyPenSignal { onReceivePenHandwritingColor(color) }
    }

    override fun onReceiveElementCode(
      elementCode: ElementCode,
      dotABSTime: Long
    ) {
      notifyPenSignal { onReceiveElementCode(elementCode, dotABSTime) }
    }

    override fun onWriteCmdResult(result: Int) {
      notifyPenSignal { onWriteCmdResult(result) }
    }

    // SDK errors reach listeners only here; nothing in this object logs or handles them.
    override fun onException(exception: BLEException) {
      notifyPenSignal { onException(exception) }
    }

    override fun onReceivePenMcuTestCode(
      mcuVersion: String,
      whetherBurnIn: Boolean,
      time: String
    ) {
      notifyPenSignal { onReceivePenMcuTestCode(mcuVersion, whetherBurnIn, time) }
    }

    override fun onReceivePenFlashType(flashType: Int) {
      notifyPenSignal { onReceivePenFlashType(flashType) }
    }

    override fun onReceivePenBuzzerBuzzes(buzzes: Boolean) {
      notifyPenSignal { onReceivePenBuzzerBuzzes(buzzes) }
    }

    // The same array reference goes to each listener in turn, so a change made by one listener is
    // seen by the listeners after it.
    override fun onReceivePenBothCommandData(mark: ByteArray) {
      notifyPenSignal { onReceivePenBothCommandData(mark) }
    }

    override fun onReceiveInvalidCodeReportingRange(data: ByteArray) {
      notifyPenSignal { onReceiveInvalidCodeReportingRange(data) }
    }

    override fun onReceiveInvalidSetCode(isSuccess: Boolean) {
      notifyPenSignal { onReceiveInvalidSetCode(isSuccess) }
    }

    override fun onReceiveInvalidReqCode(result: Boolean) {
      notifyPenSignal { onReceiveInvalidReqCode(result) }
    }

    override fun onLensOffsetSwitchCallback(result: Boolean) {
      notifyPenSignal { onLensOffsetSwitchCallback(result) }
    }
  }

  /**
   * 延迟初始化，那么需要使用 [android.content.ContextWrapper.getApplicationContext()]
   */
  fun lazyInit(application: Application) {
    // Only stores the Application, and the SDK agent is built on the first use of penCommAgent.
    this.application = application
  }

  fun init(application: Application) {
    DotPenAgent.application = application
    // 触发 penCommAgent 的初始化
    penCommAgent
  }

  /**
   * Returns null and logs an error when no Application was given; the lazy property above is its
   * caller.
   */
  internal fun lazyInitializer(): PenCommAgent? {
    val application = DotPenAgent.application
    if (application == null) {
      LogUtil.e("DotPenAgent: init error, not invoke init or lazyInit")
      return null
    }

    var agent = PenCommAgent.GetInstance(application)
    agent.setTQLPenSignalListener(penSignalListener)
    // Uses the overload that takes the Application, since this runs during setup.
    lastPenMac = PreferenceUtil.getStr(application, KEY_PEN_MAC_ADDRESS)
    return agent
  }

  /**
   * Example: with "A" CONNECTED, connect("pen", "B") disconnects "A", sets penMac to "B" and state
   * to CONNECTING, then asks the SDK to connect.
   */
  fun connect(name: String, macAddress: String) {
    // An empty mac is ignored, and state and penMac stay as they were.
    if (TextUtils.isEmpty(macAddress)) return
    // Repeating a call for the pen already connected or connecting does nothing, so no second
    // connect request is sent.
    if (macAddress == penMac && (connStatus == ConnectStatus.CONNECTED
          || connStatus == ConnectStatus.CONNECTING)) {
      return
    }

    // A pen that is still CONNECTING is not disconnected before penMac is replaced.
    if (connStatus == ConnectStatus.CONNECTED) {
      penCommAgent?.disconnect(penMac)
    }

    penName = name
    penMac = macAddress
    // Set before the SDK call, so a callback that arrives during the call sees CONNECTING.
    connStatus = ConnectStatus.CONNECTING
    penCommAgent?.connect(penMac)
  }

  fun disconnect() {
    // connStatus is not changed here; it moves only when onDisconnected arrives.
    disconnect(penMac)
  }

  fun disconnect(macAddress: String) {
    if (TextUtils.isEmpty(macAddress)) return
    penCommAgent?.disconnect(macAddress)
  }

  /**
   * Wraps the caller's listener so it receives the SDK's scan results and a plain message on
   * failure.
   */
  fun findAllDevices(timeout: Int, listener: OnBleScanListener) {
    val listenerProxy = object : BLEScanner.OnBLEScanListener {
      override fun onScanResult(
        bluetoothDevice: BluetoothDevice,
        rssi: Int,
        scanRecord: ByteArray
      ) {
        listener.onScanResult(bluetoothDevice, rssi, scanRecord)
      }

      override fun onScanFailed(exception: BLEException?) {
        // A null exception or a null message is passed on as an empty string.
        listener.onScanFailed(exception?.message ?: "")
      }
    }
    // With no agent, the scan never starts and the listener is never called.
    penCommAgent?.FindAllDevices(timeout, listenerProxy)
  }

  fun stopFindAllDevices() {
    penCommAgent?.stopFindAllDevices()
  }

  fun isConnected(): Boolean {
    return isConnected(penMac)
  }

  /**
   * Asks the SDK directly rather than reading connStatus, so the two can differ while a callback
   * is pending.
   */
  fun isConnected(macAddress: String): Boolean {
    if (TextUtils.isEmpty(macAddress)) return false
    return penCommAgent?.isConnect(macAddress) == true
  }

  @Synchronized
  fun addPenSignalListener(signal: PenSignalListener) {
    // A listener that is already present is not added again, so it is notified once per event.
    if (!penSignalListeners.contains(signal)) {
      penSignalListeners.add(signal)
    }
  }

  @Synchronized
  fun removePenSignalListener(signal: PenSignalListener) {
    if (penSignalListeners.contains(signal)) {
      penSignalListeners.remove(signal)
    }
  }

  /**
   * Runs under the same lock as add and remove, and that lock is reentrant. It iterates over a
   * copy, so a listener may add or remove listeners from inside a callback.
   */
  @Synchronized
  private fun notifyPenSignal(callback: PenSignalListener.() -> Unit) {
    // The copy is taken first, so a listener added during this loop is called from the next event
    // on.
    penSignalListeners.toList().forEach {
      callback.invoke(it)
    }
  }

  /**
   * FAILED and DISCONNECTED are set only when the SDK reports penMac as not connected.
   */
  enum class ConnectStatus {
    IDLE, CONNECTING, CONNECTED, DISCONNECTED, FAILED
  }
}
