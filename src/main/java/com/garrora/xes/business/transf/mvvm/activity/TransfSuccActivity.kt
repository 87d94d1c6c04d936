/*
 * Shows the result screen after a class transfer. On start it reads class ids, register id and pay
 * status from the intent, asks the view model for the target teacher and an NPS survey, and moves
 * calendar entries from the old class to the new one. The teacher result decides whether the
 * add-teacher group is shown and which path the add button takes, while the survey result only
 * stores a URL and template id. Back and toolbar-home show the survey once if a URL was stored,
 * and every exit path shown here goes through goBack. The add-WeChat flow sets isAddWX before
 * switching apps so onResume can ask whether the friend was added.
 */
package com.garrora.xes.business.transf.mvvm.activity

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.garrora.xes.app.common.ktx.base.BaseMvvmActivity
import com.garrora.xes.app.common.ktx.base.BaseMvvmUiState
import com.garrora.xes.app.common.ktx.entity.nps.NPSResponseBean
import com.garrora.xes.app.common.ktx.ext.lifecycle.observe
import com.garrora.xes.app.common.ktx.ext.view.gone
import com.garrora.xes.app.common.ktx.ext.view.visible
import com.garrora.xes.app.common.ktx.mvvm.nps.constant.DialogCallBack
import com.garrora.xes.app.common.ktx.mvvm.nps.dialog.NPSFullScreenDialog
import com.garrora.xes.app.common.ktx.mvvm.nps.dialog.NPSHalfScreenDialog
import com.garrora.xes.app.common.ktx.utils.ClipboardUtil
import com.garrora.xes.app.common.ktx.utils.CommonTrackUtil
import com.garrora.xes.app.common.utils.PreferenceUtil
import com.garrora.xes.app.common.utils.toast.ToastUtil
import com.garrora.xes.app.resource.dialog.CommonDialog
import com.garrora.xes.app.resource.dialog.CommonPictureDialog
import com.garrora.xes.app.share.XesShareTool
import com.garrora.xes.app.share.bean.SHARE_MEDIA
import com.garrora.xes.app.web.WXLaunchMiniUtil
import com.garrora.xes.business.transf.R
import com.garrora.xes.business.transf.databinding.TransfSuccActivityBinding
import com.garrora.xes.business.transf.entity.TransfSuccBean
import com.garrora.xes.business.transf.entity.TransfSuccTargetTeacher
import com.garrora.xes.business.transf.mvvm.viewmodel.TransfClassViewModel
import com.elbevio.business.abstraction.home.IHomeBaseInfoManager
import com.elbevio.business.abtet.ABTestConfig
import com.elbevio.business.calendar.bean.CalendarRequestBean
import com.elbevio.business.calendar.database.CalendarMappingDBManager
import com.elbevio.business.calendar.manager.PYCalendarManager
import com.elbevio.business.calendar.manager.PYCalendarTaskManager

class TransfSuccActivity : BaseMvvmActivity<TransfSuccActivityBinding, TransfClassViewModel>() {

   /**
    * The three dialogs are built lazily on first use and then reused, so their title, content and
    * buttons are set only once.
    */
   private var addWXDialog: CommonDialog?=null
   private var addWXTipDialog:CommonPictureDialog?=null
   private var confirmAddWXDialog:CommonDialog?=null
    /**
     * Set by the add-WeChat dialog's positive button and cleared in onResume; it carries the fact
     * that the user left for WeChat across the app switch.
     */
    private var isAddWX = false
    private var mRegisterID: String?=null
    /**
     * Null or empty means goBack also opens the transfer class list before finishing.
     */
    private var payStatus:String?=""
    /**
     * Both stay null until npsResult finds a non-empty URL in the first survey entry; templateId
     * is then read from that URL's query string.
     */
    private var npsUrl: String?=null
    private var templateId:String?=null
    /**
     * Becomes true the first time the survey dialog is shown, so later back presses skip it and
     * leave directly.
     */
    private var isShow:Boolean = false
    /**
     * Teacher number copied to the clipboard by the add button; only onTransfSuccessResult assigns
     * it.
     */
    var wechat:String?= null

