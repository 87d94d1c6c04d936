/*
 * Phone version of the group sign-in view. It inflates its own layout into itself, binds the base
 * class's fields to it, sends both buttons' clicks to the base class's listener, and supplies the
 * phone row adapter and the list spacing. It also builds three parallel lists of heads, names and
 * partner images, with the current user's slot first and the four other members after it.
 */
package com.garrora.online_new_phone.newclassroom.signin.view.subview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrora.online_new_phone.R;
import com.garrora.online_new_phone.newclassroom.signin.view.adapter.SignInGroupPhoneAdapter;
import com.garrora.xol.newclass.business.signin.view.adapter.SignInGroupAdapter;
import com.garrora.xol.newclass.business.signin.view.subview.SignInGroupListViewModel;
import com.garrora.xol.newclass.business.signin.view.subview.SignInGroupView;

import java.util.ArrayList;
import java.util.List;

public class SingInGroupPhoneView extends SignInGroupView {

    public SingInGroupPhoneView(Context context) {
        super(context);
    }

    public SingInGroupPhoneView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SingInGroupPhoneView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected RecyclerView.ItemDecoration getGroupRecyclerSpaceItemDecoration() {
        // Returns a new SpaceItemDecoration on each call, so the two spacing arguments can only be
        // changed here.
        return new SpaceItemDecoration(34, 18);
    }

    @Override
    protected SignInGroupAdapter getSignInGroupAdapter(List<SignInGroupListViewModel.GroupInfoViewModel> mList, Context mContext) {
        // Supplying the phone adapter makes each group row use the phone row layout and
        // PadInnerViewHolder.
        return new SignInGroupPhoneAdapter(mList, mContext);
    }


    @Override
    protected void initView() {
        // Inflating against this view with attachToRoot false lets the XML root's layout params
        // resolve for this parent; addView then attaches the root once.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.online_xolsc_phone_view_signin_group, this, false);
        addView(rootView);
        // The layout must contain each id below with the cast view type. A missing button id
        // leaves its field null, and the setOnClickListener calls below would then throw a
        // NullPointerException.
        mRecyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerview);
        mTeamPennant = (ImageView) rootView.findViewById(R.id.img_team_pennant);
        mTeamName = (TextView) rootView.findViewById(R.id.txt_team_name);
        mTeamExplain = (TextView) rootView.findViewById(R.id.txt_team_explain);
        mHead1 = (ImageView) rootView.findViewById(R.id.img_head_other1);
        mHead2 = (ImageView) rootView.findViewById(R.id.img_head_other2);
        mHead3 = (ImageView) rootView.findViewById(R.id.img_head_other3);
        mHead4 = (ImageView) rootView.findViewById(R.id.img_head_other4);
        mHeadMe = (ImageView) rootView.findViewById(R.id.img_head_me);
        mIvPickLoading = (ImageView) rootView.findViewById(R.id.iv_head_pick_loading);
        mName1 = (TextView) rootView.findViewById(R.id.txt_name_other1);
        mName2 = (TextView) rootView.findViewById(R.id.txt_name_other2);
        mName3 = (TextView) rootView.findViewById(R.id.txt_name_other3);
        mName4 = (TextView) rootView.findViewById(R.id.txt_name_other4);
        mNameMe = (TextView) rootView.findViewById(R.id.txt_name_me);
        mPartner1 = (ImageView) rootView.findViewById(R.id.img_partner_other1);
        mPartner2 = (ImageView) rootView.findViewById(R.id.img_partner_other2);
        mPartner3 = (ImageView) rootView.findViewById(R.id.img_partner_other3);
        mPartner4 = (ImageView) rootView.findViewById(R.id.img_partner_other4);
        mPartnerMe = (ImageView) rootView.findViewById(R.id.img_partner_me);
        mGotoClass = (TextView) rootView.findViewById(R.id.txt_goto_class);
        mChangeImage = (TextView) rootView.findViewById(R.id.txt_change_image);

        // Passing this requires the view to be a View.OnClickListener, so clicks on both buttons
        // land in the inherited onClick.
        mGotoClass.setOnClickListener(this);
        mChangeImage.setOnClickListener(this);

        // Index 0 is the current user and indexes 1 to 4 are the other members. The name and
        // partner lists below use the same order, so one index addresses one member across all
        // three lists.
        mHeadList = new ArrayList<>();
        mHeadList.add(mHeadMe);
        mHeadList.add(mHead1);
        mHeadList.add(mHead2);
        mHeadList.add(mHead3);
        mHeadList.add(mHead4);

        mNameList = new ArrayList<>();
        mNameList.add(mNameMe);
        mNameList.add(mName1);
        mNameList.add(mName2);
        mNameList.add(mName3);
        mNameList.add(mName4);

        mPartnerList = new ArrayList<>();
        mPartnerList.add(mPartnerMe);
        mPartnerList.add(mPartner1);
        mPartnerList.add(mPartner2);
        mPartnerList.add(mPartner3);
        mPartnerList.add(mPartner4);

    }
}
