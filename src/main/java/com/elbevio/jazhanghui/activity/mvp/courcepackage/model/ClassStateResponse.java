/*
 * Follow and reminder states for a class, both false unless set.
 */
package com.elbevio.jazhanghui.activity.mvp.courcepackage.model;

public class ClassStateResponse {
	//"classFocusState": true,
	public boolean classFocusState;
	//"classNoticeState": true,
	public boolean classNoticeState;
}
