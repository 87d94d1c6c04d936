/*
 * Shows a message dialog that ignores outside touches. Its confirm text dismisses the dialog and
 * then runs sureClick. The message comes from the constructor or setMsg and is kept in titleStr,
 * so a value set before initView finds the TextView is still applied there.
 */
package com.garrora.xes.business.crossreport.weight

import android.content.Context
import android.view.View
import android.widget.TextView

import com.garrora.xes.app.resource.dialog.BaseDialog
import com.garrora.xes.business.crossreport.R

class CrossReportResultDialog(context: Context,title : String?) : BaseDialog(context,R.style.dialogStyle){

    var sureClick : () -> Unit = {}

    var titleTv: TextView? = null
    var sureTv: TextView? = null
    var titleStr:String? = title


    override fun getLayoutId(): Int {
        return R.layout.crossreport_result_dialog_layout
    }

    override fun initView() {
        setCanceledOnTouchOutside(false)
        titleTv = findViewById(R.id.crossreport_result_text_content)
        sureTv = findViewById(R.id.crossreport_result_text_sure)
        // The message is applied only when both it and the TextView exist; otherwise the layout's
        // own text stays.
        if(titleStr != null && titleTv != null) titleTv?.text = titleStr
        sureTv?.setOnClickListener{
            dismiss()
            sureClick()
        }

    }

    override fun getAnimations(): Int {
        return R.style.crossreportBottomMenuAnimation
    }

    override fun getEyeProtectionView(): MutableList<View> {
        return mutableListOf(findViewById(R.id.contentView))
    }

    /**
     * A null msg is ignored and the previous message is kept; otherwise the message is stored for
     * a later initView and shown at once if the view is ready.
     */
    fun setMsg(msg : String?){
        msg?.let {
            this.titleStr = msg
            titleTv?.text = msg
        }
    }

    override fun getLayoutHeight(): Int {
        return 0
    }

    override fun getLayoutPosition(): Int {
        return 17
    }

    override fun getLayoutWidth(): Int {
        return 1
    }
}
