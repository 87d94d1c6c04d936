/*
 * Hosts an HTML5 climb game in a bridged WebView and answers the page's commands with native
 * features: permissions, camera, image picker, uploads, speech evaluation and full-screen video.
 * initEventAndData puts the "data" extra into the view model and subscribes to its LiveData.
 * setListener then starts the download manager, whose onDownloadEnd calls prepareWebView to attach
 * the WebView and load the path from the data handler. The page calls in through getJsToAndroid
 * with a command string, and replies go back through callBack or callHandler under an event name.
 * onRelease tears down the WebView, download and voice managers, and onReset runs a load again
 * after it.
 */
package com.garrora.saas.climbgame.activity

import android.Manifest
import android.content.DialogInterface
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.garrora.saas.base.bean.ClassAfterGameType
import com.garrora.saas.base.permission.CustomDialog
import com.garrora.saas.base.permission.PadCustomDialog
import com.garrora.saas.base.permission.PermissionRequestDialog
import com.garrora.saas.base.permission.XesGuardianPermissionUtils
import com.garrora.saas.base.utils.AppGlobalUtil
import com.garrora.saas.base.utils.ClimbGameDownloadManager
import com.garrora.saas.base.utils.ClimbGameLog
import com.garrora.saas.base.utils.ClimbGameVoiceManager
import com.garrora.saas.base.utils.LottieManager
import com.garrora.saas.climbgame.R
import com.garrora.saas.climbgame.fragment.ClimbGameImagePickerFragment
import com.garrora.saas.climbgame.fragment.ClimbGameTakePhotoFragment
import com.garrora.saas.climbgame.view.ClimbGameFailLoadingView
import com.garrora.saas.climbgame.viewmodel.ClimbGameViewModel
import com.garrora.saas.climbgame.webview.ClimbGameBridgeWebView
import com.garrora.saas.climbgame.webview.ClimbGameWebViewDataHandler
import com.garrora.xes.app.common.utils.AppConfigManager
import com.garrora.xes.app.permission.PermissionUtil
import com.garrora.xes.app.resource.base.BaseActivity
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient
import org.json.JSONObject

/**
 * Implements the web view's callback, so page commands, page failure, reset requests and
 * full-screen video requests all land in this activity.
 */
class ClimbGameActivity : BaseActivity(), ClimbGameBridgeWebView.WebViewCallBack {

    companion object{
        const val TAG = "ClimbGameActivity"
    }

    /**
     * Set only when a fragment is loaded; the release methods check it first, so releasing before
     * any load does nothing.
     */
    private var manager : FragmentManager? = null
    /**
     * While either request flag is set, the matching check method returns at once and
     * showSettingPermissionDialog stays hidden, so a second tap cannot stack another permission
     * dialog.
     */
    private var requestCameraPermissionDialog = false
    private var requestMicPermissionDialog = false
    /**
     * Last known grant results, read to decide whether the page is told of success and which title
     * the settings dialog shows.
     */
    private var mMicPermission = false
    private var mCameraPermission = false
    /**
     * Kept from the page's selectImage so the storage-permission callback, which runs later, can
     * still open the picker with the same count.
     */
    private var mMaxSelectCount = 0

    /**
     * Set true by showPage once the page reports it is ready.
     */
    private var loadSuccess = false;
    private var takePhotoFragment : ClimbGameTakePhotoFragment ?= null
    private var imagePickerFragment : ClimbGameImagePickerFragment ?= null

    /**
     * Assigned in initEventAndData; reading it before then throws.
     */
    private lateinit var mData : String

    private var mDownloadManager: ClimbGameDownloadManager? = null
    /**
     * Scoped to this activity, so the same instance and its LiveData survive configuration changes
     * such as the rotation forced for full-screen video.
     */
    lateinit var mViewModel: ClimbGameViewModel
    private var mClimbGameWebViewDataHandler: ClimbGameWebViewDataHandler? = null
    /**
     * Created in prepareWebView and nulled by onRelease; uses go through safe calls, so page
     * replies after a release are dropped.
     */
    private var mClimbGameBridgeWebView: ClimbGameBridgeWebView? = null
    private var mVoiceManager: ClimbGameVoiceManager? = null

