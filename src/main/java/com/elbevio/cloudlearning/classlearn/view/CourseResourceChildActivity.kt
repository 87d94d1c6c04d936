/*
 * Shows a list of course resource items passed in by the launching intent and opens each tapped
 * item according to its type: a web page, a native class note or PDF view, a video player, a
 * picture viewer or in-app audio playback. onCreate runs in a fixed order. It reads the intent
 * extras, sets up the shared PlayerManager, binds the views, and then builds the adapter over the
 * intent's item list. Tapping an unread item clears its marker on the row and reports it as read
 * to the server. The share button opens CourseMaterialShareDialog, which shares to WeChat;
 * cloud-note items first fetch a PDF URL before the dialog opens.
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
import com.elbevio.cloudlearning.bcmpt.utils.TrackUtil
import com.elbevio.cloudlearning.classlearn.R
import com.elbevio.cloudlearning.classlearn.adapter.CourseResourceAdapter
import com.elbevio.cloudlearning.classlearn.bean.CourseResourceItemBeanV0303
import com.elbevio.cloudlearning.classlearn.dialog.CourseMaterialShareDialog
import com.elbevio.cloudlearning.classlearn.request.ClassLearnRequest
import com.elbevio.cloudlearning.classlearn.util.JumpUtils
import com.elbevio.cloudlearning.viewtools.util.StatusBarUtil
import java.util.Locale

/**
 * Implements OnPlayManagerListener so the shared player can call back controlAudioDialog and
 * dispatch once an mp3 tap registers this activity as its listener.
 */
class CourseResourceChildActivity : BaseActivity(), OnPlayManagerListener {

    private lateinit var mTvTitle: TextView
    private lateinit var rvCourseResource: RecyclerView

    private lateinit var ivLeftBack: ImageView
    /**
     * Class and curriculum ids come from the intent and are forwarded to the jump helpers, the
     * share click tracking and the read-state request.
     */
    private var mClassId = ""
    private var mCurriculumId = ""
    /**
     * Backing list for the adapter; both click listeners index it by adapter position, so it must
     * stay in step with what the adapter shows.
     */
    private var mCourseReources: ArrayList<CourseResourceItemBeanV0303> = arrayListOf()

    private lateinit var mAdapter: CourseResourceAdapter

    private lateinit var courseResoursEmptyView: EmptyView


    override fun showTips() {
    }

    override fun toLogin() {
    }


    /**
     * Order matters: the layout must exist before initView looks up views, and the intent list
     * must be read before showData builds the adapter from it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        setContentView(R.layout.classlearn_activity_course_resource)

        getIntentParams()
        //创建播放器
        initAudioPlayer()
        //初始化view
        initView()
        //初始化数据
        initData()
    }


    /**
     * The "data" extra is cast straight to an ArrayList of items, so the caller must put a
     * serializable list of that type.
     */
    private fun getIntentParams() {
        mClassId = intent.getStringExtra("classId").toString()
        mCurriculumId = intent.getStringExtra("curriculumId").toString()
        mCourseReources = intent.getSerializableExtra("data") as ArrayList<CourseResourceItemBeanV0303>
    }

    //初始化播放器
    private fun initAudioPlayer() {
        // Initializes the shared player for the current student, passing an empty id when
        // studentId is null.
        PlayerManager.getInstance()?.init(this, ClUserInfo.getInstance().studentId ?: "")
    }


    private fun initView() {
        StatusBarUtil.setTransparent(this)
        // When light status-bar mode cannot be applied, a translucent view with alpha 255 is added
        // as the fallback.
        if(!StatusBarUtil.setLightMode(this)){
            StatusBarUtil.addTranslucentView(this, 255)
        }
        ivLeftBack = findViewById(R.id.common_iv_left_back)
        val isXesPhone = ClConfig.isXesPhone
        // Only on devices where ClConfig.isXesPhone is false, the back button gets a left padding
        // of 20dp converted to pixels.
        if(!isXesPhone){
            ivLeftBack.setPadding(ScreenUtil.dip2px(this, 20f),0,0,0)
        }
        mTvTitle = findViewById(R.id.common_tv_title)
        rvCourseResource = findViewById(R.id.rvCourseResource)
        mTvTitle.text = "学习资料"
        courseResoursEmptyView = findViewById(R.id.courseResoursEmptyView)
        ivLeftBack.setOnClickListener {
            finish()
        }
    }

    /**
     * Data comes only from the intent, with no network fetch, so a retry simply rebuilds the list
     * from the same items.
     */
    private fun initData() {
        showData()
    }

    /**
     * Shows the empty view in its no-network state; unlike the failure page, it attaches no retry
     * listener.
     */
    private fun showNoNetPage() {
        hideLoadingDialog()
        courseResoursEmptyView.visibility = View.VISIBLE
        courseResoursEmptyView.apply {
            getNoNetView()
        }
    }

