/*
 * Shows the signed-in user's avatar, name and grade from stored preferences, plus a QR code
 * fetched through QRCodePresenter. initEventAndData lays out the full-screen page and asks the
 * presenter for a code. The presenter answers through qrcodeInfo, which draws the code with
 * ZXingUtil or falls back to setErrorView. The isResponseError flag is set only by setErrorView
 * and links that error state to the tap handler in setListener, so a tap on the code image asks
 * for a new code only after a failure.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity

import android.text.TextUtils
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.garrora.user.fusion.entity.TalAccReq
import com.garrora.xes.app.common.utils.PreferenceUtil
import com.garrora.xes.app.message.common.ui.imageview.CircleImageView
import com.garrora.xes.app.netbusiness.model.BaseResponse
import com.garrora.xes.app.resource.glide.ImageLoaderManager
import com.garrora.xes.app.resource.statusbar.StatusBarCompat
import com.garrora.xes.app.trackersdk.collecter.inter.ICidTracker
import com.elbevio.cloudlearning.bcmpt.bean.ClUserInfo
import com.elbevio.jazhanghui.activity.R
import com.elbevio.jazhanghui.activity.base.MvpActivity
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.QRcodeBean
import com.elbevio.jazhanghui.activity.mvp.ucenter.presenter.QRCodeContract
import com.elbevio.jazhanghui.activity.mvp.ucenter.presenter.QRCodePresenter
import com.elbevio.jazhanghui.activity.utils.TrackUtil
import com.elbevio.jazhanghui.activity.utils.zxing.ZXingUtil

/**
 * 二维码展示
 */
class QRNewActivity : MvpActivity<QRCodePresenter>(), QRCodeContract.View, ICidTracker {
    var activity: AppCompatActivity? = null
    /**
     * True only between a failed or unusable response and the next retry tap. It guards the code
     * image click so that a code already on screen is never requested again.
     */
    private var isResponseError = false
    override fun initInject() {
        activityComponent.inject(this)
    }

    override fun getLayout(): Int {
        return R.layout.xes_qr_code_new_layout
    }

    override fun initEventAndData() {
        setHasToolBar(false)
        setFullScreen(true)
        initView()

        // The page is full screen with no toolbar, so the title bar is pushed down by the status
        // bar height to keep it from being drawn under the status bar.
        val rlLayParams: ViewGroup.MarginLayoutParams = findViewById<RelativeLayout>(R.id.qrdecoderview_title_layout)
            .layoutParams as ViewGroup.MarginLayoutParams
        rlLayParams.topMargin = StatusBarCompat.getStatusBarHeight(this)
        mPresenter.getNewQrCode()
        TrackUtil.track("129-780")
    }

    private fun initView() {
        // Picks the default avatar image from the stored sex. No stored value uses the generic
        // icon, a value equal to BOY or UNKNOWN uses the male icon, and any other value uses the
        // female icon. The avatar URL itself always comes from py_avatar.
        if (!TextUtils.isEmpty(PreferenceUtil.getStr("user_sex"))) {
            if (TalAccReq.EditUserInfoReq.BOY != PreferenceUtil.getStr("user_sex") &&
                TalAccReq.EditUserInfoReq.UNKNOWN != PreferenceUtil.getStr("user_sex")
            ) {
                ImageLoaderManager.getInstance().loadCircleImage(
                    PreferenceUtil.getStr("py_avatar"),
                    R.mipmap.xesapp_consult_girl_default_icon,
                    findViewById<CircleImageView>(R.id.qrdecoderview_user_head)
                )
            } else {
                ImageLoaderManager.getInstance().loadCircleImage(
                    PreferenceUtil.getStr("py_avatar"),
                    R.mipmap.xesapp_consult_man_user_default_icon,
                    findViewById<CircleImageView>(R.id.qrdecoderview_user_head)
                )
            }
        } else {
            ImageLoaderManager.getInstance().loadCircleImage(
                PreferenceUtil.getStr("py_avatar"),
                R.mipmap.xesapp_ic_me_useravatar_icon,
                findViewById<CircleImageView>(R.id.qrdecoderview_user_head)
            )
        }
        findViewById<TextView>(R.id.qrdecoderview_user_name)
            .text = ClUserInfo.getInstance().name
        findViewById<TextView>(R.id.qrdecoderview_user_grade)
            .text = PreferenceUtil.getStr("user_grade_name")
    }

    override fun setListener() {
        findViewById<ImageView>(R.id.qrdecoderview_page_back_img)
            .setOnClickListener { finish() }
        findViewById<ImageView>(R.id.qrdecoderview_code_img).setOnClickListener {
            if (isResponseError) {
                // The flag is cleared before the new request, so further taps while that request
                // is pending do nothing. The old refresh hint is also cleared.
                isResponseError = false
                mPresenter.getNewQrCode()
                findViewById<TextView>(R.id.qrdecoderview_warn_bottom_tv).text = null
            }
        }
    }

    override fun qrcodeInfo(qrcodeBaseResponse: BaseResponse<QRcodeBean>?) {
        // A code is shown only when four conditions all hold: the response and its data are
        // non-null, the status is exactly "0", the code string is non-null and the bitmap is
        // non-null. Every failing branch ends in setErrorView.
        if (qrcodeBaseResponse?.data != null && "0" == qrcodeBaseResponse.status) {
            val codeStr = qrcodeBaseResponse.data.code
            if (codeStr != null) {
                val codeBitmap = ZXingUtil.createQRImage(codeStr, 510, 510)
                if (codeBitmap != null) {
                    findViewById<ImageView>(R.id.qrdecoderview_code_img).setImageBitmap(codeBitmap)
                    findViewById<TextView>(R.id.qrdecoderview_warn_bottom_tv).text =
                        getString(R.string.qr_code_warn_text)
                } else {
                    setErrorView()
                }
            } else {
                setErrorView()
            }
        } else {
            setErrorView()
        }
    }

    private fun setErrorView() {
        // Setting the flag here is what lets the next tap on the error image start a retry.
        isResponseError = true
        findViewById<ImageView>(R.id.qrdecoderview_code_img)
            .setImageDrawable(resources.getDrawable(R.drawable.ic_common_no_result))
        findViewById<TextView>(R.id.qrdecoderview_warn_bottom_tv)
            .text = getString(R.string.click_refresh_hint_text)
    }

    override fun getCid(): String {
        return "61_051"
    }
}
