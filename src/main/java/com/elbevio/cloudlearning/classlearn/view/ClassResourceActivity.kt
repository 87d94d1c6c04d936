/*
 * Shows a list of class resources passed in through the launching intent and opens each item
 * according to its file type when it is tapped. onCreate reads the list, prepares the audio player
 * for the current student, binds the views, and then builds the adapter in showData. The click
 * handlers read items back from mCourseReources by adapter position, so that list must match what
 * the adapter displays. Folders reopen this same route with their child list, and mp3 files play
 * through PlayerManager. Other supported types open screens from jumpUtils and then stop any
 * audio. Each row's share icon opens a dialog that sends the item to WeChat as a link, and player
 * callbacks show or hide the floating audio control.
 */
package com.elbevio.cloudlearning.classlearn.view

import android.app.AlertDialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garrora.xes.app.common.utils.NetworkUtil
import com.garrora.xes.app.common.utils.ScreenUtil
import com.garrora.xes.app.player.helper.AudioPlayerControlHelper
import com.garrora.xes.app.player.listener.OnPlayManagerListener
import com.garrora.xes.app.player.model.AudioModel
import com.garrora.xes.app.player.player.ControlAudioDialog
import com.garrora.xes.app.player.player.PlayerManager
import com.garrora.xes.app.resource.eyes.EyeProtection
import com.garrora.xes.app.share.XesShareTool
import com.garrora.xes.app.share.bean.SHARE_MEDIA
import com.garrora.xes.app.share.bean.XesShareBean
import com.elbevio.cloudlearning.bcmpt.base.BaseActivity
import com.elbevio.cloudlearning.bcmpt.base.BcmptInitor
import com.elbevio.cloudlearning.bcmpt.bean.ClUserInfo
import com.elbevio.cloudlearning.bcmpt.constant.ClConfig
import com.elbevio.cloudlearning.bcmpt.route.RouteManager
import com.elbevio.cloudlearning.bcmpt.utils.ToastDialog
import com.elbevio.cloudlearning.classlearn.R
import com.elbevio.cloudlearning.classlearn.adapter.ClassResourceAdapter
import com.elbevio.cloudlearning.classlearn.bean.ClassResourceItemBean
import com.elbevio.cloudlearning.classlearn.config.ClasslearnConfig
import com.elbevio.cloudlearning.classlearn.util.DataReportUtil
import com.elbevio.cloudlearning.viewtools.util.StatusBarUtil

import java.util.ArrayList

/**
 * Registers itself as the OnPlayManagerListener when an mp3 starts, so PlayerManager calls back
 * into controlAudioDialog on this activity.
 */
class ClassResourceActivity : BaseActivity(), OnPlayManagerListener {
    /**
     * mClassId and mCurriculumId start empty and are only ever read here, when they are forwarded
     * to the pdf note screen.
     */
    private var mClassId = ""
    private var mCurriculumId = ""
    private lateinit var mTvTitle: TextView
    /**
     * Holds the list that backs the adapter; getIntentParams replaces the initial empty list
     * before showData builds the adapter from it.
     */
    private var mCourseReources = ArrayList<ClassResourceItemBean>()
    private lateinit var mAdapter: ClassResourceAdapter
    private lateinit var rvCourseResource: RecyclerView
    private lateinit var ivLeftBack: ImageView
    private lateinit var courseResoursEmptyView: EmptyView


    /**
     * The order matters: the intent list must be read before showData uses it, and the views must
     * be found before showData touches the empty view and the RecyclerView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.classlearn_activity_class_resource)
        getIntentParams()
        initAudioPlayer()
        initView()
        initData()
    }

    /**
     * Reads the same "data" key that a folder click writes. A missing extra makes the cast fail
     * with an exception, because a null cannot be cast to the non-null ArrayList type.
     */
    private fun getIntentParams() {
        mCourseReources =
            intent.getSerializableExtra("data") as ArrayList<ClassResourceItemBean>
    }

