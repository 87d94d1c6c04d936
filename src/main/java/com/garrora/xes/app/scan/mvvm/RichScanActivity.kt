/*
 * Drives a QR-scan screen: a CaptureFragment decodes codes, each non-empty text goes to the
 * backend through XesScanViewModel, and the two LiveData results come back to onIdentifyCodeResult
 * and onXesscanResult. An identified code either opens a route and finishes the activity, or, when
 * the type is 1, is parsed into three parameters for a second request. That second request's
 * outcome is shown by starting XesScanResultDialog. Two RxJava timers keep scanning going:
 * timeTask shows a toast after 10 seconds without a decode, and reStartScan sends a
 * restart-preview message to the fragment's handler 5 seconds later.
 */
package com.garrora.xes.app.scan.mvvm

import android.graphics.Bitmap
import android.os.Bundle
import android.os.Message
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import com.alibaba.android.arouter.launcher.ARouter
import com.garrora.xes.app.common.ktx.base.BaseFullScreenMvvmActivity
import com.garrora.xes.app.common.ktx.base.BaseMvvmUiState
import com.garrora.xes.app.common.ktx.ext.lifecycle.observe
import com.garrora.xes.app.common.utils.LogUtil
import com.garrora.xes.app.resource.utils.CenterToastUtil
import com.garrora.xes.app.scan.R
import com.garrora.xes.app.scan.databinding.ScanMineActivityRichscanBinding
import com.garrora.xes.app.scan.entity.IdentifyQRCodeResponse
import com.garrora.xes.app.scan.entity.RichScanBean
import com.garrora.xes.app.scan.entity.UserInfo
import com.garrora.xes.app.scan.lib_zxing.activity.CaptureFragment
import com.garrora.xes.app.scan.lib_zxing.activity.CodeUtils
import com.garrora.xes.app.scan.mvvm.dialog.XesScanResultDialog
import com.garrora.xes.app.trackersdk.TrackAgent
import com.garrora.xes.app.trackersdk.collecter.inter.ICidTracker
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import android.content.Intent

