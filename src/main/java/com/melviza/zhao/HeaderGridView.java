/*
 * GridView that shows header views above the adapter's items by wrapping the adapter. Each header
 * occupies one full row of positions: the header view sits in the row's first cell and invisible
 * spacers fill the rest. Every call to the wrapper shifts positions past these cells before
 * reaching the real adapter. addHeaderView re-wraps the current adapter, so headers can be added
 * before or after setAdapter.
 */
package com.melviza.zhao;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * GridView with header views; each header takes a whole row (getNumColumns() positions, the
 * header at the first of them), so the adapter's items start after numColumns * headers.
 */
public class HeaderGridView extends GridView {
    private final List<View> headers = new ArrayList<>();
    /**
     * When false, position 0, the first header, is not enabled and so cannot be selected or
     * clicked.
     */
    private boolean firstHeaderSelectable = true;
    private ListAdapter realAdapter;

    public HeaderGridView(Context context) {
        super(context);
    }

    public HeaderGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeaderGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void addHeaderView(View v) {
        headers.add(v);
        if (realAdapter != null) setAdapter(realAdapter);
    }

    public int getHeaderViewCount() {
        return headers.size();
    }

    public void setFirstHeaderViewUnSelectable() {
        firstHeaderSelectable = false;
    }

    public ListAdapter getRealAdapter() {
        return realAdapter;
    }

    private int columns() {
        int n = getNumColumns();
        // Falls back to 4 when getNumColumns is not positive, since header rows need a concrete
        // width.
        return n > 0 ? n : 4;
    }

    @Override
    public void setAdapter(final ListAdapter adapter) {
        realAdapter = adapter;
        // With no headers the adapter is set unwrapped.
        if (adapter == null || headers.isEmpty()) {
            super.setAdapter(adapter);
            return;
        }
        super.setAdapter(new BaseAdapter() {
            // Computed on each call, so a change in column count moves the items; e.g. 2 headers
            // over 3 columns take positions 0 to 5 and item 0 sits at 6.
            int headerCells() { return headers.size() * columns(); }

            @Override
            public int getCount() { return headerCells() + adapter.getCount(); }

            @Override
            public Object getItem(int position) {
                return position < headerCells() ? null : adapter.getItem(position - headerCells());
            }

            @Override
            public long getItemId(int position) {
                return position < headerCells() ? -1 : adapter.getItemId(position - headerCells());
            }

            @Override
            public boolean areAllItemsEnabled() { return false; }

            @Override
            public boolean isEnabled(int position) {
                // Only the first header can be enabled; later headers and all spacers are not.
                if (position < headerCells())
                    return position == 0 && firstHeaderSelectable;
                return adapter.isEnabled(position - headerCells());
            }

            @Override
            public int getViewTypeCount() { return adapter.getViewTypeCount() + 2; }

            @Override
            public int getItemViewType(int position) {
                // Headers use IGNORE_ITEM_VIEW_TYPE so the grid never recycles them into other
                // positions; spacers get the real adapter's type count plus 1, which fits inside
                // the two extra types declared above, so a recycled spacer never reaches the real
                // adapter's getView.
                if (position < headerCells())
                    return position % columns() == 0 ? IGNORE_ITEM_VIEW_TYPE : adapter.getViewTypeCount() + 1;
                return adapter.getItemViewType(position - headerCells());
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                if (position < headerCells()) {
                    // With 3 columns, position 3 gives header 1, while positions 1, 2, 4 and 5 get
                    // spacers.
                    if (position % columns() == 0) return headers.get(position / columns());
                    View spacer = convertView != null ? convertView : new View(parent.getContext());
                    spacer.setVisibility(INVISIBLE);
                    return spacer;
                }
                return adapter.getView(position - headerCells(), convertView, parent);
            }

            @Override
            public void registerDataSetObserver(DataSetObserver observer) {
                super.registerDataSetObserver(observer);
                // Observers are also registered on the real adapter, so its notifyDataSetChanged
                // refreshes the grid.
                adapter.registerDataSetObserver(observer);
            }

            @Override
            public void unregisterDataSetObserver(DataSetObserver observer) {
                super.unregisterDataSetObserver(observer);
                adapter.unregisterDataSetObserver(observer);
            }
        });
    }
}
