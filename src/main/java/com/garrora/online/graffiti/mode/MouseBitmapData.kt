/*
 * Cursor icon bitmap with its display size, plus the key and colour used to detect changes.
 */
package com.garrora.online.graffiti.mode

import android.graphics.Bitmap
import android.util.Size

internal data class MouseBitmapData(val bitmap: Bitmap, val size: Size, val keyStr: String, val color: Int)
