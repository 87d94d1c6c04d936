package com.garrora.xes.app.common.ktx.utils

import android.widget.ImageView
import com.garrora.xes.app.common.ktx.R
import com.garrora.xes.app.resource.glide.ImageLoaderManager

class TeacherImageHelper {
    companion object {
        fun show(url: String?, imageView: ImageView) {
            if (imageView.context != null) {
                // A null url shows the default avatar, and the new request replaces any earlier
                // load still running for the recycled view.
                ImageLoaderManager.getInstance().loadCircleBorderTopImage(url, R.mipmap.common_ktx_teacher_defalut_avatar, imageView, 0F, 0)
            }
        }
    }
}
