/*
 * Shows a centered dialog whose title, description, button label, image and callback all come from
 * a Builder. The Builder's setters return the Builder, so calls can be chained, and build(context)
 * passes the Builder to the constructor with the dialogStyle theme. initView fills the text views
 * and shows one of three image views, chosen by the Builder's type. It then wires the two click
 * listeners and turns off closing by an outside touch. Each click reports to the optional
 * HomeDialogCallback before the dialog dismisses itself.
 */
package com.elbevio.jazhanghui.activity.mvp.navigator.view.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.garrora.xes.app.common.utils.ScreenUtil
import com.garrora.xes.app.resource.glide.ImageLoaderManager
import com.elbevio.jazhanghui.activity.R
import com.elbevio.jazhanghui.activity.widget.BaseDialog
import com.elbevio.jazhanghui.activity.widget.RoundImageView

class HomeDialog : BaseDialog {

    /**
     * This is the same Builder instance that build() passed in. The click listeners read callback
     * from it at click time, so setter calls made on it after build() still affect them.
     */
    val builder: Builder

    constructor(builder: Builder, context: Context) : super(context, R.style.dialogStyle) {
        this.builder = builder
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_home_activity_regular
    }

    override fun getEyeProtectionView(): MutableList<View> {
        return mutableListOf(findViewById<View>(R.id.lay_home_activity_dialog))
    }

    override fun initView() {

        findViewById<AppCompatTextView>(R.id.tv_home_activity_title).text = builder.title
        findViewById<AppCompatTextView>(R.id.tv_home_activity_desc).text = builder.detail
        // An empty btnText falls back to the check_details string with " >" appended. Any
        // non-empty text is shown unchanged.
        findViewById<AppCompatTextView>(R.id.btn_home_activity_detail).text = (if (builder.btnText.isEmpty()) context.resources.getString(R.string.check_details)+" >" else builder.btnText)

        // Type 8 gets the rounded large image and type 7 the unrounded irregular image. Every
        // other value, including the Builder default of 1, gets the rounded small image. Each
        // branch makes one image view visible and gives it its own placeholder.
        when(builder.type){
            DIALOG_IMG_BIG ->{
                findViewById<RoundImageView>(R.id.iv_home_activity_img2).visibility = View.VISIBLE
                // The corner radius is 8dp converted to pixels for the current screen.
                ImageLoaderManager.getInstance().loadRoundedCornersImages(builder.imgUrl,R.mipmap.xesapp_home_dialog_img_big, ScreenUtil.dip2px(context,8.0f),findViewById<RoundImageView>(R.id.iv_home_activity_img2))
            }
            DIALOG_IMG_IRREGULAR ->{
                findViewById<AppCompatImageView>(R.id.iv_home_activity_img3).visibility = View.VISIBLE
                ImageLoaderManager.getInstance().loadImage(builder.imgUrl,R.mipmap.xesapp_home_dialog_img_irregular,findViewById<AppCompatImageView>(R.id.iv_home_activity_img3))
                try {
                    // The container's background is removed only for this type. An exception here
                    // is printed and setup continues with initListener.
                    findViewById<ConstraintLayout>(R.id.lay_home_activity_dialog).background = null
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // DIALOG_IMG_NORMAL and any unknown type
            else->{
                findViewById<RoundImageView>(R.id.iv_home_activity_img1).visibility = View.VISIBLE
                ImageLoaderManager.getInstance().loadRoundedCornersImages(builder.imgUrl,R.mipmap.xesapp_home_dialog_img_small, ScreenUtil.dip2px(context,8.0f),findViewById<RoundImageView>(R.id.iv_home_activity_img1) )
            }
        }

        initListener()
        // Combined with the empty onBackPressed, neither an outside touch nor the back key closes
        // the dialog here.
        setCanceledOnTouchOutside(false)
    }

    override fun getLayoutPosition(): Int {
        return Gravity.CENTER
    }

    override fun getLayoutHeight(): Int {
        return 0
    }

    override fun getLayoutWidth(): Int {
        return 1
    }

    override fun getAnimations(): Int {
        return 0
    }

    /**
     * This override is empty, so a back press neither cancels the dialog nor reports onDismiss.
     */
    override fun onBackPressed() {
    }

    private fun initListener() {
        findViewById<AppCompatTextView>(R.id.btn_home_activity_detail).setOnClickListener {

            // onDismiss(false) is reported before onDetailClick, and both run before dismiss().
            // With a null callback both calls are skipped, but the dialog still closes.
            builder.callback?.onDismiss(false)
            builder.callback?.onDetailClick()

            dismiss()
        }
        findViewById<AppCompatImageView>(R.id.iv_home_activity_close).setOnClickListener {
            // The close icon reports onDismiss(true) and never calls onDetailClick.
            builder.callback?.onDismiss(true)
            dismiss()
        }
    }

    companion object {
        const val DIALOG_IMG_NORMAL = 1
        const val DIALOG_IMG_IRREGULAR = 7
        const val DIALOG_IMG_BIG = 8
    }

    /**
     * Every field is mutable and has a default. build can therefore be called with no setters and
     * yields empty texts, type 1 and no callback.
     */
    class Builder {
        var title: String = ""
        var detail: String = ""
        var btnText: String = ""
        var imgUrl: String = ""
        var type: Int = 1
        var callback: HomeDialogCallback? = null

        /**
         * 标题
         */
        fun setTitleText(title: String): Builder {
            this.title = title
            return this
        }

        /**
         * 详情
         */
        fun setDetailText(detail: String): Builder {
            this.detail = detail
            return this
        }

        /**
         * button
         */
        fun setBtn(btnText: String): Builder {
            this.btnText = btnText
            return this
        }

        /**
         * 图片链接
         */
        fun setImg(imgUrl: String): Builder {
            this.imgUrl = imgUrl
            return this
        }

        /**
         * 图标类型
         */
        fun setImgType(imgType: Int): Builder {
            // Any Int is accepted. Values other than 7 and 8 render the same as DIALOG_IMG_NORMAL.
            this.type = imgType
            return this
        }

        /**
         * 回调
         */
        fun setCallBack(callback: HomeDialogCallback): Builder {
            this.callback = callback
            return this
        }

        /**
         * This only creates the dialog; the caller still has to show it.
         */
        fun build(context: Context): HomeDialog {
            return HomeDialog(this, context)
        }

    }

    /**
     * onDismiss runs for both the detail button and the close icon, while onDetailClick runs only
     * for the detail button. Both run before the dialog dismisses.
     */
    interface HomeDialogCallback {
        fun onDetailClick()

        //initiativeClose  true 点了关闭按钮 false点了弹窗按钮或者其他地方
        fun onDismiss(initiativeClose: Boolean)
    }
}
