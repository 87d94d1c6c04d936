/*
 * A two-part picker over parent beans that each hold child items. The upper MultipleChoiceListView
 * and the lower SelectResultListView stay in step through the two listener methods: a choice
 * change feeds the result strip. A removal in the strip clears every child flag, re-marks the
 * children still listed and reloads the choice list. Selection lives both in each bean's select
 * flag and in selectItemList. The left button clears everything and reports null; the right button
 * reports selectItemList and then fires this view's own click listener.
 */
package com.elbevio.jazhanghui.activity.mvp.courcepackage.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jakewharton.rxbinding2.view.RxView;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.elbevio.cloudlearning.bcmpt.utils.Logger;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.MultipleItemParentBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SiteView<T extends MultipleItemParentBean<H>,
        H extends MultipleItemParentBean.MultipleItemChildBean> extends ConstraintLayout implements
        SelectResultListView.OnResultChangeListener<H>,
        MultipleChoiceListView.OnChoiceChangeListener<H> {

    MultipleChoiceListView<T,H> selectListView;
    SelectResultListView<H> selectResultListView;
    TextView btnLeft;
    TextView btnRight;
    /**
     * This list is also given to SelectResultListView by reference, so removals there shrink it in
     * place.
     */
    List<H> selectItemList = new ArrayList<>();
    List<T> viewDataList;


    private OnSiteSelectCallback<H> onSiteSelectCallback;
    /**
     * Children whose parent id equals this value get their flag set but are left out of the list
     * built from preset ids.
     */
    private final String recommendId = "recommend-course-address";

    public SiteView(Context context) {
        this(context, null);
    }

    public SiteView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SiteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    void initView() {
        if (getContext() == null) {
            return;
        }
        inflate(getContext(), R.layout.course_select_site_layout, this);
        selectListView = this.findViewById(R.id.course_site);
        selectListView.setOnChoiceChangeListener(this);
        selectListView.setShowLocation(true);
        selectResultListView = this.findViewById(R.id.select_result);
        selectResultListView.setOnResultChangeListener(this);
        // The delete listener turns an item id into a deselect on the choice list.
        selectResultListView.setOnDeleteListener(itemId -> selectListView.setSelected(itemId, false));
        btnLeft = this.findViewById(R.id.btn_left);
        btnRight = this.findViewById(R.id.btn_right);

        initClick();

    }

    private void initClick() {
        // throttleFirst passes the first tap on each button and drops further taps within the next
        // second.
        RxView.clicks(btnLeft).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> onLeftClick());
        RxView.clicks(btnRight).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> onRightClick());
    }

    public void onLeftClick() {
        clearAllSelect();
        // After clearing, the now-empty list goes through both sync paths so neither view still
        // shows a choice; the callback then receives null, not an empty list.
        onResultChange(selectItemList);
        onChoiceChange(selectItemList);
        if (onSiteSelectCallback != null) {
            onSiteSelectCallback.onSiteSelect(null);
        }
    }

    public void onRightClick() {

        if (onSiteSelectCallback != null && selectListView != null) {
            onSiteSelectCallback.onSiteSelect(selectItemList);
        }


        // callOnClick runs the OnClickListener set on this view; in SitePopWindow that dismisses
        // the popup.
        this.callOnClick();
    }

    public void clearAllSelect() {
        // With no data this returns before clearing selectItemList, so the old selection stays.
        if (viewDataList == null || viewDataList.isEmpty()) {
            return;
        }

        for (T dataBean : viewDataList) {
            if (dataBean != null) {
                dataBean.setSelect(false);
                if (dataBean.getChildItemList() != null) {
                    for (H childBean : dataBean.getChildItemList()) {
                        if (childBean != null) {
                            childBean.setSelect(false);
                        }
                    }
                }
            }
        }
        if (selectItemList != null) {
            selectItemList.clear();
        }
    }

    /**
     * Performs the same flag reset as clearAllSelect but leaves selectItemList untouched;
     * onResultChange calls it before re-marking from the remaining list.
     */
    public void clearAllViewSelect() {
        if (viewDataList == null || viewDataList.isEmpty()) {
            return;
        }

        for (T dataBean : viewDataList) {
            if (dataBean != null) {
                dataBean.setSelect(false);
                if (dataBean.getChildItemList() != null) {
                    for (H childBean : dataBean.getChildItemList()) {
                        if (childBean != null) {
                            childBean.setSelect(false);
                        }
                    }
                }
            }
        }

    }

    //反回的list多于1则代表有多个相同的
    public List<Integer> getIdsPos(List<H> items, String selectIds) {
        // Returns null for null or empty input, otherwise the indices of every item whose id
        // matches; items with ids a, b, a and key a give [0, 2].
        if (selectIds == null || items == null || items.isEmpty()) {
            return null;
        }
        List<Integer> selectIdIndex = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            if (selectIds.equals(items.get(i).getId())) {
                selectIdIndex.add(i);
            }
        }

        return selectIdIndex;
    }

    public List<H> setSiteData(List<T> dataList, List<String> selectIdList, boolean reloadData) {
        viewDataList = dataList;
        // The order of steps matters. Flags are cleared first so only ids in selectIdList end up
        // marked, and with reloadData false the second clear empties the flags and the list again.
        // With a null selectIdList, selectItemList keeps its earlier, now emptied, instance.
        clearAllSelect();
        if (selectIdList != null) {
            selectItemList = getDefaultSelectList(viewDataList, selectIdList);
        }

        if (!reloadData) {
            clearAllSelect();
        }

        if (selectListView != null) {
            selectListView.setDataList(viewDataList);
            selectListView.setSelectList(selectItemList);
        }

        if (selectResultListView != null) {
            selectResultListView.setResultList(selectItemList);
        }


        // The returned list is the same instance the result strip shows.
        return selectItemList;
    }

    /**
     * For each preset id and every parent, all children with that id are marked. A child is added
     * once per matching id, so a repeated id adds it twice. For example, ids x and y with one
     * parent holding children x, y and z give [x, y], both flagged.
     */
    private List<H> getDefaultSelectList(List<T> viewList, List<String> selectIdList) {
        if (selectIdList == null || selectIdList.isEmpty()) {
            return new ArrayList<>();
        }
        if (viewList == null || viewList.isEmpty()) {
            return new ArrayList<>();
        }

        List<H> selectList = new ArrayList<>();
        for (String selectId : selectIdList) {
            //外部的循环是为了有同样一个id的时候进行全部处理
            if (selectId == null) {
                continue;
            }
            for (T dataBean : viewList) {
                if (dataBean == null || dataBean.getChildItemList() == null) {
                    continue;
                }
                List<Integer> posList = getIdsPos(dataBean.getChildItemList(), selectId);
                if (posList == null || posList.isEmpty()) {
                    continue;
                }
                for (Integer pos : posList) {
                    if (pos >= 0 && pos < dataBean.getChildItemList().size()) {
                        dataBean.getChildItemList().get(pos).setSelect(true);
                        if (!recommendId.equals(dataBean.getChildItemList().get(pos).getParentId())) {
                            selectList.add(dataBean.getChildItemList().get(pos));
                        }
                    }
                }
            }
        }


        return selectList;
    }

    /**
     * The flag-only counterpart of getDefaultSelectList: every child whose id matches a listed
     * bean is marked, and nothing is collected or filtered by parent id.
     */
    private void setSelectToView(List<T> viewList, List<H> selectList) {
        if (selectList == null || selectList.isEmpty() || viewList == null || viewList.isEmpty()) {
            return;
        }
        for (H selectBean : selectList) {
            if (selectBean == null) {
                continue;
            }

            for (T viewBean : viewList) {
                if (viewBean == null || viewBean.getChildItemList() == null) {
                    continue;
                }
                List<Integer> posList = getIdsPos(viewBean.getChildItemList(), selectBean.getId());
                if (posList == null || posList.isEmpty()) {
                    continue;
                }

                for (Integer pos : posList) {
                    if (pos >= 0 && pos < viewBean.getChildItemList().size()) {
                        viewBean.getChildItemList().get(pos).setSelect(true);
                    }
                }
            }

        }
    }


    /**
     * Called by the choice list; it only forwards the list to the result strip and does not
     * reassign selectItemList.
     */
    @Override
    public void onChoiceChange(List<H> selectList) {
        Logger.json(selectList);
        if (selectResultListView != null) {
            selectResultListView.setResultList(selectList);
        }
    }

    /**
     * Called after a removal in the strip; the choice list is reloaded from viewDataList so its
     * rows reflect the recomputed flags.
     */
    @Override
    public void onResultChange(List<H> selectList) {
        Logger.json(selectList);
        clearAllViewSelect();
        setSelectToView(viewDataList, selectList);
        if (selectListView != null) {
            selectListView.setDataList(viewDataList);
            selectListView.setSelectList(selectList);
        }
    }

    @Override
    public void onChoiceFull(int choiceFull) {
        // choiceFull, the count passed in by MultipleChoiceListView, fills the string resource's
        // format placeholder.
        ToastUtil.show(getContext(), String.format(getResources().getString(R.string.at_most_select_seven_address), choiceFull));
    }


    public void setOnSiteSelectCallback(OnSiteSelectCallback<H> onSiteSelectCallback) {
        this.onSiteSelectCallback = onSiteSelectCallback;
    }

    public interface OnSiteSelectCallback<H> {
        void onSiteSelect(List<H> selectList);
    }
}
