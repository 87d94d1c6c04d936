/*
 * Shows an app-update dialog that reads version data from the launching intent, decides between
 * optional and forced upgrade, and drives download and install through the shared UpdateStatus and
 * DownloadApk singletons. onCreate sizes the window, binds views and calls initData, which fills
 * in the text and then calls checkCurrentDownStatus; that method compares an MD5 from UpdateStatus
 * with the model's file_md5 to pick the button mode. Clicks dispatch on buttonType to upgrade,
 * install, background download or dismissal, and each path sends tracking events. Once a download
 * starts, a one-second timer polls UpdateStatus.downloadType and hands it to a main-thread Handler
 * that shows progress, reports failure or installs on completion.
 */
package com.elbevio.jazhanghui.activity.mvp.update.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil
import com.garrora.xes.app.common.utils.GsonUtil
import com.garrora.xes.app.common.utils.NetworkUtil
import com.garrora.xes.app.common.utils.PreferenceUtil
import com.garrora.xes.app.common.utils.ScreenUtil
import com.garrora.xes.app.common.utils.toast.ToastUtil
import com.garrora.xes.app.netbusiness.model.BaseResponse
import com.garrora.xes.app.resource.widget.LoadingDialogBlack
import com.garrora.xes.xesapm.TalApm
import com.elbevio.basedatasupport.asm.MethodAgent
import com.elbevio.cloudlearning.bcmpt.bean.UpdateEventBusBean
import com.elbevio.cloudlearning.bcmpt.utils.Rx2Bus
import com.elbevio.jazhanghui.activity.R
import com.elbevio.jazhanghui.activity.app.XesAPPComponent
import com.elbevio.jazhanghui.activity.common.http.NetSubscriber
import com.elbevio.jazhanghui.activity.constant.ValueMap
import com.elbevio.jazhanghui.activity.constant.ValueMap.UpdateButtonType.BUTTON_TYPE_BACKGROUND_DOWNLOAD
import com.elbevio.jazhanghui.activity.constant.ValueMap.UpdateButtonType.BUTTON_TYPE_EXPERIENCE_NOW
import com.elbevio.jazhanghui.activity.constant.ValueMap.UpdateButtonType.BUTTON_TYPE_UPDATE_NOW
import com.elbevio.jazhanghui.activity.mvp.update.downloadutil.DownloadApk
import com.elbevio.jazhanghui.activity.mvp.update.model.AppVersionModel
import com.elbevio.jazhanghui.activity.mvp.update.model.UpdateStatus
import com.elbevio.jazhanghui.activity.utils.AppPermissionUtil
import com.elbevio.jazhanghui.activity.utils.RxUtil
import com.elbevio.jazhanghui.activity.utils.TrackUtil

import io.reactivex.Flowable
import io.reactivex.disposables.Disposable

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit

class UpdateDialogActivity : Activity(), View.OnClickListener {
    private var llUpdateLayout: LinearLayout? = null
    private var imgIcon: ImageView? = null
    private var tvTitle: TextView? = null
    private var tvContent: TextView? = null
    private var tvProgress: TextView? = null
    private var progressBar: ProgressBar? = null
    private var btnUpdate: TextView? = null
    private var btnCancel:TextView? = null
    private var imgClose: ImageView?=null
    /**
     * Parsed from the intent in initData; a null model leaves the title, content and force state
     * unset, and checkPermission then returns without downloading.
     */
    private var appVersionModel: AppVersionModel? = null
    /**
     * Target path from UpdateStatus.apkPath; its existence and MD5 decide whether the install
     * button is offered instead of a download.
     */
    private var apkFile: File? = null
    private var mDisposable: Disposable? = null
    /**
     * Guards startTimer so repeated downloadApp calls never start a second polling timer.
     */
    private var isStarted = false
    private var isLandScape = false
    private var updateEventBusBean: UpdateEventBusBean? = null
    private var isSetting: Boolean = false
    /**
     * Current mode of btn_update, written only by updateUi; onClick reads it to choose between
     * upgrade, install and background download.
     */
    private var buttonType = BUTTON_TYPE_UPDATE_NOW//按钮状态
    /**
     * Created on first use, so activities that never wait for an MD5 never build the dialog.
     */
    private val loadingDialog by lazy {
        LoadingDialogBlack(this, R.style.loadingStyle)
    }
    /**
     * Launch source from the intent; isFromOnline compares it with ValueMap.UpdateFrom.OnlineFrom,
     * so a null value counts as not online.
     */
    private var type: String? = ""
    private var updateUrl:String = ""//升级地址
    private var updateVersion:String = ""//升级版本号

