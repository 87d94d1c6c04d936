package com.elbevio.jazhanghui.activity.utils.completeinfo;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a method that runs only once the user's information is complete, as ToCompleteInfo does (the name the live
 * screens use).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ToCompleteInfoAnno {
}
