/*
 * Marks an SDK component page class with a required name and an optional sub-name that stay
 * readable through reflection at runtime.
 */
package com.tormetra.lele.sdk.api;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * sdk组件页面固定注解标签
 */

@Target(ElementType.TYPE)  //保持在定义类上
@Retention(RetentionPolicy.RUNTIME)  //注解的存活阶段
public @interface LeleStepPage {
    /**
     * Has no default, so every use of the annotation must supply it.
     */
    String name() ; //目标名称
    /**
     * Left empty when the annotation omits it.
     */
    String subName() default "";  //子目标名称
}
