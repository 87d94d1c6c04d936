package com.elbevio.jazhanghui.activity.di.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/** The scope of FragmentComponent: one binding per fragment (its activity, FragmentModule). */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface FragmentScope {
}
