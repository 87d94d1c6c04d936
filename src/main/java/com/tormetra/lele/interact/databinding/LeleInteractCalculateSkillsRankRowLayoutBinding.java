/*
 * Wraps a layout whose only bound child is a RecyclerView, giving typed access to it and to the
 * ConstraintLayout root. Inflating goes through bind, which throws, naming row_list, if that id is
 * absent from the tree.
 */
package com.tormetra.lele.interact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.interact.R;

public final class LeleInteractCalculateSkillsRankRowLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Exposed directly. Callers set its adapter and layout manager themselves, since this class sets
   * neither.
   */
  @NonNull
  public final RecyclerView rowList;

  private LeleInteractCalculateSkillsRankRowLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rowList) {
    this.rootView = rootView;
    this.rowList = rowList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleInteractCalculateSkillsRankRowLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleInteractCalculateSkillsRankRowLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so inflate returns the layout root. When attachToParent is true the
    // root is added below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.lele_interact_calculate_skills_rank_row_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleInteractCalculateSkillsRankRowLayoutBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so the error can name the missing view.
    int id;
    missingId: {
      // With a single lookup, this is the only id that can be reported on failure.
      id = R.id.row_list;
      RecyclerView rowList = rootView.findViewById(id);
      if (rowList == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new LeleInteractCalculateSkillsRankRowLayoutBinding((ConstraintLayout) rootView,
          rowList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
