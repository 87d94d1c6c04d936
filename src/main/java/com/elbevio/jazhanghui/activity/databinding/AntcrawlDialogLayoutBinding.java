/*
 * Binds the views of the antcrawl_dialog_layout layout, rooted at a RelativeLayout, to nine typed
 * fields: a Button, an EditText, three ImageViews, three RelativeLayouts and a TextView. Both
 * inflate overloads end in bind. bind resolves the nine required views one by one in field order
 * and stops at the first absent one, throwing a NullPointerException with its resource name. Only
 * when all nine are found does it call the private constructor, so a binding never has a null
 * field.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class AntcrawlDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btAnticrawl;

  /**
   * Looked up among rootView's descendants, not rootView itself, so this is a nested
   * RelativeLayout separate from the view getRoot returns.
   */
  @NonNull
  public final RelativeLayout contentView;

  @NonNull
  public final EditText etAnticrawl;

  @NonNull
  public final ImageView ivAnticrawlBg;

  @NonNull
  public final ImageView ivAnticrawlClose;

  @NonNull
  public final ImageView ivAnticrawlRefresh;

  @NonNull
  public final RelativeLayout rlAnticrawl;

  /**
   * Uses a separate id from rlAnticrawl, and both must be present in the layout.
   */
  @NonNull
  public final RelativeLayout rlAnticrawl2;

  @NonNull
  public final TextView tvAnticrawlTitle;

  /**
   * Private, so instances come only from bind after all nine lookups succeed.
   */
  private AntcrawlDialogLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btAnticrawl, @NonNull RelativeLayout contentView,
      @NonNull EditText etAnticrawl, @NonNull ImageView ivAnticrawlBg,
      @NonNull ImageView ivAnticrawlClose, @NonNull ImageView ivAnticrawlRefresh,
      @NonNull RelativeLayout rlAnticrawl, @NonNull RelativeLayout rlAnticrawl2,
      @NonNull TextView tvAnticrawlTitle) {
    this.rootView = rootView;
    this.btAnticrawl = btAnticrawl;
    this.contentView = contentView;
    this.etAnticrawl = etAnticrawl;
    this.ivAnticrawlBg = ivAnticrawlBg;
    this.ivAnticrawlClose = ivAnticrawlClose;
    this.ivAnticrawlRefresh = ivAnticrawlRefresh;
    this.rlAnticrawl = rlAnticrawl;
    this.rlAnticrawl2 = rlAnticrawl2;
    this.tvAnticrawlTitle = tvAnticrawlTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AntcrawlDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root that takes no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AntcrawlDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. When attachToParent is true, root is added to parent on
    // the next line, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.antcrawl_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AntcrawlDialogLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id names the one that was not found.
    int id;
    // For example, if et_anticrawl is missing, bt_anticrawl and contentView are found first, the
    // break leaves id equal to R.id.et_anticrawl, and the six later views are never looked up.
    missingId: {
      id = R.id.bt_anticrawl;
      Button btAnticrawl = ViewBindings.findChildViewById(rootView, id);
      if (btAnticrawl == null) {
        break missingId;
      }

      id = R.id.contentView;
      RelativeLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.et_anticrawl;
      // The typed local adds a cast, so a view with this id that is not an EditText throws
      // ClassCastException rather than being skipped.
      EditText etAnticrawl = ViewBindings.findChildViewById(rootView, id);
      if (etAnticrawl == null) {
        break missingId;
      }

      id = R.id.iv_anticrawl_bg;
      ImageView ivAnticrawlBg = ViewBindings.findChildViewById(rootView, id);
      if (ivAnticrawlBg == null) {
        break missingId;
      }

      id = R.id.iv_anticrawl_close;
      ImageView ivAnticrawlClose = ViewBindings.findChildViewById(rootView, id);
      if (ivAnticrawlClose == null) {
        break missingId;
      }

      id = R.id.iv_anticrawl_refresh;
      ImageView ivAnticrawlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivAnticrawlRefresh == null) {
        break missingId;
      }

      id = R.id.rl_anticrawl;
      RelativeLayout rlAnticrawl = ViewBindings.findChildViewById(rootView, id);
      if (rlAnticrawl == null) {
        break missingId;
      }

      id = R.id.rl_anticrawl2;
      RelativeLayout rlAnticrawl2 = ViewBindings.findChildViewById(rootView, id);
      if (rlAnticrawl2 == null) {
        break missingId;
      }

      id = R.id.tv_anticrawl_title;
      TextView tvAnticrawlTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAnticrawlTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout.
      return new AntcrawlDialogLayoutBinding((RelativeLayout) rootView, btAnticrawl, contentView,
          etAnticrawl, ivAnticrawlBg, ivAnticrawlClose, ivAnticrawlRefresh, rlAnticrawl,
          rlAnticrawl2, tvAnticrawlTitle);
    }
    // Reached only through a break, so id is always one of the nine ids above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
