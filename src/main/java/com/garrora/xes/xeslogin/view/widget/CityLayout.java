/*
 * Builds two side-by-side RecyclerViews in code. Left-pane taps switch the right pane to that
 * province's cities. Right-pane taps convert the city into a CityBean for the listener. The
 * province list is kept by reference, and the selected flags on its own beans drive the
 * highlighting. shownCities always points at the list the right adapter currently shows, so a
 * right-pane position maps straight to a city.
 */
package com.garrora.xes.xeslogin.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xes.app.common.utils.ListUtils;
import com.garrora.xes.xeslogin.model.CityBean;
import com.garrora.xes.xeslogin.model.CityChildenBean;
import com.garrora.xes.xeslogin.model.CityParentBean;
import com.garrora.xes.xeslogin.view.adapter.CityLeftAdapter;
import com.garrora.xes.xeslogin.view.adapter.CityRightAdapter;

import java.util.List;

/**
 * The city picker: the provinces on the left, the cities of the shown province on the right. A tapped city is
 * handed to the select listener as a CityBean (its name and code, its area and school level).
 */
public class CityLayout extends LinearLayout {

    public interface ISelectCity {
        void select(CityBean bean);
    }

    private final CityLeftAdapter leftAdapter;
    private final CityRightAdapter rightAdapter;
    private List<CityParentBean> mListData;
    private List<CityChildenBean> shownCities;
    private ISelectCity mISelectCity;

    public CityLayout(Context context) {
        this(context, null);
    }

    public CityLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Horizontal orientation with zero widths lets the weights below split the space:
        // provinces get one third and cities two thirds.
        setOrientation(HORIZONTAL);
        RecyclerView left = new RecyclerView(context);
        RecyclerView right = new RecyclerView(context);
        left.setLayoutManager(new LinearLayoutManager(context));
        right.setLayoutManager(new LinearLayoutManager(context));
        addView(left, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        addView(right, new LayoutParams(0, LayoutParams.MATCH_PARENT, 2));
        leftAdapter = new CityLeftAdapter(context);
        rightAdapter = new CityRightAdapter(context);
        left.setAdapter(leftAdapter);
        right.setAdapter(rightAdapter);
        // Browsing a province does not mark any city in it.
        leftAdapter.setmICityClick(position -> showCities(position, false));
        rightAdapter.setmICityClick(position -> {
            // shownCities is null until data has been set, so taps before that are ignored.
            if (mISelectCity != null && shownCities != null) {
                mISelectCity.select(toCityBean(shownCities.get(position)));
            }
        });
    }

    public void setmISelectCity(ISelectCity iSelectCity) {
        mISelectCity = iSelectCity;
    }

    /** The provinces with their cities; the first province is shown. */
    public void setmListData(List<CityParentBean> listData) {
        mListData = listData;
        leftAdapter.setList(listData);
        // For an empty or null list, the left pane is refreshed but the right pane keeps whatever
        // it showed before.
        if (!ListUtils.isEmpty(listData)) {
            for (int i = 0; i < listData.size(); i++) {
                listData.get(i).selected = i == 0;
            }
            showCities(0, false);
        }
        leftAdapter.notifyDataSetChanged();
    }

    /** Shows the province of the city with the given code and marks the city. */
    public void setSelectedPos(String localCityId) {
        // This has to run after setmListData; with no data or no code there is nothing to search.
        if (ListUtils.isEmpty(mListData) || TextUtils.isEmpty(localCityId)) {
            return;
        }
        for (int i = 0; i < mListData.size(); i++) {
            List<CityChildenBean> cities = mListData.get(i).cityDtoList;
            if (ListUtils.isEmpty(cities)) {
                continue;
            }
            for (CityChildenBean city : cities) {
                // Cities are matched by their local_city code, not by name.
                if (localCityId.equals(city.local_city)) {
                    // Only the province that contains the match keeps its flag.
                    for (int j = 0; j < mListData.size(); j++) {
                        mListData.get(j).selected = j == i;
                    }
                    // Within that province, only the matching city is flagged; other provinces'
                    // city flags are left as they were.
                    for (CityChildenBean other : cities) {
                        other.selected = other == city;
                    }
                    leftAdapter.notifyDataSetChanged();
                    // Passing true tells the right adapter to show the city mark, unlike a
                    // province tap.
                    showCities(i, true);
                    // The search stops at the first city with the code, even if a later province
                    // repeats it.
                    return;
                }
            }
        }
    }

    private void showCities(int position, boolean markSelected) {
        // The position must be a valid province index, and the province's city list may be null.
        shownCities = mListData.get(position).cityDtoList;
        rightAdapter.setList(shownCities);
        rightAdapter.setSelecte(markSelected);
        rightAdapter.notifyDataSetChanged();
    }

    private static CityBean toCityBean(CityChildenBean city) {
        CityBean bean = new CityBean();
        bean.name = city.name;
        // localCity takes the display name, while localCityId carries the code used by
        // setSelectedPos.
        bean.localCity = city.name;
        bean.localCityId = city.local_city;
        bean.areaId = city.area;
        bean.schoolLevel = city.schoolLevel;
        return bean;
    }
}
