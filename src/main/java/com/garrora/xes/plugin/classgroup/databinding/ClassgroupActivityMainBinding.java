/*
 * Binds the main activity layout: a LinearLayout root with a login Button, two EditText fields and
 * a RecyclerView. Both inflate overloads create the views and delegate to bind. bind looks up
 * bt_login, et_acount, et_password and rv_chat in that order and throws on the first one absent.
 * Otherwise it hands all four to the private constructor.
 */
package com.garrora.xes.plugin.classgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.plugin.classgroup.R;

public final class ClassgroupActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btLogin;

  @NonNull
  public final EditText etAcount;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final RecyclerView rvChat;

  private ClassgroupActivityMainBinding(@NonNull LinearLayout rootView, @NonNull Button btLogin,
      @NonNull EditText etAcount, @NonNull EditText etPassword, @NonNull RecyclerView rvChat) {
    this.rootView = rootView;
    this.btLogin = btLogin;
    this.etAcount = etAcount;
    this.etPassword = etPassword;
    this.rvChat = rvChat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassgroupActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassgroupActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the LinearLayout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.classgroup_activity_main, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails at addView, so callers that attach must
      // pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassgroupActivityMainBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.bt_login;
      Button btLogin = ViewBindings.findChildViewById(rootView, id);
      if (btLogin == null) {
        break missingId;
      }

      id = R.id.et_acount;
      EditText etAcount = ViewBindings.findChildViewById(rootView, id);
      if (etAcount == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.rv_chat;
      // The RecyclerView is found like any other child; the binding sets no adapter or layout
      // manager on it.
      RecyclerView rvChat = ViewBindings.findChildViewById(rootView, id);
      if (rvChat == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if it is not a LinearLayout.
      return new ClassgroupActivityMainBinding((LinearLayout) rootView, btLogin, etAcount,
          etPassword, rvChat);
    }
    // If, for example, et_password is missing, id holds R.id.et_password here and rv_chat is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
