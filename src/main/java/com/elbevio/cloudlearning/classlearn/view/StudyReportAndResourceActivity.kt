/*
 * Shows a study report or course material page in the inherited web view and lets the user turn
 * the page into a PDF to send through WeChat. onViewCreated copies the intent extras into fields.
 * onCreateOptionsMenu uses the activity title, pageId and visibleShareBtn to decide whether the
 * share menu appears. Tapping that menu item logs a click and calls convertPdfShare, which asks
 * the server for a PDF link for the current student and pageId, stores it in pdfUrl and only then
 * opens the share dialog, whose button leads to shareLink. A crashed render process closes the
 * activity.
 */
package com.elbevio.cloudlearning.classlearn.view

import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import com.google.gson.JsonObject
import com.garrora.xes.app.common.utils.toast.ToastUtil
import com.garrora.xes.app.net.NetHelper
import com.garrora.xes.app.share.XesShareTool
import com.garrora.xes.app.share.bean.SHARE_MEDIA
import com.garrora.xes.app.share.bean.XesShareBean
import com.garrora.xes.app.web.XesWebViewActivity
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.elbevio.cloudlearning.bcmpt.base.BcmptInitor
import com.elbevio.cloudlearning.bcmpt.bean.ClUserInfo
import com.elbevio.cloudlearning.bcmpt.constant.ClConfig
import com.elbevio.cloudlearning.bcmpt.net.APIObj
import com.elbevio.cloudlearning.bcmpt.net.BaseResponse
import com.elbevio.cloudlearning.bcmpt.net.ClHttpException
import com.elbevio.cloudlearning.bcmpt.net.NetSubscriber
import com.elbevio.cloudlearning.bcmpt.utils.ToastDialog
import com.elbevio.cloudlearning.bcmpt.utils.TrackUtil
import com.elbevio.cloudlearning.classlearn.dialog.CourseMaterialShareDialog
import com.elbevio.cloudlearning.subjectivequestion.R
import com.elbevio.cloudlearning.subjectivequestion.request.SubjectiveApi

class StudyReportAndResourceActivity : XesWebViewActivity() {

    /**
     * Document kind from the "type" extra, 0 when absent; it is only sent as docType in the click
     * event.
     */
    private var itemType: Int = 0
    /**
     * Page to convert into a PDF; when it is empty the share menu is not inflated.
     */
    private lateinit var pageId: String
    lateinit var materialTitle: String
    private lateinit var classId: String
    private var visibleShareBtn: Boolean = false
    /**
     * Assigned by convertPdfShare just before showShareDialog, which reads it; reading it before
     * that throws, since it is lateinit.
     */
    lateinit var pdfUrl: String
    /**
     * Built on first use and then reused, so each later share sets the texts and listener on the
     * same dialog again.
     */
    private val shareDialog by lazy { CourseMaterialShareDialog(this) }

    override fun onViewCreated() {
        super.onViewCreated()
        itemType = intent.getIntExtra("type", 0)
        pageId = intent.getStringExtra("pageId").toString()
        materialTitle = intent.getStringExtra("materialTitle").toString()
        classId = intent.getStringExtra("classId").toString()
        visibleShareBtn = intent.getBooleanExtra("visibleShareBtn", false)
        // Off that device type, the inherited title gets a larger text size of 22.
        if (!ClConfig.isXesPhone) {
            tvTitle.textSize = 22f
        }

    }

    /**
     * The empty body replaces the base bridge setup, so no JavaScript bridge is added for this
     * page.
     */
    override fun AddX5WebviewBridge() {

    }

    override fun initX5JSMonitor(webview: WebView?, progress: Int) {

    }

    private fun showShareDialog() {
        shareDialog.mainTitle = "资料已生成"
        shareDialog.subTitle = "快转发到微信去下载、打印吧～"
        shareDialog.buttonText = "立即发送"
        val mDesc = "使用电脑下载、打印，体验会更流畅哦～"
        shareDialog.listener = (object : CourseMaterialShareDialog.ShareDialogListener {
            override fun shareLink() {
                shareDialog.dismiss()
                // The dialog is closed first, so a missing WeChat app only leads to a toast, with
                // no share attempt.
                if (!XesShareTool.isShareAppInstalled(
                        this@StudyReportAndResourceActivity,
                        SHARE_MEDIA.WEIXIN
                    )
                ) {
                    ToastUtil.show(BcmptInitor.context, "请先安装微信")
                } else {
                    shareLink(materialTitle, mDesc, pdfUrl)
                }
            }
        })
        // The network reply can arrive after the user leaves, so the dialog is shown only while
        // the activity is still alive.
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            shareDialog.show()
        }
    }

    private fun convertPdfShare() {
        // Both the success and the failure callback hide this loading dialog again.
        showLoadingDialog()
        NetHelper.getInstance().request(
            APIObj.getInstance(
                SubjectiveApi::class.java,
                ClConfig.NEW_BASE_URL
            ).convertPdfShare(ClUserInfo.getInstance().studentId, pageId),
            object : NetSubscriber<BaseResponse<JsonObject>>() {
                override fun onSuccess(objectBaseResponse: BaseResponse<JsonObject>?) {
                    hideLoadingDialog()
                    objectBaseResponse?.let { data ->
                        val url = data.data?.get("pdfUrl")?.takeIf { !it.isJsonNull }?.asString
                        if (!url.isNullOrEmpty()) {
                            pdfUrl = url
                            showShareDialog()
                        }
                    }
                }

                override fun onFailed(e: ClHttpException?, msg: String?) {
                    hideLoadingDialog()
                    ToastDialog.getInstance()
                        .showSimpleTextToast(BcmptInitor.context, "${e?.message}")
                }
            }
        )
    }

    fun shareLink(title: String, content: String, url: String) {
        val shareBean = XesShareBean(title, "", content, url)
        XesShareTool.shareLink(this, shareBean, SHARE_MEDIA.WEIXIN, null)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // The share menu needs all three: the title equals this handout label, a non-empty pageId,
        // and sharing allowed by the caller; otherwise the base menu is used.
        if (title == "讲义资料") {
            if (!TextUtils.isEmpty(pageId) && visibleShareBtn) {
                menuInflater.inflate(R.menu.subjective_menu, menu)
                return true
            }
        }

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_share) {
            // The click is logged before the request starts, with classId as cla_id and itemType
            // as docType.
            TrackUtil.track(
                "click",
                "click_docDownloadBtn",
                mapOf("cla_id" to classId, "docType" to itemType)
            )
            convertPdfShare()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onRenderProcessCatch(
        view: WebView?,
        detail: WebViewClient.RenderProcessGoneDetail?
    ): Boolean {
        // Returning true reports the lost render process as handled; the user sees a toast and the
        // page closes.
        ToastUtil.show(this, "渲染出错,请稍后重试")
        finish()
        return true
    }
}
