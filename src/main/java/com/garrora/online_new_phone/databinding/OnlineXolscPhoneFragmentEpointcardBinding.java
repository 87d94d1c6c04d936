/*
 * Wraps an online_xolsc_phone_fragment_epointcard layout whose root view is itself an
 * EPointCardViewPhone, so no child lookups take place. Both inflate overloads end in bind, which
 * casts the root and stores it twice: as the private root and as the public epointcard field.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;
import com.garrora.online_new_phone.newclassroom.interact.epointcard.view.subvew.EPointCardViewPhone;

public final class OnlineXolscPhoneFragmentEpointcardBinding implements ViewBinding {
  @NonNull
  private final EPointCardViewPhone rootView;

  @NonNull
  public final EPointCardViewPhone epointcard;

  private OnlineXolscPhoneFragmentEpointcardBinding(@NonNull EPointCardViewPhone rootView,
      @NonNull EPointCardViewPhone epointcard) {
    this.rootView = rootView;
    this.epointcard = epointcard;
  }

  @Override
  @NonNull
  public EPointCardViewPhone getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPhoneFragmentEpointcardBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPhoneFragmentEpointcardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.online_xolsc_phone_fragment_epointcard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPhoneFragmentEpointcardBinding bind(@NonNull View rootView) {
    // Checks the annotated parameter at runtime, so a null argument fails with a
    // NullPointerException whose message is "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is a different view type, and nothing is constructed
    // in that case.
    EPointCardViewPhone epointcard = (EPointCardViewPhone) rootView;

    return new OnlineXolscPhoneFragmentEpointcardBinding((EPointCardViewPhone) rootView,
        epointcard);
  }
}
