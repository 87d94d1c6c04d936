/*
 * Inflates the settlement item layout and resolves its seven child views into final public fields,
 * so callers read them directly instead of searching the view tree again. Both inflate overloads
 * end in bind, which looks up each ID under the root in a fixed order, stops at the first one that
 * is absent, and throws with that ID's resource name. bind casts the root to ConstraintLayout, so
 * it only accepts a root of that type.
 */
package com.tormetra.lele.classafter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.basic_business.online.ui.widget.BorderTextView;
import com.tormetra.lele.classafter.R;
import com.tormetra.lele.classafter.settlement.view.sub.SettlementTextView;

public final class LeleClassafterSettlementItemBinding implements ViewBinding {
  /**
   * The view given to bind, held as a ConstraintLayout and returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout settlementItemBack;

  @NonNull
  public final TextView settlementItemBackText;

  @NonNull
  public final ConstraintLayout settlementItemFront;

  @NonNull
  public final SettlementTextView settlementItemFrontText;

  @NonNull
  public final ImageView settlementItemImage;

  @NonNull
  public final ImageView settlementItemReceiveBt;

  @NonNull
  public final BorderTextView settlementItemStarBean;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field of a built
   * binding is null.
   */
  private LeleClassafterSettlementItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout settlementItemBack, @NonNull TextView settlementItemBackText,
      @NonNull ConstraintLayout settlementItemFront,
      @NonNull SettlementTextView settlementItemFrontText, @NonNull ImageView settlementItemImage,
      @NonNull ImageView settlementItemReceiveBt, @NonNull BorderTextView settlementItemStarBean) {
    this.rootView = rootView;
    this.settlementItemBack = settlementItemBack;
    this.settlementItemBackText = settlementItemBackText;
    this.settlementItemFront = settlementItemFront;
    this.settlementItemFrontText = settlementItemFrontText;
    this.settlementItemImage = settlementItemImage;
    this.settlementItemReceiveBt = settlementItemReceiveBt;
    this.settlementItemStarBean = settlementItemStarBean;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes have no container to build layout
   * params from, and the caller must attach the view later.
   */
  @NonNull
  public static LeleClassafterSettlementItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleClassafterSettlementItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and the add is done by hand below, so the parent only supplies
    // layout params. Passing attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.lele_classafter_settlement_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleClassafterSettlementItemBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so that after a break it still holds the ID that was not
    // found.
    int id;
    missingId: {
      id = R.id.settlement_item_back;
      // findViewById searches rootView and its descendants. The assignment casts to the field's
      // type, so a view of another class under this ID throws ClassCastException instead of
      // breaking out.
      ConstraintLayout settlementItemBack = rootView.findViewById(id);
      if (settlementItemBack == null) {
        break missingId;
      }

      id = R.id.settlement_item_back_text;
      TextView settlementItemBackText = rootView.findViewById(id);
      if (settlementItemBackText == null) {
        break missingId;
      }

      id = R.id.settlement_item_front;
      ConstraintLayout settlementItemFront = rootView.findViewById(id);
      if (settlementItemFront == null) {
        break missingId;
      }

      id = R.id.settlement_item_front_text;
      SettlementTextView settlementItemFrontText = rootView.findViewById(id);
      if (settlementItemFrontText == null) {
        break missingId;
      }

      id = R.id.settlement_item_image;
      ImageView settlementItemImage = rootView.findViewById(id);
      if (settlementItemImage == null) {
        break missingId;
      }

      id = R.id.settlement_item_receive_bt;
      ImageView settlementItemReceiveBt = rootView.findViewById(id);
      if (settlementItemReceiveBt == null) {
        break missingId;
      }

      id = R.id.settlement_item_star_bean;
      BorderTextView settlementItemStarBean = rootView.findViewById(id);
      if (settlementItemStarBean == null) {
        break missingId;
      }

      // The cast only succeeds when the layout's top element is a ConstraintLayout.
      return new LeleClassafterSettlementItemBinding((ConstraintLayout) rootView,
          settlementItemBack, settlementItemBackText, settlementItemFront, settlementItemFrontText,
          settlementItemImage, settlementItemReceiveBt, settlementItemStarBean);
    }
    // Example: if the back and back-text views exist but settlement_item_front does not, the break
    // leaves id at R.id.settlement_item_front, and the message ends with its name in
    // package:id/settlement_item_front form. The later IDs are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
