/*
 * Builds and shows a two-button message dialog from a custom layout. The message goes into
 * tvContent; the first button dismisses the dialog and runs the required left callback, and the
 * second dismisses it and runs an optional callback. The second button's background follows the
 * SDK theme. The window copies the host Activity's system UI flags, and show() is called last,
 * after every view and window setting is in place.
 */
package com.evrirex.jiuzhang.modules.video

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import app.util.NoDoubleClickListener
import com.evrirex.jiuzhang.modules.SdkConfigManager

class NoTitleDialog {

    companion object{

        const val TAG = "NoTitleDialog"

        /**
         * A null buttonStr2 leaves btn2 with the text the layout defines, and a null rightListener
         * makes btn2 only dismiss the dialog.
         */
        fun show(context: Context, desc:String, buttonStr2:String?
                 , left:() -> Unit, rightListener: (() -> Unit)?=null) {
            val inflater = LayoutInflater.from(context)

            val layout = inflater.inflate(com.evrirex.ubiqask.sdk.R.layout.dialog_message_button, null)
            // Cancelable, so the back key closes the dialog without running either callback.
            val dialog = AlertDialog.Builder(context).setView(layout).setCancelable(true).create()

            val btn1 = layout.findViewById<TextView>(com.evrirex.ubiqask.sdk.R.id.btn1)
            btn1.setOnClickListener(object : NoDoubleClickListener(){
                override fun onUnDoubleClick(view: View) {
                    dialog.dismiss()
                    left()
                }
            })
            val btn2 = layout.findViewById<TextView>(com.evrirex.ubiqask.sdk.R.id.btn2)
            if(buttonStr2 != null){
                btn2.text= buttonStr2
            }
            btn2.setOnClickListener(object : NoDoubleClickListener(){
                override fun onUnDoubleClick(view: View) {
                    dialog.dismiss()
                    rightListener?.invoke()
                }
            })

            val tvContent = layout.findViewById<TextView>(com.evrirex.ubiqask.sdk.R.id.tvContent)
            tvContent.text= desc

            val config = SdkConfigManager.getInstance()
            // Any theme value other than exactly "fieryOrange" falls back to the gradient
            // background.
            if(config.theme == "fieryOrange") {
                btn2.setBackgroundResource(com.evrirex.ubiqask.sdk.R.drawable.qa_shape_round_button_orange_high)
            }else{
                btn2.setBackgroundResource(com.evrirex.ubiqask.sdk.R.drawable.qa_shape_gradient_button_radius_28)
            }

            // A transparent window background lets the layout's own shapes set the dialog's
            // outline.
            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

            val window = dialog.window
            if(window != null) {
                // This is null when context is not an Activity or has no window. An Activity whose
                // flags are 0 yields 0, not the immersive fallback below.
                val uiVis = (context as? Activity)?.window?.decorView?.systemUiVisibility
                with(window){
                    // 同步导航栏状态
                    decorView.systemUiVisibility = uiVis ?: (
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            )
                    // 确保弹窗可以获取焦点
                    clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
                }
            }

            dialog.show()
        }

        fun show(context: Context, desc:String
                 , confirm:(()->Unit)) {
            // Convenience form with no custom text and no right callback, so btn2 just dismisses.
            show(context, desc, null, confirm, null)
        }
    }
}
