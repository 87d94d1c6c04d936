package com.garrora.xes.business.course.widget

import android.content.Context
import android.util.AttributeSet

/**
 * The course pages' image that takes its height from its width and the picture's aspect ratio: the class photo's
 * view of that name (lele), under the name the course layouts use.
 */
class ResizableImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : com.tormetra.lele.interact.interact.classphoto.component.view.ResizableImageView(context, attrs, defStyleAttr)
