/*
 * Shows a dialog with a title and reports through CommonTrackUtil how long it stayed open. The
 * title can be given before or after the view exists: setText keeps it in titleStr, and initView
 * applies the stored value once the TextView is found. show records the start time, and dismiss
 * turns the elapsed time into whole seconds.
 */
package com.garrora.xes.business.crossreport.weight

import android.content.Context
import android.view.View
import android.widget.TextView

import com.garrora.xes.app.common.ktx.utils.CommonTrackUtil
import com.garrora.xes.app.resource.dialog.BaseDialog
import com.garrora.xes.business.crossreport.R

class CrossPreReportDialog(context: Context) : BaseDialog(context,R.style.dialogStyle) {

    var title : TextView? = null
    var titleStr:String? = null
    private var start : Long = 0
    private var end : Long = 0

    override fun getLayoutId(): Int {
        return R.layout.crossreport_pre_dialog_layout
    }

    override fun initView() {
        title = findViewById(R.id.crossreport_text_sure)
        if(titleStr != null && title != null){
            title!!.text = titleStr
        }
    }

    override fun getAnimations(): Int {
        return  R.style.crossreportBottomMenuAnimation
    }

    override fun getEyeProtectionView(): MutableList<View> {
        return mutableListOf(findViewById(R.id.contentView))
    }

    /**
     * A null argument leaves the current title untouched; otherwise the text is stored for a later
     * initView and shown at once if the view is already found.
     */
    fun setText(str : String?){
        if(str != null) {
            titleStr = str
            title?.text = str
        }
    }

    override fun show() {
        super.show()
        start = System.currentTimeMillis()
    }


    override fun dismiss() {
        super.dismiss()
        // A zero start means there has been no show since the last report, so a second dismiss
        // sends nothing; start is reset to 0 after tracking.
        if (start == 0L) return
        end = System.currentTimeMillis()

        // Report how long the dialog stayed visible, in seconds
        val hashmap = HashMap<String,String>()
        // Integer division truncates, so 2999 ms is reported as "2".
        hashmap["stay_time"] = "" + (end - start) / 1000
        CommonTrackUtil.track("129-1126",hashmap)
        start = 0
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
