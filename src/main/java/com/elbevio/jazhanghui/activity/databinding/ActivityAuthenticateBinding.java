/*
 * Binds the views of R.layout.activity_authenticate to typed fields: a code entry field, a
 * get-code button, a next button and three text views. Both inflate overloads build the tree and
 * pass its root to bind. bind looks up the six required children in a fixed order and throws on
 * the first one that is absent. Only when all six are found does the private constructor store
 * them.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.xeslogin.widget.CommonBlueButton;
import com.garrora.xes.xeslogin.widget.CommonGetCodeButton;
import com.garrora.xes.xeslogin.widget.XesEditText;
import com.elbevio.jazhanghui.activity.R;

public final class ActivityAuthenticateBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; unlike the other fields it is cast in bind rather than
   * looked up.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XesEditText etVerificationCode;

  @NonNull
  public final CommonGetCodeButton tvGetVerificationCode;

  @NonNull
  public final CommonBlueButton tvNext;

  @NonNull
  public final TextView tvPhoneNum;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvTips;

  /**
   * Called only from bind, once all six lookups have returned views.
   */
  private ActivityAuthenticateBinding(@NonNull ConstraintLayout rootView,
      @NonNull XesEditText etVerificationCode, @NonNull CommonGetCodeButton tvGetVerificationCode,
      @NonNull CommonBlueButton tvNext, @NonNull TextView tvPhoneNum, @NonNull TextView tvSend,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.etVerificationCode = etVerificationCode;
    this.tvGetVerificationCode = tvGetVerificationCode;
    this.tvNext = tvNext;
    this.tvPhoneNum = tvPhoneNum;
    this.tvSend = tvSend;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthenticateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the view is detached and the root's layout attributes are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthenticateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to inflate so the returned View is the layout root itself; a given parent still
    // shapes the layout params before the view is added manually below.
    View root = inflater.inflate(R.layout.activity_authenticate, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthenticateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in field order and stop at the first failure. For example, if tv_next and
    // tv_tips are both absent, id holds tv_next at the break and only that one is reported.
    missingId: {
      id = R.id.et_verification_code;
      XesEditText etVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerificationCode == null) {
        break missingId;
      }

      id = R.id.tv_get_verification_code;
      CommonGetCodeButton tvGetVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetVerificationCode == null) {
        break missingId;
      }

      id = R.id.tv_next;
      CommonBlueButton tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_phone_num;
      TextView tvPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNum == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityAuthenticateBinding((ConstraintLayout) rootView, etVerificationCode,
          tvGetVerificationCode, tvNext, tvPhoneNum, tvSend, tvTips);
    }
    // Resolves the failed id to its resource name so the exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
