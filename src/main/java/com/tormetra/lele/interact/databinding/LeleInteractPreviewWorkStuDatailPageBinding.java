/*
 * Binds the student detail page layout, which is inflated straight into a parent the caller
 * supplies; that parent then serves as the binding's root and exposes the page's one RecyclerView.
 */
package com.tormetra.lele.interact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.interact.R;

import java.util.Objects;

public final class LeleInteractPreviewWorkStuDatailPageBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView stuPageDetailRv;

  private LeleInteractPreviewWorkStuDatailPageBinding(@NonNull View rootView,
      @NonNull RecyclerView stuPageDetailRv) {
    this.rootView = rootView;
    this.stuPageDetailRv = stuPageDetailRv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleInteractPreviewWorkStuDatailPageBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A parent is required because the layout's views are added to it and it becomes the root, so
    // this class has no detached variant.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the layout's views to parent, and bind then searches
    // parent for them.
    inflater.inflate(R.layout.lele_interact_preview_work_stu_datail_page, parent);
    return bind(parent);
  }

  @NonNull
  public static LeleInteractPreviewWorkStuDatailPageBinding bind(@NonNull View rootView) {
    int id;
    // If stu_page_detail_rv is absent, the break leaves id set to that ID, and the code below
    // throws with its resource name.
    missingId: {
      id = R.id.stu_page_detail_rv;
      RecyclerView stuPageDetailRv = rootView.findViewById(id);
      if (stuPageDetailRv == null) {
        break missingId;
      }

      return new LeleInteractPreviewWorkStuDatailPageBinding(rootView, stuPageDetailRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
