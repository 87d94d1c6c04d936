/*
 * Lists a user's addresses with recipient, phone, a default badge on the default address and, when
 * enabled, a check box marking the one address chosen for an order. addAll takes the caller's list
 * as the backing list and marks the order address by id. Tapping a row whose box is shown clears
 * the order flag on every address, sets it on the tapped one and rebinds all rows, so only one
 * carries "1" after such a tap. Edit, detail and selection events leave through the two listener
 * interfaces, and setType decides whether a tap on the already chosen address is still reported.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xes.app.common.utils.ScreenUtil;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.order.model.CreateOrderResult;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.Address;
import com.elbevio.jazhanghui.activity.utils.TrackUtil;
import com.elbevio.jazhanghui.activity.widget.CenterImageSpan;

import java.util.ArrayList;
import java.util.List;

public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.ViewHolder>{

    private Context mContext;
    private List<Address> arrayList;
    private String type;
    private OnSelectDefalutAddressListener onSelectDefalutAddressListener;
    /**
     * Read only while binding, so a change shows once the rows are rebound.
     */
    private boolean isShowSelectBox = false;


    public void isShowSelect(boolean isShow){
        isShowSelectBox = isShow;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_address, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final Address address = arrayList.get(position);
        holder.tvAddressName.setText(address.getRiRecipientName());
        // Falls back to +86 when the address has no area code of its own.
        String areaCode = "+86";
        if(!TextUtils.isEmpty(address.getPhoneAreaCode())) {
            areaCode = address.getPhoneAreaCode();
        }
        holder.tvAddressPhone.setText(areaCode + " " + address.getRiMobilePhoneNumber());
        // Default addresses get the badge from getDefaultAddressString in front of province, city,
        // county and detail joined by spaces.
        if(address.getRiIsDefault().equals("1")) {
            holder.tvAddressDetail.setText(getDefaultAddressString(mContext, String.format("%s %s %s %s", address.getRiProvinceName(), address.getRiCityName(), address.getRiCountyName(), address.getRiDetailAddress())));
        } else {
            holder.tvAddressDetail.setText(String.format("%s %s %s %s", address.getRiProvinceName(), address.getRiCityName(), address.getRiCountyName(), address.getRiDetailAddress()));
        }
        holder.tvAddressEdit.setOnClickListener(v -> {
            if (null != onEditListener)
                onEditListener.onEditClick(v, position);
        });

        if(address.visible){
            holder.seeImg.setVisibility(View.VISIBLE);
        }else{
            holder.seeImg.setVisibility(View.GONE);
        }

        // The box shows the order-select flag, not the default flag.
        if (isShowSelectBox){
            if(address.getRiIsDefaultOrderSelectAddress().equals("1")) {
                holder.ivCheckDefault.setBackgroundResource(R.mipmap.xesapp_rdp_corner_checked_uc);
            } else {
                holder.ivCheckDefault.setBackgroundResource(R.mipmap.xesapp_rdp_corner_unchecked_uc);
            }
            holder.ivCheckDefault.setVisibility(View.VISIBLE);
        }else {
            holder.ivCheckDefault.setVisibility(View.GONE);
        }

        holder.seeImg.setOnClickListener(v -> {
            if (null != onEditListener)
                onEditListener.showDeatil(address.getRiId(),holder.seeImg);
        });
        holder.itemView.setOnClickListener(v -> {
            // Taps do nothing unless the check box was shown when the row was bound.
            if(holder.ivCheckDefault.getVisibility() == View.VISIBLE) {
                TrackUtil.track("14-003-006$0.0.2");
                // 已勾选的不可再点击取消选择
                if(address.getRiIsDefaultOrderSelectAddress().equals("0")) {
                    if (null != onSelectDefalutAddressListener) {
                        onSelectDefalutAddressListener.onRadioButtonClick(v, position);
                    }
                    // Drawn at once so the row looks checked before the full rebind.
                    holder.ivCheckDefault.setBackgroundResource(R.mipmap.xesapp_rdp_corner_checked_uc);
                    // Clearing every flag first and then setting this one keeps the choice single;
                    // the reverse order would clear the new choice too.
                    setAllNotCheckOrderSelect();
                    address.setRiIsDefaultOrderSelectAddress("1");
                    notifyDataSetChanged();
                } else {
                    // An address that is already chosen is reported again only when type is
                    // "fromorderpager"; otherwise the tap changes nothing.
                    if(null != type && type.equals("fromorderpager")) {
                        if (null != onSelectDefalutAddressListener) {
                            onSelectDefalutAddressListener.onRadioButtonClick(v, position);
                        }
                    }
                }
            }
        });
    }

    public static SpannableString getDefaultAddressString(Context context, String addressText) {
        // Two leading spaces: the badge image replaces the first and the second separates it from
        // the address text.
        SpannableString spannableString = new SpannableString("  " + addressText);
        Drawable drawable = context.getResources().getDrawable(R.mipmap.xesapp_ic_py_symbol_default);
        // The badge is sized from 32 by 16 passed through ScreenUtil.dip2px.
        drawable.setBounds(0, 0, ScreenUtil.dip2px(context, 32.0F), ScreenUtil.dip2px(context, 16.0F));
        CenterImageSpan imageSpan = new CenterImageSpan(drawable);

        spannableString.setSpan(
                imageSpan,
                0,
                1,
                1);
        return spannableString;
    }

    private void setAllNotCheckOrderSelect() {
        // Sets every address to "0"; the caller then marks the chosen one.
        for(int i = 0; i < arrayList.size(); i++) {
            arrayList.get(i).setRiIsDefaultOrderSelectAddress("0");
        }
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        ImageView ivCheckDefault;
        TextView tvAddressName;
        TextView tvAddressDetail;
        TextView tvAddressPhone;
        TextView tvAddressEdit;
        ImageView seeImg;

        public ViewHolder(View itemView) {
            super(itemView);

            ivCheckDefault = (ImageView) itemView.findViewById(R.id.iv_check_default);
            tvAddressName = (TextView) itemView.findViewById(R.id.tv_address_name);
            tvAddressDetail = (TextView) itemView.findViewById(R.id.tv_address_detail);
            tvAddressPhone = (TextView) itemView.findViewById(R.id.tv_address_phone);
            tvAddressEdit = (TextView) itemView.findViewById(R.id.tv_address_edit);
            seeImg = itemView.findViewById(R.id.address_can_see);
        }
    }

    public AddressAdapter(Context context){
        super();
        this.mContext = context;
        // Starts with an empty list so getItemCount works before any data arrives.
        arrayList = new ArrayList<>();
    }

    private OnEditListener onEditListener;

    public void setType(String parType) {
        type = parType;
    }
    public void setOnEditListener(OnEditListener listener) {
        onEditListener = listener;
    }

    public void setSelectDefalutAddressListener(OnSelectDefalutAddressListener onSelectDefalutAddressListener) {
        this.onSelectDefalutAddressListener = onSelectDefalutAddressListener;
    }

    public void addAll(List<Address> data) {
        // No id is given, so no address is marked.
        addAll(data, (String) null);
    }

    public void addAll(List<Address> data, CreateOrderResult.OrderAddressBean orderAddressBean) {
        // A null order bean passes a null id, which marks nothing.
        addAll(data, orderAddressBean != null ? orderAddressBean.getStudentAddressId() : null);
    }

    public void addAll(List<Address> data, String riIsDefaultOrderSelectAddressId) {
        // 与传入id一致的地址标记为订单选中地址
            arrayList = data;
        if(!TextUtils.isEmpty(riIsDefaultOrderSelectAddressId)) {
            for(Address addressBean : data) {
                // Only a matching address is set to "1"; the rest keep whatever flag they already
                // had. Example: id "12" over addresses 10 and 12 marks only 12.
                if(riIsDefaultOrderSelectAddressId.equals(addressBean.getRiId())) {
                    addressBean.setRiIsDefaultOrderSelectAddress("1");
                }
            }
        }
        // Redraws all rows even when nothing was marked.
        notifyDataSetChanged();
    }

    public interface OnEditListener{
        void onEditClick(View view, int position);
        void showDeatil(String id,ImageView seeImg);
    }

    public interface OnSelectDefalutAddressListener {
        void onRadioButtonClick(View view, int position);
    }

}
