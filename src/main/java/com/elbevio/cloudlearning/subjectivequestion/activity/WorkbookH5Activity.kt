/*
 * Hosts an English exercise H5 page in a bridge web view and gives its JavaScript native
 * abilities. onCreate reads intent extras, registers the bridge handlers, then picks a base URL
 * from ClConfig.currentMode and appends a hash route. The page is not loaded until the base class
 * calls getWebViewHeadEnd. The handlers write JSON or base64 images into one sandbox directory
 * under random file names and reply with each item's id and path, delete that directory, or switch
 * orientation and fullscreen. EnSpeechEvaluationUtil is bound to the same web view and follows the
 * stop and destroy lifecycle.
 */
package com.elbevio.cloudlearning.subjectivequestion.activity

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Handler
import android.util.Base64
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import com.garrora.xes.app.common.utils.GsonUtil
import com.garrora.xes.app.common.utils.storeage.FileUtil
import com.garrora.xes.app.resource.widget.webview.jsbridge.BridgeWebView
import com.tencent.smtt.sdk.WebSettings
import com.elbevio.cloudlearning.basewebview.activity.BaseWebViewActivity
import com.elbevio.cloudlearning.basewebview.bean.ExtendInfo
import com.elbevio.cloudlearning.basewebview.bean.GetItemBehaviorData
import com.elbevio.cloudlearning.basewebview.util.JsInvokeNativeUtil
import com.elbevio.cloudlearning.bcmpt.constant.ClConfig
import com.elbevio.cloudlearning.subjectivequestion.R
import com.elbevio.cloudlearning.subjectivequestion.bean.Base64JsonCallback
import com.elbevio.cloudlearning.subjectivequestion.bean.JsonCallback
import com.elbevio.cloudlearning.subjectivequestion.bean.WriteBase64ToSandboxBean
import com.elbevio.cloudlearning.subjectivequestion.bean.WriteBase64ToSandboxBeanCallback
import com.elbevio.cloudlearning.subjectivequestion.bean.WriteJsonToSandboxBean
import com.elbevio.cloudlearning.subjectivequestion.bean.WriteJsonToSandboxBeanCallback
import com.elbevio.cloudlearning.subjectivequestion.constant.EnVueConstant
import com.elbevio.cloudlearning.subjectivequestion.util.EnSpeechEvaluationUtil
import com.elbevio.cloudlearning.englishtools.utills.utils.EnglishCommonUtils
import java.io.File
import java.io.FileOutputStream
import java.util.UUID
import org.json.JSONObject

/***********************
 * 英文同步练首页H5页面
 ***********************/
class WorkbookH5Activity : BaseWebViewActivity() {

