/*
 * Shows a two-level menu in two side-by-side RecyclerViews: the left one lists groups and the
 * right one lists the children of the chosen group. Callers pass the data with setData, can pick
 * the starting child by id with setDefaultPosition, and then call fillDataToView, which builds or
 * refreshes both adapters; setDefaultPositionNotify does the lookup and the refresh in one call. A
 * left tap refills the shared childrenItem list and refreshes the right adapter. A right tap marks
 * the child, stores both indexes as the new defaults and hands the child to the OnSelectListener.
 * Selection is remembered as text, and each row is highlighted by comparing its own text to it.
 */
package com.elbevio.jazhanghui.activity.widget.secondarylist;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xes.app.common.utils.LogUtil;
import com.garrora.xes.xeslogin.baseadapter.CommonAdapter;
import com.garrora.xes.xeslogin.baseadapter.MultiItemTypeAdapter;
import com.garrora.xes.xeslogin.baseadapter.base.ViewHolder;
import com.elbevio.jazhanghui.activity.R;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 二级列表布局
 * <p>
 * <p>
 * 第一列表 不能选择  只负责切换第二列表数据 选中的背景颜色与第二列表一致 单独设置背景颜色
 * <p>
 * 第二列表可以选择 为显示列表 选中的背景颜色一致
 */

public class SecondaryListLayout extends LinearLayout {
    /**
     * Keeps the selected row both as an index and as its text. The rows drawn by the subclasses in
     * fillDataToView compare item text to selectedText, so every row whose text equals it is shown
     * as selected.
     */
    public static class SecondaryAdapter<S> extends CommonAdapter<MenuItem> {
        private String selectedText = "";
        private int selectedPos = -1;

        public SecondaryAdapter(Context context, int layoutId, List<MenuItem> datas) {
            super(context, layoutId, datas);
        }

        public String getSelectedText() {
            return selectedText;
        }

        public void setSelectedText(String selectedText) {
            this.selectedText = selectedText;
        }

        public int getSelectedPos() {
            return selectedPos;
        }

        public void setSelectedPos(int selectedPos) {
            this.selectedPos = selectedPos;
        }

        /**
         * Selects the row at position, stores its text and redraws all rows. -1 clears both fields
         * but does not redraw. A position at or past the data size leaves the selection unchanged;
         * for example, with 3 items, position 3 is ignored.
         */
        public void setSelectedPosition(int position) {
            if (position == -1) {
                //重置
                this.selectedPos = position;
                this.selectedText = "";
                return;
            }
            if (null != mDatas && mDatas.size() > position) {
                this.selectedPos = position;
                this.selectedText = mDatas.get(position).getText();
                notifyDataSetChanged();
            }
        }

        /**
         * Works the same as setSelectedPosition but without the redraw, for use before the adapter
         * is attached or when the caller notifies afterwards.
         */
        public void setSelectedPositionNoNotify(int position) {
            if (position == -1) {
                //重置
                this.selectedPos = position;
                this.selectedText = "";
                return;
            }
            if (null != mDatas && mDatas.size() > position) {
                this.selectedPos = position;
                this.selectedText = mDatas.get(position).getText();
            }
        }

        /**
         * Binds nothing; the anonymous subclasses in fillDataToView supply the real row binding.
         */
        @Override
        protected void convert(ViewHolder holder, MenuItem menuItem, int position) {

        }

    }

    private RecyclerView mRecyleViewLeft;
    private RecyclerView mRecyleViewRight;
    private Context mContext;
    private int mFirstSelectColor;//一列表选中颜色
    private int mFirstUnSelectColor;//一列表未选中颜色
    /**
     * init gives the selected and unselected second-list backgrounds the same value, so right rows
     * differ only by font colour.
     */
    private int mSecondSelectColor;//二列表选中颜色
    private int mSecondUnSelectColor;//二列表未选中颜色
    /**
     * Backgrounds of the whole left and right RecyclerViews, set once in init.
     */
    private int mFirstListColor;
    private int mSecondListColor;
    private int mSecondSelectFontColor;//二列表选中字体颜色
    private int mSecondUnSelectFontColor;//二列表未选中字体颜色
    /**
     * Created by the first fillDataToView call that finds data, then kept; later calls only swap
     * their data and selection.
     */
    private SecondaryAdapter<MenuItem> leftAdapter;
    private SecondaryAdapter<MenuItem> rightAdapter;

