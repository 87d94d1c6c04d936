/*
 * Binds a contacts list row: a RelativeLayout root with a plain View used as a bottom line and a
 * nickname text view. inflate creates the row from the layout resource and passes it to bind,
 * which requires both children.
 */
package com.garrora.xes.plugin.classgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.plugin.classgroup.R;

public final class ClassgroupContactsAbcItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a plain View, so callers get only View methods, such as changing its visibility,
   * without a cast.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView tvNickname;

  private ClassgroupContactsAbcItemBinding(@NonNull RelativeLayout rootView,
      @NonNull View bottomLine, @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassgroupContactsAbcItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent with attachToParent false lets the parent supply layout parameters while
   * leaving attachment to the caller. Passing true adds the row with addView and needs a non-null
   * parent.
   */
  @NonNull
  public static ClassgroupContactsAbcItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.classgroup_contacts_abc_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassgroupContactsAbcItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A missing bottomLine breaks out before tv_nickname is searched, so in that case id names
    // bottomLine in the exception.
    missingId: {
      id = R.id.bottomLine;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      // Fails with ClassCastException when the row's root is not a RelativeLayout.
      return new ClassgroupContactsAbcItemBinding((RelativeLayout) rootView, bottomLine, tvNickname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
