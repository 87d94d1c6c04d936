/*
 * Hosts a full-screen web page for a live class and closes it once the class end time passes.
 * onCreate reads the class values from the intent, registers two bridge handlers for the page,
 * loads the video URL, then starts a once-a-second timer on the main looper. Through the handlers
 * the page can ask native code to fetch a fresh play URL and reload, or send statistics on. On
 * destroy, all pending timer work is removed and a quit request is sent for the class.
 */
package com.elbevio.cloudlearning.subjectivequestion.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import com.google.gson.Gson
import com.elbevio.cloudlearning.basewebview.activity.BaseWebViewActivity
import com.elbevio.cloudlearning.bcmpt.bean.ClUserInfo
import com.elbevio.cloudlearning.bcmpt.net.ClHttpException
import com.elbevio.cloudlearning.bcmpt.net.NetCallback
import com.elbevio.cloudlearning.bcmpt.utils.ToastUtil
import com.elbevio.cloudlearning.subjectivequestion.R
import com.elbevio.cloudlearning.subjectivequestion.bean.YuntingkeOnlineParam
import com.elbevio.cloudlearning.subjectivequestion.request.YuntingkeRequest

class YuntingkeActivity : BaseWebViewActivity() {
    /**
     * When true, initWeb shows a URL field and a button instead of loading the page straight away.
     */
    private var localDebug = false;//开发调试用
    /**
     * h5Url is what gets loaded; it is copied from videourl in initWeb and again after a
     * successful reload.
     */
    var h5Url = ""
    var videourl = ""
    private var classId = ""
    private var curriculumNo = ""
    /**
     * The timer compares this as a long with System.currentTimeMillis(), so it is read as epoch
     * milliseconds.
     */
    private var curriculumEndTime = ""

    private lateinit var mHandler: Handler
    private lateinit var mRunnable: Runnable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()
        registerWebToNative()
        // Handlers are registered before initWeb's first loadUrl, so they exist when the page
        // loads; initHandler must follow initData, which fills curriculumEndTime.
        initWeb()
        initHandler()
    }

    override fun getLayout(): Int {
        return R.layout.subjective_activity_yuntingke
    }

    override fun onResume() {
        super.onResume()
        //设置屏幕常亮
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        //设置全屏
        val decorView = window.decorView
        // Immersive sticky mode hides the status and navigation bars; these flags are set again on
        // every resume.
        val uiOptions = (View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        decorView.systemUiVisibility = uiOptions
    }

    /**
     * Clearing keep-screen-on while hidden lets the device sleep; onResume adds it back.
     */
    override fun onStop() {
        super.onStop()
        //设置不能常亮
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    private fun initData() {
        videourl = intent.getStringExtra("videourl").toString()
        classId = intent.getStringExtra("classId").toString()
        curriculumNo = intent.getStringExtra("curriculumNo").toString()
        curriculumEndTime = intent.getStringExtra("curriculumEndTime").toString()
    }

    private fun initWeb() {
        h5Url = videourl
        if (localDebug) {
            findViewById<EditText>(R.id.et_url).visibility = View.VISIBLE
            findViewById<Button>(R.id.btn_go).visibility = View.VISIBLE
            findViewById<Button>(R.id.btn_go).setOnClickListener {
                findViewById<EditText>(R.id.et_url).visibility = View.GONE
                findViewById<Button>(R.id.btn_go).visibility = View.GONE
                if (findViewById<EditText>(R.id.et_url).text.toString().isNotEmpty()) {
                    // The typed host replaces the page origin on port 8080, and only the part of
                    // videourl after "?videourl=" is kept.
                    val split = videourl.split("?videourl=")
                    mWebView?.loadUrl("http://" + findViewById<EditText>(R.id.et_url).text + ":8080/chinese-library-fe/#/live/?videourl=" + split[1])
                } else {
                    mWebView?.loadUrl(h5Url)
                }
            }
        } else if (h5Url != null) {
            mWebView?.loadUrl(h5Url)
        }
    }

    /**
     * 注册与web通信的回调
     */
    private fun registerWebToNative() {
        // The page asks for a fresh play URL. When supportStatus is 1, the returned ytkUrl
        // replaces videourl and h5Url and is reloaded. Any other result, including a null body,
        // shows the server's toastMsg.
        mWebView?.registerHandler("xesApp_nativeAbility_cloudListen_reloadUrlAction") { data, function ->
            YuntingkeRequest.queryVideoPlayInfo(
                classId,
                8,
                curriculumNo,
                ClUserInfo.getInstance().getAreaCode(),
                object : NetCallback<YuntingkeOnlineParam>() {
                    override fun onSuccess(obj: YuntingkeOnlineParam?) {
                        when {
                            obj != null && 1 == obj.supportStatus -> {
                                videourl = obj.ytkUrl
                                h5Url = videourl
                                if (h5Url != null) {
                                    mWebView?.loadUrl(h5Url)
                                }
                            }
                            else -> {
                                ToastUtil.showShortToast(this@YuntingkeActivity, obj?.toastMsg)
                            }
                        }
                    }

                    override fun onError(
                        clHttpException: ClHttpException?,
                        failureString: String?,
                    ) {
                        ToastUtil.showToastShort(this@YuntingkeActivity, clHttpException?.message)
                    }
                })
        }
        mWebView?.registerHandler("xesApp_nativeAbility_cloudListen_statistic") { data, function ->
            val hashMap = HashMap<String, Any>()
            hashMap as Map<*, *>
            // Parses the page's JSON data into a HashMap and forwards it to the statistics
            // request.
            val map = Gson().fromJson(data, hashMap.javaClass)
            YuntingkeRequest.yuntingkeH5Statistic(map)
        }
    }

    private fun initHandler() {
        mHandler = Handler(Looper.getMainLooper())
        // Reschedules itself each second until the end time is reached, then shows a toast and
        // finishes 3000 ms later. For example, with an end time 2,500 ms after start, the checks
        // at about 1,000 and 2,000 ms reschedule, the check at 3,000 ms passes, and finish() runs
        // near 6,000 ms.
        mRunnable = Runnable {
            if (System.currentTimeMillis() >= curriculumEndTime.toLong()) {
                mHandler.post {
                    ToastUtil.showShortToast(this, "下课啦，即将退出直播，下次再来看吧")
                }
                mHandler.postDelayed(
                    {
                        finish()
                    }, 3000
                )
            } else {
                mHandler.postDelayed(mRunnable, 1000)
            }
        }
        mHandler.postDelayed(mRunnable, 1000)
    }

    override fun onDestroy() {
        // Removing every pending callback first keeps the polling loop and any queued finish()
        // from running after destruction.
        mHandler.removeCallbacksAndMessages(null)
        YuntingkeRequest.quitVideoPlayRequest(classId, curriculumNo)
        //设置不能常亮
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onDestroy()
    }
}
