/*
 * Binds the practice submission screen, whose root is a NestedScrollView holding a text input with
 * a counter, audio and image lists, practice title, content, end time and submitter texts, and a
 * submit text view. It looks up the same seven ids as the daily-practice card layout and adds
 * eight more for entering and sending an answer. inflate turns the layout resource into views and
 * hands the root to bind, which fetches all fifteen children by id before building the object. A
 * single missing id aborts the whole bind with an exception, so no partly filled binding is ever
 * returned.
 */
package com.garrora.xes.plugin.classgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.plugin.classgroup.R;
import com.garrora.xes.plugin.classgroup.views.MyListView;

public final class ClassgroupCardsFunctionSubmitPracticeActivityBinding implements ViewBinding {
  /**
   * Root of the layout as its concrete scroll type, returned by getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * All fields are public and final, so callers read views directly but cannot swap them after
   * bind.
   */
  @NonNull
  public final EditText contentEt;

  @NonNull
  public final TextView contentNumTv;

  @NonNull
  public final LinearLayout everydayTaskBodyLl;

  @NonNull
  public final ImageView ivAudioAddBtn;

  @NonNull
  public final LinearLayout llRv;

  @NonNull
  public final MyListView lvRecording;

  @NonNull
  public final RecyclerView photoCompileRl;

  @NonNull
  public final RecyclerView rlAudio;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvExpandOrCollapse;

  @NonNull
  public final TextView tvPracticeContent;

  @NonNull
  public final TextView tvPracticeTitle;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvSubmitPersons;

  /**
   * Private constructor whose arguments arrive in the same order bind collects them; bind has
   * already rejected any null.
   */
  private ClassgroupCardsFunctionSubmitPracticeActivityBinding(@NonNull NestedScrollView rootView,
      @NonNull EditText contentEt, @NonNull TextView contentNumTv,
      @NonNull LinearLayout everydayTaskBodyLl, @NonNull ImageView ivAudioAddBtn,
      @NonNull LinearLayout llRv, @NonNull MyListView lvRecording,
      @NonNull RecyclerView photoCompileRl, @NonNull RecyclerView rlAudio,
      @NonNull RecyclerView rvImages, @NonNull TextView tvEndTime,
      @NonNull TextView tvExpandOrCollapse, @NonNull TextView tvPracticeContent,
      @NonNull TextView tvPracticeTitle, @NonNull TextView tvSubmit,
      @NonNull TextView tvSubmitPersons) {
    this.rootView = rootView;
    this.contentEt = contentEt;
    this.contentNumTv = contentNumTv;
    this.everydayTaskBodyLl = everydayTaskBodyLl;
    this.ivAudioAddBtn = ivAudioAddBtn;
    this.llRv = llRv;
    this.lvRecording = lvRecording;
    this.photoCompileRl = photoCompileRl;
    this.rlAudio = rlAudio;
    this.rvImages = rvImages;
    this.tvEndTime = tvEndTime;
    this.tvExpandOrCollapse = tvExpandOrCollapse;
    this.tvPracticeContent = tvPracticeContent;
    this.tvPracticeTitle = tvPracticeTitle;
    this.tvSubmit = tvSubmit;
    this.tvSubmitPersons = tvSubmitPersons;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassgroupCardsFunctionSubmitPracticeActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The one-argument overload has no parent, so the root gets no layout parameters from a
    // container and is not attached.
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false in the inflater call, so the inflated root is returned rather
   * than the parent. The explicit addView then attaches it, which requires a non-null parent when
   * attachToParent is true.
   */
  @NonNull
  public static ClassgroupCardsFunctionSubmitPracticeActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.classgroup_cards_function_submit_practice_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassgroupCardsFunctionSubmitPracticeActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before searching, so a break leaves id pointing at the failed
    // lookup. Of the fifteen lookups, a layout missing both R.id.ll_rv and R.id.tv_submit reports
    // only ll_rv, the earlier one.
    missingId: {
      id = R.id.contentEt;
      EditText contentEt = ViewBindings.findChildViewById(rootView, id);
      if (contentEt == null) {
        break missingId;
      }

      id = R.id.contentNumTv;
      TextView contentNumTv = ViewBindings.findChildViewById(rootView, id);
      if (contentNumTv == null) {
        break missingId;
      }

      id = R.id.everydayTaskBodyLl;
      LinearLayout everydayTaskBodyLl = ViewBindings.findChildViewById(rootView, id);
      if (everydayTaskBodyLl == null) {
        break missingId;
      }

      id = R.id.iv_audio_add_btn;
      ImageView ivAudioAddBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioAddBtn == null) {
        break missingId;
      }

      id = R.id.ll_rv;
      LinearLayout llRv = ViewBindings.findChildViewById(rootView, id);
      if (llRv == null) {
        break missingId;
      }

      id = R.id.lv_recording;
      MyListView lvRecording = ViewBindings.findChildViewById(rootView, id);
      if (lvRecording == null) {
        break missingId;
      }

      id = R.id.photoCompileRl;
      RecyclerView photoCompileRl = ViewBindings.findChildViewById(rootView, id);
      if (photoCompileRl == null) {
        break missingId;
      }

      id = R.id.rlAudio;
      RecyclerView rlAudio = ViewBindings.findChildViewById(rootView, id);
      if (rlAudio == null) {
        break missingId;
      }

      id = R.id.rv_images;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_expand_or_collapse;
      TextView tvExpandOrCollapse = ViewBindings.findChildViewById(rootView, id);
      if (tvExpandOrCollapse == null) {
        break missingId;
      }

      id = R.id.tv_practice_content;
      TextView tvPracticeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPracticeContent == null) {
        break missingId;
      }

      id = R.id.tv_practice_title;
      TextView tvPracticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPracticeTitle == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_submit_persons;
      TextView tvSubmitPersons = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitPersons == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed; the cast of the root throws
      // ClassCastException if it is not a NestedScrollView.
      return new ClassgroupCardsFunctionSubmitPracticeActivityBinding((NestedScrollView) rootView,
          contentEt, contentNumTv, everydayTaskBodyLl, ivAudioAddBtn, llRv, lvRecording,
          photoCompileRl, rlAudio, rvImages, tvEndTime, tvExpandOrCollapse, tvPracticeContent,
          tvPracticeTitle, tvSubmit, tvSubmitPersons);
    }
    // The message carries the full resource name in the form package:id/name, for example ending
    // in id/tv_submit when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
