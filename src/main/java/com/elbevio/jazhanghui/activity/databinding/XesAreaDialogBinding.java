/*
 * Binds the xes_area_dialog layout, whose root is a MultipleStatusLayout, to a TextView, a
 * RecyclerView and a LinearLayout found inside it. layoutMultStatus is not looked up: bind casts
 * the root itself and stores it there as well. Both inflate overloads inflate the layout and pass
 * its root to bind, which throws naming the first of the three ids it cannot find.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.resource.widget.MultipleStatusLayout;
import com.elbevio.jazhanghui.activity.R;

public final class XesAreaDialogBinding implements ViewBinding {
  @NonNull
  private final MultipleStatusLayout rootView;

  /**
   * Same object as rootView, because bind passes the cast root for both constructor arguments.
   */
  @NonNull
  public final MultipleStatusLayout layoutMultStatus;

  @NonNull
  public final TextView xesAreaTips;

  @NonNull
  public final RecyclerView xesGradeListview;

  @NonNull
  public final LinearLayout xesGradeTip;

  private XesAreaDialogBinding(@NonNull MultipleStatusLayout rootView,
      @NonNull MultipleStatusLayout layoutMultStatus, @NonNull TextView xesAreaTips,
      @NonNull RecyclerView xesGradeListview, @NonNull LinearLayout xesGradeTip) {
    this.rootView = rootView;
    this.layoutMultStatus = layoutMultStatus;
    this.xesAreaTips = xesAreaTips;
    this.xesGradeListview = xesGradeListview;
    this.xesGradeTip = xesGradeTip;
  }

  @Override
  @NonNull
  public MultipleStatusLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XesAreaDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XesAreaDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only gives the root layout params, since the inflater never attaches. Attaching
    // happens next when requested, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.xes_area_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XesAreaDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a MultipleStatusLayout throws
      // ClassCastException before missing children are checked, unlike bindings that cast last.
      final MultipleStatusLayout multipleStatusLayout = (MultipleStatusLayout) rootView;

      id = R.id.xes_area_tips;
      // findChildViewById searches beneath rootView, so this id must belong to a descendant. A
      // null result sends control to the exception, with id set to R.id.xes_area_tips.
      TextView xesAreaTips = ViewBindings.findChildViewById(rootView, id);
      if (xesAreaTips == null) {
        break missingId;
      }

      id = R.id.xes_grade_listview;
      RecyclerView xesGradeListview = ViewBindings.findChildViewById(rootView, id);
      if (xesGradeListview == null) {
        break missingId;
      }

      id = R.id.xes_grade_tip;
      LinearLayout xesGradeTip = ViewBindings.findChildViewById(rootView, id);
      if (xesGradeTip == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as the layoutMultStatus field taken
      // from the earlier cast.
      return new XesAreaDialogBinding((MultipleStatusLayout) rootView, multipleStatusLayout,
          xesAreaTips, xesGradeListview, xesGradeTip);
    }
    // Example: if xes_area_tips and xes_grade_listview resolve but xes_grade_tip does not, the
    // message ends with id/xes_grade_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
