/*
 * Holds typed references to the views of the activity_change_servers layout, so callers can reach
 * them without doing their own id lookups. The two inflate methods build the view tree from the
 * layout and hand its root to bind. bind finds each required child by id in a fixed order and
 * passes them all to the private constructor. If any lookup returns null, bind stops at that first
 * missing view and throws a NullPointerException naming its resource. After construction the
 * references never change, and getRoot returns the RelativeLayout that bind was given.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.xeslogin.widget.XesEditText;
import com.elbevio.jazhanghui.activity.R;

public final class ActivityChangeServersBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot. It is typed as
   * RelativeLayout because bind casts the view it receives to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is final and is set once by the constructor. Its value comes from a
   * lookup in bind that has already passed its null check, so a binding returned by bind or
   * inflate holds no null field.
   */
  @NonNull
  public final Button btnAnr;

  @NonNull
  public final Button btnCacheFile;

  @NonNull
  public final Button btnCrash;

  @NonNull
  public final Button btnExt;

  @NonNull
  public final Button btnFileInput;

  @NonNull
  public final Button btnFileReport;

  @NonNull
  public final Button btnRealtimeReport;

  @NonNull
  public final Button btnSaveEnr;

  @NonNull
  public final CheckBox cbHome10;

  @NonNull
  public final CheckBox cbHome7;

  @NonNull
  public final CheckBox cbHome8;

  @NonNull
  public final CheckBox cbHome9;

  /**
   * Typed as XesEditText from another package, so the view under editxt_crash_count must be of
   * that class. findChildViewById casts to whatever type the receiving variable declares, so a
   * view of another class would fail with a ClassCastException inside bind.
   */
  @NonNull
  public final XesEditText editxtCrashCount;

  @NonNull
  public final XesEditText editxtTokenId;

  @NonNull
  public final Spinner envoirmentSpinner;

  @NonNull
  public final EditText h5Address;

  @NonNull
  public final TextView h5Direct;

  @NonNull
  public final LinearLayout llBottomTips;

  @NonNull
  public final Button quitGuest;

  @NonNull
  public final CheckBox rbAbTestLocal;

  @NonNull
  public final CheckBox rbAbTestNet;

  @NonNull
  public final CheckBox rbDifficultOn;

  @NonNull
  public final CheckBox rbOldOn;

  @NonNull
  public final CheckBox rbPatternOn;

  @NonNull
  public final CheckBox rbSandboxOff;

  @NonNull
  public final CheckBox rbSandboxOn;

  @NonNull
  public final CheckBox rbTrackEncrypt;

  @NonNull
  public final CheckBox rbTrackOff;

  @NonNull
  public final CheckBox rbTrackOn;

  @NonNull
  public final CheckBox rbWebviewOff;

  @NonNull
  public final CheckBox rbWebviewOn;

  @NonNull
  public final CheckBox rbWebviewSslOff;

  @NonNull
  public final CheckBox rbWebviewSslOn;

  @NonNull
  public final CheckBox rdpGuest;

  @NonNull
  public final CheckBox rdpUser;

  @NonNull
  public final TextView tipsLayout;

  @NonNull
  public final TextView tvCurrentBranch;

  @NonNull
  public final TextView tvJenkinsBuild;

  @NonNull
  public final TextView tvLeduVersion;

  @NonNull
  public final TextView tvLeleVersion;

  @NonNull
  public final TextView tvLxVersion;

  @NonNull
  public final TextView tvPerformanceType;

  @NonNull
  public final TextView tvTinkerLoad;

  @NonNull
  public final TextView tvTinkerTest;

  /**
   * Private, so instances come only from bind. It stores each argument unchanged and checks
   * nothing itself, relying on bind for the non-null guarantees its annotations state.
   */
  private ActivityChangeServersBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAnr,
      @NonNull Button btnCacheFile, @NonNull Button btnCrash, @NonNull Button btnExt,
      @NonNull Button btnFileInput, @NonNull Button btnFileReport, @NonNull Button btnRealtimeReport,
      @NonNull Button btnSaveEnr, @NonNull CheckBox cbHome10, @NonNull CheckBox cbHome7,
      @NonNull CheckBox cbHome8, @NonNull CheckBox cbHome9, @NonNull XesEditText editxtCrashCount,
      @NonNull XesEditText editxtTokenId, @NonNull Spinner envoirmentSpinner,
      @NonNull EditText h5Address, @NonNull TextView h5Direct, @NonNull LinearLayout llBottomTips,
      @NonNull Button quitGuest, @NonNull CheckBox rbAbTestLocal, @NonNull CheckBox rbAbTestNet,
      @NonNull CheckBox rbDifficultOn, @NonNull CheckBox rbOldOn, @NonNull CheckBox rbPatternOn,
      @NonNull CheckBox rbSandboxOff, @NonNull CheckBox rbSandboxOn,
      @NonNull CheckBox rbTrackEncrypt, @NonNull CheckBox rbTrackOff, @NonNull CheckBox rbTrackOn,
      @NonNull CheckBox rbWebviewOff, @NonNull CheckBox rbWebviewOn,
      @NonNull CheckBox rbWebviewSslOff, @NonNull CheckBox rbWebviewSslOn,
      @NonNull CheckBox rdpGuest, @NonNull CheckBox rdpUser, @NonNull TextView tipsLayout,
      @NonNull TextView tvCurrentBranch, @NonNull TextView tvJenkinsBuild,
      @NonNull TextView tvLeduVersion, @NonNull TextView tvLeleVersion, @NonNull TextView tvLxVersion,
      @NonNull TextView tvPerformanceType, @NonNull TextView tvTinkerLoad,
      @NonNull TextView tvTinkerTest) {
    this.rootView = rootView;
    this.btnAnr = btnAnr;
    this.btnCacheFile = btnCacheFile;
    this.btnCrash = btnCrash;
    this.btnExt = btnExt;
    this.btnFileInput = btnFileInput;
    this.btnFileReport = btnFileReport;
    this.btnRealtimeReport = btnRealtimeReport;
    this.btnSaveEnr = btnSaveEnr;
    this.cbHome10 = cbHome10;
    this.cbHome7 = cbHome7;
    this.cbHome8 = cbHome8;
    this.cbHome9 = cbHome9;
    this.editxtCrashCount = editxtCrashCount;
    this.editxtTokenId = editxtTokenId;
    this.envoirmentSpinner = envoirmentSpinner;
    this.h5Address = h5Address;
    this.h5Direct = h5Direct;
    this.llBottomTips = llBottomTips;
    this.quitGuest = quitGuest;
    this.rbAbTestLocal = rbAbTestLocal;
    this.rbAbTestNet = rbAbTestNet;
    this.rbDifficultOn = rbDifficultOn;
    this.rbOldOn = rbOldOn;
    this.rbPatternOn = rbPatternOn;
    this.rbSandboxOff = rbSandboxOff;
    this.rbSandboxOn = rbSandboxOn;
    this.rbTrackEncrypt = rbTrackEncrypt;
    this.rbTrackOff = rbTrackOff;
    this.rbTrackOn = rbTrackOn;
    this.rbWebviewOff = rbWebviewOff;
    this.rbWebviewOn = rbWebviewOn;
    this.rbWebviewSslOff = rbWebviewSslOff;
    this.rbWebviewSslOn = rbWebviewSslOn;
    this.rdpGuest = rdpGuest;
    this.rdpUser = rdpUser;
    this.tipsLayout = tipsLayout;
    this.tvCurrentBranch = tvCurrentBranch;
    this.tvJenkinsBuild = tvJenkinsBuild;
    this.tvLeduVersion = tvLeduVersion;
    this.tvLeleVersion = tvLeleVersion;
    this.tvLxVersion = tvLxVersion;
    this.tvPerformanceType = tvPerformanceType;
    this.tvTinkerLoad = tvTinkerLoad;
    this.tvTinkerTest = tvTinkerTest;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeServersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeServersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for the root from the
    // parent's type without adding the root to it. Attaching is done by the explicit addView
    // below, so the root is added at most once.
    View root = inflater.inflate(R.layout.activity_change_servers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so the lookups see the complete inflated tree either way. A
    // missing id still throws here after the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityChangeServersBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id that was not found.
    int id;
    // Leaving this block by break skips the return inside it and falls through to the error path
    // after it. The only normal exit is that return.
    missingId: {
      // id is set before each lookup rather than after, so at any break it still holds the id
      // whose view was not found. For example, if btn_cache_file is absent, id equals
      // R.id.btn_cache_file when control reaches the error path.
      id = R.id.btn_anr;
      // The target type comes from the local variable's declared type. A null result means no view
      // with this id exists beneath rootView.
      Button btnAnr = ViewBindings.findChildViewById(rootView, id);
      if (btnAnr == null) {
        break missingId;
      }

      id = R.id.btn_cache_file;
      Button btnCacheFile = ViewBindings.findChildViewById(rootView, id);
      if (btnCacheFile == null) {
        break missingId;
      }

      id = R.id.btn_crash;
      Button btnCrash = ViewBindings.findChildViewById(rootView, id);
      if (btnCrash == null) {
        break missingId;
      }

      id = R.id.btn_ext;
      Button btnExt = ViewBindings.findChildViewById(rootView, id);
      if (btnExt == null) {
        break missingId;
      }

      id = R.id.btn_file_input;
      Button btnFileInput = ViewBindings.findChildViewById(rootView, id);
      if (btnFileInput == null) {
        break missingId;
      }

      id = R.id.btn_file_report;
      Button btnFileReport = ViewBindings.findChildViewById(rootView, id);
      if (btnFileReport == null) {
        break missingId;
      }

      id = R.id.btn_realtime_report;
      Button btnRealtimeReport = ViewBindings.findChildViewById(rootView, id);
      if (btnRealtimeReport == null) {
        break missingId;
      }

      id = R.id.btn_save_enr;
      Button btnSaveEnr = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveEnr == null) {
        break missingId;
      }

      // The cb_home_ ids are looked up in the order 10, 7, 8, 9, following the field order rather
      // than numeric order. A missing cb_home_7 is therefore only reported if cb_home_10 was
      // found.
      id = R.id.cb_home_10;
      CheckBox cbHome10 = ViewBindings.findChildViewById(rootView, id);
      if (cbHome10 == null) {
        break missingId;
      }

      id = R.id.cb_home_7;
      CheckBox cbHome7 = ViewBindings.findChildViewById(rootView, id);
      if (cbHome7 == null) {
        break missingId;
      }

      id = R.id.cb_home_8;
      CheckBox cbHome8 = ViewBindings.findChildViewById(rootView, id);
      if (cbHome8 == null) {
        break missingId;
      }

      id = R.id.cb_home_9;
      CheckBox cbHome9 = ViewBindings.findChildViewById(rootView, id);
      if (cbHome9 == null) {
        break missingId;
      }

      id = R.id.editxt_crash_count;
      XesEditText editxtCrashCount = ViewBindings.findChildViewById(rootView, id);
      if (editxtCrashCount == null) {
        break missingId;
      }

      id = R.id.editxt_token_id;
      XesEditText editxtTokenId = ViewBindings.findChildViewById(rootView, id);
      if (editxtTokenId == null) {
        break missingId;
      }

      id = R.id.envoirment_spinner;
      Spinner envoirmentSpinner = ViewBindings.findChildViewById(rootView, id);
      if (envoirmentSpinner == null) {
        break missingId;
      }

      id = R.id.h5_address;
      EditText h5Address = ViewBindings.findChildViewById(rootView, id);
      if (h5Address == null) {
        break missingId;
      }

      id = R.id.h5_direct;
      TextView h5Direct = ViewBindings.findChildViewById(rootView, id);
      if (h5Direct == null) {
        break missingId;
      }

      id = R.id.ll_bottom_tips;
      LinearLayout llBottomTips = ViewBindings.findChildViewById(rootView, id);
      if (llBottomTips == null) {
        break missingId;
      }

      id = R.id.quit_guest;
      Button quitGuest = ViewBindings.findChildViewById(rootView, id);
      if (quitGuest == null) {
        break missingId;
      }

      id = R.id.rb_ab_test_local;
      CheckBox rbAbTestLocal = ViewBindings.findChildViewById(rootView, id);
      if (rbAbTestLocal == null) {
        break missingId;
      }

      id = R.id.rb_ab_test_net;
      CheckBox rbAbTestNet = ViewBindings.findChildViewById(rootView, id);
      if (rbAbTestNet == null) {
        break missingId;
      }

      id = R.id.rb_difficult_on;
      CheckBox rbDifficultOn = ViewBindings.findChildViewById(rootView, id);
      if (rbDifficultOn == null) {
        break missingId;
      }

      id = R.id.rb_old_on;
      CheckBox rbOldOn = ViewBindings.findChildViewById(rootView, id);
      if (rbOldOn == null) {
        break missingId;
      }

      id = R.id.rb_pattern_on;
      CheckBox rbPatternOn = ViewBindings.findChildViewById(rootView, id);
      if (rbPatternOn == null) {
        break missingId;
      }

      id = R.id.rb_sandbox_off;
      CheckBox rbSandboxOff = ViewBindings.findChildViewById(rootView, id);
      if (rbSandboxOff == null) {
        break missingId;
      }

      id = R.id.rb_sandbox_on;
      CheckBox rbSandboxOn = ViewBindings.findChildViewById(rootView, id);
      if (rbSandboxOn == null) {
        break missingId;
      }

      id = R.id.rb_track_encrypt;
      CheckBox rbTrackEncrypt = ViewBindings.findChildViewById(rootView, id);
      if (rbTrackEncrypt == null) {
        break missingId;
      }

      id = R.id.rb_track_off;
      CheckBox rbTrackOff = ViewBindings.findChildViewById(rootView, id);
      if (rbTrackOff == null) {
        break missingId;
      }

      id = R.id.rb_track_on;
      CheckBox rbTrackOn = ViewBindings.findChildViewById(rootView, id);
      if (rbTrackOn == null) {
        break missingId;
      }

      id = R.id.rb_webview_off;
      CheckBox rbWebviewOff = ViewBindings.findChildViewById(rootView, id);
      if (rbWebviewOff == null) {
        break missingId;
      }

      id = R.id.rb_webview_on;
      CheckBox rbWebviewOn = ViewBindings.findChildViewById(rootView, id);
      if (rbWebviewOn == null) {
        break missingId;
      }

      id = R.id.rb_webview_ssl_off;
      CheckBox rbWebviewSslOff = ViewBindings.findChildViewById(rootView, id);
      if (rbWebviewSslOff == null) {
        break missingId;
      }

      id = R.id.rb_webview_ssl_on;
      CheckBox rbWebviewSslOn = ViewBindings.findChildViewById(rootView, id);
      if (rbWebviewSslOn == null) {
        break missingId;
      }

      id = R.id.rdp_guest;
      CheckBox rdpGuest = ViewBindings.findChildViewById(rootView, id);
      if (rdpGuest == null) {
        break missingId;
      }

      id = R.id.rdp_user;
      CheckBox rdpUser = ViewBindings.findChildViewById(rootView, id);
      if (rdpUser == null) {
        break missingId;
      }

      id = R.id.tips_layout;
      TextView tipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipsLayout == null) {
        break missingId;
      }

      id = R.id.tv_current_branch;
      TextView tvCurrentBranch = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentBranch == null) {
        break missingId;
      }

      id = R.id.tv_jenkins_build;
      TextView tvJenkinsBuild = ViewBindings.findChildViewById(rootView, id);
      if (tvJenkinsBuild == null) {
        break missingId;
      }

      id = R.id.tv_ledu_version;
      TextView tvLeduVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvLeduVersion == null) {
        break missingId;
      }

      id = R.id.tv_lele_version;
      TextView tvLeleVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvLeleVersion == null) {
        break missingId;
      }

      id = R.id.tv_lx_version;
      TextView tvLxVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvLxVersion == null) {
        break missingId;
      }

      // This id is written in camel case, unlike the others, and the field keeps that spelling.
      // Renaming the id in the layout means changing this R.id reference too.
      id = R.id.tvPerformanceType;
      TextView tvPerformanceType = ViewBindings.findChildViewById(rootView, id);
      if (tvPerformanceType == null) {
        break missingId;
      }

      id = R.id.tv_tinker_load;
      TextView tvTinkerLoad = ViewBindings.findChildViewById(rootView, id);
      if (tvTinkerLoad == null) {
        break missingId;
      }

      id = R.id.tv_tinker_test;
      TextView tvTinkerTest = ViewBindings.findChildViewById(rootView, id);
      if (tvTinkerTest == null) {
        break missingId;
      }

      // Reached only once every lookup has succeeded. Arguments are matched to constructor
      // parameters by position alone, and many share the CheckBox or TextView type. Swapping any
      // two of one type would still compile while binding the wrong views.
      return new ActivityChangeServersBinding((RelativeLayout) rootView, btnAnr, btnCacheFile,
          btnCrash, btnExt, btnFileInput, btnFileReport, btnRealtimeReport, btnSaveEnr, cbHome10,
          cbHome7, cbHome8, cbHome9, editxtCrashCount, editxtTokenId, envoirmentSpinner, h5Address,
          h5Direct, llBottomTips, quitGuest, rbAbTestLocal, rbAbTestNet, rbDifficultOn, rbOldOn,
          rbPatternOn, rbSandboxOff, rbSandboxOn, rbTrackEncrypt, rbTrackOff, rbTrackOn,
          rbWebviewOff, rbWebviewOn, rbWebviewSslOff, rbWebviewSslOn, rdpGuest, rdpUser, tipsLayout,
          tvCurrentBranch, tvJenkinsBuild, tvLeduVersion, tvLeleVersion, tvLxVersion,
          tvPerformanceType, tvTinkerLoad, tvTinkerTest);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, so the message shows which layout id is absent; it ends in id/btn_anr when that view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException at binding time. Callers of bind or either
    // inflate see it there, instead of at the first use of a view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
