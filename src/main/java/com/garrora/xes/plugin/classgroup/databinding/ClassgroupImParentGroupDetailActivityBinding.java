/*
 * Holds typed references to the views of the group-detail screen. The root is a LinearLayout
 * holding a title bar, group name and member count, announcement rows with a separate
 * no-announcement state, a message switch checkbox, a common-question row and a leave-class text.
 * Either inflate overload loads the layout and passes its root to bind, or bind runs on a tree
 * already inflated. bind resolves sixteen child views by id and builds the instance only when all
 * are present, so every public field is non-null; activityGroupDetail alone is the root itself
 * rather than a looked-up descendant.
 */
package com.garrora.xes.plugin.classgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.plugin.classgroup.R;
import com.garrora.xes.plugin.classgroup.views.ImCommonTitleView;

public final class ClassgroupImParentGroupDetailActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Points to the same LinearLayout object as rootView, since bind fills both from the view it was
   * given; changes made through this field show up on what getRoot returns.
   */
  @NonNull
  public final LinearLayout activityGroupDetail;

  @NonNull
  public final LinearLayout anaoumcementlin;

  @NonNull
  public final ImCommonTitleView groupDetailTitleview;

  @NonNull
  public final ImageView ivAnnouncementArrow;

  /**
   * Typed as TextView despite its name; bind casts the lookup result to TextView, so a view under
   * iv_contact_person_icon that is not a TextView throws ClassCastException during bind.
   */
  @NonNull
  public final TextView ivContactPersonIcon;

  @NonNull
  public final TextView leaverClassTv;

  @NonNull
  public final LinearLayout llGroupList;

  @NonNull
  public final LinearLayout llGroupMember;

  @NonNull
  public final RelativeLayout noAnaoumcementRl;

  @NonNull
  public final CheckBox rbMessageSwitch;

  @NonNull
  public final RelativeLayout rlCommonQuestion;

  @NonNull
  public final TextView tvAnaoumcement;

  @NonNull
  public final TextView tvGroupAnaoumcementContent;

  @NonNull
  public final TextView tvGroupMemberCount;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvNoAnaoumcement;

  @NonNull
  public final TextView tvNoAnaoumcementContent;

  /**
   * Private, so only bind creates instances, and only after every child lookup has returned
   * non-null.
   */
  private ClassgroupImParentGroupDetailActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityGroupDetail, @NonNull LinearLayout anaoumcementlin,
      @NonNull ImCommonTitleView groupDetailTitleview, @NonNull ImageView ivAnnouncementArrow,
      @NonNull TextView ivContactPersonIcon, @NonNull TextView leaverClassTv,
      @NonNull LinearLayout llGroupList, @NonNull LinearLayout llGroupMember,
      @NonNull RelativeLayout noAnaoumcementRl, @NonNull CheckBox rbMessageSwitch,
      @NonNull RelativeLayout rlCommonQuestion, @NonNull TextView tvAnaoumcement,
      @NonNull TextView tvGroupAnaoumcementContent, @NonNull TextView tvGroupMemberCount,
      @NonNull TextView tvGroupName, @NonNull TextView tvNoAnaoumcement,
      @NonNull TextView tvNoAnaoumcementContent) {
    this.rootView = rootView;
    this.activityGroupDetail = activityGroupDetail;
    this.anaoumcementlin = anaoumcementlin;
    this.groupDetailTitleview = groupDetailTitleview;
    this.ivAnnouncementArrow = ivAnnouncementArrow;
    this.ivContactPersonIcon = ivContactPersonIcon;
    this.leaverClassTv = leaverClassTv;
    this.llGroupList = llGroupList;
    this.llGroupMember = llGroupMember;
    this.noAnaoumcementRl = noAnaoumcementRl;
    this.rbMessageSwitch = rbMessageSwitch;
    this.rlCommonQuestion = rlCommonQuestion;
    this.tvAnaoumcement = tvAnaoumcement;
    this.tvGroupAnaoumcementContent = tvGroupAnaoumcementContent;
    this.tvGroupMemberCount = tvGroupMemberCount;
    this.tvGroupName = tvGroupName;
    this.tvNoAnaoumcement = tvNoAnaoumcement;
    this.tvNoAnaoumcementContent = tvNoAnaoumcementContent;
  }

  /**
   * Returns the LinearLayout root, the same object held in activityGroupDetail.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with no parent, so the caller must attach getRoot itself and the root
   * receives no container layout params.
   */
  @NonNull
  public static ClassgroupImParentGroupDetailActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassgroupImParentGroupDetailActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root, not the parent, which bind
    // requires; the parent is still used to build layout params for the root.
    View root = inflater.inflate(R.layout.classgroup_im_parent_group_detail_activity, parent, false);
    // Callers must pass a non-null parent when attachToParent is true, because addView is invoked
    // on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires the LinearLayout root of this layout; the method returns a complete binding or
   * throws, never a partial one.
   */
  @NonNull
  public static ClassgroupImParentGroupDetailActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // findChildViewById only searches below the root, so the root is taken directly here. This
      // cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException at once, before any missing child could be reported.
      LinearLayout activityGroupDetail = (LinearLayout) rootView;

      // The id is stored before each lookup so that a break leaves id naming the view just found
      // missing; id is never read on a path where it was left unassigned.
      id = R.id.anaoumcementlin;
      // The generic lookup result is cast to the declared type at each assignment in this block,
      // and null means no descendant carries the id.
      LinearLayout anaoumcementlin = ViewBindings.findChildViewById(rootView, id);
      if (anaoumcementlin == null) {
        break missingId;
      }

      id = R.id.group_detail_titleview;
      ImCommonTitleView groupDetailTitleview = ViewBindings.findChildViewById(rootView, id);
      if (groupDetailTitleview == null) {
        break missingId;
      }

      id = R.id.iv_announcement_arrow;
      ImageView ivAnnouncementArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivAnnouncementArrow == null) {
        break missingId;
      }

      id = R.id.iv_contact_person_icon;
      TextView ivContactPersonIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivContactPersonIcon == null) {
        break missingId;
      }

      id = R.id.leaverClassTv;
      TextView leaverClassTv = ViewBindings.findChildViewById(rootView, id);
      if (leaverClassTv == null) {
        break missingId;
      }

      id = R.id.ll_group_list;
      LinearLayout llGroupList = ViewBindings.findChildViewById(rootView, id);
      if (llGroupList == null) {
        break missingId;
      }

      id = R.id.ll_group_member;
      LinearLayout llGroupMember = ViewBindings.findChildViewById(rootView, id);
      if (llGroupMember == null) {
        break missingId;
      }

      id = R.id.no_anaoumcementRl;
      RelativeLayout noAnaoumcementRl = ViewBindings.findChildViewById(rootView, id);
      if (noAnaoumcementRl == null) {
        break missingId;
      }

      id = R.id.rb_message_switch;
      CheckBox rbMessageSwitch = ViewBindings.findChildViewById(rootView, id);
      if (rbMessageSwitch == null) {
        break missingId;
      }

      id = R.id.rl_common_question;
      RelativeLayout rlCommonQuestion = ViewBindings.findChildViewById(rootView, id);
      if (rlCommonQuestion == null) {
        break missingId;
      }

      id = R.id.tv_anaoumcement;
      TextView tvAnaoumcement = ViewBindings.findChildViewById(rootView, id);
      if (tvAnaoumcement == null) {
        break missingId;
      }

      id = R.id.tv_group_anaoumcement_content;
      TextView tvGroupAnaoumcementContent = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupAnaoumcementContent == null) {
        break missingId;
      }

      id = R.id.tv_group_member_count;
      TextView tvGroupMemberCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupMemberCount == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tv_no_anaoumcement;
      TextView tvNoAnaoumcement = ViewBindings.findChildViewById(rootView, id);
      if (tvNoAnaoumcement == null) {
        break missingId;
      }

      id = R.id.tv_no_anaoumcement_content;
      TextView tvNoAnaoumcementContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNoAnaoumcementContent == null) {
        break missingId;
      }

      // Casting the root again cannot fail at this point, because the same cast already succeeded
      // at the top of the block.
      return new ClassgroupImParentGroupDetailActivityBinding((LinearLayout) rootView,
          activityGroupDetail, anaoumcementlin, groupDetailTitleview, ivAnnouncementArrow,
          ivContactPersonIcon, leaverClassTv, llGroupList, llGroupMember, noAnaoumcementRl,
          rbMessageSwitch, rlCommonQuestion, tvAnaoumcement, tvGroupAnaoumcementContent,
          tvGroupMemberCount, tvGroupName, tvNoAnaoumcement, tvNoAnaoumcementContent);
    }
    // Reached only through a break; getResourceName gives the package:type/entry form, so a
    // missing tv_group_name yields a message ending in id/tv_group_name. Only the first missing
    // view in lookup order is named, so with anaoumcementlin and tv_group_name both absent, only
    // anaoumcementlin appears.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
