/*
 * Builds a sign-in panel that shows the user's own name and avatar, an avatar-pick button with a
 * spinning loading indicator, and a fixed 8-column grid of 16 partner slots. A subclass supplies
 * the layout id and binds the protected views in initView, which the constructor calls right after
 * inflating that layout. setPartners wires the RecyclerView with the adapter and spacing
 * decoration on its first call, and later calls only refresh it. Each slot shows a partner's name
 * and avatar or, past the end of the list, an empty placeholder.
 */
package com.garrora.xol.newclass.business.signin.view.subview;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xol.base.business.OnlineApplication;
import com.garrora.xol.base.business.view.TALLottieAnimationView;
import com.garrora.xol.newclass.R;
import com.tormetra.lele.basic_business.online.signal.model.XStudentInfoModel;
import com.garrora.xol.newclass.online.img.ImageManager;

import java.util.List;

public abstract class SignInXView extends FrameLayout {

    protected TextView mTvName;
    protected TALLottieAnimationView mLottieView;
    protected ImageView mImgHead;
    /**
     * Created lazily by the first setPartners call and kept for the life of the view.
     */
    private XPartnerAdapter mAdapter;
    protected RecyclerView mRecyclerView;
    protected ImageView mIvPick, mIvPickLoading;
    protected TextView mTvPick,mTvGoClass;
    private Context mContext;

    public SignInXView(Context context) {
        this(context, null);
    }

