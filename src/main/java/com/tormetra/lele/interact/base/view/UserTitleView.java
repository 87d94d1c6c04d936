/*
 * Compound view that inflates an avatar and a title image into itself and lets callers resize the
 * avatar through ConstraintLayout ratio and percent-width parameters, swap the title image, or
 * hide the title while changing the avatar width. Avatar loading goes through ImageManager with a
 * default circular head drawable.
 */
package com.tormetra.lele.interact.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tormetra.lele.basic_business.online.img.ImageManager;
import com.tormetra.lele.basic_business.online.ui.imageview.CircleImageView;
import com.tormetra.lele.interact.R;

/**
 * 通用头像组件 可配置头像比例，宽度比例
 */
public class UserTitleView extends ConstraintLayout {

    private CircleImageView baseAvatar;
    private ImageView baseTitle;

    public UserTitleView(@NonNull Context context) {
        this(context,null);
    }

    public UserTitleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public UserTitleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(@NonNull Context context){
     // Inflated with this as root and attached, so both views become children of this layout and
     // the lookups below can find them.
     LayoutInflater.from(context).inflate(R.layout.lele_interact_base_stu_title_layou, this, true);
        baseAvatar = findViewById(R.id.iv_avatar);
        baseTitle = findViewById(R.id.iv_win_title);
    }

    /**
     * 设置头像比例，宽度设置
     * @param bgRatio 头像宽高比例
     * @param bgPercentWidth 占整个宽度比例
     */
    public void setBaseAvatarParams(String bgRatio,float bgPercentWidth){
        if(baseAvatar == null)return;
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) baseAvatar.getLayoutParams();
        // dimensionRatio takes ConstraintLayout's ratio string, for example 1:1, and
        // matchConstraintPercentWidth a fraction of the parent width, for example 0.3 for 30%;
        // both act only on a match-constraint dimension. Setting the params again requests a new
        // layout.
        lp.dimensionRatio = bgRatio;
        lp.matchConstraintPercentWidth = bgPercentWidth;
        baseAvatar.setLayoutParams(lp);
    }

    /**
     * Changes only the width fraction and keeps the current ratio.
     */
    public void setBaseAvatarParams(float bgPercentWidth){
        if(baseAvatar == null)return;
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) baseAvatar.getLayoutParams();
        lp.matchConstraintPercentWidth = bgPercentWidth;
        baseAvatar.setLayoutParams(lp);
    }

    public void setTitleImageResource(int resource){
        if(baseTitle == null)return;
        // Makes the title visible again, undoing hideTitle.
        baseTitle.setVisibility(VISIBLE);
        baseTitle.setImageResource(resource);
    }

    public void setAvatarImage(String getAvatar){
        // No null guard here, unlike the other setters.
        ImageManager.getInstance(baseAvatar.getContext()).showImage(baseAvatar, getAvatar,com.tormetra.lele.basic_business.R.drawable.lele_image_head_icon_default_circle);
    }

    public void hideTitle(float bgPercentWidth){
        if(baseTitle == null || baseAvatar == null)return;
        // GONE releases the title's space; the new fraction, such as 0.8, then lets the avatar
        // grow into it.
        baseTitle.setVisibility(GONE);
        setBaseAvatarParams(bgPercentWidth);
    }

}
