/*
 * Binds the works wall detail views into a parent the caller already has, rather than creating a
 * standalone root. inflate attaches the layout to parent and then binds parent itself. As a
 * result, getRoot returns that parent, and each lookup searches the whole parent subtree. bind
 * requires six views, including a ConstraintLayout Group, and throws on the first one that is
 * missing.
 */
package com.tormetra.lele.interact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.interact.R;

import java.util.Objects;

public final class LeleInteractWorksWallDetailBinding implements ViewBinding {
  /**
   * Typed as plain View with no cast, because it is whatever view was handed to bind; through
   * inflate that is the caller's parent.
   */
  @NonNull
  private final View rootView;

  /**
   * A ConstraintLayout Group: changing its visibility changes all the views it references
   * together.
   */
  @NonNull
  public final Group worksWallDetail;

  @NonNull
  public final ConstraintLayout worksWallDetailBack;

  @NonNull
  public final ImageView worksWallDetailBackIcon;

  @NonNull
  public final TextView worksWallDetailBackText;

  @NonNull
  public final RecyclerView worksWallDetailList;

  @NonNull
  public final ImageView worksWallDetailTitle;

  private LeleInteractWorksWallDetailBinding(@NonNull View rootView,
      @NonNull Group worksWallDetail, @NonNull ConstraintLayout worksWallDetailBack,
      @NonNull ImageView worksWallDetailBackIcon, @NonNull TextView worksWallDetailBackText,
      @NonNull RecyclerView worksWallDetailList, @NonNull ImageView worksWallDetailTitle) {
    this.rootView = rootView;
    this.worksWallDetail = worksWallDetail;
    this.worksWallDetailBack = worksWallDetailBack;
    this.worksWallDetailBackIcon = worksWallDetailBackIcon;
    this.worksWallDetailBackText = worksWallDetailBackText;
    this.worksWallDetailList = worksWallDetailList;
    this.worksWallDetailTitle = worksWallDetailTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The two-argument inflate with a non-null root attaches the inflated views to parent. Binding
   * parent means the lookups can also match views with the same ids that parent already held.
   * Calling this twice on one parent adds the views twice.
   */
  @NonNull
  public static LeleInteractWorksWallDetailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails before inflating, with a NullPointerException whose message is parent, because the
    // views have nowhere else to attach.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.lele_interact_works_wall_detail, parent);
    return bind(parent);
  }

  /**
   * No cast is made on rootView, so any View that contains the six ids is accepted, whatever its
   * own type.
   */
  @NonNull
  public static LeleInteractWorksWallDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The Group is checked first, so a layout missing both the Group and later views reports
      // works_wall_detail.
      id = R.id.works_wall_detail;
      Group worksWallDetail = rootView.findViewById(id);
      if (worksWallDetail == null) {
        break missingId;
      }

      id = R.id.works_wall_detail_back;
      ConstraintLayout worksWallDetailBack = rootView.findViewById(id);
      if (worksWallDetailBack == null) {
        break missingId;
      }

      id = R.id.works_wall_detail_back_icon;
      ImageView worksWallDetailBackIcon = rootView.findViewById(id);
      if (worksWallDetailBackIcon == null) {
        break missingId;
      }

      id = R.id.works_wall_detail_back_text;
      TextView worksWallDetailBackText = rootView.findViewById(id);
      if (worksWallDetailBackText == null) {
        break missingId;
      }

      id = R.id.works_wall_detail_list;
      RecyclerView worksWallDetailList = rootView.findViewById(id);
      if (worksWallDetailList == null) {
        break missingId;
      }

      id = R.id.works_wall_detail_title;
      ImageView worksWallDetailTitle = rootView.findViewById(id);
      if (worksWallDetailTitle == null) {
        break missingId;
      }

      // rootView goes in uncast, which keeps getRoot pointing at the parent used for the lookups.
      return new LeleInteractWorksWallDetailBinding(rootView, worksWallDetail,
          worksWallDetailBack, worksWallDetailBackIcon, worksWallDetailBackText,
          worksWallDetailList, worksWallDetailTitle);
    }
    // Reached only by a break; id still holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
