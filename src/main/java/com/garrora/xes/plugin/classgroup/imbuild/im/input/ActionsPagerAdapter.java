/*
 * Splits a list of actions into pages of eight and builds one four-column GridView per page for a
 * ViewPager. A click on a cell maps the grid position back to the full list and runs that action's
 * onClick. Each new page also posts a height change to the ViewPager, and the total action count
 * decides full or half height.
 */
package com.garrora.xes.plugin.classgroup.imbuild.im.input;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.garrora.xes.app.common.utils.ScreenUtil;
import com.garrora.xes.plugin.classgroup.R;
import com.garrora.xes.plugin.classgroup.imbuild.im.input.actions.BaseAction;

import java.util.ArrayList;
import java.util.List;

public class ActionsPagerAdapter extends PagerAdapter {

    private static final int ITEM_COUNT_PER_GRID_VIEW = 8;

    private final Context context;
    private final List<BaseAction> actions;
    private final int gridViewCount;
    private final ViewPager viewPager;

    public ActionsPagerAdapter(ViewPager viewPager, List<BaseAction> actions) {
        this.context = viewPager.getContext();
        // Copies the list, so later changes to the caller's list do not alter the pages or the
        // click lookup.
        this.actions = new ArrayList<>(actions);
        this.viewPager = viewPager;
        // Ceiling division: 9 actions give (9 + 7) / 8 = 2 pages, 8 give 1, and an empty list
        // gives 0 pages.
        this.gridViewCount = (actions.size() + ITEM_COUNT_PER_GRID_VIEW - 1) / ITEM_COUNT_PER_GRID_VIEW;
    }

    @Override
    public int getCount() {
        return gridViewCount;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes the ViewPager drop and rebuild every page on
        // notifyDataSetChanged.
        return POSITION_NONE;  //notifyDataSetChanged
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        int fromIndex = position * ITEM_COUNT_PER_GRID_VIEW;
        int toIndex = fromIndex + ITEM_COUNT_PER_GRID_VIEW;
        // Clamps the last page: with 10 actions, page 1 gets fromIndex 8 and toIndex 16 cut to 10,
        // so it holds two items.
        toIndex = toIndex > actions.size() ? actions.size() : toIndex;
        List<BaseAction> actionList = actions.subList(fromIndex, toIndex);

        GridView gridView = new GridView(context);
        ActionsGridviewAdapter actionsGridviewAdapter = new ActionsGridviewAdapter(context, actionList);
        gridView.setAdapter(actionsGridviewAdapter);
        // Both branches use four columns; only the height differs, 220 dp when the whole list has
        // more than four actions and half that otherwise.
        if (actions.size() > 4) {
            gridView.setNumColumns(4);
            container.post(new Runnable() {
                @Override
                public void run() {
                    ViewGroup.LayoutParams layoutParams = viewPager.getLayoutParams();
                    layoutParams.height = ScreenUtil.dip2px(context, 220);//底部高度
                    viewPager.setLayoutParams(layoutParams);
                }
            });

        } else {
            gridView.setNumColumns(4);
            container.post(new Runnable() {
                @Override
                public void run() {
                    ViewGroup.LayoutParams layoutParams = viewPager.getLayoutParams();
                    layoutParams.height = ScreenUtil.dip2px(context, 220) / 2;//底部高度
                    viewPager.setLayoutParams(layoutParams);
                }
            });
        }

        gridView.setSelector(R.color.classgroup_bcm_transparent);
        gridView.setHorizontalSpacing(0);
        gridView.setVerticalSpacing(0);
        gridView.setGravity(Gravity.CENTER);

        // The page index is kept on the view because the click callback's own position parameter
        // shadows the page position.
        gridView.setTag(position);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Page 1, cell 2 resolves to 1 * 8 + 2 = 10 in the full list.
                int index = (int) parent.getTag() * ITEM_COUNT_PER_GRID_VIEW + position;
                BaseAction action = actions.get(index);
                action.onClick();
            }
        });

        container.addView(gridView);
        return gridView;
    }
}
