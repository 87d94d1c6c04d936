/*
 * Connects each widget field of a ChangeServersActivity to the view with the matching resource id,
 * and later clears those fields again. The constructor does every lookup at once, so each id must
 * exist under the search root and hold a view of the requested class. If one is missing or has the
 * wrong class, ButterKnife's Utils throws an IllegalStateException that names the field. Binding
 * happens once per instance and unbind may run once, because it nulls target and a second call
 * then throws.
 */
package com.elbevio.jazhanghui.activity.mvp.navigator.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevio.jazhanghui.activity.R;

public class ChangeServersActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, so a null value here means the bindings are
   * already cleared.
   */
  private ChangeServersActivity target;

  /**
   * Searches from the window's decor view, so this must run after the activity's content view is
   * set; before that, the first lookup finds nothing and throws.
   */
  public ChangeServersActivity_ViewBinding(ChangeServersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup finds the view by id under source and casts it to the given class; the quoted
   * string only labels the field in the exception message.
   */
  public ChangeServersActivity_ViewBinding(ChangeServersActivity target, View source) {
    this.target = target;

    target.editxt_token_id = Utils.findRequiredViewAsType(source, R.id.editxt_token_id, "field 'editxt_token_id'", EditText.class);
    target.mTvH5Dire = Utils.findRequiredViewAsType(source, R.id.h5_direct, "field 'mTvH5Dire'", TextView.class);
    // mTvH5Url is bound as an EditText, not a TextView, so the view at h5_address must be an
    // EditText or a subclass of it.
    target.mTvH5Url = Utils.findRequiredViewAsType(source, R.id.h5_address, "field 'mTvH5Url'", EditText.class);
    target.mEnvoirment = Utils.findRequiredViewAsType(source, R.id.envoirment_spinner, "field 'mEnvoirment'", Spinner.class);
    target.mSave = Utils.findRequiredViewAsType(source, R.id.btn_save_enr, "field 'mSave'", Button.class);
    // Each on/off option is its own CheckBox lookup, so nothing in this binding links a pair or
    // makes them exclusive.
    target.payOn = Utils.findRequiredViewAsType(source, R.id.rb_sandbox_on, "field 'payOn'", CheckBox.class);
    target.payOff = Utils.findRequiredViewAsType(source, R.id.rb_sandbox_off, "field 'payOff'", CheckBox.class);
    target.webviewOn = Utils.findRequiredViewAsType(source, R.id.rb_webview_on, "field 'webviewOn'", CheckBox.class);
    target.webviewOff = Utils.findRequiredViewAsType(source, R.id.rb_webview_off, "field 'webviewOff'", CheckBox.class);
    target.mUser = Utils.findRequiredViewAsType(source, R.id.rdp_user, "field 'mUser'", CheckBox.class);
    target.mGuest = Utils.findRequiredViewAsType(source, R.id.rdp_guest, "field 'mGuest'", CheckBox.class);
    target.mTrackOn = Utils.findRequiredViewAsType(source, R.id.rb_track_on, "field 'mTrackOn'", CheckBox.class);
    target.mTrackOff = Utils.findRequiredViewAsType(source, R.id.rb_track_off, "field 'mTrackOff'", CheckBox.class);
    target.mOldOn = Utils.findRequiredViewAsType(source, R.id.rb_old_on, "field 'mOldOn'", CheckBox.class);
    target.mPatternOn = Utils.findRequiredViewAsType(source, R.id.rb_pattern_on, "field 'mPatternOn'", CheckBox.class);
    target.mDifficultOn = Utils.findRequiredViewAsType(source, R.id.rb_difficult_on, "field 'mDifficultOn'", CheckBox.class);
    target.mABTestNet = Utils.findRequiredViewAsType(source, R.id.rb_ab_test_net, "field 'mABTestNet'", CheckBox.class);
    target.mABTestLocal = Utils.findRequiredViewAsType(source, R.id.rb_ab_test_local, "field 'mABTestLocal'", CheckBox.class);
    // Ids and fields do not pair in numeric order: cb_home_8 goes to cbNewHome, cb_home_7 to
    // cbOldHome, then 9 and 10, so a renamed id means editing these exact pairs.
    target.cbNewHome = Utils.findRequiredViewAsType(source, R.id.cb_home_8, "field 'cbNewHome'", CheckBox.class);
    target.cbOldHome = Utils.findRequiredViewAsType(source, R.id.cb_home_7, "field 'cbOldHome'", CheckBox.class);
    target.cbServerHome = Utils.findRequiredViewAsType(source, R.id.cb_home_9, "field 'cbServerHome'", CheckBox.class);
    target.cbServerEncrypt = Utils.findRequiredViewAsType(source, R.id.cb_home_10, "field 'cbServerEncrypt'", CheckBox.class);
    target.btnQuitGuest = Utils.findRequiredViewAsType(source, R.id.quit_guest, "field 'btnQuitGuest'", Button.class);
    target.editxtCrashCount = Utils.findRequiredViewAsType(source, R.id.editxt_crash_count, "field 'editxtCrashCount'", EditText.class);
    target.btnCrash = Utils.findRequiredViewAsType(source, R.id.btn_crash, "field 'btnCrash'", Button.class);
    target.btnAnr = Utils.findRequiredViewAsType(source, R.id.btn_anr, "field 'btnAnr'", Button.class);
    target.tvPerformanceType = Utils.findRequiredViewAsType(source, R.id.tvPerformanceType, "field 'tvPerformanceType'", TextView.class);
    // Every lookup is independent, so their order only decides which missing view gets reported
    // first.
    target.mTrackEncrypt = Utils.findRequiredViewAsType(source, R.id.rb_track_encrypt, "field 'mTrackEncrypt'", CheckBox.class);
  }

  @Override
  public void unbind() {
    // Reads target into a local so the field can be nulled before the view fields are cleared
    // through the local reference.
    ChangeServersActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity holds no references to its views, and code that touches these fields
    // gets a NullPointerException. Each field set in the constructor needs a matching line here.
    target.editxt_token_id = null;
    target.mTvH5Dire = null;
    target.mTvH5Url = null;
    target.mEnvoirment = null;
    target.mSave = null;
    target.payOn = null;
    target.payOff = null;
    target.webviewOn = null;
    target.webviewOff = null;
    target.mUser = null;
    target.mGuest = null;
    target.mTrackOn = null;
    target.mTrackOff = null;
    target.mOldOn = null;
    target.mPatternOn = null;
    target.mDifficultOn = null;
    target.mABTestNet = null;
    target.mABTestLocal = null;
    target.cbNewHome = null;
    target.cbOldHome = null;
    target.cbServerHome = null;
    target.cbServerEncrypt = null;
    target.btnQuitGuest = null;
    target.editxtCrashCount = null;
    target.btnCrash = null;
    target.btnAnr = null;
    target.tvPerformanceType = null;
    target.mTrackEncrypt = null;
  }
}