    /**
     * Passed into GetItemBehaviorData in initView, where null becomes an empty string.
     */
    private var taskId: String? = null
    private var classId: String? = null
    private var lessonName: String? = null
    private var isDebugMode: Boolean = false
    /**
     * Kept when currentMode is outside 0 to 3. initData then appends the hash route to whichever
     * base it chose.
     */
    private var h5Url: String = "https://h5-test.example/english-exercise-fe/index.html"
    /**
     * Whether eId and lId are set decides which hash route initData appends.
     */
    private var eId: String? = null
    private var lId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before initView, because the native info registration reads taskId and classId.
        getIntentData()
        initView()
        initData()
    }

    override fun getLayout(): Int {
        return R.layout.subjective_envue_activity_workbook
    }

    private fun getIntentData() {
        taskId = intent.getStringExtra("taskId")
        classId = intent.getStringExtra("classId")
        lessonName = intent.getStringExtra("lessonName")
        eId = intent.getStringExtra("eId")
        lId = intent.getStringExtra("lId")
    }

    private fun initView() {
        JsInvokeNativeUtil.nativeInfoRegister(
            mWebView as BridgeWebView,  ExtendInfo(GetItemBehaviorData(taskId ?: "", classId ?: "", "", "")), 0)
        EnSpeechEvaluationUtil.init(this, mWebView as BridgeWebView)
        //json数据写入沙盒
        mWebView.registerHandler("xesApp_nativeAbility_writeJsonToSandbox") { data, function ->
            val writeJsonBean = GsonUtil.gson().fromJson(data, WriteJsonToSandboxBean::class.java)
            // Holds one entry per input item, in input order. Each path is the directory constant
            // followed directly by the file name.
            val writeJsonBeanCallbackList = mutableListOf<JsonCallback>()
            writeJsonBean.jsonList.forEach {
                // Each item's json is serialised back to text with Gson, so the file holds that
                // object's JSON form.
                val str = GsonUtil.gson().toJson(it.json)
                // A fresh UUID per item keeps names distinct, so repeated calls never overwrite
                // earlier answers, e.g. "<uuid>-android.json".
                val uuid = UUID.randomUUID()
                val fileName = "$uuid-android.json"
                //写入沙盒
                EnglishCommonUtils._instance
                    .writeTxtToFile(str, EnVueConstant.xes_en_exercise_native_answer, fileName)

                // Added without checking the write result, unlike the image handler below, which
                // reports only files that exist.
                writeJsonBeanCallbackList.add(
                    JsonCallback(
                        it.jsonId,
                        EnVueConstant.xes_en_exercise_native_answer + fileName
                    )
                )
            }
            // Replies once, after every item is processed, with the whole list wrapped as JSON.
            function.onCallBack(
                GsonUtil.gson().toJson(
                    WriteJsonToSandboxBeanCallback(
                        writeJsonBeanCallbackList
                    )
                )
            )
        }
        //base64写入沙盒
        mWebView.registerHandler("xesApp_nativeAbility_writeBase64ImageToSandbox") { data, function ->
            val writeBase64Bean = GsonUtil.gson().fromJson(data, WriteBase64ToSandboxBean::class.java)
            val writeBase64BeanCallbackList = mutableListOf<Base64JsonCallback>()
            writeBase64Bean.jsonList.forEach {
                val json = it.json
                val uuid = UUID.randomUUID()
                val fileName = "$uuid-android.jpeg"
                val savePath = EnVueConstant.xes_en_exercise_native_answer
                //写入沙盒
                decoderBase64File(json, savePath, fileName)

                // decoderBase64File deletes the file on any error, so items that failed are left
                // out of the reply. The page can tell which ones failed from the missing jsonIds.
                if (File(savePath + fileName).exists()) {
                    writeBase64BeanCallbackList.add(
                        Base64JsonCallback(it.jsonId, EnVueConstant.xes_en_exercise_native_answer + fileName)
                    )
                }
            }
            function.onCallBack(
                GsonUtil.gson().toJson(
                    WriteBase64ToSandboxBeanCallback(
                        writeBase64BeanCallbackList
                    )
                )
            )
        }
        //将沙盒中的文件删除
        mWebView.registerHandler("xesApp_nativeAbility_deleteJsonFromSandbox") { _, _ ->
            FileUtil.deleteDir(EnVueConstant.xes_en_exercise_native_answer)
        }
        //网页设置屏幕横竖屏
        mWebView.registerHandler("xesApp_nativeAbility_screenOrientation") { data, function ->

            val orientation = JSONObject(data).optString("orientation")
            // "0" means landscape and "1" means portrait. Any other value, including a missing key
            // (optString returns ""), leaves orientation and status bar unchanged.
            if (orientation == "0") {//横屏
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                // The flag change is posted to the main looper, so it runs on the UI thread
                // whichever thread invokes the handler.
                Handler(mainLooper).post {
                    //隐藏状态栏
                    window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                }
            } else if (orientation == "1") {//竖屏
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                Handler(mainLooper).post {
                    //显示状态栏
                    window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                }
            }

        }

    }

    private fun initData() {
        // Modes 0 and 1 share the same URL.
        h5Url = when (ClConfig.currentMode) {
            0 -> "https://h5-test.example/english-exercise-fe/index.html"
            1 -> "https://h5-test.example/english-exercise-fe/index.html"
            2 -> "https://h5-nc.example/english-exercise-fe/index.html"
            3 -> "https://h5.example/english-exercise-fe/index.html"
            else -> h5Url
        }
        // With both ids set, the route carries lessonName, eId, lId and jumpToPartList=1. A null
        // lessonName is interpolated as the text "null".
        if (!eId.isNullOrEmpty() && !lId.isNullOrEmpty()) {
            h5Url += "#/english-exercise-fe/homePage?lessonName=${lessonName}&eId=${eId}&lId=${lId}&jumpToPartList=1"
        } else if (!eId.isNullOrEmpty()) {
            h5Url += "#/english-exercise-fe/homePage?eId=$eId&&jumpToLessonList=1"
        }
        // Loading does not start here. The base class later calls getWebViewHeadEnd, which runs
        // loadWeb.
        getWebViewHead(h5Url)
    }

    override fun getWebViewHeadEnd() {
        super.getWebViewHeadEnd()
        loadWeb()
    }

    private fun loadWeb() {
        if (isDebugMode) {
            mWebView?.settings?.cacheMode = WebSettings.LOAD_NO_CACHE
            findViewById<EditText>(R.id.et_url).visibility = View.VISIBLE
            findViewById<Button>(R.id.btn_go).visibility = View.VISIBLE
            findViewById<Button>(R.id.btn_go).setOnClickListener {
                findViewById<EditText>(R.id.et_url).visibility = View.GONE
                findViewById<Button>(R.id.btn_go).visibility = View.GONE
                if (findViewById<EditText>(R.id.et_url).text.toString().isNotEmpty()) {
                    loadUrl("http://${findViewById<EditText>(R.id.et_url).text}:8080")
                } else {
                    loadUrl(h5Url)
                }
            }
        }else{
            if (h5Url.isNotEmpty()) {
                loadUrl(h5Url)
            }
        }

    }

    /**
     * savePath is joined to fileName without a separator, so it must end with one. The directory
     * is created first if missing.
     */
    private fun decoderBase64File(base64Code: String, savePath: String, fileName: String) {
        try {
            // 解码，然后将字节转换为文件
            val file = File(savePath)
            if (!file.exists()) {
                file.mkdirs()
            }
            // Only the text after the first comma is decoded, so the payload must be a data URI
            // such as "data:image/jpeg;base64,<data>". Input with no comma throws, the catch
            // swallows it and no file is written, so the handler leaves this item out.
            val bytes = Base64.decode(base64Code.split(",")[1], Base64.DEFAULT)
            val fos = FileOutputStream(savePath + fileName)
            fos.write(bytes)
            fos.close()
        } catch (e: Exception) {
            e.printStackTrace()
            // Removes any partly written file, so the existence check in the image handler sees
            // only complete writes.
            File(savePath + fileName).delete()
        }
    }

    override fun onStop() {
        super.onStop()
        EnSpeechEvaluationUtil.onStop()
    }

    override fun onDestroy() {
        // The speech util is released before the base class tears down the web view it was given.
        EnSpeechEvaluationUtil.onDestroy()
        super.onDestroy()
    }

}
