/*
 * Binds the views of a SelectGradDialogActivity layout to that activity's fields and later clears
 * them. The one-argument constructor searches under the window's decor view, and the two-argument
 * one searches under any root it is given. Each lookup must find a view of the stated type by id.
 * unbind may run only once; afterwards neither the binding nor the activity holds these views.
 */
package com.elbevio.jazhanghui.activity.mvp.navigator.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrora.xes.app.resource.widget.MultipleStatusLayout;
import com.elbevio.jazhanghui.activity.R;

public class SelectGradDialogActivity_ViewBinding implements Unbinder {
    private SelectGradDialogActivity target;

    public SelectGradDialogActivity_ViewBinding(SelectGradDialogActivity target) {
        // Uses the window decor view as the search root, so the activity's content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public SelectGradDialogActivity_ViewBinding(SelectGradDialogActivity target, View source) {
        this.target = target;
        // Utils.findRequiredViewAsType throws an IllegalStateException naming the field if the id
        // is missing or the view is of another type. So a layout lacking any of these twelve ids
        // fails here instead of later with a null.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.grade_recycle, "field 'mRecyclerView'", RecyclerView.class);
        target.mErrorViewLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'mErrorViewLayout'", MultipleStatusLayout.class);
        target.selectCity = Utils.findRequiredViewAsType(source, R.id.city_layout, "field 'selectCity'", LinearLayout.class);
        target.llHomeSelectCity = Utils.findRequiredViewAsType(source, R.id.ll_home_select_city, "field 'llHomeSelectCity'", LinearLayout.class);
        target.llBackToughZoom = Utils.findRequiredViewAsType(source, R.id.ll_back_tough_zoom, "field 'llBackToughZoom'", LinearLayout.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.select_grade_title, "field 'titleText'", TextView.class);
        target.tvHomeCityText = Utils.findRequiredViewAsType(source, R.id.tv_home_city_text, "field 'tvHomeCityText'", TextView.class);
        target.ivHomeCityArrow = Utils.findRequiredViewAsType(source, R.id.iv_home_city_arrow, "field 'ivHomeCityArrow'", ImageView.class);
        target.backImg = Utils.findRequiredViewAsType(source, R.id.back_img, "field 'backImg'", ImageView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
        target.tvSkip = Utils.findRequiredViewAsType(source, R.id.tv_skip, "field 'tvSkip'", TextView.class);
    }

    @Override
    public void unbind() {
        SelectGradDialogActivity target = this.target;
        // A second call throws here instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the stored target means this binding no longer keeps the activity reachable.
        this.target = null;

        // Nulling each field lets the views be collected while the activity object lives on. Any
        // later use of these fields throws NullPointerException.
        target.mRecyclerView = null;
        target.mErrorViewLayout = null;
        target.selectCity = null;
        target.llHomeSelectCity = null;
        target.llBackToughZoom = null;
        target.titleText = null;
        target.tvHomeCityText = null;
        target.ivHomeCityArrow = null;
        target.backImg = null;
        target.ivBack = null;
        target.mTvTips = null;
        target.tvSkip = null;
    }
}
