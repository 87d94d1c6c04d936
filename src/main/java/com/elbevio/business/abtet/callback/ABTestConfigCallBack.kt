/*
 * Callback contract that hands a list of ABTestBean entries to its completed method.
 */
package com.elbevio.business.abtet.callback

import com.elbevio.business.abtet.model.ABTestBean

interface ABTestConfigCallBack {
    fun completed(data: ArrayList<ABTestBean>)
}
