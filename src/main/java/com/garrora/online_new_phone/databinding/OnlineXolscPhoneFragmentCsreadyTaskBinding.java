/*
 * Binds the five required children of the online_xolsc_phone_fragment_csready_task layout, whose
 * root is a RelativeLayout, to public final fields. Both inflate overloads funnel into bind, which
 * looks up each id in turn. It either builds the binding or throws naming the first missing id.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;
import com.garrora.online_new_phone.newclassroom.incentive.newpoint.ClassBellPhoneView;
import com.garrora.xol.newclass.business.courseready.view.CourseEnterView;

public final class OnlineXolscPhoneFragmentCsreadyTaskBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CourseEnterView cevCsreadyEnter;

  @NonNull
  public final ClassBellPhoneView classBellView;

  @NonNull
  public final RecyclerView rvCsreadyCheckStatus;

  @NonNull
  public final RecyclerView rvCsreadyReady;

  @NonNull
  public final View viewCsreadyLine;

  private OnlineXolscPhoneFragmentCsreadyTaskBinding(@NonNull RelativeLayout rootView,
      @NonNull CourseEnterView cevCsreadyEnter, @NonNull ClassBellPhoneView classBellView,
      @NonNull RecyclerView rvCsreadyCheckStatus, @NonNull RecyclerView rvCsreadyReady,
      @NonNull View viewCsreadyLine) {
    this.rootView = rootView;
    this.cevCsreadyEnter = cevCsreadyEnter;
    this.classBellView = classBellView;
    this.rvCsreadyCheckStatus = rvCsreadyCheckStatus;
    this.rvCsreadyReady = rvCsreadyReady;
    this.viewCsreadyLine = viewCsreadyLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPhoneFragmentCsreadyTaskBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPhoneFragmentCsreadyTaskBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout's own root, so bind gets the RelativeLayout even
    // when a parent is supplied. Attaching happens on the next lines, and a true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.online_xolsc_phone_fragment_csready_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast only at the final return, so a root that is not a RelativeLayout passes every
   * lookup and then throws ClassCastException there.
   */
  @NonNull
  public static OnlineXolscPhoneFragmentCsreadyTaskBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // If cev_csready_enter is absent, the later ids are never checked and the message names
      // cev_csready_enter.
      id = R.id.cev_csready_enter;
      CourseEnterView cevCsreadyEnter = rootView.findViewById(id);
      if (cevCsreadyEnter == null) {
        break missingId;
      }

      id = R.id.class_bell_view;
      ClassBellPhoneView classBellView = rootView.findViewById(id);
      if (classBellView == null) {
        break missingId;
      }

      id = R.id.rv_csready_check_status;
      RecyclerView rvCsreadyCheckStatus = rootView.findViewById(id);
      if (rvCsreadyCheckStatus == null) {
        break missingId;
      }

      id = R.id.rv_csready_ready;
      RecyclerView rvCsreadyReady = rootView.findViewById(id);
      if (rvCsreadyReady == null) {
        break missingId;
      }

      id = R.id.view_csready_line;
      View viewCsreadyLine = rootView.findViewById(id);
      if (viewCsreadyLine == null) {
        break missingId;
      }

      return new OnlineXolscPhoneFragmentCsreadyTaskBinding((RelativeLayout) rootView,
          cevCsreadyEnter, classBellView, rvCsreadyCheckStatus, rvCsreadyReady, viewCsreadyLine);
    }
    // Reached only after a break. id still holds the failed lookup, and getResourceName gives its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
