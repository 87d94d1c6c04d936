/*
 * Holds the views of the weekly-similar item layout: a LinearLayout root with two RecyclerViews
 * and two TextViews, kept in final fields so callers need no repeated lookups. Both inflate
 * overloads end in bind, which finds each required child by id and builds the holder only when all
 * are present. Otherwise it throws a NullPointerException naming the first absent id. The holder
 * has no other state, and its fields do not change after construction.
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

public final class ClassgroupImMsgWeeklySimilarItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView similarWeekContent;

  @NonNull
  public final RecyclerView similarWeekFlag;

  @NonNull
  public final TextView weekSimilarNameTv;

  @NonNull
  public final TextView weekSimilarTitleTv;

  /**
   * This is not a separate child: bind assigns the root view here, so this field and getRoot()
   * return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout weeklyBodyLL;

  private ClassgroupImMsgWeeklySimilarItemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView similarWeekContent, @NonNull RecyclerView similarWeekFlag,
      @NonNull TextView weekSimilarNameTv, @NonNull TextView weekSimilarTitleTv,
      @NonNull LinearLayout weeklyBodyLL) {
    this.rootView = rootView;
    this.similarWeekContent = similarWeekContent;
    this.similarWeekFlag = similarWeekFlag;
    this.weekSimilarNameTv = weekSimilarNameTv;
    this.weekSimilarTitleTv = weekSimilarTitleTv;
    this.weeklyBodyLL = weeklyBodyLL;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassgroupImMsgWeeklySimilarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassgroupImMsgWeeklySimilarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it. Attaching is done
    // by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.classgroup_im_msg_weekly_similar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassgroupImMsgWeeklySimilarItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id left in "id" for the error message.
    int id;
    // Lookups run in field order and stop at the first null. For example, if similarWeekContent
    // exists but similarWeekFlag does not, the exception names similarWeekFlag.
    missingId: {
      id = R.id.similarWeekContent;
      RecyclerView similarWeekContent = ViewBindings.findChildViewById(rootView, id);
      if (similarWeekContent == null) {
        break missingId;
      }

      id = R.id.similarWeekFlag;
      RecyclerView similarWeekFlag = ViewBindings.findChildViewById(rootView, id);
      if (similarWeekFlag == null) {
        break missingId;
      }

      id = R.id.weekSimilarNameTv;
      TextView weekSimilarNameTv = ViewBindings.findChildViewById(rootView, id);
      if (weekSimilarNameTv == null) {
        break missingId;
      }

      id = R.id.weekSimilarTitleTv;
      TextView weekSimilarTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (weekSimilarTitleTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout, and this
      // comes only after all four lookups have passed.
      LinearLayout weeklyBodyLL = (LinearLayout) rootView;

      return new ClassgroupImMsgWeeklySimilarItemBinding((LinearLayout) rootView, similarWeekContent,
          similarWeekFlag, weekSimilarNameTv, weekSimilarTitleTv, weeklyBodyLL);
    }
    // getResourceName gives the full package:type/entry form of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
