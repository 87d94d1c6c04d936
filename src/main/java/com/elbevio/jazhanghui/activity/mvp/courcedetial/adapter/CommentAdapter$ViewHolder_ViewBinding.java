/*
 * Binds the six view fields of a CommentAdapter.ViewHolder to views inside one source view when
 * constructed, and releases them on unbind. Lookups run only in the constructor, so the holder is
 * filled before any later use of it. The null check in unbind makes the binding single-use.
 */
package com.elbevio.jazhanghui.activity.mvp.courcedetial.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevio.jazhanghui.activity.R;

public class CommentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommentAdapter.ViewHolder target;

  public CommentAdapter$ViewHolder_ViewBinding(CommentAdapter.ViewHolder target, View source) {
    this.target = target;

    // Every lookup is scoped to source, so these ids must exist in the layout that this holder
    // inflates, with the view classes given here.
    target.cource_comment_avaster = Utils.findRequiredViewAsType(source, R.id.cource_comment_avaster, "field 'cource_comment_avaster'", ImageView.class);
    target.cource_comment_username = Utils.findRequiredViewAsType(source, R.id.cource_comment_username, "field 'cource_comment_username'", TextView.class);
    target.cource_comment_time = Utils.findRequiredViewAsType(source, R.id.cource_comment_time, "field 'cource_comment_time'", TextView.class);
    target.cource_comment_location = Utils.findRequiredViewAsType(source, R.id.cource_comment_location, "field 'cource_comment_location'", TextView.class);
    target.cource_comment_text = Utils.findRequiredViewAsType(source, R.id.cource_comment_text, "field 'cource_comment_text'", TextView.class);
    // layoutall is the same resource id that the teacher holder binds, but each lookup searches
    // only its own source view, so the two holders do not clash.
    target.layoutall = Utils.findRequiredViewAsType(source, R.id.layoutall, "field 'layoutall'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CommentAdapter.ViewHolder target = this.target;
    // Throws if unbind was already called, since the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cource_comment_avaster = null;
    target.cource_comment_username = null;
    target.cource_comment_time = null;
    target.cource_comment_location = null;
    target.cource_comment_text = null;
    target.layoutall = null;
  }
}
