/*
 * Binds ten views of the note seal list item layout, among them image, text, tag-row and user-name
 * views. inflate adds the layout into the given parent and binds against that parent, so the
 * parent serves as the root; bind may also be applied to an existing view tree. The ten lookups
 * happen in a fixed order. The first one that finds nothing ends binding with a
 * NullPointerException naming that id, so every field of a returned binding is set.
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

public final class LeleInteractNoteSealListItemBinding implements ViewBinding {
  /**
   * After inflate this is the parent passed in, so getRoot hands back the caller's view group
   * rather than a view created from the layout.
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

  /**
   * Declared as LinearLayout; if the view with this id is of another class, bind throws
   * ClassCastException.
   */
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

  private LeleInteractNoteSealListItemBinding(@NonNull View rootView,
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
  public static LeleInteractNoteSealListItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent may not be null: the layout is attached to it and then searched as the root.
    Objects.requireNonNull(parent, "parent");
    // With a non-null root the inflater attaches the new views to parent; the returned view is not
    // kept.
    inflater.inflate(R.layout.lele_interact_note_seal_list_item, parent);
    return bind(parent);
  }

  @NonNull
  public static LeleInteractNoteSealListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id at the failing lookup, so if note_text were missing the error would
    // name note_text even if later ids were absent too.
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

      // Reached only after all ten lookups returned non-null views, which is what makes the
      // @NonNull fields hold.
      return new LeleInteractNoteSealListItemBinding(rootView, noteImage, noteImageEmpty, noteInfo,
          noteItemMyLabel, noteTags, noteText, noteUserImage, noteUserImageHead, noteUserMyName,
          noteUserMyNameRoot);
    }
    // Converts the failing id to its resource name for the message; lookups after it were never
    // tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
