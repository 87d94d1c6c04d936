package com.elbevio.jazhanghui.activity.utils.completeinfo;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a method that runs only once the user's city and grade are chosen (ToCompleteCityAspect advises the
 * methods that carry it).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ToCompleteCity {
}
