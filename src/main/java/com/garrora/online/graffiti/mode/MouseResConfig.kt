/*
 * Drawable resource id and on-screen size configured for one cursor icon key.
 */
package com.garrora.online.graffiti.mode

import android.util.Size

data class MouseResConfig(val resId: Int, val size: Size)
