/*
 * Gives the search screen typed access to the views of search_activity_layout, so callers read
 * fields instead of calling findViewById. The inflate overloads inflate the layout, optionally add
 * it to a parent, and pass the root to bind. bind resolves twenty-two child views by id in a fixed
 * order. It stops at the first one that is absent and throws; otherwise it hands everything to the
 * private constructor. The root also serves as searchLayoutRoot, so getRoot and that field return
 * the same ConstraintLayout.
 */
package com.garrora.xes.business.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.garrora.xes.business.search.R;

public final class SearchActivityLayoutBinding implements ViewBinding {
  /**
   * The inflated root returned by getRoot; searchLayoutRoot points at this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView searchBtnBack;

  @NonNull
  public final ImageView searchBtnDeleteHistory;

  @NonNull
  public final ImageView searchBtnInputClear;

  @NonNull
  public final TextView searchBtnQuery;

  @NonNull
  public final RelativeLayout searchBtnVoice;

  @NonNull
  public final ConstraintLayout searchClHistory;

  @NonNull
  public final ConstraintLayout searchClVoice;

  @NonNull
  public final EditText searchEdit;

  /**
   * The three Guideline ids are spelled with underscores in the layout (search_gl_left,
   * search_gl_right, search_gl_top), unlike the camelCase ids of the other views. Searching the
   * layout for the field name will not find them.
   */
  @NonNull
  public final Guideline searchGlLeft;

  @NonNull
  public final Guideline searchGlRight;

  @NonNull
  public final Guideline searchGlTop;

  /**
   * Never looked up by id: bind fills it by casting the root view, so it always refers to the same
   * ConstraintLayout as rootView.
   */
  @NonNull
  public final ConstraintLayout searchLayoutRoot;

  @NonNull
  public final LinearLayout searchLlInputTips;

  @NonNull
  public final RecyclerView searchRvHistory;

  @NonNull
  public final RecyclerView searchRvSuggest;

  @NonNull
  public final TextView searchTvHistory;

  @NonNull
  public final TextView searchTvInput;

  @NonNull
  public final TextView searchTvInputAction;

  @NonNull
  public final TextView searchTvInputResult;

  @NonNull
  public final TextView searchTvInputTip;

  @NonNull
  public final TextView searchTvInputTry;

  @NonNull
  public final LottieAnimationView searchVoiceAnim;

  @NonNull
  public final TextView searchVoiceInput;

