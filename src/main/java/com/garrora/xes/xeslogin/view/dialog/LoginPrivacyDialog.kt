/*
 * Shows the login privacy-consent dialog on BaseDialog, using layout dialog_login_policy.
 * initView() first binds the buttons and link views, then wires them. Each of the three document
 * links reads its address from AppSpiManager. On devices where BBKDeviceUtils.isBBKDevice() is
 * true, it opens that address in a browser. On other devices it routes through ARouter to the app
 * web view page with isReadH5Title set. Agree calls the ItemClick callback and then closes the
 * dialog, while cancel only closes it. setItemClick() must be called before the user taps agree,
 * because mItemClick is lateinit.
 */
package com.garrora.xes.xeslogin.view.dialog

import android.content.Context
import android.view.View
import android.widget.TextView

import com.alibaba.android.arouter.launcher.ARouter
import com.garrora.xes.app.resource.dialog.BaseDialog
import com.garrora.xes.xeslogin.R
import com.garrora.xes.xeslogin.util.BBKDeviceUtils
import com.elbevio.business.spi.app.AppSpiManager

class LoginPrivacyDialog (var mContext:Context): BaseDialog(mContext, R.style.dialogStyle) {

    /**
     * Set only through setItemClick(). If agree is tapped before that call, reading it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mItemClick: ItemClick
    private lateinit var mBtnAgree: TextView
    private lateinit var mBtnCancel: TextView
    private lateinit var mUserAgreement: TextView
    private lateinit var mUserPrivacy: TextView
    private lateinit var mChildPrivacy: TextView

    /**
     * The list holds one entry, the view with id contentView from the inflated layout.
     */
    override fun getEyeProtectionView(): MutableList<View> {
        val list: MutableList<View> = mutableListOf()
        val contentView = findViewById<View>(R.id.contentView)
        list.add(contentView)
        return list
    }
    override fun getLayoutPosition(): Int {
        return 17;
    }

    override fun getLayoutWidth(): Int {
        return 1;
    }

    override fun getLayoutHeight(): Int {
        return 0;
    }

    override fun getAnimations(): Int {
        return 0;
    }

    override fun getLayoutId():Int {
        return R.layout.dialog_login_policy;
    }

    /**
     * Must run before any listener is attached, because all five views are lateinit and would
     * throw if read unbound.
     */
    private fun findView() {
        mBtnAgree = findViewById(R.id.btn_agree)
        mBtnCancel = findViewById(R.id.btn_cancel)
        mUserAgreement = findViewById(R.id.user_agreement)
        mUserPrivacy = findViewById(R.id.user_privacy)
        mChildPrivacy = findViewById(R.id.child_privacy)
    }
    override fun initView() {
        findView()
        mUserAgreement.setOnClickListener {
            val userAgreement = AppSpiManager.instance.getConstantParameters(AppSpiManager.ConstantType.PROTOCOL_POLICY)
            if (BBKDeviceUtils.isBBKDevice()) {
                BBKDeviceUtils.jumpToBrowser(mContext, userAgreement)
            } else {
                ARouter.getInstance().build("/xes/app/AppWebViewActivity")
                    .withString("url", userAgreement).withBoolean("isReadH5Title", true)
                    .navigation()
            }
        }
        mUserPrivacy.setOnClickListener {
            val userPrivacy = AppSpiManager.instance.getConstantParameters(AppSpiManager.ConstantType.SAFE_POLICY)
            if (BBKDeviceUtils.isBBKDevice()) {

                BBKDeviceUtils.jumpToBrowser(mContext, userPrivacy)
            } else {
                ARouter.getInstance().build("/xes/app/AppWebViewActivity")
                    .withString("url", userPrivacy).withBoolean("isReadH5Title", true)
                    .navigation()
            }
        }
        mChildPrivacy.setOnClickListener {
            val childPrivacy = AppSpiManager.instance.getConstantParameters(AppSpiManager.ConstantType.SAFE_POLICY_CHILD)
            if (BBKDeviceUtils.isBBKDevice()) {
                BBKDeviceUtils.jumpToBrowser(mContext, childPrivacy)
            } else {
                ARouter.getInstance().build("/xes/app/AppWebViewActivity")
                    .withString("url", childPrivacy).withBoolean("isReadH5Title", true)
                    .navigation()
            }
        }
        // The callback runs before dismiss(), so the caller reacts while the dialog is still
        // showing.
        mBtnAgree.setOnClickListener {
            mItemClick.agree()
            dismiss()
        }

        // Cancel closes the dialog without calling mItemClick, so declining never triggers
        // agree().
        mBtnCancel.setOnClickListener {
            dismiss()
        }

    }


    /**
     * Links the two kinds of cancel: with false, neither back nor a tap outside the dialog closes
     * it, so the user has to use a button.
     */
    override fun setCancelable(flag: Boolean) {
        super.setCancelable(flag)
        setCanceledOnTouchOutside(flag)
    }

    fun setItemClick(itemClick: ItemClick){
        mItemClick=itemClick
    }

    interface ItemClick{
        fun agree()
    }
}
