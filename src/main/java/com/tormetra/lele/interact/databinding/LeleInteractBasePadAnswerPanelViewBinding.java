/*
 * Binds an answer panel layout that has a sub-content area, an arrow image and an input area under
 * a ConstraintLayout root. bind resolves the three children by ID, then casts the root and stores
 * that one object twice. It goes into rootView_, which getRoot returns, and into the public
 * rootView field.
 */
package com.tormetra.lele.interact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.interact.R;

/**
 * Once bind has run, rootView_ and rootView refer to the same view. The public one lets callers
 * use the root like any other child field.
 */
public final class LeleInteractBasePadAnswerPanelViewBinding implements ViewBinding{ private final ConstraintLayout rootView_; public final ConstraintLayout clSubContent; public final ImageView ivAnswerPanelArrow; public final ConstraintLayout llInputLayout; public final ConstraintLayout rootView; private LeleInteractBasePadAnswerPanelViewBinding(ConstraintLayout rootView_,ConstraintLayout clSubContent,ImageView ivAnswerPanelArrow,ConstraintLayout llInputLayout,ConstraintLayout rootView){ this.rootView_ = rootView_; this.clSubContent = clSubContent; this.ivAnswerPanelArrow = ivAnswerPanelArrow; this.llInputLayout = llInputLayout; this.rootView = rootView; }
@Override public ConstraintLayout getRoot(){ return rootView_; }
public static LeleInteractBasePadAnswerPanelViewBinding inflate(LayoutInflater inflater){ return inflate(inflater, null, false); }
public static LeleInteractBasePadAnswerPanelViewBinding inflate(LayoutInflater inflater,ViewGroup parent,boolean attachToParent){ final View root = inflater.inflate(R.layout.lele_interact_base_pad_answer_panel_view, parent, false); if (attachToParent){ parent.addView(root); } return bind(root); }
/**
 * The root cast comes after the three lookups, so an absent child is reported before a wrong root
 * type would throw ClassCastException.
 */
public static LeleInteractBasePadAnswerPanelViewBinding bind(View rootView){ int id; missingId: { id = R.id.cl_sub_content; final ConstraintLayout clSubContent = rootView.findViewById(id); if (clSubContent == null) { break missingId; } id = R.id.iv_answer_panel_arrow; final ImageView ivAnswerPanelArrow = rootView.findViewById(id); if (ivAnswerPanelArrow == null) { break missingId; } id = R.id.ll_input_layout; final ConstraintLayout llInputLayout = rootView.findViewById(id); if (llInputLayout == null) { break missingId; } final ConstraintLayout rootLayout = (ConstraintLayout) rootView; return new LeleInteractBasePadAnswerPanelViewBinding((ConstraintLayout) rootView, clSubContent, ivAnswerPanelArrow, llInputLayout, rootLayout); }
final String missingId = rootView.getResources().getResourceName(id); throw new NullPointerException("Missing required view with ID: ".concat(missingId)); }
 }
