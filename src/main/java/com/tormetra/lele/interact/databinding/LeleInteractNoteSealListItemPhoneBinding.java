/*
 * Binds the same ten view ids as the list item binding, but inflates the phone list item layout,
 * which must declare every one of these ids with a matching view class. inflate attaches the phone
 * layout to the given parent and binds against the parent as root; bind works on any tree holding
 * the ids. Lookups run in a fixed order, and the first id not found stops binding with a
 * NullPointerException carrying its resource name. A returned binding therefore has all fields
 * set.
 */
package com.tormetra.lele.interact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.interact.R;

import java.util.Objects;

public final class LeleInteractNoteSealListItemPhoneBinding implements ViewBinding {
  /**
   * Holds the view passed to bind; when reached through inflate, that is the caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView noteImage;

  @NonNull
  public final ImageView noteImageEmpty;

  @NonNull
  public final ConstraintLayout noteInfo;

  @NonNull
  public final ImageView noteItemMyLabel;

  @NonNull
  public final LinearLayout noteTags;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final ImageView noteUserImage;

  @NonNull
  public final ImageView noteUserImageHead;

  @NonNull
  public final TextView noteUserMyName;

  @NonNull
  public final ConstraintLayout noteUserMyNameRoot;

  private LeleInteractNoteSealListItemPhoneBinding(@NonNull View rootView,
      @NonNull ImageView noteImage, @NonNull ImageView noteImageEmpty,
      @NonNull ConstraintLayout noteInfo, @NonNull ImageView noteItemMyLabel,
      @NonNull LinearLayout noteTags, @NonNull TextView noteText,
      @NonNull ImageView noteUserImage, @NonNull ImageView noteUserImageHead,
      @NonNull TextView noteUserMyName, @NonNull ConstraintLayout noteUserMyNameRoot) {
    this.rootView = rootView;
    this.noteImage = noteImage;
    this.noteImageEmpty = noteImageEmpty;
    this.noteInfo = noteInfo;
    this.noteItemMyLabel = noteItemMyLabel;
    this.noteTags = noteTags;
    this.noteText = noteText;
    this.noteUserImage = noteUserImage;
    this.noteUserImageHead = noteUserImageHead;
    this.noteUserMyName = noteUserMyName;
    this.noteUserMyNameRoot = noteUserMyNameRoot;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleInteractNoteSealListItemPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected because the layout's views are attached to it and it is used as
    // the root for the lookups.
    Objects.requireNonNull(parent, "parent");
    // The inflate result is discarded; binding relies on the views now sitting under parent.
    inflater.inflate(R.layout.lele_interact_note_seal_list_item_phone, parent);
    return bind(parent);
  }

  @NonNull
  public static LeleInteractNoteSealListItemPhoneBinding bind(@NonNull View rootView) {
    int id;
    // A null result breaks out with id set to that lookup, for example note_image_empty if
    // note_image was found but it was not.
    missingId: {
      id = R.id.note_image;
      ImageView noteImage = rootView.findViewById(id);
      if (noteImage == null) {
        break missingId;
      }

      id = R.id.note_image_empty;
      ImageView noteImageEmpty = rootView.findViewById(id);
      if (noteImageEmpty == null) {
        break missingId;
      }

      id = R.id.note_info;
      ConstraintLayout noteInfo = rootView.findViewById(id);
      if (noteInfo == null) {
        break missingId;
      }

      id = R.id.note_item_my_label;
      ImageView noteItemMyLabel = rootView.findViewById(id);
      if (noteItemMyLabel == null) {
        break missingId;
      }

      id = R.id.note_tags;
      LinearLayout noteTags = rootView.findViewById(id);
      if (noteTags == null) {
        break missingId;
      }

      id = R.id.note_text;
      TextView noteText = rootView.findViewById(id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.note_user_image;
      ImageView noteUserImage = rootView.findViewById(id);
      if (noteUserImage == null) {
        break missingId;
      }

      id = R.id.note_user_image_head;
      ImageView noteUserImageHead = rootView.findViewById(id);
      if (noteUserImageHead == null) {
        break missingId;
      }

      id = R.id.note_user_my_name;
      TextView noteUserMyName = rootView.findViewById(id);
      if (noteUserMyName == null) {
        break missingId;
      }

      id = R.id.note_user_my_name_root;
      ConstraintLayout noteUserMyNameRoot = rootView.findViewById(id);
      if (noteUserMyNameRoot == null) {
        break missingId;
      }

      // Only reached once all ten views were found, so no field of the binding is null.
      return new LeleInteractNoteSealListItemPhoneBinding(rootView, noteImage, noteImageEmpty,
          noteInfo, noteItemMyLabel, noteTags, noteText, noteUserImage, noteUserImageHead,
          noteUserMyName, noteUserMyNameRoot);
    }
    // Turns the first missing id into its resource name; ids after it are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
