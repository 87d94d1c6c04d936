/*
 * Binds the full_point_dialog_layout layout: a RelativeLayout root and three required text views
 * named textview_jinji, textview_tiancai and textview_zaijiezaili. Callers inflate, which builds
 * the tree and delegates to bind, or they call bind on an existing tree. bind checks the ids in a
 * fixed order and builds the instance only when all three are present. Otherwise it throws a
 * NullPointerException carrying the resource name of the first absent id.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class FullPointDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textviewJinji;

  @NonNull
  public final TextView textviewTiancai;

  @NonNull
  public final TextView textviewZaijiezaili;

  private FullPointDialogLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView textviewJinji, @NonNull TextView textviewTiancai,
      @NonNull TextView textviewZaijiezaili) {
    this.rootView = rootView;
    this.textviewJinji = textviewJinji;
    this.textviewTiancai = textviewTiancai;
    this.textviewZaijiezaili = textviewZaijiezaili;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullPointDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullPointDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still uses parent for layout params; when true, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.full_point_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullPointDialogLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The checks run in declaration order, so when several views are absent only the earliest is
    // reported. For example, with both tiancai and zaijiezaili missing, the message names
    // textview_tiancai.
    missingId: {
      id = R.id.textview_jinji;
      TextView textviewJinji = ViewBindings.findChildViewById(rootView, id);
      if (textviewJinji == null) {
        break missingId;
      }

      id = R.id.textview_tiancai;
      TextView textviewTiancai = ViewBindings.findChildViewById(rootView, id);
      if (textviewTiancai == null) {
        break missingId;
      }

      id = R.id.textview_zaijiezaili;
      TextView textviewZaijiezaili = ViewBindings.findChildViewById(rootView, id);
      if (textviewZaijiezaili == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new FullPointDialogLayoutBinding((RelativeLayout) rootView, textviewJinji,
          textviewTiancai, textviewZaijiezaili);
    }
    // The name is resolved from whichever id was assigned last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
