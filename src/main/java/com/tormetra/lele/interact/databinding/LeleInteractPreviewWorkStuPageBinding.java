/*
 * Binds the student page layout by inflating it into a required parent, which then acts as the
 * root, and exposes the page's RecyclerView.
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

public final class LeleInteractPreviewWorkStuPageBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView stuPageRv;

  private LeleInteractPreviewWorkStuPageBinding(@NonNull View rootView,
      @NonNull RecyclerView stuPageRv) {
    this.rootView = rootView;
    this.stuPageRv = stuPageRv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleInteractPreviewWorkStuPageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails at once on a null parent, since parent is both the attach target and the returned
    // root.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.lele_interact_preview_work_stu_page, parent);
    // bind receives parent rather than a separate layout root, so getRoot() returns the caller's
    // own ViewGroup.
    return bind(parent);
  }

  @NonNull
  public static LeleInteractPreviewWorkStuPageBinding bind(@NonNull View rootView) {
    int id;
    // If stu_page_rv is missing, the break skips the return and id still names it for the
    // exception.
    missingId: {
      id = R.id.stu_page_rv;
      RecyclerView stuPageRv = rootView.findViewById(id);
      if (stuPageRv == null) {
        break missingId;
      }

      return new LeleInteractPreviewWorkStuPageBinding(rootView, stuPageRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
