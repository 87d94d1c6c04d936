/*
 * Landscape variant of the photo screen that takes all its behaviour from TakePhotoActivity. Each
 * lifecycle override only brackets the super call with onTrace start and end marks under this
 * class's name. Because the parent's overrides also trace, every callback is recorded twice,
 * nested: this class outside and the parent inside.
 */
package com.evrirex.jiuzhang.modules.takephoto

import android.os.Bundle

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent

class TakePhotoLandscapeActivity : TakePhotoActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityAgent.onTrace("com.evrirex.jiuzhang.modules.takephoto.TakePhotoLandscapeActivity", "onCreate", true)
        // All setup happens in the parent, including the early finish for a released page, so this
        // end mark is recorded in that case too.
        super.onCreate(savedInstanceState)
        ActivityAgent.onTrace("com.evrirex.jiuzhang.modules.takephoto.TakePhotoLandscapeActivity", "onCreate", false)
    }

    override fun onRestart() {
        ActivityAgent.onTrace("com.evrirex.jiuzhang.modules.takephoto.TakePhotoLandscapeActivity", "onRestart", true)
        super.onRestart()
        ActivityAgent.onTrace("com.evrirex.jiuzhang.modules.takephoto.TakePhotoLandscapeActivity", "onRestart", false)
    }

    override fun onResume() {
        ActivityAgent.onTrace("com.evrirex.jiuzhang.modules.takephoto.TakePhotoLandscapeActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.evrirex.jiuzhang.modules.takephoto.TakePhotoLandscapeActivity", "onResume", false)
    }

    override fun onStart() {
        ActivityAgent.onTrace("com.evrirex.jiuzhang.modules.takephoto.TakePhotoLandscapeActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.evrirex.jiuzhang.modules.takephoto.TakePhotoLandscapeActivity", "onStart", false)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace(
            "com.evrirex.jiuzhang.modules.takephoto.TakePhotoLandscapeActivity",
            "onWindowFocusChanged", true
        )
        super.onWindowFocusChanged(hasFocus)
    }
}
