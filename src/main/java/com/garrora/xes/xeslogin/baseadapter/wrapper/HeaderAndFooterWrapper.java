/*
 * Wraps another adapter so the list shows the header views, then the inner adapter's rows, then
 * the footer views, all as one adapter. Positions are split by the header count: position p is a
 * header while p is below that count, inner row p minus the header count while it is also below
 * the inner count, and a footer otherwise. Headers and footers take view types counting up from
 * TYPE_HEADER and TYPE_FOOTER. An observer shifts the inner adapter's change notices by the header
 * count.
 */
package com.garrora.xes.xeslogin.baseadapter.wrapper;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows header views above and footer views below the rows of an inner adapter.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class HeaderAndFooterWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // The inner adapter's view types must stay below TYPE_HEADER, or onCreateViewHolder takes them
    // for headers or footers.
    private static final int TYPE_HEADER = 100000;
    private static final int TYPE_FOOTER = 200000;

    /** Header views by their view type (TYPE_HEADER + the count when added), in the order shown. */
    private final SparseArrayCompat<View> headers = new SparseArrayCompat<>();
    private final List<View> footers = new ArrayList<>();
    private final RecyclerView.Adapter innerAdapter;
    private boolean observing;

    /** Hands the inner adapter's own notifications on to the list, its rows placed below the headers. */
    private final RecyclerView.AdapterDataObserver innerObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            notifyItemRangeChanged(positionStart + headers.size(), itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            notifyItemRangeChanged(positionStart + headers.size(), itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            notifyItemRangeInserted(positionStart + headers.size(), itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            notifyItemRangeRemoved(positionStart + headers.size(), itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            notifyItemMoved(fromPosition + headers.size(), toPosition + headers.size());
        }
    };

    public HeaderAndFooterWrapper(RecyclerView.Adapter adapter) {
        innerAdapter = adapter;
    }

    public void addHeaderView(View view) {
        // The first header gets TYPE_HEADER and each later one the last key plus 1, so keys rise
        // in insertion order and keyAt(position) gives the type of the header at that position.
        // Adding a header does not notify the list.
        headers.put(headers.size() == 0 ? TYPE_HEADER : headers.keyAt(headers.size() - 1) + 1, view);
    }

    /** The header views themselves: a caller may remove one (then notify the change). */
    public SparseArrayCompat<View> getHeaderViews() {
        return headers;
    }

    public void addFootView(View view) {
        footers.add(view);
    }

    public int getHeadersCount() {
        return headers.size();
    }

    public int getFootersCount() {
        return footers.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headers.size()) {
            return headers.keyAt(position);
        }
        int inner = position - headers.size();
        if (inner >= innerAdapter.getItemCount()) {
            // Footer types count up from TYPE_FOOTER. With 2 headers and 5 inner rows, position 8
            // is inner position 6 and footer 1, so its type is TYPE_FOOTER + 1.
            return TYPE_FOOTER + inner - innerAdapter.getItemCount();
        }
        return innerAdapter.getItemViewType(inner);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Footer types are checked first because they are also above TYPE_HEADER.
        if (viewType >= TYPE_FOOTER) {
            return new RecyclerView.ViewHolder(footers.get(viewType - TYPE_FOOTER)) { };
        }
        if (viewType >= TYPE_HEADER) {
            return new RecyclerView.ViewHolder(headers.get(viewType)) { };
        }
        return innerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int inner = position - headers.size();
        // Header and footer holders are not bound: their views show as they were added.
        if (position >= headers.size() && inner < innerAdapter.getItemCount()) {
            innerAdapter.onBindViewHolder(holder, inner);
        }
    }

    /** Observes the inner adapter once shown (its stable-id setting may still change before). */
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // The flag keeps the observer from being registered a second time when the wrapper is
        // attached again.
        if (!observing) {
            innerAdapter.registerAdapterDataObserver(innerObserver);
            observing = true;
        }
    }

    @Override
    public int getItemCount() {
        return headers.size() + innerAdapter.getItemCount() + footers.size();
    }
}