    /**
     * Routes taps on the three controls and then sends one click event whose button_name records
     * which action ran.
     */
    override fun onClick(view: View) {
        MethodAgent.onViewClicked(view)

        MethodAgent.visualizedOnViewClicked(view)

        // When MethodAgent.trackSwitch is true, nothing below runs: no update action is taken and
        // no click is tracked.
        if (MethodAgent.trackSwitch){
            return
        }
        val properties = HashMap<String,String>()
        when (view.id) {
            R.id.btn_update -> {//更新，立即更新，立即体验
                if (buttonType == BUTTON_TYPE_UPDATE_NOW) {//立即更新
                    //更新
                    properties["button_name"] = "立即升级"
                    upgradeNow()
                } else if (buttonType == BUTTON_TYPE_EXPERIENCE_NOW) {//立即体验
                    properties["button_name"] = "立即体验"
                    reportCount()
                    experienceNow()
                } else if (buttonType == BUTTON_TYPE_BACKGROUND_DOWNLOAD) {//后台下载
                    properties["button_name"] = "后台下载"
                    backgroundDownload()
                }
            }
            R.id.img_close -> {
                properties["button_name"] = "暂不升级"
                upgradeNot()
            }
            R.id.btn_cancel -> {
                properties["button_name"] = "取消"
                upgradeNot()
            }
        }

        // pop_type is read after the action has run, so it reflects any change the action made to
        // UpdateStatus.isForce.
        properties["pop_type"] = if(UpdateStatus.getInstance().isForce) "2" else "1"//弹窗类型（1选择性升级 ，2强制升级）


        // Online launches send their own events inside upgradeNow and upgradeNot, so this generic
        // event is only for other sources, with a different event name when opened from settings.
        if(!isFromOnline()){
            if(isSetting){
                TrackUtil.track("click","14-001-033",properties)
            }else{
                TrackUtil.track("click","click_appupdate_window",properties)
            }
        }

    }

    @SuppressLint("SourceLockedOrientationActivity", "SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Order matters: setWindow needs the window after the content is set, and initData writes
        // to views that initView must bind first.
        setContentView(R.layout.activity_update_dialog)
        setWindow()
        initView()
        initData()
    }

    private fun initView() {
        llUpdateLayout = findViewById(R.id.ll_update_layout)
        imgIcon = findViewById(R.id.img_icon)
        tvTitle = findViewById(R.id.tv_title)
        tvContent = findViewById(R.id.tv_content)
        tvProgress = findViewById(R.id.tv_progress)
        progressBar = findViewById(R.id.progress_bar)
        btnUpdate = findViewById(R.id.btn_update)
        btnCancel = findViewById(R.id.btn_cancel)
        imgClose = findViewById(R.id.img_close)

        btnUpdate!!.setOnClickListener(this)
        imgClose!!.setOnClickListener(this)
        btnCancel!!.setOnClickListener(this)

        tvContent!!.movementMethod = ScrollingMovementMethod.getInstance()

        // The orientation seen at creation is what is locked below, so the dialog keeps the layout
        // it was built for.
        isLandScape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

        if (isLandScape)
            landScapeUI()

        // Orientation is locked on every SDK level except Android 8.0 (API 26), where
        // setRequestedOrientation is skipped.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O)
            requestedOrientation = if (!isLandScape) ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            else ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }

    @SuppressLint("SetTextI18n")
    private fun initData() {
        // A JSON string in updateStr takes precedence; the serialized model under
        // EXTRA_UPDATE_MODEL is read only when that string is null or empty.
        val updateStr = intent.getStringExtra("updateStr")
        if (TextUtils.isEmpty(updateStr))
            appVersionModel = intent.getSerializableExtra(EXTRA_UPDATE_MODEL) as? AppVersionModel
        else appVersionModel = GsonUtil.gson().fromJson(updateStr,AppVersionModel::class.java)

        updateEventBusBean = intent.getSerializableExtra(EXTRA_PHONE_ONLINE_MODEL) as? UpdateEventBusBean
        isSetting = intent.getBooleanExtra(EXTRA_SETTING_FLAG,false)
        type = intent.getStringExtra(EXTRA_TYPE_VALUE)

        val version = appVersionModel?.list?.version
        // Download paths depend on the version, so they are set up before apkFile is resolved
        // below; clearing isCancelled lets a later finished download install again.
        UpdateStatus.getInstance().initDownloadPath(version)
        UpdateStatus.getInstance().isCancelled = false

        // The day string, for example 2024-03-05, is saved under the "update" preference further
        // down, recording the day the dialog was shown.
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        val date = sdf.format(Date(System.currentTimeMillis()))
        try {
            //判断文件夹路径是否存在，若不存在，则新建路径
            val downLoadFile = File(UpdateStatus.getInstance().filePath)
            downLoadFile.mkdirs()
            apkFile = File(UpdateStatus.getInstance().apkPath)
            updateUrl = appVersionModel?.list?.upgrade_url.toString()
        } catch (e: Exception) {
            val properties = HashMap<String,String>()
            properties["error"] = e.message.toString()
            properties["page"] = "UpdateDialogActivity"
            properties["desc"] = "获取Apk路径catch报错"
            properties["apkFile"] = UpdateStatus.getInstance().filePath
            TalApm.reportRealTimeLog(properties)
            e.printStackTrace()
        }

        if (appVersionModel != null) {

            // Online launches take title and content from updateEventBusBean when present, and
            // they switch the cancel button rather than the close icon.
            if (isFromOnline()) {
                if (updateEventBusBean != null) {
                    tvTitle?.text = updateEventBusBean!!.title + " v" + updateEventBusBean!!.version
                    tvContent?.text = updateEventBusBean!!.content
                } else {
                    tvTitle?.text = getString(R.string.upgrade_title, appVersionModel!!.list.version.toString())
                    tvContent?.text = appVersionModel!!.list.explain
                }

                // If the bean or its upgradeType is missing, isForce is not written here and keeps
                // whatever value the UpdateStatus singleton already held.
                if(updateEventBusBean != null && updateEventBusBean?.upgradeType != null){
                    if (ValueMap.UpdateType.PromptType == updateEventBusBean?.upgradeType) {
                        UpdateStatus.getInstance().isForce = false
                        btnCancel!!.visibility = View.VISIBLE
                    } else {
                        btnCancel!!.visibility = View.GONE
                        UpdateStatus.getInstance().isForce = true
                    }
                }
            } else {
                tvTitle?.text = getString(R.string.upgrade_title, appVersionModel!!.list.version.toString())
                tvContent?.text = appVersionModel?.list?.explain

                // Only is_force equal to PromptType makes the upgrade optional; any other value,
                // including null, makes it forced and hides the close icon.
                if (ValueMap.UpdateType.PromptType == appVersionModel?.list?.is_force) {
                    //提示性升级
                    UpdateStatus.getInstance().isForce = false
                    // This runs after initView, so in landscape this line decides the close icon's
                    // visibility, overriding the GONE set by landScapeUI.
                    imgClose!!.visibility = View.VISIBLE
                } else {
                    //强制性升级
                    UpdateStatus.getInstance().isForce = true
                    imgClose!!.visibility = View.GONE
                }
            }

            // Launches from settings do not touch the stored date, so opening the dialog manually
            // leaves the last automatic prompt day as it was.
            if (!isSetting)
                PreferenceUtil.put("update", date)

        }
        // Runs even when the model is null; the MD5 comparison then fails and the dialog falls
        // back to the upgrade button.
        checkCurrentDownStatus()
    }