    /**
     * Looked up in initEventAndData, so they must not be touched before it runs.
     */
    private lateinit var mFlContent: FrameLayout
    private lateinit var mDownloadView: FrameLayout
    private lateinit var mLoadFailView: ClimbGameFailLoadingView

    //视频播放
    private var mCustomView: View? = null
    /**
     * Handed over with a full-screen view and told once when that view is hidden, then cleared.
     */
    private var mCustomViewCallback: IX5WebChromeClient.CustomViewCallback? = null

    /**
     * Shared by both settings dialogs; showing a new one first dismisses any one still on screen.
     */
    var dialog: CustomDialog? = null
    /**
     * When true, the mic check goes on into the camera check with isTakePhoto false, and the
     * settings title reports the pair of permissions.
     */
    private var isRequestCameraPermission = false
    /**
     * Set only around one showSettingPermissionDialog call so that call picks the camera title.
     */
    private var isTakePhotoSetting = false
    override fun getLayout(): Int {
        return R.layout.common_business_climb_game_activity
    }

    /**
     * Order matters: the view model must exist before extData is set, and observers use this
     * activity as lifecycle owner, so they only deliver while it is active.
     */
    override fun initEventAndData() {
        AppGlobalUtil.getInstance().classAfterGameType = ClassAfterGameType.CLIMB_CHALLENGE.getExerciseName()
        setHasToolBar(false)
        setFullScreen(true)

        setStatusBarColor(Color.TRANSPARENT)


        LottieManager.initLottieNum()

        // Must be created before extData is set on the next lines.
        mViewModel = ViewModelProviders.of(this@ClimbGameActivity).get(ClimbGameViewModel::class.java)

        // A missing extra becomes an empty string, so extData never receives null.
        mData = intent.getStringExtra("data") ?: ""

        mViewModel.extData = mData

        mFlContent = findViewById(R.id.fl_content)
        mDownloadView = findViewById(R.id.fl_download)
        mLoadFailView = findViewById(R.id.climb_game_fail_loading_view)

        // Builds the JSON payloads the page receives in every reply.
        mClimbGameWebViewDataHandler = ClimbGameWebViewDataHandler()
        //语音评测回调
        val voiceEvalDate: MutableLiveData<String> = mViewModel.voiceEvalDate
        // The evaluation result is wrapped by the data handler and sent under the same event name
        // the page used to start it; nothing is sent once the WebView is released.
        voiceEvalDate.observe(this, Observer<String> { json ->
            if(mClimbGameBridgeWebView != null && mClimbGameWebViewDataHandler != null){
                mClimbGameBridgeWebView?.callBack(mClimbGameWebViewDataHandler?.getVoiceEvalResult(json), "lele_afterClass_startSpeechEvaluator")
            }
        })
        // The camera's photo or the picker's choice closes them and is uploaded; closing them answers the page's
        // takePhoto with nothing; the uploads' progress goes to the page (as the after-class exercise's host does).
        mViewModel.takePhotoUrl.observe(this, Observer<List<String>> { list ->
            releaseTakePhotoFragment()
            releaseImagePickerFragment()
            // An empty or null list only closes the fragments and starts no upload.
            if (!list.isNullOrEmpty()) {
                mViewModel.updateImageItemList(list)
            }
        })
        // Replies with an empty path and a true flag before closing both fragments.
        mViewModel.closeTakePhoto.observe(this, Observer<Boolean> {
            callback(mClimbGameWebViewDataHandler?.getTakePhotoData("", true), "lele_afterClass_takePhoto")
            releaseTakePhotoFragment()
            releaseImagePickerFragment()
        })
        // Upload progress goes through callHandler with the event's own name, reaching a handler
        // the page registered, unlike the direct callBack replies.
        mViewModel.uploadTaskEventMutableLiveData.observe(this, Observer { event ->
            mClimbGameBridgeWebView?.callHandler(mClimbGameWebViewDataHandler
                ?.getImagePickerDataForHandlerName(event.taskIds, event.url, event.eventName))
        })
    }

