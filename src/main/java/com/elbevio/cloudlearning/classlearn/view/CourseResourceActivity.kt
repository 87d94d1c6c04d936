/*
 * Shows a course's study materials: it reads class, curriculum and registration ids from the
 * intent, sets up the shared audio player, builds the title bar, then requests the resource list.
 * Usable items from the response go into mCourseReources, which backs the adapter built in
 * showData, and both click handlers index that same list by adapter position. Row taps branch on
 * item type (0, 6, 9) and, for type 9 files, on file extension, opening a web page, a note viewer,
 * a picture or video viewer or a child folder screen, or playing mp3 audio through PlayerManager.
 * The share icon opens a WeChat share dialog, after first fetching a PDF URL for type 0 items. As
 * OnPlayManagerListener the activity shows or hides the floating audio control.
 */
package com.elbevio.cloudlearning.classlearn.view

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.JsonObject
import com.garrora.xes.app.common.utils.NetworkUtil
import com.garrora.xes.app.common.utils.ScreenUtil
import com.garrora.xes.app.common.utils.toast.ToastUtil
import com.garrora.xes.app.player.helper.AudioPlayerControlHelper
import com.garrora.xes.app.player.listener.OnPlayManagerListener
import com.garrora.xes.app.player.model.AudioModel
import com.garrora.xes.app.player.player.ControlAudioDialog
import com.garrora.xes.app.player.player.PlayerManager
import com.garrora.xes.app.share.XesShareTool
import com.garrora.xes.app.share.bean.SHARE_MEDIA
import com.garrora.xes.app.share.bean.XesShareBean
import com.elbevio.cloudlearning.bcmpt.base.BaseActivity
import com.elbevio.cloudlearning.bcmpt.base.BcmptInitor
import com.elbevio.cloudlearning.bcmpt.bean.ClUserInfo
import com.elbevio.cloudlearning.bcmpt.constant.ClConfig
import com.elbevio.cloudlearning.bcmpt.net.ClHttpException
import com.elbevio.cloudlearning.bcmpt.net.NetCallback
import com.elbevio.cloudlearning.bcmpt.route.RouteManager
import com.elbevio.cloudlearning.classlearn.R
import com.elbevio.cloudlearning.classlearn.adapter.CourseResourceAdapter
import com.elbevio.cloudlearning.classlearn.bean.CourseResourceItemBeanV0303
import com.elbevio.cloudlearning.classlearn.dialog.CourseMaterialShareDialog
import com.elbevio.cloudlearning.classlearn.request.ClassLearnRequest
import com.elbevio.cloudlearning.classlearn.util.DataReportUtil
import com.elbevio.cloudlearning.classlearn.util.JumpUtils
import com.elbevio.cloudlearning.viewtools.util.StatusBarUtil
import java.util.Locale

