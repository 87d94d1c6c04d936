/*
 * Shows the result page after a course adjustment has been confirmed, set up from intent extras in
 * initView. initView also decides whether the WeChat group is visible, logs a view event, syncs
 * the calendar for the lesson change and requests NPS survey data. npsResult stores the survey URL
 * and templateId, which then make the first back or home press open the survey instead of leaving.
 * The Add WX button either launches a mini program or copies the WeChat id and opens a dialog
 * chain: the flag isAddWX carries the user's trip to WeChat over to onResume. The three dialogs
 * are built once, reused, and dismissed in onDestroy.
 */
package com.garrora.xes.business.adjust.mvvm

import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import android.text.TextUtils
import android.view.MenuItem
import android.view.View

import com.garrora.xes.app.common.ktx.base.BaseMvvmActivity
import com.garrora.xes.app.common.ktx.base.BaseMvvmUiState
import com.garrora.xes.app.common.ktx.entity.nps.NPSResponseBean
import com.garrora.xes.app.common.ktx.ext.lifecycle.observe
import com.garrora.xes.app.common.ktx.ext.view.visibleOrGone
import com.garrora.xes.app.common.ktx.mvvm.nps.constant.DialogCallBack
import com.garrora.xes.app.common.ktx.mvvm.nps.dialog.NPSFullScreenDialog
import com.garrora.xes.app.common.ktx.mvvm.nps.dialog.NPSHalfScreenDialog
import com.garrora.xes.app.common.ktx.utils.ClipboardUtil
import com.garrora.xes.app.common.utils.toast.ToastUtil
import com.garrora.xes.app.resource.dialog.CommonDialog
import com.garrora.xes.app.resource.dialog.CommonPictureDialog
import com.garrora.xes.app.share.XesShareTool
import com.garrora.xes.app.share.bean.SHARE_MEDIA
import com.garrora.xes.app.trackersdk.TrackAgent
import com.garrora.xes.app.web.WXLaunchMiniUtil
import com.garrora.xes.business.adjust.R
import com.garrora.xes.business.adjust.databinding.AjcourseSuccActivityBinding
import com.garrora.xes.business.adjust.entity.ConfirmAdjustRequestBean
import com.garrora.xes.business.adjust.entity.ConfirmAdjustResponse
import com.garrora.xes.business.adjust.entity.CourseChooseTabBean
import com.elbevio.business.calendar.bean.CalendarRequestBean
import com.elbevio.business.calendar.database.CalendarMappingDBManager
import com.elbevio.business.calendar.manager.PYCalendarManager
import com.elbevio.business.calendar.manager.PYCalendarTaskManager

import java.util.ArrayList
import java.util.HashMap