    //检测当前下载状态
    private fun checkCurrentDownStatus() {
        // If a download already started in this process, the file is incomplete, so no MD5 check
        // is done and the upgrade button is shown.
        if (UpdateStatus.getInstance().haveDownLoading) {
            //已经开始下载
            updateUi(BUTTON_TYPE_UPDATE_NOW)
        } else {
            // The loading dialog covers the wait for the asynchronous MD5 callback from
            // UpdateStatus and is hidden as the callback begins.
            showLoadingDialog()
            //此时md5并未读取完毕
            UpdateStatus.getInstance().getMd5 { md5 ->
                hideLoadingDialog()
                //回调，此时md5已经读取完毕
                if (apkFile!!.exists() && !TextUtils.isEmpty(appVersionModel?.list?.file_md5) && appVersionModel?.list?.file_md5 == md5){
                    //Apk存在，并且md5值相符合
                    updateUi(BUTTON_TYPE_EXPERIENCE_NOW)
                }else{
                    // An empty file_md5 lands here without an error event; the event below is sent
                    // only when a non-empty expected MD5 differs from the computed one.
                    updateUi(BUTTON_TYPE_UPDATE_NOW)
                    if (!TextUtils.isEmpty(appVersionModel?.list?.file_md5) &&  appVersionModel?.list?.file_md5 != md5){//md5校验失败
                        //猜测已经下载过APk，但是文件损坏或者Apk不是标准的Apk,所以文件md5不相同
                        updateVersion = appVersionModel?.list?.version.toString()
                        val properties = HashMap<String,String>()
                        properties["currentVersion"] = PreferenceUtil.getStr("app_version")
                        properties["errorMsg"] = "md5校验失败-初始化数据时"
                        properties["priority"] = if (UpdateStatus.getInstance().isForce) "1" else "0"
                        properties["updateUrl"] = updateUrl
                        properties["updateVersion"] = updateVersion
                        TrackUtil.track("click","apk_update_md5_error",properties)
                    }
                }
            }
        }
    }

    /**
     * Restyles btn_update for one of the three modes and records the mode in buttonType; any other
     * value still overwrites buttonType without changing the views.
     */
    private fun updateUi(type: Int) {
        if (type == BUTTON_TYPE_UPDATE_NOW) {//立即更新
            btnUpdate?.text = getString(R.string.upgrade_rightnow)
            btnUpdate?.background = getDrawable(R.drawable.bg_radius_4_fa9e00)
            btnUpdate?.setTextColor(getColor(R.color.white))
        } else if (type == BUTTON_TYPE_EXPERIENCE_NOW) {//立即体验
            // Install mode replaces the release notes and progress with a success title, leaving
            // only the install button.
            tvContent!!.visibility = View.GONE
            tvTitle!!.text = getString(R.string.upgrade_success)
            btnUpdate!!.text = getString(R.string.upgrade_experience_now)
            tvProgress!!.visibility = View.GONE
            progressBar!!.visibility = View.GONE
            btnUpdate!!.visibility = View.VISIBLE
            btnUpdate!!.background = getDrawable(R.drawable.bg_radius_4_fa9e00)
            btnUpdate!!.setTextColor(getColor(R.color.white))
        } else if (type == BUTTON_TYPE_BACKGROUND_DOWNLOAD) {//后台下载
            btnUpdate?.text = getString(R.string.upgrade_background_download)
            btnUpdate?.background = getDrawable(R.drawable.bg_radius_4_f4f5f6)
            btnUpdate?.setTextColor(getColor(R.color.COLOR_0F1114))
        }
        buttonType = type
    }

