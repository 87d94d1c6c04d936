/*
 * Wraps the audio answer screen's view tree so code can reach its countdown animation,
 * DanmuContainer, answer panel arrow, input area, sub-content area and cover layer as typed
 * fields. Both inflate overloads end in bind, which resolves all six children by ID beneath the
 * ConstraintLayout root before it builds the holder. Instances are immutable. A layout missing any
 * required child yields no holder at all, only a NullPointerException.
 */
package com.tormetra.lele.interact.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.basic_business.online.countdown.CountDownLottieView;
import com.tormetra.lele.interact.R;
import com.tormetra.lele.interact.base.danmu.DanmuContainer;
import com.tormetra.lele.interact.interact.base.view.PlayBackInteractCoverLayerView;

public final class LeleInteractAudioAnswerFragmentLayoutBinding implements ViewBinding{ private final ConstraintLayout rootView; public final ConstraintLayout clSubContent; public final CountDownLottieView countDownLottieView; public final DanmuContainer danmuContainer; public final ImageView ivAnswerPanelArrow; public final ConstraintLayout llInputLayout; public final PlayBackInteractCoverLayerView pbCoverLayer; private LeleInteractAudioAnswerFragmentLayoutBinding(ConstraintLayout rootView,ConstraintLayout clSubContent,CountDownLottieView countDownLottieView,DanmuContainer danmuContainer,ImageView ivAnswerPanelArrow,ConstraintLayout llInputLayout,PlayBackInteractCoverLayerView pbCoverLayer){ this.rootView = rootView; this.clSubContent = clSubContent; this.countDownLottieView = countDownLottieView; this.danmuContainer = danmuContainer; this.ivAnswerPanelArrow = ivAnswerPanelArrow; this.llInputLayout = llInputLayout; this.pbCoverLayer = pbCoverLayer; }
@Override public ConstraintLayout getRoot(){ return rootView; }
/**
 * Inflates with no parent and no attachment, so the root gets no parent layout parameters until
 * the caller adds it somewhere.
 */
public static LeleInteractAudioAnswerFragmentLayoutBinding inflate(LayoutInflater inflater){ return inflate(inflater, null, false); }
public static LeleInteractAudioAnswerFragmentLayoutBinding inflate(LayoutInflater inflater,ViewGroup parent,boolean attachToParent){ final View root = inflater.inflate(R.layout.lele_interact_audio_answer_fragment_layout, parent, false); if (attachToParent){ parent.addView(root); } return bind(root); }
/**
 * Each lookup stores its ID in id before searching, so after a break id names exactly the view
 * that was missing. The root is cast and the holder built only once all six are found.
 */
public static LeleInteractAudioAnswerFragmentLayoutBinding bind(View rootView){ int id; missingId: { id = R.id.cl_sub_content; final ConstraintLayout clSubContent = rootView.findViewById(id); if (clSubContent == null) { break missingId; } id = R.id.count_down_lottie_view; final CountDownLottieView countDownLottieView = rootView.findViewById(id); if (countDownLottieView == null) { break missingId; } id = R.id.danmu_container; final DanmuContainer danmuContainer = rootView.findViewById(id); if (danmuContainer == null) { break missingId; } id = R.id.iv_answer_panel_arrow; final ImageView ivAnswerPanelArrow = rootView.findViewById(id); if (ivAnswerPanelArrow == null) { break missingId; } id = R.id.ll_input_layout; final ConstraintLayout llInputLayout = rootView.findViewById(id); if (llInputLayout == null) { break missingId; } id = R.id.pb_cover_layer; final PlayBackInteractCoverLayerView pbCoverLayer = rootView.findViewById(id); if (pbCoverLayer == null) { break missingId; } return new LeleInteractAudioAnswerFragmentLayoutBinding((ConstraintLayout) rootView, clSubContent, countDownLottieView, danmuContainer, ivAnswerPanelArrow, llInputLayout, pbCoverLayer); }
// getResourceName turns the numeric ID into its package:type/name form for the message. This line
// runs only after a break.
final String missingId = rootView.getResources().getResourceName(id); throw new NullPointerException("Missing required view with ID: ".concat(missingId)); }
 }
