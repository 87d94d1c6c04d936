/*
 * Binds the image-word-similar message item layout to typed fields: two text views, an image view
 * and the RelativeLayout root. It looks up the same child ids as the file-similar item binding, so
 * this layout must also declare fileContentTv, fileSimilarIv and fileTitleTv. inflate builds the
 * tree from this item's own layout resource and passes it to bind. bind checks the children in
 * order and fails on the first one it cannot find.
 */
package com.garrora.xes.plugin.classgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.xes.plugin.classgroup.R;

public final class ClassgroupImMsgImageWordSimilarItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView fileContentTv;

  @NonNull
  public final ImageView fileSimilarIv;

  @NonNull
  public final TextView fileTitleTv;

  /**
   * Refers to the root itself and not to a child found by id.
   */
  @NonNull
  public final RelativeLayout msgFileSimilarBody;

  private ClassgroupImMsgImageWordSimilarItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView fileContentTv, @NonNull ImageView fileSimilarIv,
      @NonNull TextView fileTitleTv, @NonNull RelativeLayout msgFileSimilarBody) {
    this.rootView = rootView;
    this.fileContentTv = fileContentTv;
    this.fileSimilarIv = fileSimilarIv;
    this.fileTitleTv = fileTitleTv;
    this.msgFileSimilarBody = msgFileSimilarBody;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassgroupImMsgImageWordSimilarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassgroupImMsgImageWordSimilarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given parent only to size the root; the root is added to parent just below,
    // and only if attachToParent is true.
    View root = inflater.inflate(R.layout.classgroup_im_msg_image_word_similar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassgroupImMsgImageWordSimilarItemBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labeled block skips the return and falls through to the throw, with id
    // still set to the lookup that failed.
    missingId: {
      id = R.id.fileContentTv;
      TextView fileContentTv = rootView.findViewById(id);
      if (fileContentTv == null) {
        break missingId;
      }

      id = R.id.fileSimilarIv;
      ImageView fileSimilarIv = rootView.findViewById(id);
      if (fileSimilarIv == null) {
        break missingId;
      }

      id = R.id.fileTitleTv;
      TextView fileTitleTv = rootView.findViewById(id);
      if (fileTitleTv == null) {
        break missingId;
      }

      RelativeLayout msgFileSimilarBody = (RelativeLayout) rootView;

      return new ClassgroupImMsgImageWordSimilarItemBinding((RelativeLayout) rootView, fileContentTv,
          fileSimilarIv, fileTitleTv, msgFileSimilarBody);
    }
    // getResourceName returns the full package:type/entry form of the missing id, which makes the
    // error message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
