/*
 * Gives typed access to a title layout holding a CircleImageView avatar and an ImageView under a
 * ConstraintLayout root. inflate and bind together make sure both children exist before any holder
 * is returned.
 */
package com.tormetra.lele.interact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.basic_business.online.ui.imageview.CircleImageView;
import com.tormetra.lele.interact.R;

public final class LeleInteractBaseStuTitleLayouBinding implements ViewBinding{ private final ConstraintLayout rootView; public final CircleImageView ivAvatar; public final ImageView ivWinTitle; private LeleInteractBaseStuTitleLayouBinding(ConstraintLayout rootView,CircleImageView ivAvatar,ImageView ivWinTitle){ this.rootView = rootView; this.ivAvatar = ivAvatar; this.ivWinTitle = ivWinTitle; }
@Override public ConstraintLayout getRoot(){ return rootView; }
public static LeleInteractBaseStuTitleLayouBinding inflate(LayoutInflater inflater){ return inflate(inflater, null, false); }
/**
 * The inflater is told not to attach, so it returns the new root and bind wraps that root rather
 * than the parent. Attaching afterwards with addView keeps this true.
 */
public static LeleInteractBaseStuTitleLayouBinding inflate(LayoutInflater inflater,ViewGroup parent,boolean attachToParent){ final View root = inflater.inflate(R.layout.lele_interact_base_stu_title_layou, parent, false); if (attachToParent){ parent.addView(root); } return bind(root); }
/**
 * ivAvatar is looked up first, so if both children are missing the exception names ivAvatar's ID.
 */
public static LeleInteractBaseStuTitleLayouBinding bind(View rootView){ int id; missingId: { id = R.id.iv_avatar; final CircleImageView ivAvatar = rootView.findViewById(id); if (ivAvatar == null) { break missingId; } id = R.id.iv_win_title; final ImageView ivWinTitle = rootView.findViewById(id); if (ivWinTitle == null) { break missingId; } return new LeleInteractBaseStuTitleLayouBinding((ConstraintLayout) rootView, ivAvatar, ivWinTitle); }
final String missingId = rootView.getResources().getResourceName(id); throw new NullPointerException("Missing required view with ID: ".concat(missingId)); }
 }