class RichScanActivity : BaseFullScreenMvvmActivity<ScanMineActivityRichscanBinding, XesScanViewModel>(),
    ICidTracker {

    private lateinit var captureFragment: CaptureFragment

    private var delayScanDisposable: Disposable? = null

    private var timeDisposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The keep-screen-on flag is added to the window before super.onCreate runs.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onCreate(savedInstanceState)
    }

    private fun setOnclick() {
        findViewById<View?>(R.id.iv_left_back)?.setOnClickListener {
            onBackPressed()
        }

    }

    /**
     * Subscribes to both ViewModel LiveData fields, so each request result reaches the matching
     * handler on the main thread.
     */
    override fun initView() {
        initData()
        observe(mViewModel.identifyCodeData, ::onIdentifyCodeResult)
        observe(mViewModel.scanViewData, ::onXesscanResult)
    }

    override fun setListener() {
        setOnclick()
    }


    /**
     * 初始化相机
     */
    private fun initData() {
        try {
            // Any exception while building or attaching the scanner fragment is only printed,
            // which leaves the screen without a camera view.
            captureFragment = CaptureFragment()
            // 为二维码扫描界面设置定制化界面
            CodeUtils.setFragmentArgs(captureFragment, R.layout.scan_mine_my_camera)
            //回调 - 扫描结果监听
            captureFragment.setAnalyzeCallback(analyzeCallback)
            supportFragmentManager.beginTransaction().replace(R.id.fl_my_container, captureFragment).commit()
            LogUtil.e("RichScanActivity:scan initData")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The three values are passed on in the order batch number, id, pass; analyzeJifenka supplies
     * its parsed qrType as the pass argument.
     */
    private fun initData(batchNo: String, id: String, pass: String) {
        val loadingMsg = resources.getString(R.string.dialog_loading_msg)
        showLoading(loadingMsg)
        mViewModel.getScanResultData(batchNo, id, pass)
    }

    /**
     * 扫描回调监听
     */
    var analyzeCallback: CodeUtils.AnalyzeCallback = object : CodeUtils.AnalyzeCallback {
        override fun onAnalyzeSuccess(mBitmap: Bitmap, result: String) {
            if (!TextUtils.isEmpty(result)) {
                // Cancels the 10-second timeout once real text is decoded, so no timeout toast
                // shows up while the backend request runs.
                cancelTimeTask()
                //请求后台识别二维码
                requestIdentifyCode(result)
            } else {
                CenterToastUtil.showTips(
                    this@RichScanActivity,
                    resources.getString(R.string.xesscan_mine_identify_failed)
                )
                LogUtil.e("RichScanActivity:onAnalyzeSuccess result = $result")
                reStartScan()
            }
        }

        override fun onAnalyzeFailed() {
            LogUtil.e("RichScanActivity:onAnalyzeFailed")
            // Tracking uses an empty points value because nothing was scanned.
            val map: MutableMap<String?, String?> = HashMap()
            map["toast_value"] = "失败"
            map["points"] = ""
            TrackAgent.getInstance().track("19-006-001\$0.0.5", map)

            CenterToastUtil.showTips(
                this@RichScanActivity,
                resources.getString(R.string.xesscan_mine_analyze_failed)
            )
            reStartScan()
        }
    }

    /**
     * 扫描结果请求回调
     *
     * @param uiState 请求结果
     */
    internal fun onXesscanResult(uiState: BaseMvvmUiState<RichScanBean>) {
        // Closes the loading indicator opened by initData(batchNo, id, pass) before the result is
        // checked.
        dismissLoading()
        // A successful state whose data is null does nothing further here and does not restart
        // scanning.
        if (uiState.isSuccess) {
            val data = uiState.data
            if (data != null) {
                if (data.isOK) {
                    val map: MutableMap<String?, String?> = HashMap()
                    map["toast_value"] = "成功"
                    map["points"] = "" + data.points
                    TrackAgent.getInstance().track("19-006-001\$0.0.5", map)
                    // Adds the awarded points to the stored score as integers, for example score
                    // "120" plus points 30 gives "150"; if the stored score is not a number, toInt
                    // throws and the score stays as it was.
                    try {
                        var lastScore = 0
                        val userScore = UserInfo.getInstance().score
                        lastScore = userScore.toInt()
                        lastScore += data.points
                        UserInfo.getInstance().score = "$lastScore"
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    showResultDialog(true, data, "")
                } else {
                    setErrorResult(data.message)
                }
            }
        } else {
            CenterToastUtil.showTips(this, uiState.errorMsg)
            reStartScan()
        }
    }

    /**
     * 请求后台识别二维码
     *
     * @param result 二维码结果
     */
    private fun requestIdentifyCode(result: String?) {
        mViewModel.getIdentifyQRCodeData(result)
    }

    /**
     * 二维码识别请求回调
     *
     * @param uiState 请求结果
     */
    internal fun onIdentifyCodeResult(uiState: BaseMvvmUiState<IdentifyQRCodeResponse>) {
        // A success with non-empty text is handled by type and returns early; every other case
        // falls through to the failure toast and a scan restart.
        if (uiState.isSuccess && uiState.data != null) {
            val QRCodeType = uiState.data?.type
            val xesUrl = uiState.data?.text
            if (!TextUtils.isEmpty(xesUrl)) {
                val QRtype: String
                if (QRCodeType != null && QRCodeType == 1) {
                    //积分卡
                    if (xesUrl != null) {
                        analyzeJifenka(xesUrl)
                    }
                    QRtype = "积分卡"
                } else if (QRCodeType != null && QRCodeType == 2) {
                    //H5地址
                    ARouter.getInstance().build("/xes/app/AppWebViewActivity")
                        .withString("url", xesUrl)
                        .withBoolean("isReadH5Title", true)
                        .navigation(this)
                    // Types 2 and 3 hand the text to another screen and then close this one, which
                    // stops scanning.
                    finish()
                    QRtype = "H5地址"
                } else if (QRCodeType != null && QRCodeType == 3) {
                    //本地路由
                    ARouter.getInstance().build("/xes/app/SchemeManagerActivity").withString("xes_url", xesUrl)
                        .navigation(this)
                    finish()
                    QRtype = "本地路由"
                } else {
                    // Any type other than 1, 2 or 3 formats the text into the failure message and
                    // keeps scanning.
                    CenterToastUtil.showTips(
                        this, resources.getString(
                            R.string.xesscan_mine_identify_failed,
                            xesUrl
                        )
                    )
                    LogUtil.e("RichScanActivity:onIdentifyCodeResult QRCodeType= $QRCodeType")
                    reStartScan()
                    QRtype = "其他"
                }

                // Each handled type, including the unknown case, is tracked once with its label
                // before the method returns.
                val map: MutableMap<String, String> = HashMap()
                map["QRtype"] = QRtype
                TrackAgent.getInstance().track("click", "click_SJeateyq", map)
                return
            }
        }
        CenterToastUtil.showTips(this@RichScanActivity, resources.getString(R.string.xesscan_mine_analyze_failed))
        LogUtil.e("RichScanActivity:onIdentifyCodeResult")
        reStartScan()
    }

    /**
     * 设置错误信息
     *
     * @param strInfo 错误信息
     */
    private fun setErrorResult(strInfo: String?) {
        showResultDialog(false, null, strInfo)
    }

    override fun onResume() {
        super.onResume()
        // The scan timeout starts each time the screen comes to the foreground.
        timeTask()
    }

    private fun showResultDialog(
        successFlag: Boolean,
        richScanBean: RichScanBean?,
        errMsg: String?
    ) {
        val intent = Intent(this, XesScanResultDialog::class.java).apply {
            putExtra("INTENT_KEY_SUCCESS", successFlag)
            // The bean is passed as a Parcelable extra, so RichScanBean has to implement
            // Parcelable or this cast throws.
            putExtra("INTENT_KEY_RICHSCAN", richScanBean as Parcelable?)
            putExtra("INTENT_KEY_ERROR", errMsg)
        }
        startActivity(intent)
    }


    /**
     * 解析分享积分卡二维码
     *
     * @param result 二维码结果
     */
    private fun analyzeJifenka(result: String) {
        // The three fields start out empty, so any shape mismatch below is treated as missing
        // data.
        var orderNo: String? = ""
        var batchNo: String? = ""
        var qrType: String? = ""
        if (!TextUtils.isEmpty(result)) {
            // The text must hold exactly one "?" and exactly three "&"-separated pairs, each with
            // exactly one "=", and values are taken by position while keys are ignored;
            // "x?a=1&b=2&c=3" gives orderNo "1", batchNo "2", qrType "3".
            val strArray1: List<String> = result.split("[?]".toRegex())
            if (strArray1.size == 2) {
                val strArray2 = strArray1[1].split("[&]".toRegex())
                if (strArray2.size == 3) {
                    for (i in strArray2.indices) {
                        val strArray3: List<String> = strArray2[i].split("[=]".toRegex())
                        if (strArray3.size == 2) {
                            if (i == 0) {
                                orderNo = strArray3[1]
                            } else if (i == 1) {
                                batchNo = strArray3[1]
                            } else if (i == 2) {
                                qrType = strArray3[1]
                            }
                        }
                    }
                }
            }

            // If any value is missing, the result dialog opens in its error state; if all are
            // present, the loading request starts.
            if (TextUtils.isEmpty(orderNo) || TextUtils.isEmpty(batchNo) || TextUtils.isEmpty(qrType)) {
                val strMsg = resources.getString(R.string.xesscan_mine_identify_jifenka_error)
                setErrorResult(strMsg)
            } else {
                initData(batchNo!!, orderNo!!, qrType!!)
            }
        }
    }

    private fun reStartScan() {
        // Restarting the 10-second timeout here means an idle scanner keeps cycling: timeout,
        // toast, reStartScan, and a new timeout.
        timeTask()
        delayScanDisposable = Observable.timer(5L, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // The handler exists only while the fragment's camera is running, so a null
                // handler skips the restart.
                var decodeHandler = captureFragment.handler
                if (decodeHandler != null) {
                    val message = Message.obtain()
                    message.what = R.id.restart_preview
                    // Calls handleMessage directly, so the restart runs at once on the main thread
                    // instead of going through the message queue.
                    decodeHandler.handleMessage(message)
                }
            }
    }

    private fun timeTask() {
        // Cancels any pending timeout first, so only one timeout is ever active.
        cancelTimeTask()
        timeDisposable = Observable.timer(10L, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                CenterToastUtil.showTips(
                    this@RichScanActivity,
                    resources.getString(R.string.xesscan_mine_analyze_failed)
                )
                reStartScan()
            }
    }

    private fun cancelTimeTask() {
        timeDisposable?.let {
            timeDisposable!!.dispose()
            timeDisposable = null
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both timers are disposed so that no toast or fragment message fires after the activity
        // is gone.
        delayScanDisposable?.let {
            delayScanDisposable!!.dispose()
            delayScanDisposable = null
        }
        cancelTimeTask()
    }

    override fun getCid(): String {
        return "61_08"
    }
}
