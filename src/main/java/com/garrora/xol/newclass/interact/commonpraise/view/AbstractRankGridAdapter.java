/*
 * Grid adapter for the praise ranking that shows at most twenty students in four columns, using a
 * LARGE or SMALL item layout supplied by subclasses. Item width is the inner width of contentView
 * split into four columns; height and avatar size follow fixed ratios for each mode. These three
 * sizes are cached together with the mode they were computed for and reused until the mode changes
 * or invalidateSizeCache runs. When no valid cache exists at create or bind time, sizing is
 * deferred with contentView.post until layout has given the container a width, and bound items
 * stay hidden until that succeeds. Binding also highlights the row whose stuId equals myStuId.
 */
package com.garrora.xol.newclass.interact.commonpraise.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garrora.xol.newclass.interact.R;
import com.garrora.xol.newclass.interact.commonpraise.model.CommonPraiseModel;
import com.garrora.xol.newclass.online.ui.imageview.CircleImageView;
import com.garrora.xol.newclass.online.utility.TiredOutResUtils;
import com.cytato.commonutils.display.DisplayUtils;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractRankGridAdapter extends RecyclerView.Adapter<AbstractRankGridAdapter.ViewHolder> {

    /**
     * The mode picks both the item layout (through the view type) and the size ratios.
     */
    public enum RankLayoutMode { LARGE, SMALL }

    /**
     * Lists longer than this are cut in setData, so getItemCount never exceeds twenty.
     */
    private static final int MAX_DISPLAY_COUNT = 20;
    /**
     * Item width is derived by dividing the container by this value, so it assumes four equal
     * columns.
     */
    protected static final int SPAN_COUNT = 4;

    protected static final int VIEW_TYPE_LARGE = 0;
    protected static final int VIEW_TYPE_SMALL = 1;

    // LARGE 模式自适应参数
    private static final float LARGE_BASE_WIDTH_DP = 172f;
    /**
     * Item height is width times this ratio, for example a 200 px wide item gets (int)(200 ×
     * 1.0465117) = 209 px.
     */
    private static final float LARGE_HW_RATIO = 1.0465117f;
    /**
     * Avatar side as a share of item width: 200 px gives (int)(89.6) = 89 px.
     */
    private static final float LARGE_AVATAR_PERCENT = 0.448f;

    // SMALL 模式自适应参数
    private static final float SMALL_BASE_WIDTH_DP = 186f;
    /**
     * Item height is width times this ratio: 200 px wide gives (int)(74.2) = 74 px.
     */
    private static final float SMALL_HW_RATIO = 0.371134f;
    /**
     * Avatar side for SMALL: 200 px gives (int)(41.2) = 41 px.
     */
    private static final float SMALL_AVATAR_PERCENT = 0.206f;

    protected final Context mContext;
    protected final View contentView;
    protected RankLayoutMode mLayoutMode = RankLayoutMode.SMALL;
    protected List<CommonPraiseModel.StuList> mList = new ArrayList<>();

    protected String myStuId = "";
    /**
     * -1 means the text color from the layout is left untouched.
     */
    private int mNameTextColor = -1;
    /**
     * 0 means the highlight view is shown without a custom rounded background.
     */
    private int mMyItemBgColorArgb = 0;

    /**
     * The cached sizes are valid only while mCachedItemWidth is positive and mCachedMode equals
     * mLayoutMode; both create and bind check exactly this pair.
     */
    private int mCachedItemWidth = 0;
    private int mCachedItemHeight = 0;
    private int mCachedAvatarSize = 0;
    private RankLayoutMode mCachedMode = null;

    // ==================== 子类必须实现的抽象方法 ====================

    /** LARGE 模式的 item 布局资源 ID */
    protected abstract int getLayoutLarge();

    /** SMALL 模式的 item 布局资源 ID */
    protected abstract int getLayoutSmall();

    // ==================== 构造与配置 ====================

    public AbstractRankGridAdapter(Context context, View contentView) {
        this.mContext = context;
        this.contentView = contentView;
    }

    /**
     * A null context counts as destroyed and any non-Activity context counts as alive; the posted
     * runnables check this because they run later than the call that scheduled them.
     */
    private boolean isActivityDestroyed() {
        if (mContext == null) return true;
        if (mContext instanceof Activity) {
            Activity activity = (Activity) mContext;
            return activity.isFinishing() || activity.isDestroyed();
        }
        return false;
    }

    public void setMyStuId(String myStuId) {
        // A null id is stored as "", which never matches a row in bind.
        this.myStuId = myStuId != null ? myStuId : "";
    }

    public void setNameTextColor(int color) {
        this.mNameTextColor = color;
    }

    public void setMyItemBgColor(int argbColor) {
        this.mMyItemBgColorArgb = argbColor;
    }

    /** 设置数据（自动截断至 20 条，模式变化时失效尺寸缓存） */
    public void setData(List<CommonPraiseModel.StuList> list, RankLayoutMode mode) {
        if (list == null) {
            this.mList = new ArrayList<>();
        } else if (list.size() > MAX_DISPLAY_COUNT) {
            // subList returns a view backed by the caller's list, so later changes to that list
            // show through here.
            this.mList = list.subList(0, MAX_DISPLAY_COUNT);
        } else {
            this.mList = list;
        }
        // The mode is compared before it is assigned, so the cache is cleared only on a real
        // change such as SMALL to LARGE.
        if (mode != mLayoutMode) {
            invalidateSizeCache();
        }
        this.mLayoutMode = mode;
        // A full refresh is needed because a mode change alters the view type of every item.
        notifyDataSetChanged();
    }

    /** 使尺寸缓存失效，下次绑定 ViewHolder 时重新计算 */
    public void invalidateSizeCache() {
        mCachedItemWidth = 0;
        mCachedItemHeight = 0;
        mCachedAvatarSize = 0;
        mCachedMode = null;
    }

    // ==================== 尺寸计算 ====================

    /**
     * 根据当前容器宽度计算并缓存 item 宽高和头像尺寸
     */
    private boolean tryComputeAndCacheSizes(View view) {
        // Padding is excluded, and the width is 0 before the first layout pass, which makes this
        // return false.
        int containerWidth = contentView.getWidth()
                - contentView.getPaddingLeft() - contentView.getPaddingRight();
        if (containerWidth <= 0) return false;

        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // The item's own horizontal margins are taken out of each column share: a container of 820
        // px with 10 px padding on each side gives 800 px, 800 / 4 = 200, and 8 px of margins
        // leaves 192 px.
        int margins = lp instanceof ViewGroup.MarginLayoutParams
                ? ((ViewGroup.MarginLayoutParams) lp).leftMargin
                + ((ViewGroup.MarginLayoutParams) lp).rightMargin : 0;

        int itemWidth = containerWidth / SPAN_COUNT - margins;
        if (itemWidth <= 0) return false;

        boolean isLarge = (mLayoutMode == RankLayoutMode.LARGE);
        float hwRatio = isLarge ? LARGE_HW_RATIO : SMALL_HW_RATIO;
        float avatarPercent = isLarge ? LARGE_AVATAR_PERCENT : SMALL_AVATAR_PERCENT;

        mCachedItemWidth = itemWidth;
        mCachedItemHeight = (int) (itemWidth * hwRatio);
        // Clamped to at least 1 px so the Glide override size is never zero.
        mCachedAvatarSize = Math.max(1, (int) (itemWidth * avatarPercent));
        mCachedMode = mLayoutMode;
        return true;
    }

    // ==================== RecyclerView.Adapter 实现 ====================

    @Override
    public int getItemViewType(int position) {
        // Every item shares one view type, chosen by the current mode.
        return mLayoutMode == RankLayoutMode.LARGE ? VIEW_TYPE_LARGE : VIEW_TYPE_SMALL;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutId = viewType == VIEW_TYPE_LARGE ? getLayoutLarge() : getLayoutSmall();
        View view = LayoutInflater.from(mContext).inflate(layoutId, parent, false);

        // With a valid cache the size is applied immediately; otherwise the view keeps its
        // inflated size until the posted attempt below succeeds.
        if (mCachedItemWidth > 0 && mCachedMode == mLayoutMode) {
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            lp.width = mCachedItemWidth;
            lp.height = mCachedItemHeight;
            view.setLayoutParams(lp);
        } else {
            // Posting waits until contentView has been laid out; if the width is still unknown
            // then, no second attempt is scheduled from here.
            contentView.post(() -> {
                MethodAgent.onViewClicked(view);
                if (isActivityDestroyed()) return;
                if (tryComputeAndCacheSizes(view)) {
                    ViewGroup.LayoutParams lp = view.getLayoutParams();
                    lp.width = mCachedItemWidth;
                    lp.height = mCachedItemHeight;
                    view.setLayoutParams(lp);
                }
            });
        }

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Guards against positions beyond the stored list.
        if (position >= mList.size()) return;
        CommonPraiseModel.StuList data = mList.get(position);

        // An empty title gets the fixed no-title frame; otherwise the frame resource is looked up
        // from the title string.
        if (TextUtils.isEmpty(data.getTotalWinPinYin())) {
            holder.ivAvatarBorder.setImageResource(R.drawable.online_xolsc_title_msg_no_title);
        } else {
            holder.ivAvatarBorder.setImageResource(
                    TiredOutResUtils.getMsgWinTitleRes(data.getTotalWinPinYin()));
        }

        holder.tvStuName.setText(data.getName());

        if (mNameTextColor != -1) {
            holder.tvStuName.setTextColor(mNameTextColor);
        }

        // An empty myStuId never matches, so no row is highlighted until setMyStuId receives a
        // real id.
        boolean isMe = !TextUtils.isEmpty(myStuId) && myStuId.equals(data.getStuId());
        holder.tvMeIndicator.setVisibility(isMe ? View.VISIBLE : View.GONE);
        if (isMe) {
            holder.ivItemBg.setVisibility(View.VISIBLE);
            if (mMyItemBgColorArgb != 0) {
                // Corner radius follows the mode: 12 dp for LARGE and 8 dp for SMALL.
                float radiusDp = (mLayoutMode == RankLayoutMode.LARGE) ? 12f : 8f;
                GradientDrawable bg = new GradientDrawable();
                bg.setColor(mMyItemBgColorArgb);
                bg.setCornerRadius(DisplayUtils.dpToPixel(radiusDp));
                holder.ivItemBg.setBackground(bg);
            }
        } else {
            holder.ivItemBg.setVisibility(View.GONE);
        }

        String avatarUrl = data.getAvatar();
        // Same validity check as in onCreateViewHolder: the cached width must exist and belong to
        // the current mode.
        if (mCachedItemWidth > 0 && mCachedMode == mLayoutMode) {
            holder.itemView.setVisibility(View.VISIBLE);
            if (mLayoutMode == RankLayoutMode.LARGE) {
                adjustLargeItem(holder, mCachedItemWidth);
            } else {
                adjustSmallItem(holder, mCachedItemWidth);
            }
            // The avatar is decoded at the cached square size, and an empty URL is passed as null.
            Glide.with(mContext)
                    .load(TextUtils.isEmpty(avatarUrl) ? null : avatarUrl)
                    .override(mCachedAvatarSize, mCachedAvatarSize)
                    .centerCrop()
                    .placeholder(R.drawable.online_image_head_icon_default_circle)
                    .error(R.drawable.online_image_head_icon_default_circle)
                    .into(holder.ivAvatar);
        } else {
            // Hidden so the item never appears at its unscaled size; it becomes visible again only
            // once a width is known.
            holder.itemView.setVisibility(View.GONE);
            contentView.post(() -> {
                if (isActivityDestroyed()) return;
                // Checked again because a runnable posted for another holder may already have
                // filled the cache.
                if (mCachedItemWidth <= 0 || mCachedMode != mLayoutMode) {
                    tryComputeAndCacheSizes(holder.itemView);
                }
                if (mCachedItemWidth > 0) {
                    if (mLayoutMode == RankLayoutMode.LARGE) {
                        adjustLargeItem(holder, mCachedItemWidth);
                    } else {
                        adjustSmallItem(holder, mCachedItemWidth);
                    }
                    Glide.with(mContext)
                            .load(TextUtils.isEmpty(avatarUrl) ? null : avatarUrl)
                            .override(mCachedAvatarSize, mCachedAvatarSize)
                            .centerCrop()
                            .placeholder(R.drawable.online_image_head_icon_default_circle)
                            .error(R.drawable.online_image_head_icon_default_circle)
                            .into(holder.ivAvatar);
                    holder.itemView.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Guards against a null list, although setData always stores a non-null one.
        return mList == null ? 0 : mList.size();
    }

    // ==================== 内部类 ====================

    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Each subclass layout must provide all five ids, because bind uses every field without
         * null checks.
         */
        public final ImageView ivItemBg;
        public final ImageView ivAvatarBorder;
        public final CircleImageView ivAvatar;
        public final TextView tvStuName;
        public final TextView tvMeIndicator;

        public ViewHolder(View itemView) {
            super(itemView);
            ivItemBg      = itemView.findViewById(R.id.iv_item_bg);
            ivAvatarBorder = itemView.findViewById(R.id.iv_avatar_border);
            ivAvatar      = itemView.findViewById(R.id.iv_avatar);
            tvStuName     = itemView.findViewById(R.id.tv_stu_name);
            tvMeIndicator = itemView.findViewById(R.id.tv_me_indicator);
        }
    }

    // ==================== 尺寸分支 ====================

    /** LARGE 模式：尺寸随 itemWidth 缩放 */
    private void adjustLargeItem(ViewHolder holder, int targetWidth) {
        // 设计基准宽度换算为像素
        float designW = DisplayUtils.dpToPixel(LARGE_BASE_WIDTH_DP);

        ConstraintLayout.LayoutParams borderLp = (ConstraintLayout.LayoutParams) holder.ivAvatarBorder.getLayoutParams();
        // Design values in dp are scaled by targetWidth relative to the 172 dp base: with designW
        // 344 px and targetWidth 172 px, 12 × 172 / 344 = 6 dp before conversion to pixels.
        borderLp.topMargin = (int) DisplayUtils.dpToPixel(targetWidth * 12f / designW);
        holder.ivAvatarBorder.setLayoutParams(borderLp);

        ConstraintLayout.LayoutParams nameLp = (ConstraintLayout.LayoutParams) holder.tvStuName.getLayoutParams();
        // In LARGE mode the name is capped at 60% of the item width.
        nameLp.matchConstraintMaxWidth = (int) (targetWidth * 0.6f);
        holder.tvStuName.setLayoutParams(nameLp);

        int nameSize = (int) DisplayUtils.dpToPixel(targetWidth * 18f / designW);
        // The size is set in pixels because it has already been converted, which avoids scaling it
        // a second time.
        holder.tvStuName.setTextSize(TypedValue.COMPLEX_UNIT_PX, nameSize);

        int selfSize = (int) DisplayUtils.dpToPixel(targetWidth * 14f / designW);
        holder.tvMeIndicator.setTextSize(TypedValue.COMPLEX_UNIT_PX, selfSize);
    }

    /** SMALL 模式：尺寸随 itemWidth 缩放 */
    private void adjustSmallItem(ViewHolder holder, int targetWidth) {
        // 设计基准宽度换算为像素
        float designW = DisplayUtils.dpToPixel(SMALL_BASE_WIDTH_DP);

        ConstraintLayout.LayoutParams borderLp = (ConstraintLayout.LayoutParams) holder.ivAvatarBorder.getLayoutParams();
        // SMALL mode scales horizontal insets on both sides instead of a top margin, against a 186
        // dp base.
        borderLp.leftMargin = (int) DisplayUtils.dpToPixel(targetWidth * 10f / designW);
        holder.ivAvatarBorder.setLayoutParams(borderLp);

        ConstraintLayout.LayoutParams selfLp = (ConstraintLayout.LayoutParams) holder.tvMeIndicator.getLayoutParams();
        selfLp.rightMargin = (int) DisplayUtils.dpToPixel(targetWidth * 10f / designW);
        holder.tvMeIndicator.setLayoutParams(selfLp);

        int nameSize = (int) DisplayUtils.dpToPixel(targetWidth * 18f / designW);
        holder.tvStuName.setTextSize(TypedValue.COMPLEX_UNIT_PX, nameSize);

        // The "me" label uses 15 dp here, against 14 dp in LARGE mode.
        int selfSize = (int) DisplayUtils.dpToPixel(targetWidth * 15f / designW);
        holder.tvMeIndicator.setTextSize(TypedValue.COMPLEX_UNIT_PX, selfSize);
    }
}
