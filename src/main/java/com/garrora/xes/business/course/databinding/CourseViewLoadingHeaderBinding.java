/*
 * Binds a LottieAnimationView together with two ImageViews, a LinearLayout and two TextViews, all
 * placed straight into a container the caller supplies. inflate adds the layout's children to
 * parent and binds parent itself, so getRoot is that container and the binding has no root of its
 * own. bind resolves the six views in a fixed order. It either returns a binding with every field
 * set or throws with the name of the first missing id.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.garrora.xes.business.course.R;

import java.util.Objects;

public final class CourseViewLoadingHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Typed as the Lottie library's LottieAnimationView; the view under R.id.lottieView must be that
   * class or a subclass, or the lookup's cast throws ClassCastException.
   */
  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final ImageView srlClassicsArrow;

  @NonNull
  public final LinearLayout srlClassicsCenter;

  @NonNull
  public final ImageView srlClassicsProgress;

  @NonNull
  public final TextView srlClassicsTitle;

  @NonNull
  public final TextView srlClassicsUpdate;

  private CourseViewLoadingHeaderBinding(@NonNull View rootView,
      @NonNull LottieAnimationView lottieView, @NonNull ImageView srlClassicsArrow,
      @NonNull LinearLayout srlClassicsCenter, @NonNull ImageView srlClassicsProgress,
      @NonNull TextView srlClassicsTitle, @NonNull TextView srlClassicsUpdate) {
    this.rootView = rootView;
    this.lottieView = lottieView;
    this.srlClassicsArrow = srlClassicsArrow;
    this.srlClassicsCenter = srlClassicsCenter;
    this.srlClassicsProgress = srlClassicsProgress;
    this.srlClassicsTitle = srlClassicsTitle;
    this.srlClassicsUpdate = srlClassicsUpdate;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseViewLoadingHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with a NullPointerException whose message is parent, before any
    // inflation.
    Objects.requireNonNull(parent, "parent");
    // Attaching to the non-null parent puts the layout's views under it, and bind then searches
    // parent rather than a new root.
    inflater.inflate(R.layout.course_view_loading_header, parent);
    return bind(parent);
  }

  @NonNull
  public static CourseViewLoadingHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, R.id.lottieView);
      if (lottieView == null) {
        id = R.id.lottieView;
        break missingId;
      }

      // From here on the ids use underscores (srl_classics_arrow and so on) while the fields use
      // camel case, so search the layout by the underscored names.
      ImageView srlClassicsArrow = ViewBindings.findChildViewById(rootView, R.id.srl_classics_arrow);
      if (srlClassicsArrow == null) {
        id = R.id.srl_classics_arrow;
        break missingId;
      }

      LinearLayout srlClassicsCenter = ViewBindings.findChildViewById(rootView, R.id.srl_classics_center);
      if (srlClassicsCenter == null) {
        id = R.id.srl_classics_center;
        break missingId;
      }

      ImageView srlClassicsProgress = ViewBindings.findChildViewById(rootView, R.id.srl_classics_progress);
      if (srlClassicsProgress == null) {
        id = R.id.srl_classics_progress;
        break missingId;
      }

      TextView srlClassicsTitle = ViewBindings.findChildViewById(rootView, R.id.srl_classics_title);
      if (srlClassicsTitle == null) {
        id = R.id.srl_classics_title;
        break missingId;
      }

      TextView srlClassicsUpdate = ViewBindings.findChildViewById(rootView, R.id.srl_classics_update);
      if (srlClassicsUpdate == null) {
        id = R.id.srl_classics_update;
        break missingId;
      }

      // All six views were resolved; the two ImageViews and the two TextViews must keep their
      // positions here, since swapping arguments of the same type still compiles.
      return new CourseViewLoadingHeaderBinding(rootView, lottieView, srlClassicsArrow,
          srlClassicsCenter, srlClassicsProgress, srlClassicsTitle, srlClassicsUpdate);
    }
    // Example: with lottieView, srl_classics_arrow and srl_classics_center present but
    // srl_classics_progress missing, id is R.id.srl_classics_progress, the title and update views
    // are never looked up, and the message names srl_classics_progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