    /**
     * The player is initialised with this activity and the student id, and an empty string is used
     * when the id is null.
     */
    private fun initAudioPlayer() {
        PlayerManager.getInstance()?.init(
            this,
            ClUserInfo.getInstance().studentId ?: ""
        )
    }

    private fun initView() {
        StatusBarUtil.setTransparent(this)
        // When setLightMode reports failure, the code falls back to adding a translucent status
        // bar view.
        if (!StatusBarUtil.setLightMode(this)) {
            StatusBarUtil.addTranslucentView(this, 255)
        }

        ivLeftBack = findViewById<ImageView>(R.id.common_iv_left_back)
        // Only when ClConfig.isXesPhone is false does the back icon get 20dp of left padding,
        // converted to pixels.
        if (!ClConfig.isXesPhone) {
            ivLeftBack.setPadding(ScreenUtil.dip2px(this, 20f), 0, 0, 0)
        }
        mTvTitle = findViewById<TextView>(R.id.common_tv_title)
        rvCourseResource = findViewById(R.id.rvCourseResource)
        mTvTitle.text = "学习资料"
        courseResoursEmptyView = findViewById<EmptyView>(R.id.courseResoursEmptyView)
        ivLeftBack.setOnClickListener {
            finish()
        }
    }

    /**
     * This is also the retry target of the error page, so a retry rebuilds the adapter over the
     * list already held and fetches nothing new.
     */
    private fun initData() {
        showData()

    }

    override fun showTips() {

    }

    override fun toLogin() {
        
    }

    /**
     * 显示无网页面
     */
    private fun showNoNetPage() {
        //取消弹出框
        hideLoadingDialog()
        //显示空页面，并显示无网界面
        courseResoursEmptyView.visibility = View.VISIBLE
        courseResoursEmptyView.noNetView
    }

    /**
     * 显示接口加载失败页面
     */
    private fun showLoadFailPage() {
        //取消弹出框
        hideLoadingDialog()
        //显示空页面，并显示接口加载失败页面
        courseResoursEmptyView.visibility = View.VISIBLE
        courseResoursEmptyView.systemErrorView
        //系统错误页重试逻辑
        courseResoursEmptyView.setRetryClickListener {
            initData()
        }
    }