    /**
     * The retry button's isReset decides between a full teardown with a new WebView and simply
     * loading again.
     */
    override fun setListener() {
        mLoadFailView.loadingFailListener = object : ClimbGameFailLoadingView.LoadingFailListener {
            override fun onClickRetry(isReset: Boolean) {
                hideLoadFailView()
                if (isReset) {
                    onReset()
                } else {
                    prepareWebView()
                }
            }

            override fun onFinish() {
                finish()
            }

        }

        // Download starts here; the page itself is not loaded until the download ends.
        initDownload()

    }

    private fun initDownload() {

        // The download view is the container for the manager's progress UI; closeFinish is left
        // empty.
        mDownloadManager = ClimbGameDownloadManager(mDownloadView as ViewGroup, object : ClimbGameDownloadManager.IOnDownloadStatus{
            override fun closeFinish() {

            }

            // This callback is what starts the first page load.
            override fun onDownloadEnd() {
                prepareWebView()
            }
        }, mViewModel)

    }


    /**
     * h5调安卓交互事件
     */
    override fun getJsToAndroid(command: String?, jsonObject: JSONObject?) {
        // jsonObject must not be null here, because it is dereferenced before the command is
        // checked.
        val callBackId = jsonObject!!.optString("callbackId")

        if (command == null) {
            return
        }

        // Unknown commands are ignored; older and lele_afterClass_ names share one branch where
        // both are listed.
        when(command){
            "lele_afterClass_getConfig",
            "getConfig" ->{
                val handler = mClimbGameWebViewDataHandler
                if (handler != null) {
                    // The reply uses the incoming command as its event name, so the page gets it
                    // under whichever name it called.
                    callback(handler.getConfigData(command, callBackId), command)
                }
            }
            "onReady",
            "lele_afterClass_showPage" ->{
                // Either readiness signal ends the download UI.
                showPage()
            }
            "beginTask" ->{
                val handler = mClimbGameWebViewDataHandler
                if (handler != null) {
                    // The task id is read from the same JSON, then the view model restarts that
                    // upload.
                    val taskId = handler.getTaskId(jsonObject)
                    mViewModel.restartUpload(taskId)
                }
            }
            "cancelTask" ->{
                val handler = mClimbGameWebViewDataHandler
                if (handler != null) {
                    // Same lookup as beginTask, but the upload is cancelled.
                    val taskId = handler.getTaskId(jsonObject)
                    mViewModel.cancelUpload(taskId)
                }
            }
            "selectImage" -> {
                val handler = mClimbGameWebViewDataHandler
                if (handler != null) {
                    // Stored in the field so the storage-permission path reuses it; a count of 0
                    // or less shows no sheet.
                    mMaxSelectCount = handler.getPickerNum(jsonObject)
                    showImagePickerDialog(mMaxSelectCount)
                }
            }
            "climb_game_reload" -> {
                ClimbGameLog.log(TAG, "H5调用重试", "H5调用重试")
                // The page's own retry does a full reset, the same as the fail view's reset
                // option.
                onReset()
            }
            "lele_afterClass_permission" ->{
                // Mic permission is checked first; the camera is only checked after it if
                // isRequestCameraPermission is set.
                checkRecordPermission()
            }
            "lele_afterClass_takePhoto" ->{
                // true means a granted camera opens the take-photo fragment rather than reporting
                // permission to the page.
                checkCameraPermission(true)

            }
            "lele_afterClass_back" ->{
                goBack()
            }
            "lele_afterClass_startSpeechEvaluator" ->{
                // Created on first use and reused; stop and cancel before any start do nothing
                // through the safe calls.
                if(mVoiceManager == null){
                    mVoiceManager = ClimbGameVoiceManager(mViewModel)
                }
                mVoiceManager!!.startRecord(this, jsonObject)
            }
            "lele_afterClass_stopSpeechEvaluator" ->{
                mVoiceManager?.finishRecord()
            }
            "lele_afterClass_cancelSpeechEvaluator" ->{
                mVoiceManager?.cancelRecord()
            }
            else -> {
            }
        }
    }

