/*
 * Gives typed access to the views of the activity_search_composite layout, which are ten named
 * children plus the RelativeLayout root. inflate builds the view tree and passes its root to bind.
 * bind looks each child up by id in a fixed order and throws with the name of the first one it
 * cannot find. Only bind calls the private constructor, so a returned instance always has every
 * field set, and callers attach getRoot and work through the public fields.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.common.widget.flowlayout.FlowLayout;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.widget.HeadSearchView;

public final class ActivitySearchCompositeBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it typed as RelativeLayout, the type
   * bind casts the root to.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is final and filled from a lookup that bind has already checked for null, so
   * callers can use it directly.
   */
  @NonNull
  public final TextView btnDeleteHistory;

  @NonNull
  public final LinearLayout layoutHistory;

  @NonNull
  public final LinearLayout layoutHistoryTitle;

  @NonNull
  public final FlowLayout layoutHotWordsList;

  @NonNull
  public final LinearLayout layoutSugList;

  @NonNull
  public final RecyclerView recycleviewSug;

  @NonNull
  public final RecyclerView recycleviewTag;

  @NonNull
  public final HeadSearchView searchBar;

  @NonNull
  public final TextView titleHotWords;

  @NonNull
  public final RelativeLayout voiceInputBottom;

  /**
   * Private so that bind is the only way to build one, and bind calls it only after every lookup
   * has found its view.
   */
  private ActivitySearchCompositeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnDeleteHistory, @NonNull LinearLayout layoutHistory,
      @NonNull LinearLayout layoutHistoryTitle, @NonNull FlowLayout layoutHotWordsList,
      @NonNull LinearLayout layoutSugList, @NonNull RecyclerView recycleviewSug,
      @NonNull RecyclerView recycleviewTag, @NonNull HeadSearchView searchBar,
      @NonNull TextView titleHotWords, @NonNull RelativeLayout voiceInputBottom) {
    this.rootView = rootView;
    this.btnDeleteHistory = btnDeleteHistory;
    this.layoutHistory = layoutHistory;
    this.layoutHistoryTitle = layoutHistoryTitle;
    this.layoutHotWordsList = layoutHotWordsList;
    this.layoutSugList = layoutSugList;
    this.recycleviewSug = recycleviewSug;
    this.recycleviewTag = recycleviewTag;
    this.searchBar = searchBar;
    this.titleHotWords = titleHotWords;
    this.voiceInputBottom = voiceInputBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchCompositeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to resolve the root's layout_ attributes against,
    // and the result is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchCompositeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params, and attaching happens
    // below instead; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_search_composite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchCompositeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming that view. For
    // example, if search_bar is absent, the seven views before it are found, id holds
    // R.id.search_bar, and title_hot_words and voice_input_bottom are never looked up.
    missingId: {
      id = R.id.btn_delete_history;
      TextView btnDeleteHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteHistory == null) {
        break missingId;
      }

      id = R.id.layout_history;
      LinearLayout layoutHistory = ViewBindings.findChildViewById(rootView, id);
      if (layoutHistory == null) {
        break missingId;
      }

      id = R.id.layout_history_title;
      LinearLayout layoutHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutHistoryTitle == null) {
        break missingId;
      }

      id = R.id.layout_hot_words_list;
      FlowLayout layoutHotWordsList = ViewBindings.findChildViewById(rootView, id);
      if (layoutHotWordsList == null) {
        break missingId;
      }

      id = R.id.layout_sug_list;
      LinearLayout layoutSugList = ViewBindings.findChildViewById(rootView, id);
      if (layoutSugList == null) {
        break missingId;
      }

      id = R.id.recycleview_sug;
      RecyclerView recycleviewSug = ViewBindings.findChildViewById(rootView, id);
      if (recycleviewSug == null) {
        break missingId;
      }

      id = R.id.recycleview_tag;
      RecyclerView recycleviewTag = ViewBindings.findChildViewById(rootView, id);
      if (recycleviewTag == null) {
        break missingId;
      }

      id = R.id.search_bar;
      HeadSearchView searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.title_hot_words;
      TextView titleHotWords = ViewBindings.findChildViewById(rootView, id);
      if (titleHotWords == null) {
        break missingId;
      }

      id = R.id.voice_input_bottom;
      RelativeLayout voiceInputBottom = ViewBindings.findChildViewById(rootView, id);
      if (voiceInputBottom == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a RelativeLayout,
      // even after every child was found.
      return new ActivitySearchCompositeBinding((RelativeLayout) rootView, btnDeleteHistory,
          layoutHistory, layoutHistoryTitle, layoutHotWordsList, layoutSugList, recycleviewSug,
          recycleviewTag, searchBar, titleHotWords, voiceInputBottom);
    }
    // Reached only through a break, so id holds the failing view's id, and getResourceName turns
    // it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
