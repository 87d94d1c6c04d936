/*
 * Binds layout online_xolsc_view_chat_emotion by inflating it directly into a parent supplied by
 * the caller instead of creating a separate root. That parent becomes the binding's root. bind
 * looks up a RecyclerView, two RelativeLayouts and a TextView beneath it and throws
 * NullPointerException naming the first id it cannot find.
 */
package com.garrora.xol.newclass.online.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.online.R;

public final class OnlineXolscViewChatEmotionBinding implements ViewBinding {
  /**
   * Typed as plain View, not as a layout class, because it is whichever view bind receives,
   * usually the parent passed to inflate.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView recyclerViewEmotion;

  @NonNull
  public final RelativeLayout rlDelete;

  @NonNull
  public final RelativeLayout rlDown;

  @NonNull
  public final TextView txtSend;

  private OnlineXolscViewChatEmotionBinding(@NonNull View rootView,
      @NonNull RecyclerView recyclerViewEmotion, @NonNull RelativeLayout rlDelete,
      @NonNull RelativeLayout rlDown, @NonNull TextView txtSend) {
    this.rootView = rootView;
    this.recyclerViewEmotion = recyclerViewEmotion;
    this.rlDelete = rlDelete;
    this.rlDown = rlDown;
    this.txtSend = txtSend;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Only one inflate overload exists and parent is required: the two-argument
   * LayoutInflater.inflate attaches the new content to parent, so there is no detached root to
   * return. The explicit null check fails with the message parent before any inflation happens.
   */
  @NonNull
  public static OnlineXolscViewChatEmotionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.online_xolsc_view_chat_emotion, parent);
    // bind receives parent, not the value that inflate returns, so the lookups search the parent's
    // existing children together with the newly added views.
    return bind(parent);
  }

  @NonNull
  public static OnlineXolscViewChatEmotionBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.recyclerView_emotion;
      RecyclerView recyclerViewEmotion = rootView.findViewById(id);
      if (recyclerViewEmotion == null) {
        break missingId;
      }

      id = R.id.rl_delete;
      RelativeLayout rlDelete = rootView.findViewById(id);
      if (rlDelete == null) {
        break missingId;
      }

      id = R.id.rl_down;
      RelativeLayout rlDown = rootView.findViewById(id);
      if (rlDown == null) {
        break missingId;
      }

      id = R.id.txt_send;
      TextView txtSend = rootView.findViewById(id);
      if (txtSend == null) {
        break missingId;
      }

      // rootView is passed through without a cast, so bind accepts any View as its root.
      return new OnlineXolscViewChatEmotionBinding(rootView, recyclerViewEmotion, rlDelete, rlDown,
          txtSend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
