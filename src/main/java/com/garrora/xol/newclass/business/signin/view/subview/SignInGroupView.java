/*
 * Shows the self student's group as a header and all groups in a three-column grid, and relays
 * taps to a ClickCallBack. The constructor first calls the subclass's initView, which must assign
 * the views used later, then sets up a non-scrolling grid with the subclass's item decoration and
 * adapter, routing adapter group-change taps to onChangeGroup. setData is the entry for new data:
 * it fills the header from the first group containing the self student and hands the same list to
 * the adapter. updateUserAvatar edits that list in place and calls setData again, while
 * startUpdateAvatar and endUpdateAvatar spin and hide a loading image around the change.
 */
package com.garrora.xol.newclass.business.signin.view.subview;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xol.base.business.OnlineApplication;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.newclass.R;
import com.garrora.xol.newclass.business.signin.view.adapter.SignInGroupAdapter;
import com.garrora.xol.newclass.online.img.ImageManager;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * @Description 分组列表view
 */
public abstract class SignInGroupView extends FrameLayout implements View.OnClickListener {

    protected ImageView mTeamPennant;
    protected TextView mTeamName;
    protected TextView mTeamExplain;
    protected ImageView mHeadMe;
    protected ImageView mPartnerMe;
    protected TextView mNameMe;
    protected RecyclerView mRecyclerView;
    protected TextView mGotoClass;
    protected TextView mChangeImage;

    protected ImageView mIvPickLoading;

    /**
     * Starts empty so the adapter built in the constructor has a list before the first setData.
     */
    private List<SignInGroupListViewModel.GroupInfoViewModel> mList = new ArrayList<>();
    private Context mContext;
    private int[] mTeamFlag = AppGlobal.getInstance().getTeamFlag();
    private SignInGroupAdapter mAdapter;
    private ClickCallBack mCallBack;

    public void setCallBack(ClickCallBack callBack) {
        mCallBack = callBack;
    }

    public void setIsPreGroup(boolean preGroup){
        // The null check covers calls made before the adapter is assigned; the value is forwarded,
        // not stored here.
        if (mAdapter != null){
            mAdapter.setIsPreGroup(preGroup);
        }
    }

    public void setIsLate(boolean isLate){
        if (mAdapter != null){
            mAdapter.setIsLate(isLate);
        }
    }

    /**
     * Assigned by subclasses; processMyGroupInfo indexes all three with the same slot index up to
     * mHeadList.size(), so they must be equally long.
     */
    protected List<TextView> mNameList;
    protected List<ImageView> mHeadList;
    protected List<ImageView> mPartnerList;

    protected ImageView mHead1;
    protected ImageView mHead2;
    protected ImageView mHead3;
    protected ImageView mHead4;

    protected TextView mName1;
    protected TextView mName2;
    protected TextView mName3;
    protected TextView mName4;

    protected ImageView mPartner1;
    protected ImageView mPartner2;
    protected ImageView mPartner3;
    protected ImageView mPartner4;

    public SignInGroupView(Context context) {
        this(context, null);
    }

    public SignInGroupView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SignInGroupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // initView must assign mRecyclerView and the header views, since mRecyclerView is used
        // just below.
        initView();

