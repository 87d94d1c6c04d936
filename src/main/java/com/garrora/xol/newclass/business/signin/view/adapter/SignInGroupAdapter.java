/*
 * Binds one grid cell per group in a sign-in grouping list and turns taps into group-change
 * requests. Each bind fills the group's name, pennant and a fixed set of member slots, marks
 * partner pairs with yellow or blue badges, dims unsigned members, and highlights the self student
 * and the self group. Subclasses supply the layout and a ViewHolder whose slot lists are
 * index-aligned. A tap on a joinable group finds the self group in the list and reports the move
 * at once, unless the self student has a partner; then a dialog asks first, and a confirmed move
 * is reported with the partner flag set. The pre-group and late flags block taps and make rows
 * look full.
 */
package com.garrora.xol.newclass.business.signin.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.newclass.R;
import com.garrora.xol.newclass.business.signin.model.logics.SignInTrackLogic;
import com.garrora.xol.newclass.business.signin.view.subview.SignInGroupListViewModel;
import com.garrora.xol.newclass.online.img.ImageManager;
import com.garrora.xol.newclass.online.ui.prompt.dialog.DialogManager;
import com.tormetra.lele.basic_business.online.ui.prompt.dialog.DialogTextModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * @Description 分组item adapter
 */
public abstract class SignInGroupAdapter extends RecyclerView.Adapter<SignInGroupAdapter.ViewHolder> {

    private List<SignInGroupListViewModel.GroupInfoViewModel> mList;
    /**
     * Pennant drawables indexed by a group's teamFlag minus one, fetched once when the adapter is
     * built.
     */
    private int[] mTeamFlag = AppGlobal.getInstance().getTeamFlag();
    private Context mContext;
    /**
     * Written while binding the row whose group contains the self student, and again from mList
     * on each click before any row's click listener reads it.
     */
    private boolean isMyPartner;
    /**
     * Set through setIsPreGroup; together with mIsLate it blocks every tap and gives each row
     * other than the self group the full background.
     */
    private boolean mIsPreGroup;
    private boolean mIsLate;
    private ItemClickCallBack mCallBack;
    /**
     * Index of the self student's group, recorded when that row binds and again from mList on
     * each click. Clicks resolve it at click time to get the group being left.
     */
    private int mPosition;

    public SignInGroupAdapter(List<SignInGroupListViewModel.GroupInfoViewModel> list, Context context) {
        mList = list;
        mContext = context;
    }

    public void setCallBack(ItemClickCallBack callBack){
        mCallBack = callBack;
    }

    public void setIsPreGroup(boolean isPreGroup){
        mIsPreGroup = isPreGroup;
        // Rebinds all rows so backgrounds follow the new flag; the tap guard reads the field
        // directly, so it also applies to rows not yet rebound.
        notifyDataSetChanged();
    }

