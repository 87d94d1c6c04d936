/*
 * Marks a class, kept at runtime, with the action name and optional extra names under which
 * FeActionsManager registers and finds it.
 */
package com.tormetra.lele.courseware.components.webview.actions.mgr;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface FeAction {
    String name();

    String[] alternate() default {};
}
