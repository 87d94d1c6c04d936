/*
 * Phone version of the sign-in group list adapter. It keeps the binding logic of
 * SignInGroupAdapter and swaps in only the phone row layout and a view holder that fills the base
 * holder's fields from that layout. The holder groups each row's five member slots into four
 * lists: heads, partners, backgrounds and choosable labels. All four are in slot order 1 to 5, so
 * the same index refers to the same slot in every list.
 */
package com.garrora.online_new_phone.newclassroom.signin.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garrora.online_new_phone.R;
import com.garrora.xol.newclass.business.signin.view.adapter.SignInGroupAdapter;
import com.garrora.xol.newclass.business.signin.view.subview.SignInGroupListViewModel;

import java.util.ArrayList;
import java.util.List;

public class SignInGroupPhoneAdapter extends SignInGroupAdapter {
    /**
     * The list and context are handed unchanged to the base adapter.
     */
    public SignInGroupPhoneAdapter(List<SignInGroupListViewModel.GroupInfoViewModel> mList, Context mContext) {
        super(mList, mContext);
    }



    @Override
    protected ViewHolder getViewHolder(View itemView) {
        // Gives the base adapter a holder for each inflated row, so that row's views are looked up
        // with the phone ids.
        return new PadInnerViewHolder(itemView);
    }

    @Override
    protected int getLayoutId() {
        // This is the row layout whose ids PadInnerViewHolder looks up; a missing id leaves that
        // field null.
        return R.layout.online_xolsc_phone_item_signin_group;
    }

    /**
     * Static, so holders keep no reference to the adapter instance.
     */
    public static class PadInnerViewHolder extends ViewHolder {

        public PadInnerViewHolder(View itemView) {
            super(itemView);

            // These assign fields inherited from ViewHolder, and each cast must match the view
            // type in the row layout.
            txt_team_name = (TextView) itemView.findViewById(R.id.txt_team_name);
            img_team_pennant = (ImageView) itemView.findViewById(R.id.img_team_pennant);
            rl1 = (RelativeLayout) itemView.findViewById(R.id.rl1);
            rl2 = (RelativeLayout) itemView.findViewById(R.id.rl2);
            rl3 = (RelativeLayout) itemView.findViewById(R.id.rl3);
            rl4 = (RelativeLayout) itemView.findViewById(R.id.rl4);
            rl5 = (RelativeLayout) itemView.findViewById(R.id.rl5);
            img_head1 = (ImageView) itemView.findViewById(R.id.img_head1);
            img_head2 = (ImageView) itemView.findViewById(R.id.img_head2);
            img_head3 = (ImageView) itemView.findViewById(R.id.img_head3);
            img_head4 = (ImageView) itemView.findViewById(R.id.img_head4);
            img_head5 = (ImageView) itemView.findViewById(R.id.img_head5);
            img_partner1 = (ImageView) itemView.findViewById(R.id.img_partner1);
            img_partner2 = (ImageView) itemView.findViewById(R.id.img_partner2);
            img_partner3 = (ImageView) itemView.findViewById(R.id.img_partner3);
            img_partner4 = (ImageView) itemView.findViewById(R.id.img_partner4);
            img_partner5 = (ImageView) itemView.findViewById(R.id.img_partner5);
            txt_choosable1 = (TextView) itemView.findViewById(R.id.txt_choosable1);
            txt_choosable2 = (TextView) itemView.findViewById(R.id.txt_choosable2);
            txt_choosable3 = (TextView) itemView.findViewById(R.id.txt_choosable3);
            txt_choosable4 = (TextView) itemView.findViewById(R.id.txt_choosable4);
            txt_choosable5 = (TextView) itemView.findViewById(R.id.txt_choosable5);

            // Index 0 holds slot 1 and index 4 holds slot 5. Keep the same order in all four lists
            // so that one index addresses one slot's head, partner, background and label.
            mHeadList = new ArrayList<>();
            mHeadList.add(img_head1);
            mHeadList.add(img_head2);
            mHeadList.add(img_head3);
            mHeadList.add(img_head4);
            mHeadList.add(img_head5);

            mPartnerList = new ArrayList<>();
            mPartnerList.add(img_partner1);
            mPartnerList.add(img_partner2);
            mPartnerList.add(img_partner3);
            mPartnerList.add(img_partner4);
            mPartnerList.add(img_partner5);

            mBgList = new ArrayList<>();
            mBgList.add(rl1);
            mBgList.add(rl2);
            mBgList.add(rl3);
            mBgList.add(rl4);
            mBgList.add(rl5);

            mChooseList = new ArrayList<>();
            mChooseList.add(txt_choosable1);
            mChooseList.add(txt_choosable2);
            mChooseList.add(txt_choosable3);
            mChooseList.add(txt_choosable4);
            mChooseList.add(txt_choosable5);
        }
    }
}
