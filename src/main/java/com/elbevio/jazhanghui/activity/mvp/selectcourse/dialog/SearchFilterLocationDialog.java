/*
 * Shows a right-anchored filter dialog with a two-level address list and reports the entry the
 * user picks. setData turns each address bean into a first-level MenuItem. It also flattens the
 * venues of all that address's depts into one second-level list, stored in a SparseArray under the
 * address's index in the input list. Both lists go to the SecondaryListLayout found in initView,
 * so setData needs the views in place first. A selection dismisses the dialog and then passes the
 * MenuItem to the OnSelectListener. That listener is read at click time, so it may be set before
 * or after setData.
 */
package com.elbevio.jazhanghui.activity.mvp.selectcourse.dialog;

import android.content.Context;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.courcedetial.model.FilterBean;
import com.elbevio.jazhanghui.activity.mvp.courcedetial.model.PYSencondFilterResponse;
import com.elbevio.jazhanghui.activity.widget.BaseXDialog;
import com.elbevio.jazhanghui.activity.widget.secondarylist.MenuItem;
import com.elbevio.jazhanghui.activity.widget.secondarylist.SecondaryListLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * description：筛选条件城市地区dialog
 */

public class SearchFilterLocationDialog extends BaseXDialog {
    private ImageView img_back;
    private OnSelectListener onSelectListener;

    private SecondaryListLayout second_list_adress;
    private List<PYSencondFilterResponse.AddressBean> adressBean;
    public SearchFilterLocationDialog(Context context) {
        super(context, R.style.fullScreendialogStyle);

    }

    @Override
    public int getLayoutId() {
        return R.layout.search_filter_location_layout;
    }

    @Override
    public int getAnimations() {
        return R.style.filterDialogWindowAnim;
    }

    @Override
    public void initView() {
        second_list_adress = (SecondaryListLayout) findViewById(R.id.second_list_adress);

        img_back=(ImageView)findViewById(R.id.filter_list_back);
        img_back.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            dismiss();
        });

        // Dismisses first, then forwards the item; the listener field may still be unset when a
        // selection happens, hence the null check.
        second_list_adress.setOnSelectListener(item -> {
            dismiss();
            if (onSelectListener != null) {
                onSelectListener.getValue(item);
            }
        });
    }

    /**
     * Width 0.85, height 1 and right gravity are the values BaseXDialog receives to size and place
     * this dialog as a side panel.
     */
    @Override
    public float getLayoutWidth() {
        return 0.85f;
    }

    @Override
    public float getLayoutHeight() {
        return 1f;
    }

    @Override
    public int getLayoutPosition() {
       return Gravity.RIGHT;
    }

    @Override
    public List<View> getEyeProtectionView() {
        List<View> mList = new ArrayList<>();
        mList.add(findViewById(R.id.contentView));
        return mList;
    }

    public void setData(List<MenuItem> list, SparseArray<List<MenuItem>> array, String s){

    }

    /**
     * 重置默认选中项
     * @param parentIndex 默认选中index
     */
    public void reset(String parentIndex){
        if(second_list_adress!=null){
            second_list_adress.setDefaultPositionNotify(parentIndex);
        }
    }

    /**
     * Null address beans are skipped, and null dept or venue lists add nothing, so an address can
     * end up with an empty second-level list. initValue reaches setDefaultPosition after setData
     * and before fillDataToView.
     */
    public void setData(List<PYSencondFilterResponse.AddressBean> list, String initValue){
        this.adressBean=list;
        List<MenuItem> firstMenuList=new ArrayList<>();// 一级菜单值
        SparseArray<List<MenuItem>> secondMeunList=new SparseArray<>();//二级菜单值
        for(int i=0;i<this.adressBean.size();i++){
            PYSencondFilterResponse.AddressBean addressBeans=this.adressBean.get(i);
           if(addressBeans!=null){
               firstMenuList.add(new MenuItem(addressBeans.getId(),addressBeans.getName()));
               List<PYSencondFilterResponse.AddressBean.DeptBean> deptBean=addressBeans.getDept();
               List<MenuItem> secondMenuTag=new ArrayList<>();

                   if(deptBean!=null) {
                       for (int j = 0; j < deptBean.size(); j++) {
                           // Venues of every dept are joined in order, and dept boundaries are
                           // lost: depts holding [v1, v2] and [v3] give the second-level list v1,
                           // v2, v3.
                           List<FilterBean> venueBean=deptBean.get(j).getVenue();
                           if(venueBean!=null){
                               for(int x=0;x<venueBean.size();x++){
                                   secondMenuTag.add(new MenuItem(venueBean.get(x).getId(),venueBean.get(x).getName()));
                               }
                           }
                       }
                   }
               // The key is i, the position in the input list, not the position the address took
               // in firstMenuList.
               secondMeunList.put(i,secondMenuTag);
           }

        }
        // Order matters here: data first, then the default position, and only then is the view
        // filled.
        second_list_adress.setData(firstMenuList,secondMeunList);
        second_list_adress.setDefaultPosition(initValue);
        second_list_adress.fillDataToView();
        // Installs the same dismiss-then-forward handler that initView set.
        second_list_adress.setOnSelectListener(item -> {
            dismiss();
            if (onSelectListener != null) {
                onSelectListener.getValue(item);
            }
        });
    }
    /**
     * Builds the same two levels as the overload above, but sets no default position and has no
     * null checks. A null address, dept list or venue list throws NullPointerException, so every
     * level must be non-null.
     */
    public void setData(List<PYSencondFilterResponse.AddressBean> list){
        this.adressBean=list;
        List<MenuItem> firstMenuList=new ArrayList<>();// 一级菜单值
        SparseArray<List<MenuItem>> secondMeunList=new SparseArray<>();//二级菜单值


        for(int i=0;i<this.adressBean.size();i++){

                PYSencondFilterResponse.AddressBean addressBeans=this.adressBean.get(i);
                firstMenuList.add(new MenuItem(addressBeans.getId(),addressBeans.getName()));
                List<PYSencondFilterResponse.AddressBean.DeptBean> deptBean=addressBeans.getDept();
                List<MenuItem> secondMenuTag=new ArrayList<>();
                for(int j=0;j<deptBean.size();j++){
                    List<FilterBean> venueBean=deptBean.get(j).getVenue();
                    for(int x=0;x<venueBean.size();x++){
                        secondMenuTag.add(new MenuItem(venueBean.get(x).getId(),venueBean.get(x).getName()));
                    }
                }
                secondMeunList.put(i,secondMenuTag);

        }
        second_list_adress.setData(firstMenuList,secondMeunList);
        second_list_adress.fillDataToView();
        second_list_adress.setOnSelectListener(item -> {
            dismiss();
            if (onSelectListener!=null){
                onSelectListener.getValue(item);
            }
        });
    }
    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    /**
     * Receives the chosen MenuItem, called after the dialog has been dismissed.
     */
    public interface OnSelectListener{
        void getValue(MenuItem item);
    }
}
