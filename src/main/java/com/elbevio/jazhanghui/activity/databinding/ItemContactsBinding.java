/*
 * Binds the item_contacts layout, whose root is a RelativeLayout, to typed fields for its image,
 * its text and a divider view. inflate builds the tree and defers to bind. bind checks each
 * required child by id and throws, naming the first one missing. Unlike the other fields,
 * contactsRoot is not looked up, because it is the root view itself.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class ItemContactsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView contactsImg;

  /**
   * Same object as rootView, since bind fills both from the one root, so getRoot() and
   * contactsRoot can be used interchangeably.
   */
  @NonNull
  public final RelativeLayout contactsRoot;

  @NonNull
  public final TextView contactsText;

  @NonNull
  public final View viewLine;

  private ItemContactsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView contactsImg,
      @NonNull RelativeLayout contactsRoot, @NonNull TextView contactsText,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.contactsImg = contactsImg;
    this.contactsRoot = contactsRoot;
    this.contactsText = contactsText;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row is inflated without container layout params and not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps parent's layout params without adding the view twice. A true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactsBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id still held in "id".
    int id;
    missingId: {
      id = R.id.contacts_img;
      ImageView contactsImg = ViewBindings.findChildViewById(rootView, id);
      if (contactsImg == null) {
        break missingId;
      }

      // Taken straight from the root because ViewBindings.findChildViewById searches only the
      // root's children and never the root. If rootView is some other ViewGroup, this cast throws
      // ClassCastException once contacts_img has been found.
      RelativeLayout contactsRoot = (RelativeLayout) rootView;

      id = R.id.contacts_text;
      TextView contactsText = ViewBindings.findChildViewById(rootView, id);
      if (contactsText == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new ItemContactsBinding((RelativeLayout) rootView, contactsImg, contactsRoot,
          contactsText, viewLine);
    }
    // Reached only through a break, with id holding the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
