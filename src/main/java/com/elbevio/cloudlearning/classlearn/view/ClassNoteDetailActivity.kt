/*
 * Shows a class note or supplementary-material PDF whose URL comes from the launching intent,
 * caching it under the app's external files directory in a folder named by the MD5 of that URL.
 * onCreate must run initData before initView, because initView reads resourceType, pdfUrl and the
 * path fields that initData fills. If the cached file exists it is rendered at once; otherwise it
 * is downloaded with progress in a loading dialog and rendered when done, and an error or cancel
 * deletes the folder. The top-right button logs a report and, once the file exists locally, opens
 * a share dialog that sends the remote URL as a link.
 */
package com.elbevio.cloudlearning.classlearn.view

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.github.barteksc.pdfviewer.PDFView
import com.garrora.xes.app.common.utils.ScreenUtil
import com.garrora.xes.app.common.utils.ecryption.MD5Utils
import com.garrora.xes.app.common.utils.storeage.FileUtil
import com.garrora.xes.app.common.utils.toast.ToastUtil
import com.garrora.xes.app.net.download.DownloadHelper
import com.garrora.xes.app.net.download.DownloadListener
import com.garrora.xes.app.share.XesShareTool
import com.garrora.xes.app.share.bean.SHARE_MEDIA
import com.garrora.xes.app.share.bean.XesShareBean
import com.elbevio.cloudlearning.bcmpt.base.BaseActivity
import com.elbevio.cloudlearning.bcmpt.base.BcmptInitor
import com.elbevio.cloudlearning.bcmpt.constant.ClConfig
import com.elbevio.cloudlearning.classlearn.R
import com.elbevio.cloudlearning.classlearn.dialog.CourseMaterialShareDialog
import com.elbevio.cloudlearning.classlearn.util.DataReportUtil
import com.elbevio.cloudlearning.viewtools.util.StatusBarUtil
import java.io.File

class ClassNoteDetailActivity : BaseActivity() {
    private var resourceType: Int = 0
    private lateinit var ivLeftBack: ImageView
    private lateinit var pdfView: PDFView
    private lateinit var rightText: TextView
    private lateinit var mTvTitle: TextView
    /**
     * Always ends with a separator, so the file name is appended by plain string concatenation.
     */
    private lateinit var pdfFilePath: String
    private lateinit var pdfFileName: String
    private lateinit var pdfUrl: String
    private var cla_id: String = ""
    private var cuc_id: String = ""
    private val shareDialog: CourseMaterialShareDialog by lazy {
        CourseMaterialShareDialog(
            this
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.classlearn_activity_class_note_detail)
        initData()
        initView()
    }

