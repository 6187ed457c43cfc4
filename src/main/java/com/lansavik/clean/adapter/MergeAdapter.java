/*
 * Chains several ListAdapters into one list by caching each child adapter's item count and view
 * type count, then mapping a merged position to a child index and a local position through running
 * totals. A shared DataSetObserver is registered on every added adapter. When any of them changes,
 * the observer marks the cached totals stale and re-notifies, and each query method calls
 * refreshCounts first, so the totals are rebuilt lazily. View types are offset per adapter so that
 * types from different adapters never overlap.
 */
package com.lansavik.clean.adapter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;

/**
 * Presents several list adapters as one continuous list.
 */
public class MergeAdapter extends BaseAdapter {
    private static final int INITIAL_CAPACITY = 2;
    private int adapterCount;
    private boolean allEnabled;
    /**
     * Slots past adapterCount are null with count 0; the range loops run over the full array
     * length, and these slots never match a position because their range is empty.
     */
    private ListAdapter[] adapters;
    /**
     * Becomes false after a child adapter reports a change; refreshCounts rebuilds the totals and
     * sets it back to true.
     */
    private boolean countsValid;
    private int[] counts;
    private DataSetObserver observer;
    private int totalCount;
    private int totalViewTypes;
    private int[] viewTypeCounts;

    public MergeAdapter() {
        this(INITIAL_CAPACITY);
    }

    public MergeAdapter(int ignoredCapacity) {
        this.adapterCount = 0;
        this.totalCount = 0;
        this.totalViewTypes = 0;
        this.allEnabled = true;
        this.countsValid = true;
        this.observer = new MergeObserver();
        this.adapters = new ListAdapter[INITIAL_CAPACITY];
        this.counts = new int[INITIAL_CAPACITY];
        this.viewTypeCounts = new int[INITIAL_CAPACITY];
    }

    protected void addAdapter(ListAdapter adapter) {
        // Arrays grow by two slots when full, so adding a third adapter to a full array of two
        // makes all arrays length four.
        if (this.adapterCount >= this.adapters.length) {
            int newSize = this.adapterCount + INITIAL_CAPACITY;
            ListAdapter[] newAdapters = new ListAdapter[newSize];
            System.arraycopy(this.adapters, 0, newAdapters, 0, this.adapterCount);
            this.adapters = newAdapters;
            growCounts(newSize);
        }
        // Registering the shared observer makes any later change in this adapter invalidate the
        // cached totals.
        adapter.registerDataSetObserver(this.observer);
        int size = adapter.getCount();
        int adapterViewTypes = adapter.getViewTypeCount();
        this.adapters[this.adapterCount] = adapter;
        this.counts[this.adapterCount] = size;
        this.totalCount += size;
        // A single adapter with disabled items makes the merged list report that not all items are
        // enabled.
        this.allEnabled &= adapter.areAllItemsEnabled();
        this.viewTypeCounts[this.adapterCount] = adapterViewTypes;
        this.totalViewTypes += adapterViewTypes;
        this.adapterCount++;
        notifyChanged();
    }

    protected void notifyChanged() {
        // An empty merged list is reported as invalidated instead of changed.
        if (getCount() > 0) {
            notifyDataSetChanged();
        } else {
            notifyDataSetInvalidated();
        }
    }

    protected void invalidate() {
        this.countsValid = false;
    }

    // Recomputes the cached totals after a child adapter reported a change.
    protected void refreshCounts() {
        // Does nothing while the cache is valid, so repeated getters make no calls into the child
        // adapters.
        if (!this.countsValid) {
            this.totalCount = 0;
            this.allEnabled = true;
            this.totalViewTypes = 0;
            for (int i = 0; i < this.adapterCount; i++) {
                int count = this.adapters[i].getCount();
                int adapterViewTypes = this.adapters[i].getViewTypeCount();
                this.counts[i] = count;
                this.totalCount += count;
                this.allEnabled &= this.adapters[i].areAllItemsEnabled();
                this.totalViewTypes += adapterViewTypes;
            }
            this.countsValid = true;
        }
    }

    public int getCount() {
        refreshCounts();
        return this.totalCount;
    }

