/*
 * Binds the student note page layout, which holds a back view, a RecyclerView and a page
 * indicator. inflate adds the layout's views straight into the given parent and binds against that
 * parent. The parent itself therefore becomes the root that getRoot returns, and it is kept as a
 * plain View with no cast.
 */
package com.tormetra.lele.interact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.interact.R;
import com.tormetra.lele.interact.interact.base.view.InteractGroupPageIndicator;
import com.tormetra.lele.interact.interact.base.view.InteractPageBackView;

import java.util.Objects;

public final class LeleInteractNoteSealStuNotePageBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final InteractPageBackView noteSealStuBack;

  @NonNull
  public final RecyclerView noteSealStuPage;

  @NonNull
  public final InteractGroupPageIndicator noteSealStuPageIndicator;

  private LeleInteractNoteSealStuNotePageBinding(@NonNull View rootView,
      @NonNull InteractPageBackView noteSealStuBack, @NonNull RecyclerView noteSealStuPage,
      @NonNull InteractGroupPageIndicator noteSealStuPageIndicator) {
    this.rootView = rootView;
    this.noteSealStuBack = noteSealStuBack;
    this.noteSealStuPage = noteSealStuPage;
    this.noteSealStuPageIndicator = noteSealStuPageIndicator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleInteractNoteSealStuNotePageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because there is nothing else to attach to or search. A null fails at
    // once with a NullPointerException whose message is "parent".
    Objects.requireNonNull(parent, "parent");
    // This two-argument inflate attaches the inflated views to parent. That is why bind is then
    // called on parent and not on a separate root view.
    inflater.inflate(R.layout.lele_interact_note_seal_stu_note_page, parent);
    return bind(parent);
  }

  @NonNull
  public static LeleInteractNoteSealStuNotePageBinding bind(@NonNull View rootView) {
    // Lookups run in field order and stop at the first missing id, which the message then names
    // through getResourceName. If the back view is missing, the RecyclerView and the indicator are
    // never searched.
    int id;
    missingId: {
      id = R.id.note_seal_stu_back;
      InteractPageBackView noteSealStuBack = (InteractPageBackView) rootView.findViewById(id);
      if (noteSealStuBack == null) {
        break missingId;
      }

      id = R.id.note_seal_stu_page;
      RecyclerView noteSealStuPage = (RecyclerView) rootView.findViewById(id);
      if (noteSealStuPage == null) {
        break missingId;
      }

      id = R.id.note_seal_stu_page_indicator;
      InteractGroupPageIndicator noteSealStuPageIndicator = (InteractGroupPageIndicator) rootView.findViewById(id);
      if (noteSealStuPageIndicator == null) {
        break missingId;
      }

      return new LeleInteractNoteSealStuNotePageBinding(rootView, noteSealStuBack, noteSealStuPage,
          noteSealStuPageIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
