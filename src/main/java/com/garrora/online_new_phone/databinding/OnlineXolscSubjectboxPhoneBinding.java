/*
 * Wraps an inflated subject box layout whose root view is itself a SubjectBoxViewPhoneImpl, and
 * exposes that view both as the root and as sbvSubjectBoxListRoot. Callers either use one of the
 * two inflate overloads, which create the view and hand it to bind, or pass an existing view
 * straight to bind.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;
import com.garrora.online_new_phone.newclassroom.interact.subjective.view.subview.SubjectBoxViewPhoneImpl;

public final class OnlineXolscSubjectboxPhoneBinding implements ViewBinding {
  @NonNull
  private final SubjectBoxViewPhoneImpl rootView;

  /**
   * Same object as rootView, because bind casts the one root view and stores it in both fields.
   */
  @NonNull
  public final SubjectBoxViewPhoneImpl sbvSubjectBoxListRoot;

  private OnlineXolscSubjectboxPhoneBinding(@NonNull SubjectBoxViewPhoneImpl rootView,
      @NonNull SubjectBoxViewPhoneImpl sbvSubjectBoxListRoot) {
    this.rootView = rootView;
    this.sbvSubjectBoxListRoot = sbvSubjectBoxListRoot;
  }

  @Override
  @NonNull
  public SubjectBoxViewPhoneImpl getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscSubjectboxPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscSubjectboxPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.online_xolsc_subjectbox_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscSubjectboxPhoneBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView. A non-null root of another class fails on
    // the cast below with ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    SubjectBoxViewPhoneImpl sbvSubjectBoxListRoot = (SubjectBoxViewPhoneImpl) rootView;

    return new OnlineXolscSubjectboxPhoneBinding((SubjectBoxViewPhoneImpl) rootView,
        sbvSubjectBoxListRoot);
  }
}
