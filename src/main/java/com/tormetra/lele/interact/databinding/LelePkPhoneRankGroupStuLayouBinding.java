/*
 * Binds the rank group student layout so callers get typed access to its children: two
 * ConstraintLayout containers, four ImageViews, one TextView and two plain Views. Inflation and
 * binding follow one path. inflate creates the tree and hands it to bind, which resolves the nine
 * ids in sequence and either builds the holder or throws naming the first absent id. The holder
 * keeps the root and children as final references for its lifetime.
 */
package com.tormetra.lele.interact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.interact.R;

public final class LelePkPhoneRankGroupStuLayouBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMem1;

  @NonNull
  public final View div1;

  @NonNull
  public final View div2;

  @NonNull
  public final ConstraintLayout flLayout1;

  @NonNull
  public final ImageView ivMem1;

  @NonNull
  public final ImageView ivMemWinTitleBig1;

  @NonNull
  public final ImageView ivMvp1;

  @NonNull
  public final TextView tvNane1;

  /**
   * tvNane1Tag is declared as an ImageView, so its element in the layout must be an ImageView or
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView tvNane1Tag;

  private LelePkPhoneRankGroupStuLayouBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMem1, @NonNull View div1, @NonNull View div2,
      @NonNull ConstraintLayout flLayout1, @NonNull ImageView ivMem1,
      @NonNull ImageView ivMemWinTitleBig1, @NonNull ImageView ivMvp1, @NonNull TextView tvNane1,
      @NonNull ImageView tvNane1Tag) {
    this.rootView = rootView;
    this.clMem1 = clMem1;
    this.div1 = div1;
    this.div2 = div2;
    this.flLayout1 = flLayout1;
    this.ivMem1 = ivMem1;
    this.ivMemWinTitleBig1 = ivMemWinTitleBig1;
    this.ivMvp1 = ivMvp1;
    this.tvNane1 = tvNane1;
    this.tvNane1Tag = tvNane1Tag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LelePkPhoneRankGroupStuLayouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LelePkPhoneRankGroupStuLayouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, with attachToRoot false, so the inflated root
    // is returned. It is attached below only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.lele_pk_phone_rank_group_stu_layou, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LelePkPhoneRankGroupStuLayouBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so breaking out of this block leaves it set to the first
    // id that resolved to null. The throw below relies on that.
    missingId: {
      id = R.id.cl_mem1;
      ConstraintLayout clMem1 = rootView.findViewById(id);
      if (clMem1 == null) {
        break missingId;
      }

      // div_1 and div_2 are typed as plain View, so these lookups can fail only when the id is
      // absent, never on a widget type mismatch.
      id = R.id.div_1;
      View div1 = rootView.findViewById(id);
      if (div1 == null) {
        break missingId;
      }

      id = R.id.div_2;
      View div2 = rootView.findViewById(id);
      if (div2 == null) {
        break missingId;
      }

      id = R.id.fl_layout_1;
      ConstraintLayout flLayout1 = rootView.findViewById(id);
      if (flLayout1 == null) {
        break missingId;
      }

      id = R.id.iv_mem1;
      ImageView ivMem1 = rootView.findViewById(id);
      if (ivMem1 == null) {
        break missingId;
      }

      id = R.id.iv_mem_win_title_big_1;
      ImageView ivMemWinTitleBig1 = rootView.findViewById(id);
      if (ivMemWinTitleBig1 == null) {
        break missingId;
      }

      id = R.id.iv_mvp1;
      ImageView ivMvp1 = rootView.findViewById(id);
      if (ivMvp1 == null) {
        break missingId;
      }

      id = R.id.tv_nane1;
      TextView tvNane1 = rootView.findViewById(id);
      if (tvNane1 == null) {
        break missingId;
      }

      id = R.id.tv_nane1_tag;
      ImageView tvNane1Tag = rootView.findViewById(id);
      if (tvNane1Tag == null) {
        break missingId;
      }

      // Reached only after all nine lookups return non-null. The root cast additionally requires
      // the layout root to be a ConstraintLayout.
      return new LelePkPhoneRankGroupStuLayouBinding((ConstraintLayout) rootView, clMem1, div1, div2,
          flLayout1, ivMem1, ivMemWinTitleBig1, ivMvp1, tvNane1, tvNane1Tag);
    }
    // The numeric id is converted to its resource name so the exception identifies which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
