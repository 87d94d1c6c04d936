package com.garrora.xes.app.message.common.ui.recyclerview.adapter;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xes.app.message.common.ui.recyclerview.holder.BaseViewHolder;
import com.garrora.xes.app.message.common.ui.recyclerview.holder.RecyclerViewHolder;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A list adapter whose items each have a view type (getViewType); a type has its layout and its view-holder class,
 * one holder made (with this adapter) for each row created of that type. Items are known by their key (getItemKey):
 * the same key keeps the same item id, so the list keeps an item's row when items are added around it.
 */
public abstract class BaseMultiItemQuickAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    private final SparseIntArray layouts = new SparseIntArray();
    private final SparseArray<Class<? extends RecyclerViewHolder>> holderClasses = new SparseArray<>();
    private final Map<K, RecyclerViewHolder> rowHolders = new HashMap<>();
    private final Map<String, Long> itemIds = new HashMap<>();

    public BaseMultiItemQuickAdapter(RecyclerView recyclerView, List<T> data) {
        super(recyclerView, data);
        setHasStableIds(true);
    }

    /** The view type of an item. */
    protected abstract int getViewType(T item);

    /** What tells an item from the others (the same key is the same item). */
    protected abstract String getItemKey(T item);

    /** Rows of viewType inflate layoutResId and are shown by a holderClass made with this adapter. */
    protected void addItemType(int viewType, int layoutResId, Class<? extends RecyclerViewHolder> holderClass) {
        layouts.put(viewType, layoutResId);
        holderClasses.put(viewType, holderClass);
    }

    @Override
    protected int getDefItemViewType(int position) {
        T item = getItem(position);
        return item == null ? 0 : getViewType(item);
    }

    @Override
    public long getItemId(int position) {
        int index = position - getHeaderLayoutCount();
        T item = getItem(index);
        if (item == null || getItemViewType(position) == HEADER_VIEW || getItemViewType(position) == EMPTY_VIEW) {
            return -2 - getItemViewType(position);
        }
        String key = getItemKey(item);
        Long id = itemIds.get(key);
        if (id == null) {
            id = (long) itemIds.size();
            itemIds.put(key, id);
        }
        return id;
    }

    @Override
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        K row = createBaseViewHolder(parent, layouts.get(viewType));
        rowHolders.put(row, newHolder(holderClasses.get(viewType)));
        return row;
    }

    private RecyclerViewHolder newHolder(Class<? extends RecyclerViewHolder> holderClass) {
        if (holderClass == null) {
            throw new IllegalStateException("no view holder for this view type");
        }
        for (Constructor<?> constructor : holderClass.getConstructors()) {
            Class<?>[] params = constructor.getParameterTypes();
            if (params.length == 1 && params[0].isInstance(this)) {
                try {
                    return (RecyclerViewHolder) constructor.newInstance(this);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("cannot create " + holderClass.getName(), e);
                }
            }
        }
        throw new IllegalStateException(holderClass.getName() + " takes no " + getClass().getName());
    }

    @Override
    public void onBindViewHolder(K row, int position) {
        int type = row.getItemViewType();
        if (type == HEADER_VIEW || type == EMPTY_VIEW) {
            return;
        }
        int index = position - getHeaderLayoutCount();
        bind(row, getItem(index), index);
    }

    @Override
    protected void convert(K row, T item) {
        bind(row, item, getData().indexOf(item));
    }

    @SuppressWarnings("unchecked")
    private void bind(K row, T item, int index) {
        RecyclerViewHolder holder = rowHolders.get(row);
        if (holder != null) {
            holder.convert(row, item, index, isScrolling());
        }
    }
}