    public Object getItem(int position) {
        int base = 0;
        refreshCounts();
        // Walks the running totals. For example, with counts 3 and 5, position 4 lies between base
        // 3 and limit 8, so adapter 1 gets local position 1; a position at or past the total
        // throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < this.counts.length; i++) {
            int limit = this.counts[i] + base;
            if (position >= base && position < limit) {
                return this.adapters[i].getItem(position - base);
            }
            base = limit;
        }
        throw new ArrayIndexOutOfBoundsException(position);
    }

    public long getItemId(int position) {
        int base = 0;
        refreshCounts();
        for (int i = 0; i < this.counts.length; i++) {
            int limit = this.counts[i] + base;
            if (position >= base && position < limit) {
                return this.adapters[i].getItemId(position - base);
            }
            base = limit;
        }
        throw new ArrayIndexOutOfBoundsException(position);
    }

    public int getViewTypeCount() {
        refreshCounts();
        return this.totalViewTypes;
    }

    public int getItemViewType(int position) {
        int baseVT = 0;
        int base = 0;
        refreshCounts();
        for (int i = 0; i < this.counts.length; i++) {
            int limit = this.counts[i] + base;
            if (position >= base && position < limit) {
                // Types are shifted by the type counts of earlier adapters, so with type counts 2
                // and 1, adapter 1's type 0 maps to 2, keeping different adapters' types apart.
                return this.adapters[i].getItemViewType(position - base) + baseVT;
            }
            baseVT += this.viewTypeCounts[i];
            base = limit;
        }
        throw new ArrayIndexOutOfBoundsException(position);
    }

    public View getView(int position, View reuse, ViewGroup parent) {
        int base = 0;
        refreshCounts();
        for (int i = 0; i < this.counts.length; i++) {
            int limit = this.counts[i] + base;
            if (position >= base && position < limit) {
                // The recycled view is passed straight to the child adapter; the per-adapter type
                // offsets keep ListView from offering a view made by another adapter.
                return this.adapters[i].getView(position - base, reuse, parent);
            }
            base = limit;
        }
        throw new ArrayIndexOutOfBoundsException(position);
    }

    public boolean areAllItemsEnabled() {
        refreshCounts();
        return this.allEnabled;
    }

    public boolean isEnabled(int position) {
        boolean z = false;
        int base = 0;
        refreshCounts();
        for (int i = 0; i < this.counts.length; i++) {
            int limit = this.counts[i] + base;
            if (position >= base && position < limit) {
                if (this.adapters[i].areAllItemsEnabled() || this.adapters[i].isEnabled(position - base)) {
                    z = true;
                }
                return z;
            }
            base = limit;
        }
        throw new ArrayIndexOutOfBoundsException(position);
    }

    public int getAdapterIndex(int position) {
        int base = 0;
        refreshCounts();
        for (int i = 0; i < this.counts.length; i++) {
            int limit = this.counts[i] + base;
            if (position < base || position >= limit) {
                base = limit;
            } else {
                return i;
            }
        }
        throw new ArrayIndexOutOfBoundsException(position);
    }

    public int getItemOffset(int adapterIndex) {
        int offset = 0;
        // Sums the counts of the earlier adapters, so counts 3, 5 and 2 give offset 8 for index 2;
        // index 0 returns 0 without refreshing.
        if (adapterIndex != 0) {
            refreshCounts();
            for (int i = 0; i < adapterIndex; i++) {
                offset += this.counts[i];
            }
        }
        return offset;
    }

    public boolean isAdapterEmpty(int adapterIndex) {
        // An index outside the added adapters counts as empty; otherwise the answer comes from the
        // child's own isEmpty rather than the cached count.
        if (adapterIndex < 0 || adapterIndex >= this.adapterCount) {
            return true;
        }
        return this.adapters[adapterIndex].isEmpty();
    }

    /**
     * Returns the adapter index and the local position as a two-element array, writing into
     * indices when it is given so callers can avoid an allocation per lookup.
     */
    public int[] locateItem(int[] indices, int position) {
        int[] result;
        int base = 0;
        refreshCounts();
        for (int i = 0; i < this.counts.length; i++) {
            int limit = this.counts[i] + base;
            if (position < base || position >= limit) {
                base = limit;
            } else {
                if (indices == null) {
                    result = new int[]{i, position - base};
                } else {
                    indices[0] = i;
                    indices[1] = position - base;
                    result = indices;
                }
                return result;
            }
        }
        throw new ArrayIndexOutOfBoundsException(position);
    }

    public int getAdapterItemCount(int adapterIndex) {
        // Reads the cached count without calling refreshCounts, so the value reflects the last
        // refresh or add; an out-of-range index gives 0.
        if (adapterIndex >= this.counts.length || adapterIndex < 0) {
            return 0;
        }
        return this.counts[adapterIndex];
    }

    private void growCounts(int size) {
        int[] newCounts = new int[size];
        // Only the first adapterCount entries are copied, and viewTypeCounts is grown too, so all
        // three arrays keep the same length.
        System.arraycopy(this.counts, 0, newCounts, 0, this.adapterCount);
        this.counts = newCounts;
        growViewTypeCounts(size);
    }

    private void growViewTypeCounts(int size) {
        int[] newViewTypeCounts = new int[size];
        System.arraycopy(this.viewTypeCounts, 0, newViewTypeCounts, 0, this.adapterCount);
        this.viewTypeCounts = newViewTypeCounts;
    }

    class MergeObserver extends DataSetObserver {
        MergeObserver() {
        }

        /**
         * Both callbacks mark the totals stale and re-notify, so a child's invalidation is
         * reported as a change while the merged list still has items.
         */
        public void onChanged() {
            MergeAdapter.this.invalidate();
            MergeAdapter.this.notifyChanged();
        }

        public void onInvalidated() {
            MergeAdapter.this.invalidate();
            MergeAdapter.this.notifyChanged();
        }
    }
}