    public void setIsLate(boolean isLate){
        mIsLate = isLate;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated against the parent so its layout params resolve, with attachToRoot false
        // because the RecyclerView attaches the view itself; the subclass wraps it in its own
        // holder.
        return getViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(getLayoutId(), viewGroup, false));
    }

    /**
     * Must return a holder whose mHeadList, mBgList, mPartnerList and mChooseList are filled and
     * equally long, since onBindViewHolder indexes all four with one slot index.
     */
    protected abstract ViewHolder getViewHolder(View view);

    protected abstract int getLayoutId();

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int i) {
        final SignInGroupListViewModel.GroupInfoViewModel model = mList.get(i);
        viewHolder.txt_team_name.setText(model.groupName);
        // teamFlag is 1-based: a value of 3 uses mTeamFlag[2] and is drawn only when the array has
        // at least three entries; otherwise the holder keeps whatever pennant it had.
        if (model.teamFlag - 1 < mTeamFlag.length) {
            viewHolder.img_team_pennant.setImageResource(mTeamFlag[model.teamFlag - 1]);
        }
        // A new listener is set on each bind so it captures this row's model; that model is read
        // at tap time.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap does nothing while grouping is fixed or the member is late, on the self
                // group, or on a group that already holds 5 students: the same cases that draw the
                // full background below.
                if (mIsPreGroup || mIsLate || model.selfIsIn || model.stuList.size() == 5) {
                    return;
                }
                // Scans the whole list at tap time so the source group and partner status match
                // the current data rather than values left by an earlier bind.
                for (int k = 0; k < mList.size(); k++) {
                    if (mList.get(k).selfIsIn) {
                        mPosition = k;
                        for (SignInGroupListViewModel.StudentInfoViewModel s : mList.get(k).stuList) {
                            if (s.isSelf) {
                                // A partnerId of "0" means no partner; any other value means the
                                // move must be confirmed.
                                isMyPartner = !TextUtils.equals(s.partnerId, "0");
                            }
                        }
                    }
                }
                if (isMyPartner){
                    final String title = mContext.getResources().getString(R.string.online_business_sign_group_dialog_title);
                    final String message = mContext.getResources().getString(R.string.online_business_sign_group_dialog_message);
                    String content1 = mContext.getResources().getString(R.string.online_business_sign_group_dialog_btn1);
                    String content2 = mContext.getResources().getString(R.string.online_business_sign_group_dialog_btn2);

                    final DialogManager dialogManager = new DialogManager(mContext);
                    DialogTextModel titleModel = new DialogTextModel(title, "", 0, 0);
                    DialogTextModel messageModel = new DialogTextModel(message, "", 0, 0);
                    DialogTextModel okModel1 = new DialogTextModel(content1, "", R.drawable.online_shape_dialog_btn_gray, 0);
                    DialogTextModel okModel2 = new DialogTextModel(content2, "", 0, 0);
                    // The first button, drawn on the gray shape, confirms the move and reports it
                    // with appointPartner true; the second only closes the dialog.
                    dialogManager.show(titleModel, messageModel, okModel1, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mCallBack != null){
                                // mPosition is read when the confirm button is pressed, so it
                                // holds the self group as last recorded by a tap or a bind.
                                mCallBack.onItemClick(mList.get(mPosition).groupId, model.groupId,true);
                            }
                            dialogManager.dismiss();
                        }
                    }, okModel2, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialogManager.dismiss();
                        }
                    });
                }else {
                    if (mCallBack != null){
                        mCallBack.onItemClick(mList.get(mPosition).groupId, model.groupId,false);
                    }
                }
                // Runs once per accepted tap, right after the dialog is shown or the callback is
                // made, whether or not the dialog is later confirmed.
                SignInTrackLogic.clickChangeGroup();
            }
        });
        List<SignInGroupListViewModel.StudentInfoViewModel> stuList = model.stuList;
        // Keys of partnersInfo in the map's iteration order: the first key selects the yellow
        // badge and the second the blue one; later keys get no colour.
        List<String> sortList = new ArrayList<>();
        if (model.partnersInfo != null) {
            for (Map.Entry<String, List<SignInGroupListViewModel.StudentInfoViewModel>> entry : model.partnersInfo.entrySet()) {
                sortList.add(entry.getKey());
            }
        }
        // Every slot is reset first because holders are recycled: a badge, dimming or enlarged
        // background left from another group would otherwise remain.
        for (int j = 0; j < viewHolder.mHeadList.size(); j++) {
            viewHolder.mPartnerList.get(j).setVisibility(View.GONE);
            viewHolder.mHeadList.get(j).setAlpha(1f);
            viewHolder.mBgList.get(j).setScaleX(1f);
            viewHolder.mBgList.get(j).setScaleY(1f);
            // Slots past the member count show the empty background and the choose label. Example:
            // with 3 students and 5 slots, slots 0 to 2 show avatars and slots 3 and 4 show empty.
            if (j < stuList.size()) {
                SignInGroupListViewModel.StudentInfoViewModel stu = stuList.get(j);
                viewHolder.mHeadList.get(j).setVisibility(View.VISIBLE);
                viewHolder.mChooseList.get(j).setVisibility(View.GONE);
                ImageManager.getInstance(mContext).showCornerImage(viewHolder.mHeadList.get(j), stuList.get(j).avatar,
                        10, R.drawable.online_image_head_icon_default_rect);
                if (stu.isSelf) {
                    // The self student's slot is scaled to 110% and gets its own background; the
                    // reset at the loop start returns other slots to 100%.
                    viewHolder.mBgList.get(j).setScaleX(1.1f);
                    viewHolder.mBgList.get(j).setScaleY(1.1f);
                    viewHolder.mBgList.get(j).setBackgroundResource(R.drawable.online_business_shape_signin_group_head_me_bg);
                } else {
                    viewHolder.mBgList.get(j).setBackgroundResource(R.drawable.online_business_shape_signin_group_head_bg);
                }
            } else {
                viewHolder.mHeadList.get(j).setVisibility(View.GONE);
                viewHolder.mBgList.get(j).setBackgroundResource(R.drawable.online_business_image_signin_group_empty);
                viewHolder.mChooseList.get(j).setVisibility(View.VISIBLE);
            }
        }
        if (model.selfIsIn) {
            // Records the self group's index on bind so it is known before any tap.
            mPosition = i;
            viewHolder.itemView.setBackgroundResource(R.drawable.online_business_shape_signin_group_me_bg);
            for (int j = 0; j < stuList.size(); j++) {
                // A badge is drawn only when the group has partner entries and the student has a
                // partner; the student's partnerId is matched against the keys to pick a colour.
                // Example: keys "a" then "b", partnerId "b" gives blue, in the "_me" variant for
                // the self student.
                if (sortList.size() != 0 && !TextUtils.equals(stuList.get(j).partnerId, "0")) {
                    if (TextUtils.equals(stuList.get(j).partnerId, sortList.get(0))) {
                        if (stuList.get(j).isSelf) {
                            viewHolder.mPartnerList.get(j).setVisibility(View.VISIBLE);
                            viewHolder.mPartnerList.get(j).setImageResource(R.drawable.online_business_image_signin_group_partner_yellow_me);
                        } else {
                            viewHolder.mPartnerList.get(j).setVisibility(View.VISIBLE);
                            viewHolder.mPartnerList.get(j).setImageResource(R.drawable.online_business_image_signin_group_partner_yellow);
                        }
                    }
                    if (sortList.size() > 1 && TextUtils.equals(stuList.get(j).partnerId, sortList.get(1))) {
                        if (stuList.get(j).isSelf) {
                            viewHolder.mPartnerList.get(j).setVisibility(View.VISIBLE);
                            viewHolder.mPartnerList.get(j).setImageResource(R.drawable.online_business_image_signin_group_partner_blue_me);
                        } else {
                            viewHolder.mPartnerList.get(j).setVisibility(View.VISIBLE);
                            viewHolder.mPartnerList.get(j).setImageResource(R.drawable.online_business_image_signin_group_partner_blue);
                        }
                    }
                }
                // An unsigned student is shown at half opacity, with or without a partner.
                if (TextUtils.equals(stuList.get(j).arriveStatus, "unsigned")) {
                    viewHolder.mHeadList.get(j).setAlpha(0.5f);
                }

                // Refreshes isMyPartner from the self student each time the self group binds.
                if (stuList.get(j).isSelf){
                    if (!TextUtils.equals(stuList.get(j).partnerId, "0")){
                        isMyPartner = true;
                    }else {
                        isMyPartner = false;
                    }
                }
            }
        } else {
            // Same conditions as the tap guard, so a row that looks full is also one that ignores
            // taps.
            if (mIsPreGroup || mIsLate || stuList.size() == 5) {
                viewHolder.itemView.setBackgroundResource(R.drawable.online_business_shape_signin_group_full_bg);
            }else {
                viewHolder.itemView.setBackgroundResource(R.drawable.online_business_shape_signin_group_normal_bg);
            }
            // Other groups never contain the self student, so only the plain badge variants are
            // used here.
            for (int j = 0; j < stuList.size(); j++) {
                if (sortList.size() != 0 && !TextUtils.equals(stuList.get(j).partnerId, "0")) {
                    if (TextUtils.equals(stuList.get(j).partnerId, sortList.get(0))) {
                        viewHolder.mPartnerList.get(j).setVisibility(View.VISIBLE);
                        viewHolder.mPartnerList.get(j).setImageResource(R.drawable.online_business_image_signin_group_partner_yellow);
                    }
                    if (sortList.size() > 1 && TextUtils.equals(stuList.get(j).partnerId, sortList.get(1))) {
                        viewHolder.mPartnerList.get(j).setVisibility(View.VISIBLE);
                        viewHolder.mPartnerList.get(j).setImageResource(R.drawable.online_business_image_signin_group_partner_blue);
                    }
                }
                if ( TextUtils.equals(stuList.get(j).arriveStatus, "unsigned")) {
                    viewHolder.mHeadList.get(j).setAlpha(0.5f);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null list so the RecyclerView shows no rows.
        if (mList == null) {
            return 0;
        }
        return mList.size();
    }

    public void refresh(List<SignInGroupListViewModel.GroupInfoViewModel> list) {
        // Keeps the passed reference and redraws every row; that list is the one read on later
        // taps.
        mList = list;
        notifyDataSetChanged();
    }

    /**
     * Holds one row's views; subclasses fill the numbered slot fields and gather them into the
     * four lists, where index j in each list belongs to the same member slot.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        protected RelativeLayout rl1;
        protected RelativeLayout rl2;
        protected RelativeLayout rl3;
        protected RelativeLayout rl4;
        protected RelativeLayout rl5;

        protected ImageView img_head1;
        protected ImageView img_head2;
        protected ImageView img_head3;
        protected ImageView img_head4;
        protected ImageView img_head5;

        protected TextView txt_choosable1;
        protected TextView txt_choosable2;
        protected TextView txt_choosable3;
        protected TextView txt_choosable4;
        protected TextView txt_choosable5;

        protected ImageView img_partner1;
        protected ImageView img_partner2;
        protected ImageView img_partner3;
        protected ImageView img_partner4;
        protected ImageView img_partner5;

        protected ImageView img_team_pennant;
        protected TextView txt_team_name;

        protected List<ImageView> mHeadList;
        protected List<RelativeLayout> mBgList;
        protected List<ImageView> mPartnerList;
        protected List<TextView> mChooseList;

        public ViewHolder(View itemView) {
            super(itemView);
        }

    }

    public interface ItemClickCallBack {
        /**
         * fromGroupId is the self student's current group and targetGroupId the tapped one;
         * appointPartner is true only after the partner confirmation dialog is accepted.
         */
        void onItemClick(int fromGroupId, int targetGroupId, boolean appointPartner);
    }

}
