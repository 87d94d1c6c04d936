/*
 * Callback contract whose completed method carries no data, only the signal itself.
 */
package com.elbevio.business.abtet.callback

interface ABTestSolidCallBack {
    fun completed()
}