    /**
     * Indexes applied by fillDataToView. They are set by setDefaultPosition, by
     * setDefaultPositionNotify and by each right-list tap, and the left one is also the
     * SparseArray key used to pick the children.
     */
    private int mLeftDefaultPosition = 0;
    private int mRightDefaultPosition = 0;

    /**
     * Text of the last tapped child; it starts as a string resource.
     */
    private String showString = getResources().getString(R.string.hk_unlimit);

    public SecondaryListLayout(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public SecondaryListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    /**
     * Colours are set before the lists are styled. Inflating with attachToRoot true adds the
     * layout under this view, so findViewById can find both lists. Each list gets a vertical
     * LinearLayoutManager, which RecyclerView needs before it shows rows.
     */
    private void init() {
        mFirstSelectColor = Color.parseColor("#FAFAFA");

        mFirstUnSelectColor = Color.parseColor("#ffffff");

        mSecondSelectColor = Color.parseColor("#FAFAFA");
        mSecondUnSelectColor = Color.parseColor("#FAFAFA");

        mSecondSelectFontColor = Color.parseColor("#408ffe");
        mSecondUnSelectFontColor = Color.parseColor("#000000");

        mFirstListColor = Color.parseColor("#ffffff");

        mSecondListColor = Color.parseColor("#FAFAFA");


        LayoutInflater.from(getContext()).inflate(R.layout.common_secondary_list_layout, this, true);
        mRecyleViewLeft = findViewById(R.id.recylerView_left);
        mRecyleViewRight = findViewById(R.id.recylerView_right);

        mRecyleViewLeft.setBackgroundColor(mFirstListColor);
        mRecyleViewRight.setBackgroundColor(mSecondListColor);

        mRecyleViewLeft.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyleViewRight.setLayoutManager(new LinearLayoutManager(getContext()));

    }


    //主菜单选中的
    private MenuItem mLeftMuenu;
    //1主菜单
    private ArrayList<MenuItem> groups = new ArrayList<>();
    //2子菜单
    private LinkedList<MenuItem> childrenItem = new LinkedList<>();
    /**
     * The key for group i is expected to be i, because lookups pass the left row index or a loop
     * counter as the key. childrenItem above is one list kept for the life of the view and given
     * to the right adapter; it is refilled in place so the adapter sees the new children after a
     * notify.
     */
    private SparseArray<List<MenuItem>> children = new SparseArray<>();

    /**
     * Only stores the new lists; nothing changes on screen until fillDataToView runs.
     */
    public void setData(List<MenuItem> groups, SparseArray<List<MenuItem>> children) {
        if (this.groups != null && this.groups != groups && this.groups.size() > 0) {
            this.groups.clear();
        }

        if (this.children != null && this.children != children && this.children.size() > 0) {
            this.children.clear();
        }

        // The list is kept by reference, not copied, and must be an ArrayList or this cast throws
        // ClassCastException. The clear calls above empty the lists handed in by the previous
        // call, unless the same list is passed again.
        this.groups = (ArrayList<MenuItem>) groups;
        this.children = children;
    }

    /**
     * Does nothing unless both groups and children hold entries. mLeftDefaultPosition must be a
     * valid group index, since groups.get uses it directly.
     */
    public void fillDataToView() {
        if (groups == null || groups.size() <= 0) {
            return;
        }
        if (children == null || children.size() <= 0) {
            return;
        }
        if (leftAdapter == null) {
            // Bound to the groups list held when the adapter is created; the else branch rebinds
            // it on later calls.
            leftAdapter = new SecondaryAdapter<MenuItem>(mContext, R.layout.item_secondary_list_first, groups) {
                @Override
                protected void convert(final ViewHolder holder, final MenuItem item, int position) {
                    // The background uses the first-list colours while the text uses the
                    // second-list font colours. With an empty selectedText, every row is drawn
                    // unselected.
                    LinearLayout mLeftRoot = holder.getView(R.id.ll_item_secondary_list);
                    if (TextUtils.isEmpty(leftAdapter.getSelectedText())) {
                        mLeftRoot.setBackgroundColor(mFirstUnSelectColor);
                    } else if (leftAdapter.getSelectedText().equals(item.getText())) {
                        mLeftRoot.setBackgroundColor(mFirstSelectColor);
                    } else {
                        mLeftRoot.setBackgroundColor(mFirstUnSelectColor);
                    }

                    holder.setText(R.id.tv_item_secondary_list, item.getText());
                    TextView mTvItemSecondaryList = holder.getView(R.id.tv_item_secondary_list);
                    mTvItemSecondaryList.setText(item.getText());
                    String selectedText = leftAdapter.getSelectedText();
                    if (TextUtils.isEmpty(selectedText)) {
                        mTvItemSecondaryList.setTextColor(mSecondUnSelectFontColor);
                    } else if (selectedText.equals(item.getText())) {
                        mTvItemSecondaryList.setTextColor(mSecondSelectFontColor);
                    } else {
                        mTvItemSecondaryList.setTextColor(mSecondUnSelectFontColor);
                        mTvItemSecondaryList.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    }
                }
            };

            // Set without notify because the adapter is not attached yet; setAdapter below draws
            // the rows with this selection.
            leftAdapter.setSelectedPositionNoNotify(mLeftDefaultPosition);
            mLeftMuenu = groups.get(mLeftDefaultPosition);

            mRecyleViewLeft.setAdapter(leftAdapter);
            leftAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, final int position) {
                    // Clamps the tap into 0..size-1; for example, position 5 with 3 groups becomes
                    // 2.
                    if (groups == null) return;
                    int pos;
                    if (position < 0) {
                        pos = 0;
                    } else if (position >= groups.size()) {
                        pos = groups.size() - 1;
                    } else {
                        pos = position;
                    }
                    mLeftMuenu = groups.get(pos);
                    leftAdapter.setSelectedPosition(pos);

                    // The check compares pos with the number of SparseArray entries and then reads
                    // by key; a missing key gives an empty child list. The right selection is left
                    // as it is, so a child in the new group whose text matches the old selected
                    // text shows as selected.
                    if (children != null && pos < children.size()) {
                        childrenItem.clear();
                        List<MenuItem> itemList = children.get(pos);
                        if (itemList == null) {
                            itemList = new ArrayList<>();
                        }
                        childrenItem.addAll(itemList);
                        // rightAdapter is already set when a tap arrives, because the same
                        // fillDataToView call that attached this listener goes on to create it.
                        rightAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return false;
                }
            });
        } else {
            // setData may have replaced the groups reference, so the adapter is pointed at the
            // current list before redrawing.
            leftAdapter.setmDatas(groups);
            leftAdapter.setSelectedPositionNoNotify(mLeftDefaultPosition);
            mLeftMuenu = groups.get(mLeftDefaultPosition);
            leftAdapter.notifyDataSetChanged();
        }


