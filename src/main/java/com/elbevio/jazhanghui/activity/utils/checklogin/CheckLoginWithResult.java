package com.elbevio.jazhanghui.activity.utils.checklogin;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a method that needs a logged-in user and goes on after the login (CheckLoginWithResultAspect): the business
 * module's mark of that name, under the package the app's screens import it from.
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.CLASS)
public @interface CheckLoginWithResult {

    String source() default "";
}
