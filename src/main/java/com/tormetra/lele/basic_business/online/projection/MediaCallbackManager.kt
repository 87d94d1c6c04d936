/*
 * Maps tokens to capture callbacks so a result reported elsewhere can reach the callback the
 * fragment registered. notifyResult removes the token after calling it, so each registration is
 * delivered at most once. Unknown tokens are ignored.
 */
package com.tormetra.lele.basic_business.online.projection

object MediaCallbackManager {

    private val callbackMap: MutableMap<String, MediaProjectionScaptureFragment.CallBack> = mutableMapOf()

    fun registerCallback(token: String, callback: MediaProjectionScaptureFragment.CallBack) {
        callbackMap[token] = callback
    }

    fun notifyResult(token: String, isSuccess: Boolean, filePath: String?) {
        callbackMap[token]?.onResult(isSuccess, filePath)
        callbackMap.remove(token)
    }

    fun isEmpty() : Boolean{
        return callbackMap.isEmpty()
    }

    fun clear(){
        if(!isEmpty()){
            callbackMap.clear()
        }
    }
}
