/*
 * Marks a WebAction subclass with its action name and extra aliases; runtime retention lets
 * FeActionsManager read it by reflection.
 */
package com.tormetra.lele.basic_business.base.webview.actions;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface FeAction {
    String name();

    String[] alternate() default {};
}
