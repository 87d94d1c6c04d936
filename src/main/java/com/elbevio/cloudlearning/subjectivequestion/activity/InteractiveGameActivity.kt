/*
 * Loads a web page whose address comes from the launching intent, with a speech evaluation helper
 * attached to the web view. onCreate reads the "data" extra as JSON and takes h5Url from it. It
 * then registers native info and the speech helper on mWebView, and loads the URL only if one was
 * found. The helper is released after the base class teardown in onDestroy.
 */
package com.elbevio.cloudlearning.subjectivequestion.activity

import android.os.Bundle
import android.text.TextUtils
import com.elbevio.cloudlearning.basewebview.activity.BaseWebViewActivity
import com.elbevio.cloudlearning.basewebview.bean.ExtendInfo
import com.elbevio.cloudlearning.basewebview.util.JsInvokeNativeUtil
import com.elbevio.cloudlearning.bcmpt.utils.Logger
import com.elbevio.cloudlearning.subjectivequestion.R
import com.elbevio.cloudlearning.subjectivequestion.util.SpeechEvaluationUtil
import org.json.JSONObject

class InteractiveGameActivity : BaseWebViewActivity() {
     private var data = ""
     private var h5Url = ""
     private var speechEvaluationUtil: SpeechEvaluationUtil? = null

     override fun onCreate(savedInstanceState: Bundle?) {
          super.onCreate(savedInstanceState)
          getIntentParams()
          initView()
          initData()
     }

     override fun getLayout(): Int {
          return R.layout.subjective_activity_answer
     }

     private fun getIntentParams() {
          // A missing extra becomes an empty string, so no JSON is parsed. JSON without an h5Url
          // key gives "" from optString, and initData then loads nothing.
          data = intent?.getStringExtra("data") ?: ""
          if (!TextUtils.isEmpty(data)){
             h5Url = JSONObject(data).optString("h5Url")
          }
     }

     private fun initView() {
          // Runs before initData, so the bridge and the speech helper are attached to mWebView
          // before any page loads.
          JsInvokeNativeUtil.nativeInfoRegister(mWebView,ExtendInfo(null),0)
          speechEvaluationUtil = SpeechEvaluationUtil()
          speechEvaluationUtil?.init(this,mWebView)

     }

     private fun initData() {
          if (h5Url.isNotEmpty()) {
               Logger.e( "h5Url=$h5Url")
               loadUrl(h5Url)
          }
     }

     override fun onDestroy() {
          super.onDestroy()
          speechEvaluationUtil?.onDestroy()
          speechEvaluationUtil = null
     }


}
