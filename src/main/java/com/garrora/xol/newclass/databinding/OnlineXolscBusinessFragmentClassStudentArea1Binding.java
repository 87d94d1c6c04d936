/*
 * Keeps direct references to every named view of a layout whose root is a ConstraintLayout,
 * including nested bindings for four repeated item views. The inflate overloads inflate the layout
 * resource and pass the root to bind. bind finds each child by ID in a fixed order, wraps the four
 * item views with their own binding's bind, and only then calls the private constructor. The first
 * missing ID ends the scan and is reported in a NullPointerException, so any instance that exists
 * has every field non-null. clStudentAreaRoot is not looked up; it is the root itself.
 */
package com.garrora.xol.newclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.base.business.view.TALLottieAnimationView;
import com.garrora.xol.newclass.R;
import com.garrora.xol.newclass.online.ui.lottie.LottieParentView;

public final class OnlineXolscBusinessFragmentClassStudentArea1Binding implements ViewBinding {

    /**
     * This is the root passed to bind, cast to ConstraintLayout. The same object is also stored in
     * clStudentAreaRoot.
     */
    private final ConstraintLayout rootView;

    public final LottieParentView animationViewMyCoinAdd;
    public final TALLottieAnimationView animationViewPersonIn;
    public final TALLottieAnimationView animationViewPersonOut;
    public final ConstraintLayout clGroupInfoArea;
    public final ConstraintLayout clPersonArea;
    /**
     * Refers to the root view rather than a child found by ID, so it is always the same object
     * that getRoot() returns.
     */
    public final ConstraintLayout clStudentAreaRoot;
    public final ImageView frameStudentAreaPersonalHead;
    public final ImageView frameStudentAreaPersonalMask;
    public final ImageView frameStudentAreaPersonalMySerialWinNum;
    public final FrameLayout frameStudentAreaVideoMe;
    /**
     * item1 through item4 hold nested bindings rather than views. Each wraps one of the four item
     * views found by ID and gives access to that item's own children.
     */
    public final OnlineXolscBusinessItemStudentAreaGroupBinding item1;
    public final OnlineXolscBusinessItemStudentAreaGroupBinding item2;
    public final OnlineXolscBusinessItemStudentAreaGroupBinding item3;
    public final OnlineXolscBusinessItemStudentAreaGroupBinding item4;
    public final ImageView ivStudentAreaFlag;
    public final ImageView ivStudentAreaPersonalStatus;
    public final LinearLayout layoutStudentAreaAnswer;
    public final LinearLayout llLike;
    public final LinearLayout llStudentAreaGroupInfo;
    public final LinearLayout llStudentAreaRank;
    public final LinearLayout rvStudentAreaVideoGroupItem;
    public final FrameLayout tvFrameStudentAreaVideoMe;
    public final TextView tvStudentAreaFans;
    public final TextView tvStudentAreaLikes;
    public final TextView tvStudentAreaMetal;
    public final TextView tvStudentAreaName;
    public final TextView tvStudentAreaRank;

