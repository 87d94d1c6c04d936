/*
 * Wires a ViewPager of action pages and its dot indicator inside a given container view. init
 * builds the pager adapter, then registers a page listener that redraws the dots on each selection
 * and draws them once for page zero.
 */
package com.garrora.xes.plugin.classgroup.imbuild.im.input;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.garrora.xes.plugin.classgroup.R;
import com.garrora.xes.plugin.classgroup.imbuild.im.input.actions.BaseAction;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.List;

public class ActionsPanel {

    public static void init(View container, List<BaseAction> actions) {
        ViewPager viewPager = (ViewPager) container.findViewById(R.id.viewPager);
        ViewGroup indicator = (ViewGroup) container.findViewById(R.id.actions_page_indicator);

        ActionsPagerAdapter pagerAdapter = new ActionsPagerAdapter(viewPager, actions);
        viewPager.setAdapter(pagerAdapter);

        // The dot count comes from the adapter, so it matches the number of pages.
        initPageListener(indicator, pagerAdapter.getCount(), viewPager);
    }

    private static void initPageListener(final ViewGroup indicator, final int count,
                                         ViewPager viewPager) {
        // setOnPageChangeListener holds a single listener, so calling init again on the same pager
        // replaces the previous one.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
                MethodAgent.onViewPagerPageSelected(position);
                setIndicator(indicator, count, position);
            }
        });
        // Draws the initial dots, since showing the first page does not fire onPageSelected.
        setIndicator(indicator, count, 0);
    }

    /**
     * 设置页面指示器
     *
     * @param indicator 容器
     * @param count     数目
     * @param index     高亮位置
     */
    private static void setIndicator(ViewGroup indicator, int count, int index) {
        // Zero or one page shows no dots; with three pages and index 1, the dots are unselected,
        // selected, unselected.
        if (count <= 1) {
            indicator.removeAllViews();
        } else {
            indicator.removeAllViews();
            for (int i = 0; i < count; i++) {
                ImageView item = new ImageView(indicator.getContext());
                item.setId(i);
                if (i == index) {
                    item.setBackgroundResource(R.drawable.classgroup_im_nim_moonpage_selected);
                } else {
                    item.setBackgroundResource(R.drawable.classgroup_im_nim_moonpage_unselected);
                }
                indicator.addView(item);
            }
        }
    }
}