    private fun initData() {
        resourceType = intent.getIntExtra("resourcetype", 0)
        // A missing extra makes toString() yield the text "null" rather than a null value, so
        // pdfUrl is always initialised.
        pdfUrl = intent.getStringExtra("url").toString()
        // For URL u this gives <externalFilesDir>/classnote/<md5(u)>/, so files with the same name
        // from different URLs land in separate folders.
        pdfFilePath =
            BcmptInitor.context.getExternalFilesDir(null)
                .toString() + File.separator + "classnote" + File.separator + MD5Utils.encodeMD5(
                pdfUrl
            ) + File.separator
        pdfFileName = intent.getStringExtra("filename").toString()

        // toString() on a nullable extra does not throw when the key is absent; a missing id
        // becomes the text "null".
        try {
            cla_id = intent.getStringExtra("cla_id").toString()
            cuc_id = intent.getStringExtra("cuc_id").toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initView() {
        //透明状态栏
        StatusBarUtil.setTransparent(this)
        if (!StatusBarUtil.setLightMode(this)) {
            StatusBarUtil.addTranslucentView(this, 255)
        }

        ivLeftBack = findViewById(R.id.common_iv_left_back)

        rightText = findViewById(R.id.common_right_text)

        mTvTitle = findViewById(R.id.common_tv_title)

        pdfView = findViewById(R.id.pdfview)

        // Extra left padding for the back button on non-Xes phones
        if (!ClConfig.isXesPhone) {
            ivLeftBack.setPadding(ScreenUtil.dip2px(this, 20f), 0, 0, 0)
        }

        // 0 selects the class-note title; any other value selects the supplementary title,
        // matching the split in showShareDialog.
        if (resourceType == 0) {
            mTvTitle.text = getString(R.string.classlearn_class_note)
        } else {
            mTvTitle.text = getString(R.string.classlearn_class_buchong)
        }

        rightText.visibility = View.VISIBLE
        var btnDrawable: Drawable? = null

        // setCompoundDrawables draws using the drawable's own bounds, so they are set to its
        // intrinsic minimum size first.
        btnDrawable = resources.getDrawable(R.drawable.classlearn_class_resource_download)
        btnDrawable?.setBounds(
            0,
            0,
            (btnDrawable.minimumWidth),
            (btnDrawable.minimumHeight)
        )
        rightText.setCompoundDrawables(btnDrawable, null, null, null)
        // Cleared so the button shows only the download icon.
        rightText.text = ""

        ivLeftBack.setOnClickListener {
            finish()
        }

        downloadPdf(pdfUrl)

        rightText.setOnClickListener {
            DataReportUtil.sensorsClassNoteDownloadClick(cla_id, cuc_id)
            // Before the file is on disk, a tap only sends the report and shows nothing.
            if (FileUtil.isFileExists(File(pdfFilePath + pdfFileName))) {
                showShareDialog()
            }
        }
    }

    private fun downloadPdf(url: String) {
        // A cache hit skips the network entirely and renders from disk.
        if (FileUtil.isFileExists(File(pdfFilePath + pdfFileName))) {
            pdfView.fromFile(File(pdfFilePath + pdfFileName))
                .enableSwipe(true)
                .enableAntialiasing(true)
                .load()
        } else {
            val downloadHelper = DownloadHelper(object : DownloadListener {
                override fun onStart(totalLength: Long) {
                }

                override fun onFinish(downloadLength: Long) {
                    hideLoadingDialog()
                    // Loads the same path that download() was told to write to.
                    pdfView.fromFile(File(pdfFilePath + pdfFileName))
                        .enableSwipe(true)
                        .enableAntialiasing(true)
                        .load()
                }

                override fun onCancel() {
                    hideLoadingDialog()
                    // Removes the whole MD5 folder, so the next open starts a fresh download.
                    FileUtil.deleteDir(pdfFilePath)
                }

                override fun onProgress(progress: Int) {
                    // Each progress callback re-shows the loading dialog with new text; progress
                    // 42 gives "已加载42%".
                    showLoadingDialog("已加载" + progress + "%")
                }

                override fun onError(message: String?) {
                    hideLoadingDialog()
                    ToastUtil.show(BcmptInitor.context, "下载文件失败，请稍后重试")
                    FileUtil.deleteDir(pdfFilePath)
                    // A failed download closes the screen, since there is nothing to show.
                    finish()
                }
            })
            downloadHelper.download(pdfUrl, File(pdfFilePath + pdfFileName))
        }
    }

    private fun showShareDialog() {
        val mainTitle = if (resourceType == 0) "课堂笔记已生成" else "资料已生成"
        val subTitle =
            if (resourceType == 0) "快转发到微信，通过电脑去下载、打印吧～" else "快转发到微信去下载、打印吧～"

        // The dialog is created once lazily and reused; its texts and listener are overwritten on
        // each call.
        shareDialog.mainTitle = mainTitle
        shareDialog.subTitle = subTitle
        shareDialog.buttonText = "立即发送"
        shareDialog.listener = (object : CourseMaterialShareDialog.ShareDialogListener {
            override fun shareLink() {
                DataReportUtil.sensorsClassNoteSendToWeixinClick(cla_id, cuc_id)
                // Returns early and leaves the dialog open when the WEIXIN app is not installed.
                if (!XesShareTool.isShareAppInstalled(shareDialog.context, SHARE_MEDIA.WEIXIN)) {
                    ToastUtil.show(BcmptInitor.context, "您没有安装微信，请先安装微信哦～")
                    return
                }
                // The shared link points at the remote pdfUrl with the file name as its title, not
                // at the local copy.
                val shareBean = XesShareBean(
                        pdfFileName, "",
                    "使用电脑下载、打印，体验会更流畅哦～", pdfUrl
                )
                XesShareTool.shareLink(
                    this@ClassNoteDetailActivity,
                    shareBean,
                    SHARE_MEDIA.WEIXIN,
                    null
                )
                shareDialog.dismiss()
            }

        })
        // Skips showing the dialog when the activity reference from BaseActivity is null,
        // finishing or destroyed.
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            shareDialog.show()
        }
    }
}
