/*
 * Gives typed access to the electronic-agreement screen, whose root is a MultipleStatusLayout
 * holding one XRecyclerView. bind finds that single list child. Both inflate overloads go through
 * bind, so either path fails with the same NullPointerException when the list is absent.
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

public final class ActivityMyElectronicAgreementBinding implements ViewBinding {
  @NonNull
  private final MultipleStatusLayout rootView;

  @NonNull
  public final XRecyclerView electronicAgreementCard;

  private ActivityMyElectronicAgreementBinding(@NonNull MultipleStatusLayout rootView,
      @NonNull XRecyclerView electronicAgreementCard) {
    this.rootView = rootView;
    this.electronicAgreementCard = electronicAgreementCard;
  }

  @Override
  @NonNull
  public MultipleStatusLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyElectronicAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so attachToParent is false and the new root comes back detached; the
    // caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyElectronicAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_electronic_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyElectronicAgreementBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.electronic_agreement_card;
      XRecyclerView electronicAgreementCard = ViewBindings.findChildViewById(rootView, id);
      if (electronicAgreementCard == null) {
        break missingId;
      }

      return new ActivityMyElectronicAgreementBinding((MultipleStatusLayout) rootView,
          electronicAgreementCard);
    }
    // Only one lookup exists here, so reaching this line always means electronic_agreement_card
    // was not found. getResourceName turns the int into its full "package:type/entry" name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
