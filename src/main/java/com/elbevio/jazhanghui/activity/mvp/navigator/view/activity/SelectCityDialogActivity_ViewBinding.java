/*
 * Binds twelve view fields of a SelectCityDialogActivity to views found by resource id under a
 * root view, and clears them again on unbind. The constructor sets every field and keeps the
 * activity, and unbind nulls them all and drops that reference, so each binding can be unbound
 * once.
 */
package com.elbevio.jazhanghui.activity.mvp.navigator.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrora.xes.app.resource.widget.MultipleStatusLayout;
import com.elbevio.jazhanghui.activity.R;

public class SelectCityDialogActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value means the bindings are already cleared.
   */
  private SelectCityDialogActivity target;

  @UiThread
  public SelectCityDialogActivity_ViewBinding(SelectCityDialogActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCityDialogActivity_ViewBinding(SelectCityDialogActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under the root or the view is not of the given class;
    // the quoted text names the field in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.city_recycle, "field 'mRecyclerView'", RecyclerView.class);
    target.locationLayout = Utils.findRequiredViewAsType(source, R.id.location_layout, "field 'locationLayout'", RelativeLayout.class);
    target.mRecyclerViewChild = Utils.findRequiredViewAsType(source, R.id.city_recycle_child, "field 'mRecyclerViewChild'", RecyclerView.class);
    target.mErrorViewLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'mErrorViewLayout'", MultipleStatusLayout.class);
    target.mConstraintLayout = Utils.findRequiredViewAsType(source, R.id.data_constraint, "field 'mConstraintLayout'", ConstraintLayout.class);
    target.openLocationLayout = Utils.findRequiredViewAsType(source, R.id.open_location_text, "field 'openLocationLayout'", LinearLayout.class);
    target.locationLyaout = Utils.findRequiredViewAsType(source, R.id.location_text, "field 'locationLyaout'", LinearLayout.class);
    target.showLocationText = Utils.findRequiredViewAsType(source, R.id.show_location, "field 'showLocationText'", TextView.class);
    target.showLocationLayout = Utils.findRequiredViewAsType(source, R.id.show_location_layout, "field 'showLocationLayout'", RelativeLayout.class);
    target.backImg = Utils.findRequiredViewAsType(source, R.id.back_img, "field 'backImg'", ImageView.class);
    target.requestLocationText = Utils.findRequiredViewAsType(source, R.id.request_location_text, "field 'requestLocationText'", TextView.class);
    target.locationNotOpenText = Utils.findRequiredViewAsType(source, R.id.location_not_open_text, "field 'locationNotOpenText'", TextView.class);
  }

  /**
   * CallSuper requires any subclass overriding unbind to call this version so these fields still
   * get cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    SelectCityDialogActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the guard above rejects any later call.
    this.target = null;

    // Nulling the fields lets the activity stop holding its views after teardown.
    target.mRecyclerView = null;
    target.locationLayout = null;
    target.mRecyclerViewChild = null;
    target.mErrorViewLayout = null;
    target.mConstraintLayout = null;
    target.openLocationLayout = null;
    target.locationLyaout = null;
    target.showLocationText = null;
    target.showLocationLayout = null;
    target.backImg = null;
    target.requestLocationText = null;
    target.locationNotOpenText = null;
  }
}
