/*
 * Binds the web page layout: a LinearLayout root with a custom title view and an inner
 * LinearLayout. inflate creates the tree and calls bind, which finds both children by id and
 * throws if either is absent. A constructed binding therefore always carries non-null references.
 */
package com.garrora.xes.plugin.classgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.plugin.classgroup.R;
import com.garrora.xes.plugin.classgroup.views.ImCommonTitleView;

public final class ClassgroupClsWebLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImCommonTitleView imCommontileview;

  @NonNull
  public final LinearLayout ll;

  /**
   * Called only from bind, after both lookups succeed.
   */
  private ClassgroupClsWebLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImCommonTitleView imCommontileview, @NonNull LinearLayout ll) {
    this.rootView = rootView;
    this.imCommontileview = imCommontileview;
    this.ll = ll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassgroupClsWebLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must be non-null, because the view is inflated detached
   * and then attached through parent.addView.
   */
  @NonNull
  public static ClassgroupClsWebLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.classgroup_cls_web_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassgroupClsWebLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The id is recorded before each search, so the failure path can name whichever of the two
    // views was missing first.
    missingId: {
      id = R.id.im_commontileview;
      ImCommonTitleView imCommontileview = ViewBindings.findChildViewById(rootView, id);
      if (imCommontileview == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayout.
      return new ClassgroupClsWebLayoutBinding((LinearLayout) rootView, imCommontileview, ll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
