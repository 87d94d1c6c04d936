/*
 * Phone-layout seat fragment that supplies the phone-specific parts the generic seat base fragment
 * asks for: the inflated binding, the seat container view, a toast resource, the container's size
 * and margin, and fixed offset values. Sizes are read from the shared ComponentsSizeAdapterUtil
 * singleton.
 */
package com.garrora.online_new_phone.newclassroom.seat.view;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.garrora.online_new_phone.databinding.OnlineXolscPhoneFragmentSeatBinding;
import com.garrora.xol.base.business.utility.ComponentsSizeAdapterUtil;
import com.garrora.xol.newclass.newclassroom.seat.itemcard.view.SeatBaseItemCardView;
import com.garrora.xol.newclass.newclassroom.seat.view.ISeatToastResource;
import com.garrora.xol.newclass.newclassroom.seat.view.SeatBaseFragment;
import com.garrora.xol.newclass.online.viewmodel.BaseViewModel;

public class SeatFragment extends SeatBaseFragment<OnlineXolscPhoneFragmentSeatBinding, BaseViewModel> {

    @Override
    protected void initView() {
        // Hands the binding's seat container to the inherited seatGroupView field.
        seatGroupView = binding.seatContainerView;
    }

    @Override
    protected ISeatToastResource createToastResource() {
        return new SeatToastResource();
    }

    @Override
    protected void setViewSize() {
        int viewW = ComponentsSizeAdapterUtil.getInstance().getStudentAreaWidth();
        int viewH = ComponentsSizeAdapterUtil.getInstance().getStudentAreaHeight();
        // If either student-area dimension is still 0, the container keeps its current layout
        // params.
        if (viewW == 0 || viewH == 0) {
            return;
        }
        // The constructor's viewH is overwritten by MATCH_PARENT below, so viewH only matters for
        // the zero check above.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(viewW, viewH);
        layoutParams.width = viewW;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        // Truncates the float left edge, e.g. 120.7 becomes a 120 px margin.
        layoutParams.leftMargin = (int) ComponentsSizeAdapterUtil.getInstance().getStudentAreaRectF().left;
        binding.seatContainerView.setLayoutParams(layoutParams);
    }

    @Override
    protected OnlineXolscPhoneFragmentSeatBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        // Passing false returns the root without attaching it to the container.
        return OnlineXolscPhoneFragmentSeatBinding.inflate(inflater, container, false);
    }

    @Override
    protected float getoffsetYdp() {
        return 8;
    }

    @Override
    protected float getoffsetXdp() {
        return 8;
    }

    @Override
    protected float getAttentModeoffsetYdp() {
        // The getAttentModeoffsetYdp value is 74, against 8 for the ordinary X and Y offsets.
        return 74;
    }

    @Override
    protected SeatBaseItemCardView getCardView() {
        return null;
    }

    @Override
    protected void addGroupInfoView() {
    }
}
