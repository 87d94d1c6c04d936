/*
 * Binds the course-important panel: a title, a RecyclerView list, an interaction view, and an
 * empty-state icon and text. inflate adds the layout's views into the caller's parent and binds
 * that parent. bind resolves the five ids in a fixed order and throws on the first one missing.
 * The binding only exposes these views; it sets no content, adapter or visibility itself.
 */
package com.tormetra.lele.playback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.playback.R;
import com.tormetra.lele.playback.courseimportant.view.CourseImportantInteractView;

import java.util.Objects;

public final class LelePlaybackCourseImportantLayoutBinding implements ViewBinding {
  /**
   * This is the parent passed to inflate, so getRoot returns the caller's own container rather
   * than a new view.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView courseImportantEmptyIcon;

  @NonNull
  public final TextView courseImportantEmptyText;

  @NonNull
  public final CourseImportantInteractView courseImportantInteract;

  /**
   * Found by id only; callers must still attach any adapter and layout manager.
   */
  @NonNull
  public final RecyclerView courseImportantList;

  @NonNull
  public final TextView courseImportantTitle;

  private LelePlaybackCourseImportantLayoutBinding(@NonNull View rootView,
      @NonNull ImageView courseImportantEmptyIcon, @NonNull TextView courseImportantEmptyText,
      @NonNull CourseImportantInteractView courseImportantInteract,
      @NonNull RecyclerView courseImportantList, @NonNull TextView courseImportantTitle) {
    this.rootView = rootView;
    this.courseImportantEmptyIcon = courseImportantEmptyIcon;
    this.courseImportantEmptyText = courseImportantEmptyText;
    this.courseImportantInteract = courseImportantInteract;
    this.courseImportantList = courseImportantList;
    this.courseImportantTitle = courseImportantTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LelePlaybackCourseImportantLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is checked first because it receives the views and is what gets bound.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.lele_playback_course_important_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static LelePlaybackCourseImportantLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in this order and stop at the first null. For example, if course_important_list
    // is absent, the empty icon, empty text and interact view are found first, and id then holds
    // course_important_list for the message.
    missingId: {
      id = R.id.course_important_empty_icon;
      ImageView courseImportantEmptyIcon = rootView.findViewById(id);
      if (courseImportantEmptyIcon == null) {
        break missingId;
      }

      id = R.id.course_important_empty_text;
      TextView courseImportantEmptyText = rootView.findViewById(id);
      if (courseImportantEmptyText == null) {
        break missingId;
      }

      id = R.id.course_important_interact;
      CourseImportantInteractView courseImportantInteract = rootView.findViewById(id);
      if (courseImportantInteract == null) {
        break missingId;
      }

      id = R.id.course_important_list;
      RecyclerView courseImportantList = rootView.findViewById(id);
      if (courseImportantList == null) {
        break missingId;
      }

      id = R.id.course_important_title;
      TextView courseImportantTitle = rootView.findViewById(id);
      if (courseImportantTitle == null) {
        break missingId;
      }

      return new LelePlaybackCourseImportantLayoutBinding(rootView, courseImportantEmptyIcon,
          courseImportantEmptyText, courseImportantInteract, courseImportantList,
          courseImportantTitle);
    }
    // Converts the id of the failed lookup into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
