/*
 * Declares a public class with no fields or methods.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.view.fragment;

public class AddStudentOtto {
}
