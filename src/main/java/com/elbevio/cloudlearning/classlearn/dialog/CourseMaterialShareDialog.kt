/*
 * Centered dialog that shows a title, a subtitle and a send button, and passes a tap on that
 * button to a listener. Callers set mainTitle, subTitle, buttonText and listener on the instance.
 * initView copies the three texts into the layout's views once, and the button's click handler
 * reads listener at the moment of the tap. The close icon dismisses the dialog, while the send
 * button leaves dismissal to the listener.
 */
package com.elbevio.cloudlearning.classlearn.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.garrora.xes.app.resource.dialog.BaseDialog
import com.elbevio.cloudlearning.viewtools.R
import java.util.Locale

class CourseMaterialShareDialog(context: Context) : BaseDialog(context, R.style.viewtools_ialogStyle) {
    companion object {
        const val TITLE_RESOURCE_GENERATED = "资料已生成"
        const val TITLE_NOTE_GENERATED = "课堂笔记已生成"
        const val SUBTITLE_MEDIA = "快转发到微信去查看、下载吧～"
        const val SUBTITLE_OTHER = "快转发到微信去下载、打印吧～"
        const val BUTTON_TEXT = "立即发送"
    }

    interface ShareDialogListener {
        fun shareLink()
    }

    /**
     * Assigned only in initView; getEyeProtectionView reads it, so calling that method earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var contentView: LinearLayout
    var listener: ShareDialogListener? = null
    /**
     * Read only in initView, so assign this and the other two texts before the views are built;
     * later changes don't reach the views unless initView runs again.
     */
    var mainTitle: String = ""
    var subTitle: String = ""
    var buttonText: String = ""

    override fun getAnimations(): Int {
        return 0
    }

    override fun getLayoutHeight(): Int {
        return 0
    }

    override fun getLayoutId(): Int {
        return com.elbevio.cloudlearning.classlearn.R.layout.classlearn_course_learn_dialog
    }

    override fun getLayoutPosition(): Int {
        return Gravity.CENTER
    }

    override fun getLayoutWidth(): Int {
        return 1
    }

    override fun getEyeProtectionView(): MutableList<View> {
        val list = mutableListOf<View>()
        list.add(contentView)
        return list
    }

    override fun initView() {
        contentView = findViewById<LinearLayout>(com.elbevio.cloudlearning.classlearn.R.id.cl_resource_share_contentView)


        val closeView = findViewById<ImageView>(com.elbevio.cloudlearning.classlearn.R.id.iv_close)
        val mainView = findViewById<TextView>(com.elbevio.cloudlearning.classlearn.R.id.tv_main)
        val subView = findViewById<TextView>(com.elbevio.cloudlearning.classlearn.R.id.tv_sub)
        val buttonView = findViewById<TextView>(com.elbevio.cloudlearning.classlearn.R.id.tv_button)

        mainView.text = mainTitle
        subView.text = subTitle
        buttonView.text = buttonText

        closeView.setOnClickListener {
            dismiss()
        }

        buttonView.setOnClickListener {
            listener?.shareLink()
        }
    }

    /**
     * 判断文件扩展名是否为媒体类型（mp3、mp4）
     */
    fun String?.isMediaFile(): Boolean {
        // Expects a bare extension: "MP4" lowercases to "mp4" and matches, while "video.mp4" or a
        // null receiver gives false; Locale.ROOT keeps the result independent of the device
        // language.
        return listOf("mp3", "mp4").contains(this?.lowercase(Locale.ROOT))
    }

}