        // canScrollVertically returns false, so the RecyclerView does not scroll the grid
        // vertically.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRecyclerView.addItemDecoration(getGroupRecyclerSpaceItemDecoration());
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mAdapter = getSignInGroupAdapter(mList, mContext);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setCallBack(new SignInGroupAdapter.ItemClickCallBack() {
            @Override
            public void onItemClick(int oldGroup, int newGroup, boolean affirm) {
                if (mCallBack != null) {
                    // Only forwards the three values; with no callback set, the tap is dropped.
                    mCallBack.onChangeGroup(oldGroup, newGroup,affirm);
                }
            }
        });
    }

    public void startUpdateAvatar(){
        if (mIvPickLoading!=null){
            // One full turn about the image's centre every 500 ms, repeated until endUpdateAvatar
            // clears it.
            RotateAnimation rotateAnimation = new RotateAnimation(0,360, Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
            rotateAnimation.setDuration(500);
            rotateAnimation.setRepeatCount(Animation.INFINITE);
            rotateAnimation.setFillAfter(false);
            mIvPickLoading.startAnimation(rotateAnimation);
            mIvPickLoading.setVisibility(View.VISIBLE);
        }
    }

    public void endUpdateAvatar(){
        if (mIvPickLoading!=null){
            mIvPickLoading.clearAnimation();
            mIvPickLoading.setVisibility(View.GONE);
        }
    }

    public void updateUserAvatar(String avatarUrl){
        for (int j = 0; j < mList.size(); j++) {
            if (mList.get(j).selfIsIn){
                // Modifies the shared list in place at the self student entry of the self group,
                // then redraws both the header and the grid.
                for (SignInGroupListViewModel.StudentInfoViewModel stu : mList.get(j).stuList) {
                    if (stu.isSelf) {
                        stu.avatar = avatarUrl;
                    }
                }
                // Stops at the first group flagged selfIsIn; setData uses the same first-match
                // rule for the header.
                break;
            }
        }
        setData(mList);
    }

    public void setData(List<SignInGroupListViewModel.GroupInfoViewModel> list) {
        // Keeps the caller's list without copying; when no group has selfIsIn, the header keeps
        // its previous content and only the grid is refreshed.
        mList = list;

        for (int j = 0; j < mList.size(); j++) {
            if (mList.get(j).selfIsIn) {
                processMyGroupInfo(mList.get(j));
                break;
            }
        }
        if (mAdapter != null) {
            mAdapter.refresh(mList);
        }
    }

    private void processMyGroupInfo(SignInGroupListViewModel.GroupInfoViewModel myGroupInfo) {
        mTeamName.setText(myGroupInfo.groupName);
        mTeamExplain.setText(myGroupInfo.groupMotto);
        // Same 1-based lookup as the adapter: teamFlag 2 uses mTeamFlag[1].
        if (myGroupInfo.teamFlag - 1 < mTeamFlag.length) {
            mTeamPennant.setImageResource(mTeamFlag[myGroupInfo.teamFlag - 1]);
        }
        List<SignInGroupListViewModel.StudentInfoViewModel> stuList = myGroupInfo.stuList;
        List<String> sortList = new ArrayList<>();
        if (myGroupInfo.partnersInfo != null) {
            for (Map.Entry<String, List<SignInGroupListViewModel.StudentInfoViewModel>> entry : myGroupInfo.partnersInfo.entrySet()) {
                sortList.add(entry.getKey());
            }
        }
        for (int j = 0; j < mHeadList.size(); j++) {
            // Dimming is reset first so a slot now holding a signed student is not left at half
            // opacity.
            mHeadList.get(j).setAlpha(1f);
            if (j < stuList.size()) {
                // Header avatars use corner radius 20, against 10 in the grid cells.
                ImageManager.getInstance(OnlineApplication.APPLICATION).showCornerImage(mHeadList.get(j), stuList.get(j).avatar, 20, R.drawable.online_image_head_icon_default_rect);
                mNameList.get(j).setVisibility(View.VISIBLE);
                mNameList.get(j).setText(stuList.get(j).stuName);
                // Badges follow the grid's rule: a partnerId equal to the first partnersInfo key
                // gives yellow and one equal to the second gives blue, with the "_me" variant for
                // the self student; a partnerId of "0" or an empty partner map hides the badge.
                if (sortList.size() != 0 && !TextUtils.equals(stuList.get(j).partnerId, "0")) {
                    mPartnerList.get(j).setVisibility(View.VISIBLE);
                    if (TextUtils.equals(stuList.get(j).partnerId, sortList.get(0))) {
                        if (stuList.get(j).isSelf) {
                            mPartnerList.get(j).setImageResource(R.drawable.online_business_image_signin_group_partner_yellow_me);
                        } else {
                            mPartnerList.get(j).setImageResource(R.drawable.online_business_image_signin_group_partner_yellow);
                        }
                    }
                    if (sortList.size() > 1 && TextUtils.equals(stuList.get(j).partnerId, sortList.get(1))) {
                        if (stuList.get(j).isSelf) {
                            mPartnerList.get(j).setImageResource(R.drawable.online_business_image_signin_group_partner_blue_me);
                        } else {
                            mPartnerList.get(j).setImageResource(R.drawable.online_business_image_signin_group_partner_blue);
                        }
                    }

                } else {
                    mPartnerList.get(j).setVisibility(View.GONE);
                }
                if (TextUtils.equals(stuList.get(j).arriveStatus, "unsigned")) {
                    mHeadList.get(j).setAlpha(0.5f);
                }

            } else {
                mNameList.get(j).setVisibility(View.GONE);
                mPartnerList.get(j).setVisibility(View.GONE);
                // An empty slot shows the empty-slot image in the avatar view and hides the name
                // and badge.
                mHeadList.get(j).setImageResource(R.drawable.online_business_image_signin_group_empty);
            }
        }
    }

    @Override
    public void onClick(View view) {
        MethodAgent.onViewClicked(view);
        MethodAgent.visualizedOnViewClicked(view);
        // When MethodAgent.trackSwitch is true, the method returns after the two MethodAgent calls
        // and the callback is not reached.
        if (MethodAgent.trackSwitch) {
            return;
        }
        // Only mGotoClass is handled; a click on any other view passed in does nothing further.
        if (view == mGotoClass) {
            if (mCallBack != null) {
                mCallBack.onGotoClassClick();
            }
        }
    }

    protected abstract void initView();

    protected abstract SignInGroupAdapter getSignInGroupAdapter(List<SignInGroupListViewModel.GroupInfoViewModel> list, Context context);

    protected abstract RecyclerView.ItemDecoration getGroupRecyclerSpaceItemDecoration();

    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private int bottom;
        private int right;

        public SpaceItemDecoration(int bottom, int right) {
            this.bottom = bottom;
            this.right = right;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Matches the three-column grid: positions whose remainder by 3 is 0 or 1 get the
            // right gap and the last column gets none. Example: position 4 leaves 1 and gets the
            // gap, position 5 leaves 2 and does not; every item gets the bottom gap.
            if ((parent.getChildAdapterPosition(view) % 3 == 0) || (parent.getChildAdapterPosition(view) % 3 == 1)) {
                outRect.right = right;
            }
            outRect.bottom = bottom;
        }
    }

    public interface ClickCallBack {
        void onGotoClassClick();

        /**
         * Carries the adapter's fromGroupId, targetGroupId and appointPartner unchanged.
         */
        void onChangeGroup(int fromGroupId, int targetGroupId, boolean appointPartner);
    }

}
