/*
 * Attaches the note-seal detail layout straight into a caller's container and binds an
 * InteractPageBackView and a RecyclerView found in it. There is no separate root: the container
 * passed to inflate becomes the binding's root.
 */
package com.tormetra.lele.interact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.interact.R;
import com.tormetra.lele.interact.interact.base.view.InteractPageBackView;

public final class LeleInteractNoteSealDetailBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final InteractPageBackView noteSealDetailBack;

  @NonNull
  public final RecyclerView noteSealDetailList;

  private LeleInteractNoteSealDetailBinding(@NonNull View rootView,
      @NonNull InteractPageBackView noteSealDetailBack,
      @NonNull RecyclerView noteSealDetailList) {
    this.rootView = rootView;
    this.noteSealDetailBack = noteSealDetailBack;
    this.noteSealDetailList = noteSealDetailList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleInteractNoteSealDetailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked at runtime despite the annotation, because bind needs parent as the view to search
    // and keep as root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to parent, and its return value is not needed
    // because parent is bound next.
    inflater.inflate(R.layout.lele_interact_note_seal_detail, parent);
    // getRoot on the result is parent itself, not a newly created view.
    return bind(parent);
  }

  @NonNull
  public static LeleInteractNoteSealDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.note_seal_detail_back;
      InteractPageBackView noteSealDetailBack = rootView.findViewById(id);
      if (noteSealDetailBack == null) {
        break missingId;
      }

      id = R.id.note_seal_detail_list;
      RecyclerView noteSealDetailList = rootView.findViewById(id);
      if (noteSealDetailList == null) {
        break missingId;
      }

      // No cast is made; the root is kept as a plain View, so any container type works.
      return new LeleInteractNoteSealDetailBinding(rootView, noteSealDetailBack,
          noteSealDetailList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
