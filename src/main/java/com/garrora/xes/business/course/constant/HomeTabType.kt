/*
 * Tab codes are held as strings and compared as text.
 */
package com.garrora.xes.business.course.constant

//本地首页0 国家课程1
object HomeTabType{

    const val HOME = "0"

    const val NATION_HOME = "1"

}