    /**
     * Narrows the card to 280dp converted to pixels by ScreenUtil, uses the landscape header image
     * and hides the close icon.
     */
    private fun landScapeUI() {
        var layoutParams = llUpdateLayout!!.layoutParams
        layoutParams.width = ScreenUtil.dip2px(this, 280f)
        llUpdateLayout!!.layoutParams = layoutParams
        imgIcon!!.setImageResource(R.mipmap.xesapp_icon_update_dialog_landscape_bg)
        imgClose!!.visibility = View.GONE
    }

    /**
     * Makes the dialog window as wide as the screen and stops touches outside it from closing the
     * activity.
     */
    private fun setWindow() {
        val wl = window.attributes
        wl.width = ScreenUtil.getScreenWidth(this)
        window.attributes = wl
        setFinishOnTouchOutside(false)
    }

    //上报更新次数
    private fun reportCount() {
        // Fire-and-forget request that counts an install by model id; both success and failure
        // callbacks are empty, so the result never reaches the UI.
        if (appVersionModel != null) {
            XesAPPComponent.appComponent.retrofitHelper()
                .addDownloadCount(appVersionModel?.list?.id)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(object :
                    NetSubscriber<BaseResponse<AppVersionModel?>?>(null) {
                    override fun onDataWithoutView(t: BaseResponse<AppVersionModel?>?) {

                    }

                    override fun onDataFailWithoutView(t: BaseResponse<AppVersionModel?>?) {

                    }
                })
        }
    }

    //立即升级
    private fun upgradeNow() {
        // Online launches send an extra event whose value is 2 for forced and 4 for optional
        // upgrades.
        if (isFromOnline()) {
            val properties = HashMap<String,String>()
            properties["value"] = if(UpdateStatus.getInstance().isForce) "2" else "4"
            properties["pop_type"] = if(UpdateStatus.getInstance().isForce) "2" else "1"//弹窗类型（1选择性升级 ，2强制升级）
            TrackUtil.track("click", "click_classin_updatewindow", properties)
        }


        val properties = HashMap<String,String>()
        properties["currentVersion"] = PreferenceUtil.getStr("app_version")
        properties["priority"] = if (UpdateStatus.getInstance().isForce) "1" else "0"
        properties["updateUrl"] = updateUrl
        properties["updateVersion"] = updateVersion
        TrackUtil.track("click","apk_update_start",properties)

        // A download already in progress skips the MD5 check and goes straight to the URL checks
        // and download.
        if (UpdateStatus.getInstance().haveDownLoading) {
            checkPermission()
        } else {
            showLoadingDialog()
            //此时md5并未读取完毕
            UpdateStatus.getInstance().getMd5 { md5 ->
                //回调，md5值
                hideLoadingDialog()
                //回调，此时md5已经读取完毕
                if (apkFile!!.exists() && !TextUtils.isEmpty(appVersionModel?.list?.file_md5) && appVersionModel?.list?.file_md5 == md5){
                    //Apk存在，并且md5值相符合
                    DownloadApk.getInstance().installApp(this)
                    // A complete file whose MD5 matches is installed at once and no new download
                    // starts.
                    return@getMd5
                }

                // The error event is sent whenever the check above fails, including when no APK
                // file exists yet, and the download then starts.
                val properties = HashMap<String,String>()
                properties["currentVersion"] = PreferenceUtil.getStr("app_version")
                properties["errorMsg"] = "md5校验失败-立即升级时"
                properties["priority"] = if (UpdateStatus.getInstance().isForce) "1" else "0"
                properties["updateUrl"] = updateUrl
                properties["updateVersion"] = updateVersion
                TrackUtil.track("click","apk_update_md5_error",properties)
                checkPermission()
            }
        }
    }

