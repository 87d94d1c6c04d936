/*
 * Shows a looping banner of operation ads, each page an image loaded with Glide, plus a dot
 * indicator and a badge with the coins still to collect. setData pads the ad list with a copy of
 * the last ad at the front and the first ad at the end, builds one view per entry, then installs
 * the adapter and starts the timer. A main-thread Handler and a Runnable advance the page every
 * bannerTime ms. The page listener jumps from either placeholder to the matching real page without
 * animation, so swiping seems endless. A LiveDataBus event zeroes an ad's coins and refreshes the
 * badge.
 */
package com.garrora.xol.newclass.business.courseready.view;

import android.content.Context;
import android.graphics.Outline;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.garrora.xes.app.common.utils.ScreenUtil;
import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.DeviceType;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.R;
import com.garrora.xol.newclass.business.courseready.bean.CourseReadyGetCoinDataBusBean;
import com.garrora.xol.newclass.business.courseready.bean.OperationAdBean;
import com.garrora.xol.newclass.business.courseready.bean.OperationAdListBean;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.ArrayList;
import java.util.List;

public class CustomSmallBannerViewPager extends ConstraintLayout {
    public static final String TAG = "CustomSmallBannerViewPager";
    /**
     * Auto-scroll interval in milliseconds; a timer tick is skipped if a drag started within
     * bannerTime - 500 ms (2500 ms by default).
     */
    private int bannerTime = 3000;
    private LinearLayout indicatorGroup;
    private ImageView[] tips;
    private int currentItem = 0;// 当前页下标

    private int count; // 页数（含首尾占位页）
    private Context context;
    private ViewPager viewPager;
    private BannerAdapter adapter;
    private Handler handler;
    private final int START = 10;
    private final int STOP = 20;
    private List<View> views;
    /**
     * Time a drag began, set when the scroll state becomes dragging; 0 means no recent drag, so
     * the next tick advances.
     */
    private long releaseTime = 0;
    private OperationItemClickListener operationItemClickListener;
    private List<OperationAdBean> operationAdBeans;
    private TextView tvCoinToGet;
    private OperationAdListBean operationAdListBean;


    /**
     * Each tick only decides between advancing and waiting; the Handler does the paging and
     * schedules the next tick in both cases, so the loop keeps running until callbacks are
     * removed.
     */
    private final Runnable runnable = new Runnable() {

        @Override
        public void run() {
            // Example: a drag at t=10000 and a tick at t=11000 give a gap of 1000 ms, which is
            // under 2500, so STOP is sent and the page stays put.
            long now = System.currentTimeMillis();
			// 检测上一次滑动时间与本次之差
			if (now - releaseTime > (bannerTime - 500)) {
				// START moves one page forward and schedules the next tick.
				handler.sendEmptyMessage(START);
			} else {
				// STOP clears releaseTime, so the tick after this one advances unless the user
				// drags again.
				handler.sendEmptyMessage(STOP);
			}
		}
	};

    public CustomSmallBannerViewPager(Context context) {
        this(context, null);
    }

