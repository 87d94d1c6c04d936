/*
 * Shows a swipeable banner of ad images, each with a title and a coin label, plus previous and
 * next arrows, a close button, a dot indicator and a tip about hidden coins. The caller passes the
 * ad list to setData, which copies it, sizes the pager, builds the dots and one page view per ad,
 * and sets the adapter; setInitialSelectedItem then picks the starting page. Whenever a page with
 * a nonzero coin is shown, a coin request goes out through CourseReadyAdNetLogic, and its result
 * is passed to the callback from setGetAdCoinCallBack. A coin-success event on LiveDataBus zeroes
 * the matching ad's coin and redraws the current page. The view's context must be a
 * LifecycleOwner, because the bus observer casts getContext() to one.
 */
package com.garrora.xol.newclass.business.courseready.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.garrora.xes.app.common.utils.ScreenUtil;
import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.DeviceType;
import com.garrora.xol.base.business.track.TrackManager;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.R;
import com.garrora.xol.newclass.business.courseready.CourseReadyAdNetLogic;
import com.garrora.xol.newclass.business.courseready.bean.CourseReadyGetCoinDataBusBean;
import com.garrora.xol.newclass.business.courseready.bean.OperationAdDetailBean;
import com.garrora.xol.newclass.business.courseready.bean.ViewOperationAdResult;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.ArrayList;
import java.util.List;

