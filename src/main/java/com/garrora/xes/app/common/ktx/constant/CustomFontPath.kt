/*
 * Relative paths of two custom font files, one of them for price digits.
 */
package com.garrora.xes.app.common.ktx.constant

object CustomFontPath {

    //FTKH字体
    const val PAHT_FTKH_FONT = "fonts/FTKH.ttc"

    //价格字体
    const val PATH_PRICE_NUM_FONT = "fonts/price_num_font.ttf"
}
