/*
 * Looks up four views by id under a root view, stores them in the activity's fields, and later
 * sets those fields back to null. The one-argument constructor passes the window's decor view to
 * the two-argument constructor, which does the lookups; unbind may then run once.
 */
package com.elbevio.jazhanghui.activity.mvp.navigator.view.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.widget.bottom_bar.BottomBar;

public class NavigatorActivity_ViewBinding implements Unbinder {
	private NavigatorActivity target;

	public NavigatorActivity_ViewBinding(NavigatorActivity target) {
		// The decor view is the window's top view, so every id in the activity's layout can be
		// found under it.
		this(target, target.getWindow().getDecorView());
	}

	public NavigatorActivity_ViewBinding(NavigatorActivity target, View source) {
		this.target = target;

		// Throws if the id is missing under source or the view has another class; the quoted text
		// names the field in that error.
		target.mBottomBar = Utils.findRequiredViewAsType(source, R.id.bottomBar, "field 'mBottomBar'", BottomBar.class);
		target.mFlContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'mFlContainer'", FrameLayout.class);
		target.viewMain = Utils.findRequiredViewAsType(source, R.id.view_main, "field 'viewMain'", RelativeLayout.class);
		target.classroomLvingLayout = Utils.findRequiredViewAsType(source, R.id.classroom_layout, "field 'classroomLvingLayout'", LinearLayout.class);
	}

	@Override
	public void unbind() {
		NavigatorActivity target = this.target;
		// A second unbind call reaches this throw because the line below clears target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mBottomBar = null;
		target.mFlContainer = null;
		target.viewMain = null;
		target.classroomLvingLayout = null;
	}
}
