/*
 * Binds the system-layer content layout to typed fields. The inflate overloads create the tree
 * from the layout resource and pass its root to bind. bind resolves six child views by id and
 * takes the root itself as layerContent. A binding exists only once every lookup has succeeded;
 * the first absent id aborts with a NullPointerException naming it. getRoot() and layerContent
 * return the same ConstraintLayout.
 */
package com.tormetra.lele.lele_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.basic_business.online.view.CoursewareAreaView;
import com.tormetra.lele.basic_business.online.view.SafetyAreaView;
import com.tormetra.lele.lele_sdk.R;

public final class LeleScaffoldContentSystemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flMessageView;

  /**
   * Always the same object as rootView, set from the cast root in bind.
   */
  @NonNull
  public final ConstraintLayout layerContent;

  @NonNull
  public final FrameLayout systemLayerConcentrationView;

  @NonNull
  public final CoursewareAreaView systemLayerCourseArea;

  @NonNull
  public final FrameLayout systemLayerFullView;

  @NonNull
  public final FrameLayout systemLayerNavigation;

  @NonNull
  public final SafetyAreaView systemLayerSafeArea;

  /**
   * Private; bind is its only caller, after all six lookups succeed.
   */
  private LeleScaffoldContentSystemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flMessageView, @NonNull ConstraintLayout layerContent,
      @NonNull FrameLayout systemLayerConcentrationView,
      @NonNull CoursewareAreaView systemLayerCourseArea,
      @NonNull FrameLayout systemLayerFullView, @NonNull FrameLayout systemLayerNavigation,
      @NonNull SafetyAreaView systemLayerSafeArea) {
    this.rootView = rootView;
    this.flMessageView = flMessageView;
    this.layerContent = layerContent;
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
  public static LeleScaffoldContentSystemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout params and remains detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleScaffoldContentSystemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, supplies layout params only; attaching is left to attachToParent. A true
    // flag with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.lele_scaffold_content_system_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleScaffoldContentSystemLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    missingId: {
      id = R.id.fl_message_view;
      FrameLayout flMessageView = rootView.findViewById(id);
      if (flMessageView == null) {
        break missingId;
      }

      // Taken from the root, so no lookup or id update is needed, and id still holds the message
      // view's id. A non-ConstraintLayout root fails here with ClassCastException, but only once
      // the first lookup has succeeded.
      ConstraintLayout layerContent = (ConstraintLayout) rootView;

      // The remaining lookups each overwrite id before searching. For example, a missing
      // navigation frame leaves id set to the navigation id, and the safe area is never looked up.
      id = R.id.system_layer_concentration_view;
      FrameLayout systemLayerConcentrationView = rootView.findViewById(id);
      if (systemLayerConcentrationView == null) {
        break missingId;
      }

      id = R.id.system_layer_course_area;
      CoursewareAreaView systemLayerCourseArea = rootView.findViewById(id);
      if (systemLayerCourseArea == null) {
        break missingId;
      }

      id = R.id.system_layer_full_view;
      FrameLayout systemLayerFullView = rootView.findViewById(id);
      if (systemLayerFullView == null) {
        break missingId;
      }

      id = R.id.system_layer_navigation;
      FrameLayout systemLayerNavigation = rootView.findViewById(id);
      if (systemLayerNavigation == null) {
        break missingId;
      }

      id = R.id.system_layer_safe_area;
      SafetyAreaView systemLayerSafeArea = rootView.findViewById(id);
      if (systemLayerSafeArea == null) {
        break missingId;
      }

      return new LeleScaffoldContentSystemLayoutBinding((ConstraintLayout) rootView, flMessageView,
          layerContent, systemLayerConcentrationView, systemLayerCourseArea, systemLayerFullView,
          systemLayerNavigation, systemLayerSafeArea);
    }
    // id holds whichever of the six ids failed. getResourceName turns it into the full
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
