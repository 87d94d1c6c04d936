/*
 * Binds the classgroup_im_recent_contact_layout layout, whose root is a RelativeLayout. The root
 * serves as llRecentContact, and tv_name is the only child that is looked up. inflate hands the
 * inflated root to bind, which checks that one child before it builds the binding.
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

public final class ClassgroupImRecentContactLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout llRecentContact;

  @NonNull
  public final TextView tvName;

  private ClassgroupImRecentContactLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout llRecentContact, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.llRecentContact = llRecentContact;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassgroupImRecentContactLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller gets a free-standing view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassgroupImRecentContactLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is left to the step below.
    View root = inflater.inflate(R.layout.classgroup_im_recent_contact_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassgroupImRecentContactLayoutBinding bind(@NonNull View rootView) {
    // No lookup is made for this field: the root itself is llRecentContact, so this field and
    // getRoot() refer to the same object.
    RelativeLayout llRecentContact = (RelativeLayout) rootView;

    int id = R.id.tv_name;
    TextView tvName = ViewBindings.findChildViewById(rootView, id);
    // A missing tv_name throws at once, with a message ending in ":id/tv_name".
    if (tvName == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is passed twice, once as the root and once as llRecentContact.
    return new ClassgroupImRecentContactLayoutBinding((RelativeLayout) rootView, llRecentContact,
        tvName);
  }
}
