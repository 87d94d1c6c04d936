/*
 * Fills a TeacherListFragment's five view fields from a root view and later clears them. The
 * constructor looks up each view by id and casts it, and unbind nulls the same fields once.
 */
package com.elbevio.jazhanghui.activity.mvp.servicecenter.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrora.xes.app.resource.widget.MultipleStatusLayout;
import com.elbevio.jazhanghui.activity.R;

public class TeacherListFragment_ViewBinding implements Unbinder {
    private TeacherListFragment target;

    public TeacherListFragment_ViewBinding(TeacherListFragment target, View source) {
        this.target = target;

        // Each required lookup throws, naming the field, if source lacks the id or holds another
        // view type, so all five ids must be in the layout.
        target.mLayoutAll = Utils.findRequiredViewAsType(source, R.id.layout_all, "field 'mLayoutAll'", LinearLayout.class);
        target.mLayoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'mLayoutTitle'", RelativeLayout.class);
        target.mBtnMore = Utils.findRequiredViewAsType(source, R.id.btn_more, "field 'mBtnMore'", TextView.class);
        target.mMultipleLayoutMoreclass = Utils.findRequiredViewAsType(source, R.id.multiple_layout_moreclass, "field 'mMultipleLayoutMoreclass'", MultipleStatusLayout.class);
        target.mTvBottomLineAll = Utils.findRequiredViewAsType(source, R.id.tv_bottom_line_all, "field 'mTvBottomLineAll'", TextView.class);
    }

    @Override
    public void unbind() {
        TeacherListFragment target = this.target;
        // A second call to unbind throws rather than passing silently, because target is already
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's hold on these views after teardown.
        target.mLayoutAll = null;
        target.mLayoutTitle = null;
        target.mBtnMore = null;
        target.mMultipleLayoutMoreclass = null;
        target.mTvBottomLineAll = null;
    }
}
