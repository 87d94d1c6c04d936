package com.elbevio.jazhanghui.activity.di.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/** The scope of ActivityComponent: one binding per screen (the screen itself, ActivityModule). */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityScope {
}
