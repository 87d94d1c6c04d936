/*
 * Holds typed references to the twelve child views of the phone point-card layout, so callers can
 * reach them without repeated lookups. A caller passes a parent to inflate, which adds the
 * layout's views directly into that parent and then hands the parent to bind. bind looks up each
 * id under the given root and either builds the instance or throws, naming the first id it could
 * not find. All references are final and set once in the private constructor, so the binding
 * reflects the view tree at bind time and does not follow later changes. getRoot returns the root
 * passed to bind, which after inflate is the caller's own parent.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;
import com.garrora.online_new_phone.newclassroom.interact.epointcard.rare.PhoneRareCardView;
import com.garrora.online_new_phone.newclassroom.interact.epointcard.view.subvew.PointCardViewPhone;
import com.garrora.xol.newclass.interact.epointcard.view.subview.CardDisPatchView;
import com.garrora.xol.newclass.interact.epointcard.view.subview.StarAnimView;

import java.util.Objects;

public final class OnlineXolscEpointcardViewPhoneBinding implements ViewBinding {
  /**
   * Typed as plain View because, through inflate, this is the caller's parent rather than a view
   * belonging to this layout, so no layout-specific root type can be relied on.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CardDisPatchView onlineCpvsDispatch;

  /**
   * The four point-card views are held as separate fields matching ids one to four, and nothing
   * here groups them into a collection, so code that handles all four must name each one.
   */
  @NonNull
  public final PointCardViewPhone onlineEpointcard1;

  @NonNull
  public final PointCardViewPhone onlineEpointcard2;

  @NonNull
  public final PointCardViewPhone onlineEpointcard3;

  @NonNull
  public final PointCardViewPhone onlineEpointcard4;

  @NonNull
  public final View onlineEpointcardLight;

  @NonNull
  public final PhoneRareCardView onlineEpointcardRareCard;

  @NonNull
  public final StarAnimView onlineEpointcardStarAnim;

  /**
   * A ConstraintLayout Group controls properties such as visibility for the views it references,
   * but it is not their parent in the view tree.
   */
  @NonNull
  public final Group onlineGroupEpointcardHint;

  @NonNull
  public final TextView onlineTvEpointcardAccept;

  @NonNull
  public final TextView onlineTvEpointcardBottomHint;

  @NonNull
  public final TextView onlineTvEpointcardTopHint;

  /**
   * Private so that instances come only from bind, which ensures every argument was found and is
   * non-null before construction.
   */
  private OnlineXolscEpointcardViewPhoneBinding(@NonNull View rootView,
      @NonNull CardDisPatchView onlineCpvsDispatch, @NonNull PointCardViewPhone onlineEpointcard1,
      @NonNull PointCardViewPhone onlineEpointcard2, @NonNull PointCardViewPhone onlineEpointcard3,
      @NonNull PointCardViewPhone onlineEpointcard4, @NonNull View onlineEpointcardLight,
      @NonNull PhoneRareCardView onlineEpointcardRareCard,
      @NonNull StarAnimView onlineEpointcardStarAnim, @NonNull Group onlineGroupEpointcardHint,
      @NonNull TextView onlineTvEpointcardAccept, @NonNull TextView onlineTvEpointcardBottomHint,
      @NonNull TextView onlineTvEpointcardTopHint) {
    this.rootView = rootView;
    this.onlineCpvsDispatch = onlineCpvsDispatch;
    this.onlineEpointcard1 = onlineEpointcard1;
    this.onlineEpointcard2 = onlineEpointcard2;
    this.onlineEpointcard3 = onlineEpointcard3;
    this.onlineEpointcard4 = onlineEpointcard4;
    this.onlineEpointcardLight = onlineEpointcardLight;
    this.onlineEpointcardRareCard = onlineEpointcardRareCard;
    this.onlineEpointcardStarAnim = onlineEpointcardStarAnim;
    this.onlineGroupEpointcardHint = onlineGroupEpointcardHint;
    this.onlineTvEpointcardAccept = onlineTvEpointcardAccept;
    this.onlineTvEpointcardBottomHint = onlineTvEpointcardBottomHint;
    this.onlineTvEpointcardTopHint = onlineTvEpointcardTopHint;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the view given to bind. After inflate(inflater, parent) that view is the parent
    // itself, so detaching the root removes the caller's container, not just this layout.
    return rootView;
  }

  @NonNull
  public static OnlineXolscEpointcardViewPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked first because inflate attaches directly to the parent and bind then searches it. A
    // null parent fails here with the message "parent" instead of deeper inside the inflater.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the layout's views to parent and returns parent. The
    // result is ignored, and parent itself becomes the binding root.
    inflater.inflate(R.layout.online_xolsc_epointcard_view_phone, parent);
    return bind(parent);
  }

  @NonNull
  public static OnlineXolscEpointcardViewPhoneBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so that when the labelled block is left early the
    // error below can name exactly which view was absent.
    int id;
    // Each lookup breaks out of this block on the first null, and reaching the return inside means
    // all twelve views were found. Lookups run in a fixed order, so if two views are missing only
    // the earlier one is reported.
    missingId: {
      id = R.id.online_cpvs_dispatch;
      // findViewById searches the root and its descendants and returns the first match, so a
      // duplicated id binds whichever view the search reaches first.
      CardDisPatchView onlineCpvsDispatch = rootView.findViewById(id);
      if (onlineCpvsDispatch == null) {
        break missingId;
      }

      id = R.id.online_epointcard_1;
      PointCardViewPhone onlineEpointcard1 = rootView.findViewById(id);
      if (onlineEpointcard1 == null) {
        break missingId;
      }

      id = R.id.online_epointcard_2;
      PointCardViewPhone onlineEpointcard2 = rootView.findViewById(id);
      if (onlineEpointcard2 == null) {
        break missingId;
      }

      id = R.id.online_epointcard_3;
      PointCardViewPhone onlineEpointcard3 = rootView.findViewById(id);
      if (onlineEpointcard3 == null) {
        break missingId;
      }

      id = R.id.online_epointcard_4;
      PointCardViewPhone onlineEpointcard4 = rootView.findViewById(id);
      if (onlineEpointcard4 == null) {
        break missingId;
      }

      id = R.id.online_epointcard_light;
      View onlineEpointcardLight = rootView.findViewById(id);
      if (onlineEpointcardLight == null) {
        break missingId;
      }

      id = R.id.online_epointcard_rare_card;
      PhoneRareCardView onlineEpointcardRareCard = rootView.findViewById(id);
      if (onlineEpointcardRareCard == null) {
        break missingId;
      }

      id = R.id.online_epointcard_star_anim;
      StarAnimView onlineEpointcardStarAnim = rootView.findViewById(id);
      if (onlineEpointcardStarAnim == null) {
        break missingId;
      }

      id = R.id.online_group_epointcard_hint;
      Group onlineGroupEpointcardHint = rootView.findViewById(id);
      if (onlineGroupEpointcardHint == null) {
        break missingId;
      }

      id = R.id.online_tv_epointcard_accept;
      TextView onlineTvEpointcardAccept = rootView.findViewById(id);
      if (onlineTvEpointcardAccept == null) {
        break missingId;
      }

      id = R.id.online_tv_epointcard_bottom_hint;
      TextView onlineTvEpointcardBottomHint = rootView.findViewById(id);
      if (onlineTvEpointcardBottomHint == null) {
        break missingId;
      }

      id = R.id.online_tv_epointcard_top_hint;
      TextView onlineTvEpointcardTopHint = rootView.findViewById(id);
      if (onlineTvEpointcardTopHint == null) {
        break missingId;
      }

      return new OnlineXolscEpointcardViewPhoneBinding(rootView, onlineCpvsDispatch,
          onlineEpointcard1, onlineEpointcard2, onlineEpointcard3, onlineEpointcard4,
          onlineEpointcardLight, onlineEpointcardRareCard, onlineEpointcardStarAnim,
          onlineGroupEpointcardHint, onlineTvEpointcardAccept, onlineTvEpointcardBottomHint,
          onlineTvEpointcardTopHint);
    }
    // getResourceName gives the full package:type/entry form of the id. For example, when only the
    // third card is absent, the message ends in id/online_epointcard_3.
    String missingId = rootView.getResources().getResourceName(id);
    // Because this is an unchecked exception, callers need no throws clause, and a layout missing
    // any required view fails at bind time rather than on first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
