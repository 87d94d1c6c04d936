/*
 * Wraps the rank group item layout, whose root is itself a PKGroupView. No child lookups happen,
 * and the one exposed view is the root.
 */
package com.tormetra.lele.interact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.interact.R;
import com.tormetra.lele.interact.interact.pk.view.PKGroupView;

public final class LelePkRankGroupItemBinding implements ViewBinding {
  @NonNull
  private final PKGroupView rootView;

  @NonNull
  public final PKGroupView rankItemGroupView;

  private LelePkRankGroupItemBinding(@NonNull PKGroupView rootView,
      @NonNull PKGroupView rankItemGroupView) {
    this.rootView = rootView;
    this.rankItemGroupView = rankItemGroupView;
  }

  @Override
  @NonNull
  public PKGroupView getRoot() {
    return rootView;
  }

  @NonNull
  public static LelePkRankGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LelePkRankGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lele_pk_rank_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LelePkRankGroupItemBinding bind(@NonNull View rootView) {
    // A null root would pass the cast unchanged, so this check is what keeps both fields non-null.
    // It throws a NullPointerException carrying the text rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here. rankItemGroupView and getRoot then
    // return the same PKGroupView.
    PKGroupView rankItemGroupView = (PKGroupView) rootView;

    return new LelePkRankGroupItemBinding((PKGroupView) rootView, rankItemGroupView);
  }
}
