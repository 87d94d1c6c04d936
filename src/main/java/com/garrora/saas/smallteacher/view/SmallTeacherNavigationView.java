/*
 * Provides the navigation bar of small-teacher pages: a back icon, a refresh icon and a title
 * inflated through view binding. The constructor only inflates. Device-specific sizing happens in
 * initStructure, which the caller must invoke through SmallTeacherViewInitStructureListener; until
 * then the XML sizes apply. Getters hand the bound views to callers so they can change them
 * directly.
 */
package com.garrora.saas.smallteacher.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrora.saas.base.scaffold.LayerSizeAdapterUtil;
import com.garrora.saas.climbgame.databinding.CommonBusinessClimbGameSmallTeacherNavigationViewBinding;
import com.garrora.saas.smallteacher.callback.SmallTeacherViewInitStructureListener;
import com.garrora.xes.app.common.utils.AppConfigManager;
import com.garrora.xes.app.common.utils.ScreenUtil;

/**
 * 小老师页面导航栏
 */
public class SmallTeacherNavigationView extends ConstraintLayout implements SmallTeacherViewInitStructureListener {

    private static final String TAG = "ClassAfterExerciseNavigationView";

    private CommonBusinessClimbGameSmallTeacherNavigationViewBinding mBinding;



    public SmallTeacherNavigationView(@NonNull Context context) {
        this(context, null);
    }

    public SmallTeacherNavigationView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmallTeacherNavigationView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Attaches the inflated hierarchy directly to this view, so mBinding's views are children
        // of this layout.
        mBinding = CommonBusinessClimbGameSmallTeacherNavigationViewBinding.inflate(LayoutInflater.from(getContext()), this, true);

    }

    /**
     * Any device type other than PHONE, including tablets, takes the larger branch. Every cast
     * assumes the target view's parent is a ConstraintLayout; another parent type would throw
     * ClassCastException. One params variable is reused for each view in turn, so each block must
     * fetch it again before editing.
     */
    @Override
    public void initStructure() {
        // 机型适配
        final boolean isPhone = AppConfigManager.getDeviceType().equals(AppConfigManager.DeviceType.PHONE);

        // 标准元素布局样式
        ConstraintLayout.LayoutParams imgParams = (ConstraintLayout.LayoutParams) mBinding.imgBack.getLayoutParams();

        // Icon margins scale through LayerSizeAdapterUtil, while bar height, title padding and
        // title margins use fixed dp. Only the icon offsets and the title text follow the layer
        // ratio.
        if (isPhone) {
            // 标准元素布局样式 - 操作区
            // 返回图标
            imgParams.leftMargin = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(12.0f);
            mBinding.imgBack.setLayoutParams(imgParams);
            // 刷新图标
            imgParams = (ConstraintLayout.LayoutParams) mBinding.imgRefresh.getLayoutParams();
            imgParams.rightMargin = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(12.0f);
            mBinding.imgRefresh.setLayoutParams(imgParams);




            // 导航栏高度
            imgParams = (ConstraintLayout.LayoutParams) mBinding.consRoot.getLayoutParams();
            imgParams.height = ScreenUtil.dip2px(getContext(), 36);
            mBinding.consRoot.setLayoutParams(imgParams);

            // 标题布局样式
            imgParams = (ConstraintLayout.LayoutParams) mBinding.tvNavigationTitle.getLayoutParams();
            // Title padding is 16 dp on both sides in both branches; only margins, height and text
            // size differ by device.
            mBinding.tvNavigationTitle.setPadding(ScreenUtil.dip2px(getContext(), 16), 0, ScreenUtil.dip2px(getContext(), 16), 0);
            imgParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
            imgParams.leftMargin = ScreenUtil.dip2px(getContext(), 12);
            imgParams.rightMargin = ScreenUtil.dip2px(getContext(), 50);
            // setTextSize(float) treats its argument as sp, so the ratio result is applied as
            // scaled pixels.
            mBinding.tvNavigationTitle.setTextSize(LayerSizeAdapterUtil.getInstance().getRatioTextPx(11f));
            imgParams.height = ScreenUtil.dip2px(getContext(), 24);
        } else {


            // 标准元素布局样式 - 操作区
            // 返回图标
            imgParams.leftMargin = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(16.0f);
            mBinding.imgBack.setLayoutParams(imgParams);
            // 刷新图标
            imgParams = (ConstraintLayout.LayoutParams) mBinding.imgRefresh.getLayoutParams();
            imgParams.rightMargin = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(16.0f);
            mBinding.imgRefresh.setLayoutParams(imgParams);


            // 导航栏高度
            imgParams = (ConstraintLayout.LayoutParams) mBinding.consRoot.getLayoutParams();
            // The tablet bar is 48 dp against 36 dp on phones, with 16 ratio-unit icon margins and
            // a 32 dp title.
            imgParams.height = ScreenUtil.dip2px(getContext(), 48);
            mBinding.consRoot.setLayoutParams(imgParams);

            // 标题布局样式
            imgParams = (ConstraintLayout.LayoutParams) mBinding.tvNavigationTitle.getLayoutParams();
            mBinding.tvNavigationTitle.setPadding(ScreenUtil.dip2px(getContext(), 16), 0, ScreenUtil.dip2px(getContext(), 16), 0);
            imgParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
            imgParams.leftMargin = ScreenUtil.dip2px(getContext(), 16);
            imgParams.rightMargin = ScreenUtil.dip2px(getContext(), 70);
            imgParams.height = ScreenUtil.dip2px(getContext(), 32);
            mBinding.tvNavigationTitle.setTextSize(LayerSizeAdapterUtil.getInstance().getRatioTextPx(14f));


        }


    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Return the bound views themselves, not copies, so callers' changes show directly in the bar.
     */
    public TextView getTitleView() {
        return mBinding.tvNavigationTitle;
    }

    public ImageView getBackView() {
        return mBinding.imgBack;
    }

    public ImageView getRefreshView() {
        return mBinding.imgRefresh;
    }
}