    /**
     * The constructor is private, so bind is the only way to create an instance. References are
     * stored as given, with no null checks, because bind has already checked each lookup.
     */
    private OnlineXolscBusinessFragmentClassStudentArea1Binding(ConstraintLayout rootView,
                                                                LottieParentView animationViewMyCoinAdd,
                                                                TALLottieAnimationView animationViewPersonIn,
                                                                TALLottieAnimationView animationViewPersonOut,
                                                                ConstraintLayout clGroupInfoArea,
                                                                ConstraintLayout clPersonArea,
                                                                ConstraintLayout clStudentAreaRoot,
                                                                ImageView frameStudentAreaPersonalHead,
                                                                ImageView frameStudentAreaPersonalMask,
                                                                ImageView frameStudentAreaPersonalMySerialWinNum,
                                                                FrameLayout frameStudentAreaVideoMe,
                                                                OnlineXolscBusinessItemStudentAreaGroupBinding item1,
                                                                OnlineXolscBusinessItemStudentAreaGroupBinding item2,
                                                                OnlineXolscBusinessItemStudentAreaGroupBinding item3,
                                                                OnlineXolscBusinessItemStudentAreaGroupBinding item4,
                                                                ImageView ivStudentAreaFlag,
                                                                ImageView ivStudentAreaPersonalStatus,
                                                                LinearLayout layoutStudentAreaAnswer,
                                                                LinearLayout llLike,
                                                                LinearLayout llStudentAreaGroupInfo,
                                                                LinearLayout llStudentAreaRank,
                                                                LinearLayout rvStudentAreaVideoGroupItem,
                                                                FrameLayout tvFrameStudentAreaVideoMe,
                                                                TextView tvStudentAreaFans,
                                                                TextView tvStudentAreaLikes,
                                                                TextView tvStudentAreaMetal,
                                                                TextView tvStudentAreaName,
                                                                TextView tvStudentAreaRank) {
        this.rootView = rootView;
        this.animationViewMyCoinAdd = animationViewMyCoinAdd;
        this.animationViewPersonIn = animationViewPersonIn;
        this.animationViewPersonOut = animationViewPersonOut;
        this.clGroupInfoArea = clGroupInfoArea;
        this.clPersonArea = clPersonArea;
        this.clStudentAreaRoot = clStudentAreaRoot;
        this.frameStudentAreaPersonalHead = frameStudentAreaPersonalHead;
        this.frameStudentAreaPersonalMask = frameStudentAreaPersonalMask;
        this.frameStudentAreaPersonalMySerialWinNum = frameStudentAreaPersonalMySerialWinNum;
        this.frameStudentAreaVideoMe = frameStudentAreaVideoMe;
        this.item1 = item1;
        this.item2 = item2;
        this.item3 = item3;
        this.item4 = item4;
        this.ivStudentAreaFlag = ivStudentAreaFlag;
        this.ivStudentAreaPersonalStatus = ivStudentAreaPersonalStatus;
        this.layoutStudentAreaAnswer = layoutStudentAreaAnswer;
        this.llLike = llLike;
        this.llStudentAreaGroupInfo = llStudentAreaGroupInfo;
        this.llStudentAreaRank = llStudentAreaRank;
        this.rvStudentAreaVideoGroupItem = rvStudentAreaVideoGroupItem;
        this.tvFrameStudentAreaVideoMe = tvFrameStudentAreaVideoMe;
        this.tvStudentAreaFans = tvStudentAreaFans;
        this.tvStudentAreaLikes = tvStudentAreaLikes;
        this.tvStudentAreaMetal = tvStudentAreaMetal;
        this.tvStudentAreaName = tvStudentAreaName;
        this.tvStudentAreaRank = tvStudentAreaRank;
    }

