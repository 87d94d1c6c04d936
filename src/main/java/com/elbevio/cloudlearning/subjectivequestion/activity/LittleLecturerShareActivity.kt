/*
 * Shows a shareable card for the current user and course, then runs a share flow that ends by
 * reporting the outcome. onCreate reads a JSON extra and fills in the avatar, name, course picture
 * and a QR code of the course link. After a 100 ms delay it asks for storage permission: denial
 * closes the screen, a grant opens the share board. Picking a platform renders the card to a
 * bitmap and writes it under NativeAbilityUtil.getPdfFilePath(), then either saves it or shares
 * the file. cla_id and cuc_id, parsed from the JSON, tag every report, and onDestroy turns
 * shareStatus into a posted event.
 */
package com.elbevio.cloudlearning.subjectivequestion.activity

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Outline
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.garrora.xes.app.common.utils.GsonUtil
import com.garrora.xes.app.common.utils.PreferenceUtil
import com.garrora.xes.app.permission.XesPermissionDeniedCallback
import com.garrora.xes.app.permission.XesPermissionGrantedCallback
import com.garrora.xes.app.resource.glide.ImageLoaderManager
import com.garrora.xes.app.share.XesShareTool
import com.garrora.xes.app.share.bean.Platform
import com.garrora.xes.app.share.bean.SHARE_MEDIA
import com.garrora.xes.app.share.bean.XesShareBean
import com.garrora.xes.app.share.listener.ShareBoardListener
import com.garrora.xes.app.share.listener.ShareListener
import com.elbevio.cloudlearning.basewebview.homework.HomeWorkImgUtil
import com.elbevio.cloudlearning.basewebview.util.BaseWebPermissionRequestUitl
import com.elbevio.cloudlearning.basewebview.util.NativeAbilityUtil
import com.elbevio.cloudlearning.basewebview.util.QrcodeUtil
import com.elbevio.cloudlearning.bcmpt.base.BaseActivity
import com.elbevio.cloudlearning.bcmpt.base.BcmptInitor
import com.elbevio.cloudlearning.bcmpt.bean.ClUserInfo
import com.elbevio.cloudlearning.bcmpt.utils.Logger
import com.elbevio.cloudlearning.subjectivequestion.R
import com.elbevio.cloudlearning.subjectivequestion.bean.LittleLecturerShareBean
import com.elbevio.cloudlearning.subjectivequestion.bean.LittleLecturerShareCallbackBean
import com.elbevio.cloudlearning.subjectivequestion.util.LecturerDataReportUtil

import org.greenrobot.eventbus.EventBus

class LittleLecturerShareActivity : BaseActivity() {

    private var shareData: String? = null
    /**
     * Stays 0 unless the share listener's onStart fires, which sets it to 1. onDestroy copies it
     * into the posted bean and derives the result code from it.
     */
    internal var shareStatus: Int = 0

    /**
     * Appended to the getPdfFilePath() string both when setting shareImage and when saving the
     * capture. The two paths must match so the platform shares the file that was just written.
     */
    private val pictureName = "little_lecturer_share_capture.jpg"