    //立即体验
    private fun experienceNow() {
        // Online launches post an event with code 1002 on Rx2Bus before installing.
        if (isFromOnline()) {
            val eventBusBean = UpdateEventBusBean()
            eventBusBean.code = 1002
            Rx2Bus.getInstance().post(eventBusBean)
        }
        // Same flow as upgradeNow: an existing download skips verification; otherwise a matching
        // file is installed and a mismatch falls through to a fresh download.
        if (UpdateStatus.getInstance().haveDownLoading) {
            checkPermission()
        } else {
            showLoadingDialog()
            //此时md5并未读取完毕
            UpdateStatus.getInstance().getMd5 { md5 ->
                //回调，md5值
                hideLoadingDialog()
                //回调，此时md5已经读取完毕
                if (apkFile!!.exists() && !TextUtils.isEmpty(appVersionModel!!.list.file_md5) && appVersionModel!!.list.file_md5 == md5){
                    //Apk存在，并且md5值相符合
                    DownloadApk.getInstance().installApp(this)
                    return@getMd5
                }
                val properties = HashMap<String,String>()
                properties["currentVersion"] = PreferenceUtil.getStr("app_version")
                properties["errorMsg"] = "md5校验失败-立即体验时"
                properties["priority"] = if (UpdateStatus.getInstance().isForce) "1" else "0"
                properties["updateUrl"] = updateUrl
                properties["updateVersion"] = updateVersion
                TrackUtil.track("click","apk_update_md5_error",properties)

                checkPermission()
            }
        }
    }

    //后台下载
    private fun backgroundDownload() {
        // Posts an event with code 1000 on Rx2Bus before deciding whether to install or leave the
        // download running.
        val eventBusBean = UpdateEventBusBean()
        eventBusBean.setCode(1000)
        Rx2Bus.getInstance().post(eventBusBean)
        // A process of exactly 100 means the file is complete, so it is installed instead of being
        // left running in the background.
        if (UpdateStatus.getInstance().process == 100L){
            DownloadApk.getInstance().installApp(this)
        }else{
            // From settings, finish is passed as the callback of
            // AppPermissionUtil.getNotification; otherwise the activity finishes at once.
            if (isSetting){
                AppPermissionUtil.getNotification(this,getString(R.string.hk_version_upgrade))
                {
                    finish()
                }
            }else{
                finish()
            }
            // These run after finish() is requested, since finish does not stop this method;
            // background keeps the completion handler from installing and hands progress to
            // DownloadApk.downloadProgress.
            UpdateStatus.getInstance().background = true
            DownloadApk.getInstance().downloadProgress(appVersionModel)
        }

    }

    //暂不升级
    private fun upgradeNot() {
        // Online launches post an event with code 1000 and send an event with value 3; other
        // launches only count dismissals.
        if (isFromOnline()) {
            val eventBusBean = UpdateEventBusBean()
            eventBusBean.code = 1000
            Rx2Bus.getInstance().post(eventBusBean)

            val properties = HashMap<String,String>()
            properties["value"] = "3"
            properties["pop_type"] = if(UpdateStatus.getInstance().isForce) "2" else "1"//弹窗类型（1选择性升级 ，2强制升级）
            TrackUtil.track("click","click_classin_updatewindow",properties)

        } else if(!isSetting){
            // Counts automatic prompts the user turned down, for example 2 becomes 3; dismissals
            // from settings are not counted.
            PreferenceUtil.put("new_update_times", PreferenceUtil.getInt("new_update_times")+1)
        }
        finish()
    }


    /**
     * Checks the download URLs before downloading; any failure shows a toast and closes the
     * dialog.
     */
    private fun checkPermission() {
        if (appVersionModel == null) return
        val upgradeUrl = appVersionModel?.list?.upgrade_url
        val urlHost = appVersionModel?.list?.url_host
        // A null upgrade_url skips this check, but an empty one or one not starting with http
        // stops here.
        if (upgradeUrl !=null && (TextUtils.isEmpty(upgradeUrl) || !upgradeUrl.startsWith("http"))) {
            ToastUtil.show(this, getString(R.string.network_service_error))
            finish()
            return
        }
        // url_host must be non-empty and start with http; a null value also fails here.
        if (TextUtils.isEmpty(urlHost) || !urlHost!!.startsWith("http")) {
            ToastUtil.show(this, getString(R.string.network_service_error))
            finish()
            return
        }
        if (upgradeUrl != null) {
            // upgrade_url must begin with url_host, for example a host value that is a leading
            // part of the download URL; otherwise an error toast is shown.
            if (!upgradeUrl.startsWith(urlHost)) {
                ToastUtil.show(this, getString(R.string.error_update_host))
                finish()
                return
            }
        }

        downloadApp()
    }