    override fun initView() {

    }

    /**
     * Bind-status values compared with wxBindStatus, plus intent extra keys; registerid is also
     * the key passed on to the detail screen.
     */
    companion object{
        const val NO_WECHAT ="0"
        const val NO_BIND_WECHAT = "1"
        const val BINDED_WECHAT = "2"
        const val originalClassIdKey = "originalClassId"
        const val targetClassIdKey = "targetClassId"
        const val payStatusKey = "payStatus"
        const val registerid = "registerID"
    }

    override fun initEventAndData() {
        super.initEventAndData()
        val originalClassId = intent?.getStringExtra(originalClassIdKey)
        val targetClassId = intent?.getStringExtra(targetClassIdKey)
        mRegisterID = intent.getStringExtra(registerid)
        payStatus = intent?.getStringExtra(payStatusKey)
        setToolbarLineVisibly(View.GONE)

        // The observer is registered before the request so the result reaches
        // onTransfSuccessResult; missing class ids are sent as empty strings.
        observe(this, mViewModel.transfSuccData){onTransfSuccessResult(it)}
        mViewModel.getTransfSuccessData(originalClassId.orEmpty(), targetClassId.orEmpty())
        observe(this, mViewModel.transfSuccNpsViewData){npsResult(it)}
        mViewModel.requestNPS()
        CommonTrackUtil.track("129-4063")

        // Gets the raw ids, so a null id skips only its own half of the calendar work.
        check2SyncCalendar(originalClassId, targetClassId)
    }

    private fun check2SyncCalendar(oldClsId: String?, newClsId: String?) {
        // Only permission states 2 and -5 let the sync go on; any other state returns without
        // touching the calendar.
        val permissionState = PYCalendarManager.checkCalendarPermission(applicationContext, false)
        if (permissionState != 2
            && permissionState != -5) {
            return
        }

        // Looks up the calendar event ids mapped to the old class and deletes them; the callback
        // does nothing when none are found.
        if (oldClsId != null) {
            CalendarMappingDBManager.instance
                .getEventIdByTask(
                    applicationContext,
                    CalendarRequestBean(null, arrayListOf(CalendarRequestBean.ClazzItem("", oldClsId, "")), null)
                ) { ids ->
                    if (ids.isNotEmpty()) {
                        PYCalendarManager.deleteByEventIds(applicationContext, ids)
                    }
                }
        }

        // The new class is queued for sync through the task manager rather than written here.
        if (newClsId != null) {
            PYCalendarTaskManager.instance.enqueueSync(
                applicationContext,
                CalendarRequestBean(null, arrayListOf(CalendarRequestBean.ClazzItem("", newClsId, "")), null)
            )
        }
    }

    /**
     * Only the first entry counts; a failed state, a null or empty list, or a blank URL leaves
     * npsUrl and templateId as they were. For example, a URL whose query has templateId=3 stores
     * "3" and later selects the half-screen dialog.
     */
    internal fun npsResult(uiState: BaseMvvmUiState<ArrayList<NPSResponseBean>>) {
        if (uiState.isSuccess && uiState.data != null) {
            if (uiState.data?.size ?: 0 > 0) {
                 val npsList = uiState.data
                val npsResponseBean = npsList?.get(0)
                if (!TextUtils.isEmpty(npsResponseBean?.npsUrl)) {
                    npsUrl = npsResponseBean?.npsUrl
                    templateId = Uri.parse(npsUrl).getQueryParameter("templateId")
                }
            }
        }
    }

