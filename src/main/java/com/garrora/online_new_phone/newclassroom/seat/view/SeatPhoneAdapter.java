/*
 * Supplies the phone seat list with rows built from the student item binding. onCreatedView
 * creates the binding, runs onCreateItem on it and wraps it in a SeatsListView holder.
 * setItemBgVisibility and getSeatItemView expose the binding's itemBgView and itemView to the
 * SeatAdapter hooks they override. createSeatItemView builds a standalone SeatItemView that is not
 * tied to any binding.
 */
package com.garrora.online_new_phone.newclassroom.seat.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.garrora.online_new_phone.databinding.OnlineXolscPhoneViewSeatStudentItemBinding;
import com.garrora.xol.base.business.utility.ViewBindingUtil;
import com.garrora.xol.newclass.newclassroom.seat.item.view.SeatBaseItemView;
import com.garrora.xol.newclass.newclassroom.seat.view.list.SeatAdapter;
import com.garrora.xol.newclass.newclassroom.seat.view.list.SeatsListView;

public class SeatPhoneAdapter extends SeatAdapter<OnlineXolscPhoneViewSeatStudentItemBinding> {


    public SeatPhoneAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onCreateItem(OnlineXolscPhoneViewSeatStudentItemBinding layoutViewHolder) {
        // Adds nothing to the base behaviour; onCreatedView runs it on each new binding before
        // wrapping that binding in a holder.
        super.onCreateItem(layoutViewHolder);
    }

    @Override
    protected void setItemBgVisibility(OnlineXolscPhoneViewSeatStudentItemBinding binder, int visibility) {
        binder.itemBgView.setVisibility(visibility);
    }

    @Override
    protected SeatBaseItemView getSeatItemView(OnlineXolscPhoneViewSeatStudentItemBinding binder) {
        return binder.itemView;
    }

    @Override
    public SeatBaseItemView createSeatItemView() {
        return new SeatItemView(getContext());
    }

    @Override
    public SeatsListView.ViewHolder<OnlineXolscPhoneViewSeatStudentItemBinding> onCreatedView(int type, ViewGroup parent) {
        // The adapter's own class is passed to ViewBindingUtil.create, and the result is cast to
        // the phone student-item binding type this adapter is parameterised with.
        OnlineXolscPhoneViewSeatStudentItemBinding binder = (OnlineXolscPhoneViewSeatStudentItemBinding) ViewBindingUtil.create(this.getClass(), LayoutInflater.from(getContext()), parent);
        onCreateItem(binder);
        // Built with a raw holder type; the declared return type gives it back its binding
        // parameter.
        SeatsListView.ViewHolder holder = new SeatsListView.ViewHolder<>(binder);
        return holder;
    }


}
