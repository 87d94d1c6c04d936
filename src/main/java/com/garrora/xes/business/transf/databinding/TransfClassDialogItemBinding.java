/*
 * Binds the dialog item layout to typed fields. The inflate overloads load the layout and pass its
 * root to bind, which looks up a title text view and a nested card view. The card view is wrapped
 * in its own card binding, and the root and both views are kept for callers.
 */
package com.garrora.xes.business.transf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.xes.business.transf.R;

public final class TransfClassDialogItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TransfCardLayoutBinding transfSourceClass;

  private TransfClassDialogItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title,
      @NonNull TransfCardLayoutBinding transfSourceClass) {
    this.rootView = rootView;
    this.title = title;
    this.transfSourceClass = transfSourceClass;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransfClassDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the new view stays detached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransfClassDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the item's own root rather than the parent, and the add
    // below attaches it when asked.
    View root = inflater.inflate(R.layout.transf_class_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransfClassDialogItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.transf_source_class;
      View transfSourceClass = rootView.findViewById(id);
      if (transfSourceClass == null) {
        break missingId;
      }
      // The nested card's bind does its own lookups and may throw for views missing inside the
      // card.
      TransfCardLayoutBinding binding_transfSourceClass = TransfCardLayoutBinding.bind(transfSourceClass);

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new TransfClassDialogItemBinding((ConstraintLayout) rootView, title,
          binding_transfSourceClass);
    }
    // After a break, id still holds the ID whose lookup failed, and it is turned into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
