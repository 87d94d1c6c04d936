/*
 * Binds the send menu layout, a RelativeLayout root holding one text view, nim_tv_send_button,
 * exposed as nimTvSendButton. Both inflate overloads inflate the layout and pass the root to bind.
 * bind returns the holder when the text view is found. If it is absent, bind throws a
 * NullPointerException naming that ID.
 */
package com.garrora.xes.plugin.classgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.plugin.classgroup.R;

public final class ClassgroupLayoutMenuSendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView nimTvSendButton;

  private ClassgroupLayoutMenuSendBinding(@NonNull RelativeLayout rootView,
                                          @NonNull TextView nimTvSendButton) {
    this.rootView = rootView;
    this.nimTvSendButton = nimTvSendButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassgroupLayoutMenuSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassgroupLayoutMenuSendBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation. It is added to parent only when attachToParent
    // is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.classgroup_layout_menu_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassgroupLayoutMenuSendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.nim_tv_send_button;
      TextView nimTvSendButton = ViewBindings.findChildViewById(rootView, id);
      if (nimTvSendButton == null) {
        break missingId;
      }

      // Reached only when the text view was found. The RelativeLayout cast on the root happens
      // here and throws ClassCastException for any other root type.
      return new ClassgroupLayoutMenuSendBinding((RelativeLayout) rootView, nimTvSendButton);
    }
    // With a single lookup, id can only be nim_tv_send_button when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
