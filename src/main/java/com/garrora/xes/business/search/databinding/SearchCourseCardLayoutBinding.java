/*
 * Gives typed access to the child views of the search course card layout. It inflates that layout
 * into a caller's ViewGroup and then resolves every required child by ID. inflate attaches the
 * layout's views directly into the given parent and hands that same parent to bind, so the parent
 * becomes the binding's root. bind looks the children up in a fixed order and either builds a
 * binding holding all of them or throws, naming the first ID it could not find. Once built, the
 * binding only stores references and does not change the views.
 */
package com.garrora.xes.business.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.common.ktx.mvvm.studyroom.StudyRoomItemView;
import com.garrora.xes.app.common.ktx.widget.StarBar;
import com.garrora.xes.app.resource.widget.roundlayout.GeneralRoundConstraintLayout;
import com.garrora.xes.business.search.R;
import com.elbevio.business.widget.LabelTextView;

import java.util.Objects;

  /**
   * Holds one final reference per required child view, so callers reach views through fields
   * rather than repeated lookups. Every reference is fixed when bind succeeds and is never
   * reassigned.
   */
  public final class SearchCourseCardLayoutBinding implements ViewBinding {
    /**
     * This is the view bind was called on. When the binding is built through inflate, it is the
     * caller's parent, not a view created from the layout.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final LabelTextView cclCourseTitle;

    @NonNull
    public final Group couponGroup;

    @NonNull
    public final RelativeLayout layClass;

    @NonNull
    public final GeneralRoundConstraintLayout layoutClassDes;

    @NonNull
    public final StarBar rbSchoolLevel;

    @NonNull
    public final RecyclerView rvTeacherList;

    @NonNull
    public final StudyRoomItemView studyRoomItemView;

    @NonNull
    public final TextView tvApplyState;

    @NonNull
    public final TextView tvClassDes;

    @NonNull
    public final TextView tvCouponPrice;

    @NonNull
    public final TextView tvCouponTag;

    @NonNull
    public final TextView tvCourseOriginPrice;

    @NonNull
    public final TextView tvCoursePrice;

    @NonNull
    public final TextView tvCourseTime;

    @NonNull
    public final TextView tvDiscountLabel;

    @NonNull
    public final TextView tvItemHomeLongDesc;

    @NonNull
    public final TextView tvNumCourseTime;

    @NonNull
    public final TextView tvSchoolLevelLabel;

    @NonNull
    public final TextView tvSearchKeyWord;

    @NonNull
    public final TextView tvVenue;

    @NonNull
    public final View vSearchKeyWordLine;

    /**
     * Private, so bind is the only way to obtain an instance, and every argument has already
     * passed its null check there.
     */
    private SearchCourseCardLayoutBinding(@NonNull View rootView,
        @NonNull LabelTextView cclCourseTitle, @NonNull Group couponGroup,
        @NonNull RelativeLayout layClass, @NonNull GeneralRoundConstraintLayout layoutClassDes,
        @NonNull StarBar rbSchoolLevel, @NonNull RecyclerView rvTeacherList,
        @NonNull StudyRoomItemView studyRoomItemView, @NonNull TextView tvApplyState,
        @NonNull TextView tvClassDes, @NonNull TextView tvCouponPrice, @NonNull TextView tvCouponTag,
        @NonNull TextView tvCourseOriginPrice, @NonNull TextView tvCoursePrice,
        @NonNull TextView tvCourseTime, @NonNull TextView tvDiscountLabel,
        @NonNull TextView tvItemHomeLongDesc, @NonNull TextView tvNumCourseTime,
        @NonNull TextView tvSchoolLevelLabel, @NonNull TextView tvSearchKeyWord,
        @NonNull TextView tvVenue, @NonNull View vSearchKeyWordLine) {
      this.rootView = rootView;
      this.cclCourseTitle = cclCourseTitle;
      this.couponGroup = couponGroup;
      this.layClass = layClass;
      this.layoutClassDes = layoutClassDes;
      this.rbSchoolLevel = rbSchoolLevel;
      this.rvTeacherList = rvTeacherList;
      this.studyRoomItemView = studyRoomItemView;
      this.tvApplyState = tvApplyState;
      this.tvClassDes = tvClassDes;
      this.tvCouponPrice = tvCouponPrice;
      this.tvCouponTag = tvCouponTag;
      this.tvCourseOriginPrice = tvCourseOriginPrice;
      this.tvCoursePrice = tvCoursePrice;
      this.tvCourseTime = tvCourseTime;
      this.tvDiscountLabel = tvDiscountLabel;
      this.tvItemHomeLongDesc = tvItemHomeLongDesc;
      this.tvNumCourseTime = tvNumCourseTime;
      this.tvSchoolLevelLabel = tvSchoolLevelLabel;
      this.tvSearchKeyWord = tvSearchKeyWord;
      this.tvVenue = tvVenue;
      this.vSearchKeyWordLine = vSearchKeyWordLine;
    }

    /**
     * Returns the view passed to bind, which after inflate is the parent that the layout's views
     * were added to.
     */
    @Override
    @NonNull
    public View getRoot() {
      return rootView;
    }

    /**
     * Unlike the three-argument inflate of the list-item bindings, the parent here is mandatory
     * and the views are always attached to it.
     */
    @NonNull
    public static SearchCourseCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @NonNull ViewGroup parent) {
      // Fails fast with a message naming parent, before any inflation, when no parent is given.
      Objects.requireNonNull(parent, "parent");
      // The two-argument inflate with a non-null parent attaches the inflated views to parent and
      // returns parent. That is why the result is ignored and parent is bound below.
      inflater.inflate(R.layout.search_course_card_layout, parent);
      // Binding the parent means the child lookups run against the views beneath parent, so every
      // required ID must be findable there after inflation.
      return bind(parent);
    }

    /**
     * Resolves each required child beneath rootView with ViewBindings.findChildViewById. The
     * lookups only succeed when rootView contains the card's child views.
     */
    @NonNull
    public static SearchCourseCardLayoutBinding bind(@NonNull View rootView) {
      // Leaves the block at the first required child view that is missing.
      int id;
      // id is reassigned before each lookup, so when the block is left early it still holds the ID
      // that was not found. For example, if tvCouponPrice and tvVenue are both absent,
      // tvCouponPrice is reported because it is checked first.
      missingId: {
        // The lookups run in the same order as the constructor's parameters. Reordering them
        // changes only which ID is reported when several are missing.
        id = R.id.cclCourseTitle;
        LabelTextView cclCourseTitle = ViewBindings.findChildViewById(rootView, id);
        if (cclCourseTitle == null) {
          break missingId;
        }

        id = R.id.couponGroup;
        Group couponGroup = ViewBindings.findChildViewById(rootView, id);
        if (couponGroup == null) {
          break missingId;
        }

        // The R.id names do not always match the field names (lay_class becomes layClass), so
        // search the layout by the R.id name when changing a lookup.
        id = R.id.lay_class;
        RelativeLayout layClass = ViewBindings.findChildViewById(rootView, id);
        if (layClass == null) {
          break missingId;
        }

        id = R.id.layoutClassDes;
        GeneralRoundConstraintLayout layoutClassDes = ViewBindings.findChildViewById(rootView, id);
        if (layoutClassDes == null) {
          break missingId;
        }

        id = R.id.rbSchoolLevel;
        StarBar rbSchoolLevel = ViewBindings.findChildViewById(rootView, id);
        if (rbSchoolLevel == null) {
          break missingId;
        }

        // Another ID in underscore style; the field is rvTeacherList but the layout ID is
        // rv_teacher_list.
        id = R.id.rv_teacher_list;
        RecyclerView rvTeacherList = ViewBindings.findChildViewById(rootView, id);
        if (rvTeacherList == null) {
          break missingId;
        }

        id = R.id.studyRoomItemView;
        StudyRoomItemView studyRoomItemView = ViewBindings.findChildViewById(rootView, id);
        if (studyRoomItemView == null) {
          break missingId;
        }

        id = R.id.tvApplyState;
        TextView tvApplyState = ViewBindings.findChildViewById(rootView, id);
        if (tvApplyState == null) {
          break missingId;
        }

        id = R.id.tvClassDes;
        TextView tvClassDes = ViewBindings.findChildViewById(rootView, id);
        if (tvClassDes == null) {
          break missingId;
        }

        id = R.id.tvCouponPrice;
        TextView tvCouponPrice = ViewBindings.findChildViewById(rootView, id);
        if (tvCouponPrice == null) {
          break missingId;
        }

        id = R.id.tvCouponTag;
        TextView tvCouponTag = ViewBindings.findChildViewById(rootView, id);
        if (tvCouponTag == null) {
          break missingId;
        }

        id = R.id.tvCourseOriginPrice;
        TextView tvCourseOriginPrice = ViewBindings.findChildViewById(rootView, id);
        if (tvCourseOriginPrice == null) {
          break missingId;
        }

        id = R.id.tvCoursePrice;
        TextView tvCoursePrice = ViewBindings.findChildViewById(rootView, id);
        if (tvCoursePrice == null) {
          break missingId;
        }

        id = R.id.tvCourseTime;
        TextView tvCourseTime = ViewBindings.findChildViewById(rootView, id);
        if (tvCourseTime == null) {
          break missingId;
        }

        id = R.id.tvDiscountLabel;
        TextView tvDiscountLabel = ViewBindings.findChildViewById(rootView, id);
        if (tvDiscountLabel == null) {
          break missingId;
        }

        id = R.id.tvItemHomeLongDesc;
        TextView tvItemHomeLongDesc = ViewBindings.findChildViewById(rootView, id);
        if (tvItemHomeLongDesc == null) {
          break missingId;
        }

        id = R.id.tvNumCourseTime;
        TextView tvNumCourseTime = ViewBindings.findChildViewById(rootView, id);
        if (tvNumCourseTime == null) {
          break missingId;
        }

        id = R.id.tvSchoolLevelLabel;
        TextView tvSchoolLevelLabel = ViewBindings.findChildViewById(rootView, id);
        if (tvSchoolLevelLabel == null) {
          break missingId;
        }

        id = R.id.tvSearchKeyWord;
        TextView tvSearchKeyWord = ViewBindings.findChildViewById(rootView, id);
        if (tvSearchKeyWord == null) {
          break missingId;
        }

        id = R.id.tvVenue;
        TextView tvVenue = ViewBindings.findChildViewById(rootView, id);
        if (tvVenue == null) {
          break missingId;
        }

        id = R.id.vSearchKeyWordLine;
        View vSearchKeyWordLine = ViewBindings.findChildViewById(rootView, id);
        if (vSearchKeyWordLine == null) {
          break missingId;
        }

        // Reached only when all twenty-one lookups returned non-null views, so no field of the
        // binding is ever null.
        return new SearchCourseCardLayoutBinding(rootView, cclCourseTitle, couponGroup, layClass,
            layoutClassDes, rbSchoolLevel, rvTeacherList, studyRoomItemView, tvApplyState, tvClassDes,
            tvCouponPrice, tvCouponTag, tvCourseOriginPrice, tvCoursePrice, tvCourseTime,
            tvDiscountLabel, tvItemHomeLongDesc, tvNumCourseTime, tvSchoolLevelLabel,
            tvSearchKeyWord, tvVenue, vSearchKeyWordLine);
      }
      // Turns the numeric ID into its resource name so the message shows a readable name rather
      // than a number. This needs rootView's Resources, and it runs only on the failure path.
      String missingId = rootView.getResources().getResourceName(id);
      // A missing view surfaces here as a NullPointerException rather than as a null field. So a
      // layout that drops or renames one of these IDs fails at bind time instead of later, when
      // the field is used.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
