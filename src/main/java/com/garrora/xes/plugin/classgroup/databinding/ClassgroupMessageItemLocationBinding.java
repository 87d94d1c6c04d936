/*
 * Binds the location message item layout, a FrameLayout root holding an address TextView and a
 * MsgThumbImageView, into one holder. inflate creates the tree and always delegates to bind. bind
 * looks up both children by id in order and either returns the holder or throws a
 * NullPointerException naming the first id not found. The fields are final, so a binding always
 * refers to the views found at bind time.
 */
package com.garrora.xes.plugin.classgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.message.common.ui.imageview.MsgThumbImageView;
import com.garrora.xes.plugin.classgroup.R;

public final class ClassgroupMessageItemLocationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView messageItemLocationAddress;

  @NonNull
  public final MsgThumbImageView messageItemLocationImage;

  private ClassgroupMessageItemLocationBinding(@NonNull FrameLayout rootView,
      @NonNull TextView messageItemLocationAddress,
      @NonNull MsgThumbImageView messageItemLocationImage) {
    this.rootView = rootView;
    this.messageItemLocationAddress = messageItemLocationAddress;
    this.messageItemLocationImage = messageItemLocationImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassgroupMessageItemLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassgroupMessageItemLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, and the root is attached below only on
    // request. The returned binding is therefore rooted at the inflated layout, not at parent. A
    // true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.classgroup_message_item_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassgroupMessageItemLocationBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id to report it.
    int id;
    // id is reassigned before each search, so a break leaves it naming the view that was not
    // found. The address is checked before the image.
    missingId: {
      id = R.id.message_item_location_address;
      TextView messageItemLocationAddress = ViewBindings.findChildViewById(rootView, id);
      if (messageItemLocationAddress == null) {
        break missingId;
      }

      id = R.id.message_item_location_image;
      MsgThumbImageView messageItemLocationImage = ViewBindings.findChildViewById(rootView, id);
      if (messageItemLocationImage == null) {
        break missingId;
      }

      // The FrameLayout cast happens only after both children are found, so a root of another type
      // passes the lookups and then fails with ClassCastException.
      return new ClassgroupMessageItemLocationBinding((FrameLayout) rootView,
          messageItemLocationAddress, messageItemLocationImage);
    }
    // getResourceName gives the full package:type/entry form of the id, which is appended to the
    // error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