public class CustomLargeBannerViewPager extends ConstraintLayout {
    public static final String TAG = "CustomLargeBannerViewPager";
    /**
     * Kept for building page views and indicator dots and for dp-to-pixel conversion.
     */
    private Context context;
    private ViewPager viewPager;
    /**
     * One dot per ad, and index i matches page i. It is built only when there is more than one ad,
     * so it stays null for zero or one ad.
     */
    private ImageView[] tips;
    /**
     * Page index used by the arrows and by processData. It is set by setInitialSelectedItem and
     * refreshed from the pager on every scroll state change.
     */
    private int currentItem = 0;
    private LinearLayout indicatorGroup;
    /**
     * The view's own list, which setData refills from the caller's list. The bean objects are
     * shared with the caller, so zeroing a coin in processData is visible through them as well.
     */
    private List<OperationAdDetailBean> operationAdDetailBeans;
    private TextView tvCoinTip;
    private ImageView ivPrevious, ivNext,ivClose;
    private BannerAdapter adapter;
    /**
     * Ad count from the last setData call. It sizes the dot array and marks the last page, where
     * the next arrow is hidden.
     */
    private int count;
    private CourseReadyAdNetLogic.GetAdCoinCallBack getAdCoinCallBack;
    public CustomLargeBannerViewPager(Context context) {
        super(context);
        this.context = context;
        // Both lists exist before any data arrives, so setData and bus events never meet null
        // lists.
        operationAdDetailBeans = new ArrayList<>();
        views = new ArrayList<>();
        init(context, null);
    }
    public CustomLargeBannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        LogUtil.e(TAG, () -> "CustomLargeBannerViewPager: created....");
        this.context = context;
        operationAdDetailBeans = new ArrayList<>();
        views = new ArrayList<>();
        init(context,attrs);
    }

    /**
     * Inflating with this view as root attaches the layout to it, so every findViewById below
     * searches this banner.
     */
    private void init(final Context context,AttributeSet attrs) {
        View view;
        if(AppGlobal.getInstance().getmDeviceType() == DeviceType.PAD){
            view = LayoutInflater.from(context).inflate(R.layout.online_xolsc_business_custom_banner_large_pad, this);
        }else {
            view = LayoutInflater.from(context).inflate(R.layout.online_xolsc_business_custom_banner_large_phone, this);
        }
        viewPager = view.findViewById(R.id.vp_custom_large_banner);
        tvCoinTip = view.findViewById(R.id.tv_find_coin_tip);
        indicatorGroup = view.findViewById(R.id.large_banner_indicator);
        ivPrevious = view.findViewById(R.id.iv_banner_previous);
        ivNext = view.findViewById(R.id.iv_banner_next);
        ivClose = view.findViewById(R.id.iv_close_banner);

        ivClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                // The close action runs only while MethodAgent.trackSwitch is false. The previous
                // and next handlers follow the same rule.
                if (MethodAgent.trackSwitch) return;
                TrackManager.clickTrackNew("click_pretest_closenotice", null, null, false);
                // Only hides the banner. The data, pages and bus observer all stay in place.
                CustomLargeBannerViewPager.this.setVisibility(GONE);
            }
        });

        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //空 实现，用来拦截轮播图布局下的点击事件
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                boolean trackSwitch = MethodAgent.trackSwitch;
            }
        });

        ivPrevious.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                if (MethodAgent.trackSwitch) return;
                // The previous arrow is hidden on page 0 and the next arrow on the last page, so a
                // visible arrow normally moves to an existing page.
                viewPager.setCurrentItem(currentItem - 1);
            }
        });

        ivNext.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                if (MethodAgent.trackSwitch) return;
                viewPager.setCurrentItem(currentItem + 1);
            }
        });

        initLiveDataBus();
    }

    /**
     * Gives the pager a 16:9 page width from its measured height. For example, with a height of
     * 360px, a width of 1080px and a density of 3 on a phone: width = 360*16/9 = 640, margin =
     * (1080-640)/2 = 220, minus 20dp (60px) = 160 per side.
     */
    private void adjustViewPageUI() {
        //设置图片的宽高
        viewPager.post(new Runnable() {//取getHeight()的值需在post线程中操作,否则返回值为0
            @Override
            public void run() {
                LayoutParams layoutParams = (LayoutParams) viewPager.getLayoutParams();
                int height = viewPager.getHeight();
                layoutParams.width = (height * 16) / 9;
                int margin = (viewPager.getWidth() - layoutParams.width) / 2;
                if (AppGlobal.getInstance().getmDeviceType() == DeviceType.PAD) {
                    // The dp amount is subtracted only when the margin is larger than it, so the
                    // margin never goes negative through this step.
                    if (margin > ScreenUtil.dip2px(context,16)) {
                        margin -= ScreenUtil.dip2px(context,16);
                    }
                } else {
                    //若手机上左右各减去20dp的空白处
                    if (margin > ScreenUtil.dip2px(context,20)) {
                        margin -= ScreenUtil.dip2px(context,20);
                    }
                }
                layoutParams.leftMargin = margin;
                layoutParams.rightMargin = margin;
                viewPager.setLayoutParams(layoutParams);
                // Keeps up to three pages on each side of the current one, so neighbours stay
                // built while they peek in beside it.
                viewPager.setOffscreenPageLimit(3);

                if (AppGlobal.getInstance().getmDeviceType() == DeviceType.PAD) {
                    viewPager.setPageMargin(ScreenUtil.dip2px(context,16));
                } else {
                    viewPager.setPageMargin(ScreenUtil.dip2px(context,20));
                }
            }
        });
    }

    private void initLiveDataBus() {
        //获取金币成功之后
        LiveDataBus.get().with("course_ready_operation_ad_get_coin_success", CourseReadyGetCoinDataBusBean.class).observe(((LifecycleOwner) getContext()), new Observer<CourseReadyGetCoinDataBusBean>() {
            @Override
            public void onChanged(CourseReadyGetCoinDataBusBean courseReadyGetCoinDataBusBean) {
                processData(courseReadyGetCoinDataBusBean);
            }
        });
    }

    //获取金币成功之后，修改UI，并修改广告金币为0
    private void processData(CourseReadyGetCoinDataBusBean courseReadyGetCoinDataBusBean) {
        if (courseReadyGetCoinDataBusBean == null) {
            return;
        }
        if (operationAdDetailBeans == null || operationAdDetailBeans.size() == 0) {
            return;
        }
        // Every bean whose adId equals the event's id gets a coin of 0, duplicates included.
        String adId = courseReadyGetCoinDataBusBean.adId;

        //1.设置广告金币数为0
        for (int i = 0; i < operationAdDetailBeans.size(); i++) {
            if (operationAdDetailBeans.get(i).adId.equals(adId)) {
                operationAdDetailBeans.get(i).coin = 0;
            }
        }

        //2.设置广告显示中间的UI
        if (views != null && views.size() > 0 && views.size() > currentItem) {
            CustomImageView customImageView = (CustomImageView) views.get(currentItem);
            customImageView.clTitleAndCoin.setVisibility(VISIBLE);
            customImageView.tvTitle.setText(operationAdDetailBeans.get(currentItem).adName);
            if (operationAdDetailBeans.get(currentItem).coin == 0) {
                customImageView.tvCoin.setText("已领取");
                customImageView.tvCoin.setTextColor(Color.parseColor("#B6B6BF"));
                customImageView.tvCoin.setCompoundDrawables(null, null, null, null);
            } else {
                customImageView.tvCoin.setText("+" + operationAdDetailBeans.get(currentItem).coin);
                customImageView.tvCoin.setTextColor(Color.parseColor("#FFD237"));
            }
        }


        setTvCoinTipVisibility();
    }

    /**
     * The tip is visible when at least one ad still has a nonzero coin. An empty list hides it.
     */
    private void setTvCoinTipVisibility() {
        //设置“找找看广告图中隐藏的金币”的可见状态
        boolean hasCoin = false;
        if (operationAdDetailBeans != null && operationAdDetailBeans.size() > 0) {
            for (int i = 0; i < operationAdDetailBeans.size(); i++) {
                if (operationAdDetailBeans.get(i).coin != 0) {
                    hasCoin = true;
                    break;
                }
            }
        }
        if (hasCoin) {
            tvCoinTip.setVisibility(VISIBLE);
        } else {
            tvCoinTip.setVisibility(GONE);
        }
    }

    /**
     * Page views, where index i shows bean i. They are rebuilt by getShowView on each setData
     * call.
     */
    private List<View> views;

    /**
     * The list must not be null, since its size is read first. Order matters: count must be set
     * before initIndicator reads it, and the views must exist before setUI creates the adapter
     * that counts them. The pager sizing is posted, so it runs after these steps.
     */
    public void setData(List<OperationAdDetailBean> operationAdDetailBeans) {
        this.operationAdDetailBeans.clear();
        count = operationAdDetailBeans.size();
        this.operationAdDetailBeans.addAll(operationAdDetailBeans);
        adjustViewPageUI();
        initIndicator();
        getShowView();
        setUI();
    }

    /**
     * Meant to follow setData. For position 0 the pager is already on that page, so setCurrentItem
     * does not fire onPageSelected. This branch therefore does the same title, image, coin and
     * request work by hand.
     */
    public void setInitialSelectedItem(int position) {
        LogUtil.e(TAG, () -> "setInitialSelectedItem: " + position);
        currentItem = position;
        if (position == 0) {
            ivPrevious.setVisibility(GONE);
            if (views != null && views.size() > 0 && operationAdDetailBeans != null && operationAdDetailBeans.size() > 0) {
                CustomImageView customImageView = (CustomImageView) views.get(0);
                customImageView.clTitleAndCoin.setVisibility(VISIBLE);
                customImageView.tvTitle.setText(operationAdDetailBeans.get(0).adName);
                customImageView.loadImage();
                if (operationAdDetailBeans.get(0).coin == 0) {
                    customImageView.tvCoin.setText("已领取");
                    customImageView.tvCoin.setTextColor(Color.parseColor("#B6B6BF"));
                    customImageView.tvCoin.setCompoundDrawables(null, null, null, null);
                } else {
                    customImageView.tvCoin.setText("+" + operationAdDetailBeans.get(0).coin);
                    customImageView.tvCoin.setTextColor(Color.parseColor("#FFD237"));
                    LogUtil.e(TAG, () -> "setInitialSelectedItem: sendGetCoinRequest ... position 0...");
                    sendGetCoinRequest(operationAdDetailBeans.get(0).adId, operationAdDetailBeans.get(0).coin);
                }


                // The tip visibility set here is recomputed by setTvCoinTipVisibility below. Its
                // final state depends only on whether any coin is left.
                if (operationAdDetailBeans.size() == 1) {
                    ivNext.setVisibility(GONE);
                    tvCoinTip.setVisibility(GONE);
                } else {
                    tvCoinTip.setVisibility(VISIBLE);
                    ivNext.setVisibility(VISIBLE);
                }
            }
        } else {
            // For a nonzero position, the next arrow and page labels are left to onPageSelected,
            // which fires on setCurrentItem when more than one ad is present.
            ivPrevious.setVisibility(VISIBLE);
        }
        //获得金币之后设置是否显示“找找看广告图中隐藏的金币”的可见状态
        setTvCoinTipVisibility();
        viewPager.setCurrentItem(position);
    }

    private void initIndicator() {
        if (indicatorGroup != null) {
            // Old dots are removed first, so calling setData again does not stack them.
            indicatorGroup.removeAllViews();
        }
        if (operationAdDetailBeans == null || operationAdDetailBeans.size() <= 1) {
            return;
        } else {
            tips = new ImageView[count];
            for (int i = 0; i < tips.length; i++) {
                ImageView imageView = new ImageView(context);
                if (i == 0) {
                    imageView.setBackgroundResource(R.drawable.online_business_banner_indicator_selected);
                } else {
                    imageView.setBackgroundResource(R.drawable.online_business_banner_indicator_normal);
                }
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                // Each dot gets 3dp on each side, giving 6dp between neighbouring dots.
                params.leftMargin = ScreenUtil.dip2px(context,3);
                params.rightMargin = ScreenUtil.dip2px(context,3);
                tips[i] = imageView;
                indicatorGroup.addView(imageView, params);
            }
        }
    }

    /**
     * 设置显示的view
     */
    private void getShowView() {
        if (views != null) {
            views.clear();
        }
        // Only the image URL is set here. Loading happens when the adapter instantiates the page
        // or when the page is selected.
        for (int i = 0; i < operationAdDetailBeans.size(); i++) {
            CustomImageView customImageView = new CustomImageView(context);
            // FIT_XY stretches the image to fill the 16:9 page area.
            customImageView.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            customImageView.setImgUrl(operationAdDetailBeans.get(i).detailContentUrl);
            views.add(customImageView);
        }
    }

    /**
     * A fresh adapter is made each time. The page listener is registered only when there are two
     * or more ads, so a single ad gets its labels and coin request only through
     * setInitialSelectedItem(0).
     */
    private void setUI() {
        adapter = new BannerAdapter();
        viewPager.setAdapter(adapter);
        if (operationAdDetailBeans != null && operationAdDetailBeans.size() > 1) {
            viewPager.setOnPageChangeListener(onPageChangeListener);
        } else {
            return;
        }
    }

    private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageScrollStateChanged(int i) {
            // currentItem is refreshed from the pager here. onPageSelected reads it for the
            // arrows, but uses its own position argument for the dots, labels and request.
            currentItem = viewPager.getCurrentItem();
        }

        @Override
        public void onPageSelected(int position) {
            MethodAgent.onViewPagerPageSelected(position);
            LogUtil.e(TAG, () -> "onPageSelected: position " + position);
            if (currentItem == 0) {
                ivPrevious.setVisibility(GONE);
            } else {
                ivPrevious.setVisibility(VISIBLE);
            }

            if (currentItem == count - 1) {
                ivNext.setVisibility(GONE);
            } else {
                ivNext.setVisibility(VISIBLE);
            }

            setIndicatorAndTitle(position);

            //设置当前view的标题和金币
            CustomImageView customImageView = (CustomImageView) views.get(position);
            customImageView.clTitleAndCoin.setVisibility(VISIBLE);
            customImageView.tvTitle.setText(operationAdDetailBeans.get(position).adName);
            customImageView.loadImage();
            if (operationAdDetailBeans.get(position).coin == 0) {
                //设置“已领取”
                customImageView.tvCoin.setText("已领取");
                customImageView.tvCoin.setTextColor(Color.parseColor("#B6B6BF"));
                customImageView.tvCoin.setCompoundDrawables(null, null, null, null);
            } else {
                //设置金币数
                customImageView.tvCoin.setText("+" + operationAdDetailBeans.get(position).coin);
                customImageView.tvCoin.setTextColor(Color.parseColor("#FFD237"));
                LogUtil.e(TAG, () -> "setInitialSelectedItem: sendGetCoinRequest ... position " + position);
                // A request is sent every time a page with a nonzero coin is selected. The coin
                // drops to 0 only when the bus event arrives, so reselecting the page before then
                // sends another request.
                sendGetCoinRequest(operationAdDetailBeans.get(position).adId, operationAdDetailBeans.get(position).coin);
            }
        }
    };


    /**
     * Pages are the prebuilt views, not new inflations. instantiateItem adds the stored instance,
     * destroyItem removes it, and isViewFromObject compares by identity.
     */
    class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return views == null ? 0 : views.size();
        }

        @Override
        public Object instantiateItem(final ViewGroup container, final int position) {
            // The same view instance is added back each time its page is rebuilt, and its image is
            // loaded again.
            container.addView(views.get(position));

            // Gives each page a click handler, so taps on the image are handled here and not
            // passed further.
            views.get(position).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    MethodAgent.onViewClicked(v);
                    MethodAgent.visualizedOnViewClicked(v);
                    boolean trackSwitch = MethodAgent.trackSwitch;
                }
            });

            if (views.get(position) instanceof CustomImageView) {
                ((CustomImageView) views.get(position)).loadImage();
            }
            return views.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * Marks the dot at the given position as selected and resets the others. It returns early for
     * one ad or fewer because no dots were built in that case.
     */
    private void setIndicatorAndTitle(int position) {
        if (operationAdDetailBeans == null || operationAdDetailBeans.size() <= 1) {
            return;
        } else {
            for (int i = 0; i < tips.length; i++) {
                if (i == position) {
                    tips[i].setBackgroundResource(R.drawable.online_business_banner_indicator_selected);
                } else {
                    tips[i].setBackgroundResource(R.drawable.online_business_banner_indicator_normal);
                }
            }
        }
    }

    /**
     * The network result is forwarded to the registered callback when one is set. The coin is not
     * zeroed here; that happens only through the bus event in processData.
     */
    private void sendGetCoinRequest(String adId, int coin) {
        CourseReadyAdNetLogic.getOperationAdCoin(adId, coin, false, AppGlobal.getInstance().isStudyRoom(), new CourseReadyAdNetLogic.GetAdCoinCallBack() {
            @Override
            public void onSuccess(ViewOperationAdResult data) {
                if (getAdCoinCallBack != null) {
                    getAdCoinCallBack.onSuccess(data);
                }
            }

            @Override
            public void onError(String msg) {
                if (getAdCoinCallBack != null) {
                    getAdCoinCallBack.onError(msg);
                }
            }
        });
    }

    public void setGetAdCoinCallBack(CourseReadyAdNetLogic.GetAdCoinCallBack getAdCoinCallBack) {
        this.getAdCoinCallBack = getAdCoinCallBack;
    }

    @Override
    protected void onDetachedFromWindow() {
        LogUtil.e(TAG, () -> "onDetachedFromWindow: ");
        super.onDetachedFromWindow();
        // Clearing the callback means responses that arrive after detach reach no one. After
        // re-attaching, setGetAdCoinCallBack must be called again.
        getAdCoinCallBack = null;
    }

}
