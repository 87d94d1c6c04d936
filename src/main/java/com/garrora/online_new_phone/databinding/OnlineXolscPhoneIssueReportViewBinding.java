/*
 * Binds ten views of the online_xolsc_phone_issue_report_view layout to typed fields, among them a
 * text field, a list, a submit text and two count texts. inflate adds the layout's views into a
 * caller-supplied parent and then binds that parent itself. As a result getRoot returns the
 * parent, and the root is typed only as View. bind finds each child by id in a fixed order and
 * throws a NullPointerException naming the first missing one, so a binding is never built with a
 * null field.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;

import java.util.Objects;

public final class OnlineXolscPhoneIssueReportViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText etIssueContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final View ivLine;

  @NonNull
  public final RecyclerView rvIssueList;

  @NonNull
  public final TextView tvCountLimit;

  @NonNull
  public final TextView tvCurCount;

  @NonNull
  public final TextView tvIssueSubmit;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ConstraintLayout viewContent;

  @NonNull
  public final View viewTouchClose;

  private OnlineXolscPhoneIssueReportViewBinding(@NonNull View rootView,
      @NonNull EditText etIssueContent, @NonNull ImageView ivBack, @NonNull View ivLine,
      @NonNull RecyclerView rvIssueList, @NonNull TextView tvCountLimit,
      @NonNull TextView tvCurCount, @NonNull TextView tvIssueSubmit, @NonNull TextView tvTitle,
      @NonNull ConstraintLayout viewContent, @NonNull View viewTouchClose) {
    this.rootView = rootView;
    this.etIssueContent = etIssueContent;
    this.ivBack = ivBack;
    this.ivLine = ivLine;
    this.rvIssueList = rvIssueList;
    this.tvCountLimit = tvCountLimit;
    this.tvCurCount = tvCurCount;
    this.tvIssueSubmit = tvIssueSubmit;
    this.tvTitle = tvTitle;
    this.viewContent = viewContent;
    this.viewTouchClose = viewTouchClose;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPhoneIssueReportViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Parent is required here, so a null parent fails at once with a NullPointerException whose
    // message is parent, before any inflation.
    Objects.requireNonNull(parent, "parent");
    // With a non-null root, this inflate overload attaches the inflated views to parent. bind then
    // searches all of parent, so an id that also appears elsewhere in parent's tree can match that
    // view instead of one from this layout.
    inflater.inflate(R.layout.online_xolsc_phone_issue_report_view, parent);
    return bind(parent);
  }

  @NonNull
  public static OnlineXolscPhoneIssueReportViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order fixes which id is reported. If both tv_title and view_touch_close are missing, the
    // message names tv_title because it is checked first.
    missingId: {
      id = R.id.et_issue_content;
      EditText etIssueContent = rootView.findViewById(id);
      if (etIssueContent == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_line;
      View ivLine = rootView.findViewById(id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.rv_issue_list;
      RecyclerView rvIssueList = rootView.findViewById(id);
      if (rvIssueList == null) {
        break missingId;
      }

      id = R.id.tv_count_limit;
      TextView tvCountLimit = rootView.findViewById(id);
      if (tvCountLimit == null) {
        break missingId;
      }

      id = R.id.tv_cur_count;
      TextView tvCurCount = rootView.findViewById(id);
      if (tvCurCount == null) {
        break missingId;
      }

      id = R.id.tv_issue_submit;
      TextView tvIssueSubmit = rootView.findViewById(id);
      if (tvIssueSubmit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_content;
      ConstraintLayout viewContent = rootView.findViewById(id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.view_touch_close;
      View viewTouchClose = rootView.findViewById(id);
      if (viewTouchClose == null) {
        break missingId;
      }

      // No cast is needed, since rootView is kept as a plain View.
      return new OnlineXolscPhoneIssueReportViewBinding(rootView, etIssueContent, ivBack, ivLine,
          rvIssueList, tvCountLimit, tvCurCount, tvIssueSubmit, tvTitle, viewContent,
          viewTouchClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