    /**
     * Returns the same ConstraintLayout that clStudentAreaRoot refers to.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the caller must insert getRoot() into a
     * view hierarchy itself.
     */
    public static OnlineXolscBusinessFragmentClassStudentArea1Binding inflate(
            LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation always uses attachToRoot false and then adds the root by hand, so the returned
     * root is the inflated ConstraintLayout, not the parent. If attachToParent is true and parent
     * is null, the call fails with NullPointerException at addView.
     */
    public static OnlineXolscBusinessFragmentClassStudentArea1Binding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.online_xolsc_business_fragment_class_student_area1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The given view must be a ConstraintLayout and must contain every listed ID in its hierarchy.
     * The four nested item bindings are built during the scan, before the outer object exists.
     */
    public static OnlineXolscBusinessFragmentClassStudentArea1Binding bind(View rootView) {
        // Looks up every required view; the first one missing breaks out and its ID is reported.
        int id;
        // Code after this block can be reached only through a break, and id then names the lookup
        // that failed; on success the return leaves the method first. For example, if the first
        // three lookups succeed and cl_group_info_area is absent, id equals
        // R.id.cl_group_info_area at the throw.
        missingId: {
            // If a view with this ID exists but has an incompatible type, assigning the
            // findViewById result throws ClassCastException instead of taking the missing-view
            // path. The same applies to every typed lookup below.
            id = R.id.animation_view_my_coin_add;
            LottieParentView animationViewMyCoinAdd = rootView.findViewById(id);
            if (animationViewMyCoinAdd == null) {
                break missingId;
            }

            id = R.id.animation_view_person_in;
            TALLottieAnimationView animationViewPersonIn = rootView.findViewById(id);
            if (animationViewPersonIn == null) {
                break missingId;
            }

            id = R.id.animation_view_person_out;
            TALLottieAnimationView animationViewPersonOut = rootView.findViewById(id);
            if (animationViewPersonOut == null) {
                break missingId;
            }

            id = R.id.cl_group_info_area;
            ConstraintLayout clGroupInfoArea = rootView.findViewById(id);
            if (clGroupInfoArea == null) {
                break missingId;
            }

            id = R.id.cl_person_area;
            ConstraintLayout clPersonArea = rootView.findViewById(id);
            if (clPersonArea == null) {
                break missingId;
            }

            // The root is cast here, partway through the scan. If the five lookups above
            // succeeded, a root of another type throws ClassCastException at this point, and the
            // later IDs are never checked.
            ConstraintLayout clStudentAreaRoot = (ConstraintLayout) rootView;

            id = R.id.frame_student_area_personal_head;
            ImageView frameStudentAreaPersonalHead = rootView.findViewById(id);
            if (frameStudentAreaPersonalHead == null) {
                break missingId;
            }

            id = R.id.frame_student_area_personal_mask;
            ImageView frameStudentAreaPersonalMask = rootView.findViewById(id);
            if (frameStudentAreaPersonalMask == null) {
                break missingId;
            }

            id = R.id.frame_student_area_personal_my_serial_win_num;
            ImageView frameStudentAreaPersonalMySerialWinNum = rootView.findViewById(id);
            if (frameStudentAreaPersonalMySerialWinNum == null) {
                break missingId;
            }

            id = R.id.frame_student_area_video_me;
            FrameLayout frameStudentAreaVideoMe = rootView.findViewById(id);
            if (frameStudentAreaVideoMe == null) {
                break missingId;
            }

            id = R.id.item_1;
            // The item is looked up as a plain View because it is used only as the input to its
            // own binding, not as a widget.
            View item1 = rootView.findViewById(id);
            if (item1 == null) {
                break missingId;
            }
            // The nested bind runs before the remaining outer lookups. There is no try block, so
            // any exception it throws leaves this method directly, and no outer missing-ID message
            // is built for it.
            OnlineXolscBusinessItemStudentAreaGroupBinding binding1 = OnlineXolscBusinessItemStudentAreaGroupBinding.bind(item1);

            // Follows the same pattern as item_1: a null item breaks out with its own ID in id;
            // otherwise it is wrapped at once.
            id = R.id.item_2;
            View item2 = rootView.findViewById(id);
            if (item2 == null) {
                break missingId;
            }
            OnlineXolscBusinessItemStudentAreaGroupBinding binding2 = OnlineXolscBusinessItemStudentAreaGroupBinding.bind(item2);

            id = R.id.item_3;
            View item3 = rootView.findViewById(id);
            if (item3 == null) {
                break missingId;
            }
            OnlineXolscBusinessItemStudentAreaGroupBinding binding3 = OnlineXolscBusinessItemStudentAreaGroupBinding.bind(item3);

            id = R.id.item_4;
            View item4 = rootView.findViewById(id);
            if (item4 == null) {
                break missingId;
            }
            OnlineXolscBusinessItemStudentAreaGroupBinding binding4 = OnlineXolscBusinessItemStudentAreaGroupBinding.bind(item4);

            id = R.id.iv_student_area_flag;
            ImageView ivStudentAreaFlag = rootView.findViewById(id);
            if (ivStudentAreaFlag == null) {
                break missingId;
            }

            id = R.id.iv_student_area_personal_status;
            ImageView ivStudentAreaPersonalStatus = rootView.findViewById(id);
            if (ivStudentAreaPersonalStatus == null) {
                break missingId;
            }

            id = R.id.layout_student_area_answer;
            LinearLayout layoutStudentAreaAnswer = rootView.findViewById(id);
            if (layoutStudentAreaAnswer == null) {
                break missingId;
            }

            id = R.id.ll_like;
            LinearLayout llLike = rootView.findViewById(id);
            if (llLike == null) {
                break missingId;
            }

            id = R.id.ll_student_area_group_info;
            LinearLayout llStudentAreaGroupInfo = rootView.findViewById(id);
            if (llStudentAreaGroupInfo == null) {
                break missingId;
            }

            id = R.id.ll_student_area_rank;
            LinearLayout llStudentAreaRank = rootView.findViewById(id);
            if (llStudentAreaRank == null) {
                break missingId;
            }

            id = R.id.rv_student_area_video_group_item;
            LinearLayout rvStudentAreaVideoGroupItem = rootView.findViewById(id);
            if (rvStudentAreaVideoGroupItem == null) {
                break missingId;
            }

            id = R.id.tv_frame_student_area_video_me;
            FrameLayout tvFrameStudentAreaVideoMe = rootView.findViewById(id);
            if (tvFrameStudentAreaVideoMe == null) {
                break missingId;
            }

            id = R.id.tv_student_area_fans;
            TextView tvStudentAreaFans = rootView.findViewById(id);
            if (tvStudentAreaFans == null) {
                break missingId;
            }

            id = R.id.tv_student_area_likes;
            TextView tvStudentAreaLikes = rootView.findViewById(id);
            if (tvStudentAreaLikes == null) {
                break missingId;
            }

            id = R.id.tv_student_area_metal;
            TextView tvStudentAreaMetal = rootView.findViewById(id);
            if (tvStudentAreaMetal == null) {
                break missingId;
            }

            id = R.id.tv_student_area_name;
            TextView tvStudentAreaName = rootView.findViewById(id);
            if (tvStudentAreaName == null) {
                break missingId;
            }

            id = R.id.tv_student_area_rank;
            TextView tvStudentAreaRank = rootView.findViewById(id);
            if (tvStudentAreaRank == null) {
                break missingId;
            }

            // This cast repeats the earlier one and cannot fail here, since the earlier cast
            // already passed. Several constructor parameters share a type (three
            // ConstraintLayouts, five TextViews), so arguments listed in the wrong order would
            // still compile.
            return new OnlineXolscBusinessFragmentClassStudentArea1Binding((ConstraintLayout) rootView,
                    animationViewMyCoinAdd, animationViewPersonIn, animationViewPersonOut, clGroupInfoArea,
                    clPersonArea, clStudentAreaRoot, frameStudentAreaPersonalHead, frameStudentAreaPersonalMask,
                    frameStudentAreaPersonalMySerialWinNum, frameStudentAreaVideoMe, binding1, binding2, binding3,
                    binding4, ivStudentAreaFlag, ivStudentAreaPersonalStatus, layoutStudentAreaAnswer, llLike,
                    llStudentAreaGroupInfo, llStudentAreaRank, rvStudentAreaVideoGroupItem, tvFrameStudentAreaVideoMe,
                    tvStudentAreaFans, tvStudentAreaLikes, tvStudentAreaMetal, tvStudentAreaName, tvStudentAreaRank);
        }
        // Resolves the failed ID to its full package:type/entry name. getResourceName throws
        // Resources.NotFoundException if the ID is not in the resources.
        String missingId = rootView.getResources().getResourceName(id);
        // Apart from the successful return, this is the only exit from bind that the method raises
        // itself. Cast failures and exceptions from the nested item binds leave by other paths.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
