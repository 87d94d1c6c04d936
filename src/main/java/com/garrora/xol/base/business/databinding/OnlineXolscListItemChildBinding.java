/*
 * Binds the online_xolsc_list_item_child layout, a RelativeLayout holding a file name, a file time
 * and a file type icon. inflate creates the view, optionally adds it to a parent, and passes it to
 * bind. bind looks up the three children by ID and throws a NullPointerException naming the first
 * that is absent.
 */
package com.garrora.xol.base.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.base.business.R;

public final class OnlineXolscListItemChildBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final TextView fileTime;

  @NonNull
  public final ImageView fileTypeIcon;

  private OnlineXolscListItemChildBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView fileName, @NonNull TextView fileTime, @NonNull ImageView fileTypeIcon) {
    this.rootView = rootView;
    this.fileName = fileName;
    this.fileTime = fileTime;
    this.fileTypeIcon = fileTypeIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscListItemChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the row stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscListItemChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent lets the inflater compute layout params for the row without attaching it;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.online_xolsc_list_item_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscListItemChildBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups go file_name, file_time, file_type_icon; id holds the one that failed for the
    // message below.
    missingId: {
      id = R.id.file_name;
      TextView fileName = rootView.findViewById(id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.file_time;
      TextView fileTime = rootView.findViewById(id);
      if (fileTime == null) {
        break missingId;
      }

      id = R.id.file_type_icon;
      ImageView fileTypeIcon = rootView.findViewById(id);
      if (fileTypeIcon == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout.
      return new OnlineXolscListItemChildBinding((RelativeLayout) rootView, fileName, fileTime,
          fileTypeIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
