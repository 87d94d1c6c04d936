/*
 * Binds the children of a floating call window layout to typed fields, so callers can use each
 * child without looking it up themselves. Either inflate overload builds the view tree and passes
 * its root to bind. bind looks up ten required children by id and returns a filled binding, or
 * throws a NullPointerException naming the first id it could not find. The root stays private
 * behind getRoot, and the children are public final fields set once in the private constructor, so
 * a binding never changes after it is built.
 */
package com.garrora.xes.plugin.classgroup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.plugin.classgroup.R;

public final class ClassgroupAvCallFloatingWindowLayoutBinding implements ViewBinding {
  /**
   * This is the same object that was passed to bind, cast to LinearLayout, so bind throws a
   * ClassCastException if the layout's root element is any other type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final LinearLayout llAudioCalling;

  @NonNull
  public final RelativeLayout llBackConsultation;

  @NonNull
  public final LinearLayout llFloatingView;

  @NonNull
  public final LinearLayout llScreenShare;

  /**
   * This field is typed as Chronometer, not a plain TextView, so callers can use its base-time and
   * start and stop methods without casting.
   */
  @NonNull
  public final Chronometer tvAudioCalling;

  @NonNull
  public final TextView tvBackConsultation;

  @NonNull
  public final TextView tvBackConsultationUnread;

  @NonNull
  public final TextView tvScreenShare;

  @NonNull
  public final View vDividerLineConsultation;

  /**
   * The constructor is private, so bind is the only way to get an instance, and bind calls it only
   * after every lookup has returned a non-null view.
   */
  private ClassgroupAvCallFloatingWindowLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCall, @NonNull LinearLayout llAudioCalling,
      @NonNull RelativeLayout llBackConsultation, @NonNull LinearLayout llFloatingView,
      @NonNull LinearLayout llScreenShare, @NonNull Chronometer tvAudioCalling,
      @NonNull TextView tvBackConsultation, @NonNull TextView tvBackConsultationUnread,
      @NonNull TextView tvScreenShare, @NonNull View vDividerLineConsultation) {
    this.rootView = rootView;
    this.ivCall = ivCall;
    this.llAudioCalling = llAudioCalling;
    this.llBackConsultation = llBackConsultation;
    this.llFloatingView = llFloatingView;
    this.llScreenShare = llScreenShare;
    this.tvAudioCalling = tvAudioCalling;
    this.tvBackConsultation = tvBackConsultation;
    this.tvBackConsultationUnread = tvBackConsultationUnread;
    this.tvScreenShare = tvScreenShare;
    this.vDividerLineConsultation = vDividerLineConsultation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This overload inflates with no parent, so the root gets no layout params from a container
   * until some caller adds it to one.
   */
  @NonNull
  public static ClassgroupAvCallFloatingWindowLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, but passing a parent still lets it build layout
   * params that suit that parent. Attaching is done by hand afterwards, so parent must be non-null
   * whenever attachToParent is true, or addView throws.
   */
  @NonNull
  public static ClassgroupAvCallFloatingWindowLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.classgroup_av_call_floating_window_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassgroupAvCallFloatingWindowLayoutBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error below.
    int id;
    // Each step sets id before it searches, so when a check breaks out, id still holds the value
    // of the view that was missing.
    missingId: {
      id = R.id.iv_call;
      // findChildViewById searches the root's descendants, not the root itself, so an id that sits
      // only on the root element counts as missing.
      ImageView ivCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.ll_audio_calling;
      LinearLayout llAudioCalling = ViewBindings.findChildViewById(rootView, id);
      if (llAudioCalling == null) {
        break missingId;
      }

      id = R.id.ll_back_consultation;
      RelativeLayout llBackConsultation = ViewBindings.findChildViewById(rootView, id);
      if (llBackConsultation == null) {
        break missingId;
      }

      id = R.id.ll_floating_view;
      LinearLayout llFloatingView = ViewBindings.findChildViewById(rootView, id);
      if (llFloatingView == null) {
        break missingId;
      }

      id = R.id.ll_screen_share;
      LinearLayout llScreenShare = ViewBindings.findChildViewById(rootView, id);
      if (llScreenShare == null) {
        break missingId;
      }

      id = R.id.tv_audio_calling;
      Chronometer tvAudioCalling = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioCalling == null) {
        break missingId;
      }

      id = R.id.tv_back_consultation;
      TextView tvBackConsultation = ViewBindings.findChildViewById(rootView, id);
      if (tvBackConsultation == null) {
        break missingId;
      }

      id = R.id.tv_back_consultation_unread;
      TextView tvBackConsultationUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvBackConsultationUnread == null) {
        break missingId;
      }

      id = R.id.tv_screen_share;
      TextView tvScreenShare = ViewBindings.findChildViewById(rootView, id);
      if (tvScreenShare == null) {
        break missingId;
      }

      id = R.id.v_divider_line_consultation;
      View vDividerLineConsultation = ViewBindings.findChildViewById(rootView, id);
      if (vDividerLineConsultation == null) {
        break missingId;
      }

      // Execution reaches this line only after all ten lookups have succeeded. A lookup that
      // returns the wrong view class throws a ClassCastException at its assignment instead of
      // taking the break path.
      return new ClassgroupAvCallFloatingWindowLayoutBinding((LinearLayout) rootView, ivCall,
          llAudioCalling, llBackConsultation, llFloatingView, llScreenShare, tvAudioCalling,
          tvBackConsultation, tvBackConsultationUnread, tvScreenShare, vDividerLineConsultation);
    }
    // getResourceName turns the int id into its full package, type and entry name, so the error
    // message names the view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
