/*
 * Cursor position and visibility; the fields are mutable so visibility can change after
 * construction.
 */
package com.garrora.online.graffiti.mode

import android.graphics.PointF

internal data class MousePointData(var point: PointF, var isShow: Boolean)
