/*
 * Binds LanguageActivity's mRcLanguage to the RecyclerView with id language_recyc, searching the
 * window's decor view by default. unbind releases that field so the activity no longer holds the
 * view.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevio.jazhanghui.activity.R;

public class LanguageActivity_ViewBinding implements Unbinder {
  private LanguageActivity target;

  public LanguageActivity_ViewBinding(LanguageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LanguageActivity_ViewBinding(LanguageActivity target, View source) {
    this.target = target;

    target.mRcLanguage = Utils.findRequiredViewAsType(source, R.id.language_recyc, "field 'mRcLanguage'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LanguageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the activity's field is cleared; the view itself is left unchanged.
    target.mRcLanguage = null;
  }
}
