/*
 * Pairs each drawing layer with its lowercase string name.
 */
package com.garrora.xol.newclass.interact.handwriting

enum class HwLayerType(val layerType: String) {

    HANDWRITING("handwriting"),

    CORRECTION("correction"),

    DRAFT("draft");

}
