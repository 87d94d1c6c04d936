/*
 * Binds the dialog_loading layout, rooted in a RelativeLayout, to typed references for a content
 * RelativeLayout, title text, a ProgressBar, a probarLayout RelativeLayout, a second LinearLayout,
 * timer text and an image. Both inflate overloads end in bind, which alone calls the private
 * constructor, so each instance holds all seven views non-null. bind searches the ids in the
 * alphabetical order of the field names and throws on the first one absent beneath the root.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class DialogLoadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Here contentView is a separate RelativeLayout found by the contentView id beneath the root,
   * not the root itself.
   */
  @NonNull
  public final RelativeLayout contentView;

  @NonNull
  public final TextView dialogCommonTitle;

  @NonNull
  public final ProgressBar probar;

  @NonNull
  public final RelativeLayout probarLayout;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final TextView timerText;

  @NonNull
  public final ImageView xesLog;

  private DialogLoadingBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentView, @NonNull TextView dialogCommonTitle,
      @NonNull ProgressBar probar, @NonNull RelativeLayout probarLayout,
      @NonNull LinearLayout secondLayout, @NonNull TextView timerText, @NonNull ImageView xesLog) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.dialogCommonTitle = dialogCommonTitle;
    this.probar = probar;
    this.probarLayout = probarLayout;
    this.secondLayout = secondLayout;
    this.timerText = timerText;
    this.xesLog = xesLog;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the root with no parent and leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent goes only to addView below, which needs a non-null parent when it is true;
    // the inflater itself never attaches.
    View root = inflater.inflate(R.layout.dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // contentView is the first lookup, so if the layout lacks it, id already holds
      // R.id.contentView and nothing else is searched.
      id = R.id.contentView;
      RelativeLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.dialog_common_title;
      TextView dialogCommonTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommonTitle == null) {
        break missingId;
      }

      id = R.id.probar;
      ProgressBar probar = ViewBindings.findChildViewById(rootView, id);
      if (probar == null) {
        break missingId;
      }

      id = R.id.probar_layout;
      RelativeLayout probarLayout = ViewBindings.findChildViewById(rootView, id);
      if (probarLayout == null) {
        break missingId;
      }

      id = R.id.second_layout;
      LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.timer_text;
      TextView timerText = ViewBindings.findChildViewById(rootView, id);
      if (timerText == null) {
        break missingId;
      }

      // If the six earlier lookups succeed but xes_log is not found, the break leaves id at
      // R.id.xes_log for the message.
      id = R.id.xes_log;
      ImageView xesLog = ViewBindings.findChildViewById(rootView, id);
      if (xesLog == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root, distinct from the contentView child passed beside
      // it.
      return new DialogLoadingBinding((RelativeLayout) rootView, contentView, dialogCommonTitle,
          probar, probarLayout, secondLayout, timerText, xesLog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
