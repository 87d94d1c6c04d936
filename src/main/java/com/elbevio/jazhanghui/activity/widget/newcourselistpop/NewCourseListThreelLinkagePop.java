/*
 * Shows a popup with three linked columns: a top-level list, the dept list of the chosen top-level
 * entry, and the venue list of the chosen dept. Clicking the first column refills the second and
 * third columns. Clicking the second refills the third. Clicking the third reports all three
 * positions and entries to the listener. The click handlers share the position fields, so each
 * handler reads the indexes chosen by the ones before it. notifyThreeList swaps in new data, marks
 * the entries whose ids match, and refills the columns from those matches.
 */
package com.elbevio.jazhanghui.activity.widget.newcourselistpop;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.widget.newcourselistpop.adapter.ThreeLevelLinkagePopAdapter;
import com.elbevio.jazhanghui.activity.widget.popupwindow.EasyPopup;

import java.util.ArrayList;

public class NewCourseListThreelLinkagePop extends EasyPopup{

    private Context context;
    /**
     * 省
     */
    private ArrayList<CheckStatus> addressList;

    private ThreeLevelLinkagePopAdapter proviceAdapter;
    private ThreeLevelLinkagePopAdapter cityAdapter;
    private ThreeLevelLinkagePopAdapter countryAdapter;
    private onDataChooseListener onDataChooseListener;
    /**
     * Indexes of the current pick in each column, written by the click handlers and by
     * notifyThreeList, and read when the third column reports a choice.
     */
    private int provicePosition;
    private int cityPosition;
    private int countryPosition;
    private RelativeLayout rlRootDark;