    /**
     * Reuses the WebView unless onRelease nulled it; fl_content must sit in a ConstraintLayout, or
     * the cast of its params throws.
     */
    private fun prepareWebView() {
        if (mClimbGameBridgeWebView == null) {
            mClimbGameBridgeWebView = ClimbGameBridgeWebView(this)
        }
        val params = mFlContent.layoutParams as ConstraintLayout.LayoutParams
        params.width = ConstraintLayout.LayoutParams.MATCH_PARENT
        params.height = ConstraintLayout.LayoutParams.MATCH_PARENT
        mClimbGameBridgeWebView?.layoutParams = params

        // The data handler is given the view model before the page is attached and loaded.
        mClimbGameWebViewDataHandler?.postJsInit(mViewModel)

        // A view that still has a parent cannot be added again, so it is detached first, for
        // example on retry without reset.
        if (mClimbGameBridgeWebView?.parent is ViewGroup) {
            (mClimbGameBridgeWebView?.parent as ViewGroup).removeView(mClimbGameBridgeWebView)
        }
        mFlContent.addView(mClimbGameBridgeWebView)
        // The callback is set before loading so early page commands reach getJsToAndroid.
        mClimbGameBridgeWebView?.setWebViewCallBack(this)
        loadRtcWebView()
    }

    /**
     * An empty or null path shows the fail view with isReset false, so its retry calls
     * prepareWebView again; loading only happens while the WebView reports it is alive.
     */
    private fun loadRtcWebView() {
        val climbGamePath: String? = mClimbGameWebViewDataHandler?.getClimbGamePath()
        if (TextUtils.isEmpty(climbGamePath)) {
            showLoadFailView(false)
            return
        }
        ClimbGameLog.logE(TAG, "加载H5页面url==$climbGamePath")
        if(mClimbGameBridgeWebView?.isAlive() == true){
            mClimbGameBridgeWebView?.loadUrl(climbGamePath)
        }
    }

    private var onBackPressedCallback: OnBackPressedCallback? = null

    /**
     * Registers one enabled callback that only logs, so a dispatched back press does not close the
     * screen; the page leaves through lele_afterClass_back.
     */
    override fun initBackPress() {
        if (onBackPressedCallback == null) {
            onBackPressedCallback = object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    ClimbGameLog.logD(TAG, "handleOnBackPressed")
                }
            }

