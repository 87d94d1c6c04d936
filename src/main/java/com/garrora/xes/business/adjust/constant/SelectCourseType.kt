/*
 * Declares a singleton object that has no members.
 */
package com.garrora.xes.business.adjust.constant

object SelectCourseType
