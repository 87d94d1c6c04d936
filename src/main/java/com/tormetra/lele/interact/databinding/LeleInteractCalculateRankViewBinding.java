/*
 * Binds a ranking layout under a ConstraintLayout root: the group classRankEmp with its image and
 * tip text, the RecyclerView classRankRecyclerView, a StarRatingView and an
 * InteractLottieAnimationView. inflate builds the tree and delegates to bind. bind checks the six
 * required children in order and returns a holder whose final fields give typed access to them. No
 * field can be null in a returned holder, since bind throws instead.
 */
package com.tormetra.lele.interact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.interact.R;
import com.tormetra.lele.interact.interact.calculate.compoment.view.StarRatingView;
import com.tormetra.lele.lib_base.business.view.InteractLottieAnimationView;

/**
 * The private constructor only copies references. Views are neither created nor configured here,
 * so any state they carry comes from the layout or from later callers.
 */
public final class LeleInteractCalculateRankViewBinding implements ViewBinding{ private final ConstraintLayout rootView; public final ConstraintLayout classRankEmp; public final RecyclerView classRankRecyclerView; public final ImageView leleCalculateSkillClassRankEmpIv; public final TextView leleCalculateSkillClassRankEmpTipTv; public final InteractLottieAnimationView skillStarRatingLottie; public final StarRatingView skillStarRatingView; private LeleInteractCalculateRankViewBinding(ConstraintLayout rootView,ConstraintLayout classRankEmp,RecyclerView classRankRecyclerView,ImageView leleCalculateSkillClassRankEmpIv,TextView leleCalculateSkillClassRankEmpTipTv,InteractLottieAnimationView skillStarRatingLottie,StarRatingView skillStarRatingView){ this.rootView = rootView; this.classRankEmp = classRankEmp; this.classRankRecyclerView = classRankRecyclerView; this.leleCalculateSkillClassRankEmpIv = leleCalculateSkillClassRankEmpIv; this.leleCalculateSkillClassRankEmpTipTv = leleCalculateSkillClassRankEmpTipTv; this.skillStarRatingLottie = skillStarRatingLottie; this.skillStarRatingView = skillStarRatingView; }
/**
 * Returns the root that was passed to bind, which is the same object callers get back from
 * inflate.
 */
@Override public ConstraintLayout getRoot(){ return rootView; }
public static LeleInteractCalculateRankViewBinding inflate(LayoutInflater inflater){ return inflate(inflater, null, false); }
/**
 * When attachToParent is true the root is added as the parent's last child, and the returned
 * binding still wraps the new root, not the parent.
 */
public static LeleInteractCalculateRankViewBinding inflate(LayoutInflater inflater,ViewGroup parent,boolean attachToParent){ final View root = inflater.inflate(R.layout.lele_interact_calculate_rank_view, parent, false); if (attachToParent){ parent.addView(root); } return bind(root); }
/**
 * Lookup order matters only for error reporting. If both star rating views are missing and
 * everything before them is present, the exception names skill_star_rating_lottie, the earlier of
 * the two.
 */
public static LeleInteractCalculateRankViewBinding bind(View rootView){ int id; missingId: { id = R.id.class_rank_emp; final ConstraintLayout classRankEmp = rootView.findViewById(id); if (classRankEmp == null) { break missingId; } id = R.id.class_rank_recyclerView; final RecyclerView classRankRecyclerView = rootView.findViewById(id); if (classRankRecyclerView == null) { break missingId; } id = R.id.lele_calculate_skill_class_rank_emp_iv; final ImageView leleCalculateSkillClassRankEmpIv = rootView.findViewById(id); if (leleCalculateSkillClassRankEmpIv == null) { break missingId; } id = R.id.lele_calculate_skill_class_rank_emp_tip_tv; final TextView leleCalculateSkillClassRankEmpTipTv = rootView.findViewById(id); if (leleCalculateSkillClassRankEmpTipTv == null) { break missingId; } id = R.id.skill_star_rating_lottie; final InteractLottieAnimationView skillStarRatingLottie = rootView.findViewById(id); if (skillStarRatingLottie == null) { break missingId; } id = R.id.skill_star_rating_view; final StarRatingView skillStarRatingView = rootView.findViewById(id); if (skillStarRatingView == null) { break missingId; } return new LeleInteractCalculateRankViewBinding((ConstraintLayout) rootView, classRankEmp, classRankRecyclerView, leleCalculateSkillClassRankEmpIv, leleCalculateSkillClassRankEmpTipTv, skillStarRatingLottie, skillStarRatingView); }
final String missingId = rootView.getResources().getResourceName(id); throw new NullPointerException("Missing required view with ID: ".concat(missingId)); }
 }