    private fun downloadApp() {

        val properties = HashMap<String,String>()
        properties["pop_type"] = if(UpdateStatus.getInstance().isForce) "2" else "1"//弹窗类型（1选择性升级 ，2强制升级）
        TrackUtil.track("view","view_appupdatewindow_updateing",properties)
        
        
        // Forced upgrades hide the button entirely; optional ones turn it into the
        // background-download button.
        if (UpdateStatus.getInstance().isForce) {//强制性升级，没有后台下载
            btnUpdate!!.visibility = View.GONE
        } else {
            updateUi(BUTTON_TYPE_BACKGROUND_DOWNLOAD)
        }
        tvTitle!!.text = getString(R.string.upgrade_upgrading)
        tvTitle!!.visibility = View.VISIBLE
        tvContent!!.visibility = View.GONE
        progressBar!!.visibility = View.VISIBLE
        tvProgress!!.visibility = View.VISIBLE
        // Progress starts at 0% and the bar's secondaryProgress is what the handler advances
        // later.
        progressBar!!.secondaryProgress = 0
        tvProgress!!.text = getString(R.string.upgrade_completed_progress, "0%")
        // The timer starts before download is called, so the first poll may still see the previous
        // downloadType.
        startTimer()
        DownloadApk.getInstance().download(
            this, appVersionModel?.list?.upgrade_url, appVersionModel?.list?.url_host,appVersionModel?.list?.file_md5,true
        )
        // haveDownLoading lets later taps and checkCurrentDownStatus skip MD5 verification for
        // this in-progress download.
        UpdateStatus.getInstance().isDownloading = true
        UpdateStatus.getInstance().haveDownLoading = true
    }


    private fun startTimer() {
        if (isStarted)
            return
        isStarted = true
        // Emits immediately and then every second on RxJava's computation thread; each tick posts
        // the current downloadType to handlerUI, which does the view work on the main thread.
        mDisposable = Flowable.interval(0, 1, TimeUnit.SECONDS)
            .doOnNext {
                val msg = Message.obtain()
                msg.what = UpdateStatus.getInstance().downloadType
                handlerUI.sendMessage(msg)
            }
            .subscribe()
    }


