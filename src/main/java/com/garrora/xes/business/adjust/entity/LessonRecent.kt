/*
 * Names the ints 1 and 0 as YES and NO constants.
 */
package com.garrora.xes.business.adjust.entity

object LessonRecent {
    const val YES :Int = 1
    const val NO :Int = 0
}
