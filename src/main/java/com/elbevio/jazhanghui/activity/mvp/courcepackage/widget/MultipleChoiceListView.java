/*
 * Shows a two-pane linked picker: the left list holds parent groups, and the right list is
 * flattened so that each parent becomes a header row (itemType 0) followed by its children
 * (itemType 1). setDataList stamps each parent's id and name onto its children, builds the right
 * list and marks the highlighted left row. Tapping a left row scrolls the right list to that
 * group's header, and when a right-list scroll changes state, the left highlight follows the top
 * row. Tapping a child toggles it in selectList, keeps the list under maxSelectLen and reports it
 * to OnChoiceChangeListener.
 */
package com.elbevio.jazhanghui.activity.mvp.courcepackage.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xes.app.resource.utils.RecyclerTrackHelper;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.adapter.MultipleLeftListAdapter;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.adapter.MultipleRightListAdapter;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.MultipleItemParentBean;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.TimeParentBean;
import com.elbevio.jazhanghui.activity.utils.TrackUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * T is the parent group type whose child list holds H items; the right list mixes H header rows
 * built here with the same H child objects taken from each parent.
 */
public class MultipleChoiceListView<T extends MultipleItemParentBean<H>, H extends MultipleItemParentBean.MultipleItemChildBean>
        extends ConstraintLayout {
    /**
     * Parent id of the recommended group; a child under it can share its id with a child under
     * another group, and getOtherSameIdItem pairs those two rows.
     */
    private final String recommendId = "recommend-course-address";
    /**外部接受的左右联动data数据的父列表*/
    private List<T> dataList;
    /**根据父列表构建的左右联动的子列表*/
    private List<H> rightDataList;
    /**
     * Index of the highlighted left row; it carries over between setDataList calls, and
     * setLeftClickPos resets it to 0 when it is out of range for the current list.
     */
    private int leftPos = 0;
    private boolean isTime;// 上课时间标识
    private boolean showLocation; //显示地址
    private MultipleLeftListAdapter<T> leftListAdapter;
    private MultipleRightListAdapter<H> rightListAdapter;
    private OnChoiceChangeListener<H> onChoiceChangeListener;
    /**
     * Holds one entry per chosen item even when the item appears twice; setSelectList replaces it
     * by reference, after which the view adds to and removes from the caller's list directly.
     */
    private List<H> selectList = new ArrayList<>();//对外传输的左右联动选中列表

    /**
     * Selection cap checked before each add; when it is reached, onChoiceFull receives this value
     * and nothing is added.
     */
    private int maxSelectLen = Integer.MAX_VALUE;

    private RecyclerView listRight;

    public MultipleChoiceListView(Context context) {
        this(context, null);
    }

    public MultipleChoiceListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultipleChoiceListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Runs from the constructor before any setter, so dataList and rightDataList are still null
     * and both adapters start empty; they only receive rows through setDataList.
     */
    private void initView() {
        if (getContext() == null) {
            return;
        }
        View.inflate(getContext(), R.layout.multiple_choice_list_layout, this);
        RecyclerView listLeft = findViewById(R.id.list_left);
        listRight = findViewById(R.id.list_right);

        if (leftListAdapter == null) {
            leftListAdapter = new MultipleLeftListAdapter<>(dataList);
            leftListAdapter.setTime(isTime);
            leftListAdapter.setOnItemClickListener((adapter, view, position) -> {
                if (dataList != null && position >= 0 && position < dataList.size()) {
                    // Headers carry the parent's id as their id and the parent's name as
                    // parentName, so matching both finds the tapped group's header row.
                    int rightPos = findParentInChildPos(rightDataList, dataList.get(position).getId(), dataList.get(position).getName());
                    smoothToPosition(listRight, rightPos);
                }
                // leftPos is stored even for an out-of-range position; setLeftClickPos then falls
                // back to row 0.
                leftPos = position;
                setLeftClickPos(dataList);
                if (leftListAdapter != null) {
                    leftListAdapter.notifyDataSetChanged();
                }
            });
            listLeft.setLayoutManager(new LinearLayoutManager(getContext()));
            listLeft.setAdapter(leftListAdapter);
        }

        if (rightListAdapter == null) {
            rightListAdapter = new MultipleRightListAdapter<>(null, showLocation);
            rightListAdapter.setOnItemClickListener((adapter, view, position) -> {
                if (rightListAdapter == null || rightDataList == null || position < 0 || position >= rightDataList.size()) {
                    return;
                }
                // 只处理数据项（itemType 1），忽略分组头
                if (rightDataList.get(position).getItemType() == 1) {
                    H itemBean = rightDataList.get(position);
                    if (itemBean == null) {
                        return;
                    }
                    // Deselecting clears both the tapped row and its twin; removing an entry that
                    // is not in selectList leaves the list unchanged.
                    if (itemBean.isSelect()) {
                        itemBean.setSelect(false);
                        selectList.remove(itemBean);
                        H otherItemBean = getOtherSameIdItem(itemBean);
                        if (otherItemBean != null) {
                            otherItemBean.setSelect(false);
                            selectList.remove(otherItemBean);
                        }
                    } else {
                        if (selectList != null) {
                            // With maxSelectLen 3 and three entries stored, a fourth tap leaves
                            // the row unselected and calls onChoiceFull(3); a twin pair counts as
                            // a single entry.
                            if (selectList.size() < maxSelectLen) {
                                itemBean.setSelect(true);
                                // Both twins get the select flag so that each row shows as
                                // checked, but only one entry is added.
                                H otherItemBean = getOtherSameIdItem(itemBean);
                                if (otherItemBean != null) {
                                    otherItemBean.setSelect(true);
                                    // 选中列表只存非推荐地点下的那一项
                                    if (recommendId.equals(otherItemBean.getParentId())) {
                                        selectList.add(itemBean);
                                    } else {
                                        selectList.add(otherItemBean);
                                    }
                                } else {
                                    selectList.add(itemBean);
                                }
                            } else {
                                if (onChoiceChangeListener != null) {
                                    onChoiceChangeListener.onChoiceFull(maxSelectLen);
                                }
                            }
                        }
                        // This tracking event fires on every selecting tap of a recommended-group
                        // row, including a tap refused by the cap.
                        if (recommendId.equals(itemBean.getParentId())) {
                            Map<String, String> map = new HashMap<>();
                            map.put("type", "地点");
                            TrackUtil.track("129-1018", map);
                        }
                    }
                    // Reached after a select, a deselect or a refused tap, always passing the live
                    // selectList.
                    if (onChoiceChangeListener != null) {
                        onChoiceChangeListener.onChoiceChange(selectList);
                    }

                    if (rightListAdapter != null) {
                        rightListAdapter.notifyDataSetChanged();
                    }
                }
            });
            listRight.setLayoutManager(new LinearLayoutManager(getContext()));
            listRight.setAdapter(rightListAdapter);
            listRight.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                }

                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // getChildAt(0) is the topmost laid-out row; with no children the position is
                    // negative and the guard skips it. That row's group index becomes leftPos, and
                    // the left list is redrawn and scrolled to it.
                    int position = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
                    if (rightDataList != null && position >= 0 && position < rightDataList.size()) {
                        H itemBean = rightDataList.get(position);
                        int leftRp = findChildInParentPos(dataList, itemBean);
                        if (leftRp >= 0 && leftRp < dataList.size()) {
                            leftPos = leftRp;
                            setLeftClickPos(dataList);
                            if (leftListAdapter != null) {
                                leftListAdapter.notifyDataSetChanged();
                            }
                            listLeft.scrollToPosition(leftRp);
                        }
                    }
                }
            });
        }
        if (listRight != null) {
            // For each position the helper reports, a row under the recommended group sends one
            // view event, so several such rows send several events; exceptions are caught and
            // printed so they do not escape the callback.
            RecyclerTrackHelper.addRecyclerShowListener(listRight, pos -> {
                try {
                    if (pos == null || pos.isEmpty()) {
                        return;
                    }
                    for (Integer position : pos) {
                        if (rightDataList != null && position >= 0 && position < rightDataList.size()) {
                            H itemBean = rightDataList.get(position);
                            if ( itemBean != null) {
                                if (recommendId.equals(itemBean.getParentId())) {
                                    Map<String, String> map = new HashMap<>();
                                    map.put("type", "地点");
                                    TrackUtil.track("view", "129-1019", map);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }
    }

    /**
     * 因为单个item可能在两个父标签下，防止选择其中一个的时候另一个没变化，找到那个没变的子item
     */
    @Nullable
    private H getOtherSameIdItem(H showBean) {
        if (rightDataList != null && !rightDataList.isEmpty() && showBean != null) {
            for (H bean: rightDataList) {
                // The identity check skips the tapped row itself, because its twin is a different
                // object with an equal id.
                if (bean == showBean) {
                    continue;
                }
                // Example: id X under the recommended group pairs with id X under another group,
                // but two X rows that are both outside the recommended group do not pair; the
                // first qualifying row in list order is returned.
                if (bean.getId() != null && bean.getId().equals(showBean.getId())) {
                    // 两者中必须恰有一个在推荐上课地点下
                    if (recommendId.equals(showBean.getParentId())) {
                        if (recommendId.equals(bean.getParentId())) {
                            continue;
                        }
                    } else {
                        if (!recommendId.equals(bean.getParentId())) {
                            continue;
                        }
                    }
                    return bean;
                }
            }
        }
        return null;
    }

    /**
     * 定位右侧至position
     */
    private void smoothToPosition(RecyclerView recyclerView, int position) {
        // -1 is the not-found result of findParentInChildPos; in that case the list does not
        // scroll.
        if (position == -1) {
            return;
        }
        // The plain scroll works with any layout manager; the offset call below only applies to
        // LinearLayoutManager.
        recyclerView.scrollToPosition(position);
        // LinearLayoutManager设置选中位到置顶
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(position, 0);
        }
    }

    /**
     * 根据标志位设置选中页
     *
     * @param list 数据
     */
    private void setLeftClickPos(List<T> list) {
        // Sets the click flag on the leftPos row only and clears it on every other non-null row,
        // so the left adapter draws one highlight.
        if (list == null || list.isEmpty()) {
            return;
        }

        if (leftPos < 0 || leftPos >= list.size()) {
            leftPos = 0;
        }

        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) == null) {
                continue;
            }
            list.get(i).setClick(i == leftPos);
        }
    }

    // 查找父列表一级目录获取对应id在右侧列表里面的位置
    private int findParentInChildPos(List<H> list, String id, String name) {
        // Returns the first row whose id equals id and whose parentName equals name; a null id
        // matches the first row with a null id, whatever its name. Returns -1 on an empty list or
        // when nothing matches.
        if (list == null || list.isEmpty()) {
            return -1;
        }

        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) == null) {
                continue;
            }
            if (id == null && list.get(i).getId() == null) {
                return i;
            }
            if (id != null && id.equals(list.get(i).getId())
                    &&  name != null && name.equals(list.get(i).getParentName())) {
                return i;
            }
        }
        return -1;
    }

    // 查找子列表一级目录获取对应id在对应父列表列表里面的位置
    private int findChildInParentPos(List<T> list, H item) {
        // Picks the parent whose id equals item's parentId. A header (itemType 0) returns that
        // index at once, while a child must also be found by id in that parent's child list.
        // Returns -1 otherwise.
        if (list == null || list.isEmpty() || item == null) {
            return -1;
        }

        for (int i = 0; i < list.size(); i++) {
            T parentBean = list.get(i);
            if (parentBean == null) {
                continue;
            }
            if (item.getParentId() == null || !item.getParentId().equals(parentBean.getId())) {
                continue;
            }
            if (item.getItemType() == 0) {
                return i;
            }

            List<H> childItemList = parentBean.getChildItemList();
            if (childItemList == null || childItemList.isEmpty()) {
                continue;
            }
            for (H childBean : childItemList) {
                if (childBean == null) {
                    continue;
                }

                if (childBean.getId() != null && childBean.getId().equals(item.getId())) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Used by setSelectList to mark a parent whose children include a selected item; null items
     * are skipped.
     */
    public boolean isListHaveSelect(List<H> list) {
        if (list == null || list.isEmpty()) {
            return false;
        }
        for (H item : list) {
            if (item != null && item.isSelect()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Keeps the caller's list by reference, so the click and select flags set later land on the
     * caller's beans; a null or empty list clears the right pane.
     */
    public void setDataList(List<T> list) {
        this.dataList = list;
        // Runs before the right list is built, since header lookup and scroll sync match rows on
        // parentId and parentName.
        setParentInfoToChild(dataList);

        if (leftListAdapter != null) {
            // 设置左侧列表
            leftListAdapter.setNewData(dataList);
            setLeftClickPos(dataList);
            leftListAdapter.notifyDataSetChanged();
        }
        if (rightListAdapter != null) {
            // 设置右侧侧列表
            if (dataList != null && !dataList.isEmpty() && leftPos >= 0 && leftPos < list.size()) {
                rightDataList = addHeaderToChildList(dataList);
            } else {
                rightDataList = null;
            }
            rightListAdapter.setNewData(rightDataList);
        }
    }

    @NonNull
    private List<H> addHeaderToChildList(List<T> list) {
        if (list == null) {
            return new ArrayList<>();
        }
        List<H> res = new ArrayList<>();
        for (T item : list) {
            if (item == null) {
                continue;
            }

            String headerName;
            if (item instanceof TimeParentBean) {
                headerName = item.getName() + ((TimeParentBean) item).getEarliestTime();
            } else {
                headerName = item.getName();
            }

            // 分组头 itemType 为 0，数据项为 1
            H header = (H) new MultipleItemParentBean.MultipleItemChildBean(item.getId(), headerName);
            header.setParentId(item.getId());
            header.setParentName(item.getName());
            header.setItemType(0);
            res.add(header);
            if (item.getChildItemList() == null || item.getChildItemList().isEmpty()) {
                continue;
            }

            for (H child : item.getChildItemList()) {
                child.setItemType(1);
            }
            res.addAll(item.getChildItemList());
        }
        return res;
    }

    private void setParentInfoToChild(List<T> datas) {
        if (datas == null || datas.isEmpty()) {
            return;
        }

        for (T parent : datas) {
            if (parent == null || parent.getChildItemList() == null) {
                continue;
            }

            for(H item : parent.getChildItemList()) {
                if (item == null) {
                    continue;
                }
                item.setParentId(parent.getId());
                item.setParentName(parent.getName());
            }
        }
    }

    /**刷新数据*/
    public void notifyDataSetChanged() {
        // Only redraws the existing rows and rebuilds no data; call setDataList when the groups or
        // children change.
        if (leftListAdapter == null || rightListAdapter == null) {
            return;
        }
        leftListAdapter.notifyDataSetChanged();
        rightListAdapter.notifyDataSetChanged();
    }

    /**
     * Each parent's select flag is computed from its children's isSelect, not from the contents of
     * the given list.
     */
    public void setSelectList(List<H> selectList) {
        this.selectList = selectList;
        if (leftListAdapter == null || rightListAdapter == null) {
            return;
        }
        if (dataList != null) {
            for (T item : dataList) {
                if (item == null) {
                    continue;
                }
                item.setSelect(isListHaveSelect(item.getChildItemList()));
            }
        }
        leftListAdapter.notifyDataSetChanged();
        rightListAdapter.notifyDataSetChanged();
    }

    public void setOnChoiceChangeListener(OnChoiceChangeListener<H> onChoiceChangeListener) {
        this.onChoiceChangeListener = onChoiceChangeListener;
    }

    /**
     * The adapter already exists after construction, so the new value goes straight to it; the
     * field is read only when the adapter is created.
     */
    public void setShowLocation(boolean showLocation) {
        this.showLocation = showLocation;
        if (rightListAdapter != null) {
            rightListAdapter.setShowLocation(showLocation);
        }
    }

    //设置上课时间标识用于区分第一列名字与选择数量的显示
    public void setTime(boolean time) {
        isTime = time;
        if (leftListAdapter != null) {
            leftListAdapter.setTime(isTime);
        }
    }

    /**
     * Sets the flag on every right-list row with this id, so a twin changes too; selectList is not
     * updated. TextUtils.equals treats two nulls as equal.
     */
    public void setSelected(String id, boolean isSelected) {
        if (rightDataList != null) {
            for (int i = 0; i < rightDataList.size(); i++) {
                H item = rightDataList.get(i);
                if (TextUtils.equals(item.getId(), id)) {
                    item.setSelect(isSelected);
                }
            }
        }
        rightListAdapter.notifyDataSetChanged();
    }

    /**
     * onChoiceChange receives the live selectList after each child tap; onChoiceFull receives
     * maxSelectLen when a tap is refused.
     */
    public interface OnChoiceChangeListener<H> {
        void onChoiceChange(List<H> selectList);

        void onChoiceFull(int maxSize);
    }
}