    /**
     * 展示数据
     */
    private fun showData() {
        //隐藏空页面
        courseResoursEmptyView.visibility = View.GONE
        // Reports the list display with the tag "2", the same tag that every item click reports
        // below.
        DataReportUtil.sensorsClassResourceListShow("2")
        val jumpUtils = ClasslearnConfig.getInstance().jumpUtils
        mAdapter = ClassResourceAdapter(mCourseReources)
        // Only items whose type is 9 respond to a row tap. Folders reopen this screen, and files
        // are matched on their lowercased extension, so "MP3" and "mp3" take the same branch.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val itemBean = mCourseReources.get(position)
            DataReportUtil.sensorsClassResourceListClick(itemBean.itemName, "2")
            if (itemBean.type == 9) {
                if (itemBean.isFolder) {
                    // Writes the folder's child list under the "data" key that getIntentParams
                    // reads in the screen that opens.
                    RouteManager.build("/ClassLearn/ClassResource").withSerializable("data", itemBean.list as ArrayList<ClassResourceItemBean>).navigation(this)
                } else {
                    when (itemBean.fileType?.lowercase()) {
                        "mp3" -> {
                            // An item with a null or empty URL does nothing here, and the same
                            // check applies in the mp4, pdf and image branches.
                            if (!TextUtils.isEmpty(itemBean.itemUrl)) {
                                if (!NetworkUtil.isNetAvailable(BcmptInitor.context)) {
                                    ToastDialog.getInstance()
                                        .showSimpleTextToast(BcmptInitor.context, "网络不可用，请检查网络设置")
                                } else {
                                    // Plays a one-item playlist starting at index 0. It then
                                    // registers this activity as the listener, so the player can
                                    // ask it to show or hide the floating control.
                                    var list = ArrayList<AudioModel>()
                                    list.add(AudioModel(itemBean.itemUrl, itemBean.itemName, false))
                                    PlayerManager.getInstance()?.preferences?.savePlayMode(2)
                                    PlayerManager.getInstance()?.playAudio(list, 0, false, false)
                                    PlayerManager.getInstance()?.setPlayCountFinish(true, 1)
                                    PlayerManager.getInstance()?.setOnPlayManagerListener(this)
                                    if (!ClConfig.isXesPhone) {
                                        AudioPlayerControlHelper.getInstance()
                                            .setShowListAndJump(true, false)
                                    }
                                }
                            }
                        }
                        "mp4" -> {
                            if (!TextUtils.isEmpty(itemBean.itemUrl)) {
                                if (!NetworkUtil.isNetAvailable(BcmptInitor.context)) {
                                    ToastDialog.getInstance()
                                        .showSimpleTextToast(BcmptInitor.context, "网络不可用，请检查网络设置")
                                } else {
                                    jumpUtils.jumpToVideoPlay(
                                        this,
                                        itemBean.itemUrl,
                                        itemBean.itemName
                                    )
                                }
                                // The floating control is dismissed and audio is released after
                                // the network check. This happens whether or not the video screen
                                // was opened, and the pdf and image branches follow the same
                                // order.
                                AudioPlayerControlHelper.getInstance()?.dismiss()
                                PlayerManager.getInstance()?.releaseAudio()

                            }
                        }
                        "pdf" -> {
                            if (!TextUtils.isEmpty(itemBean.itemUrl)) {
                                if (!NetworkUtil.isNetAvailable(BcmptInitor.context)) {
                                    ToastDialog.getInstance()
                                        .showSimpleTextToast(BcmptInitor.context, "网络不可用，请检查网络设置")
                                } else {
                                    // Passes the item's URL and params along with mClassId and
                                    // mCurriculumId, which stay as the empty strings they were
                                    // given at declaration.
                                    jumpUtils.jumpToClassNote(
                                        this,
                                        1,
                                        "补充资料",
                                        itemBean.itemUrl,
                                        itemBean.itemParams,
                                        mClassId,
                                        mCurriculumId,
                                        itemBean.itemName
                                    )
                                }

                                AudioPlayerControlHelper.getInstance()?.dismiss()
                                PlayerManager.getInstance()?.releaseAudio()
                            }



                        }
                        "jpg", "png", "jpeg" -> {
                            if (!TextUtils.isEmpty(itemBean.itemUrl)) {
                                if (!NetworkUtil.isNetAvailable(BcmptInitor.context)) {
                                    ToastDialog.getInstance()
                                        .showSimpleTextToast(BcmptInitor.context, "网络不可用，请检查网络设置")
                                } else {
                                    jumpUtils.jumpToPictureView(this, itemBean.itemUrl)
                                }

                                AudioPlayerControlHelper.getInstance()?.dismiss()
                                PlayerManager.getInstance()?.releaseAudio()
                            }

                        }
                        else -> {
                            // Any other extension, and also a null fileType, reaches this branch,
                            // which shows a toast suggesting the file be shared to WeChat instead.
                            ToastDialog.getInstance()
                                .showSimpleTextToast(BcmptInitor.context, "此文件不支持预览，请分享到微信查看")

                        }
                    }
                }
            }
        }

