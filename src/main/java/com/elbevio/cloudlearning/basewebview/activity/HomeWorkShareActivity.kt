/*
 * Shows a summary of a student's homework for one class and curriculum, then lets the user share a
 * screenshot of it. onCreate binds the views, reads the ids from the intent, and clears old images
 * from the capture directory. It then requests the summary through BaseWebRequest. On success the
 * response is kept in shareBean and the views are filled from it. The activity then asks for
 * storage permission and, once granted, opens the share board. Picking a target captures
 * contentGroup to a JPEG under NativeAbilityUtil.getPdfFilePath(), logs an analytics event and
 * hands the file to the share call. Every result of the share board finishes the activity.
 */
package com.elbevio.cloudlearning.basewebview.activity

import android.Manifest
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ScrollView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garrora.xes.app.common.utils.PreferenceUtil
import com.garrora.xes.app.common.utils.storeage.FileUtil
import com.garrora.xes.app.permission.XesPermissionDeniedCallback
import com.garrora.xes.app.permission.XesPermissionGrantedCallback
import com.garrora.xes.app.resource.glide.ImageLoaderManager
import com.garrora.xes.app.share.XesShareTool
import com.garrora.xes.app.share.bean.SHARE_MEDIA
import com.garrora.xes.app.share.bean.XesShareBean
import com.garrora.xes.app.share.listener.ShareBoardListener
import com.garrora.xes.app.share.listener.ShareListener
import com.elbevio.cloudlearning.basewebview.R
import com.elbevio.cloudlearning.basewebview.adapter.HomeWorkShareAdapter
import com.elbevio.cloudlearning.basewebview.bean.HomeWorkShareBean
import com.elbevio.cloudlearning.basewebview.homework.HomeShareDataBuriedPointUtil
import com.elbevio.cloudlearning.basewebview.homework.HomeWorkImgUtil
import com.elbevio.cloudlearning.basewebview.request.BaseWebRequest
import com.elbevio.cloudlearning.basewebview.util.BaseWebPermissionRequestUitl
import com.elbevio.cloudlearning.basewebview.util.NativeAbilityUtil
import com.elbevio.cloudlearning.basewebview.view.CircleImageView
import com.elbevio.cloudlearning.bcmpt.base.BaseActivity
import com.elbevio.cloudlearning.bcmpt.base.BcmptInitor
import com.elbevio.cloudlearning.bcmpt.bean.ClUserInfo
import com.elbevio.cloudlearning.bcmpt.net.ClHttpException
import com.elbevio.cloudlearning.bcmpt.net.NetDialogCallback
import com.elbevio.cloudlearning.bcmpt.utils.Logger
import com.elbevio.cloudlearning.bcmpt.utils.ToastUtil

import org.json.JSONObject