    private fun showLoadFailPage() {
        hideLoadingDialog()
        courseResoursEmptyView.visibility = View.VISIBLE
        courseResoursEmptyView.apply {
            getSystemErrorView()
            // Retry calls initData, which hides the empty view again through showData.
            setRetryClickListener {
                //重试
                initData()
            }
        }
    }

    /**
     * Each call hides the empty view, creates a new adapter over mCourseReources, wires both click
     * listeners and installs the adapter on the RecyclerView.
     */
    private fun showData() {
        courseResoursEmptyView.visibility = View.GONE

        // One JumpUtils instance is shared by every tap handled by this adapter.
        val jumpUtils = JumpUtils()

        mAdapter = CourseResourceAdapter(mCourseReources)

        mAdapter.setOnItemClickListener { adapter, view, position ->

            val item = mCourseReources[position]

            // A non-empty dataUpdateTime together with a dataUniqueId marks the item as unread.
            // The adapter item's time is cleared and the row redrawn before the read request is
            // sent. For example, time "t" and id "abc" lead to time "" and a request for "abc".
            // This runs before the type dispatch, so it happens even for types that open nothing.
            if (!item.dataUpdateTime.isNullOrEmpty()) {
                if (!item.dataUniqueId.isNullOrEmpty()) {
                    val adapterItem = mAdapter.getItem(position)
                    if (adapterItem != null) {
                        adapterItem.dataUpdateTime = ""
                    }
                    mAdapter.notifyItemChanged(position)
                    readDataRequest(item.dataUniqueId)
                }
            }

            // Types handled here are 0, 6 and 9; any other type only gets the read-state handling
            // above.
            when (item.type) {
                0 -> { //云笔记
                    // Items with an empty itemUrl do nothing. Without network the toast appears,
                    // but the audio bar is still dismissed and audio released, because those calls
                    // sit outside the else.
                    if (!TextUtils.isEmpty(item.itemUrl)) {
                        //检测网络,跳转
                        if (!NetworkUtil.isNetAvailable(BcmptInitor.context)) {
                            ToastUtil.show(BcmptInitor.context, "网络不可用，请检查网络设置")
                        } else {
                            // The final flag is true only when paperId is non-empty and jyButton
                            // is not "0". For example, paperId "p1" with jyButton "1" gives true,
                            // while a null paperId gives false.
                            jumpUtils.jumoToWebView(this, item.type, "讲义资料", item.itemUrl, item.paperId, mClassId, item.itemName, !item.paperId.isNullOrEmpty() && item.jyButton !=
                                    "0")
                        }
                        AudioPlayerControlHelper.getInstance()?.dismiss()
                        PlayerManager.getInstance()?.releaseAudio()
                    }
                }
                6 -> { //课堂笔记
                    if (!TextUtils.isEmpty(item.itemUrl)) { //跳转
                        //检测网络
                        if (!NetworkUtil.isNetAvailable(BcmptInitor.context)) {
                            ToastUtil.show(BcmptInitor.context, "网络不可用，请检查网络设置")
                        } else { //
                            // A non-empty itemH5Url takes priority and opens the common web page
                            // through ARouter. Otherwise the native class-note view opens with
                            // mode 0.
                            if (!TextUtils.isEmpty(item.itemH5Url)) {  //课堂笔记有url并且优先走h5路由规则
                                ARouter.getInstance().build("/webbusiness/CommonWebActivity")
                                    .withString("url", item.itemH5Url)
                                    .withString("title", "课堂笔记")
                                    .navigation()
                            } else {
                                jumpUtils.jumpToClassNote(this, 0, "课堂笔记", item.itemUrl, item.itemParams, mClassId, mCurriculumId, item.itemName)
                            }
                        }
                        AudioPlayerControlHelper.getInstance()?.dismiss()
                        PlayerManager.getInstance()?.releaseAudio()
                    }
                }
                9 -> { //文件
                    // Folders are ignored. fileType is lowercased before matching, so "PDF"
                    // matches "pdf", and a null fileType falls through to the unsupported toast.
                    if (!item.isFolder) {
                        when (item.fileType?.lowercase()) {
                            "pdf" -> { //补充资料(pdf)
                                if (!TextUtils.isEmpty(item.itemUrl)) { //跳转
                                    //检测网络
                                    if (!NetworkUtil.isNetAvailable(BcmptInitor.context)) {
                                        ToastUtil.show(BcmptInitor.context, "网络不可用，请检查网络设置")
                                    } else { //跳pdf文件展示页
                                        // Uses the same helper as class notes, but with mode 1 and
                                        // the supplementary-material title.
                                        jumpUtils.jumpToClassNote(this, 1, "补充资料", item.itemUrl, item.itemParams, mClassId, mCurriculumId, item.itemName)
                                    }
                                    AudioPlayerControlHelper.getInstance()?.dismiss()
                                    PlayerManager.getInstance()?.releaseAudio()
                                }
                            }
                            "mp3" -> { //补充资料(音频)
                                if (!TextUtils.isEmpty(item.itemUrl)) { //跳转
                                    //检测网络
                                    if (!NetworkUtil.isNetAvailable(BcmptInitor.context)) {
                                        ToastUtil.show(BcmptInitor.context, "网络不可用，请检查网络设置")
                                    } else { //单曲播放
                                        // Plays a one-track list starting at index 0 and registers
                                        // this activity for player callbacks. Unlike the other
                                        // branches, this one keeps audio running rather than
                                        // releasing it.
                                        val audioList = arrayListOf<AudioModel>()
                                        audioList.add(AudioModel(item.itemUrl, item.itemName, false))
                                        PlayerManager.getInstance()?.preferences?.savePlayMode(2)
                                        PlayerManager.getInstance()?.playAudio(audioList, 0, false, false)
                                        PlayerManager.getInstance()?.setPlayCountFinish(true, 1)
                                        PlayerManager.getInstance()?.setOnPlayManagerListener(this)
                                        if (!ClConfig.isXesPhone) {
                                            // Only when isXesPhone is false does the control bar
                                            // get setShowListAndJump(true, false).
                                            AudioPlayerControlHelper.getInstance().setShowListAndJump(true, false)
                                        }
                                    }
                                }
                            }
                            "mp4" -> { //补充资料(视频)
                                if (!TextUtils.isEmpty(item.itemUrl)) { //跳转
                                    //检测网络
                                    if (!NetworkUtil.isNetAvailable(BcmptInitor.context)) {
                                        ToastUtil.show(BcmptInitor.context, "网络不可用，请检查网络设置")
                                    } else {
                                        jumpUtils.jumpToVideoPlay(this, item.itemUrl, item.itemName)
                                    }
                                    AudioPlayerControlHelper.getInstance()?.dismiss()
                                    PlayerManager.getInstance()?.releaseAudio()
                                }
                            }
                            "jpg", "png", "jpeg" -> { //补充资料(图片png,jpg,jpeg)
                                if (!TextUtils.isEmpty(item.itemUrl)) { //跳转
                                    //检测网络
                                    if (!NetworkUtil.isNetAvailable(BcmptInitor.context)) {
                                        ToastUtil.show(BcmptInitor.context, "网络不可用，请检查网络设置")
                                    } else {
                                        jumpUtils.jumpToPictureView(this, item.itemUrl)
                                    }
                                    AudioPlayerControlHelper.getInstance()?.dismiss()
                                    PlayerManager.getInstance()?.releaseAudio()
                                }
                            }
                            else -> {
                                // Any other extension gets only a toast asking the user to share
                                // to WeChat.
                                ToastUtil.show(BcmptInitor.context, "此文件不支持预览，请分享到微信查看")
                            }
                        }
                    }
                }
                else -> {}
            }
        }

        // Only the ivShare child is handled. Each tap is tracked with the class id and the item's
        // fileType before the share flow starts.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when(view.id) {
                R.id.ivShare->{ //分享点击
                    val item = mCourseReources[position]
                    TrackUtil.track("click","click_docShareBtn", mapOf("cla_id" to mClassId, "docType" to item.fileType))
                    when(item.type) {
                        0->{ //云笔记
                            //先调转pdf地址，再展示分享弹窗
                            convertPdfShare(item)
                        }
                        else->{
                            //直接展示分享弹窗
                            var localShareUrl=item.itemUrl
                            // Class notes that have a highlight URL share that URL instead of
                            // itemUrl.
                            if(item.type == 6 && !TextUtils.isEmpty(item.highLightItemUrl)){ // 课堂笔记变高亮ppt
                                localShareUrl = item.highLightItemUrl
                            }
                            showShareDialog(item, localShareUrl)
                        }
                    }
                }
            }
        }


        // Vertical and not reversed, so items appear in list order from the top.
        val linearLayoutManager = LinearLayoutManager(this,LinearLayoutManager.VERTICAL, false)
        rvCourseResource.layoutManager = linearLayoutManager
        rvCourseResource.adapter = mAdapter

    }


    //分享文件
    private fun showShareDialog(item:CourseResourceItemBeanV0303, localShareUrl: String?){
        // The server-provided title wins; when it is empty, type 6 gets the class-note wording and
        // every other type gets the generic wording.
        val shareAlertTitle = if(TextUtils.isEmpty(item.shareAlertTitle)){
            if(item.type == 6){ //课堂笔记类型
                "课堂笔记已生成"
            }else{
                "资料已生成"
            }
        }else{
            item.shareAlertTitle
        }
        var shareSubTitle = ""
        // mp3 and mp4 get view/download wording, and everything else, including a null fileType,
        // gets download/print wording. Locale.ROOT keeps the lowercasing independent of the device
        // language.
        if(listOf("mp3", "mp4").contains(item.fileType?.lowercase(Locale.ROOT))){
            shareSubTitle = "快转发到微信去查看、下载吧～"
        }else{
            shareSubTitle = "快转发到微信去下载、打印吧～"
        }
        // btnToast is passed as the share description below, not shown as a toast.
        var btnToast = ""
        if(listOf("mp3", "mp4").contains(item.fileType?.lowercase(Locale.ROOT))){
            btnToast = "使用电脑查看、下载，体验会更流畅哦～"
        }else{
            btnToast = "使用电脑下载、打印，体验会更流畅哦～"
        }
        CourseMaterialShareDialog(this).apply {
            mainTitle = (shareAlertTitle)
            subTitle = (shareSubTitle)
            buttonText = ("立即发送")

            listener = (object : CourseMaterialShareDialog.ShareDialogListener{
                override fun shareLink() {

                    // Without WeChat installed, it returns after a toast and the dialog stays
                    // open.
                    if(!XesShareTool.isShareAppInstalled(this@apply.context, SHARE_MEDIA.WEIXIN)){
                        ToastUtil.show(BcmptInitor.context, "您没有安装微信，请先安装微信哦～")
                        return
                    }

                    // The share title uses shareName when present, otherwise itemName. The URL may
                    // be null when the PDF response lacked "pdfUrl".
                    val shareBean= XesShareBean(
                        if(TextUtils.isEmpty(item.shareName)) item.itemName else item.shareName,
                        "",
                        btnToast, //描述
                        localShareUrl
                    )
                    XesShareTool.shareLink(getActivity(), shareBean, SHARE_MEDIA.WEIXIN, null)

                    // After a share, audio is released and the dialog is closed.
                    releaseResources()
                    this@apply.dismiss()

                }
            })

            // The dialog is shown only while the activity is alive, since this can run from a
            // network callback after the user has left.
            if(getActivity() != null && !getActivity().isFinishing && !getActivity().isDestroyed){
                show()
            }
        }
    }


    /**
     * 释放播放资源
     */
    fun releaseResources(){
        AudioPlayerControlHelper.getInstance()?.dismiss()
        PlayerManager.getInstance()?.releaseAudio()
    }

    /**
     * 展示/影藏资源播放小控制条
     */
    override fun controlAudioDialog(dialog: ControlAudioDialog) {
        // The player decides visibility; add(this, true) attaches the control bar to this
        // activity.
        if(dialog.showAudioDialog){
            AudioPlayerControlHelper.getInstance().add(this, true)
        }else{
            AudioPlayerControlHelper.getInstance().dismiss()
        }
    }


    /**
     * 记录教材信息已读状态
     */
    private fun readDataRequest(dataUniqueId: String) {

        // Both callbacks are empty, so the row marker cleared before the request stays cleared
        // whatever the outcome.
        ClassLearnRequest.readDataRequest(mClassId, mCurriculumId, dataUniqueId, object : NetCallback<Any>() {
            override fun onSuccess(data: Any) {

            }

            override fun onError(e: ClHttpException?, failureString: String?) {
            }

        })

    }

    /**
     * 云笔记类转pdf
     */
    private fun convertPdfShare(item:CourseResourceItemBeanV0303) {
        // The loading dialog stays up until either callback hides it.
        showLoadingDialog()
        ClassLearnRequest.convertPdfShare(item.paperId, object : NetCallback<JsonObject>() {
            override fun onSuccess(response: JsonObject?) {
                hideLoadingDialog()
                // Reads the "pdfUrl" string; a null response or a missing key passes null on to
                // the share dialog.
                val pdfUrl = response?.get("pdfUrl")?.asString
                showShareDialog(item, pdfUrl)
            }

            override fun onError(e: ClHttpException?, failureString: String?) {
                hideLoadingDialog()
                // On failure, only the exception message is shown and no share dialog opens.
                ToastUtil.show(BcmptInitor.context, "${e?.message}")
            }

        })
    }


    /**
     * Player status updates are not acted on here.
     */
    override fun dispatch(status: Int) {

    }

    /**
     * These lifecycle overrides only delegate to super and add no behavior.
     */
    override fun onRestart() {

        super.onRestart()
    }

    override fun onResume() {

        super.onResume()
    }

    override fun onStart() {

        super.onStart()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {

        super.onWindowFocusChanged(hasFocus)
    }
}
