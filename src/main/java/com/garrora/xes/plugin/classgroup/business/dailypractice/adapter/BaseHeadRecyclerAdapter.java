/*
 * Drives a RecyclerView list built from four parts in order: optional head rows, the data items,
 * optional foot rows and an optional trailing load-more row. The view type of each row is the
 * layout resource it inflates. Head and foot rows live in flat int arrays of triples (layout,
 * full-span flag, span size). These are filled from the front and end at the first zero layout, so
 * getHeadSize and getFootSize count the leading filled triples and position lookups subtract those
 * counts. In error mode, or when the data list is empty and mShowHeadHideEmpty is off,
 * getItemCount, getItemViewType, onBindViewHolder and the span hooks switch to a single error or
 * empty row, optionally wrapped by heads and foots. setData and addData update mData and then
 * notify with positions shifted by the head count. Binding the load-more row asks the
 * OnLoadMoreListener for the next page until loadCompleted or loadFailed changes the state that
 * convertLoadMore draws.
 */
package com.garrora.xes.plugin.classgroup.business.dailypractice.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.garrora.xes.plugin.classgroup.R;
import com.garrora.xes.plugin.classgroup.base.listener.DiffUtilCallback;
import com.garrora.xes.plugin.classgroup.base.listener.IFullSpan;
import com.garrora.xes.plugin.classgroup.base.listener.IMultiItem;
import com.garrora.xes.plugin.classgroup.base.listener.LoadMore;
import com.garrora.xes.plugin.classgroup.base.listener.OnItemClickListener;
import com.garrora.xes.plugin.classgroup.base.listener.OnItemLongClickListener;
import com.garrora.xes.plugin.classgroup.base.listener.OnLoadMoreListener;
import com.garrora.xes.plugin.classgroup.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Description : Adapter封装基类
 * <p>
 *
 * @param <T> 数据实体
 */
public abstract class BaseHeadRecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> implements LoadMore {

    /**
     * Holds the data items only; the adapter position of each item is its index plus
     * getHeadSize(). getData() hands out this same list.
     */
    protected final List<T> mData = new ArrayList<>();
    /**
     * Optional item comparator; when set, setData computes a DiffUtil diff instead of a full
     * refresh.
     */
    private DiffUtilCallback<T> mCallback;

    /**
     * Each head takes three ints: layout resource, full-span flag (1 or 0) and grid span size (0
     * means use the flag). A zero layout ends the used part, so used slots must stay packed at the
     * front; e.g. {a,1,0,b,0,2,0,0,0} holds two heads.
     */
    private int[] mHeadLayoutAndSpanStates = new int[0];          //头部布局&跨度数组
    /**
     * Same triple layout as the head array, for the rows placed after the data items.
     */
    private int[] mFootLayoutAndSpanStates = new int[0];          //底部布局&跨度数组

    private OnItemClickListener mOnItemClickListener;               //点击回调
    private OnItemLongClickListener mOnItemLongClickListener;       //长按回调
    /**
     * When true, an empty data list no longer switches to the empty placeholder; heads and foots
     * are laid out as in the normal case with zero data rows.
     */
    private boolean mShowHeadHideEmpty = false;                  //显示Head时隐藏EmptyView
    /**
     * Only matters while the error or empty placeholder is shown: then the heads are kept in front
     * of the placeholder row.
     */
    private boolean mAlwaysShowHead = false;                     //总是显示head
    /**
     * Placeholder-mode counterpart for foots: when true, getItemCount and getItemViewType put the
     * foot rows after the placeholder row.
     */
    private boolean mAlwaysShowFoot = false;                     //总是显示foot

    /**
     * Layout ids double as view types, so these ids are what onCreateViewHolder compares against
     * to route a new holder to bindEmpty or bindError.
     */
    private int mEmptyLayout = R.layout.classgroup_default_empty; //空数据view
    private int mErrorLayout = R.layout.classgroup_default_error; //错误信息view

    /**
     * Set by showErrorView and cleared by setData and addData; while true, the error layout
     * replaces every data, foot-only and load-more row.
     */
    private boolean mShowErrorView;                                  // 是否显示错误view

    //======================= 加载更多===========================
    // 加载更多默认布局
    private int mLoadMoreLayout = R.layout.classgroup_default_loadmore;
    // 是否开启自动加载更多数据
    private boolean mOpenAutoLoadMore;
    // 加载状态（0：加载中，1：加载完成，2：加载失败）
    private int mLoadState;
    // 自动加载更多回调接口
    private OnLoadMoreListener mOnLoadMoreListener;
    // 是否正在加载
    private boolean mIsLoading = false;
    /**
     * Passed to DiffUtil.calculateDiff; setCallback(callback) sets it back to true, while the
     * two-argument overload lets callers turn move detection off.
     */
    private boolean mDetectMoves = true;

