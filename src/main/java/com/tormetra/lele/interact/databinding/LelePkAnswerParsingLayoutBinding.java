/*
 * Binds the answer-parsing layout. It holds three ConstraintLayout containers, a divider typed as
 * plain View, a RecyclerView, four ImageViews and one TextView, all under a ConstraintLayout root.
 * The inflate overloads pass the inflated root to bind. bind resolves the ten children in
 * declaration order and either returns a binding with every field set or throws with the readable
 * name of the first id it cannot find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.interact.R;

public final class LelePkAnswerParsingLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAnswerParse;

  @NonNull
  public final ConstraintLayout clParsingIcon;

  @NonNull
  public final ConstraintLayout clPkTitle;

  /**
   * Typed as plain View, so a view of any class with id div_answer_parse satisfies bind's lookup.
   */
  @NonNull
  public final View divAnswerParse;

  /**
   * This class only finds the RecyclerView; it sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView evAnswerParseIndex;

  @NonNull
  public final ImageView ivAnswerParse;

  @NonNull
  public final ImageView ivParsingIcon;

  @NonNull
  public final ImageView ivPkTitle;

  @NonNull
  public final ImageView ivTitleBack;

  @NonNull
  public final TextView noParsTv;

  private LelePkAnswerParsingLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAnswerParse, @NonNull ConstraintLayout clParsingIcon,
      @NonNull ConstraintLayout clPkTitle, @NonNull View divAnswerParse,
      @NonNull RecyclerView evAnswerParseIndex, @NonNull ImageView ivAnswerParse,
      @NonNull ImageView ivParsingIcon, @NonNull ImageView ivPkTitle, @NonNull ImageView ivTitleBack,
      @NonNull TextView noParsTv) {
    this.rootView = rootView;
    this.clAnswerParse = clAnswerParse;
    this.clParsingIcon = clParsingIcon;
    this.clPkTitle = clPkTitle;
    this.divAnswerParse = divAnswerParse;
    this.evAnswerParseIndex = evAnswerParseIndex;
    this.ivAnswerParse = ivAnswerParse;
    this.ivParsingIcon = ivParsingIcon;
    this.ivPkTitle = ivPkTitle;
    this.ivTitleBack = ivTitleBack;
    this.noParsTv = noParsTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LelePkAnswerParsingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LelePkAnswerParsingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the result, and parent only lends layout params. Attaching
    // happens below and requires parent to be non-null.
    View root = inflater.inflate(R.layout.lele_pk_answer_parsing_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LelePkAnswerParsingLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block holding the id of the first view that is missing.
    int id;
    // The lookups run in declaration order. If iv_pk_title and no_pars_tv are both absent, the
    // exception names iv_pk_title, and the seven views already found are discarded.
    missingId: {
      id = R.id.cl_answer_parse;
      ConstraintLayout clAnswerParse = rootView.findViewById(id);
      if (clAnswerParse == null) {
        break missingId;
      }

      id = R.id.cl_parsing_icon;
      ConstraintLayout clParsingIcon = rootView.findViewById(id);
      if (clParsingIcon == null) {
        break missingId;
      }

      id = R.id.cl_pk_title;
      ConstraintLayout clPkTitle = rootView.findViewById(id);
      if (clPkTitle == null) {
        break missingId;
      }

      id = R.id.div_answer_parse;
      // Because the target type is View, this lookup can fail only when the id is absent, never
      // through a cast.
      View divAnswerParse = rootView.findViewById(id);
      if (divAnswerParse == null) {
        break missingId;
      }

      id = R.id.ev_answer_parse_index;
      // The generic result is cast to RecyclerView at this assignment, so another view class with
      // this id throws ClassCastException instead of the missing-view error.
      RecyclerView evAnswerParseIndex = rootView.findViewById(id);
      if (evAnswerParseIndex == null) {
        break missingId;
      }

      id = R.id.iv_answer_parse;
      ImageView ivAnswerParse = rootView.findViewById(id);
      if (ivAnswerParse == null) {
        break missingId;
      }

      id = R.id.iv_parsing_icon;
      ImageView ivParsingIcon = rootView.findViewById(id);
      if (ivParsingIcon == null) {
        break missingId;
      }

      id = R.id.iv_pk_title;
      ImageView ivPkTitle = rootView.findViewById(id);
      if (ivPkTitle == null) {
        break missingId;
      }

      id = R.id.iv_title_back;
      ImageView ivTitleBack = rootView.findViewById(id);
      if (ivTitleBack == null) {
        break missingId;
      }

      id = R.id.no_pars_tv;
      TextView noParsTv = rootView.findViewById(id);
      if (noParsTv == null) {
        break missingId;
      }

      // The root cast is unchecked, so the layout's top view has to be a ConstraintLayout.
      return new LelePkAnswerParsingLayoutBinding((ConstraintLayout) rootView, clAnswerParse,
          clParsingIcon, clPkTitle, divAnswerParse, evAnswerParseIndex, ivAnswerParse, ivParsingIcon,
          ivPkTitle, ivTitleBack, noParsTv);
    }
    // The numeric id left by the failed check is turned into its package:id/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
