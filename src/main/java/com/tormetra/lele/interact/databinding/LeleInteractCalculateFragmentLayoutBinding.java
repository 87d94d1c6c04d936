/*
 * Exposes a calculation screen's container view and class ranking view as fields of one holder
 * rooted at a ConstraintLayout. Callers either inflate the layout or pass an existing root to
 * bind. Either way both children must be found by ID, or a NullPointerException naming the first
 * missing one is thrown.
 */
package com.tormetra.lele.interact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.interact.R;
import com.tormetra.lele.interact.interact.calculate.compoment.view.CalculateClassRankView;
import com.tormetra.lele.interact.interact.calculate.compoment.view.CalculateContainer;

public final class LeleInteractCalculateFragmentLayoutBinding implements ViewBinding{ private final ConstraintLayout rootView; public final CalculateContainer calculateContainer; public final CalculateClassRankView calculateRankView; private LeleInteractCalculateFragmentLayoutBinding(ConstraintLayout rootView,CalculateContainer calculateContainer,CalculateClassRankView calculateRankView){ this.rootView = rootView; this.calculateContainer = calculateContainer; this.calculateRankView = calculateRankView; }
@Override public ConstraintLayout getRoot(){ return rootView; }
/**
 * Same as inflate(inflater, null, false): the root stays detached and gets no parent layout
 * parameters.
 */
public static LeleInteractCalculateFragmentLayoutBinding inflate(LayoutInflater inflater){ return inflate(inflater, null, false); }
public static LeleInteractCalculateFragmentLayoutBinding inflate(LayoutInflater inflater,ViewGroup parent,boolean attachToParent){ final View root = inflater.inflate(R.layout.lele_interact_calculate_fragment_layout, parent, false); if (attachToParent){ parent.addView(root); } return bind(root); }
/**
 * findViewById searches the root and its descendants, so the two views may sit at any depth. The
 * root itself is cast only in the return, after both lookups succeed.
 */
public static LeleInteractCalculateFragmentLayoutBinding bind(View rootView){ int id; missingId: { id = R.id.calculate_container; final CalculateContainer calculateContainer = rootView.findViewById(id); if (calculateContainer == null) { break missingId; } id = R.id.calculate_rank_view; final CalculateClassRankView calculateRankView = rootView.findViewById(id); if (calculateRankView == null) { break missingId; } return new LeleInteractCalculateFragmentLayoutBinding((ConstraintLayout) rootView, calculateContainer, calculateRankView); }
final String missingId = rootView.getResources().getResourceName(id); throw new NullPointerException("Missing required view with ID: ".concat(missingId)); }
 }
