/*
 * Holds the views of a feedback layout under a ConstraintLayout root: two spacers, two images, an
 * animation view and a points text. inflate creates the tree without letting the inflater attach
 * it, adds it to the parent itself if asked, then calls bind. bind fetches each child by ID in a
 * fixed order and stops at the first one that is absent. The same root object is stored as both
 * rootView and consRoot.
 */
package com.tormetra.lele.interact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.basic_business.online.ui.widget.IncentiveGradientTextView;
import com.tormetra.lele.interact.R;
import com.tormetra.lele.lib_base.business.view.InteractLottieAnimationView;

public final class LeleInteractAbcFeedBackViewBinding implements ViewBinding{ private final ConstraintLayout rootView; public final Space bottomSpace; public final ConstraintLayout consRoot; public final ImageView imgDk; public final ImageView imgEncourageBg; public final Space lottieBottomSpace; public final InteractLottieAnimationView lottieDk; public final IncentiveGradientTextView tvPointNum; private LeleInteractAbcFeedBackViewBinding(ConstraintLayout rootView,Space bottomSpace,ConstraintLayout consRoot,ImageView imgDk,ImageView imgEncourageBg,Space lottieBottomSpace,InteractLottieAnimationView lottieDk,IncentiveGradientTextView tvPointNum){ this.rootView = rootView; this.bottomSpace = bottomSpace; this.consRoot = consRoot; this.imgDk = imgDk; this.imgEncourageBg = imgEncourageBg; this.lottieBottomSpace = lottieBottomSpace; this.lottieDk = lottieDk; this.tvPointNum = tvPointNum; }
@Override public ConstraintLayout getRoot(){ return rootView; }
public static LeleInteractAbcFeedBackViewBinding inflate(LayoutInflater inflater){ return inflate(inflater, null, false); }
/**
 * Giving the inflater the parent but passing false lets the root pick up the parent's layout
 * parameters without being attached. Attachment happens only through addView, which needs a
 * non-null parent when attachToParent is true.
 */
public static LeleInteractAbcFeedBackViewBinding inflate(LayoutInflater inflater,ViewGroup parent,boolean attachToParent){ final View root = inflater.inflate(R.layout.lele_interact_abc_feed_back_view, parent, false); if (attachToParent){ parent.addView(root); } return bind(root); }
/**
 * Lookups run bottomSpace, imgDk, imgEncourageBg, lottieBottomSpace, lottieDk, tvPointNum. If
 * imgDk and tvPointNum were both absent, the error would name imgDk's ID, because the block exits
 * at the first null.
 */
public static LeleInteractAbcFeedBackViewBinding bind(View rootView){ int id; missingId: { id = R.id.bottom_space; final Space bottomSpace = rootView.findViewById(id); if (bottomSpace == null) { break missingId; } final ConstraintLayout consRoot = (ConstraintLayout) rootView; id = R.id.img_dk; final ImageView imgDk = rootView.findViewById(id); if (imgDk == null) { break missingId; } id = R.id.img_encourage_bg; final ImageView imgEncourageBg = rootView.findViewById(id); if (imgEncourageBg == null) { break missingId; } id = R.id.lottie_bottom_space; final Space lottieBottomSpace = rootView.findViewById(id); if (lottieBottomSpace == null) { break missingId; } id = R.id.lottie_dk; final InteractLottieAnimationView lottieDk = rootView.findViewById(id); if (lottieDk == null) { break missingId; } id = R.id.tv_point_num; final IncentiveGradientTextView tvPointNum = rootView.findViewById(id); if (tvPointNum == null) { break missingId; } return new LeleInteractAbcFeedBackViewBinding((ConstraintLayout) rootView, bottomSpace, consRoot, imgDk, imgEncourageBg, lottieBottomSpace, lottieDk, tvPointNum); }
// This line is reached only by a break, and the resource name of the remembered ID goes into the
// exception message.
final String missingId = rootView.getResources().getResourceName(id); throw new NullPointerException("Missing required view with ID: ".concat(missingId)); }
 }