    public SignInXView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * getlayoutId and initView run here, before any subclass field initializers, so initView may
     * only assign views and must not rely on subclass fields having values.
     */
    public SignInXView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext=context;
        View itemView = LayoutInflater.from(getContext()).inflate(
                getlayoutId(), this, false);
        addView(itemView);
        initView(itemView);
    }

    protected abstract int getlayoutId();

    protected abstract void initView(View itemView);

    public void setOnHeadClickListener(OnClickListener l) {
        if (mIvPick != null) {
            mIvPick.setOnClickListener(l);
        }
    }

    public void startUpdateAvatar() {
        if (mIvPickLoading != null) {
            // Rotates a full turn about the view's own centre (0.5, 0.5 relative to itself), one
            // turn every 500 ms.
            RotateAnimation rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setDuration(500);
            // A repeat count of -1 is Animation.INFINITE, so the spin runs until endUpdateAvatar
            // clears it.
            rotateAnimation.setRepeatCount(-1);
            rotateAnimation.setFillAfter(false);
            mIvPickLoading.startAnimation(rotateAnimation);
            mIvPickLoading.setVisibility(VISIBLE);
        }
    }

    public void endUpdateAvatar() {
        if (mIvPickLoading != null) {
            mIvPickLoading.clearAnimation();
            mIvPickLoading.setVisibility(GONE);
        }
    }

    /**
     * Disables the pick button and swaps in its disabled image; nothing in this class re-enables
     * it.
     */
    public void dealClassLate() {
        if (mIvPick != null) {
            mIvPick.setClickable(false);
            mIvPick.setImageResource(R.drawable.online_pad_image_pick_disable);
        }
    }

    public void updateUserAvatar(String path) {
        ImageManager.getInstance(OnlineApplication.APPLICATION).showCornerImage(mImgHead, path, 20, R.drawable.online_image_head_icon_default_rect);
    }

    /**
     * The adapter keeps the list passed on the first call, so later calls ignore their argument
     * and only redraw; callers must change that same list before calling again.
     */
    public void setPartners(List<XStudentInfoModel> partners) {
        if (mAdapter == null) {
            mAdapter = new XPartnerAdapter(partners);
            mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 8));
            // Spacing is 18 dp vertically between rows and 24 dp horizontally between columns,
            // converted to pixels for the current screen density, with no outer edge spacing.
            mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(
                    8,
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, getResources().getDisplayMetrics()),
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()),
                    false));
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }

    }
    /**
     * Plays the Lottie animation every time it is called, not only on the first call.
     */
    public void setMyInfo( String userName, String avatarUrl) {
        mTvName.setText(userName);
        ImageManager.getInstance(mContext).showCornerImage(mImgHead, avatarUrl, 20, R.drawable.online_image_head_icon_default_rect);
        mLottieView.playAnimation();
    }

    public void setGoToClassListener(OnClickListener listener){
        mTvGoClass.setOnClickListener(listener);
    }


    /**
     * Splits the horizontal gap across each row's items so adjacent items together leave exactly
     * mHspace between them; offsets use integer division in pixels.
     */
    class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
        private boolean isIncludeEdge;
        private int mVspace;
        private int mHspace;
        private int mSpanCount;

        public GridSpacingItemDecoration(int spanCount, int vspace, int hspace, boolean isIncludeEdge) {
            mSpanCount = spanCount;
            mVspace = vspace;
            mHspace = hspace;
            this.isIncludeEdge = isIncludeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            // Column is the index within the row; with 8 spans, position 10 falls in column 2 of
            // the second row.
            int column = position % mSpanCount;
            if (isIncludeEdge) {
                outRect.left = mHspace - column * mHspace / mSpanCount;
                outRect.right = (column + 1) * mHspace / mSpanCount;
                if (position < mSpanCount) {
                    outRect.top = mVspace;
                }
                outRect.bottom = mVspace;
            } else {
                // With hspace 24 and 8 columns: column 0 gets left 0 and right 21, column 1 gets
                // left 3 and right 18, so 21 + 3 = 24 between them; column 7 gets left 21 and
                // right 0, leaving no outer margin.
                outRect.left = column * mHspace / mSpanCount;
                outRect.right = mHspace - (column + 1) * mHspace / mSpanCount;
                // Only rows after the first get top spacing, so the grid starts flush at the top.
                if (position >= mSpanCount) {
                    outRect.top = mVspace;
                }
            }
        }
    }


    /**
     * Always reports 16 slots, so with 8 columns the grid is two full rows whatever the partner
     * count.
     */
    class XPartnerAdapter extends RecyclerView.Adapter<XPartnerAdapter.MyHolder> {
        private List<XStudentInfoModel> data;

        public XPartnerAdapter(List<XStudentInfoModel> list) {
            data = list;
        }

        @Override
        public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(SignInXView.this.getContext())
                    .inflate(R.layout.online_xolsc_business_item_signin_x, parent, false);
            return new MyHolder(itemView);
        }

        @Override
        public void onBindViewHolder(MyHolder holder, int position) {
            holder.tvName.setVisibility(View.VISIBLE);
            // Slots past the end of the list show an empty placeholder; partners beyond the
            // sixteenth are never shown.
            if(position<data.size()) {
                holder.rl.setBackgroundResource(R.drawable.online_business_shape_signin_group_head_bg);
                holder.tvName.setText(data.get(position).stuName);
                holder.tvName.setVisibility(View.VISIBLE);
                ImageManager.getInstance(mContext).showCornerImage(holder.ivHead, data.get(position).avatar, 12, R.drawable.online_image_head_icon_default_rect);
                // isAnim is cleared after playing, so a partner's animation plays on its first
                // bind only and not when the item is rebound on scroll or refresh.
                if(data.get(position).isAnim){
                    holder.mLottieView.playAnimation();
                    data.get(position).isAnim=false;
                }
            }else{
                holder.rl.setBackgroundResource(R.drawable.online_business_image_signin_x_empty_person);
                holder.tvName.setVisibility(View.GONE);
                // Resource id 0 clears the head image, so a recycled holder does not keep a
                // previous partner's avatar.
                holder.ivHead.setImageResource(0);
            }
        }

        @Override
        public int getItemCount() {
            return 16;
        }

        class MyHolder extends RecyclerView.ViewHolder {
            private TextView tvName;
            private ImageView ivHead;
            private RelativeLayout rl;
            private TALLottieAnimationView mLottieView;

            public MyHolder(View itemView) {
                super(itemView);
                ivHead = (ImageView) itemView.findViewById(R.id.iv_head);
                tvName = (TextView) itemView.findViewById(R.id.tv_name);
                rl = (RelativeLayout) itemView.findViewById(R.id.rl);
                mLottieView=(TALLottieAnimationView) itemView.findViewById(R.id.lottie_view);
            }
        }
    }
}
