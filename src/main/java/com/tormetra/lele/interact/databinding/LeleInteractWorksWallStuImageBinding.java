/*
 * Inflates the works wall student image layout straight into a caller's parent, then finds its
 * image and empty-state text under that parent. The binding's root is the parent itself, not a
 * view the layout creates. bind throws a NullPointerException naming the first id it cannot find.
 */
package com.tormetra.lele.interact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.interact.R;

import java.util.Objects;

public final class LeleInteractWorksWallStuImageBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView worksWallImageItem;

  @NonNull
  public final TextView worksWallTextEmpty;

  private LeleInteractWorksWallStuImageBinding(@NonNull View rootView,
      @NonNull ImageView worksWallImageItem, @NonNull TextView worksWallTextEmpty) {
    this.rootView = rootView;
    this.worksWallImageItem = worksWallImageItem;
    this.worksWallTextEmpty = worksWallTextEmpty;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleInteractWorksWallStuImageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with a NullPointerException whose message is "parent", before anything
    // is inflated.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the layout's views to parent, which is why the next step
    // searches parent and not a returned view.
    inflater.inflate(R.layout.lele_interact_works_wall_stu_image, parent);
    return bind(parent);
  }

  @NonNull
  public static LeleInteractWorksWallStuImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.works_wall_image_item;
      ImageView worksWallImageItem = rootView.findViewById(id);
      if (worksWallImageItem == null) {
        break missingId;
      }

      id = R.id.works_wall_text_empty;
      TextView worksWallTextEmpty = rootView.findViewById(id);
      if (worksWallTextEmpty == null) {
        break missingId;
      }

      // rootView is stored as given, so after inflate, getRoot returns the parent that was passed
      // in.
      return new LeleInteractWorksWallStuImageBinding(rootView, worksWallImageItem,
          worksWallTextEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