    public CustomSmallBannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        operationAdBeans = new ArrayList<>();
        views = new ArrayList<>();
        // Inflation and the bus subscription happen here, so the host context must be a
        // LifecycleOwner, since initLiveDataBus casts it.
        init(context, attrs);
    }

    /**
     * 把ViewPager和小圆点添加到banner根布局中
     */
    private void init(final Context context, AttributeSet attrs) {
        //加载布局 初始化
        View view;
        // Tablets and phones use different layouts, which must both hold vp_custom_banner,
        // banner_indicator and tv_coin_toget.
        if(AppGlobal.getInstance().getmDeviceType() == DeviceType.PAD){
            view = LayoutInflater.from(context).inflate(R.layout.online_xolsc_business_custom_banner_small_pad, this);
        }else{
            view = LayoutInflater.from(context).inflate(R.layout.online_xolsc_business_custom_banner_small_phone, this);
        }
        viewPager = (ViewPager) view.findViewById(R.id.vp_custom_banner);
        indicatorGroup = (LinearLayout) view.findViewById(R.id.banner_indicator);
        tvCoinToGet = (TextView) view.findViewById(R.id.tv_coin_toget);
        // 初始化handler
        handler = new Handler(Looper.getMainLooper()) {
            // Runs on the main looper, so ViewPager calls here are on the UI thread even though
            // the Runnable only posts message codes.
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                switch (msg.what) {
                    case START:
                        // currentItem is kept up to date by the page listener; from the last real
                        // page this moves onto the tail placeholder, and the idle state then snaps
                        // back to page 1.
                        viewPager.setCurrentItem(currentItem + 1);
                        handler.removeCallbacks(runnable);
                        handler.postDelayed(runnable, bannerTime);
                        break;
                    case STOP:
                        releaseTime = 0;
                        handler.removeCallbacks(runnable);
                        handler.postDelayed(runnable, bannerTime);
                        break;
                    default:
                        break;
                }
            }
        };
        initLiveDataBus();
    }

    private void initLiveDataBus() {
        // The observer is bound to the host lifecycle, so it stops getting events once that owner
        // is destroyed.
        LiveDataBus.get().with("course_ready_operation_ad_get_coin_success", CourseReadyGetCoinDataBusBean.class).observe((LifecycleOwner) getContext(), new Observer<CourseReadyGetCoinDataBusBean>() {
            @Override
            public void onChanged(CourseReadyGetCoinDataBusBean data) {
                processData(data);
            }
        });
    }

    /**
     * The event's ids and coin counts are numbers, so they are turned into strings before being
     * compared with the ads' string adId.
     */
    private void processData(CourseReadyGetCoinDataBusBean data) {
        if (data == null) {
            return;
        }
        String adId = String.valueOf(data.adId);
        String totalCoin = String.valueOf(data.totalCoin);
        String remainCoin = String.valueOf(data.remainCoin);
        if (operationAdBeans == null || operationAdBeans.size() == 0) {
            return;
        }
        // An ad can appear twice in the padded list, as its real page and as a placeholder, so
        // every match is cleared, not just the first.
        for (int i = 0; i < operationAdBeans.size(); i++) {
            if (operationAdBeans.get(i).adId.equals(adId)) {
                operationAdBeans.get(i).coin = 0;
            }
        }
        // The badge shows the remaining coins from the event, not a sum over the list.
        setCoinToGet(remainCoin);
    }

    public void setData(OperationAdListBean operationAdListBean) {
        if (operationAdListBean == null) {
            return;
        }
        // A null or empty list leaves the previous ads, views and adapter untouched.
        if (operationAdListBean.adList == null || operationAdListBean.adList.size() == 0) {
            return;
        }
        this.operationAdListBean = operationAdListBean;
        operationAdBeans.clear();
        if (operationAdListBean.adList != null && operationAdListBean.adList.size() > 0) {
            // With n ≥ 2 ads the list becomes [last, a0..an-1, first]; for n = 3 that gives count
            // = 5, real pages at 1..3 and placeholders at 0 and 4. A single ad is not padded, so
            // count = 1.
            if(operationAdListBean.adList.size() > 1){
                operationAdBeans.add(operationAdListBean.adList.get(operationAdListBean.adList.size() - 1));
                operationAdBeans.addAll(operationAdListBean.adList);
                operationAdBeans.add(operationAdListBean.adList.get(0));
            }else {
                operationAdBeans.addAll(operationAdListBean.adList);
            }
        }
        // count must be set before the indicator and the views are built, as both size themselves
        // from it.
        count = operationAdBeans.size();
        initIndicator();
        getShowView();
        setUI();
    }

    private void initIndicator() {
        if (indicatorGroup != null) {
            indicatorGroup.removeAllViews();
        }
        // size > 3 holds exactly when there were at least two real ads, so the dots, the page
        // listener and auto-scroll are all left off for a single ad.
        if (operationAdBeans != null && operationAdBeans.size() > 3) {
            // 初始化小圆点
            tips = new ImageView[count - 2];
            // 循环取得小点图片
            // 小圆点布局
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.leftMargin = ScreenUtil.dip2px(context, 3);
            params.rightMargin = ScreenUtil.dip2px(context, 3);
            // One dot per real ad (count - 2), so dot i matches padded page i + 1.
            for (int i = 0; i < count - 2; i++) {
                ImageView imageView = new ImageView(context);
                if (i == 0) {
                    // 默认选中第一张图片
                    imageView.setBackgroundResource(R.drawable.online_business_banner_indicator_selected);
                } else {
                    imageView.setBackgroundResource(R.drawable.online_business_banner_indicator_normal);
                }
                tips[i] = imageView;
                indicatorGroup.addView(imageView, params);
            }
        }
    }

    /**
     * 添加图片到viewPager
     */
    private void getShowView() {
        //imageView使用Glide显示
        if (views != null) {
            views.clear();
        }
        for (int i = 0; i < operationAdBeans.size(); i++) {
            // Views are rebuilt on every setData, one per padded entry, so placeholders get image
            // views of their own.
            CustomImageView customImageView = new CustomImageView(context);
            customImageView.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            if(AppGlobal.getInstance().getmDeviceType() == DeviceType.PAD){
                // Tablets load coverUrl and phones load miniCoverUrl.
                Glide.with(context).load(operationAdBeans.get(i).coverUrl).into(customImageView.imageView);
            }else {
                Glide.with(context).load(operationAdBeans.get(i).miniCoverUrl).into(customImageView.imageView);
            }
            views.add(customImageView);
        }
    }

    protected void setViewCorner() {
        if(viewPager != null){
            viewPager.setClipToOutline(true);
            viewPager.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    // Clips the pager to a rounded rectangle with a 4 dp radius, sized from the
                    // pager's current width and height.
                    outline.setRoundRect(0, 0, viewPager.getWidth(), viewPager.getHeight(), ScreenUtil.dip2px(getContext(), 4f));
                }
            });
        }
    }

    private void setUI() {
        setViewCorner();
        // A new adapter is made on each setData so the pager picks up the rebuilt view list.
        adapter = new BannerAdapter();
        viewPager.setAdapter(adapter);
        if (operationAdBeans != null && operationAdBeans.size() > 3) {
            viewPager.setOnPageChangeListener(onPageChangeListener);
        }
        //默认显示第一张真实图片（下标0为首部占位页）
        viewPager.setCurrentItem(1);
        // The timer only starts when there is more than one real ad; with one ad the pager stays
        // on page 1.
        if (operationAdBeans != null && operationAdBeans.size() > 3) {
            handler.postDelayed(runnable, bannerTime);//每隔bannerTime毫秒切换一次图片
        }
        if (operationAdListBean != null) {
            setCoinToGet(String.valueOf(operationAdListBean.remain));
        }
    }

    private void setCoinToGet(String coinStr) {
        // An empty string or a value ≤ 0 hides the badge; for example "5" shows "+5".
        if (TextUtils.isEmpty(coinStr)) {
            tvCoinToGet.setVisibility(View.GONE);
            return;
        }
        int totalCoin = Integer.valueOf(coinStr);
        if (totalCoin <= 0) {
            tvCoinToGet.setVisibility(View.GONE);
            return;
        } else {
            tvCoinToGet.setVisibility(View.VISIBLE);
            tvCoinToGet.setText("+" + coinStr);
        }
    }

    /**
     * Takes a zero-based dot index and selects only that dot; the size check matches
     * initIndicator, so tips exists whenever this runs.
     */
    private void setIndicatorAndTitle(int currentItem) {
        if (operationAdBeans != null && operationAdBeans.size() > 3) {
            for (int i = 0; i < tips.length; i++) {
                if (i == currentItem) {
                    tips[i].setBackgroundResource(R.drawable.online_business_banner_indicator_selected);
                } else {
                    tips[i].setBackgroundResource(R.drawable.online_business_banner_indicator_normal);
                }
            }
        }
    }

    public void setOperationItemClickListener(OperationItemClickListener operationItemClickListener) {
        this.operationItemClickListener = operationItemClickListener;
    }

    /**
     * 广告图的点击事件
     */
    public interface OperationItemClickListener {
        void onOperationItemClick(String adId);
    }

    /**
     * Serves the prebuilt views by position; a page is added to the container when shown and
     * removed when destroyed, so each view has at most one parent.
     */
    class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return views == null ? 0 : views.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // The click listener is set again each time the page is created, and reports the ad at
            // the same position in operationAdBeans, so a placeholder reports the ad it copies.
            container.addView(views.get(position));
            views.get(position).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    MethodAgent.onViewClicked(v);
                    MethodAgent.visualizedOnViewClicked(v);
                    // When the tracking switch is on, the click stops after the tracking calls and
                    // the listener is not notified.
                    if (MethodAgent.trackSwitch) {
                        return;
                    }
                    LogUtil.e(TAG, () -> "点击了第" + position + "个," + operationAdBeans.get(position));
                    if (operationItemClickListener != null) {
                        operationItemClickListener.onOperationItemClick(operationAdBeans.get(position).adId);
                    }
                }
            });
            return views.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    // begin 监听事件  设置视图
    private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrollStateChanged(int state) {
            // 状态 0 空闲 1 拖动中 2 自动滑动中；停在首尾占位页时无动画跳到对应的真实页
            currentItem = viewPager.getCurrentItem();
            // currentItem is read back from the pager on each state change, overriding what
            // onPageSelected stored.
            LogUtil.e(TAG, () -> "onPageScrollStateChanged: state " + state + " currentItem " + currentItem);
            switch (state) {
                // On idle, a stop on a placeholder jumps without animation to its real twin; for
                // count = 5, page 0 goes to 3 and page 4 goes to 1.
                case 0:
                    if (currentItem == 0) {
                        viewPager.setCurrentItem(count - 2, false);
                    } else if (currentItem == count - 1) {
                        viewPager.setCurrentItem(1, false);
                    }
                    break;
                // When a drag starts, the time is recorded so auto-scroll waits, and the same jump
                // runs, so the user is never dragging a placeholder.
                case 1:
                    releaseTime = System.currentTimeMillis();
                    if (currentItem == count - 1) {
                        viewPager.setCurrentItem(1, false);
                    } else if (currentItem == 0) {
                        viewPager.setCurrentItem(count - 2, false);
                    }
                    break;
                case 2:
                    break;
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int currentItemNum) {
            MethodAgent.onViewPagerPageSelected(currentItemNum);
            LogUtil.e(TAG, () -> "onPageSelected: position " + currentItemNum);
            int pageSize = views.size() - 1; // 最后一页（尾部占位页）的下标
            // Placeholders are mapped to their real page for the dots; for count = 5, page 0 maps
            // to 3 and page 4 maps to 1.
            if (currentItemNum == 0) {
                currentItem = pageSize - 1;
            } else if (currentItemNum == pageSize) {
                currentItem = 1;
            } else {
                currentItem = currentItemNum;
            }
            // Real page 1 is dot 0, so the dot index is the page minus one; page 3 of count 5
            // selects dot 2.
            int indicatorIndex = currentItem - 1;
            setIndicatorAndTitle(indicatorIndex); // 设置底部小点选中状态
        }

    };
    //end 监听事件

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Reattaching restarts the timer from a full interval, dropping any pending tick first so
        // only one loop runs.
        if (handler != null && operationAdBeans != null && operationAdBeans.size() > 3) {
            handler.removeCallbacks(runnable);
            handler.postDelayed(runnable, bannerTime);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (handler != null) {
            // Passing null clears every pending tick and START/STOP message, stopping auto-scroll
            // while the view is off the window.
            handler.removeCallbacksAndMessages(null);
        }
    }
}
