/*
 * Builds a sectioned layout on GridLayoutManager by turning each item's params into a span size:
 * spanSizeOf(int) caches sizes per position and, on a miss, binds a spare view holder to read the
 * params the adapter sets. Every item or adapter change clears the cache, and recyclerView is kept
 * only while attached so the lookup can reach the adapter. The nested LayoutParams carry the
 * section fields, and params of other types are converted to GridSLM.LayoutParams.
 */
package com.lansavik.clean.recyclerlayout;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.ViewGroup;

/**
 * Lays out sections: each header takes a whole row, then its items follow one per row (LinearSLM)
 * or in the section's columns (GridSLM). The row is split into SPANS spans; an item of an n-column
 * section takes SPANS / n of them.
 */
public class LayoutManager extends GridLayoutManager {

    /**
     * 12 divides evenly by 1, 2, 3, 4, 6 and 12 columns; a 3-column section gives each item 12 / 3
     * = 4 spans.
     */
    static final int SPANS = 12;

    private RecyclerView recyclerView;
    /**
     * Cached span sizes by adapter position; 0 means not cached, since every computed size is at
     * least 1.
     */
    private final SparseIntArray spanSizes = new SparseIntArray();

    public LayoutManager(Context context) {
        super(context, SPANS);
        setSpanSizeLookup(new SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return spanSizeOf(position);
            }
        });
    }

    /** The spans of the item at a position, read from the params its adapter binds. */
    int spanSizeOf(int position) {
        // On a miss the item is bound into a newly created holder only to read its params, which
        // costs one create and bind per uncached position.
        int size = spanSizes.get(position, 0);
        if (size == 0) {
            // When detached or out of range the full row is used, and that value is cached like
            // any other result.
            size = SPANS;
            RecyclerView.Adapter adapter = recyclerView == null ? null : recyclerView.getAdapter();
            if (adapter != null && position < adapter.getItemCount()) {
                RecyclerView.ViewHolder holder = adapter.createViewHolder(recyclerView, adapter.getItemViewType(position));
                adapter.bindViewHolder(holder, position);
                size = spanSizeOf(holder.itemView.getLayoutParams());
            }
            spanSizes.put(position, size);
        }
        return size;
    }

    static int spanSizeOf(ViewGroup.LayoutParams params) {
        if (params instanceof GridSLM.LayoutParams) {
            GridSLM.LayoutParams lp = (GridSLM.LayoutParams) params;
            // Headers, non-grid sections and a column count of 0 or less take the whole row.
            // Math.max keeps at least one span when there are more than 12 columns: 24 columns
            // gives 12 / 24 = 0, raised to 1.
            if (!lp.isHeader && lp.getSectionManager() == GridSLM.ID && lp.getNumColumns() > 0) {
                return Math.max(1, SPANS / lp.getNumColumns());
            }
        }
        return SPANS;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        // Held for spanSizeOf to reach the adapter; null while detached.
        recyclerView = view;
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        recyclerView = null;
    }

    @Override
    public void onItemsChanged(RecyclerView view) {
        // Positions may shift on any change, so the whole cache is dropped before the base class
        // handles the change.
        spanSizes.clear();
        super.onItemsChanged(view);
    }

    @Override
    public void onItemsAdded(RecyclerView view, int positionStart, int itemCount) {
        spanSizes.clear();
        super.onItemsAdded(view, positionStart, itemCount);
    }

    @Override
    public void onItemsRemoved(RecyclerView view, int positionStart, int itemCount) {
        spanSizes.clear();
        super.onItemsRemoved(view, positionStart, itemCount);
    }

    @Override
    public void onItemsUpdated(RecyclerView view, int positionStart, int itemCount) {
        spanSizes.clear();
        super.onItemsUpdated(view, positionStart, itemCount);
    }

    @Override
    public void onItemsMoved(RecyclerView view, int from, int to, int itemCount) {
        spanSizes.clear();
        super.onItemsMoved(view, from, to, itemCount);
    }

    @Override
    public void onAdapterChanged(RecyclerView.Adapter oldAdapter, RecyclerView.Adapter newAdapter) {
        // A new adapter invalidates every cached size as well.
        spanSizes.clear();
        super.onAdapterChanged(oldAdapter, newAdapter);
    }

    @Override
    public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
        // Params of other types fail this test, and RecyclerView then replaces them through
        // generateLayoutParams(ViewGroup.LayoutParams).
        return lp instanceof LayoutParams;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        // Default params are not grid params, so such items take the whole row.
        return new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(Context c, AttributeSet attrs) {
        return new LayoutParams(c, attrs);
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        // Conversion yields grid params; the GridSLM constructor copies the section fields and
        // keeps numColumns at 1 unless the source is already grid params.
        return new GridSLM.LayoutParams(lp);
    }

    /**
     * Item params: whether the item is its section's header, the position of that header, the
     * section manager, and the header's margins and display flags.
     */
    public static class LayoutParams extends GridLayoutManager.LayoutParams {

        /**
         * Display flags are bits and may be combined: headerDisplay = HEADER_INLINE |
         * HEADER_ALIGN_START (0x03) makes isHeaderInline and isHeaderStartAligned both true.
         */
        public static final int HEADER_INLINE = 0x01;
        public static final int HEADER_ALIGN_START = 0x02;
        public static final int HEADER_ALIGN_END = 0x04;
        public static final int HEADER_OVERLAY = 0x08;

        public boolean isHeader;
        public int headerSpan;
        public int headerDisplay = HEADER_INLINE;
        public boolean headerStartMarginAuto;
        public boolean headerEndMarginAuto;
        public int headerMarginStart;
        public int headerMarginEnd;
        public String layoutTag;
        /**
         * An item counts as a grid item only when this equals GridSLM.ID, set through
         * setSectionManager.
         */
        public int layoutKind = LinearSLM.ID;
        private int firstPosition;

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
            // Section fields are copied only from this params type; other sources keep the
            // defaults of a non-header item with inline display and layoutKind LinearSLM.ID.
            if (source instanceof LayoutParams) {
                LayoutParams lp = (LayoutParams) source;
                isHeader = lp.isHeader;
                headerSpan = lp.headerSpan;
                headerDisplay = lp.headerDisplay;
                headerStartMarginAuto = lp.headerStartMarginAuto;
                headerEndMarginAuto = lp.headerEndMarginAuto;
                headerMarginStart = lp.headerMarginStart;
                headerMarginEnd = lp.headerMarginEnd;
                layoutTag = lp.layoutTag;
                layoutKind = lp.layoutKind;
                firstPosition = lp.firstPosition;
            }
        }

        public void setFirstPosition(int firstPosition) {
            this.firstPosition = firstPosition;
        }

        public int getFirstPosition() {
            return firstPosition;
        }

        /** The section an item belongs to: the adapter position of its header. */
        public int getSectionIndex() {
            // Same value as getFirstPosition; both read firstPosition.
            return firstPosition;
        }

        public void setSectionManager(int id) {
            layoutKind = id;
        }

        public int getSectionManager() {
            return layoutKind;
        }

        public boolean isHeaderInline() {
            return (headerDisplay & HEADER_INLINE) != 0;
        }

        public boolean isHeaderOverlay() {
            return (headerDisplay & HEADER_OVERLAY) != 0;
        }

        public boolean isHeaderStartAligned() {
            return (headerDisplay & HEADER_ALIGN_START) != 0;
        }

        public boolean isHeaderEndAligned() {
            return (headerDisplay & HEADER_ALIGN_END) != 0;
        }
    }
}
