/*
 * Binds the online_xolsc_list_item_root layout, a RelativeLayout with a file name, a file time, a
 * file type icon and a file state icon. It has the same children as the child item binding plus
 * fileStateIcon. inflate builds the row and calls bind, which finds the four children by ID and
 * throws a NullPointerException naming the first missing one.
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

public final class OnlineXolscListItemRootBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final ImageView fileStateIcon;

  @NonNull
  public final TextView fileTime;

  @NonNull
  public final ImageView fileTypeIcon;

  private OnlineXolscListItemRootBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView fileName, @NonNull ImageView fileStateIcon, @NonNull TextView fileTime,
      @NonNull ImageView fileTypeIcon) {
    this.rootView = rootView;
    this.fileName = fileName;
    this.fileStateIcon = fileStateIcon;
    this.fileTime = fileTime;
    this.fileTypeIcon = fileTypeIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscListItemRootBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the row detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscListItemRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the same bind call handles both cases; the addView below runs
    // only when attachToParent is true and needs a non-null parent.
    View root = inflater.inflate(R.layout.online_xolsc_list_item_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscListItemRootBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Checks run file_name, file_state_icon, file_time, file_type_icon; a break leaves id at the
    // failing ID, so a layout without file_state_icon is reported by that name even if file_time
    // is also absent.
    missingId: {
      id = R.id.file_name;
      TextView fileName = rootView.findViewById(id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.file_state_icon;
      ImageView fileStateIcon = rootView.findViewById(id);
      if (fileStateIcon == null) {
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

      return new OnlineXolscListItemRootBinding((RelativeLayout) rootView, fileName, fileStateIcon,
          fileTime, fileTypeIcon);
    }
    // Converts the numeric ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
