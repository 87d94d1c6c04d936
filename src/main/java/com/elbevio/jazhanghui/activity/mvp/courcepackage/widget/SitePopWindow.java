/*
 * A popup whose content is a SiteView. initView sets the layout, dims the background, allows
 * outside taps and builds the popup. When the content view is a SiteView, it registers this popup
 * as that view's click listener. SiteView's confirm button calls callOnClick, which lands in
 * onClick and dismisses the popup. Data and callbacks pass straight through to the SiteView and do
 * nothing without one.
 */
package com.elbevio.jazhanghui.activity.mvp.courcepackage.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.MultipleItemParentBean;

import java.util.List;

public class SitePopWindow<T extends MultipleItemParentBean<H>,
        H extends MultipleItemParentBean.MultipleItemChildBean> extends AnimEasyPopup implements View.OnClickListener {

    private SiteView<T,H> siteView;
    List<T> courseSiteBeanList;

    public SitePopWindow(Context context) {
        super(context);
        initView();
    }

    public void initView() {
        if (getContext() == null) {
            return;
        }

        if (siteView == null) {
            setContentView(R.layout.pop_course_site_layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            setBackgroundDimEnable(true);
            setFocusAndOutsideEnable(true);
            createPopup();

            // The instanceof check cannot test the type arguments, so the cast assumes the
            // layout's SiteView matches T and H.
            if (mContentView instanceof SiteView<?,?>) {
                siteView = (SiteView<T,H>) mContentView;
            }

            if (siteView != null) {
                siteView.setOnClickListener(this);
            }
        }
    }

    @Override
    public void onClick(View v) {
        MethodAgent.onViewClicked(v);
        MethodAgent.visualizedOnViewClicked(v);
        // When MethodAgent.trackSwitch is true, the popup stays open.
        if (MethodAgent.trackSwitch) {
            return;
        }
        dismiss();
    }

    List<H> setSiteList(List<T> courseSiteBeanList, List<String> selectIdList) {
        this.courseSiteBeanList = courseSiteBeanList;
        if (siteView != null) {
            // Passing reloadData true keeps the selection rebuilt from selectIdList; the returned
            // list is SiteView's live selectItemList.
            return siteView.setSiteData(courseSiteBeanList, selectIdList,true);
        }

        return null;
    }

    void setOnSiteSelectCallback(SiteView.OnSiteSelectCallback<H> onTimeSelectCallback) {
        if (siteView != null) {
            siteView.setOnSiteSelectCallback(onTimeSelectCallback);
        }
    }

    public List<H> getSelectItemList() {
        if (siteView != null) {
            return siteView.selectItemList;
        }

        return null;
    }
}
