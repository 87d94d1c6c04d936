/*
 * Binds the activity_message_detail_layout layout, whose root is itself a MultipleStatusLayout,
 * plus one XRecyclerView found beneath it. inflate builds the tree and passes it to bind, which
 * checks that single child lookup before constructing the binding.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.resource.widget.MultipleStatusLayout;
import com.garrora.xes.app.resource.widget.xrecyclerview.XRecyclerView;
import com.elbevio.jazhanghui.activity.R;

/**
 * 消息查看详情页
 */
public final class ActivityMessageDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final MultipleStatusLayout rootView;

  /**
   * The same object as rootView, because bind assigns the cast root to both fields.
   */
  @NonNull
  public final MultipleStatusLayout messageDetailListMsl;

  @NonNull
  public final XRecyclerView messageDetailListRv;

  private ActivityMessageDetailLayoutBinding(@NonNull MultipleStatusLayout rootView,
      @NonNull MultipleStatusLayout messageDetailListMsl,
      @NonNull XRecyclerView messageDetailListRv) {
    this.rootView = rootView;
    this.messageDetailListMsl = messageDetailListMsl;
    this.messageDetailListRv = messageDetailListRv;
  }

  @Override
  @NonNull
  public MultipleStatusLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_message_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageDetailLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another class throws ClassCastException even
      // if the list is present. No break can occur before id is assigned on the next line, so the
      // throw path always has an ID.
      MultipleStatusLayout messageDetailListMsl = (MultipleStatusLayout) rootView;

      id = R.id.message_detail_list_rv;
      XRecyclerView messageDetailListRv = ViewBindings.findChildViewById(rootView, id);
      // A missing list is the only way to reach the throw below, so the error message always names
      // message_detail_list_rv.
      if (messageDetailListRv == null) {
        break missingId;
      }

      return new ActivityMessageDetailLayoutBinding((MultipleStatusLayout) rootView,
          messageDetailListMsl, messageDetailListRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
