/*
 * Gives typed handles to the views of the activity_web_view_parent layout: a top bar with back
 * button and title, content frames, a cover view, and loading and error panels with retry text.
 * inflate builds the layout and hands it to bind, which finds each required child by ID and fails
 * fast if one is absent. A returned binding therefore holds every field non-null. The root frame
 * is stored twice, as rootView and as contentLayout.
 */
package com.garrora.xol.base.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.base.business.R;
import com.garrora.xol.base.business.view.WebViewCoverView;
import com.garrora.xol.base.business.view.WebViewLoadingView;

public final class ActivityWebViewParentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final WebViewCoverView coverContainer;

  @NonNull
  public final ConstraintLayout errorContainer;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final WebViewLoadingView ivLoading;

  @NonNull
  public final ConstraintLayout loadingContainer;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvRetry;

  @NonNull
  public final TextView tvTitle;

  private ActivityWebViewParentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentContainer, @NonNull FrameLayout contentLayout,
      @NonNull WebViewCoverView coverContainer, @NonNull ConstraintLayout errorContainer,
      @NonNull AppCompatImageView ivBack, @NonNull WebViewLoadingView ivLoading,
      @NonNull ConstraintLayout loadingContainer, @NonNull ConstraintLayout topBar,
      @NonNull TextView tvError, @NonNull TextView tvRetry, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.contentLayout = contentLayout;
    this.coverContainer = coverContainer;
    this.errorContainer = errorContainer;
    this.ivBack = ivBack;
    this.ivLoading = ivLoading;
    this.loadingContainer = loadingContainer;
    this.topBar = topBar;
    this.tvError = tvError;
    this.tvRetry = tvRetry;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewParentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent for layout params; the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, while false keeps it from
    // attaching; the add happens below only when asked, and parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_web_view_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewParentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets every failed lookup jump to one shared error path; id always holds
    // the ID last looked up, so the message names exactly the view that was missing.
    missingId: {
      id = R.id.content_container;
      FrameLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      // No lookup here: contentLayout is the root itself, so it can never cause the missing-view
      // error, and the cast throws ClassCastException if the layout root is not a FrameLayout.
      FrameLayout contentLayout = (FrameLayout) rootView;

      id = R.id.cover_container;
      WebViewCoverView coverContainer = rootView.findViewById(id);
      if (coverContainer == null) {
        break missingId;
      }

      id = R.id.error_container;
      ConstraintLayout errorContainer = rootView.findViewById(id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      WebViewLoadingView ivLoading = rootView.findViewById(id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.loading_container;
      ConstraintLayout loadingContainer = rootView.findViewById(id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = R.id.top_bar;
      ConstraintLayout topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = rootView.findViewById(id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_retry;
      TextView tvRetry = rootView.findViewById(id);
      if (tvRetry == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view; rootView is cast once more for the private
      // constructor.
      return new ActivityWebViewParentBinding((FrameLayout) rootView, contentContainer,
          contentLayout, coverContainer, errorContainer, ivBack, ivLoading, loadingContainer,
          topBar, tvError, tvRetry, tvTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, for example one
    // ending in id/tv_title when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
