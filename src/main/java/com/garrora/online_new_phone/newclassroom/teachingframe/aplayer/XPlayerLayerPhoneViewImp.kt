package com.garrora.online_new_phone.newclassroom.teachingframe.aplayer

import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import com.garrora.online_new_phone.R
import com.garrora.online_new_phone.databinding.OnlineXolscViewXplayerLayoutBinding
import com.garrora.xol.peiqi.api.xplayer.AbXVideoPlayerFrame

/**
 * The phone's XYZ video player frame in the courseware layer: its frame (online_xolsc_view_xplayer_layout: the
 * video's content area and the player's loading view) goes into the layer's course_xplayer_view when loaded.
 * (Kotlin, as its base: the base's list parameters compile with wildcards that a Java subclass cannot match.)
 */
class XPlayerLayerPhoneViewImp(activity: FragmentActivity?) : AbXVideoPlayerFrame(activity) {

    init {
        val binding = OnlineXolscViewXplayerLayoutBinding.inflate(LayoutInflater.from(activity), mContainerFrameLayout, false)
        playerFrame = binding.clParentWeb
        videoContent = binding.xplayerContentFram
        loadingView = binding.loadingX
    }

    override fun getContainerId(): Int? {
        return R.id.course_xplayer_view
    }
}
