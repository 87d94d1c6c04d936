/*
 * Reports playback progress through an AiHttpManager created on first use from AppContextHolder's
 * context. The success callback does nothing with the response.
 */
package com.evrirex.jiuzhang.modules.video

import androidx.lifecycle.ViewModel
import app.context.AppContextHolder
import com.evrirex.jiuzhang.modules.buss.AiHttpManager
import com.evrirex.jiuzhang.modules.http.HttpCallBack
import com.evrirex.jiuzhang.modules.http.ResponseEntity

internal class VideoViewModel : ViewModel() {

    private val aiHttpManager by lazy { AiHttpManager(AppContextHolder.getContext()) }

    fun sendVideoProgress(
        progress: Float,
        id: String?,
        bizType: Boolean
               ) {
        // bizType, id and progress are forwarded unchanged, and id may be null.
        aiHttpManager.videoProgressReport(bizType, id, progress, object : HttpCallBack() {
            override fun onPmSuccess(reponseEntity: ResponseEntity?) {
            }
        })
    }
}
