package com.garrora.saas.smallteacher.webview.action;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标记编写的自定义Action的名称及别名
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface SmallTeacherFeAction {
    /**
     * 指令的名称，如果值为""，则采用第一个别名作为名称
     *
     * @return 指定的名称
     */
    String name();

    /**
     * 指令的别名
     *
     * @return 指定的别名
     */
    String[] alternate() default {};
}