    /**
     * Created during field initialisation on the main thread, so its messages run there and may
     * touch views.
     */
    private val handlerUI: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Ticks that arrive after the activity is finishing or destroyed are dropped.
            if (mDisposable == null || isFinishing || isDestroyed) return
            when (msg.what) {
                // Value 1 takes the failure branch: the timer stops, a toast is chosen, the
                // download is torn down and the dialog closes.
                1 -> {
                    val properties = HashMap<String,String>()
                    properties["currentVersion"] = PreferenceUtil.getStr("app_version")
                    properties["errorMsg"] = "下载失败"
                    properties["priority"] = if (UpdateStatus.getInstance().isForce) "1" else "0"
                    properties["updateUrl"] = updateUrl
                    properties["updateVersion"] = updateVersion
                    TrackUtil.track("click","apk_update_failed",properties)

                    mDisposable?.dispose()
                    if (NetworkUtil.isNetAvailable(this@UpdateDialogActivity)) {
                        // With a network, an empty UpdateStatus.exception shows the service error
                        // and a non-empty one shows the MD5 failure message.
                        if (TextUtils.isEmpty(UpdateStatus.getInstance().exception)){
                            ToastUtil.show(this@UpdateDialogActivity,getString(R.string.network_service_error))
                        }else{
                            ToastUtil.show(this@UpdateDialogActivity, XesApplicationUtil.application.resources.getString(R.string.apk_file_md5_check_fail))
                        }
                    } else {
                        ToastUtil.show(this@UpdateDialogActivity,getString(R.string.network_connect_error))
                    }
                    DownloadApk.getInstance().destroy()
                    finish()
                }
                2 -> {
                    // Shows the value from UpdateStatus.process directly, for example 42 becomes
                    // 42% and a secondaryProgress of 42.
                    tvProgress!!.text = getString(R.string.upgrade_completed_progress, UpdateStatus.getInstance().process.toString() + "%")
                    progressBar!!.secondaryProgress = UpdateStatus.getInstance().process.toInt()
                }
                // Value 3 takes the completion branch: the timer stops, the finish event is sent
                // and the install may start.
                3 -> {
                    //更新成功
                    val properties = HashMap<String,String>()
                    properties["currentVersion"] = PreferenceUtil.getStr("app_version")
                    properties["priority"] = if (UpdateStatus.getInstance().isForce) "1" else "0"
                    properties["updateUrl"] = updateUrl
                    properties["updateVersion"] = updateVersion
                    TrackUtil.track("click","apk_update_down_finish",properties)
                    mDisposable?.dispose()
                    //非后台下载且未取消时直接安装
                    if (!UpdateStatus.getInstance().background && !UpdateStatus.getInstance().isCancelled) {
                        updateUi(BUTTON_TYPE_EXPERIENCE_NOW)
                        DownloadApk.getInstance().installApp(this@UpdateDialogActivity)
                    }
                    val list = appVersionModel?.list
                    if (list != null) {
                        // Stores the force flag of the finished version under app_is_force_update.
                        PreferenceUtil.put("app_is_force_update",list.is_force)
                    }
                }
            }
        }
    }



    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

    }

    /**
     * Sends a view event on every resume, so returning from the installer counts again;
     * page_source is 1 for automatic prompts and 2 from settings.
     */
    override fun onResume() {
        super.onResume()

        val properties = HashMap<String,String>()

        if(isFromOnline()){

            properties["pop_type"] = if(UpdateStatus.getInstance().isForce) "2" else "1"//弹窗类型（1选择性升级 ，2强制升级）

            TrackUtil.track("view","view_classin_updatewindow",properties)

        }else{

            properties["pop_type"] = if(UpdateStatus.getInstance().isForce) "2" else "1"//弹窗类型（1选择性升级 ，2强制升级）
            properties["page_source"] = if(!isSetting) "1" else "2"//页面来源（2设置页）
            TrackUtil.track("view","view_appupdate_window",properties)


        }

    }


    /**
     * Shows the non-cancelable loading dialog only when the activity is not finishing and the
     * dialog is not already visible.
     */
    fun showLoadingDialog() {
        if (!isFinishing && !loadingDialog.isShowing) {
            loadingDialog.setCancelable(false)
            if (!isFinishing)
                loadingDialog.show()
        }
    }


    /**
     * Dismisses without checking isShowing; it is skipped once the activity is finishing.
     */
    fun hideLoadingDialog() {
        if (!isFinishing)
            loadingDialog.dismiss()
    }

    private fun isFromOnline() = ValueMap.UpdateFrom.OnlineFrom == type

    /**
     * Always stops the polling timer; the download is torn down only when downloadType is 3, and
     * any exception from that is printed and ignored.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (loadingDialog.isShowing) {
            loadingDialog.dismiss()
        }
        try {
            mDisposable?.dispose()
            if (UpdateStatus.getInstance().downloadType == 3)
                DownloadApk.getInstance().destroy()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //拦截返回键
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Returns true for the back key, consuming it so the dialog cannot be closed that way;
        // other keys return false without calling super.
        return keyCode == KeyEvent.KEYCODE_BACK
    }

    /**
     * Keys for the intent extras read in initData; the JSON string extra updateStr is read by its
     * literal name instead.
     */
    companion object {
        private const val EXTRA_PHONE_ONLINE_MODEL = "phoneOnline"
        private const val EXTRA_SETTING_FLAG = "setting"
        private const val EXTRA_TYPE_VALUE = "type"
        private const val EXTRA_UPDATE_MODEL = "update"
    }
}
