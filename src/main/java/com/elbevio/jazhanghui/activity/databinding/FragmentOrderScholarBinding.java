/*
 * Binds the fragment_order_scholar layout, whose root is a MultipleStatusLayout holding one
 * required XRecyclerView. The root is exposed twice, as getRoot and as the public scholarShip
 * field; both are the same object cast from the view given to bind. Each inflate path ends in
 * bind, which throws a NullPointerException naming scholar_ship_orider when that child is absent.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.resource.widget.MultipleStatusLayout;
import com.garrora.xes.app.resource.widget.xrecyclerview.XRecyclerView;
import com.elbevio.jazhanghui.activity.R;

public final class FragmentOrderScholarBinding implements ViewBinding {
  @NonNull
  private final MultipleStatusLayout rootView;

  @NonNull
  public final MultipleStatusLayout scholarShip;

  @NonNull
  public final XRecyclerView scholarShipOrider;

  /**
   * Private; only bind calls it, passing the root for both the first and second parameters.
   */
  private FragmentOrderScholarBinding(@NonNull MultipleStatusLayout rootView,
      @NonNull MultipleStatusLayout scholarShip, @NonNull XRecyclerView scholarShipOrider) {
    this.rootView = rootView;
    this.scholarShip = scholarShip;
    this.scholarShipOrider = scholarShipOrider;
  }

  @Override
  @NonNull
  public MultipleStatusLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderScholarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderScholarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's root comes back even when a parent is given; the
    // parent only shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_order_scholar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderScholarBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // No lookup here: the root itself is used, so this step cannot hit the missing-view path but
      // throws ClassCastException for a root of another type.
      MultipleStatusLayout scholarShip = (MultipleStatusLayout) rootView;

      // This is the only lookup, so scholar_ship_orider is the only id the error can report.
      id = R.id.scholar_ship_orider;
      XRecyclerView scholarShipOrider = ViewBindings.findChildViewById(rootView, id);
      if (scholarShipOrider == null) {
        break missingId;
      }

      return new FragmentOrderScholarBinding((MultipleStatusLayout) rootView, scholarShip,
          scholarShipOrider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
