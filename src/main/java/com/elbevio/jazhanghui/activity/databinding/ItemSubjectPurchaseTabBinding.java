/*
 * Binds the item_subject_purchase_tab layout, a LinearLayout root with a tab text and a second
 * view found under text_view. bind casts the root first, then checks text_tab and text_view, and
 * builds the holder only when both exist. The private root field is named rootLayout and the
 * public field rootView holds the same object, so getRoot() and rootView agree.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class ItemSubjectPurchaseTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView textTab;

  /**
   * Typed as plain View, so any view class may sit under text_view; callers must cast it to use
   * text methods.
   */
  @NonNull
  public final View textView;

  private ItemSubjectPurchaseTabBinding(@NonNull LinearLayout rootLayout,
      @NonNull LinearLayout rootView, @NonNull TextView textTab, @NonNull View textView) {
    this.rootLayout = rootLayout;
    this.rootView = rootView;
    this.textTab = textTab;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemSubjectPurchaseTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubjectPurchaseTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_subject_purchase_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubjectPurchaseTabBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The root cast comes before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException even when the children are missing.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.text_tab;
      TextView textTab = ViewBindings.findChildViewById(rootView, id);
      if (textTab == null) {
        break missingId;
      }

      id = R.id.text_view;
      View textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new ItemSubjectPurchaseTabBinding((LinearLayout) rootView, rootView_, textTab,
          textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
