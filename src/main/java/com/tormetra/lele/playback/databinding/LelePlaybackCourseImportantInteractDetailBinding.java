/*
 * Binds the interaction detail layout's close text, gradient name text, two result images and
 * result title to typed fields. inflate adds the layout's views straight into a caller-supplied
 * parent and hands that parent to bind. bind looks up each view by id in a fixed order and throws
 * on the first one that is absent, so an instance only exists once every field is non-null.
 */
package com.tormetra.lele.playback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.basic_business.online.wiget.CommonGradientTextView;
import com.tormetra.lele.playback.R;

import java.util.Objects;

public final class LelePlaybackCourseImportantInteractDetailBinding implements ViewBinding {
  /**
   * The parent given to inflate, or whatever view bind received; the binding creates no container
   * of its own.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView courseImportantInteractClose;

  @NonNull
  public final CommonGradientTextView courseImportantInteractName;

  @NonNull
  public final ImageView courseImportantInteractResultImage;

  @NonNull
  public final ImageView courseImportantInteractResultMark;

  @NonNull
  public final TextView courseImportantInteractResultTitle;

  /**
   * Private, so bind is the only way to get an instance, and bind has already found every view.
   */
  private LelePlaybackCourseImportantInteractDetailBinding(@NonNull View rootView,
      @NonNull TextView courseImportantInteractClose,
      @NonNull CommonGradientTextView courseImportantInteractName,
      @NonNull ImageView courseImportantInteractResultImage,
      @NonNull ImageView courseImportantInteractResultMark,
      @NonNull TextView courseImportantInteractResultTitle) {
    this.rootView = rootView;
    this.courseImportantInteractClose = courseImportantInteractClose;
    this.courseImportantInteractName = courseImportantInteractName;
    this.courseImportantInteractResultImage = courseImportantInteractResultImage;
    this.courseImportantInteractResultMark = courseImportantInteractResultMark;
    this.courseImportantInteractResultTitle = courseImportantInteractResultTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LelePlaybackCourseImportantInteractDetailBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // parent is checked first because it both receives the inflated views and becomes the root
    // passed to bind.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.lele_playback_course_important_interact_detail, parent);
    // The parent is bound because the layout's views now sit directly under it.
    return bind(parent);
  }

  @NonNull
  public static LelePlaybackCourseImportantInteractDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its id into id before the null check, so after a break id names the missing
    // view. For example, if the name view is absent, the close text has already been found, id
    // holds course_important_interact_name, and the error carries that resource name.
    missingId: {
      id = R.id.course_important_interact_close;
      TextView courseImportantInteractClose = rootView.findViewById(id);
      if (courseImportantInteractClose == null) {
        break missingId;
      }

      id = R.id.course_important_interact_name;
      CommonGradientTextView courseImportantInteractName = rootView.findViewById(id);
      if (courseImportantInteractName == null) {
        break missingId;
      }

      id = R.id.course_important_interact_result_image;
      ImageView courseImportantInteractResultImage = rootView.findViewById(id);
      if (courseImportantInteractResultImage == null) {
        break missingId;
      }

      id = R.id.course_important_interact_result_mark;
      ImageView courseImportantInteractResultMark = rootView.findViewById(id);
      if (courseImportantInteractResultMark == null) {
        break missingId;
      }

      id = R.id.course_important_interact_result_title;
      TextView courseImportantInteractResultTitle = rootView.findViewById(id);
      if (courseImportantInteractResultTitle == null) {
        break missingId;
      }

      return new LelePlaybackCourseImportantInteractDetailBinding(rootView,
          courseImportantInteractClose, courseImportantInteractName,
          courseImportantInteractResultImage, courseImportantInteractResultMark,
          courseImportantInteractResultTitle);
    }
    // Reached only through a break, and turns the last id tried into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