        // Refilled in place rather than replaced, so the right adapter, which holds this same
        // list, sees the new children.
        if (childrenItem != null && childrenItem.size() > 0) {
            childrenItem.clear();
        }
        // A negative left default falls back to key 0.
        if (mLeftDefaultPosition >= 0) {
            childrenItem.addAll(children.get(mLeftDefaultPosition));
        } else {
            childrenItem.addAll(children.get(0));
        }


        if (rightAdapter == null) {
            // Uses the same row layout as the left list.
            rightAdapter = new SecondaryAdapter<MenuItem>(mContext, R.layout.item_secondary_list_first, childrenItem) {
                @Override
                protected void convert(final ViewHolder holder, final MenuItem item, int position) {
                    TextView mTvItemSecondaryList = holder.getView(R.id.tv_item_secondary_list);
                    LinearLayout mLlItemSecondaryList = holder.getView(R.id.ll_item_secondary_list);
                    mTvItemSecondaryList.setText(item.getText());
                    String selectedText = rightAdapter.getSelectedText();
                    if (TextUtils.isEmpty(selectedText)) {
                        mTvItemSecondaryList.setTextColor(mSecondUnSelectFontColor);
                        mLlItemSecondaryList.setBackgroundColor(mSecondUnSelectColor);
                    } else if (selectedText.equals(item.getText())) {
                        mTvItemSecondaryList.setTextColor(mSecondSelectFontColor);
                        mLlItemSecondaryList.setBackgroundColor(mSecondSelectColor);
                    } else {
                        mTvItemSecondaryList.setTextColor(mSecondUnSelectFontColor);
                        mLlItemSecondaryList.setBackgroundColor(mSecondUnSelectColor);
                    }

                }
            };

            rightAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    if (position < 0) return;
                    // Any exception from the lookups or from the listener is caught and printed,
                    // so it does not leave this handler.
                    try {
                        rightAdapter.setSelectedPosition(position);
                        showString = childrenItem.get(position).getText();
                        // Stores the tapped indexes as the defaults, so a later fillDataToView
                        // restores this selection.
                        mLeftDefaultPosition = leftAdapter.getSelectedPos();
                        mRightDefaultPosition = position;
                        if (null != mOnSelectListener) {
                            // The parent id and text are written onto the child item itself, so
                            // the same MenuItem in children keeps them afterwards.
                            if (mLeftMuenu != null) {
                                MenuItem menuItem = childrenItem.get(position);
                                menuItem.setParentId(mLeftMuenu.getId());
                                menuItem.setParentText(mLeftMuenu.getText());
                                mOnSelectListener.getValue(menuItem);
                            } else {
                                mOnSelectListener.getValue(childrenItem.get(position));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return false;
                }
            });
            // Applied before setAdapter, so no notify is needed.
            rightAdapter.setSelectedPositionNoNotify(mRightDefaultPosition);
            mRecyleViewRight.setAdapter(rightAdapter);
        } else {
            // Points the adapter at childrenItem again and applies the stored right index;
            // childrenItem was already refilled above.
            rightAdapter.setmDatas(childrenItem);
            rightAdapter.setSelectedPositionNoNotify(mRightDefaultPosition);
            rightAdapter.notifyDataSetChanged();
        }


    }

    private String defalutSelected = "";

    /**
     * With an empty id, resets both defaults to the first entries and, if the adapters exist,
     * selects those entries at once. Otherwise it only looks up the id and updates the defaults,
     * and fillDataToView must be called to show the result.
     */
    public void setDefaultPosition(String id) {
        if (TextUtils.isEmpty(id)) {
            mLeftDefaultPosition = 0;
            mRightDefaultPosition = 0;
            if (leftAdapter != null) {
                leftAdapter.setSelectedPosition(0);
                if (groups != null && groups.size() > 0) {
                    mLeftMuenu = groups.get(0);
                }
            }
            if (rightAdapter != null) {
                childrenItem.clear();
                // The children under key 0 replace the right list; if there is no entry, the list
                // is left empty.
                List<MenuItem> itemList = children != null ? children.get(0) : null;
                if (itemList != null) {
                    childrenItem.addAll(itemList);
                }
                rightAdapter.setSelectedPosition(0);
                rightAdapter.notifyDataSetChanged();
            }
            return;
        }
        this.defalutSelected = id;
        // Expects keys 0..size-1 to exist. The break leaves only the inner loop, so if the id
        // occurs in several groups the last such group wins, with the first matching index in it.
        // No match leaves both defaults unchanged.
        for (int i = 0; i < children.size(); i++) {
            List<MenuItem> itemList = children.get(i);
            for (int j = 0; j < itemList.size(); j++) {
                MenuItem menuItem = itemList.get(j);
                if (id.equals(menuItem.getId())) {
                    mLeftDefaultPosition = i;
                    mRightDefaultPosition = j;
                    LogUtil.d(mLeftDefaultPosition + "----" + mRightDefaultPosition);
                    break;
                }
            }
        }


    }

    /**
     * Runs the same lookup as setDefaultPosition but always rebuilds the views afterwards through
     * fillDataToView, including the empty-id case, which selects group 0 and its first child.
     */
    public void setDefaultPositionNotify(String id) {
        if (TextUtils.isEmpty(id)) {
            mLeftDefaultPosition = 0;
            mRightDefaultPosition = 0;
            fillDataToView();
            return;
        }

        // Example: if the id is found at key 2, index 4, the defaults become 2 and 4, and
        // fillDataToView then selects group 2 and shows its children with index 4 highlighted.
        for (int i = 0; i < children.size(); i++) {
            List<MenuItem> itemList = children.get(i);
            for (int j = 0; j < itemList.size(); j++) {
                MenuItem menuItem = itemList.get(j);
                if (id.equals(menuItem.getId())) {
                    mLeftDefaultPosition = i;
                    mRightDefaultPosition = j;
                    LogUtil.d(mLeftDefaultPosition + "----" + mRightDefaultPosition);
                    break;
                }
            }
        }
        fillDataToView();

    }


    /**
     * May stay null; right taps then still update the selection but report nothing.
     */
    private OnSelectListener mOnSelectListener;

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }

    /**
     * Receives the tapped child, with its parent id and text set from the selected group when
     * there is one.
     */
    public interface OnSelectListener {
        void getValue(MenuItem menuItem);
    }


}
