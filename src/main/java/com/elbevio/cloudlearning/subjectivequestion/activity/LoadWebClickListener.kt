/*
 * Handles a click on an activity's URL entry: it saves the typed text through CommonUtils.setMySP,
 * hides the field and its button, and then loads either the typed address or the activity's h5Url.
 */
package com.elbevio.cloudlearning.subjectivequestion.activity

import android.view.View
import android.widget.Button
import android.widget.EditText

import com.elbevio.cloudlearning.bcmpt.utils.CommonUtils
import com.elbevio.cloudlearning.bcmpt.utils.Logger
import com.elbevio.cloudlearning.subjectivequestion.R

class LoadWebClickListener(private val activity: EngLibraryH5Activity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The text is saved before the emptiness check, so an empty entry is stored too.
        CommonUtils.setMySP(
            activity,
            "sp_login_xes",
            "h5SPet",
            activity.findViewById<EditText>(R.id.et_url).text.toString()
        )
        activity.findViewById<EditText>(R.id.et_url).visibility =
            View.GONE
        activity.findViewById<Button>(R.id.btn_go).visibility = View.GONE
        // Empty input falls back to activity.h5Url.
        if (activity.findViewById<EditText>(R.id.et_url).text.toString().length > 0) {
            val url = "http://" + activity.findViewById<EditText>(R.id.et_url).text.toString()
            activity.loadUrl(url)
            Logger.e(url)
        } else {
            activity.loadUrl(activity.h5Url)
        }
    }
}
