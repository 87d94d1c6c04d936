/*
 * Binds the lele_enlighten_system_nav layout, whose ConstraintLayout root holds a single required
 * EnlightenNavBarView. Inflating builds the tree and, when asked, adds it to the given parent.
 * bind then returns the holder, or throws if nav_bar_view is absent.
 */
package com.tormetra.lele.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.enlighten.R;
import com.tormetra.lele.enlighten.nav.EnlightenNavBarView;

public final class LeleEnlightenSystemNavBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EnlightenNavBarView navBarView;

  private LeleEnlightenSystemNavBinding(@NonNull ConstraintLayout rootView,
      @NonNull EnlightenNavBarView navBarView) {
    this.rootView = rootView;
    this.navBarView = navBarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleEnlightenSystemNavBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are ignored during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleEnlightenSystemNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is never attached inside inflate, so the returned view is always this layout's
    // root. attachToParent true requires a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.lele_enlighten_system_nav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleEnlightenSystemNavBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.nav_bar_view;
      // If the view under nav_bar_view is not an EnlightenNavBarView, the cast throws
      // ClassCastException instead of reaching the null check.
      EnlightenNavBarView navBarView = (EnlightenNavBarView) rootView.findViewById(id);
      if (navBarView == null) {
        break missingId;
      }

      return new LeleEnlightenSystemNavBinding((ConstraintLayout) rootView, navBarView);
    }
    // id still holds nav_bar_view here, the only lookup, so this is the only name the message can
    // carry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