    /**
     * Configures the popup and calls createPopup before initList, which looks up the column views
     * through getView.
     */
    public NewCourseListThreelLinkagePop(Context context, ViewGroup viewGroup,ArrayList<CheckStatus>addressList) {
        super(context);
        this.context = context;
        this.addressList = addressList;

        setContentView(R.layout.pop_three_level_linkage, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDimEnable(true);
        setDimView(viewGroup);
        setFocusAndOutsideEnable(true);
        createPopup();
        initList();
    }

    /**
     * Index 0 is used to fill the second and third columns before any click happens.
     */
    private final int defautPosition = 0;
    /**
     * Builds one adapter per column, fills them from index 0 of the data, and wires the click
     * handlers that link the columns.
     */
    private void initList(){
        RecyclerView provinceView = (RecyclerView) getView(R.id.rv_selectcourse_one);
        rlRootDark = (RelativeLayout) getView(R.id.rl_root_dark);

        provinceView.setLayoutManager(new LinearLayoutManager(context));
        proviceAdapter = new ThreeLevelLinkagePopAdapter(context);
        cityAdapter = new ThreeLevelLinkagePopAdapter(context,true);
        countryAdapter = new ThreeLevelLinkagePopAdapter(context,true);
        provinceView.setAdapter(proviceAdapter);
        proviceAdapter.addList(addressList);

        // The first column's handler updates the shared indexes and replaces the lower columns'
        // contents.
        proviceAdapter.setOnSelectCourseClickListener((selectContent, position) -> {
            provicePosition = position;
            // Resetting to 0 makes the third column show the venues of the first dept of the newly
            // picked entry.
            cityPosition = 0;
            //选择不限的点击事件处理
            if ("不限".equals(selectContent)) {
                // With a listener set, it reports the entry with null city and venue and clears
                // both lower columns; the popup is dismissed either way.
                if (onDataChooseListener != null) {
                    onDataChooseListener.onDataChoose(
                            provicePosition, cityPosition,0,
                            addressList.get(provicePosition), null,null);
                    countryAdapter.addList(new ArrayList<>());
                    cityAdapter.addList(new ArrayList<>());
                }
                dismiss();
                return;
            }

            if (addressList.get(provicePosition) == null || addressList.get(provicePosition).dept == null) {
                cityAdapter.addList(new ArrayList<>());
                countryAdapter.addList(new ArrayList<>());
            } else {
                cityAdapter.addList(addressList.get(provicePosition).dept);
                // isEmpty is checked before get(cityPosition), so an empty dept list gives an
                // empty third column instead of an index error.
                if (addressList.get(provicePosition).dept.isEmpty() || addressList.get(provicePosition).dept.get(cityPosition) == null || addressList.get(provicePosition).dept.get(cityPosition).venue == null) {
                    countryAdapter.addList(new ArrayList<>());
                } else {
                    countryAdapter.addList(addressList.get(provicePosition).dept.get(cityPosition).venue);
                }
            }
        });

        RecyclerView cityView = (RecyclerView) getView(R.id.rv_selectcourse_two);
        cityView.setLayoutManager(new LinearLayoutManager(context));
        cityView.setAdapter(cityAdapter);
        // The second column starts with the dept list of entry 0, and only when that entry and its
        // list exist.
        if(!addressList.isEmpty() && addressList.get(defautPosition)!=null && addressList.get(defautPosition).dept!=null){
            cityAdapter.addList(addressList.get(defautPosition).dept);
        }

        cityAdapter.setOnSelectCourseClickListener((selectContent, position) -> {
            cityPosition = position;
            // Picking 不限 here reports the chosen top-level entry and dept with a null venue, then
            // dismisses.
            if ("不限".equals(selectContent)) {
                if (onDataChooseListener != null) {

                    onDataChooseListener.onDataChoose(
                            provicePosition, cityPosition,0,
                            addressList.get(provicePosition), addressList.get(provicePosition).dept.get(cityPosition), null);
                    countryAdapter.addList(new ArrayList<>());
                }

                dismiss();
                return;
            }
            // If dept.get(cityPosition) throws, the trace is printed and the third list is
            // emptied.
            try {
                if (addressList.get(provicePosition) == null || addressList.get(provicePosition).dept == null
                        || addressList.get(provicePosition).dept.get(cityPosition) == null
                        || addressList.get(provicePosition).dept.get(cityPosition).venue == null) {
                    countryAdapter.addList(new ArrayList<>());
                } else {
                    countryAdapter.addList(addressList.get(provicePosition).dept.get(cityPosition).venue);
                }
            } catch (Exception e) {
                e.printStackTrace();
                countryAdapter.addList(new ArrayList<>());
            }
        });

        RecyclerView countryView = (RecyclerView) getView(R.id.rv_selectcourse_three);

        countryView.setLayoutManager(new LinearLayoutManager(context));
        countryView.setAdapter(countryAdapter);
        if(!addressList.isEmpty() && addressList.get(defautPosition)!=null && addressList.get(defautPosition).dept!=null
                && !addressList.get(defautPosition).dept.isEmpty()
                && addressList.get(defautPosition).dept.get(defautPosition)!=null && addressList.get(defautPosition).dept.get(defautPosition).venue!=null){
            countryAdapter.addList(addressList.get(defautPosition).dept.get(defautPosition).venue);
        }

        // The third column reports a choice only when every index is within its list and every
        // level is non-null. Otherwise the click reports nothing and the popup stays open.
        countryAdapter.setOnSelectCourseClickListener((selectContent, position) -> {
            countryPosition = position;
            if (onDataChooseListener != null&&addressList!=null&&addressList.size()>provicePosition) {
                CheckStatus addressProvince = addressList.get(provicePosition);
                if(addressProvince!=null&&addressProvince.dept!=null&& addressProvince.dept.size()>cityPosition){
                    CheckStatus addressCity = addressProvince.dept.get(cityPosition);
                    if(addressCity!=null&&addressCity.venue!=null && addressCity.venue.size()>countryPosition){

                        onDataChooseListener.onDataChoose(
                                provicePosition, cityPosition,countryPosition,
                            addressProvince, addressCity,addressCity.venue.get(countryPosition));
                    }
                }
            }
        });
    }

    /**
     * A null list returns at once and keeps the old data. Entries whose id matches get checkStatus
     * = true; no flag is set back to false. Example: province_id matches entry 2 and city_id
     * matches its dept 1, so provicePosition = 2, cityPosition = 1, the second column shows entry
     * 2's dept list, and the third shows that dept's venues.
     */
    public void notifyThreeList(ArrayList<CheckStatus> addressList, String province_id, String city_id,String venueID) {

        if (addressList == null) return;

        this.addressList = addressList;
        if (province_id == null) {
            // A null province id is replaced by "9999" before matching, so equals can be called on
            // it.
            province_id = "9999";
        }

        Integer provincePosition = null;
        Integer cityPosition = null;

        int i = 0;
        for (CheckStatus addressProvince : addressList) {
            if (province_id.equals(addressProvince.id)) {
                // If more than one entry matches, the last match sets the position.
                provincePosition = i;
                addressProvince.checkStatus = true;
                if (addressProvince.dept != null) {
                    int j = 0;
                    for (CheckStatus addressCity : addressProvince.dept) {
                        if (city_id!=null&&city_id.equals(addressCity.id)) {
                            cityPosition = j;
                            addressCity.checkStatus = true;
                            if(addressCity.venue != null) {
                                for(CheckStatus venue:addressCity.venue){
                                    if(venueID!=null&&venueID.equals(venue.id)){
                                        venue.checkStatus = true;
                                    }
                                }
                            }
                        }
                        j++;
                    }
                }
            }
            i++;
        }
        proviceAdapter.addList(addressList);

        // With no matching top-level entry, both lower columns are emptied.
        if (provincePosition == null) {
            cityAdapter.addList(new ArrayList<>());
            countryAdapter.addList(new ArrayList<>());
        } else {
            this.provicePosition = provincePosition;
            // A null dept list leaves the second column as it was.
            if (addressList.get(provincePosition) != null&&addressList.get(provincePosition).dept!=null){
                cityAdapter.addList(addressList.get(provincePosition).dept);
            }

            if(cityPosition == null){
                countryAdapter.addList(new ArrayList<>());
            } else {
                this.cityPosition = cityPosition;
                if(addressList.get(provincePosition) == null || addressList.get(provincePosition).dept==null
                        || addressList.get(provincePosition).dept.get(cityPosition) == null || addressList.get(provincePosition).dept.get(cityPosition).venue==null){
                    // A missing dept or venue list returns here and leaves the third column
                    // unchanged.
                    return;
                }
                countryAdapter.addList(addressList.get(provincePosition).dept.get(cityPosition).venue);
            }
        }
    }

    /**
     * The city and venue arguments are null when 不限 is picked in the first column, and the venue
     * is null when it is picked in the second; countryPosition is 0 in both cases.
     */
    public interface onDataChooseListener {
        void onDataChoose(int proviceposition, int cityposition,int countryPosition, CheckStatus province, CheckStatus city,CheckStatus venue);
    }

    public void setOnDataChooseListener(onDataChooseListener onDataChooseListener) {
        this.onDataChooseListener = onDataChooseListener;
    }

    /**
     * On API 18 and above, and only once the root view exists, shows that view and makes a tap on
     * it dismiss the popup and hide the view. Below API 18 nothing changes.
     */
    public void setBottomVim() {
        if (Build.VERSION.SDK_INT >= 18) {
            if (rlRootDark == null) {
                return;
            }
            rlRootDark.setVisibility(View.VISIBLE);
            rlRootDark.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MethodAgent.onViewClicked(view);
                    MethodAgent.visualizedOnViewClicked(view);
                    // When trackSwitch is set, the click is only recorded and the popup stays
                    // open.
                    if (MethodAgent.trackSwitch) {
                        return;
                    }
                    dismiss();
                    rlRootDark.setVisibility(View.GONE);
                }
            });
        }
    }
}
