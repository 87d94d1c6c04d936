/*
 * Exposes the system layout of the expression screen. Its root is a ConstraintLayout that holds a
 * message frame, several full-screen and layer containers, a courseware area and a safety area.
 * inflate creates the tree and passes the root to bind. bind resolves each child by id and treats
 * the root itself as layerContent. The binding is returned only if every lookup succeeds.
 * Otherwise the first missing id is reported through a NullPointerException that carries its
 * resource name.
 */
package com.tormetra.lele.ai.expression.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.ai.expression.R;
import com.tormetra.lele.basic_business.online.view.CoursewareAreaView;
import com.tormetra.lele.basic_business.online.view.SafetyAreaView;

/**
 * The constructor is private, so bind is the only place where the fields are filled. Each field is
 * therefore a view that was present in the tree at bind time.
 */
public final class LeleAiExpressionSystemLayoutBinding implements ViewBinding {

  @NonNull public final FrameLayout flMessageView;

  /**
   * Refers to the same object as rootView and getRoot(), because bind assigns the root directly
   * rather than looking up a child.
   */
  @NonNull public final ConstraintLayout layerContent;

  @NonNull private final ConstraintLayout rootView;

  @NonNull public final FrameLayout systemAiDownloadContain;

  @NonNull public final FrameLayout systemAiSettlementFullView;

  @NonNull public final FrameLayout systemLayerConcentrationView;

  @NonNull public final CoursewareAreaView systemLayerCourseArea;

  @NonNull public final FrameLayout systemLayerFullView;

  @NonNull public final FrameLayout systemLayerNavigation;

  @NonNull public final SafetyAreaView systemLayerSafeArea;

  private LeleAiExpressionSystemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flMessageView, @NonNull ConstraintLayout layerContent,
      @NonNull FrameLayout systemAiDownloadContain,
      @NonNull FrameLayout systemAiSettlementFullView,
      @NonNull FrameLayout systemLayerConcentrationView,
      @NonNull CoursewareAreaView systemLayerCourseArea, @NonNull FrameLayout systemLayerFullView,
      @NonNull FrameLayout systemLayerNavigation, @NonNull SafetyAreaView systemLayerSafeArea) {
    this.rootView = rootView;
    this.flMessageView = flMessageView;
    this.layerContent = layerContent;
    this.systemAiDownloadContain = systemAiDownloadContain;
    this.systemAiSettlementFullView = systemAiSettlementFullView;
    this.systemLayerConcentrationView = systemLayerConcentrationView;
    this.systemLayerCourseArea = systemLayerCourseArea;
    this.systemLayerFullView = systemLayerFullView;
    this.systemLayerNavigation = systemLayerNavigation;
    this.systemLayerSafeArea = systemLayerSafeArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleAiExpressionSystemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleAiExpressionSystemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot set to false lets the inflater build the root's layout
    // params for that parent without adding the view. Adding happens in the next step only when it
    // is requested.
    View root = inflater.inflate(R.layout.lele_ai_expression_system_layout, parent, false);
    if (attachToParent) {
      // Callers must pass a non-null parent whenever attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleAiExpressionSystemLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A failed lookup leaves this labeled block early. The return inside is skipped and control
    // moves to the exception below, with id holding the failed id.
    missingId: {
      id = R.id.fl_message_view;
      FrameLayout flMessageView = (FrameLayout) rootView.findViewById(id);
      if (flMessageView == null) {
        break missingId;
      }

      // This step has no lookup and no null check, because the root always exists. The cast still
      // requires the layout's root to be a ConstraintLayout.
      ConstraintLayout layerContent = (ConstraintLayout) rootView;

      id = R.id.system_ai_download_contain;
      FrameLayout systemAiDownloadContain = (FrameLayout) rootView.findViewById(id);
      if (systemAiDownloadContain == null) {
        break missingId;
      }

      id = R.id.system_ai_settlement_full_view;
      FrameLayout systemAiSettlementFullView = (FrameLayout) rootView.findViewById(id);
      if (systemAiSettlementFullView == null) {
        break missingId;
      }

      id = R.id.system_layer_concentration_view;
      FrameLayout systemLayerConcentrationView = (FrameLayout) rootView.findViewById(id);
      if (systemLayerConcentrationView == null) {
        break missingId;
      }

      id = R.id.system_layer_course_area;
      // CoursewareAreaView and SafetyAreaView are cast just like the frames. A view with this id
      // but of another class makes the cast throw a ClassCastException instead of taking the
      // missing-view path.
      CoursewareAreaView systemLayerCourseArea = (CoursewareAreaView) rootView.findViewById(id);
      if (systemLayerCourseArea == null) {
        break missingId;
      }

      id = R.id.system_layer_full_view;
      FrameLayout systemLayerFullView = (FrameLayout) rootView.findViewById(id);
      if (systemLayerFullView == null) {
        break missingId;
      }

      id = R.id.system_layer_navigation;
      FrameLayout systemLayerNavigation = (FrameLayout) rootView.findViewById(id);
      if (systemLayerNavigation == null) {
        break missingId;
      }

      id = R.id.system_layer_safe_area;
      SafetyAreaView systemLayerSafeArea = (SafetyAreaView) rootView.findViewById(id);
      if (systemLayerSafeArea == null) {
        break missingId;
      }

      // Reached only after all eight child lookups have returned non-null views. The root is
      // passed twice: once as rootView and once as layerContent.
      return new LeleAiExpressionSystemLayoutBinding((ConstraintLayout) rootView, flMessageView,
          layerContent, systemAiDownloadContain, systemAiSettlementFullView,
          systemLayerConcentrationView, systemLayerCourseArea, systemLayerFullView,
          systemLayerNavigation, systemLayerSafeArea);
    }
    // Example: if system_layer_full_view is missing, the earlier lookups succeed and the error
    // names system_layer_full_view. Views checked later are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
