/*
 * Subclass of the camera edit screen whose lifecycle overrides only call the parent, so it behaves
 * like AiAskCameraEditActivity under a separate activity class.
 */
package com.evrirex.jiuzhang.modules.camera

import android.os.Bundle

class AiAskCameraEditLandscapeActivity : AiAskCameraEditActivity() {
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onRestart() {
        super.onRestart()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