    /**
     * 设置数据(局部刷新)
     *
     * @param list
     */
    public void setData(List<? extends T> list) {
        // A new page resets the load-more row to the loading state and clears the in-flight flag,
        // so the next bind of that row can ask for more data again.
        if (mOpenAutoLoadMore) {
            mLoadState = 0;
            mIsLoading = false;
        }
        // Any new data leaves error mode. Without a callback, or when a placeholder row was shown,
        // the whole list is refreshed.
        boolean showedPlaceholder = mShowErrorView || (mData.isEmpty() && !mShowHeadHideEmpty);
        mShowErrorView = false;
        // Diff positions assume head rows followed by data rows. After a placeholder layout the
        // rows on screen don't match that, so notifyDataSetChanged is used instead.
        if (mCallback == null || showedPlaceholder) {
            mData.clear();
            if (list != null) {
                mData.addAll(list);
            }
            notifyDataSetChanged();
        } else {
            // A copy of the old items is needed because mData is overwritten before the diff runs;
            // the callbacks below compare oldData against the new mData.
            final List<T> oldData = new ArrayList<>(mData);
            mData.clear();
            if (list != null) {
                mData.addAll(list);
            }
            // calculateDiff runs on the calling thread before any notification is sent, and
            // dispatchUpdatesTo then turns the result into range notifications.
            DiffUtil.calculateDiff(new DiffUtil.Callback() {
                @Override
                public int getOldListSize() {
                    return oldData.size();
                }

                @Override
                public int getNewListSize() {
                    return mData.size();
                }

                @Override
                public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                    final T oldItemData = oldData.get(oldItemPosition);
                    final T newItemData = mData.get(newItemPosition);
                    return mCallback.areItemsTheSame(oldItemData, newItemData);
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    final T oldItemData = oldData.get(oldItemPosition);
                    final T newItemData = mData.get(newItemPosition);
                    return mCallback.areContentsTheSame(oldItemData, newItemData);
                }

                @Nullable
                @Override
                public Object getChangePayload(int oldItemPosition, int newItemPosition) {
                    final T oldItemData = oldData.get(oldItemPosition);
                    final T newItemData = mData.get(newItemPosition);
                    // The comparator's payload is handed on through onChanged to
                    // notifyItemRangeChanged.
                    return mCallback.getChangePayload(oldItemData, newItemData);
                }
            }, mDetectMoves).dispatchUpdatesTo(new ListUpdateCallback() {
                @Override
                public void onInserted(int position, int count) {
                    // DiffUtil reports positions inside the data list; adding the head count turns
                    // them into adapter positions. E.g. with 2 heads, an insert at data index 0
                    // becomes notifyItemRangeInserted(2, count).
                    int headSize = getHeadSize();
                    notifyItemRangeInserted(position + headSize, count);
                }

                @Override
                public void onRemoved(int position, int count) {
                    int headSize = getHeadSize();
                    notifyItemRangeRemoved(position + headSize, count);
                }

                @Override
                public void onMoved(int fromPosition, int toPosition) {
                    int headSize = getHeadSize();
                    notifyItemMoved(fromPosition + headSize, toPosition + headSize);
                }

                @Override
                public void onChanged(int position, int count, Object payload) {
                    int headSize = getHeadSize();
                    notifyItemRangeChanged(position + headSize, count, payload);
                }
            });
        }
    }

    /**
     * 增加一条数据（局部刷新）
     *
     * @param item
     */
    public void addData(T item) {
        // A null item is dropped without any notification.
        if (item == null) {
            return;
        }
        // Positions are taken before the add. The range starts at the first slot after the old
        // data and covers the new row, every foot and the load-more row, all of which shift by
        // one. E.g. 1 head, 5 items, 1 foot and load-more on give start 6 and count 3, rows 6 to
        // 8.
        int positionStart = mData.size() + getHeadSize();
        int itemCount = getFootSize() + 1 + (canAutoLoadMore() ? 1 : 0);
        mData.add(item);
        if (mOpenAutoLoadMore) {
            mLoadState = 0;
            mIsLoading = false;
        }
        // Adding data also leaves error mode, so getItemCount returns to the head, data, foot and
        // load-more layout.
        mShowErrorView = false;
        notifyItemRangeChanged(positionStart, itemCount);
    }

    /**
     * 增加一页数据（局部刷新）
     *
     * @param list
     */
    public void addData(List<? extends T> list) {
        // Only a null list is skipped; an empty list still notifies a changed range over the foot
        // and load-more rows.
        if (list == null) {
            return;
        }
        int positionStart = mData.size() + getHeadSize();
        // Same range rule as the single-item overload, with list.size() rows added. E.g. 2 heads,
        // 10 items, no foot, load-more on and a 5-item page give start 12 and count 6.
        int itemCount = list.size() + getFootSize() + (canAutoLoadMore() ? 1 : 0);
        mData.addAll(list);
        if (mOpenAutoLoadMore) {
            mLoadState = 0;
            mIsLoading = false;
        }
        mShowErrorView = false;
        notifyItemRangeChanged(positionStart, itemCount);
    }

    /**
     * 删除一条数据
     *
     * @param item
     */
    public void removeData(T item) {
        if (item == null) {
            return;
        }
        // indexOf and remove(Object) both match the first element equal to item, so the notified
        // position is that of the removed element.
        if (mData.contains(item)) {
            int index = mData.indexOf(item);
            mData.remove(item);
            notifyItemRemoved(index + getHeadSize());
        }
    }

    /**
     * 删除某个位置的数据
     *
     * @param position
     */
    public void removeData(int position) {
        // Takes an adapter position; only positions that fall on a data row are removed, and
        // heads, foots and the load-more row are left alone.
        int realPosition = position - getHeadSize();
        if (realPosition >= 0 && realPosition < mData.size()) {
            mData.remove(realPosition);
            notifyItemRemoved(position);
        }
    }

    /**
     * 删除Head
     *
     * @param position
     */
    public void removeHead(int position) {
        // position is an adapter position, which for heads equals the index in the head array.
        if (position < 0 || position >= getHeadSize()) {
            return;
        }
        // Shifts every later triple one slot toward the front, stopping once the triple just
        // copied was empty, so used slots stay packed before the first zero. E.g. heads a,b,c with
        // removeHead(0) leave b,c.
        for (int i = position; i < mHeadLayoutAndSpanStates.length / 3 - 1; i++) {
            mHeadLayoutAndSpanStates[i * 3] = mHeadLayoutAndSpanStates[(i + 1) * 3];
            mHeadLayoutAndSpanStates[i * 3 + 1] = mHeadLayoutAndSpanStates[(i + 1) * 3 + 1];
            mHeadLayoutAndSpanStates[i * 3 + 2] = mHeadLayoutAndSpanStates[(i + 1) * 3 + 2];
            if (mHeadLayoutAndSpanStates[(i + 1) * 3] == 0) {
                break;
            }
        }
        // The last triple is cleared in every case, since after the shift it either duplicates the
        // slot before it or was already empty.
        mHeadLayoutAndSpanStates[mHeadLayoutAndSpanStates.length - 1] = 0;
        mHeadLayoutAndSpanStates[mHeadLayoutAndSpanStates.length - 2] = 0;
        mHeadLayoutAndSpanStates[mHeadLayoutAndSpanStates.length - 3] = 0;
        notifyItemRemoved(position);
    }

    /**
     * 删除Foot
     *
     * @param position
     */
    public void removeFoot(int position) {
        // Converts the adapter position to an index in the foot array by subtracting the head and
        // data rows; e.g. 1 head, 4 items and position 6 give foot index 1.
        int realPosition = position - getHeadSize() - mData.size();
        if (realPosition < 0 || realPosition >= getFootSize()) {
            return;
        }
        // Same packing shift as removeHead, applied to the foot triples.
        for (int i = realPosition; i < mFootLayoutAndSpanStates.length / 3 - 1; i++) {
            mFootLayoutAndSpanStates[i * 3] = mFootLayoutAndSpanStates[(i + 1) * 3];
            mFootLayoutAndSpanStates[i * 3 + 1] = mFootLayoutAndSpanStates[(i + 1) * 3 + 1];
            mFootLayoutAndSpanStates[i * 3 + 2] = mFootLayoutAndSpanStates[(i + 1) * 3 + 2];
            if (mFootLayoutAndSpanStates[(i + 1) * 3] == 0) {
                break;
            }
        }
        mFootLayoutAndSpanStates[mFootLayoutAndSpanStates.length - 1] = 0;
        mFootLayoutAndSpanStates[mFootLayoutAndSpanStates.length - 2] = 0;
        mFootLayoutAndSpanStates[mFootLayoutAndSpanStates.length - 3] = 0;
        notifyItemRemoved(position);
    }

    /**
     * 移除全部头
     */
    public void removeAllHead() {
        // The count is read before the slots are cleared, since getHeadSize() returns 0
        // afterwards.
        int removedItemCount = getHeadSize();
        // Clearing stops at the first empty triple, because the slots after it are already zero;
        // the array keeps its length for later addHeadLayout calls.
        for (int i = 0; i < mHeadLayoutAndSpanStates.length / 3; i++) {
            if (mHeadLayoutAndSpanStates[i * 3] == 0) {
                break;
            }
            mHeadLayoutAndSpanStates[i * 3] = 0;
            mHeadLayoutAndSpanStates[i * 3 + 1] = 0;
            mHeadLayoutAndSpanStates[i * 3 + 2] = 0;
        }
        notifyItemRangeRemoved(0, removedItemCount);
    }

    /**
     * 移除全部尾部
     */
    public void removeAllFoot() {
        // The count is read before clearing, as in removeAllHead.
        int removedItemCount = getFootSize();
        for (int i = 0; i < mFootLayoutAndSpanStates.length / 3; i++) {
            if (mFootLayoutAndSpanStates[i * 3] == 0) {
                break;
            }
            mFootLayoutAndSpanStates[i * 3] = 0;
            mFootLayoutAndSpanStates[i * 3 + 1] = 0;
            mFootLayoutAndSpanStates[i * 3 + 2] = 0;
        }
        // Heads and data come before the foots, so the removed range starts at getHeadSize() +
        // mData.size().
        notifyItemRangeRemoved(getHeadSize() + mData.size(), removedItemCount);
    }

    /**
     * 根据某个位置获取数据
     *
     * @param position
     * @return
     */
    @Nullable
    public T getData(int position) {
        // Maps an adapter position to a data index; head, foot, load-more and out-of-range
        // positions return null rather than throwing.
        int realPosition = position - getHeadSize();
        if (realPosition < 0 || realPosition >= mData.size()) {
            return null;
        } else {
            return mData.get(realPosition);
        }
    }

    /**
     * 获取全部数据
     *
     * @return
     */
    @NonNull
    public List<T> getData() {
        // Returns the backing list itself, so changes made through it show only after the caller
        // notifies the adapter.
        return mData;
    }

    /**
     * 设置点击事件
     *
     * @param listener
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        // Read at click time by the holder listeners set in bindData, so a listener set after rows
        // exist still receives clicks.
        mOnItemClickListener = listener;
    }

    /**
     * 设置长按事件
     *
     * @param listener
     */
    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        mOnItemLongClickListener = listener;
    }

    /**
     * 设置空布局
     *
     * @param layout
     */
    public void setEmptyLayout(int layout) {
        // No refresh is triggered here; the new id is used the next time getItemViewType reaches
        // the empty row.
        mEmptyLayout = layout;
    }

    /**
     * 设置错误布局
     *
     * @param layout
     */
    public void setErrorLayout(int layout) {
        this.mErrorLayout = layout;
    }

    /**
     * 显示默认的错误布局
     */
    public void showErrorView() {
        // Error mode wins over every other state in getItemCount and binding, so a full refresh
        // replaces the list with the error row and any heads or foots kept by the always-show
        // flags.
        mShowErrorView = true;
        notifyDataSetChanged();
    }

    /**
     * 设置显示HeadView时隐藏EmptyView
     *
     * @param showHeadHideEmpty
     */
    public void setShowHeadHideEmpty(boolean showHeadHideEmpty) {
        // Only stores the flag; no notification is sent, so the visible layout changes on the next
        // refresh.
        if (mShowHeadHideEmpty == showHeadHideEmpty) {
            return;
        }
        mShowHeadHideEmpty = showHeadHideEmpty;
    }

    /**
     * 是否是显示HeadView时隐藏EmptyView
     *
     * @return
     */
    public boolean isShowHeadHideEmpty() {
        return mShowHeadHideEmpty;
    }

    /**
     * 设置是否总是显示Head
     *
     * @param alwaysShowHead
     */
    public void setAlwaysShowHead(boolean alwaysShowHead) {
        if (mAlwaysShowHead == alwaysShowHead) {
            return;
        }
        mAlwaysShowHead = alwaysShowHead;
        // Head rows only appear or vanish while error mode is on or the data list is empty,
        // because heads are always counted otherwise. Heads sit at position 0, so that is where
        // the range starts.
        if (hasHead() && (mShowErrorView || mData.isEmpty())) {
            if (mAlwaysShowHead) {
                notifyItemRangeInserted(0, getHeadSize());
            } else {
                notifyItemRangeRemoved(0, getHeadSize());
            }
        }
    }

    /**
     * 是否总是显示Head
     *
     * @return
     */
    public boolean isAlwaysShowHead() {
        return mAlwaysShowHead;
    }

    /**
     * 设置是否总是显示Foot
     *
     * @param alwaysShowFoot
     */
    public void setAlwaysShowFoot(boolean alwaysShowFoot) {
        if (mAlwaysShowFoot == alwaysShowFoot) {
            return;
        }
        mAlwaysShowFoot = alwaysShowFoot;
        // Foot rows are toggled only while error mode is on or the data list is empty.
        // getItemCount is read after the flag changes, so when foots are turned on it already
        // includes them and the inserted range starts getFootSize() rows before the end.
        if (hasFoot() && (mShowErrorView || mData.isEmpty())) {
            int footPosition = getItemCount();
            if (mAlwaysShowFoot) {
                notifyItemRangeInserted(footPosition - getFootSize(), getFootSize());
            } else {
                notifyItemRangeRemoved(footPosition, getFootSize());
            }
        }
    }

    /**
     * 是否总是显示Foot
     *
     * @return
     */
    public boolean isAlwaysShowFoot() {
        return mAlwaysShowFoot;
    }

    /**
     * 增加Head
     *
     * @param layoutRes
     */
    public void addHeadLayout(@LayoutRes int layoutRes) {
        // Defaults to a full-span head with span size 0, which the grid lookup treats as taking
        // the whole row.
        addHeadLayout(layoutRes, true);
    }

    /**
     * 增加Head
     *
     * @param layoutRes
     * @param isFullSpan
     */
    public void addHeadLayout(@LayoutRes int layoutRes, boolean isFullSpan) {
        // Span size 0 leaves the full-span flag to decide the grid width.
        addHeadLayout(layoutRes, isFullSpan, 0);
    }

    /**
     * 增加Head
     *
     * @param layoutRes
     * @param isFullSpan
     * @param spanSize
     */
    public void addHeadLayout(@LayoutRes int layoutRes, boolean isFullSpan, int spanSize) {
        // Looks for the first empty triple, stepping by three through the flat array.
        int position = -1;
        for (int i = 0; i < mHeadLayoutAndSpanStates.length; i += 3) {
            if (mHeadLayoutAndSpanStates[i] == 0) {
                position = i;
                break;
            }
        }
        // With no free slot, the array grows to three ints on first use and afterwards to three
        // times its length, e.g. 3, 9, 27, and the new head goes at the old length.
        if (position == -1) {
            position = mHeadLayoutAndSpanStates.length;
            mHeadLayoutAndSpanStates = Arrays.copyOf(mHeadLayoutAndSpanStates, position < 3 ? 3 : position * 3);
            // The new tail is set to zero so every slot after the new head reads as empty.
            for (int i = position; i < mHeadLayoutAndSpanStates.length; i++) {
                mHeadLayoutAndSpanStates[i] = 0;
            }
        }
        // A layoutRes of 0 would be read as an empty slot and end the head list there. Nothing is
        // notified; callers refresh the list themselves after adding heads.
        mHeadLayoutAndSpanStates[position] = layoutRes;
        mHeadLayoutAndSpanStates[position + 1] = isFullSpan ? 1 : 0;
        mHeadLayoutAndSpanStates[position + 2] = spanSize;
    }

    /**
     * 是否有Head
     *
     * @return
     */
    public boolean hasHead() {
        return getHeadSize() > 0;
    }

    /**
     * 获取Head总条数
     *
     * @return
     */
    public int getHeadSize() {
        // Counts the filled triples before the first zero layout, and a fully used array returns
        // length / 3. This runs on almost every position lookup, so its cost is linear in the
        // array size.
        for (int i = 0; i < mHeadLayoutAndSpanStates.length / 3; i++) {
            if (mHeadLayoutAndSpanStates[i * 3] == 0) {
                return i;
            }
        }
        return mHeadLayoutAndSpanStates.length / 3;
    }

    /**
     * 添加Foot
     *
     * @param layoutRes
     */
    public void addFootLayout(@LayoutRes int layoutRes) {
        // Defaults to a full-span foot, as addHeadLayout does for heads.
        addFootLayout(layoutRes, true);
    }

    /**
     * 添加Foot
     *
     * @param layoutRes
     * @param isFullSpan
     */
    public void addFootLayout(@LayoutRes int layoutRes, boolean isFullSpan) {
        addFootLayout(layoutRes, isFullSpan, 0);
    }

    /**
     * 添加Foot
     *
     * @param layoutRes
     * @param isFullSpan
     * @param spanSize
     */
    public void addFootLayout(@LayoutRes int layoutRes, boolean isFullSpan, int spanSize) {
        // Same slot search and growth as addHeadLayout, applied to the foot array; a zero layout
        // would end the foot list at that slot.
        int position = -1;
        for (int i = 0; i < mFootLayoutAndSpanStates.length; i += 3) {
            if (mFootLayoutAndSpanStates[i] == 0) {
                position = i;
                break;
            }
        }
        if (position == -1) {
            position = mFootLayoutAndSpanStates.length;
            mFootLayoutAndSpanStates = Arrays.copyOf(mFootLayoutAndSpanStates, position < 3 ? 3 : position * 3);
            for (int i = position; i < mFootLayoutAndSpanStates.length; i++) {
                mFootLayoutAndSpanStates[i] = 0;
            }
        }
        mFootLayoutAndSpanStates[position] = layoutRes;
        mFootLayoutAndSpanStates[position + 1] = isFullSpan ? 1 : 0;
        mFootLayoutAndSpanStates[position + 2] = spanSize;
    }

    /**
     * 是否有Foot
     *
     * @return
     */
    public boolean hasFoot() {
        return getFootSize() > 0;
    }

    /**
     * 获取Foot总条数
     *
     * @return
     */
    public int getFootSize() {
        // Counts foot triples the same way getHeadSize counts heads.
        for (int i = 0; i < mFootLayoutAndSpanStates.length / 3; i++) {
            if (mFootLayoutAndSpanStates[i * 3] == 0) {
                return i;
            }
        }
        return mFootLayoutAndSpanStates.length / 3;
    }

    /**
     * 对比设置数据与原始数据可增加动画
     *
     * @param callback 数据对比回调接口
     */
    public void setCallback(DiffUtilCallback<T> callback) {
        // Also resets move detection to true, undoing an earlier setCallback(callback, false).
        mCallback = callback;
        mDetectMoves = true;
    }

    /**
     * 对比设置数据与原始数据可增加动画
     *
     * @param callback    数据对比回调接口
     * @param detectMoves 数据位移动画
     */
    public void setCallback(DiffUtilCallback<T> callback, boolean detectMoves) {
        mCallback = callback;
        mDetectMoves = detectMoves;
    }

    @Nullable
    public DiffUtilCallback<T> getCallback() {
        return mCallback;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is a layout resource id from getItemViewType, so it is inflated directly. The
        // load-more, empty and error ids are then checked in that order, and every other id, heads
        // and foots included, goes through bindData.
        LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
        BaseViewHolder holder = new BaseViewHolder(mInflater.inflate(viewType, parent, false));
        if (viewType == mLoadMoreLayout) {
            bindLoadMore(holder);
        } else if (viewType == mEmptyLayout) {
            bindEmpty(holder);
        } else if (viewType == mErrorLayout) {
            bindError(holder);
        } else {
            bindData(holder, viewType);
        }
        return holder;
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int realPosition) {
        // Error mode: the first getHeadSize() rows are heads when mAlwaysShowHead is set, then
        // comes the error row at relative position 0, then foot rows; any other position binds the
        // error view.
        if (mShowErrorView) {
            int position = realPosition;
            if (mAlwaysShowHead) {
                if (position < getHeadSize()) {
                    convertHead(holder, mHeadLayoutAndSpanStates[position * 3], position);
                    return;
                } else {
                    position = realPosition - getHeadSize();
                }
            }
            // E.g. with 2 heads shown, adapter position 2 becomes relative 0, the error row, and
            // position 3 becomes foot index 0.
            if (position == 0) {
                convertError(holder);
            } else if (position - 1 < getFootSize()) {
                convertFoot(holder, mFootLayoutAndSpanStates[(position - 1) * 3], position - 1);
            } else {
                convertError(holder);
            }
            return;
        }
        // Empty mode uses the same row order as error mode, with the empty view in place of the
        // error view.
        if (mData.isEmpty() && !mShowHeadHideEmpty) {
            int position = realPosition;
            if (mAlwaysShowHead) {
                if (position < getHeadSize()) {
                    convertHead(holder, mHeadLayoutAndSpanStates[position * 3], position);
                    return;
                } else {
                    position = realPosition - getHeadSize();
                }
            }
            if (position == 0) {
                convertEmpty(holder);
            } else if (position - 1 < getFootSize()) {
                convertFoot(holder, mFootLayoutAndSpanStates[(position - 1) * 3], position - 1);
            } else {
                convertEmpty(holder);
            }
            return;
        }
        if (realPosition < getHeadSize()) {
            convertHead(holder, mHeadLayoutAndSpanStates[realPosition * 3], realPosition);
            return;
        }
        // Past the heads and data come the foot rows, and after them the load-more row.
        int position = realPosition - getHeadSize();
        if (position < mData.size()) {
            convert(holder, mData.get(position), position);
        } else {
            position = realPosition - getHeadSize() - mData.size();
            if (position < getFootSize()) {
                convertFoot(holder, mFootLayoutAndSpanStates[position * 3], position);
            } else {
                // Any remaining row is the load-more row; without a listener or with auto load
                // off, nothing is bound.
                if (!canAutoLoadMore()) {
                    return;
                }
                // Binding the load-more row in the loading state is what triggers the next page.
                // mIsLoading stops a rebind from calling onLoadMore again until setData, addData,
                // loadCompleted, loadFailed or openAutoLoadMore clears it.
                if (mLoadState == 0 && !mIsLoading) {
                    mIsLoading = true;
                    mOnLoadMoreListener.onLoadMore();
                }
                convertLoadMore(holder, mLoadState);
            }
        }
    }

    @Override
    public final int getItemCount() {
        // In error and empty mode the count is one placeholder row, plus heads and foots only when
        // their always-show flags are set; e.g. error mode with 2 heads, 1 foot and only
        // mAlwaysShowHead gives 3.
        if (mShowErrorView) {
            int size = 1;
            if (mAlwaysShowHead) {
                size += getHeadSize();
            }
            if (mAlwaysShowFoot) {
                size += getFootSize();
            }
            return size;
        }
        if (mData.isEmpty() && !mShowHeadHideEmpty) {
            int size = 1;
            if (mAlwaysShowHead) {
                size += getHeadSize();
            }
            if (mAlwaysShowFoot) {
                size += getFootSize();
            }
            return size;
        }
        int loadMore = 0;
        if ((canAutoLoadMore())) {
            loadMore = 1;
        }
        // Normal count: heads, data, foots and one load-more row when canAutoLoadMore() holds;
        // e.g. 1 + 10 + 1 + 1 = 13.
        return getHeadSize() + mData.size() + getFootSize() + loadMore;
    }

    @Override
    public int getItemViewType(int realPosition) {
        // Heads and foots return their own layout from the triple arrays; the placeholder branches
        // follow the same row order as onBindViewHolder.
        if (mShowErrorView) {
            int position = realPosition;
            if (mAlwaysShowHead) {
                if (position < getHeadSize()) {
                    return mHeadLayoutAndSpanStates[position * 3];
                } else {
                    position = realPosition - getHeadSize();
                }
            }
            if (position == 0) {
                return mErrorLayout;
            } else if (mAlwaysShowFoot && position - 1 < getFootSize()) {
                return mFootLayoutAndSpanStates[(position - 1) * 3];
            } else {
                return mErrorLayout;
            }
        }
        if (mData.isEmpty() && !mShowHeadHideEmpty) {
            int position = realPosition;
            if (mAlwaysShowHead) {
                if (position < getHeadSize()) {
                    return mHeadLayoutAndSpanStates[position * 3];
                } else {
                    position = realPosition - getHeadSize();
                }
            }
            if (position == 0) {
                return mEmptyLayout;
            } else if (mAlwaysShowFoot && position - 1 < getFootSize()) {
                return mFootLayoutAndSpanStates[(position - 1) * 3];
            } else {
                return mEmptyLayout;
            }
        }
        if (realPosition < getHeadSize()) {
            return mHeadLayoutAndSpanStates[realPosition * 3];
        }
        int position = realPosition - getHeadSize();
        if (position < mData.size()) {
            // Data rows ask the subclass with the data index, not the adapter position.
            return getLayoutRes(position);
        } else {
            position = realPosition - getHeadSize() - mData.size();
            if (position < getFootSize()) {
                return mFootLayoutAndSpanStates[position * 3];
            } else {
                return mLoadMoreLayout;
            }
        }
    }

    @CallSuper
    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);

        // Only StaggeredGridLayoutManager rows get full-span handling here; grid spans are set by
        // the lookup in onAttachedToRecyclerView.
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        if (layoutParams == null || !(layoutParams instanceof StaggeredGridLayoutManager.LayoutParams)) {
            return;
        }

        StaggeredGridLayoutManager.LayoutParams lp =
                (StaggeredGridLayoutManager.LayoutParams) layoutParams;

        // In placeholder modes the foot index is the position minus the rows before it: the heads
        // when shown, plus one for the placeholder row. E.g. with 2 heads shown, position 4 gives
        // foot index 1.
        final int position = holder.getAdapterPosition();
        if (mShowErrorView) {
            if (mAlwaysShowHead && position < getHeadSize()) {
                lp.setFullSpan(mHeadLayoutAndSpanStates[position * 3 + 1] == 1);
            } else if (mAlwaysShowFoot && position
                    - (mAlwaysShowHead ? getHeadSize() + 1 : 1) >= 0 && position
                    - (mAlwaysShowHead ? getHeadSize() + 1 : 1) < getFootSize()) {
                lp.setFullSpan(mFootLayoutAndSpanStates[
                        (position - (mAlwaysShowHead ? getHeadSize() + 1 : 1)) * 3 + 1] == 1);
            } else {
                // The placeholder row, and any other position, takes the full width.
                lp.setFullSpan(true);
            }
            return;
        }
        if (mData.isEmpty() && !mShowHeadHideEmpty) {
            if (mAlwaysShowHead && position < getHeadSize()) {
                lp.setFullSpan(mHeadLayoutAndSpanStates[position * 3 + 1] == 1);
            } else if (mAlwaysShowFoot && position
                    - (mAlwaysShowHead ? getHeadSize() + 1 : 1) >= 0 && position
                    - (mAlwaysShowHead ? getHeadSize() + 1 : 1) < getFootSize()) {
                lp.setFullSpan(mFootLayoutAndSpanStates[
                        (position - (mAlwaysShowHead ? getHeadSize() + 1 : 1)) * 3 + 1] == 1);
            } else {
                lp.setFullSpan(true);
            }
            return;
        }
        // Heads use the full-span flag stored with their layout.
        if (position < getHeadSize()) {
            lp.setFullSpan(mHeadLayoutAndSpanStates[position * 3 + 1] == 1);
            return;
        }
        // correction is the index past the data rows: below zero is a data row, 0 to getFootSize()
        // - 1 is a foot, and anything beyond is the load-more row, which spans the full width.
        final int correction = position - (getHeadSize() + mData.size());
        if (correction >= 0 && correction < getFootSize()) {
            lp.setFullSpan(mFootLayoutAndSpanStates[correction * 3 + 1] == 1);
        } else if (correction >= 0) {
            lp.setFullSpan(true);
        } else {
            // Data items choose their own span only when they implement IFullSpan; otherwise the
            // layout params are left as they are.
            final T item = getData(holder.getAdapterPosition());
            if (item instanceof IFullSpan) {
                lp.setFullSpan(((IFullSpan) item).isFullSpan());
            }
        }
    }

    @CallSuper
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        // Span sizes only apply to GridLayoutManager. The lookup replaces any lookup already set
        // and is installed only when the adapter attaches, so a layout manager set afterwards gets
        // no lookup from here.
        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null || !(layoutManager instanceof GridLayoutManager)) {
            return;
        }
        final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // For heads and foots, a positive span size is used and capped at the span count;
                // otherwise the full-span flag picks 1 or the whole row. E.g. with span count 4:
                // (layout,1,6) gives 4, (layout,0,0) gives 1 and (layout,1,0) gives 4.
                if (mShowErrorView) {
                    if (mAlwaysShowHead && position < getHeadSize()) {
                        if (mHeadLayoutAndSpanStates[position * 3 + 2] > 0) {
                            int spanCount = gridLayoutManager.getSpanCount();
                            return mHeadLayoutAndSpanStates[position * 3 + 2] > spanCount ?
                                    spanCount : mHeadLayoutAndSpanStates[position * 3 + 2];
                        } else if (mHeadLayoutAndSpanStates[position * 3 + 1] == 0) {
                            return 1;
                        } else {
                            return gridLayoutManager.getSpanCount();
                        }
                    } else if (mAlwaysShowFoot && position - (
                            mAlwaysShowHead ? getHeadSize() + 1 : 1) >= 0 && position - (
                            mAlwaysShowHead ? getHeadSize() + 1 : 1) < getFootSize()) {
                        // The foot index is found as in onViewAttachedToWindow: the position minus
                        // the shown heads and the placeholder row.
                        if (mFootLayoutAndSpanStates[
                                (position - (mAlwaysShowHead ? getHeadSize() + 1 : 1)) * 3 + 2]
                                > 0) {
                            int spanCount = gridLayoutManager.getSpanCount();
                            return mFootLayoutAndSpanStates[
                                    (position - (mAlwaysShowHead ? getHeadSize() + 1 : 1)) * 3 + 2]
                                    > spanCount ?
                                    spanCount : mFootLayoutAndSpanStates[
                                    (position - (mAlwaysShowHead ? getHeadSize() + 1 : 1)) * 3 + 2];
                        } else if (mFootLayoutAndSpanStates[
                                (position - (mAlwaysShowHead ? getHeadSize() + 1 : 1)) * 3 + 1]
                                == 0) {
                            return 1;
                        } else {
                            return gridLayoutManager.getSpanCount();
                        }
                    } else {
                        // The placeholder row fills the whole row.
                        return gridLayoutManager.getSpanCount();
                    }
                }
                // Empty mode repeats the error-mode span rules.
                if (mData.isEmpty() && !mShowHeadHideEmpty) {
                    if (mAlwaysShowHead && position < getHeadSize()) {
                        if (mHeadLayoutAndSpanStates[position * 3 + 2] > 0) {
                            int spanCount = gridLayoutManager.getSpanCount();
                            return mHeadLayoutAndSpanStates[position * 3 + 2] > spanCount ?
                                    spanCount : mHeadLayoutAndSpanStates[position * 3 + 2];
                        } else if (mHeadLayoutAndSpanStates[position * 3 + 1] == 0) {
                            return 1;
                        } else {
                            return gridLayoutManager.getSpanCount();
                        }
                    } else if (mAlwaysShowFoot && position - (
                            mAlwaysShowHead ? getHeadSize() + 1 : 1) >= 0 && position - (
                            mAlwaysShowHead ? getHeadSize() + 1 : 1) < getFootSize()) {
                        if (mFootLayoutAndSpanStates[
                                (position - (mAlwaysShowHead ? getHeadSize() + 1 : 1)) * 3 + 2]
                                > 0) {
                            int spanCount = gridLayoutManager.getSpanCount();
                            return mFootLayoutAndSpanStates[
                                    (position - (mAlwaysShowHead ? getHeadSize() + 1 : 1)) * 3 + 2]
                                    > spanCount ?
                                    spanCount : mFootLayoutAndSpanStates[
                                    (position - (mAlwaysShowHead ? getHeadSize() + 1 : 1)) * 3 + 2];
                        } else if (mFootLayoutAndSpanStates[
                                (position - (mAlwaysShowHead ? getHeadSize() + 1 : 1)) * 3 + 1]
                                == 0) {
                            return 1;
                        } else {
                            return gridLayoutManager.getSpanCount();
                        }
                    } else {
                        return gridLayoutManager.getSpanCount();
                    }
                }
                if (position < getHeadSize()) {
                    if (mHeadLayoutAndSpanStates[position * 3 + 2] > 0) {
                        int spanCount = gridLayoutManager.getSpanCount();
                        return mHeadLayoutAndSpanStates[position * 3 + 2] > spanCount ?
                                spanCount : mHeadLayoutAndSpanStates[position * 3 + 2];
                    } else if (mHeadLayoutAndSpanStates[position * 3 + 1] == 0) {
                        return 1;
                    } else {
                        return gridLayoutManager.getSpanCount();
                    }
                }
                // Same split as in onViewAttachedToWindow: negative is data, then foots, then the
                // load-more row at full width.
                final int correction = position - (getHeadSize() + mData.size());
                if (correction >= 0 && correction < getFootSize()) {
                    if (mFootLayoutAndSpanStates[correction * 3 + 2] > 0) {
                        int spanCount = gridLayoutManager.getSpanCount();
                        return mFootLayoutAndSpanStates[correction * 3 + 2] > spanCount ?
                                spanCount : mFootLayoutAndSpanStates[correction * 3 + 2];
                    } else if (mFootLayoutAndSpanStates[correction * 3 + 1] == 0) {
                        return 1;
                    } else {
                        return gridLayoutManager.getSpanCount();
                    }
                } else if (correction >= 0) {
                    return gridLayoutManager.getSpanCount();
                } else {
                    // Data items implementing IMultiItem set their own span, with values of zero
                    // or less treated as 1 and values above the span count capped; e.g. span count
                    // 3 and getSpanSize() 5 give 3.
                    final T item = getData(position);
                    if (item != null && item instanceof IMultiItem) {
                        final int spanSize = ((IMultiItem) item).getSpanSize();
                        return spanSize <= 0 ? 1 : (spanSize > gridLayoutManager.getSpanCount() ?
                                gridLayoutManager.getSpanCount() : spanSize);
                    } else {
                        return 1;
                    }
                }
            }
        });
    }

    /**
     * Called on every bind of a head row with its layout id and its index in the head array; the
     * default does nothing.
     */
    public void convertHead(BaseViewHolder holder, int layoutRes, int position) {
    }

    /**
     * Foot hook; position is the index in the foot array, not the adapter position.
     */
    public void convertFoot(BaseViewHolder holder, int layoutRes, int position) {
    }

    /**
     * Called on each bind of the empty placeholder row.
     */
    public void convertEmpty(BaseViewHolder holder) {
    }

    /**
     * Called on each bind of the error placeholder row.
     */
    public void convertError(BaseViewHolder holder) {
    }

    /**
     * Binds one data item; position is its index in mData, not the adapter position.
     */
    public abstract void convert(BaseViewHolder holder, T item, int position);

    /**
     * Called once per created holder for data, head and foot rows, after the click listeners are
     * attached; viewType is the layout id.
     */
    public abstract void bind(BaseViewHolder holder, int viewType);

    /**
     * Returns the layout for the data item at this index. The id is also its view type, so
     * returning the load-more, empty or error id sends new holders down those bind paths instead
     * of bind.
     */
    public abstract int getLayoutRes(int position);


    //===================加载更多方法封装==========================

    @Override
    public void openAutoLoadMore(boolean openAutoLoadMore) {
        // Clears the in-flight flag, so the next bind of the load-more row can call onLoadMore
        // again.
        mIsLoading = false;
        // Turning off while auto load is active, or turning on from off (which also resets the
        // state to loading), requests a full refresh; the stored flag is updated at the end.
        if (canAutoLoadMore() && !openAutoLoadMore) {
            notifyDataSetChanged();
        }
        if (!mOpenAutoLoadMore && openAutoLoadMore) {
            mLoadState = 0;
            notifyDataSetChanged();
        }
        mOpenAutoLoadMore = openAutoLoadMore;
    }

    @Override
    public void loadCompleted() {
        // State 1 makes convertLoadMore show the finished view, and onBindViewHolder stops calling
        // onLoadMore. The last adapter row is refreshed, which is the load-more row when data is
        // shown.
        mLoadState = 1;
        mIsLoading = false;
        if (canAutoLoadMore()) {
            notifyItemChanged(getItemCount() - 1);
        }
    }

    @Override
    public void loadFailed() {
        // State 2 shows the failed view; a tap on that row, handled in bindLoadMore, sets the
        // state back to loading.
        mLoadState = 2;
        mIsLoading = false;
        if (canAutoLoadMore()) {
            notifyItemChanged(getItemCount() - 1);
        }
    }

    @Override
    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        mOnLoadMoreListener = onLoadMoreListener;
    }

    @Override
    public void setLoadMoreLayout(@LayoutRes int layout) {
        mLoadMoreLayout = layout;
    }

    @Override
    public boolean canAutoLoadMore() {
        // Auto load needs both a listener and the open flag; every check of the load-more row goes
        // through here.
        return mOnLoadMoreListener != null && mOpenAutoLoadMore;
    }

    /**
     * 创建加载更多 Holder
     *
     * @param holder 创建的ViewHolder
     */
    private void bindLoadMore(BaseViewHolder holder) {
        // Tapping the row after a failure sets the state to loading and rebinds the last row.
        // Since loadFailed cleared mIsLoading, that rebind calls onLoadMore again. Taps in other
        // states do nothing.
        holder.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // 加载失败时点击重新加载
                if (mLoadState == 2) {
                    mLoadState = 0;
                    notifyItemChanged(getItemCount() - 1);
                }
            }
        });
    }

    protected void bindData(BaseViewHolder holder, int layout) {
        // The wrappers read the current listeners at click time, so setOnItemClickListener and
        // setOnItemLongClickListener also work for holders created earlier.
        holder.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, position);
                }
            }
        });
        holder.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(View view, int position) {
                if (mOnItemLongClickListener != null) {
                    return mOnItemLongClickListener.onItemLongClick(view, position);
                }
                // Without a long-click listener, the event is reported as not consumed.
                return false;
            }
        });
        bind(holder, layout);
    }

    /**
     * 绑定加载更多View，初始化控件或赋值
     *
     * @param holder    ViewHolder
     * @param loadState 加载更多状态（0：加载中，1：加载完成，2：加载失败）
     */
    public void convertLoadMore(BaseViewHolder holder, int loadState) {
        // State 0 shows progress and the loading text, state 2 the retry icon and the failure
        // text, and state 1 only the completed view. A layout set through setLoadMoreLayout is
        // updated through these same view ids unless this method is overridden.
        if (loadState == 0) { //加载中
            holder.setVisibility(R.id.progressBar, View.VISIBLE)
                    .setVisibility(R.id.load_tips, View.VISIBLE)
                    .setVisibility(R.id.load_completed, View.GONE)
                    .setVisibility(R.id.iv_load_tips, View.GONE)
                    .setText(R.id.load_tips, R.string.classgroup_loading);
        } else if (loadState == 2) { // 加载失败View
            holder.setVisibility(R.id.progressBar, View.GONE)
                    .setVisibility(R.id.load_tips, View.VISIBLE)
                    .setVisibility(R.id.load_completed, View.GONE)
                    .setVisibility(R.id.iv_load_tips, View.VISIBLE)
                    .setText(R.id.load_tips, R.string.classgroup_load_failed);
        } else if (loadState == 1) { //加载结束
            holder.setVisibility(R.id.progressBar, View.GONE)
                    .setVisibility(R.id.load_tips, View.GONE)
                    .setVisibility(R.id.iv_load_tips, View.GONE)
                    .setVisibility(R.id.load_completed, View.VISIBLE);
        }
    }

    /**
     * Called once when an empty-row holder is created, before any binding; the default does
     * nothing.
     */
    protected void bindEmpty(BaseViewHolder holder) {
    }

    /**
     * Called once when an error-row holder is created, before any binding; the default does
     * nothing.
     */
    protected void bindError(BaseViewHolder holder) {
    }
}
