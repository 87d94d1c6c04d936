/*
 * A web chrome client that answers a page's permission request by granting audio capture, and only
 * that resource, when it is among those asked for.
 */
package com.evrirex.jiuzhang.modules.web

import com.tencent.smtt.export.external.interfaces.PermissionRequest
import com.tencent.smtt.sdk.WebChromeClient

class AudioCaptureChromeClient : WebChromeClient() {
    override fun onPermissionRequest(request: PermissionRequest?) {
        super.onPermissionRequest(request)
        val requestList = request?.resources
        if (requestList != null) {
            // A null request or a null resource list grants nothing.
            for (requestS in requestList) {
                if (requestS == "android.webkit.resource.AUDIO_CAPTURE") {
                    request?.grant(arrayOf("android.webkit.resource.AUDIO_CAPTURE"))
                    // Stops at the first match, so grant is called at most once.
                    break
                }
            }
        }
    }
}
