/*
 * Looks up the voice search screen's views by id and stores them in the activity's fields, then
 * wires the close image's click to the activity's onClick. Binding happens in the constructor,
 * either against a given root view or against the activity window's decor view. unbind later nulls
 * every field it set and detaches the click listener, and may be called only once.
 */
package com.elbevio.jazhanghui.activity.mvp.selectcourse.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.widget.WaveLineView;

public class VoiceSearchActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value marks the bindings as already cleared.
   */
  private VoiceSearchActivity target;

  /**
   * Kept separately from target.closeImg so that unbind can still remove its click listener after
   * the activity's fields are nulled.
   */
  private View closeImgView;

  public VoiceSearchActivity_ViewBinding(VoiceSearchActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required lookups below will fail.
    this(target, target.getWindow().getDecorView());
  }

  public VoiceSearchActivity_ViewBinding(final VoiceSearchActivity target, View source) {
    this.target = target;
    // Throws if the id is missing from the hierarchy; the description text names the field and
    // method in that error.
    View view = Utils.findRequiredView(source, R.id.close_img, "field 'closeImg' and method 'onClick'");
    target.closeImg = Utils.castView(view, R.id.close_img, "field 'closeImg'", ImageView.class);
    closeImgView = view;
    // The debouncing listener ignores repeated clicks that arrive in quick succession, so onClick
    // is not run twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.btnVoice = Utils.findRequiredViewAsType(source, R.id.btn_voice, "field 'btnVoice'", Button.class);
    target.btnVoiceTitle = Utils.findRequiredViewAsType(source, R.id.btn_voice_title, "field 'btnVoiceTitle'", TextView.class);
    target.viewEye1 = Utils.findRequiredView(source, R.id.view_eye_1, "field 'viewEye1'");
    target.viewEye2 = Utils.findRequiredView(source, R.id.view_eye_2, "field 'viewEye2'");
    target.viewEye = Utils.findRequiredViewAsType(source, R.id.view_eye, "field 'viewEye'", LinearLayout.class);
    target.voiceTextTitle = Utils.findRequiredViewAsType(source, R.id.voice_text_title, "field 'voiceTextTitle'", TextView.class);
    target.voiceTextTitle1 = Utils.findRequiredViewAsType(source, R.id.voice_text_title_1, "field 'voiceTextTitle1'", TextView.class);
    target.voiceLoading = Utils.findRequiredView(source, R.id.voice_loading, "field 'voiceLoading'");
    target.voiceInput = Utils.findRequiredViewAsType(source, R.id.voice_input, "field 'voiceInput'", WaveLineView.class);
    target.viewEyeAnimation = Utils.findRequiredViewAsType(source, R.id.view_eye_animation, "field 'viewEyeAnimation'", LottieAnimationView.class);
    target.voiceInputBg = Utils.findRequiredView(source, R.id.voice_input_bg, "field 'voiceInputBg'");
    target.viewParentBg = Utils.findRequiredView(source, R.id.view_parent_bg, "field 'viewParentBg'");
    target.viewBg = Utils.findRequiredView(source, R.id.view_bg, "field 'viewBg'");
  }

  @Override
  public void unbind() {
    VoiceSearchActivity target = this.target;
    // A second unbind fails here rather than nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeImg = null;
    target.btnVoice = null;
    target.btnVoiceTitle = null;
    target.viewEye1 = null;
    target.viewEye2 = null;
    target.viewEye = null;
    target.voiceTextTitle = null;
    target.voiceTextTitle1 = null;
    target.voiceLoading = null;
    target.voiceInput = null;
    target.viewEyeAnimation = null;
    target.voiceInputBg = null;
    target.viewParentBg = null;
    target.viewBg = null;

    // The listener's inner class holds a reference to the activity, so detaching it lets the
    // activity be released.
    closeImgView.setOnClickListener(null);
    closeImgView = null;
  }
}
