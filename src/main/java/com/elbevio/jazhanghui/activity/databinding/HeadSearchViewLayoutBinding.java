/*
 * Binds the head_search_view_layout tree, rooted in a RelativeLayout, to seven typed fields: three
 * ImageViews, two TextViews, an EditText and a plain View. inflate builds the tree and defers to
 * bind, which resolves each child once. bind builds the instance only when none of the seven is
 * missing.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class HeadSearchViewLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnClearHotwords;

  @NonNull
  public final ImageView btnFinish;

  @NonNull
  public final TextView btnToCancel;

  @NonNull
  public final ImageView btnVoice;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final View edtSearchPaddingView;

  @NonNull
  public final TextView tvSearchTitle;

  private HeadSearchViewLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnClearHotwords, @NonNull ImageView btnFinish,
      @NonNull TextView btnToCancel, @NonNull ImageView btnVoice, @NonNull EditText edtSearch,
      @NonNull View edtSearchPaddingView, @NonNull TextView tvSearchTitle) {
    this.rootView = rootView;
    this.btnClearHotwords = btnClearHotwords;
    this.btnFinish = btnFinish;
    this.btnToCancel = btnToCancel;
    this.btnVoice = btnVoice;
    this.edtSearch = edtSearch;
    this.edtSearchPaddingView = edtSearchPaddingView;
    this.tvSearchTitle = tvSearchTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadSearchViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root gets no layout parameters from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadSearchViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.head_search_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadSearchViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set. For example, a tree lacking edt_search leaves
    // id equal to R.id.edt_search, skips the constructor and reaches the throw below. The four
    // views found before it are discarded.
    missingId: {
      id = R.id.btn_clear_hotwords;
      ImageView btnClearHotwords = ViewBindings.findChildViewById(rootView, id);
      if (btnClearHotwords == null) {
        break missingId;
      }

      id = R.id.btn_finish;
      ImageView btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.btn_to_cancel;
      TextView btnToCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnToCancel == null) {
        break missingId;
      }

      id = R.id.btn_voice;
      ImageView btnVoice = ViewBindings.findChildViewById(rootView, id);
      if (btnVoice == null) {
        break missingId;
      }

      id = R.id.edt_search;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.edt_search_padding_view;
      View edtSearchPaddingView = ViewBindings.findChildViewById(rootView, id);
      if (edtSearchPaddingView == null) {
        break missingId;
      }

      id = R.id.tv_search_title;
      TextView tvSearchTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchTitle == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several share a type, so a swap
      // would compile yet bind the wrong view to a field.
      return new HeadSearchViewLayoutBinding((RelativeLayout) rootView, btnClearHotwords,
          btnFinish, btnToCancel, btnVoice, edtSearch, edtSearchPaddingView, tvSearchTitle);
    }
    // getResourceName expands the numeric id into a readable package-qualified name, which is
    // appended to the fixed message before the NullPointerException is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