            onBackPressedDispatcher.addCallback(onBackPressedCallback!!)
        }
    }

    /**
     * onRelease nulls the WebView, so prepareWebView builds a new one; the download manager is
     * released too and is not rebuilt here.
     */
    override fun onReset() {
        onRelease()
        prepareWebView()
    }

    /**
     * A page failure asks for a reset, so retry tears everything down first.
     */
    override fun onPageFail() {
        showLoadFailView(true)
    }

    /**
     * The download manager is released on the first call; later calls find it null and skip.
     */
    private fun showPage() {
        loadSuccess = true

        ClimbGameLog.logE(TAG, "showPage")

        if (mDownloadManager != null) {
            mDownloadManager?.release()
            mDownloadManager = null
        }

    }


    private fun goBack() {
        finish()
    }

    /**
     * Trace: mic not granted shows the guardian dialog; a grant notifies the page, a denial opens
     * the settings dialog; mic already granted notifies the page straight away.
     */
    private fun checkRecordPermission() {
        if (requestMicPermissionDialog) {
            return
        }
        if(!PermissionUtil.isGranted(this, Manifest.permission.RECORD_AUDIO)){
            requestMicPermissionDialog = true
            XesGuardianPermissionUtils.requestGuardianPmsDialog(this,
                    PadCustomDialog.Builder(this),
                    PermissionRequestDialog.PermissionType.MIKE) { isGranted ->
                mMicPermission = isGranted
                // Cleared before the branches, because showSettingPermissionDialog returns while
                // either request flag is set.
                requestMicPermissionDialog = false
                if (isGranted) {
                    if(isRequestCameraPermission){
                        checkCameraPermission(false)
                    }else{
                        mMicPermission = true
                        noticeSmallTeacherPermission()
                    }
                } else {
                    if(isRequestCameraPermission){
                        checkCameraPermission(false)
                    }else{
                        showSettingPermissionDialog()
                    }
                }
            }
        }else{
            mMicPermission = true
            if(isRequestCameraPermission){
                checkCameraPermission(false)
            }else{
                noticeSmallTeacherPermission()
            }
        }
    }

    /**
     * Sends nothing once the WebView is released.
     */
    private fun callback(jsObject: String?, eventName: String) {
        mClimbGameBridgeWebView?.callBack(jsObject, eventName)
    }

    /**
     * Only ever reports success; it runs when the mic, and in the camera flow the camera too, is
     * granted.
     */
    private fun noticeSmallTeacherPermission() {
        if (mClimbGameBridgeWebView != null && mClimbGameWebViewDataHandler != null) {
            mClimbGameBridgeWebView?.callBack(mClimbGameWebViewDataHandler?.getPermissionSuccess(true), "lele_afterClass_permission")
        }
    }

    /**
     * isTakePhoto true opens the camera fragment on a grant; false means the call is chained from
     * the mic check, and the page is told only if the mic is granted as well.
     */
    private fun checkCameraPermission(isTakePhoto: Boolean) {
        if (requestCameraPermissionDialog) {
            return
        }
        if(!PermissionUtil.isGranted(this, Manifest.permission.CAMERA)){
            requestCameraPermissionDialog = true
            XesGuardianPermissionUtils.requestGuardianPmsDialog(this,
                PadCustomDialog.Builder(this),
                PermissionRequestDialog.PermissionType.CAMERA) { isGranted ->
                mCameraPermission = isGranted
                // Cleared before the branches so the settings dialog is not suppressed by this
                // request's own flag.
                requestCameraPermissionDialog = false
                if (isGranted) {
                    if(isTakePhoto){
                         loadTakePhotoFragment()
                    } else {
                        if(!mMicPermission){
                            showSettingPermissionDialog()
                        }else{
                            noticeSmallTeacherPermission()
                        }
                    }
                } else {
                    // The flag is true only during this synchronous call, which makes the title
                    // name the camera, and is reset so later dialogs do not keep it.
                    isTakePhotoSetting = isTakePhoto
                    showSettingPermissionDialog()
                    isTakePhotoSetting = false
                }
            }
        }else{
            mCameraPermission = true
            if(isTakePhoto){
                loadTakePhotoFragment()
            } else {
                if(!mMicPermission){
                    showSettingPermissionDialog()
                }else{
                    noticeSmallTeacherPermission()
                }
            }
        }

    }

    /**
     * Adds a new fragment over the content container; commitAllowingStateLoss lets this run from a
     * permission callback even after state was saved.
     */
    private fun loadTakePhotoFragment(){
        manager = supportFragmentManager
        takePhotoFragment = ClimbGameTakePhotoFragment()

        manager?.beginTransaction()
            ?.add(mFlContent.id, takePhotoFragment!!)
            ?.commitAllowingStateLoss()
    }

    /**
     * Called from both photo observers; does nothing when no camera fragment is loaded.
     */
    private fun releaseTakePhotoFragment() {
        if (manager != null && takePhotoFragment != null) {
            manager!!.beginTransaction().remove(takePhotoFragment!!).commitAllowingStateLoss()
            takePhotoFragment = null
        }
    }

    /**
     * Positive opens the app's settings page, negative only dismisses; the dialog cannot be
     * cancelled by touch or back, so the user must pick one.
     */
    private fun showSettingPermissionDialog() {
        if (requestMicPermissionDialog || requestCameraPermissionDialog) {
            return
        }
        var title = ""
        ClimbGameLog.logD(TAG, "showSettingPermissionDialog==mMicPermission${mMicPermission}==mCameraPermission==${mCameraPermission}")
        // In the camera flow, the title names what is missing: both permissions, only the mic, or
        // otherwise the camera. Outside that flow, the take-photo path names the camera and others the record permission.
        if(isRequestCameraPermission){
            if(!mCameraPermission && !mMicPermission){
                title = resources.getString(R.string.common_business_climb_game_small_teacher_camera_and_permission)
            }else if(!mMicPermission){
                title = resources.getString(R.string.common_business_climb_game_small_teacher_record_permission)
            }else{
                title = resources.getString(R.string.common_business_climb_game_small_teacher_camera_permission)
            }
        }else if(isTakePhotoSetting){
            title = resources.getString(R.string.common_business_climb_game_small_teacher_camera_permission)
        }else{
            title = resources.getString(R.string.common_business_climb_game_small_teacher_record_permission)
        }

        // Only one settings dialog is shown at a time.
        if (dialog != null && dialog!!.isShowing) {
            dialog?.dismiss()
        }

        dialog = PadCustomDialog.Builder(this)
            .setTitle(title)
            .setPositiveButton(getString(R.string.common_business_climb_game_small_teacher_permission_dialog)
            ) { dialog, which ->
                this@ClimbGameActivity.dialog!!.dismiss();
                PermissionUtil.goToAppSetting(this);
            }
            .setNegativeButton(getString(R.string.common_business_climb_game_cancel_btn),
                DialogInterface.OnClickListener { dialog, which ->
                    dialog.dismiss(); })
            .setCanceledOnTouchOutside(false)
            .setCancelable(false)
            .create()

        dialog?.show()
    }

    /**
     * Same dialog shape as the permission one but with the storage title and without the
     * request-flag guard.
     */
    private fun showSettingStoragePermissionDialog() {
        val title = resources.getString(R.string.common_business_climb_game_storage_permission)

        if (dialog != null && dialog!!.isShowing) {
            dialog?.dismiss()
        }

        dialog = PadCustomDialog.Builder(this)
            .setTitle(title)
            .setPositiveButton(getString(R.string.common_business_climb_game_small_teacher_permission_dialog)
            ) { dialog, which ->
                this@ClimbGameActivity.dialog!!.dismiss();
                PermissionUtil.goToAppSetting(this);
            }
            .setNegativeButton(getString(R.string.common_business_climb_game_cancel_btn),
                DialogInterface.OnClickListener { dialog, which ->
                    dialog.dismiss(); })
            .setCanceledOnTouchOutside(false)
            .setCancelable(false)
            .create()

        dialog?.show()
    }

    /**
     * Uses the stored mMaxSelectCount in both the granted and already-granted paths.
     */
    private fun checkReadExTStorage(){
        if(!PermissionUtil.isGranted(this, Manifest.permission.READ_EXTERNAL_STORAGE)){
            XesGuardianPermissionUtils.requestGuardianPmsDialog(this,
                PadCustomDialog.Builder(this),
                PermissionRequestDialog.PermissionType.STORAGE) { isGranted ->
                if (isGranted) {
                    loadImagePickerFragment(mMaxSelectCount)
                } else {
                    showSettingStoragePermissionDialog()
                }
            }
        }else{
            loadImagePickerFragment(mMaxSelectCount)
        }
    }

    /**
     * Any earlier picker is released first, and the count is set on the view model before the new
     * fragment is created.
     */
    private fun loadImagePickerFragment(maxSelectCount: Int){
        if(imagePickerFragment != null){
            releaseImagePickerFragment()
        }
        mViewModel.setMaxSelectCount(maxSelectCount)

        manager = supportFragmentManager
        imagePickerFragment = ClimbGameImagePickerFragment()

        manager!!.beginTransaction()
            .add(mFlContent.id, imagePickerFragment!!)
            .commitAllowingStateLoss()
    }

    /**
     * 图片选择弹窗
     */
    private fun showImagePickerDialog(maxSelectCount: Int) {
        // A count of 0 or less, such as a missing field, shows no sheet at all.
        if(maxSelectCount <= 0){
            return
        }
        val dialog =
            BottomSheetDialog(this, R.style.common_business_climb_game_CustomBottomSheetDialog)
        val contentView: View =
            LayoutInflater.from(this).inflate(R.layout.common_business_climb_game_layout_bottom_sheet, null)
        val tv_camera = contentView.findViewById<TextView>(R.id.tv_camera)
        val tv_cancel = contentView.findViewById<TextView>(R.id.tv_cancel)
        val bottom_photo = contentView.findViewById<TextView>(R.id.tv_photo)

        // The camera option follows the same permission path as the page's takePhoto command.
        tv_camera.setOnClickListener(View.OnClickListener {
            dialog.dismiss()
            checkCameraPermission(true)

        })

        bottom_photo.setOnClickListener(View.OnClickListener {
            dialog.dismiss()
            checkReadExTStorage()
        })

        tv_cancel.setOnClickListener(View.OnClickListener {
            dialog.dismiss()
        })

        dialog.setContentView(contentView)
        // The sheet's parent view exists only after setContentView; expanded with skipCollapsed,
        // it opens fully and hides on a drag down.
        val mDialogBehavior: BottomSheetBehavior<*> =
            BottomSheetBehavior.from(contentView.parent as View)
        mDialogBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        mDialogBehavior.skipCollapsed = true
        dialog.show()
    }

    /**
     * Does nothing unless a picker fragment is loaded; after removal its onDestroyView is called
     * directly and the field cleared.
     */
    private fun releaseImagePickerFragment(){
        if(manager != null && imagePickerFragment != null){
            manager!!.beginTransaction()
                .remove(imagePickerFragment!!)
                .commitAllowingStateLoss()

            imagePickerFragment!!.onDestroyView()
            imagePickerFragment = null
        }
    }


    /*********************************** 全屏视频支持(小屏转全屏)  ***************************************/

    override fun showCustomView(view: View, callback: IX5WebChromeClient.CustomViewCallback?) {
        //如果一个视图已经存在，那么立刻终止并新建一个
        if (mCustomView != null) {
            // Clears the old view and informs its callback before taking the new one.
            hideCustomView()
        }
        // A view that still has a parent must be detached before it is added to fl_content.
        if (view.parent != null && view.parent is ViewGroup) {
            (view.parent as ViewGroup).removeView(view)
        }
        mCustomView = view
        mCustomViewCallback = callback
        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT)
        // The video view fills the container and the WebView is hidden beneath it.
        mFlContent.addView(mCustomView, params)
        mClimbGameBridgeWebView?.visibility = View.GONE
        // Only phones in portrait are rotated; tablets keep their orientation.
        if (AppConfigManager.getDeviceType() === AppConfigManager.DeviceType.PHONE) {
            if (this.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }
        }

    }

    /**
     * 播放网络视频时全屏会被调用的方法
     */
    override fun hideCustomView() {
        // The callback is told once and cleared, then the WebView is shown again.
        if (mCustomView != null) {
            mFlContent.removeView(mCustomView)
            mCustomView = null
            if (mCustomViewCallback != null) {
                mCustomViewCallback!!.onCustomViewHidden()
                mCustomViewCallback = null
            }
            mClimbGameBridgeWebView?.visibility = View.VISIBLE
        }
        // On phones this returns to portrait whenever the screen is landscape, even if no custom
        // view was showing.
        if(AppConfigManager.getDeviceType()==AppConfigManager.DeviceType.PHONE){
            if(resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE){
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        }
    }

    /**
     * The isReset flag is handed to the fail view and comes back in onClickRetry.
     */
    private fun showLoadFailView(isReset: Boolean) {
        mLoadFailView.visibility = View.VISIBLE
        mLoadFailView.showLoadingFailView(isReset)
    }

    private fun hideLoadFailView() {
        mLoadFailView.visibility = View.GONE
        mLoadFailView.hideLoadingFailView()
    }

    /**
     * Each resource is stopped and nulled, so this is safe to call again from onReset and from
     * onDestroy.
     */
    private fun onRelease(){
        if(mClimbGameBridgeWebView != null){
            mClimbGameBridgeWebView?.stopLoading()
            mClimbGameBridgeWebView?.clearWebView()
            mClimbGameBridgeWebView?.destroy()
            mClimbGameBridgeWebView = null
        }
        if(mDownloadManager != null){
            mDownloadManager?.release()
            mDownloadManager = null
        }
        if(mVoiceManager != null){
            mVoiceManager?.release()
            mVoiceManager = null
        }
        // The fail view is destroyed only while it is visible.
        if(mLoadFailView?.visibility == View.VISIBLE){
            mLoadFailView?.destroy()
        }

    }

    /**
     * Empty, so the activity's default back handling is not called here.
     */
    override fun onBackPressed() {
    }

    /**
     * Releases the WebView, download and voice managers when the activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        onRelease()
    }

}
