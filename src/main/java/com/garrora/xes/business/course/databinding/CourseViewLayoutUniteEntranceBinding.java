/*
 * Binds two TextViews and a plain View from a layout whose views are added directly to a container
 * the caller supplies. inflate puts the layout's children into parent and then binds parent, so
 * parent serves as the root. bind checks the three ids in order and throws naming the first one
 * not found.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.business.course.R;

import java.util.Objects;

public final class CourseViewLayoutUniteEntranceBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView btnToSelectUnite;

  @NonNull
  public final TextView tvTitle;

  /**
   * Kept as a plain View, so only View methods such as setBackground or setVisibility can be used
   * without a cast.
   */
  @NonNull
  public final View vBg;

  private CourseViewLayoutUniteEntranceBinding(@NonNull View rootView,
      @NonNull TextView btnToSelectUnite, @NonNull TextView tvTitle, @NonNull View vBg) {
    this.rootView = rootView;
    this.btnToSelectUnite = btnToSelectUnite;
    this.tvTitle = tvTitle;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseViewLayoutUniteEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The non-null root makes this overload attach the layout's children to parent, which bind
    // then searches.
    inflater.inflate(R.layout.course_view_layout_unite_entrance, parent);
    return bind(parent);
  }

  @NonNull
  public static CourseViewLayoutUniteEntranceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      TextView btnToSelectUnite = ViewBindings.findChildViewById(rootView, R.id.btnToSelectUnite);
      if (btnToSelectUnite == null) {
        id = R.id.btnToSelectUnite;
        break missingId;
      }

      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
      if (tvTitle == null) {
        id = R.id.tvTitle;
        break missingId;
      }

      // Any View subclass with the id vBg satisfies this lookup because the target type is View.
      View vBg = ViewBindings.findChildViewById(rootView, R.id.vBg);
      if (vBg == null) {
        id = R.id.vBg;
        break missingId;
      }

      // rootView is passed through uncast, so bind accepts any container type.
      return new CourseViewLayoutUniteEntranceBinding(rootView, btnToSelectUnite, tvTitle, vBg);
    }
    // If btnToSelectUnite and tvTitle are found but vBg is not, the break carries R.id.vBg and the
    // message ends in its package:id/vBg name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