class AdjustCourseSuccActivity :
    BaseMvvmActivity<AjcourseSuccActivityBinding, AdjustCourseViewModel>() {

    /**
     * Null when the extra is missing or is another type, since the cast uses as?; every read goes
     * through ?., so the group is hidden and Add WX takes the copy branch.
     */
    private var responseBean: ConfirmAdjustResponse? = null
    private var tabBean: CourseChooseTabBean? = null
    /**
     * Paired with the request's lessonId to find the old calendar events to delete.
     */
    private var originClassID: String? = ""

    private var addWXTipDialog: CommonPictureDialog? = null
    private var confirmAddWXDialog: CommonDialog? = null
    private var addWXDialog: CommonDialog? = null
    /**
     * Set just before leaving for WeChat; onResume clears it and shows the confirm dialog, so the
     * dialog appears on the first return only.
     */
    private var isAddWX = false
    /**
     * Text copied to the clipboard by Add WX; it may be null if the extra is absent.
     */
    private var wechat: String? = ""
    private var confirmAdjustRequestBean: ConfirmAdjustRequestBean? = null

    //nps url
    private var npsUrl: String? = null
    /**
     * Parsed from npsUrl; the survey is offered only when this is non-null and npsUrl is
     * non-empty.
     */
    private var templateId: String? = null
    /**
     * Set on first display, so a later back press falls through to normal navigation.
     */
    private var isShow = false
    /**
     * Defaults to "0" when the extra is missing; it is passed on unchanged to the detail page.
     */
    private var pageFormType = ""

    override fun initView() {
        wechat = intent.getStringExtra("WX_CHAT_KEY")
        responseBean =
            intent.getParcelableExtra<Parcelable>("adjust_response_bean") as? ConfirmAdjustResponse
        // Falls back to an empty bean, so the detail page always receives a tab bean.
        tabBean = intent?.getParcelableExtra<CourseChooseTabBean>("choose_course_tab")
            ?: CourseChooseTabBean()
        originClassID = intent.getStringExtra("originClassId")
        confirmAdjustRequestBean = intent?.getParcelableExtra("adjust_request_bean")

        pageFormType = intent.getStringExtra("pageFromType") ?: "0"
        setToolbarLineVisibly(View.GONE)
        // && binds tighter than ||, so the group shows when the status is NO_BIND_WECHAT, or when
        // the status is NO_WECHAT or null and wechat is non-blank. Example: status "2" hides the
        // group; status null with wechat "abc" shows it; a null responseBean hides it.
        mBinding.ajSuccGroup.visibleOrGone(NO_BIND_WECHAT == responseBean?.wxBindStatus ||
                (NO_WECHAT == responseBean?.wxBindStatus || responseBean?.wxBindStatus == null) &&
                !responseBean?.wechat.isNullOrBlank()
        )

        TrackAgent.getInstance().track("view", "129-3977",
                HashMap<String, Any>().apply {
                    this["start_time"] = System.currentTimeMillis()
                })


        check2SyncCalendar()

        //nps
        observe(mViewModel.courseAdjustSuccessNpsViewData) { uiState ->
            npsResult(uiState)
        }
        // Observation is set up first; each emitted state is passed to npsResult.
        mViewModel.requestNPS()

    }

    /**
     * Only the first element is used. A failed, null or empty result leaves npsUrl and templateId
     * null, so back acts normally. A URL with no templateId parameter also leaves templateId null,
     * which suppresses the survey. Example: a URL ending in ?templateId=3 stores "3", which later
     * selects the half-screen dialog.
     */
    private fun npsResult(uiState: BaseMvvmUiState<ArrayList<NPSResponseBean>>) {
        if (uiState.isSuccess && uiState.data != null) {
            if ((uiState.data?.size ?: 0) > 0) {
                val npsResponse = uiState.data?.get(0)
                if (!TextUtils.isEmpty(npsResponse?.npsUrl)) {
                    npsUrl = npsResponse?.npsUrl
                    val uri: Uri = Uri.parse(npsUrl)
                    templateId = uri.getQueryParameter("templateId")
                }
            }
        }
    }

    /**
     * The survey interrupts back once; after isShow is set, the next press goes to super.
     */
    override fun onBackPressed() {
        if (templateId != null && !TextUtils.isEmpty(npsUrl) && !isShow) {
            //弹出問卷
            showNpsDialog()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * The toolbar home arrow uses the same gate as back; returning true consumes the event so the
     * page stays open under the survey.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                if (templateId != null && !TextUtils.isEmpty(npsUrl) && !isShow) {
                    //弹出問卷
                    showNpsDialog()
                    return true
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The callback finishes the activity, so closing the survey also leaves the page. Both callers
     * check that npsUrl is non-empty first, which the !! relies on. templateId "3" picks the
     * half-screen dialog; any other value picks full-screen.
     */
    private fun showNpsDialog() {
        isShow = true
        val callBack: DialogCallBack = object : DialogCallBack {

            override fun callBack() {
                finish()
            }
        }
        if ("3" == templateId && !TextUtils.isEmpty(npsUrl)) {
            NPSHalfScreenDialog.showDialog(npsUrl!!, this.supportFragmentManager)
                .callBack = callBack
        } else {
            NPSFullScreenDialog.showDialog(npsUrl!!, this.supportFragmentManager)
                .callBack = callBack
        }
    }

    /**
     * Does nothing without the request bean or unless the permission check returns 2 or -5. The
     * old lesson is looked up by originClassID and lessonId, and its events are deleted only when
     * the lookup returns ids. The target lesson is then queued with an empty class id. Either step
     * is skipped when its id is null.
     */
    private fun check2SyncCalendar() {
        if (confirmAdjustRequestBean == null) return
        val havePermission =
            PYCalendarManager.checkCalendarPermission(applicationContext, false)

        if (havePermission == 2 ||
            havePermission == -5
        ) {

            //删除原记录
            confirmAdjustRequestBean?.lessonId?.let { oID ->
                CalendarMappingDBManager.instance.getEventIdByTask(applicationContext,
                        CalendarRequestBean(null, null,
                                arrayListOf(CalendarRequestBean.CurriculumItem(originClassID, oID)))
                ) {
                    if (it.isNotEmpty()) {
                        //delete
                        PYCalendarManager.deleteByEventIds(applicationContext
                                , it)
                    }
                }
            }
            //添加新记录
            confirmAdjustRequestBean?.targetId?.let {
                PYCalendarTaskManager.instance.enqueueSync(applicationContext,
                        CalendarRequestBean(null, null,
                                arrayListOf(CalendarRequestBean.CurriculumItem("", it)))
                )
            }
        }

    }

    /**
     * Without WeChat installed it shows a toast and returns before the click is tracked. With
     * status NO_BIND_WECHAT it opens the mini program from the response's id, path and type;
     * otherwise it copies wechat and opens the add dialog.
     */
    override fun setListener() {
        mBinding.ajcourseBtnAddWX.setOnClickListener {
            if (!XesShareTool.isShareAppInstalled(this, SHARE_MEDIA.WEIXIN)) {
                ToastUtil.show(this, resources.getString(R.string.add_teacher_wx_add_noweixin))
                return@setOnClickListener
            }
            if (NO_BIND_WECHAT == responseBean?.wxBindStatus) {
                WXLaunchMiniUtil(this@AdjustCourseSuccActivity).apply {
                    userName = responseBean?.miniProgramId
                    path = responseBean?.wxJumpUrl
                    miniprogramType = responseBean?.miniProgramType
                }.sendReq()
            } else {
                ClipboardUtil.clipboardCopyText(this, wechat)
                showAddWXDialog()
            }
            TrackAgent.getInstance().track("click", "129-3967",
                    HashMap<String, Any>())
        }
        // Finishing after the start removes this page from the back stack, so back from the detail
        // page skips it.
        mBinding.ajcourseBtnGo2detail.setOnClickListener {
            val intent = Intent(this, AdjustCourseDetailActivity::class.java)
            intent.putExtra("choose_course_tab", tabBean)
            intent.putExtra("pageFromType", pageFormType)
            startActivity(intent)

            TrackAgent.getInstance().track("click", "129-3966",
                    HashMap<String, Any>())

            finish()
        }
    }

    /**
     * The flag is cleared before the dialog is shown, so later resumes do not show it again.
     */
    override fun onResume() {
        super.onResume()
        if (isAddWX) {
            isAddWX = false
            showConfirmAddWXDialog()
        }
    }

    /**
     * Built lazily and reused; the positive button sets isAddWX before switching to WeChat, so the
     * return trip triggers the confirm dialog.
     */
    private fun showAddWXDialog() {
        if (addWXDialog == null) {
            addWXDialog = CommonDialog(this).apply {
                setTitle(resources.getString(R.string.ajcourse_add_wx))
                setContent(resources.getString(R.string.ajcourse_add_wx_dialog_content))
                setNegativeButton(resources.getString(R.string.hk_to_cancel), null)
                setPositiveButton(resources.getString(R.string.ajcourse_add_wx_dialog_pos_btn)) {
                    isAddWX = true
                    ClipboardUtil.toWX(mContext)
                }
            }
        }
        addWXDialog?.let {
            if (!it.isShowing) {
                it.show()
            }
        }
    }

    /**
     * The negative button leads to the picture tip dialog; the positive button only closes.
     */
    private fun showConfirmAddWXDialog() {
        if (confirmAddWXDialog == null) {
            confirmAddWXDialog = CommonDialog(this).apply {
                setTitle(resources.getString(R.string.ajcourse_confirm_add_wx_dialog_title))
                setContent(resources.getString(R.string.ajcourse_confirm_add_wx_dialog_content))
                setNegativeButton(
                        resources.getString(R.string.ajcourse_confirm_add_wx_dialog_neg_btn)) {
                    showAddWXTipDialog()
                }
                setPositiveButton(
                        resources.getString(R.string.ajcourse_confirm_add_wx_dialog_pos_btn), null)
            }
        }
        confirmAddWXDialog?.let {
            if (!it.isShowing) {
                it.show()
            }
        }
    }

    /**
     * Image, size and close visibility are applied after show() on every display, not at
     * construction.
     */
    private fun showAddWXTipDialog() {
        if (addWXTipDialog == null) {
            addWXTipDialog = CommonPictureDialog(this).apply {
                setTitle(resources.getString(R.string.ajcourse_add_wx_tip_dialog_title))
                setContent(resources.getString(R.string.ajcourse_confirm_add_wx_dialog_content))
                setOneButton(resources.getString(R.string.ajcourse_add_wx_tip_dialog_btn), null)
            }
        }
        addWXTipDialog?.let {
            if (!it.isShowing) {
                it.show()
                it.setImageResource(R.mipmap.ajcourse_ic_add_wxtip)
                it.setImageWH(0, 0)
                it.setCloseVisibility(View.GONE)
            }
        }
    }

    /**
     * Any dialog still showing is dismissed so none outlives the activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        addWXDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
        confirmAddWXDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
        addWXTipDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }

    /**
     * String forms of responseBean.wxBindStatus, compared with == so a null status matches none of
     * them.
     */
    companion object {
        const val NO_WECHAT = "0"
        const val NO_BIND_WECHAT = "1"
        const val BINDED_WECHAT = "2"
    }
}
