/*
 * Holds direct references to the views of the daily-practice card layout: a LinearLayout root with
 * a custom list, an image RecyclerView and five text views. Callers either inflate the layout
 * resource, which passes the new root on to bind, or hand an already inflated root straight to
 * bind. bind looks up every child by id before the constructor runs, so an instance exists only
 * when all seven views were found. Each public field then points at the same view for the
 * binding's whole life.
 */
package com.garrora.xes.plugin.classgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.plugin.classgroup.R;
import com.garrora.xes.plugin.classgroup.views.MyListView;

public final class ClassgroupCardsFunctionDailyPracticeLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot so the ViewBinding
   * contract returns the concrete LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyListView lvRecording;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvExpandOrCollapse;

  @NonNull
  public final TextView tvPracticeContent;

  @NonNull
  public final TextView tvPracticeTitle;

  @NonNull
  public final TextView tvSubmitPersons;

  /**
   * Private, so every instance goes through bind, which has already made sure none of the
   * arguments is null.
   */
  private ClassgroupCardsFunctionDailyPracticeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MyListView lvRecording, @NonNull RecyclerView rvImages, @NonNull TextView tvEndTime,
      @NonNull TextView tvExpandOrCollapse, @NonNull TextView tvPracticeContent,
      @NonNull TextView tvPracticeTitle, @NonNull TextView tvSubmitPersons) {
    this.rootView = rootView;
    this.lvRecording = lvRecording;
    this.rvImages = rvImages;
    this.tvEndTime = tvEndTime;
    this.tvExpandOrCollapse = tvExpandOrCollapse;
    this.tvPracticeContent = tvPracticeContent;
    this.tvPracticeTitle = tvPracticeTitle;
    this.tvSubmitPersons = tvSubmitPersons;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassgroupCardsFunctionDailyPracticeLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the parent only supplies layout parameters, then adds the
   * view itself when asked; attachToParent true therefore needs a non-null parent.
   */
  @NonNull
  public static ClassgroupCardsFunctionDailyPracticeLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.classgroup_cards_function_daily_practice_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassgroupCardsFunctionDailyPracticeLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so when a view is missing and control breaks out of the block,
    // id still names the first view not found. For example, if the list view exists but the
    // RecyclerView does not, id is R.id.rv_images.
    missingId: {
      id = R.id.lv_recording;
      MyListView lvRecording = ViewBindings.findChildViewById(rootView, id);
      if (lvRecording == null) {
        break missingId;
      }

      id = R.id.rv_images;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_expand_or_collapse;
      TextView tvExpandOrCollapse = ViewBindings.findChildViewById(rootView, id);
      if (tvExpandOrCollapse == null) {
        break missingId;
      }

      id = R.id.tv_practice_content;
      TextView tvPracticeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPracticeContent == null) {
        break missingId;
      }

      id = R.id.tv_practice_title;
      TextView tvPracticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPracticeTitle == null) {
        break missingId;
      }

      id = R.id.tv_submit_persons;
      TextView tvSubmitPersons = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitPersons == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a LinearLayout.
      return new ClassgroupCardsFunctionDailyPracticeLayoutBinding((LinearLayout) rootView,
          lvRecording, rvImages, tvEndTime, tvExpandOrCollapse, tvPracticeContent,
          tvPracticeTitle, tvSubmitPersons);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception message
    // shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
