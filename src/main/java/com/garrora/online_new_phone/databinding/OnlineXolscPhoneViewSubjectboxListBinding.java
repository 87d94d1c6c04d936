/*
 * Binds the subject-box list layout, whose views are inflated straight into a caller-supplied
 * container rather than under a root view of their own. inflate adds the layout's contents to
 * parent and then binds against parent itself, so getRoot returns that container. bind finds the
 * four required children by ID and throws, naming the first one missing.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;
import com.garrora.online_new_phone.newclassroom.showimage.ImageViewerPhone;

public final class OnlineXolscPhoneViewSubjectboxListBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageViewerPhone onlineSubjectBoxBigPic;

  @NonNull
  public final LinearLayout onlineSubjectBoxLlListRoot;

  @NonNull
  public final ProgressBar onlineSubjectBoxPbLoading;

  @NonNull
  public final RecyclerView onlineSubjectBoxRecyclerview;

  private OnlineXolscPhoneViewSubjectboxListBinding(@NonNull View rootView,
      @NonNull ImageViewerPhone onlineSubjectBoxBigPic,
      @NonNull LinearLayout onlineSubjectBoxLlListRoot,
      @NonNull ProgressBar onlineSubjectBoxPbLoading,
      @NonNull RecyclerView onlineSubjectBoxRecyclerview) {
    this.rootView = rootView;
    this.onlineSubjectBoxBigPic = onlineSubjectBoxBigPic;
    this.onlineSubjectBoxLlListRoot = onlineSubjectBoxLlListRoot;
    this.onlineSubjectBoxPbLoading = onlineSubjectBoxPbLoading;
    this.onlineSubjectBoxRecyclerview = onlineSubjectBoxRecyclerview;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPhoneViewSubjectboxListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected with the message "parent" before inflation, because there is
    // nowhere else to put the inflated views.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent whenever parent is non-null,
    // which the check above guarantees.
    inflater.inflate(R.layout.online_xolsc_phone_view_subjectbox_list, parent);
    // bind searches all of parent, so a view already in parent with one of these IDs may be found
    // instead of the newly inflated one.
    return bind(parent);
  }

  @NonNull
  public static OnlineXolscPhoneViewSubjectboxListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so after a break it names the view that was not found.
    missingId: {
      id = R.id.online_subject_box_big_pic;
      ImageViewerPhone onlineSubjectBoxBigPic = rootView.findViewById(id);
      if (onlineSubjectBoxBigPic == null) {
        break missingId;
      }

      id = R.id.online_subject_box_ll_list_root;
      LinearLayout onlineSubjectBoxLlListRoot = rootView.findViewById(id);
      if (onlineSubjectBoxLlListRoot == null) {
        break missingId;
      }

      id = R.id.online_subject_box_pb_loading;
      ProgressBar onlineSubjectBoxPbLoading = rootView.findViewById(id);
      if (onlineSubjectBoxPbLoading == null) {
        break missingId;
      }

      id = R.id.online_subject_box_recyclerview;
      RecyclerView onlineSubjectBoxRecyclerview = rootView.findViewById(id);
      if (onlineSubjectBoxRecyclerview == null) {
        break missingId;
      }

      return new OnlineXolscPhoneViewSubjectboxListBinding(rootView, onlineSubjectBoxBigPic,
          onlineSubjectBoxLlListRoot, onlineSubjectBoxPbLoading, onlineSubjectBoxRecyclerview);
    }
    // For example, a missing progress bar makes the message end with the
    // package:id/online_subject_box_pb_loading form of that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
