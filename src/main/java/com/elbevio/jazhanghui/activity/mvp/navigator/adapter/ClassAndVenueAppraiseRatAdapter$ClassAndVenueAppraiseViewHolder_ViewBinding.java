/*
 * Attaches the three views of one rating row (a title text, a rating bar and a description text)
 * to the fields of ClassAndVenueAppraiseViewHolder by resource id. The constructor fills the
 * fields once from the item's root view. unbind clears them, and it works only once per binding.
 */
package com.elbevio.jazhanghui.activity.mvp.navigator.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrora.xes.app.message.utils.RatingBar;
import com.elbevio.jazhanghui.activity.R;

public class ClassAndVenueAppraiseRatAdapter$ClassAndVenueAppraiseViewHolder_ViewBinding implements Unbinder {
  private ClassAndVenueAppraiseRatAdapter.ClassAndVenueAppraiseViewHolder target;

  @UiThread
  public ClassAndVenueAppraiseRatAdapter$ClassAndVenueAppraiseViewHolder_ViewBinding(ClassAndVenueAppraiseRatAdapter.ClassAndVenueAppraiseViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another class throws IllegalStateException here, and the quoted
    // string names the field in that message.
    target.tvAppraise = Utils.findRequiredViewAsType(source, R.id.class_venue_appraise_mark_title_tv, "field 'tvAppraise'", TextView.class);
    target.rb = Utils.findRequiredViewAsType(source, R.id.class_venue_appraise_mark_ratingbar, "field 'rb'", RatingBar.class);
    target.tvAppraiseDes = Utils.findRequiredViewAsType(source, R.id.class_venue_appraise_r_mark_star_mean, "field 'tvAppraiseDes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassAndVenueAppraiseRatAdapter.ClassAndVenueAppraiseViewHolder target = this.target;
    // A second call finds target already null and fails instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so the binder no longer holds the
    // view holder.
    this.target = null;

    target.tvAppraise = null;
    target.rb = null;
    target.tvAppraiseDes = null;
  }
}