    private fun showNpsDialog(){
        isShow = true
        // Closing either survey dialog runs goBack, so dismissing the survey also leaves the
        // screen.
        val callBack = object : DialogCallBack{
            override fun callBack() {
                goBack()
            }
        }

        // Only template "3" uses the half-screen dialog, and every other id uses the full-screen
        // one; npsUrl!! holds because both callers check the URL is non-empty first.
        if ("3" == templateId && !TextUtils.isEmpty(npsUrl)) {
            NPSHalfScreenDialog.showDialog(npsUrl!!,supportFragmentManager).apply {
                this.callBack = callBack
            }
        }else{
            NPSFullScreenDialog.showDialog(npsUrl!!,supportFragmentManager).apply {
                this.callBack = callBack
            }
        }
    }

    override fun onBackPressed() {
        // The survey opens only when templateId and npsUrl are both set and it has not been shown
        // yet; a URL without a templateId query goes straight to goBack.
        if (templateId != null &&!TextUtils.isEmpty(npsUrl)&&!isShow) {
            showNpsDialog()
        }else{
            goBack()
        }
    }

    /**
     * The toolbar up button repeats the back-press rule and consumes the event; other items go to
     * the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            if (templateId != null &&!TextUtils.isEmpty(npsUrl)&&!isShow) {
                showNpsDialog()
            }else{
                goBack()
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun goBack(){
        // With a pay status present the activity only finishes; otherwise the class list route is
        // opened with FLAG_ACTIVITY_CLEAR_TOP and then this screen finishes.
        if (payStatus.isNullOrEmpty()) {
            ARouter.getInstance().build("/transf/TransfClassActivity").withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation(this)
        }
        finish()
    }

    override fun setListener() {
        mBinding.transfAddWxTv.setOnClickListener {
            CommonTrackUtil.track("129-4064")
            // 添加微信，未安装微信时 toast 提示
            if(!XesShareTool.isShareAppInstalled(this@TransfSuccActivity, SHARE_MEDIA.WEIXIN)){
                ToastUtil.show(this, resources.getString(R.string.transf_add_teacher_wx_add_noweixin))
            }else{
               // Bind status "1" opens the mini program using the id, path and type from the
               // teacher result; any other status copies the stored number and shows the guide
               // dialog.
               if(NO_BIND_WECHAT == responseBean?.wxBindStatus){
                   // 跳转小程序
                   val launchMiniUtil = WXLaunchMiniUtil(this@TransfSuccActivity)
                   launchMiniUtil.userName = responseBean?.miniProgramId
                   launchMiniUtil.path = responseBean?.wxJumpUrl
                   launchMiniUtil.miniprogramType = responseBean?.miniProgramType
                   launchMiniUtil.sendReq()
               }else{
                   // 复制老师微信号并弹窗引导添加
                   ClipboardUtil.clipboardCopyText(this,wechat)
                   showAddWXDialog()
               }
            }
        }

        mBinding.transfGoDetail.setOnClickListener {
            CommonTrackUtil.track("129-4065", mapOf("stu_id" to PreferenceUtil.getStr("student_id")))
            // goBack runs first, so this screen finishes, and with an empty pay status the class
            // list is requested before the detail screen.
            goBack()
            ARouter.getInstance().build("/transf/TransfClassDetailActivity").withString(registerid,mRegisterID).navigation(this)
        }
    }

    override fun onResume() {
        super.onResume()
        if (isAddWX){
           // Cleared before showing so that a later resume does not ask again.
           isAddWX = false
            showConfirmAddWXDialog()
        }
    }

    private fun showConfirmAddWXDialog() {
        if (confirmAddWXDialog == null) {
            confirmAddWXDialog = CommonDialog(this)
            confirmAddWXDialog?.apply {
                setTitle(resources.getString(R.string.transf_confirm_add_wx_dialog_title))
                setContent(resources.getString(R.string.transf_confirm_add_wx_dialog_content))
                // The negative answer opens the picture tip dialog; the positive button is given
                // no listener.
                setNegativeButton(
                    resources.getString(R.string.transf_confirm_add_wx_dialog_neg_btn),
                    {
                        showAddWXTipDialog()
                    }
                )
                setPositiveButton(resources.getString(R.string.transf_confirm_add_wx_dialog_pos_btn), null)
            }
        }
        if (confirmAddWXDialog?.isShowing == false) {
            confirmAddWXDialog?.show()
        }
    }

    private fun showAddWXTipDialog() {
        if (addWXTipDialog == null) {
            addWXTipDialog = CommonPictureDialog(this)
            addWXTipDialog?.apply {
                setTitle(resources.getString(R.string.transf_add_wx_tip_dialog_title))
                setContent(resources.getString(R.string.transf_confirm_add_wx_dialog_content))
                setOneButton(resources.getString(R.string.transf_add_wx_tip_dialog_btn), null)
            }
        }
        if (addWXTipDialog?.isShowing == false) {
            // Image, size and close-button settings are applied after show() on every showing, not
            // once at construction like the text.
            addWXTipDialog?.show()
            addWXTipDialog?.setImageResource(R.mipmap.transf_ic_add_wxtip)
            addWXTipDialog?.setImageWH(0, 0)
            addWXTipDialog?.setCloseVisibility(View.GONE)
        }
    }

    private fun showAddWXDialog() {
        if (addWXDialog == null) {
            addWXDialog = CommonDialog(this)
            addWXDialog?.apply {
                setTitle(resources.getString(R.string.transf_add_wx))
                setContent(resources.getString(R.string.transf_add_wx_dialog_content))
                setNegativeButton(resources.getString(R.string.hk_to_cancel), null)
                setPositiveButton(
                    resources.getString(R.string.transf_add_wx_dialog_pos_btn),
                    {
                        // Marks the trip to WeChat before leaving, so onResume shows the confirm
                        // dialog on return.
                        isAddWX = true
                        ClipboardUtil.toWX(mContext)
                    }
                )
            }
        }
        if (addWXDialog?.isShowing == false) {
            addWXDialog?.show()
        }
    }

    /**
     * Target teacher from the latest result, read later by the add button; it becomes null when a
     * result carries no data.
     */
    var responseBean:TransfSuccTargetTeacher? =null
    private fun onTransfSuccessResult(uiState: BaseMvvmUiState<TransfSuccBean>) {
        // The loading state is dismissed on both success and failure.
        dismissLoading()
        responseBean = uiState.data?.targetTeacher
        if (uiState.isSuccess) {
            // Status "1" shows the group and keeps the number. Any other non-null status except
            // "0" hides it. For "0" or a null status, the group shows only when wxNumber is not
            // blank: status "0" with a number means visible, and without one means gone. A failed
            // result always hides the group.
            if (NO_BIND_WECHAT ==  responseBean?.wxBindStatus){
                wechat = responseBean?.wxNumber
                // 展示加好友UI
                mBinding.transfGroup.visible()
            }else if (NO_WECHAT != responseBean?.wxBindStatus && responseBean?.wxBindStatus != null) {
                mBinding.transfGroup.gone()
            }else if (responseBean?.wxNumber.isNullOrBlank()) {
                mBinding.transfGroup.gone()
            }else{
                wechat = responseBean?.wxNumber
                mBinding.transfGroup.visible()
            }
        }else {
            mBinding.transfGroup.gone()
        }
    }

    private fun goHome(){
        var navigation: Postcard = if (ABTestConfig.LOCAL_HOME_COURSE_STRATEGY_STATUS == 0
            || ABTestConfig.LOCAL_HOME_COURSE_STRATEGY_STATUS == -1){
            ARouter.getInstance().build("/xes/app/NavigatorActivity")
        } else {
            ARouter.getInstance().build("/xes/app/HomeActivity")
        }
        navigation.withBoolean("login", true)
            .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .withString("tabChange_Item", IHomeBaseInfoManager.HomeTab.TAB_MINE.uniqueName)
            .navigation()
    }
}
