/*
 * Binds one choice-item layout: inflate builds the view tree and hands its root to bind, which
 * looks up the progress bar and the choice text by ID and wraps them with the root in one
 * immutable holder. The root serves as both getRoot and consItemRoot, so callers reach the same
 * ConstraintLayout either way.
 */
package com.tormetra.lele.interact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.interact.R;

/**
 * Every field is final and set once by the private constructor, and bind is the only place that
 * creates instances.
 */
public final class LeleInteractAbcChooseItemViewBinding implements ViewBinding{ private final ConstraintLayout rootView; public final ConstraintLayout consItemRoot; public final ProgressBar pbProgress; public final TextView tvChoiceItem; private LeleInteractAbcChooseItemViewBinding(ConstraintLayout rootView,ConstraintLayout consItemRoot,ProgressBar pbProgress,TextView tvChoiceItem){ this.rootView = rootView; this.consItemRoot = consItemRoot; this.pbProgress = pbProgress; this.tvChoiceItem = tvChoiceItem; }
@Override public ConstraintLayout getRoot(){ return rootView; }
public static LeleInteractAbcChooseItemViewBinding inflate(LayoutInflater inflater){ return inflate(inflater, null, false); }
public static LeleInteractAbcChooseItemViewBinding inflate(LayoutInflater inflater,ViewGroup parent,boolean attachToParent){ final View root = inflater.inflate(R.layout.lele_interact_abc_choose_item_view, parent, false); if (attachToParent){ parent.addView(root); } return bind(root); }
/**
 * The root is cast before any lookup, so a root of another type fails with ClassCastException. A
 * missing child leaves the labeled block with id still holding that child's ID.
 */
public static LeleInteractAbcChooseItemViewBinding bind(View rootView){ int id; missingId: { final ConstraintLayout consItemRoot = (ConstraintLayout) rootView; id = R.id.pb_progress; final ProgressBar pbProgress = rootView.findViewById(id); if (pbProgress == null) { break missingId; } id = R.id.tv_choice_item; final TextView tvChoiceItem = rootView.findViewById(id); if (tvChoiceItem == null) { break missingId; } return new LeleInteractAbcChooseItemViewBinding(consItemRoot, consItemRoot, pbProgress, tvChoiceItem); }
final String missingId = rootView.getResources().getResourceName(id); throw new NullPointerException("Missing required view with ID: ".concat(missingId)); }
 }
