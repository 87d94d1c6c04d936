package com.garrora.xol.online.playback.common

import com.garrora.xol.online.playback.common.model.logics.PlaybackNetLogic
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Answer to the accompany info upload of [BasePlayBackVm] (uploadAccompanyInfo): the upload is
 * not waited on; its outcome is logged.
 */
class InitAccompanyCallback : Callback<ResponseBody> {

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        PlaybackNetLogic.log(BasePlayBackVm.TAG, "uploadAccompanyInfo:onResponse", "code: ${response.code()}")
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        PlaybackNetLogic.log(BasePlayBackVm.TAG, "uploadAccompanyInfo:onFailure", t.toString())
    }
}
