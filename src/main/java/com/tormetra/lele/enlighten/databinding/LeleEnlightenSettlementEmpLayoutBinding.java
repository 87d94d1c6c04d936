/*
 * Holds the views of the lele_enlighten_settlement_emp_layout tree: a reload text button, an
 * image, the image's container and a tip text. An inflate overload builds the tree and then calls
 * bind. bind also accepts a tree inflated elsewhere. bind finds the four views by id in a fixed
 * order and throws at the first one missing, so a returned holder has every field set.
 */
package com.tormetra.lele.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.enlighten.R;

public final class LeleEnlightenSettlementEmpLayoutBinding implements ViewBinding {
  /**
   * The top view, returned by getRoot. bind casts its argument to ConstraintLayout to fill this
   * field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView reloadEtBtn;

  @NonNull
  public final ImageView reloadImage;

  /**
   * This is looked up by id as its own view, separate from the root. It is cast to
   * ConstraintLayout, so another view type under reload_image_contain throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout reloadImageContain;

  @NonNull
  public final TextView reloadTip;

  /**
   * The constructor is private; instances only come from bind once every lookup has passed.
   */
  private LeleEnlightenSettlementEmpLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView reloadEtBtn, @NonNull ImageView reloadImage,
      @NonNull ConstraintLayout reloadImageContain, @NonNull TextView reloadTip) {
    this.rootView = rootView;
    this.reloadEtBtn = reloadEtBtn;
    this.reloadImage = reloadImage;
    this.reloadImageContain = reloadImageContain;
    this.reloadTip = reloadTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleEnlightenSettlementEmpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleEnlightenSettlementEmpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout parameters here. The addView below attaches the root, and
    // only when asked; that path needs a non-null parent.
    View root = inflater.inflate(R.layout.lele_enlighten_settlement_emp_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleEnlightenSettlementEmpLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup. When a search returns null, the break exits the block with id
    // still naming the missing view; for example, a missing reload_image stops the search before
    // reload_image_contain.
    missingId: {
      id = R.id.reload_et_btn;
      TextView reloadEtBtn = (TextView) rootView.findViewById(id);
      if (reloadEtBtn == null) {
        break missingId;
      }

      id = R.id.reload_image;
      ImageView reloadImage = (ImageView) rootView.findViewById(id);
      if (reloadImage == null) {
        break missingId;
      }

      id = R.id.reload_image_contain;
      ConstraintLayout reloadImageContain = (ConstraintLayout) rootView.findViewById(id);
      if (reloadImageContain == null) {
        break missingId;
      }

      id = R.id.reload_tip;
      TextView reloadTip = (TextView) rootView.findViewById(id);
      if (reloadTip == null) {
        break missingId;
      }

      return new LeleEnlightenSettlementEmpLayoutBinding((ConstraintLayout) rootView, reloadEtBtn,
          reloadImage, reloadImageContain, reloadTip);
    }
    // This is reached only through a break. getResourceName gives the missing view's resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
