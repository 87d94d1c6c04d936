/*
 * Shows a centred reminder that cannot be cancelled and sends the user to the home screen's
 * classroom tab. That happens when the confirm button is tapped or when an optional countdown runs
 * out. Callers set the title, message and button text. They must call setCountDown before the
 * dialog is shown, because the show listener reads millis once to decide whether to start the
 * timer. The dialog owns the timer, and dismiss cancels and clears it, so closing by any path
 * stops the timed navigation.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.dialog

import android.app.Activity
import android.content.Context
import android.os.CountDownTimer
import android.view.Gravity
import android.view.View

import com.alibaba.android.arouter.launcher.ARouter
import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.DialogViewBinding
import com.elbevio.business.abstraction.home.IHomeBaseInfoManager
import com.elbevio.jazhanghui.activity.R
import com.elbevio.jazhanghui.activity.databinding.DialogClassReminderBinding
import com.elbevio.jazhanghui.activity.utils.TrackUtil
import com.elbevio.jazhanghui.activity.widget.BaseDialog

class ClassReminderDialog(context: Context?, val type: String) :
    BaseDialog(context, R.style.dialogStyle) {

    private val mBinding by DialogViewBinding(DialogClassReminderBinding::class.java)
    private var countDownTimer: CountDownTimer? = null

    override fun getLayoutPosition(): Int {
        return Gravity.CENTER
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_class_reminder
    }

    override fun getAnimations(): Int {
        return R.style.dialogStyle
    }

    override fun getLayoutWidth(): Int {
        return (1)
    }

    override fun getLayoutHeight(): Int {
        return 0
    }

    override fun getEyeProtectionView(): MutableList<View>? {
        val list = mutableListOf<View>()
        val view1 = findViewById<View>(R.id.contentView)
        list.add(view1)
        return list
    }

    override fun initView() {
        // Back presses and outside taps cannot close it; only the two buttons or the finished
        // timer dismiss it.
        setCancelable(false)
        mBinding.btnConfirm.setOnClickListener {
            TrackUtil.track(
                "click", "click_3zRDpgos",
                hashMapOf(
                    "biz_type" to when (type) {
                        "0" -> "课前强制退出提示"
                        else -> "课中强制退出提示"
                    }
                )
            )
            ARouter.getInstance().build("/xes/app/HomeActivity")
                .withString("current_Item", IHomeBaseInfoManager.HomeTab.TAB_CLASSROOM.uniqueName)
                .navigation()
            dismiss()
        }

        mBinding.imgClose.setOnClickListener {
            dismiss()
        }

        setOnShowListener {
            // With millis at its default of 0, no timer runs and the button keeps whatever text
            // setBtnTitle last gave it.
            if (millis > 0) {
                startCountDown(millis)
            }
        }
    }

    override fun setTitle(text: String?) {
        // A null text appears as the literal "null", because toString is called on the nullable
        // value.
        mBinding.tvTitle.text = text.toString()
    }

    fun setMessage(text: String?) {
        mBinding.tvMessage.text = text.toString()
    }

    fun setBtnTitle(text: String?) {
        mBinding.btnConfirm.text = text.toString()
    }

    private var millis: Long = 0
    fun setCountDown(millis: Long) {
        this.millis = millis
    }

    private fun startCountDown(millis: Long) {
        // The first label truncates, so 5000 ms shows 5s. onTick rounds up, so the first tick at
        // about 4990 ms gives 4 + 1 and also shows 5s.
        setBtnTitle("去上课（" + (millis / 1000).toInt() + "s）")
        countDownTimer = object : CountDownTimer(millis, 1000) {
            override fun onTick(pMillis: Long) {
                // 剩余秒数，向上取整
                val seconds = (pMillis / 1000).toInt() + 1
                setBtnTitle("去上课（" + seconds + "s）")
            }

            override fun onFinish() {
                setBtnTitle("去上课")
                // The dialog is dismissed only while the host activity is not finishing and the
                // dialog is still showing; the navigation below runs either way.
                if (!(context as Activity).isFinishing && isShowing) {
                    dismiss()
                }
                ARouter.getInstance().build("/xes/app/HomeActivity")
                    .withString(
                        "current_Item",
                        IHomeBaseInfoManager.HomeTab.TAB_CLASSROOM.uniqueName
                    )
                    .navigation()
            }
        }
        countDownTimer?.start()
    }

    override fun dismiss() {
        super.dismiss()
        // Cancelling here means the confirm button, which navigates and then dismisses, and the
        // close icon both stop onFinish from navigating later.
        countDownTimer?.cancel()
        countDownTimer = null
    }
}