        // Child clicks are acted on only for the share icon. The item's type is used by the dialog
        // just to choose its wording.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.getId() == R.id.ivShare) {
                val itemBean = mCourseReources.get(position)
                showShareDialog(itemBean.itemName, itemBean.itemUrl, itemBean.fileType)
            }
        }

        // Because the adapter is attached last, each retry replaces the previous adapter with a
        // new one built over the same list.
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        rvCourseResource.layoutManager = layoutManager
        rvCourseResource.adapter = mAdapter
    }

    /**
     * 显示微信分享布局
     */
    private fun showShareDialog(contentTitle: String?, url: String?, type: String?) {
        // Builds a custom dialog from a layout. mp3 and mp4 get one subtitle, and every other
        // type, including null, gets the other.
        val alertDialog = AlertDialog.Builder(this).create()
        val conView = View.inflate(this, R.layout.classlearn_course_learn_dialog, null)
        var cl_resource_share_contentView = conView.findViewById<LinearLayout>(R.id.cl_resource_share_contentView)
        alertDialog.setView(conView)
        val ivClose = conView.findViewById<ImageView>(R.id.iv_close)
        val tvMain = conView.findViewById<TextView>(R.id.tv_main)
        val tvSub = conView.findViewById<TextView>(R.id.tv_sub)
        val tvButton = conView.findViewById<TextView>(R.id.tv_button)
        tvMain.text = "资料已生成"
        when (type?.lowercase()) {
            "mp3", "mp4" -> {
                tvSub.text = "快转发到微信去查看、下载吧～"
            }
            else -> {
                tvSub.text = "快转发到微信去下载、打印吧～"
            }
        }
        tvButton.text = "立即发送"
        ivClose.setOnClickListener { alertDialog.dismiss() }
        tvButton.setOnClickListener {
            alertDialog.dismiss()
            // The dialog closes before WeChat is checked, so when WeChat is missing only the toast
            // remains. When the share goes through, audio is stopped after shareLink is called.
            if (!XesShareTool.isShareAppInstalled(this, SHARE_MEDIA.WEIXIN)) {
                ToastDialog.getInstance().showSimpleTextToast(BcmptInitor.context, "您没有安装微信，请先安装微信哦～")
            } else {
                val description = when (type?.lowercase()) {
                    "mp3", "mp4" -> {
                        "使用电脑查看、下载，体验会更流畅哦～"
                    }
                    else -> {
                        "使用电脑下载、打印，体验会更流畅哦～"
                    }
                }
                shareLink(contentTitle, description, url)
                AudioPlayerControlHelper.getInstance()?.dismiss()
                PlayerManager.getInstance()?.releaseAudio()

            }

        }
        alertDialog.show()
        // The resize is posted to the main looper, so it runs after show() returns and reads
        // conView's measured height at that point. The width keeps a 418:408 ratio with integer
        // division: a height of 408 gives 418, and a height of 500 gives 209000 / 408 = 512.
        if (!ClConfig.isXesPhone) {
            Handler(Looper.getMainLooper()).post {
                val params = alertDialog.window!!.attributes
                //修改params，获取想要达到的效果
                params.height = conView.measuredHeight
                params.width = params.height * 418 / 408
                alertDialog.window!!.attributes = params
            }


        }
        // Applied to the dialog's content view after the dialog has been shown.
        EyeProtection.trySetEyeProtectionColor(cl_resource_share_contentView)
    }

    /**
     * Packs the title, an empty second field, the description and the URL into XesShareBean, and
     * shares it to WeChat with a null callback.
     */
    private fun shareLink(title: String?, description: String, url: String?) {
        val shareBean = XesShareBean(title, "", description, url)
        XesShareTool.shareLink(this, shareBean, SHARE_MEDIA.WEIXIN, null)
    }

    /**
     * Releases audio through the same PlayerManager.getInstance() used throughout this screen, so
     * destroying any instance of it, including one opened for a folder, affects that player.
     */
    override fun onDestroy() {
        super.onDestroy()
        PlayerManager.getInstance()?.releaseAudio()

    }

    /**
     * Player status updates are ignored by this screen.
     */
    override fun dispatch(status: Int) {

    }

    /**
     * The dialog's showAudioDialog flag decides the outcome: true adds the floating control to
     * this activity, and false dismisses it.
     */
    override fun controlAudioDialog(dialog: ControlAudioDialog) {
        if (dialog.showAudioDialog) {
            AudioPlayerControlHelper.getInstance().add(this, true)
        } else {
            AudioPlayerControlHelper.getInstance().dismiss()
        }
    }


}