  /**
   * Private, so instances come only from bind, which has checked every argument for null. The
   * parameter order must match the argument list in bind exactly. Many neighbours share a type,
   * such as the seven TextViews, so a swapped pair would still compile but bind the wrong views.
   */
  private SearchActivityLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView searchBtnBack, @NonNull ImageView searchBtnDeleteHistory,
      @NonNull ImageView searchBtnInputClear, @NonNull TextView searchBtnQuery,
      @NonNull RelativeLayout searchBtnVoice, @NonNull ConstraintLayout searchClHistory,
      @NonNull ConstraintLayout searchClVoice, @NonNull EditText searchEdit,
      @NonNull Guideline searchGlLeft, @NonNull Guideline searchGlRight,
      @NonNull Guideline searchGlTop, @NonNull ConstraintLayout searchLayoutRoot,
      @NonNull LinearLayout searchLlInputTips, @NonNull RecyclerView searchRvHistory,
      @NonNull RecyclerView searchRvSuggest, @NonNull TextView searchTvHistory,
      @NonNull TextView searchTvInput, @NonNull TextView searchTvInputAction,
      @NonNull TextView searchTvInputResult, @NonNull TextView searchTvInputTip,
      @NonNull TextView searchTvInputTry, @NonNull LottieAnimationView searchVoiceAnim,
      @NonNull TextView searchVoiceInput) {
    this.rootView = rootView;
    this.searchBtnBack = searchBtnBack;
    this.searchBtnDeleteHistory = searchBtnDeleteHistory;
    this.searchBtnInputClear = searchBtnInputClear;
    this.searchBtnQuery = searchBtnQuery;
    this.searchBtnVoice = searchBtnVoice;
    this.searchClHistory = searchClHistory;
    this.searchClVoice = searchClVoice;
    this.searchEdit = searchEdit;
    this.searchGlLeft = searchGlLeft;
    this.searchGlRight = searchGlRight;
    this.searchGlTop = searchGlTop;
    this.searchLayoutRoot = searchLayoutRoot;
    this.searchLlInputTips = searchLlInputTips;
    this.searchRvHistory = searchRvHistory;
    this.searchRvSuggest = searchRvSuggest;
    this.searchTvHistory = searchTvHistory;
    this.searchTvInput = searchTvInput;
    this.searchTvInputAction = searchTvInputAction;
    this.searchTvInputResult = searchTvInputResult;
    this.searchTvInputTip = searchTvInputTip;
    this.searchTvInputTry = searchTvInputTry;
    this.searchVoiceAnim = searchVoiceAnim;
    this.searchVoiceInput = searchVoiceInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the root have no parent to build layout params
    // from, and the view is not attached. The caller places getRoot where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that it can supply layout params, but the inflater is told not to
    // attach. Attaching happens only through the addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.search_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchActivityLayoutBinding bind(@NonNull View rootView) {
    // id holds the id currently being resolved. It is reassigned before every lookup, so when a
    // break leaves the labelled block, it names exactly the view that was not found.
    int id;
    missingId: {
      // Lookups run top to bottom and the first miss ends bind. For example, if searchEdit is
      // absent, the seven lookups before it succeed, id is R.id.searchEdit at the break, and the
      // later views are never searched.
      id = R.id.searchBtnBack;
      ImageView searchBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (searchBtnBack == null) {
        break missingId;
      }

      id = R.id.searchBtnDeleteHistory;
      ImageView searchBtnDeleteHistory = ViewBindings.findChildViewById(rootView, id);
      if (searchBtnDeleteHistory == null) {
        break missingId;
      }

      id = R.id.searchBtnInputClear;
      ImageView searchBtnInputClear = ViewBindings.findChildViewById(rootView, id);
      if (searchBtnInputClear == null) {
        break missingId;
      }

      id = R.id.searchBtnQuery;
      TextView searchBtnQuery = ViewBindings.findChildViewById(rootView, id);
      if (searchBtnQuery == null) {
        break missingId;
      }

      id = R.id.searchBtnVoice;
      RelativeLayout searchBtnVoice = ViewBindings.findChildViewById(rootView, id);
      if (searchBtnVoice == null) {
        break missingId;
      }

      id = R.id.searchClHistory;
      ConstraintLayout searchClHistory = ViewBindings.findChildViewById(rootView, id);
      if (searchClHistory == null) {
        break missingId;
      }

      id = R.id.searchClVoice;
      ConstraintLayout searchClVoice = ViewBindings.findChildViewById(rootView, id);
      if (searchClVoice == null) {
        break missingId;
      }

      id = R.id.searchEdit;
      EditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.search_gl_left;
      Guideline searchGlLeft = ViewBindings.findChildViewById(rootView, id);
      if (searchGlLeft == null) {
        break missingId;
      }

      id = R.id.search_gl_right;
      Guideline searchGlRight = ViewBindings.findChildViewById(rootView, id);
      if (searchGlRight == null) {
        break missingId;
      }

      id = R.id.search_gl_top;
      Guideline searchGlTop = ViewBindings.findChildViewById(rootView, id);
      if (searchGlTop == null) {
        break missingId;
      }

      // No lookup and no null check, because this is the root itself. The cast comes after the
      // first eleven lookups, so a missing view among those is reported as NullPointerException
      // before a root of the wrong type causes ClassCastException.
      ConstraintLayout searchLayoutRoot = (ConstraintLayout) rootView;

      id = R.id.searchLlInputTips;
      LinearLayout searchLlInputTips = ViewBindings.findChildViewById(rootView, id);
      if (searchLlInputTips == null) {
        break missingId;
      }

      id = R.id.searchRvHistory;
      RecyclerView searchRvHistory = ViewBindings.findChildViewById(rootView, id);
      if (searchRvHistory == null) {
        break missingId;
      }

      id = R.id.searchRvSuggest;
      RecyclerView searchRvSuggest = ViewBindings.findChildViewById(rootView, id);
      if (searchRvSuggest == null) {
        break missingId;
      }

      id = R.id.searchTvHistory;
      TextView searchTvHistory = ViewBindings.findChildViewById(rootView, id);
      if (searchTvHistory == null) {
        break missingId;
      }

      id = R.id.searchTvInput;
      TextView searchTvInput = ViewBindings.findChildViewById(rootView, id);
      if (searchTvInput == null) {
        break missingId;
      }

      id = R.id.searchTvInputAction;
      TextView searchTvInputAction = ViewBindings.findChildViewById(rootView, id);
      if (searchTvInputAction == null) {
        break missingId;
      }

      id = R.id.searchTvInputResult;
      TextView searchTvInputResult = ViewBindings.findChildViewById(rootView, id);
      if (searchTvInputResult == null) {
        break missingId;
      }

      id = R.id.searchTvInputTip;
      TextView searchTvInputTip = ViewBindings.findChildViewById(rootView, id);
      if (searchTvInputTip == null) {
        break missingId;
      }

      id = R.id.searchTvInputTry;
      TextView searchTvInputTry = ViewBindings.findChildViewById(rootView, id);
      if (searchTvInputTry == null) {
        break missingId;
      }

      // LottieAnimationView comes from the Lottie library, so a view with this id must be that
      // class or a subclass of it.
      id = R.id.searchVoiceAnim;
      LottieAnimationView searchVoiceAnim = ViewBindings.findChildViewById(rootView, id);
      if (searchVoiceAnim == null) {
        break missingId;
      }

      id = R.id.searchVoiceInput;
      TextView searchVoiceInput = ViewBindings.findChildViewById(rootView, id);
      if (searchVoiceInput == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups returned non-null. Casting rootView again here is
      // safe because the cast above has already passed for the same object.
      return new SearchActivityLayoutBinding((ConstraintLayout) rootView, searchBtnBack,
          searchBtnDeleteHistory, searchBtnInputClear, searchBtnQuery, searchBtnVoice,
          searchClHistory, searchClVoice, searchEdit, searchGlLeft, searchGlRight, searchGlTop,
          searchLayoutRoot, searchLlInputTips, searchRvHistory, searchRvSuggest, searchTvHistory,
          searchTvInput, searchTvInputAction, searchTvInputResult, searchTvInputTip,
          searchTvInputTry, searchVoiceAnim, searchVoiceInput);
    }
    // The resource name, rather than the raw int, goes into the message. For a missing searchEdit,
    // the text ends with id/searchEdit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
