/*
 * Looks up five views by id and stores them in MyConcernClassActivity's fields, then clears them
 * again on unbind. Either constructor does all the lookups at once. Unbind must come after
 * construction and may run only once, because it nulls the target and throws if called again.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrora.xes.app.resource.widget.xrecyclerview.XRecyclerView;
import com.elbevio.jazhanghui.activity.R;

/**
 * @describe 我关注的班级
 */
public class MyConcernClassActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled. It is set before any lookup and set to null by unbind,
     * which is how a second unbind is detected.
     */
    private MyConcernClassActivity target;

    public MyConcernClassActivity_ViewBinding(MyConcernClassActivity target) {
        // Searches the window's decor view, so the activity's content view must already be set or
        // the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public MyConcernClassActivity_ViewBinding(MyConcernClassActivity target, View source) {
        this.target = target;

        target.mRvCourseList = Utils.findRequiredViewAsType(source, R.id.xes_my_concern_class_list, "field 'mRvCourseList'", XRecyclerView.class);
        target.mLlCancelConcern = Utils.findRequiredViewAsType(source, R.id.xes_ll_cancel_concern, "field 'mLlCancelConcern'", LinearLayout.class);
        target.mTvCancelConcern = Utils.findRequiredViewAsType(source, R.id.xes_cancel_concern, "field 'mTvCancelConcern'", TextView.class);
        target.mIvCheckAll = Utils.findRequiredViewAsType(source, R.id.xes_checked_all, "field 'mIvCheckAll'", ImageView.class);
        target.mTvCheckedAll = Utils.findRequiredViewAsType(source, R.id.xes_checked_all_text, "field 'mTvCheckedAll'", TextView.class);
    }

    @Override
    public void unbind() {
        MyConcernClassActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvCourseList = null;
        target.mLlCancelConcern = null;
        target.mTvCancelConcern = null;
        target.mIvCheckAll = null;
        target.mTvCheckedAll = null;
    }
}
