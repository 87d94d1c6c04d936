/*
 * Method annotation kept in class files but not at runtime, with an optional source string that
 * defaults to empty.
 */
package com.elbevio.business.checklogin;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * CheckLogin 需要结果的注解
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.CLASS)
public @interface CheckLoginWithResult {

    String source() default "";
}
