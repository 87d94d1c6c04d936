package com.elbevio.jazhanghui.activity.utils.completeinfo

/**
 * Marks a method that needs the user's personal info completed first (ToCompleteInfoAspect's pointcut; no weaving
 * runs in this build, so the method runs as written).
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class ToCompleteInfo
