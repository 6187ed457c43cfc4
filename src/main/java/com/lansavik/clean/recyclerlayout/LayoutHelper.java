/*
 * Abstract base for per-section layout strategies that a LayoutManager drives. Subclasses supply
 * the fill methods, which place children toward the start or end and record into a LayoutState.
 * The base class adds scans over the manager's attached children, which rely on children of one
 * section being contiguous and in index order. It also counts vacant positions against a marker
 * array, and addChild attaches a view at the front or back while marking its position in the
 * LayoutState. The params and bindInfo hooks pass their input through unchanged unless a subclass
 * overrides them.
 */
package com.lansavik.clean.recyclerlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;

public abstract class LayoutHelper {
    /**
     * Shared with subclasses; every scan and addChild reads or changes this manager's child list.
     */
    protected LayoutManager layoutManager;

    public LayoutHelper(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public abstract int fillStartItem(int position, ChildMetrics metrics, LayoutState result);

    public abstract int fillStartView(int position, View child, ChildMetrics viewMetrics, LayoutState result);

    public abstract int fillStartSection(int tag, int position, int viewType, ChildMetrics previousMetrics, LayoutState result);

    public abstract int fillEndSection(int tag, int position, int viewType, ChildMetrics previousMetrics, LayoutState result);

    public abstract int fillEndView(int position, View child, ChildMetrics metrics, LayoutState result);

    /**
     * Default inflates params from XML attributes with no helper-specific handling.
     */
    public LayoutManager.LayoutParams generateLayoutParams(Context c, AttributeSet attrs) {
        return new LayoutManager.LayoutParams(c, attrs);
    }

    public LayoutManager.LayoutParams adjustLayoutParams(LayoutManager.LayoutParams params) {
        return params;
    }

    /**
     * Returns this unchanged so calls can be chained; an override can read the metrics before
     * returning.
     */
    public LayoutHelper bindInfo(ChildMetrics metrics) {
        return this;
    }

    /**
     * Walks forward from child 0 while children belong to this section and stops at the first
     * child of another section. With skipHeaders it skips headers, so it returns the first
     * non-header, or the last header if the run is all headers. Returns null if child 0 is in
     * another section.
     */
    public View findFirstViewInSection(int sectionIndex, boolean skipHeaders) {
        int childCount = layoutManager.getChildCount();
        View result = null;
        for (int i = 0; i < childCount; i++) {
            View view = layoutManager.getChildAt(i);
            LayoutManager.LayoutParams params = (LayoutManager.LayoutParams) view.getLayoutParams();
            if (sectionIndex != params.getSectionIndex()) {
                break;
            }
            result = view;
            if (params.isHeader && skipHeaders) {
                continue;
            }
            break;
        }
        return result;
    }

    /**
     * Scans forward from child index i while children stay in the section and returns the
     * decorated top of the first non-header. If the section ends, the children run out, or only
     * headers are met, defValue comes back unchanged.
     */
    public int findTopEdgeInSection(int sectionIndex, int i, int defValue) {
        int childCount = layoutManager.getChildCount();
        for (; i < childCount; i++) {
            View view = layoutManager.getChildAt(i);
            LayoutManager.LayoutParams params = (LayoutManager.LayoutParams) view.getLayoutParams();
            if (params.getSectionIndex() != sectionIndex) {
                break;
            }
            if (!params.isHeader) {
                defValue = layoutManager.getDecoratedTop(view);
                break;
            }
        }
        return defValue;
    }

    /**
     * Mirror of findFirstViewInSection, scanning back from the last child. It returns the last
     * non-header, or the earliest header reached if the run is all headers.
     */
    public View findLastViewInSection(int sectionIndex) {
        // Holds the last index; with no children it is -1, the loop is skipped and null is
        // returned.
        int childCount = layoutManager.getChildCount() - 1;
        View result = null;
        for (int i = childCount; i >= 0; i--) {
            View view = layoutManager.getChildAt(i);
            LayoutManager.LayoutParams params = (LayoutManager.LayoutParams) view.getLayoutParams();
            if (sectionIndex != params.getSectionIndex()) {
                break;
            }
            result = view;
            if (!params.isHeader) {
                break;
            }
        }
        return result;
    }

    /**
     * Backward mirror of findTopEdgeInSection: from index i it returns the decorated bottom of the
     * nearest non-header in the section, else defValue; i must be a valid child index or -1.
     */
    public int findBottomEdgeInSection(int sectionIndex, int i, int defValue) {
        for (; i >= 0; i--) {
            View view = layoutManager.getChildAt(i);
            LayoutManager.LayoutParams params = (LayoutManager.LayoutParams) view.getLayoutParams();
            if (params.getSectionIndex() != sectionIndex) {
                break;
            }
            if (!params.isHeader) {
                defValue = layoutManager.getDecoratedBottom(view);
                break;
            }
        }
        return defValue;
    }

    /**
     * Walks positions upward from i, counting those with no true marker. It stops once it has
     * passed markers.size() true entries, so it needs every marker to be true and at or after i.
     * Example: markers true at 3 and 5 with i = 2 count positions 2 and 4, returning 2. An empty
     * array returns 0.
     */
    public int countVacantForward(int i, SparseArray<Boolean> markers) {
        int vacantCount = 0;
        int index = 0;
        while (index < markers.size()) {
            if (!markers.get(i, false)) {
                vacantCount++;
            } else {
                index++;
            }
            ++i;
        }
        return vacantCount;
    }

    /**
     * Same count walking downward, so every marker must be true and at or before i; markers true
     * at 5 and 3 with i = 6 count 6 and 4, returning 2.
     */
    public int countVacantBackward(int i, SparseArray<Boolean> markers) {
        int vacantCount = 0;
        int index = 0;
        while (index < markers.size()) {
            if (!markers.get(i, false)) {
                vacantCount++;
            } else {
                index++;
            }
            --i;
        }
        return vacantCount;
    }

    /**
     * START inserts at index 0 so the child list stays in adapter order while filling upward; END
     * appends after the last child.
     */
    protected int addChild(Encoding encoding, int position, Direction direction, LayoutState result) {
        int insertPos;

        if (direction == Direction.START) {
            insertPos = 0;
        } else {
            insertPos = layoutManager.getChildCount();
        }
        // The position is marked in the LayoutState before the view is attached; the insertion
        // index used is returned.
        result.markAttached(position);
        layoutManager.addView(encoding.view, insertPos);
        return insertPos;
    }
}
