/*
 * Binds a layout that is inflated straight into a caller-supplied parent, so the parent itself
 * becomes the binding's root. inflate adds the layout's children to parent and then runs bind on
 * parent. bind finds four custom views and a ViewStub by id and keeps them in final fields. A
 * missing id stops the bind with an exception naming that resource.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;
import com.garrora.online_new_phone.smallclassroom.submodules.submodule.askhelp.PhoneAskHelpView;
import com.garrora.online_new_phone.smallclassroom.submodules.submodule.handup.PhoneHandUpView;
import com.garrora.online_new_phone.smallclassroom.submodules.submodule.mark.PhoneMarkView;
import com.garrora.online_new_phone.smallclassroom.submodules.submodule.pat.PhonePatView;

import java.util.Objects;

public final class OnlineXolscPhoneLayerMessageLayoutBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever parent or view was handed to bind, not a view
   * created from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final PhoneAskHelpView messageLayerAskHelp;

  @NonNull
  public final PhoneHandUpView messageLayerHandUp;

  @NonNull
  public final PhoneMarkView messageLayerMarkView;

  @NonNull
  public final PhonePatView messageLayerPatView;

  /**
   * Valid only while the stub is still in the hierarchy; ViewStub removes itself from its parent
   * once inflated, so this reference then points at a detached view.
   */
  @NonNull
  public final ViewStub viewstubMessageBox;

  private OnlineXolscPhoneLayerMessageLayoutBinding(@NonNull View rootView,
      @NonNull PhoneAskHelpView messageLayerAskHelp, @NonNull PhoneHandUpView messageLayerHandUp,
      @NonNull PhoneMarkView messageLayerMarkView, @NonNull PhonePatView messageLayerPatView,
      @NonNull ViewStub viewstubMessageBox) {
    this.rootView = rootView;
    this.messageLayerAskHelp = messageLayerAskHelp;
    this.messageLayerHandUp = messageLayerHandUp;
    this.messageLayerMarkView = messageLayerMarkView;
    this.messageLayerPatView = messageLayerPatView;
    this.viewstubMessageBox = viewstubMessageBox;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPhoneLayerMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast on null with the message parent, before the inflater is touched.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches to a non-null root, so the layout's children are added
    // directly into parent, and each call adds another set.
    inflater.inflate(R.layout.online_xolsc_phone_layer_message_layout, parent);
    // Binding parent rather than the inflated result keeps rootView equal to the container the
    // caller passed in.
    return bind(parent);
  }

  @NonNull
  public static OnlineXolscPhoneLayerMessageLayoutBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.message_layer_ask_help;
      // The assignment type fixes the class findViewById must return; a view with this id of
      // another class fails with ClassCastException.
      PhoneAskHelpView messageLayerAskHelp = rootView.findViewById(id);
      if (messageLayerAskHelp == null) {
        break missingId;
      }

      id = R.id.message_layer_hand_up;
      PhoneHandUpView messageLayerHandUp = rootView.findViewById(id);
      if (messageLayerHandUp == null) {
        break missingId;
      }

      id = R.id.message_layer_mark_view;
      PhoneMarkView messageLayerMarkView = rootView.findViewById(id);
      if (messageLayerMarkView == null) {
        break missingId;
      }

      id = R.id.message_layer_pat_view;
      PhonePatView messageLayerPatView = rootView.findViewById(id);
      if (messageLayerPatView == null) {
        break missingId;
      }

      id = R.id.viewstub_message_box;
      ViewStub viewstubMessageBox = rootView.findViewById(id);
      if (viewstubMessageBox == null) {
        break missingId;
      }

      // No cast is needed here, since rootView is kept as View.
      return new OnlineXolscPhoneLayerMessageLayoutBinding(rootView, messageLayerAskHelp,
          messageLayerHandUp, messageLayerMarkView, messageLayerPatView, viewstubMessageBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