    /**
     * Empty until initView parses shareData. If the extra is missing they stay empty in every
     * report sent by this screen.
     */
    private var cla_id:String=""
    private var cuc_id:String=""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.subjective_activity_littlelecturer_share)
        getIntentParams()
        initView()
        // Runs after initView so the page-view report carries the IDs parsed from the JSON.
        // Calling it earlier would send empty strings.
        LecturerDataReportUtil.LecturerPageView(6,cla_id,cuc_id)
    }

    private fun getIntentParams() {
        // Null when the intent has no such extra; initView then leaves the course fields and IDs
        // unset.
        shareData = intent.getStringExtra("shareData")
    }

    private fun initView() {
        // The avatar URL is always py_avatar; only the placeholder varies. An empty sex preference
        // gives the generic icon, "1" gives the man default, and any other value gives the girl
        // default.
        if (TextUtils.isEmpty(PreferenceUtil.getStr("user_sex"))) {
            ImageLoaderManager.getInstance().loadCircleImage(PreferenceUtil.getStr("py_avatar"), R.drawable.basewebview_ic_me_useravatar_icon, findViewById(R.id.iv_avatar))
        } else {
            if ("1" == PreferenceUtil.getStr("user_sex")) {
                ImageLoaderManager.getInstance().loadCircleImage(PreferenceUtil.getStr("py_avatar"), R.drawable.basewebview_consult_man_user_default_icon, findViewById(R.id.iv_avatar))
            } else {
                ImageLoaderManager.getInstance().loadCircleImage(PreferenceUtil.getStr("py_avatar"), R.drawable.basewebview_consult_girl_default_icon, findViewById(R.id.iv_avatar))
            }
        }
        findViewById<TextView>(R.id.tv_name).text = ClUserInfo.getInstance().name
        val ivVideoPicture = findViewById<ImageView>(R.id.iv_video_picture)
        setViewCornerRadius(ivVideoPicture, 24)
        if (shareData != null) {
            // Gson parsing happens inside onCreate, so malformed JSON throws here, before the
            // permission prompt is scheduled.
            val shareBean = GsonUtil.gson().fromJson(shareData, LittleLecturerShareBean::class.java)
            findViewById<TextView>(R.id.tv_course).text = shareBean.courseName
            cla_id = shareBean.classId
            cuc_id = shareBean.curriculumId
            Glide.with(this).load(shareBean.pictureUrl).into(findViewById(R.id.iv_video_picture))
            // The 300x300 QR bitmap encodes h5Url, so the captured card image carries the link.
            findViewById<ImageView>(R.id.iv_qrcode).setImageBitmap(QrcodeUtil.generateQrcode(shareBean.h5Url, 300, 300))

        }
        // Posting to the main looper runs the permission check after onCreate has returned rather
        // than during it.
        Handler(mainLooper).postDelayed({
            checkPermission()
        }, 100)

    }

    private fun checkPermission() {
        // A grant opens the board. A denial finishes the activity, and onDestroy still posts an
        // event with shareStatus 0 and reports result code 1.
        val grantedCallback = XesPermissionGrantedCallback {
            showShare()
        }
        val deniedCallback = XesPermissionDeniedCallback {
            this@LittleLecturerShareActivity.finish()
        }
        val permissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val guideMessage = String.format(this@LittleLecturerShareActivity.resources.getString(com.elbevio.cloudlearning.basewebview.R.string.basewebview_permission_to_apply_for),
                this@LittleLecturerShareActivity.resources.getString(com.elbevio.cloudlearning.basewebview.R.string.basewebview_permission_write_external_storage))
        BaseWebPermissionRequestUitl.request(this@LittleLecturerShareActivity, guideMessage, "分享功能需要存储权限",
                permissions, this@LittleLecturerShareActivity.resources.getString(com.elbevio.cloudlearning.basewebview.R.string.basewebview_permission_write_external_storage),
                grantedCallback, deniedCallback, true, true, 0)
    }

    private fun showShare() {
        val fileName = NativeAbilityUtil.getPdfFilePath()
        val shareBean = XesShareBean()
        shareBean.isBgNoAlphaNoDismiss = true
        // Without WeChat installed the board offers a single share type; otherwise it offers
        // three, and type 4 is in both lists.
        if (!XesShareTool.isShareAppInstalled(this, SHARE_MEDIA.WEIXIN)) {
            shareBean.shareTypes = intArrayOf(4)
        } else {
            shareBean.shareTypes = intArrayOf(1, 2, 4)
        }
        // Only a path is set here; the file at that path is written in onClick, before anything is
        // shared.
        shareBean.shareImage = fileName + pictureName

        XesShareTool.showShareBoard(this@LittleLecturerShareActivity, object : ShareBoardListener {
            override fun onClick(platform: Platform?, shareMedia: SHARE_MEDIA?) {
                // The card is captured on every click and saved before the keyword branch runs.
                // This way both the save branch and shareImge work from the current card.
                val bitmap = captureWebView()
                HomeWorkImgUtil.saveBitmap(bitmap, fileName, pictureName)
                Logger.e("p0?.mKeyword="+platform?.mKeyword)
                // Maps keywords to channel codes: wechat to 0, wxcircle to 1, save picture to 2.
                // Any other keyword reports no channel but still goes on to share.
                when (platform?.mKeyword) {
                    "wechat" -> {
                        LecturerDataReportUtil.LecturerShareChannelSelect(0,cla_id,cuc_id)
                    }
                    "wxcircle" -> {
                        LecturerDataReportUtil.LecturerShareChannelSelect(1,cla_id,cuc_id)
                    }
                    "socialize_custom_save_picture" -> {
                        Logger.e("XesShareTool.MEDIA_TYPE_SAVE_PICTURE====")
                        // This branch saves the bitmap through XesShareTool and returns early, so
                        // shareImge is skipped. The finish leaves shareStatus at 0, so the
                        // reported result is 1.
                        XesShareTool.saveBitmap(BcmptInitor.context, bitmap)
                        LecturerDataReportUtil.LecturerShareChannelSelect(2,cla_id,cuc_id)
                        this@LittleLecturerShareActivity.finish()
                        return
                    }
                }
                NativeAbilityUtil.shareImge(this@LittleLecturerShareActivity, fileName + pictureName, shareMedia, object : ShareListener {
                    override fun onStart(media: SHARE_MEDIA?) {
                        Logger.e("onStart====")
                        // This is the only place shareStatus becomes 1. It must be set before
                        // finish() so onDestroy sees it.
                        shareStatus=1
                        this@LittleLecturerShareActivity.finish()
                    }

                    // onResult, onError and onCancel only close the screen. They leave shareStatus
                    // alone, so the outcome depends on whether onStart ran first.
                    override fun onResult(media: SHARE_MEDIA?) {
                        Logger.e("onResult====")
                        Logger.e("p0====$media")
                        this@LittleLecturerShareActivity.finish()
                    }

                    override fun onError(media: SHARE_MEDIA?, throwable: Throwable?) {
                        Logger.e("onError====")
                        this@LittleLecturerShareActivity.finish()
                    }

                    override fun onCancel(media: SHARE_MEDIA?) {
                        Logger.e("onCancel====")
                        this@LittleLecturerShareActivity.finish()
                    }
                })
            }
        }, null, shareBean) {
            // The board was dismissed without a choice: a cancel is reported, then the screen
            // closes and onDestroy reports result 1.
            Logger.e("onDismiss====")
            LecturerDataReportUtil.LecturerShareCancel(cla_id,cuc_id)
            this@LittleLecturerShareActivity.finish()
        }
    }

    private fun captureWebView(): Bitmap {
        // HomeWorkImgUtil.getViewBp renders the card container, with avatar, name, picture and QR
        // code, into a bitmap.
        return HomeWorkImgUtil.getViewBp(findViewById(R.id.layout_share_image))
    }

    private fun setViewCornerRadius(view: View?, cornerRadius: Int) {
        // A null view or a radius of zero or less leaves the view untouched. Here it is called
        // with 24, which setRoundRect takes as pixels.
        if (view != null && cornerRadius > 0) {
            // Clip the view to a rounded rectangle of its own size
            view.outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                    outline.setRoundRect(0, 0, view.width, view.height, cornerRadius.toFloat())
                }
            }
            // Without clipToOutline the outline would affect only shadows. With it, the
            // Glide-loaded picture is drawn with rounded corners.
            view.clipToOutline = true
        }
    }
    override fun onDestroy() {
        // Runs on every destroy path. For example, a started share gives shareStatus 1, the event
        // carries 1 and LecturerShareResult gets 0. A denial, dismissal or save gives 0 and 1.
        val littleLecturerShareCallbackBean = LittleLecturerShareCallbackBean()
        littleLecturerShareCallbackBean.shareStatus = shareStatus
        EventBus.getDefault().post(littleLecturerShareCallbackBean)
        LecturerDataReportUtil.LecturerShareResult(if(shareStatus==1) 0 else 1,cla_id,cuc_id)
        super.onDestroy()
    }
}
