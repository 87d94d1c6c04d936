/*
 * Binds the its-similar message item layout to typed references: an image view, a title text view,
 * a type-name text view and the LinearLayout root, which is also exposed as itsBodyLL. Its child
 * ids differ from those of the plain its item, so the two bindings cannot bind each other's
 * layouts. inflate builds the tree and passes it to bind, which casts the root and then resolves
 * each child in order.
 */
package com.garrora.xes.plugin.classgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.xes.plugin.classgroup.R;

public final class ClassgroupImMsgItsSimilarItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind casts the root and passes it for both arguments.
   */
  @NonNull
  public final LinearLayout itsBodyLL;

  @NonNull
  public final ImageView itsSimilarImageIv;

  @NonNull
  public final TextView itsSimilarTitleTv;

  @NonNull
  public final TextView msgTypeSimilarNameTv;

  private ClassgroupImMsgItsSimilarItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itsBodyLL, @NonNull ImageView itsSimilarImageIv,
      @NonNull TextView itsSimilarTitleTv, @NonNull TextView msgTypeSimilarNameTv) {
    this.rootView = rootView;
    this.itsBodyLL = itsBodyLL;
    this.itsSimilarImageIv = itsSimilarImageIv;
    this.itsSimilarTitleTv = itsSimilarTitleTv;
    this.msgTypeSimilarNameTv = msgTypeSimilarNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassgroupImMsgItsSimilarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassgroupImMsgItsSimilarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation while attachToRoot stays false; attaching
    // is left to the check below.
    View root = inflater.inflate(R.layout.classgroup_im_msg_its_similar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassgroupImMsgItsSimilarItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root that is not a LinearLayout fails here with ClassCastException, before any child
      // lookup.
      LinearLayout itsBodyLL = (LinearLayout) rootView;

      // id is updated before each lookup, so a break leaves it pointing at the view that failed.
      // For example, a missing msgTypeSimilarNameTv is reported by that name even though the two
      // earlier lookups succeeded.
      id = R.id.itsSimilarImageIv;
      ImageView itsSimilarImageIv = rootView.findViewById(id);
      if (itsSimilarImageIv == null) {
        break missingId;
      }

      id = R.id.itsSimilarTitleTv;
      TextView itsSimilarTitleTv = rootView.findViewById(id);
      if (itsSimilarTitleTv == null) {
        break missingId;
      }

      id = R.id.msgTypeSimilarNameTv;
      TextView msgTypeSimilarNameTv = rootView.findViewById(id);
      if (msgTypeSimilarNameTv == null) {
        break missingId;
      }

      return new ClassgroupImMsgItsSimilarItemBinding((LinearLayout) rootView, itsBodyLL,
          itsSimilarImageIv, itsSimilarTitleTv, msgTypeSimilarNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
