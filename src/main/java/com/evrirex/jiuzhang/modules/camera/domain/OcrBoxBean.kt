package com.evrirex.jiuzhang.modules.camera.domain

/**
 * The question box the OCR service found in a photo: each item's corner points (point 0 and point 2
 * are opposite corners), the rotation the photo was read at, and the photo's size.
 */
data class OcrBoxBean(
    var single: List<SingleItem> = emptyList(),
    var rotate: Int? = null,
    var width: Int? = null,
    var height: Int? = null
) {
    data class SingleItem(var itemPosition: List<List<Double>> = emptyList())
}
