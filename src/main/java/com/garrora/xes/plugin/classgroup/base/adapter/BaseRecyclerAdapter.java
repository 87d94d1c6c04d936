/*
 * Provides a generic RecyclerView adapter base that lays out head rows, a data list, foot rows and
 * an optional auto-load-more row, or swaps the list for one empty or error placeholder row. Head
 * and foot entries are kept as int triples of layout id, full-span flag and span size, and each
 * row's layout id doubles as its view type. getItemCount, getItemViewType, onBindViewHolder and
 * the two span handlers must therefore share the same position arithmetic across three modes:
 * error, empty and normal. setData can diff through a DiffUtilCallback and shifts each update past
 * the heads. Subclasses supply item layouts and binding through convert, getLayoutRes and bind.
 */
package com.garrora.xes.plugin.classgroup.base.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
 * @Description Adapter基类
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> implements LoadMore {

    /**
     * Stride of the head and foot arrays: each entry takes three ints (layout id, full-span flag,
     * span size). It is not a grid span count.
     */
    private static final int SPAN_SIZE = 3;

    /**
     * Final so the list object is never replaced; setData and addData clear and refill it in
     * place, which is why setData must snapshot it before diffing.
     */
    protected final List<T> mData = new ArrayList<>();

    /**
     * Triples laid out as [layoutId, fullSpan 1/0, spanSize, ...]. A layout id of 0 marks a free
     * slot, and counting stops at the first free slot, so live entries must stay packed at the
     * front.
     */
    private int[] mHeadLayoutAndSpanStates = new int[0], mFootLayoutAndSpanStates = new int[0];
    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;
    /**
     * When null, setData skips DiffUtil and redraws everything with notifyDataSetChanged.
     */
    private DiffUtilCallback<T> mCallback;
    /**
     * Passed straight to DiffUtil.calculateDiff; when false, moved items are reported as a removal
     * plus an insertion.
     */
    private boolean mDetectMoves = true;

    /**
     * Heads and foots always show in normal mode; these flags only decide whether they also show
     * around the empty or error placeholder.
     */
    private boolean mAlwaysShowHead = false, mAlwaysShowFoot = false;
    /**
     * The three placeholder layout ids are also used as view types, so onCreateViewHolder tells
     * these rows apart purely by comparing the id. A data, head or foot layout must not share one
     * of these ids.
     */
    private int mEmptyLayout = R.layout.classgroup_default_empty;
    private int mErrorLayout = R.layout.classgroup_default_error;
    private int mLoadMoreLayout = R.layout.classgroup_default_loadmore;

    /**
     * Auto-load-more is active only while this listener is set and mOpenAutoLoadMore is true;
     * canAutoLoadMore checks both.
     */
    private OnLoadMoreListener mOnLoadMoreListener;
    /**
     * 是否开启自动加载更多
     */
    private boolean mOpenAutoLoadMore;
    /**
     * Set just before onLoadMore is called so that rebinding the load-more row does not fire
     * another request. It is cleared by loadCompleted, loadFailed, setData, addData and
     * openAutoLoadMore.
     */
    private boolean mIsLoading = false;
    /**
     * When true, the adapter shows the error row (plus optional heads and foots) no matter what
     * mData holds. showErrorView sets it, and setData or addData clears it.
     */
    private boolean mShowErrorView;
    // 0: normal, 1: completed, 2: failed
    private int mLoadState;

    /**
     * 设置数据集
     */
    public void setData(List<? extends T> data) {
        // A new data set starts a new paging run, so a previous completed or failed state must not
        // stay on the load-more row.
        if (mOpenAutoLoadMore) {
            //重新加载数据后，重置加载更多的布局
            mLoadState = 0;
            mIsLoading = false;
        }
        // With no DiffUtilCallback set, or when a placeholder row was shown, the whole list is
        // redrawn.
        boolean showedPlaceholder = mShowErrorView || mData.isEmpty();
        // Cleared after showedPlaceholder has been read, so the check still sees the old mode
        // while the list itself leaves error mode.
        this.mShowErrorView = false;
        if (mCallback == null || showedPlaceholder) {
            mData.clear();
            if (data != null) {
                mData.addAll(data);
            }
            notifyDataSetChanged();
            return;
        }

        // Copy taken before clearing, because mData is refilled in place and the diff callback
        // below compares this old snapshot with the new contents.
        final List<T> oldData = new ArrayList<>(mData);
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        // DiffUtil.calculateDiff runs synchronously on the calling thread, so a very large list
        // costs its full diff time here.
        final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffUtil.Callback() {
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
                T oldItem = oldData.get(oldItemPosition);
                T newItem = mData.get(newItemPosition);
                return mCallback.areItemsTheSame(oldItem, newItem);
            }

            @Override
            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                T oldItem = oldData.get(oldItemPosition);
                T newItem = mData.get(newItemPosition);
                return mCallback.areContentsTheSame(oldItem, newItem);
            }

            @Nullable
            @Override
            public Object getChangePayload(int oldItemPosition, int newItemPosition) {
                T oldItem = oldData.get(oldItemPosition);
                T newItem = mData.get(newItemPosition);
                return mCallback.getChangePayload(oldItem, newItem);
            }
        }, mDetectMoves);

        // DiffUtil positions count data items only. Each callback adds the head count to map them
        // onto adapter rows. For example, with 2 heads, an insert at data index 0 becomes
        // notifyItemRangeInserted(2, count).
        diffResult.dispatchUpdatesTo(new ListUpdateCallback() {
            @Override
            public void onInserted(int position, int count) {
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

    /**
     * Adds an item to the data set.
     */
    public void addData(T item) {
        // A null item is ignored and sends no notification.
        if (item == null) {
            return;
        }
        //加1，添加完成数据后，如果是自动加载更多需要新的位置，所以+1
        int startPos = mData.size() + getHeadSize();
        // The range covers the new item plus every row after it: foots and, if active, the
        // load-more row. For example, with 2 heads, 5 items, 1 foot and load-more on, startPos is
        // 7 and changeCount is 3, covering rows 7, 8 and 9. Both values are computed before
        // mData.add, so startPos is the row the new item takes.
        int changeCount = getFootSize() + 1 + (canAutoLoadMore() ? 1 : 0);
        mData.add(item);
        if (mOpenAutoLoadMore) {
            mLoadState = 0;
            mIsLoading = false;
        }
        this.mShowErrorView = false;
        notifyItemRangeChanged(startPos, changeCount);
    }

    /**
     * Adds a Collection of items to the data set.
     */
    public void addData(List<? extends T> data) {
        if (data == null) {
            return;
        }
        //自动加载，添加完成数据后，如果是自动加载更多需要新的位置，所以+1
        int startPos = mData.size() + getHeadSize();
        // Same range rule as the single-item overload, sized by the list. For example, with 1
        // head, 4 items, no foot and load-more on, adding 3 items gives startPos 5 and changeCount
        // 4, covering rows 5 to 8.
        int changeCount = data.size() + getFootSize() + (canAutoLoadMore() ? 1 : 0);
        mData.addAll(data);
        if (mOpenAutoLoadMore) {
            mLoadState = 0;
            mIsLoading = false;
        }
        this.mShowErrorView = false;
        notifyItemRangeChanged(startPos, changeCount);
    }

    public void removeData(T item) {
        // Only items already present are removed; a null or absent item returns with no
        // notification.
        if (item == null || !mData.contains(item)) {
            return;
        }
        // The index is read before removal. List.remove(Object) drops the first equal element,
        // which is the same one indexOf found, so the notified row matches.
        int startPos = mData.indexOf(item);
        mData.remove(item);
        notifyItemRemoved(startPos + getHeadSize());
    }

    public void removeData(int position) {
        // Takes an adapter position, not a data index. For example, with 2 heads, position 3
        // removes mData[1], and positions that land on heads, foots or the load-more row are
        // ignored.
        int pos = position - getHeadSize();
        if (pos < 0 || pos >= mData.size()) {
            return;
        }
        mData.remove(pos);
        notifyItemRemoved(position);
    }

    /**
     * The position is both the adapter row and the head index, because heads start at row 0.
     */
    public void removeHead(int position) {
        if (position < 0 || position >= getHeadSize()) {
            return;
        }
        // Shifts each later triple one slot left, stopping once an empty slot has been copied in.
        // The array's last triple is then zeroed. For example, heads A,B,C in a 9-int array with
        // position 0 become B,C followed by an empty slot.
        for (int i = position; i < mHeadLayoutAndSpanStates.length / SPAN_SIZE - 1; i++) {
            mHeadLayoutAndSpanStates[i * 3] = mHeadLayoutAndSpanStates[(i + 1) * 3];
            mHeadLayoutAndSpanStates[i * 3 + 1] = mHeadLayoutAndSpanStates[(i + 1) * 3 + 1];
            mHeadLayoutAndSpanStates[i * 3 + 2] = mHeadLayoutAndSpanStates[(i + 1) * 3 + 2];
            if (mHeadLayoutAndSpanStates[(i + 1) * 3] == 0) {
                break;
            }
        }
        mHeadLayoutAndSpanStates[mHeadLayoutAndSpanStates.length - 1] = 0;
        mHeadLayoutAndSpanStates[mHeadLayoutAndSpanStates.length - 2] = 0;
        mHeadLayoutAndSpanStates[mHeadLayoutAndSpanStates.length - 3] = 0;
        notifyItemRemoved(position);
    }

    public void removeFoot(int position) {
        // Converts the adapter row to an index among the foots by skipping the heads and data
        // rows.
        int footStart = position - getHeadSize() - mData.size();
        if (footStart < 0 || footStart >= getFootSize()) {
            return;
        }

        for (int i = footStart; i < mFootLayoutAndSpanStates.length / SPAN_SIZE - 1; i++) {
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

    public void removeAllHead() {
        // The count is captured first because getHeadSize returns 0 once the slots are cleared,
        // and the removal range needs the old size.
        int count = getHeadSize();
        int index = 0;
        while (index < mHeadLayoutAndSpanStates.length / SPAN_SIZE) {
            if (mHeadLayoutAndSpanStates[index * SPAN_SIZE] == 0) {
                break;
            }
            mHeadLayoutAndSpanStates[index * SPAN_SIZE] = 0;
            mHeadLayoutAndSpanStates[index * SPAN_SIZE + 1] = 0;
            mHeadLayoutAndSpanStates[index * SPAN_SIZE + 2] = 0;
            index++;
        }
        // Heads occupy rows 0..count-1, so one ranged removal from 0 covers them all.
        notifyItemRangeRemoved(0, count);
    }

    public void removeAllFoot() {
        int count = getFootSize();
        int index = 0;
        while (index < mFootLayoutAndSpanStates.length / SPAN_SIZE) {
            if (mFootLayoutAndSpanStates[index * SPAN_SIZE] == 0) {
                break;
            }
            mFootLayoutAndSpanStates[index * SPAN_SIZE] = 0;
            mFootLayoutAndSpanStates[index * SPAN_SIZE + 1] = 0;
            mFootLayoutAndSpanStates[index * SPAN_SIZE + 2] = 0;
            index++;
        }
        // Foots start right after the heads and data, so that is where the removal range begins.
        notifyItemRangeRemoved(getHeadSize() + mData.size(), count);
    }

    /**
     * @param position 此处的position需要减去头部View的个数
     */
    public T getData(int position) {
        // Returns null for any row that is not a data row, such as a head, foot, load-more or
        // placeholder row.
        position = position - getHeadSize();
        if (position < 0 || position >= mData.size()) {
            return null;
        }
        return mData.get(position);
    }

    /**
     * @return Returns the data collection.
     */
    public List<T> getData() {
        // Returns the live backing list itself. Edits made through it change what the adapter
        // shows but send no notify calls.
        return mData;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.mOnItemLongClickListener = onItemLongClickListener;
    }

    public void setAlwaysShowHead(boolean alwaysShowHead) {
        if (mAlwaysShowHead == alwaysShowHead) {
            return;
        }
        mAlwaysShowHead = alwaysShowHead;
        // Heads always show in normal mode, so toggling the flag only adds or removes rows while a
        // placeholder is shown and at least one head exists. Heads sit at row 0 in both cases.
        if (hasHead() && (mShowErrorView || mData.isEmpty())) {
            if (mAlwaysShowHead) {
                notifyItemRangeInserted(0, getHeadSize());
            } else {
                notifyItemRangeRemoved(0, getHeadSize());
            }
        }
    }

    public boolean isAlwaysShowHead() {
        return mAlwaysShowHead;
    }

    public void setAlwaysShowFoot(boolean alwaysShowFoot) {
        if (mAlwaysShowFoot == alwaysShowFoot) {
            return;
        }
        mAlwaysShowFoot = alwaysShowFoot;
        if (hasFoot() && (mShowErrorView || mData.isEmpty())) {
            // getItemCount is read after the flag changes. When turning on, the count already
            // includes the foots, so they are inserted at count minus foot size. When turning off,
            // the count already excludes them, so removal starts at that count. For example, with
            // one placeholder row and 2 foots, foots are inserted at 1 and later removed from 1.
            int startPos = getItemCount();
            if (mAlwaysShowFoot) {
                notifyItemRangeInserted(startPos - getFootSize(), getFootSize());
            } else {
                notifyItemRangeRemoved(startPos, getFootSize());
            }
        }
    }

    public boolean isAlwaysShowFoot() {
        return mAlwaysShowFoot;
    }

    public void addHeadLayout(@LayoutRes int layoutResId) {
        // Defaults to a full-width head with span size 0, so the full-span flag decides the width.
        addHeadLayout(layoutResId, true);
    }

    public void addHeadLayout(@LayoutRes int layoutResId, boolean fullSpan) {
        addHeadLayout(layoutResId, fullSpan, 0);
    }

    /**
     * A spanSize above 0 takes priority over fullSpan in the GridLayoutManager lookup. It is
     * capped at the grid's span count there.
     */
    public void addHeadLayout(@LayoutRes int layoutResId, boolean fullSpan, int spanSize) {
        int index = -1;
        for (int i = 0; i < mHeadLayoutAndSpanStates.length; i += 3) {
            if (mHeadLayoutAndSpanStates[i] == 0) {
                index = i;
                break;
            }
        }
        // With no free slot, the array grows to 3 ints when empty, otherwise to its length times
        // three. For example, 3 ints grow to 9 and 9 grow to 27. The new slot starts at the old
        // length, right after the last used triple.
        if (index == -1) {
            index = mHeadLayoutAndSpanStates.length;
            mHeadLayoutAndSpanStates = Arrays.copyOf(mHeadLayoutAndSpanStates, index >= SPAN_SIZE ? index * SPAN_SIZE : SPAN_SIZE);
            for (int i = index; i < mHeadLayoutAndSpanStates.length; i++) {
                mHeadLayoutAndSpanStates[i] = 0;
            }
        }

        mHeadLayoutAndSpanStates[index] = layoutResId;
        mHeadLayoutAndSpanStates[1 + index] = fullSpan ? 1 : 0;
        // Only the array is updated here; no notify call is made.
        mHeadLayoutAndSpanStates[2 + index] = spanSize;
    }

    public boolean hasHead() {
        return getHeadSize() > 0;
    }

    public int getHeadSize() {
        // Counts triples from the front until the first one whose layout id is 0.
        for (int i = 0; i < mHeadLayoutAndSpanStates.length / SPAN_SIZE; i++) {
            if (mHeadLayoutAndSpanStates[i * SPAN_SIZE] == 0) {
                return i;
            }
        }
        return mHeadLayoutAndSpanStates.length / SPAN_SIZE;
    }

    public void addFootLayout(@LayoutRes int layoutResId) {
        // Same defaults and storage rules as addHeadLayout, applied to the foot array.
        addFootLayout(layoutResId, true);
    }

    public void addFootLayout(@LayoutRes int layoutResId, boolean fullSpan) {
        addFootLayout(layoutResId, fullSpan, 0);
    }

    public void addFootLayout(@LayoutRes int layoutResId, boolean fullSpan, int spanSize) {
        int index = -1;
        for (int i = 0; i < mFootLayoutAndSpanStates.length; i += 3) {
            if (mFootLayoutAndSpanStates[i] == 0) {
                index = i;
                break;
            }
        }
        if (index == -1) {
            index = mFootLayoutAndSpanStates.length;
            // Grows the array the same way as the head array: 3 ints when empty, otherwise three
            // times the current length.
            mFootLayoutAndSpanStates = Arrays.copyOf(mFootLayoutAndSpanStates, index >= SPAN_SIZE ? index * SPAN_SIZE : SPAN_SIZE);
            for (int i = index; i < mFootLayoutAndSpanStates.length; i++) {
                mFootLayoutAndSpanStates[i] = 0;
            }
        }
        mFootLayoutAndSpanStates[index] = layoutResId;
        mFootLayoutAndSpanStates[1 + index] = fullSpan ? 1 : 0;
        mFootLayoutAndSpanStates[2 + index] = spanSize;
    }

    public boolean hasFoot() {
        return getFootSize() > 0;
    }

    public int getFootSize() {
        // Counts foot triples up to the first free slot, so a foot added after a gap would not be
        // counted.
        for (int i = 0; i < mFootLayoutAndSpanStates.length / SPAN_SIZE; i++) {
            if (mFootLayoutAndSpanStates[i * SPAN_SIZE] == 0) {
                return i;
            }
        }
        return mFootLayoutAndSpanStates.length / SPAN_SIZE;
    }

    public void setCallback(DiffUtilCallback<T> callback) {
        // The single-argument form always turns move detection back on.
        this.mCallback = callback;
        this.mDetectMoves = true;
    }

    public void setCallback(DiffUtilCallback<T> callback, boolean detectMoves) {
        this.mCallback = callback;
        this.mDetectMoves = detectMoves;
    }

    public DiffUtilCallback<T> getCallback() {
        return mCallback;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type is the layout resource id, so it is inflated directly. Rows with the same
        // layout share one recycled view pool.
        BaseViewHolder baseViewHolder = new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false));
        // Load-more, empty and error rows get their own setup. Heads, foots and data rows all go
        // through bindData, so they all receive click forwarding and the subclass bind call.
        if (viewType == mLoadMoreLayout) {
            bindLoadMore(baseViewHolder);
        } else if (viewType == mEmptyLayout) {
            bindEmpty(baseViewHolder);
        } else if (viewType == mErrorLayout) {
            bindError(baseViewHolder);
        } else {
            bindData(baseViewHolder, viewType);
        }

        return baseViewHolder;
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int position) {
        // Error mode: optional heads first, then the error row at the next position, then foots.
        // Anything past that falls back to the error binding.
        if (mShowErrorView) {
            if (mAlwaysShowHead) {
                if (position < getHeadSize()) {
                    convertHead(holder, mHeadLayoutAndSpanStates[position * SPAN_SIZE], position);
                    return;
                }
            }
            // Shifts the position so the placeholder is at 0. For example, with 2 heads shown, row
            // 2 becomes 0 (the error row) and row 3 becomes 0 among the foots after the next
            // subtraction.
            position -= mAlwaysShowHead ? getHeadSize() : 0;
            if (position == 0) {
                convertError(holder);
                return;
            }
            position -= 1;
            if (position < getFootSize()) {
                convertFoot(holder, mFootLayoutAndSpanStates[position * SPAN_SIZE], position);
                return;
            }
            convertError(holder);
            return;
        }

        // Empty mode uses the same layout as error mode, with convertEmpty in place of
        // convertError.
        if (mData.isEmpty()) {
            if (mAlwaysShowHead) {
                if (position < getHeadSize()) {
                    convertHead(holder, mHeadLayoutAndSpanStates[position * SPAN_SIZE], position);
                    return;
                }
            }
            position -= mAlwaysShowHead ? getHeadSize() : 0;
            if (position == 0) {
                convertEmpty(holder);
                return;
            }
            position -= 1;
            if (position < getFootSize()) {
                convertFoot(holder, mFootLayoutAndSpanStates[position * SPAN_SIZE], position);
                return;
            }
            convertEmpty(holder);
            return;
        }

        if (position < getHeadSize()) {
            convertHead(holder, mHeadLayoutAndSpanStates[position * SPAN_SIZE], position);
            return;
        }

        // Normal mode goes heads, then data, then foots, then the load-more row. Each branch
        // subtracts the rows before it to get an index within its own section.
        if (position - getHeadSize() < mData.size()) {
            int realPosition = position - getHeadSize();
            convert(holder, mData.get(realPosition), realPosition);
            return;
        }

        if (position - getHeadSize() - mData.size() < getFootSize()) {
            int realPosition = position - getHeadSize() - mData.size();
            convertFoot(holder, mFootLayoutAndSpanStates[realPosition * SPAN_SIZE], realPosition);
            return;
        }

        //自动加载更多处理
        if (canAutoLoadMore()) {
            // Fires only in the normal state and when no request is running. mIsLoading is set
            // before the callback so that rebinding during the load does not request again.
            if (mLoadState == 0 && !mIsLoading) {
                mIsLoading = true;
                mOnLoadMoreListener.onLoadMore();
            }
            convertLoadMore(holder, mLoadState);
        }
    }

    @Override
    public final int getItemCount() {
        // Placeholder modes count one row for the placeholder, plus heads and foots only when
        // their always-show flags are set. For example, with 2 heads shown and foots hidden, the
        // count is 3.
        if (mShowErrorView) {
            int i = 1;
            if (mAlwaysShowHead) {
                i += getHeadSize();
            }
            if (mAlwaysShowFoot) {
                i += getFootSize();
            }
            return i;
        }
        if (mData.isEmpty()) {
            int i = 1;
            if (mAlwaysShowHead) {
                i += getHeadSize();
            }
            if (mAlwaysShowFoot) {
                i += getFootSize();
            }
            return i;
        }
        // Normal mode count. For example, 2 heads, 5 items, 1 foot and load-more on give 9 rows.
        return getHeadSize() + mData.size() + getFootSize() + (canAutoLoadMore() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // Each branch returns a layout id as the view type and must match the row order used in
        // onBindViewHolder and getItemCount.
        if (mShowErrorView) {
            if (mAlwaysShowHead) {
                if (position < getHeadSize()) {
                    return mHeadLayoutAndSpanStates[position * SPAN_SIZE];
                }
            }
            position -= mAlwaysShowHead ? getHeadSize() : 0;
            if (position == 0) {
                return mErrorLayout;
            }
            position -= 1;
            if (mAlwaysShowFoot && position < getFootSize()) {
                return mFootLayoutAndSpanStates[position * SPAN_SIZE];
            }
            return mErrorLayout;
        }
        if (mData.isEmpty()) {
            if (mAlwaysShowHead) {
                if (position < getHeadSize()) {
                    return mHeadLayoutAndSpanStates[position * SPAN_SIZE];
                }
            }
            position -= mAlwaysShowHead ? getHeadSize() : 0;
            if (position == 0) {
                return mEmptyLayout;
            }
            position -= 1;
            if (mAlwaysShowFoot && position < getFootSize()) {
                return mFootLayoutAndSpanStates[position * SPAN_SIZE];
            }
            return mEmptyLayout;
        }

        if (position < getHeadSize()) {
            return mHeadLayoutAndSpanStates[position * SPAN_SIZE];
        }

        if (position - getHeadSize() < mData.size()) {
            // getLayoutRes receives the data index, not the adapter row.
            return getLayoutRes(position - getHeadSize());
        }

        if (position - getHeadSize() - mData.size() < getFootSize()) {
            return mFootLayoutAndSpanStates[(position - getHeadSize() - mData.size()) * SPAN_SIZE];
        }

        // Only the load-more row is past the foots, since getItemCount adds at most one extra row.
        return mLoadMoreLayout;
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        // Only StaggeredGridLayoutManager rows have a full-span setting to change; any other
        // layout params leave the row as it is.
        if (params == null || !(params instanceof StaggeredGridLayoutManager.LayoutParams)) {
            return;
        }

        StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) params;
        int position = holder.getAdapterPosition();
        if (mShowErrorView) {
            if (mAlwaysShowHead && position < getHeadSize()) {
                layoutParams.setFullSpan(mHeadLayoutAndSpanStates[position * SPAN_SIZE + 1] == 1);
                return;
            }
            // Index among the foots in placeholder mode: the heads shown (if any) plus the
            // placeholder row come before them. Rows that are neither a head nor a shown foot are
            // the placeholder itself and span the full width.
            int footStart = position - (mAlwaysShowHead ? getHeadSize() + 1 : 1);
            if (mAlwaysShowFoot && footStart >= 0 && footStart < getFootSize()) {
                layoutParams.setFullSpan(mFootLayoutAndSpanStates[footStart * SPAN_SIZE + 1] == 1);
            } else {
                layoutParams.setFullSpan(true);
            }
            return;
        }
        if (mData.isEmpty()) {
            if (mAlwaysShowHead && position < getHeadSize()) {
                layoutParams.setFullSpan(mHeadLayoutAndSpanStates[position * SPAN_SIZE + 1] == 1);
                return;
            }
            int footStart = position - (mAlwaysShowHead ? getHeadSize() + 1 : 1);
            if (mAlwaysShowFoot && footStart >= 0 && footStart < getFootSize()) {
                layoutParams.setFullSpan(mFootLayoutAndSpanStates[footStart * SPAN_SIZE + 1] == 1);
            } else {
                layoutParams.setFullSpan(true);
            }

            return;
        }
        if (position < getHeadSize()) {
            layoutParams.setFullSpan(mHeadLayoutAndSpanStates[position * SPAN_SIZE + 1] == 1);
            return;
        }

        int footStart = position - (getHeadSize() + mData.size());
        if (footStart >= 0 && footStart < getFootSize()) {
            layoutParams.setFullSpan(mFootLayoutAndSpanStates[footStart * SPAN_SIZE + 1] == 1);
        } else if (position - getHeadSize() - mData.size() >= 0) {
            layoutParams.setFullSpan(true);
        } else {
            // Data rows choose their own width only if the item implements IFullSpan. Otherwise
            // the layout params are left unchanged.
            T item = getData(holder.getAdapterPosition());
            if (item instanceof IFullSpan) {
                layoutParams.setFullSpan(((IFullSpan) item).isFullSpan());
            }
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The lookup is installed only if a GridLayoutManager is already set when the adapter is
        // attached; a manager set later gets none.
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager != null && layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // For heads and foots: a positive stored span size is used, capped at the span
                    // count; otherwise the flag gives 1 column or the whole row. For example, with
                    // 4 spans, size 6 gives 4, and size 0 with the flag set gives 4.
                    if (mShowErrorView) {
                        if (mAlwaysShowHead && position < getHeadSize()) {
                            if (mHeadLayoutAndSpanStates[position * SPAN_SIZE + 2] > 0) {
                                int spanCount = gridLayoutManager.getSpanCount();
                                return mHeadLayoutAndSpanStates[position * SPAN_SIZE + 2] <= spanCount ? mHeadLayoutAndSpanStates[position * SPAN_SIZE + 2] : spanCount;
                            } else {
                                return mHeadLayoutAndSpanStates[position * SPAN_SIZE + 1] == 0 ? 1 : gridLayoutManager.getSpanCount();
                            }
                        }
                        // Index among the foots in error mode, skipping the shown heads and the
                        // error row. Every other row here is the placeholder and fills the whole
                        // row.
                        int footStart = position - (mAlwaysShowHead ? getHeadSize() + 1 : 1);
                        if (mAlwaysShowFoot && footStart >= 0 && footStart < getFootSize()) {
                            if (mFootLayoutAndSpanStates[footStart * SPAN_SIZE + 2] > 0) {
                                int spanCount = gridLayoutManager.getSpanCount();
                                return mFootLayoutAndSpanStates[footStart * SPAN_SIZE + 2] <= spanCount ? mFootLayoutAndSpanStates[footStart * SPAN_SIZE + 2] : spanCount;
                            } else {
                                return mFootLayoutAndSpanStates[footStart * SPAN_SIZE + 1] == 0 ? 1 : gridLayoutManager.getSpanCount();
                            }
                        } else {
                            return gridLayoutManager.getSpanCount();
                        }
                    }

                    // Empty mode applies the same span rules as error mode, with the empty row as
                    // the placeholder.
                    if (mData.isEmpty()) {
                        if (mAlwaysShowHead && position < getHeadSize()) {
                            if (mHeadLayoutAndSpanStates[position * SPAN_SIZE + 2] > 0) {
                                int spanCount = gridLayoutManager.getSpanCount();
                                return mHeadLayoutAndSpanStates[position * SPAN_SIZE + 2] <= spanCount ? mHeadLayoutAndSpanStates[position * SPAN_SIZE + 2] : spanCount;
                            } else {
                                return mHeadLayoutAndSpanStates[position * SPAN_SIZE + 1] == 0 ? 1 : gridLayoutManager.getSpanCount();
                            }
                        }

                        int footStart = position - (mAlwaysShowHead ? getHeadSize() + 1 : 1);
                        if (mAlwaysShowFoot && footStart >= 0 && footStart < getFootSize()) {
                            if (mFootLayoutAndSpanStates[footStart * SPAN_SIZE + 2] > 0) {
                                int spanCount = gridLayoutManager.getSpanCount();
                                return mFootLayoutAndSpanStates[footStart * SPAN_SIZE + 2] <= spanCount ? mFootLayoutAndSpanStates[footStart * SPAN_SIZE + 2] : spanCount;
                            } else {
                                return mFootLayoutAndSpanStates[footStart * SPAN_SIZE + 1] == 0 ? 1 : gridLayoutManager.getSpanCount();
                            }
                        } else {
                            return gridLayoutManager.getSpanCount();
                        }
                    }

                    if (position < getHeadSize()) {
                        if (mHeadLayoutAndSpanStates[position * SPAN_SIZE + 2] > 0) {
                            int spanCount = gridLayoutManager.getSpanCount();
                            return mHeadLayoutAndSpanStates[position * SPAN_SIZE + 2] <= spanCount ? mHeadLayoutAndSpanStates[position * SPAN_SIZE + 2] : spanCount;
                        } else {
                            return mHeadLayoutAndSpanStates[position * SPAN_SIZE + 1] == 0 ? 1 : gridLayoutManager.getSpanCount();
                        }
                    }
                    // Negative means a data row. Zero up to the foot count means a foot. Anything
                    // beyond is the load-more row.
                    int footStart = position - (getHeadSize() + mData.size());
                    if (footStart >= 0 && footStart < getFootSize()) {
                        if (mFootLayoutAndSpanStates[footStart * SPAN_SIZE + 2] > 0) {
                            int spanCount = gridLayoutManager.getSpanCount();
                            return mFootLayoutAndSpanStates[footStart * SPAN_SIZE + 2] <= spanCount ? mFootLayoutAndSpanStates[footStart * SPAN_SIZE + 2] : spanCount;
                        } else {
                            return mFootLayoutAndSpanStates[footStart * SPAN_SIZE + 1] == 0 ? 1 : gridLayoutManager.getSpanCount();
                        }
                    } else if (position - getHeadSize() - mData.size() < 0) {
                        // IMultiItem data rows choose their width: values above the span count are
                        // capped, and values of 0 or below become 1. For example, with 3 spans, 5
                        // gives 3. Other items take one column.
                        T item = getData(position);
                        if (item != null && item instanceof IMultiItem) {
                            int spanSize = ((IMultiItem) item).getSpanSize();
                            return spanSize > 0 ? spanSize > gridLayoutManager.getSpanCount() ? gridLayoutManager.getSpanCount() : spanSize : 1;
                        }
                        return 1;
                    } else {
                        return gridLayoutManager.getSpanCount();
                    }

                }
            });
        }
    }

    @Override
    public void setLoadMoreLayout(@LayoutRes int layoutId) {
        this.mLoadMoreLayout = layoutId;
    }

    @Override
    public void setOnLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.mOnLoadMoreListener = loadMoreListener;
    }

    @Override
    public void openAutoLoadMore(boolean openAutoLoadMore) {
        // canAutoLoadMore is checked before mOpenAutoLoadMore is updated, so it still reflects the
        // old setting. Closing an active load-more removes its row with a full refresh.
        mIsLoading = false;
        if (canAutoLoadMore() && !openAutoLoadMore) {
            notifyDataSetChanged();
        }
        //如果之前open为false，需要更新加载更多布局状态
        if (!mOpenAutoLoadMore && openAutoLoadMore) {
            mLoadState = 0;
            notifyDataSetChanged();
        }
        mOpenAutoLoadMore = openAutoLoadMore;
    }

    @Override
    public boolean canAutoLoadMore() {
        return mOnLoadMoreListener != null && mOpenAutoLoadMore;
    }

    @Override
    public void loadCompleted() {
        // State 1 means completed; the next bind of the load-more row shows the completed view and
        // requests nothing more until the state returns to 0.
        mLoadState = 1;
        mIsLoading = false;
        if (canAutoLoadMore()) {
            // The load-more row is always the last row in normal mode, so only that row is
            // refreshed.
            notifyItemChanged(getItemCount() - 1);
        }
    }

    @Override
    public void loadFailed() {
        // State 2 means failed; the row shows the failed view and waits for a tap, handled in
        // bindLoadMore, or for new data.
        mLoadState = 2;
        mIsLoading = false;
        if (canAutoLoadMore()) {
            notifyItemChanged(getItemCount() - 1);
        }
    }

    public void convertLoadMore(BaseViewHolder holder, int loadState) {
        // The load states are 0 (loading), 1 (completed) and 2 (failed). Any other value leaves
        // the row's views unchanged.
        if (loadState == 0) {
            holder.setVisibility(R.id.progressBar, View.VISIBLE)
                    .setVisibility(R.id.load_tips, View.VISIBLE)
                    .setVisibility(R.id.load_completed, View.GONE)
                    .setVisibility(R.id.iv_load_tips, View.GONE)
                    .setText(R.id.load_tips, R.string.classgroup_loading);
        } else if (loadState == 2) {
            holder.setVisibility(R.id.progressBar, View.GONE)
                    .setVisibility(R.id.load_tips, View.VISIBLE)
                    .setVisibility(R.id.load_completed, View.GONE)
                    .setVisibility(R.id.iv_load_tips, View.VISIBLE)
                    .setText(R.id.load_tips, R.string.classgroup_load_failed);
        } else if (loadState == 1) {
            holder.setVisibility(R.id.progressBar, View.GONE)
                    .setVisibility(R.id.load_tips, View.GONE)
                    .setVisibility(R.id.iv_load_tips, View.GONE)
                    .setVisibility(R.id.load_completed, View.VISIBLE);
        }
    }

    /**
     * Empty hook, called on every bind of a head. layoutRes tells which head is shown, and
     * position is its index among the heads.
     */
    public void convertHead(BaseViewHolder holder, int layoutRes, int position) {

    }

    /**
     * Empty hook, called on every bind of a foot, with the foot's index among the foots.
     */
    public void convertFoot(BaseViewHolder holder, int layoutRes, int position) {

    }

    /**
     * position is the index into mData, not the adapter row.
     */
    public abstract void convert(BaseViewHolder holder, T data, int position);

    /**
     * Receives a data index and returns the layout id that also serves as the view type. It must
     * differ from the empty, error and load-more layout ids, or onCreateViewHolder will set the
     * row up as that placeholder.
     */
    public abstract int getLayoutRes(int position);

    /**
     * Called once when a holder is created for a data, head or foot row, after click forwarding is
     * attached. Per-row content belongs in convert instead.
     */
    public abstract void bind(BaseViewHolder holder, int viewType);

    private void bindLoadMore(BaseViewHolder holder) {
        holder.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // retry after a failed load
                if (mLoadState == 2) {
                    mLoadState = 0;
                    notifyItemChanged(getItemCount() - 1);
                }
            }
        });
    }

    protected void bindData(BaseViewHolder holder, final int viewType) {
        holder.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The adapter's listener is read at click time, so a listener set after holders
                // were created still receives clicks.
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
                // With no listener set, false is returned so the long press is not consumed.
                return false;
            }
        });

        bind(holder, viewType);
    }

    public void setEmptyLayout(@LayoutRes int emptyLayout) {
        // Takes effect on the next refresh, since getItemViewType compares against the current id.
        mEmptyLayout = emptyLayout;
    }

    public void setErrorLayout(@LayoutRes int errorLayout) {
        mErrorLayout = errorLayout;
    }

    public void showErrorView() {
        // Switches the whole list to error mode until setData or addData is called. The full
        // refresh is needed because the row count and every row type change.
        mShowErrorView = true;
        notifyDataSetChanged();
    }

    /**
     * Empty hook, called once when the empty row's holder is created.
     */
    protected void bindEmpty(BaseViewHolder emptyHolder) {

    }

    /**
     * Empty hook, called once when the error row's holder is created.
     */
    protected void bindError(BaseViewHolder errorHolder) {

    }

    /**
     * Empty hook, called on every bind of the empty row and of rows past the foots in empty mode.
     */
    public void convertEmpty(BaseViewHolder holder) {

    }

    /**
     * Empty hook, called on every bind of the error row and of rows past the foots in error mode.
     */
    public void convertError(BaseViewHolder holder) {

    }
}