class HomeWorkShareActivity :BaseActivity(){
    private lateinit var contentGroup: ConstraintLayout
    private lateinit var name: TextView
    private lateinit var top_tips: TextView
    lateinit var scrollLayout: ScrollView
    private lateinit var curriculumTitle: TextView
    private lateinit var commitTaskCount: TextView
    private lateinit var sumCount: TextView
    private lateinit var answerLayout: ConstraintLayout
    private lateinit var recyclerView: RecyclerView
    private lateinit var moreToApp: TextView
    private lateinit var avatar: CircleImageView
    private var shareData: String? = null
    private var classId: String? = null
    private var curriculumId: String? = null
    private var shareTips: String? = null
    /**
     * Starts as "0", and both parsing branches fall back to "0" when no source is given, so the
     * analytics calls get "0" rather than nothing.
     */
    private var shareSource: String? = "0"
    /**
     * A fixed name means each capture overwrites the previous one. shareConfig.shareImage and
     * saveBitmap build the same path from fileName + pictureName.
     */
    private val pictureName = "homework_share_capture.jpg"
    private var adapter: HomeWorkShareAdapter? = null
    /**
     * Stays null until the request succeeds. initView and showShare read it and handle null.
     */
    var shareBean: HomeWorkShareBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.basewebview_activity_home_work_share)
        // init must run first, because getIntentParams writes to top_tips.
        init()
        getIntentParams()
        queryData()
        // Images are only written after the user picks a share target, so this clears leftovers
        // from earlier captures, not the current one.
        deleteFiles()
    }

    /**
     * 初始化布局
     */
    private fun init(){
        contentGroup = findViewById(R.id.contentLayout)
        name = findViewById(R.id.name)
        top_tips = findViewById(R.id.top_tips)
        scrollLayout = findViewById(R.id.scrollLayout)
        curriculumTitle = findViewById(R.id.curriculumTitle)
        commitTaskCount = findViewById(R.id.commitTaskCount)
        sumCount= findViewById(R.id.sumCount)
        answerLayout = findViewById(R.id.answerLayout)
        recyclerView = findViewById(R.id.recyclerView)
        moreToApp = findViewById(R.id.moreToApp)
        avatar = findViewById(R.id.avatar)
    }

    /**
     * 获取入参
     */
    private fun getIntentParams(){
        val intent = intent
        shareData = intent?.getStringExtra("shareData")
        // With no shareData, each value comes from its own extra: classId and curriculumId default
        // to "" and shareTips may stay null. Otherwise the values are parsed from the JSON string.
        if(TextUtils.isEmpty(shareData)){
            classId = intent?.getStringExtra("classId") ?: ""
            curriculumId = intent?.getStringExtra("curriculumId") ?: ""
            shareTips = intent?.getStringExtra("shareTips")
            shareSource = intent?.getStringExtra("shareSource") ?: "0"
        }else{
            val jsonObject = JSONObject(shareData)
            // On this path, keys missing from the JSON come back as empty strings, except shareSource, which defaults to "0".
            classId = jsonObject.optString("classId")
            curriculumId = jsonObject.optString("curriculumId")
            shareTips = jsonObject.optString("shareTips")
            shareSource = jsonObject.optString("shareSource", "0")
        }
        // Logs the entrance event with the resolved ids and source before the network request is
        // made.
        HomeShareDataBuriedPointUtil.sensorsTaskClassEntranceShow(this@HomeWorkShareActivity, shareSource, classId, curriculumId)
        //设置前言提示
        if(TextUtils.isEmpty(shareTips)){
            top_tips.visibility = View.GONE
        }else{
            top_tips.visibility = View.VISIBLE
            top_tips.text = shareTips
        }
    }

    /**
     * 请求网络数据
     */
    private fun queryData(){
        // The request is keyed by classId and curriculumId as resolved in getIntentParams.
        BaseWebRequest.queryWordInfoByPaperId(classId, curriculumId, object : NetDialogCallback<HomeWorkShareBean>(this,true){
            override fun onSuccess(t: HomeWorkShareBean?) {
                // The isFinishing check keeps a late response from filling views or opening
                // dialogs on a closing activity. shareBean is set before initView, which reads it.
                // The permission check comes last, so the share board only appears over filled
                // content.
                if(!isFinishing){
                    shareBean = t
                    scrollLayout.visibility = View.VISIBLE
                    initView()
                    checkPermission()
                }
            }

            override fun onError(clHttpException: ClHttpException?, failureString: String?) {
                if(!isFinishing){
                    // The toast uses the application context because finish() follows at once. On
                    // this path the share flow is never reached.
                    ToastUtil.showShortToast(BcmptInitor.context, clHttpException?.message)
                    finish()
                }
            }

        })
    }

    /**
     * 初始化控件
     */
    internal fun initView(){
        //设置头像
        if (TextUtils.isEmpty(
                PreferenceUtil.getStr("user_sex"))
        ) {
            // The placeholder drawable depends on the stored "user_sex". An empty value gives the
            // generic icon, "1" gives the man icon, and any other value gives the girl icon. The
            // avatar URL is the same in all three cases.
            ImageLoaderManager.getInstance().loadCircleImage(PreferenceUtil.getStr("py_avatar"), R.drawable.basewebview_ic_me_useravatar_icon, avatar)
        } else if ("1" == PreferenceUtil.getStr("user_sex")) {
            ImageLoaderManager.getInstance().loadCircleImage(PreferenceUtil.getStr("py_avatar"), R.drawable.basewebview_consult_man_user_default_icon, avatar)
        } else {
            ImageLoaderManager.getInstance().loadCircleImage(PreferenceUtil.getStr("py_avatar"), R.drawable.basewebview_consult_girl_default_icon, avatar)
        }
        name.text = ClUserInfo.getInstance().name
        shareBean?.let {
            //设置科目名称
            curriculumTitle.text = it.curriculumName
            //设置提交答案数
            commitTaskCount.text = it.submitTaskNumber
            sumCount.text = it.summationTaskNumber
            //设置答案数目
            if((it.submitQuestionNumber ?: 0).toInt() > 0){
                answerLayout.visibility = View.VISIBLE
            }else{
                answerLayout.visibility = View.GONE
            }
            //设置图片路径集合
            val taskList = it.taskList
            // The "more" hint appears only with more than 8 tasks, for example 9 tasks but not 8.
            // The full list, possibly null, is still passed to the adapter below.
            if(taskList != null && taskList.size > 8){
                moreToApp.visibility = View.VISIBLE
            }else{
                moreToApp.visibility = View.GONE
            }
            val layoutManager = LinearLayoutManager(this@HomeWorkShareActivity)
            recyclerView.layoutManager = layoutManager
            adapter = HomeWorkShareAdapter(this, taskList)
            recyclerView.adapter = adapter
        }
    }

    /**
     * 判断敏感权限
     */
    internal fun checkPermission() {
        // A grant opens the share board. A denial closes the screen, and its Boolean argument is
        // ignored.
        val grant = { showShare() }
        val deny = { _: Boolean -> finish() }
        val childPermissionArray = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Builds the prompt by inserting the storage permission's display name into the request
        // template.
        val formatStr = String.format(resources.getString(R.string.basewebview_permission_to_apply_for), resources.getString(R.string.basewebview_permission_write_external_storage))
        BaseWebPermissionRequestUitl.request(this,
                formatStr, "分享功能需要存储权限", childPermissionArray, resources.getString(R.string.basewebview_permission_write_external_storage), XesPermissionGrantedCallback(grant), XesPermissionDeniedCallback(deny), true, true, 0)
    }

    /**
     * 进行截图
     */
    private fun captureWebView(): Bitmap {
        // Captures contentGroup, the content inside the scroll view, so the image covers the
        // laid-out content rather than just the visible viewport.
        return HomeWorkImgUtil.getViewBp(contentGroup)
    }

    /**
     * 展示分享
     */
    private fun showShare() {
        val taskList = shareBean?.taskList
        // The number of tasks, or 0 when the bean or its list is null. It is sent as a string with
        // every share event.
        val dataSize = taskList?.size ?: 0
        val fileName: String = NativeAbilityUtil.getPdfFilePath()
        //设置分享内容
        val shareConfig = XesShareBean()
        shareConfig.isBgNoAlphaNoDismiss = true
        // When WeChat is not installed only type 4 is offered; otherwise types 1, 2 and 4.
        if (!XesShareTool.isShareAppInstalled(this, SHARE_MEDIA.WEIXIN)) {
            shareConfig.shareTypes = intArrayOf(4)
        } else {
            shareConfig.shareTypes = intArrayOf(1, 2, 4)
        }
        // This path points to the file that the listener writes later. It does not exist until a
        // target is chosen.
        shareConfig.shareImage = fileName + pictureName
        XesShareTool.showShareBoard(this, ShareBoardListener { platform, shareMedia ->
            val bitmap: Bitmap = captureWebView()
            HomeWorkImgUtil.saveBitmap(bitmap, fileName, pictureName)
            Logger.e("p0?.mKeyword=" + platform?.mKeyword)
            // The platform keyword selects the event's share type: "wechat" gives "0", "wxcircle"
            // gives "1", and save picture gives "2". An unknown keyword logs no event but still
            // falls through to shareImge.
            when (platform?.mKeyword) {
                "wechat" -> {
                    HomeShareDataBuriedPointUtil.sensorsFriendShare("0", dataSize.toString(), classId, curriculumId, shareSource)
                }

                "wxcircle" -> {
                    HomeShareDataBuriedPointUtil.sensorsFriendShare("1", dataSize.toString(), classId, curriculumId, shareSource)
                }
                "socialize_custom_save_picture" -> {
                    HomeShareDataBuriedPointUtil.sensorsFriendShare("2", dataSize.toString(), classId, curriculumId, shareSource)
                    Logger.e("XesShareTool.MEDIA_TYPE_SAVE_PICTURE====")
                    // Saving to the gallery ends the flow here. The early return skips shareImge,
                    // so no share is started for this choice.
                    XesShareTool.saveBitmap(BcmptInitor.context, bitmap)
                    finish()
                    return@ShareBoardListener
                }
            }
            // Each of the four callbacks closes the activity, so the screen ends as soon as
            // sharing starts, whatever the outcome.
            NativeAbilityUtil.shareImge(this@HomeWorkShareActivity, fileName + pictureName, shareMedia, object : ShareListener {
                override fun onStart(media: SHARE_MEDIA?) {
                    Logger.e("onStart====")
                    finish()
                }

                override fun onResult(media: SHARE_MEDIA?) {
                    Logger.e("onResult====")
                    Logger.e("p0====$media")
                    finish()
                }

                override fun onError(media: SHARE_MEDIA?, throwable: Throwable?) {
                    Logger.e("onError====")
                    finish()
                }

                override fun onCancel(media: SHARE_MEDIA?) {
                    Logger.e("onCancel====")
                    finish()
                }
            })
        }, null, shareConfig) { Logger.e("onDismiss====");finish() }
    }

    /**
     * 删除文件夹下的图片
     */
    private fun deleteFiles(){
        // Any exception from resolving or clearing the directory is swallowed, so a cleanup
        // failure cannot stop onCreate.
        try {
            val path = NativeAbilityUtil.getPdfFilePath()
            FileUtil.deleteFilesInDir(path)
        }catch (e:Exception){

        }
    }
}