class CourseResourceActivity : BaseActivity(), OnPlayManagerListener {
    private lateinit var courseResoursEmptyView: EmptyView
    /**
     * Filtered resource list. It is handed to the adapter in showData and read again by position
     * in the click handlers, so it must keep the same order as the adapter's rows. It is cleared
     * at the start of every load, so retries do not duplicate entries.
     */
    private var mCourseReources: ArrayList<CourseResourceItemBeanV0303> = arrayListOf()
    private lateinit var ivLeftBack: ImageView
    private lateinit var mTvTitle: TextView
    private lateinit var rvCourseResource: RecyclerView
    private lateinit var mAdapter: CourseResourceAdapter
    /**
     * The three ids default to empty and are overwritten in getIntentParams before any request or
     * report uses them.
     */
    private var mClassId = ""
    private var mCurriculumId = ""
    private var registId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.classlearn_activity_course_resource)
        // Order matters: the ids must be read before initData sends them, and initView must run
        // before initData, because the no-network and error paths touch the lateinit
        // courseResoursEmptyView.
        getIntentParams()
        initAudioPlayer()
        initView()
        initData()
    }

    private fun getIntentParams() {
        // getStringExtra returns null for a missing key, and calling toString on a null String?
        // produces the text "null", not an empty string.
        mClassId = intent.getStringExtra("classId").toString() //班级Id
        mCurriculumId = intent.getStringExtra("curriculumId").toString() //课时Id
        registId = intent.getStringExtra("registId").toString()
    }

    private fun initAudioPlayer() {
        // A missing student id is passed as an empty string so that init always receives a
        // non-null value.
        PlayerManager.getInstance()?.init(this, ClUserInfo.getInstance().studentId ?: "")
    }


    private fun initView() {
        StatusBarUtil.setTransparent(this)
        // When light status bar mode cannot be set, a translucent view is added behind the status
        // bar instead.
        if (!StatusBarUtil.setLightMode(this)) {
            StatusBarUtil.addTranslucentView(this, 255)
        }
        ivLeftBack = findViewById(R.id.common_iv_left_back)
        var isXesPhone = ClConfig.isXesPhone
        // On devices where ClConfig.isXesPhone is false, the back arrow gets 20dp of left padding,
        // converted to pixels for this screen.
        if(!isXesPhone){
            ivLeftBack.setPadding(ScreenUtil.dip2px(this,20f),0,0,0)
        }

        mTvTitle = findViewById(R.id.common_tv_title)
        rvCourseResource = findViewById(R.id.rvCourseResource)
        mTvTitle.text = "学习资料"
        courseResoursEmptyView = findViewById(R.id.courseResoursEmptyView)

        ivLeftBack.setOnClickListener {
            finish()
        }
    }

    private fun initData() {
        // The loading dialog is shown before the network check, so the offline branch has to hide
        // it again before returning.
        showLoadingDialog()
        mCourseReources.clear()

        // When offline, no request is sent and the no-network page is shown. No retry listener is
        // attached on this path.
        if (!NetworkUtil.isNetAvailable(BcmptInitor.context)) {
            hideLoadingDialog()
            showNoNetPage()
            return
        }

        ClassLearnRequest.queryCourseResourcesV0303(mClassId, mCurriculumId, registId,
            object : NetCallback<List<CourseResourceItemBeanV0303>>() {
                override fun onSuccess(data: List<CourseResourceItemBeanV0303>?) {
                    hideLoadingDialog()
                    // A finishing activity, a null list or an empty list ends here without calling
                    // showData, so no adapter is attached and the empty view keeps its current
                    // state.
                    if (isFinishing || data.isNullOrEmpty()) return

                    for (value in data) {
                        // 只保留itemName和itemUrl都不为空的资料，或者文件夹
                        if ((value.itemName.isNullOrEmpty() || value.itemUrl.isNullOrEmpty()) && !value.isFolder) {
                            continue
                        }
                        mCourseReources.add(value)
                    }
                    showData()
                }

                override fun onError(error: ClHttpException?, message: String?) {
                    hideLoadingDialog()
                    // Views of a closing activity are not touched. Otherwise the error page is
                    // shown, and its retry button calls initData again.
                    if (isFinishing) return
                    showLoadFailPage()
                }
            })
    }


    private fun showNoNetPage() {
        hideLoadingDialog()
        courseResoursEmptyView.visibility = View.VISIBLE
        courseResoursEmptyView.getNoNetView()


    }

    private fun showLoadFailPage() {
        hideLoadingDialog()
        courseResoursEmptyView.visibility = View.VISIBLE
        courseResoursEmptyView.getSystemErrorView()
        // Retry reruns the whole load: initData clears the list, shows the loading dialog and
        // sends the request again.
        courseResoursEmptyView.setRetryClickListener {
            initData()
        }
    }

    /**
     * Each call builds a new adapter and new listeners over the current list, hides the empty view
     * and reports that the list was shown.
     */
    private fun showData() {

        // 讲义资料列表页浏览
        courseResoursEmptyView.visibility = View.GONE
        DataReportUtil.sensorsCourseMateiraListShow(
            mClassId,
            mCurriculumId, "1"
        )
        val mJumpUtils = JumpUtils()
        mAdapter = CourseResourceAdapter(mCourseReources)
        // click
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val itemData = mCourseReources[position]

            // 讲义资料列表点击事件
            DataReportUtil.sensorsCourseMateiraListClick(
                mClassId,
                mCurriculumId, itemData.itemName, "1",
                itemData.type.toString(), itemData.dataLabelName
            )

            //消红点
            if (!itemData.dataUpdateTime.isNullOrEmpty() && !itemData.dataUniqueId.isNullOrEmpty()) {
                mAdapter.getItem(position)?.dataUpdateTime = ""
                mAdapter.notifyItemChanged(position)
                readDataRequest(itemData.dataUniqueId)
            }

            when (itemData.type) {
                0 -> { //讲义资料
                    if (!TextUtils.isEmpty(itemData.itemUrl)) {
                        if (!NetworkUtil.isNetAvailable(BcmptInitor.context)) {
                            ToastUtil.show(BcmptInitor.context, "网络不可用，请检查网络设置")
                        } else {
                            // The last argument is true only when paperId is non-empty and
                            // jyButton is not "0". For example, paperId "p1" with jyButton "1"
                            // gives true, and an empty paperId gives false.
                            mJumpUtils.jumoToWebView(
                                this, itemData.type, "讲义资料",
                                itemData.itemUrl, itemData.paperId, mClassId, itemData.itemName,
                                itemData.paperId.isNullOrEmpty().not() && itemData.jyButton != "0"
                            )
                        }
                        //清理播放器
                        AudioPlayerControlHelper.getInstance()?.dismiss()
                        PlayerManager.getInstance()?.releaseAudio()
                    }
                }

                6 -> { //课堂笔记
                    if (!TextUtils.isEmpty(itemData.itemUrl)) {
                        if (!NetworkUtil.isNetAvailable(BcmptInitor.context)) {
                            ToastUtil.show(BcmptInitor.context, "网络不可用，请检查网络设置")
                        } else if (!itemData.itemH5Url.isNullOrEmpty()) {
                            ARouter.getInstance()
                                .build("/webbusiness/CommonWebActivity")
                                .withString("url", itemData.itemH5Url)
                                .withString("title", "课堂笔记")
                                .withBoolean("hasToolBar", false)
                                .navigation()
                        } else {
                            mJumpUtils.jumpToClassNote(
                                this, 0, "课堂笔记",
                                itemData.itemUrl,
                                itemData.itemParams, mClassId, mCurriculumId, itemData.itemName
                            )
                        }
                        //清理播放器
                        AudioPlayerControlHelper.getInstance()?.dismiss()
                        PlayerManager.getInstance()?.releaseAudio()
                    }
                }
                9 -> { //补充资料
                    if (itemData.isFolder) {
                        RouteManager.build("/ClassLearn/CourseResourceChildActivity")
                            .withString("classId", mClassId)
                            .withString("curriculumId", mCurriculumId)
                            .withSerializable("data", itemData.list as ArrayList<CourseResourceItemBeanV0303>)
                            .navigation(this)
                    } else {
                        // The extension is lowercased first, so "PNG" matches "png". A null
                        // fileType falls to the else branch and shows the "cannot preview, share
                        // to WeChat" toast.
                        when (itemData.fileType?.lowercase(Locale.getDefault())) {
                            "jpg", "png", "jpeg" -> {
                                if (!TextUtils.isEmpty(itemData.itemUrl)) {
                                    if (!NetworkUtil.isNetAvailable(BcmptInitor.context)) {
                                        ToastUtil.show(BcmptInitor.context, "网络不可用，请检查网络设置")
                                    } else {
                                        mJumpUtils.jumpToPictureView(
                                            this,
                                            itemData.itemUrl
                                        )
                                    }
                                    //清理播放器
                                    AudioPlayerControlHelper.getInstance()?.dismiss()
                                    PlayerManager.getInstance()?.releaseAudio()
                                }
                            }
                            "mp4" -> {
                                if (!TextUtils.isEmpty(itemData.itemUrl)) {
                                    if (!NetworkUtil.isNetAvailable(BcmptInitor.context)) {
                                        ToastUtil.show(BcmptInitor.context, "网络不可用，请检查网络设置")
                                    } else {
                                        mJumpUtils.jumpToVideoPlay(
                                            this,
                                            itemData.itemUrl,
                                            itemData.itemName
                                        )
                                    }
                                    //清理播放器
                                    AudioPlayerControlHelper.getInstance()?.dismiss()
                                    PlayerManager.getInstance()?.releaseAudio()
                                }
                            }
                            "mp3" -> {
                                if (!TextUtils.isEmpty(itemData.itemUrl)) {
                                    if (!NetworkUtil.isNetAvailable(BcmptInitor.context)) {
                                        ToastUtil.show(BcmptInitor.context, "网络不可用，请检查网络设置")
                                        // Unlike the other branches, an offline mp3 tap leaves the
                                        // listener at once, so the current audio keeps playing.
                                        return@setOnItemClickListener
                                    }
                                    // The file is played as a one-item playlist starting at index
                                    // 0.
                                    var mAudioLessonSet: ArrayList<AudioModel> = ArrayList()
                                    mAudioLessonSet.add(
                                        AudioModel(
                                            itemData.itemUrl,
                                            itemData.itemName, false
                                        )
                                    )
                                    // The play mode is saved before playAudio starts, and a finish
                                    // count of 1 is set right after.
                                    PlayerManager.getInstance()?.preferences?.savePlayMode(2)
                                    PlayerManager.getInstance()
                                        ?.playAudio(mAudioLessonSet, 0, false, false)
                                    PlayerManager.getInstance()
                                        ?.setPlayCountFinish(true, 1)
                                    // Registering this activity routes player callbacks, including
                                    // controlAudioDialog, back to this screen.
                                    PlayerManager.getInstance()?.setOnPlayManagerListener(this)

                                    // On devices where ClConfig.isXesPhone is false, the floating
                                    // control is configured with setShowListAndJump(true, false).
                                    if (!ClConfig.isXesPhone) {
                                        AudioPlayerControlHelper.getInstance()
                                            .setShowListAndJump(true, false)
                                    }
                                }
                            }
                            "pdf" -> {
                                if (!TextUtils.isEmpty(itemData.itemUrl)) {
                                    if (!NetworkUtil.isNetAvailable(BcmptInitor.context)) {
                                        ToastUtil.show(BcmptInitor.context, "网络不可用，请检查网络设置")
                                    } else {
                                        // PDFs reuse the note viewer in mode 1 with the title
                                        // "补充资料", where class notes use mode 0.
                                        mJumpUtils.jumpToClassNote(
                                            this, 1, "补充资料",
                                            itemData.itemUrl,
                                            itemData.itemParams, mClassId, mCurriculumId, itemData.itemName
                                        )
                                    }
                                    //清理播放器
                                    AudioPlayerControlHelper.getInstance()?.dismiss()
                                    PlayerManager.getInstance()?.releaseAudio()
                                }
                            }
                            else -> ToastUtil.show(BcmptInitor.context, "此文件不支持预览，请分享到微信查看")
                        }
                    }
                }
            }

        }
        // Only the share icon inside a row is handled. Other child views with click listeners do
        // nothing here.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.ivShare) {
                val itemData = mCourseReources[position]

                // 讲义资料分享点击
                DataReportUtil.sensorsClassResourceClick(
                    mClassId,
                    itemData.fileType,
                    itemData.dataLabelName
                )

                //讲义资料先转换成pdf再分享
                if(itemData.type == 0){
                    // Type 0 items are shared through a server-made PDF, so the dialog opens only
                    // after convertPdfShare succeeds.
                    convertPdfShare(itemData)
                }else{
                    var shareUrl = itemData.itemUrl
                    // For class notes (type 6), a non-empty highLightItemUrl is shared instead of
                    // itemUrl.
                    if(itemData.type == 6 && !TextUtils.isEmpty(itemData.highLightItemUrl)){
                        shareUrl = itemData.highLightItemUrl
                    }
                    showShareDialog(itemData,shareUrl)
                }

            }
        }
        // 垂直列表
        val linearLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        rvCourseResource.layoutManager = linearLayoutManager
        rvCourseResource.adapter = mAdapter

    }

    /**
     * 讲义资料分享文案
     */
    private fun showShareDialog(itemData: CourseResourceItemBeanV0303,shareUrl:String?) {
        // A non-empty shareAlertTitle wins. Otherwise the default depends on type: type 6 with no
        // shareAlertTitle gives "课堂笔记已生成", and any other type gives "资料已生成".
        val localMainTitle = (if (itemData.type == 6) "课堂笔记已生成" else "资料已生成")
            .takeIf { itemData.shareAlertTitle.isNullOrEmpty() }
            ?: itemData.shareAlertTitle
        // The subtitle and the share description switch to media wording when the lowercased
        // fileType is mp3 or mp4. For example, "MP4" matches through Locale.ROOT, while a null
        // fileType gets the download-and-print wording.
        val localSubTitle = "快转发到微信去查看、下载吧～".takeIf {
            listOf("mp3", "mp4").contains(
                itemData.fileType
                    ?.lowercase(Locale.ROOT)
            )
        } ?: "快转发到微信去下载、打印吧～"
        val localShareDesc = "使用电脑查看、下载，体验会更流畅哦～".takeIf {
            listOf("mp3", "mp4").contains(
                itemData.fileType
                    ?.lowercase(Locale.ROOT)
            )
        } ?: "使用电脑下载、打印，体验会更流畅哦～"
        var dialog = CourseMaterialShareDialog(this).apply {
            mainTitle = (localMainTitle)
            subTitle = (localSubTitle)
            buttonText = ("立即发送")
            listener = (object : CourseMaterialShareDialog.ShareDialogListener {
                override fun shareLink() {
                    // The share stops with a toast if WeChat is not installed, and the dialog
                    // stays open.
                    if (!XesShareTool.isShareAppInstalled(context, SHARE_MEDIA.WEIXIN)) {
                        ToastUtil.show(BcmptInitor.context, "您没有安装微信，请先安装微信哦～")
                        return
                    }
                    // The share title is shareName, or itemName when shareName is null or empty.
                    // The description comes from the type-based text above, and the link is the
                    // shareUrl passed in, which may be null.
                    val shareBean =
                        XesShareBean(
                            if (itemData.shareName
                                    .isNullOrEmpty()
                            ) itemData.itemName else itemData.shareName,
                            "", localShareDesc, shareUrl
                        )
                    XesShareTool.shareLink(this@CourseResourceActivity.activity, shareBean, SHARE_MEDIA.WEIXIN, null)
                    // Audio is released and the dialog closed only after the share call has been
                    // made.
                    releaseResources()
                    dismiss()
                }
            })
        }

        // The dialog is shown only while the activity is neither finishing nor destroyed, since
        // the PDF conversion callback can arrive late.
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            dialog.show()
        }
    }

    // 释放资源
    fun releaseResources() {
        //清理播放器
        AudioPlayerControlHelper.getInstance()?.dismiss()
        PlayerManager.getInstance()?.releaseAudio()
    }


    private fun readDataRequest(dataUniqueId: String?) {
        // The non-null assertion relies on the caller's isNullOrEmpty check. Success and failure
        // are both ignored, so a failed report leaves the mark cleared only on screen.
        ClassLearnRequest.readDataRequest(mClassId, mCurriculumId, dataUniqueId!!,
            object : NetCallback<Any>() {
                override fun onSuccess(data: Any?) {
                }

                override fun onError(error: ClHttpException?, message: String?) {
                }
            })
    }

    private fun convertPdfShare(pdfShareItem : CourseResourceItemBeanV0303){
        showLoadingDialog()
        ClassLearnRequest.convertPdfShare(pdfShareItem.paperId, object : NetCallback<JsonObject>(){
            override fun onSuccess(response: JsonObject?) {
                hideLoadingDialog()
                // pdfUrl is null when the response or its "pdfUrl" key is missing, and the dialog
                // still opens with that null link.
                var pdfUrl = response?.get("pdfUrl")?.asString
                showShareDialog(pdfShareItem,pdfUrl)
            }

            override fun onError(clHttpException: ClHttpException?, failureString: String?) {
                hideLoadingDialog()
                // On failure no dialog opens. The toast text is the exception's message
                // concatenated with an empty string.
                ToastUtil.show(BcmptInitor.context, clHttpException?.message + "")
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Audio is released when the screen is destroyed, covering playback started by an mp3 tap.
        PlayerManager.getInstance()?.releaseAudio()
    }

    /**
     * The empty overrides below leave these OnPlayManagerListener callbacks without any effect on
     * this screen.
     */
    override fun showTips() {

    }

    override fun toLogin() {

    }

    override fun dispatch(value: Int) {

    }

    /**
     * The player's request decides whether the floating audio control is attached to this activity
     * or dismissed.
     */
    override fun controlAudioDialog(audioDialog: ControlAudioDialog) {
        if (audioDialog.showAudioDialog) {
            AudioPlayerControlHelper.getInstance().add(this, true)
        } else {
            AudioPlayerControlHelper.getInstance().dismiss()
        }
    }
}
