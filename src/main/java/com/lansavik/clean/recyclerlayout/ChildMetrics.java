/*
 * Derives the layout measurements for one child from its LayoutManager.LayoutParams, all fixed
 * once in the constructor. For a header it reads the decorated size and decides how much vertical
 * space it takes and how much side margin it reserves. Side margins come either from the header's
 * own width (auto) or from the explicit values in the params. The offsets add those margins to the
 * layout manager's start and end padding. Other code can then compare children by kind or tag
 * through matchesType.
 */
package com.lansavik.clean.recyclerlayout;

import android.text.TextUtils;
import android.view.View;

public class ChildMetrics {

    public final String tag;
    public final int viewType;
    public final boolean isHeader;
    public final int sectionIndex;
    public final int measuredSize;
    public final int decoratedWidth;
    public final int decoratedHeight;
    public final int startOffset;
    public final int endOffset;

    /**
     * Package-private; getTotalMargin sums these two, and startOffset and endOffset add them to
     * the padding.
     */
    final int startMargin;
    final int endMargin;
    LayoutManager.LayoutParams layoutParams;

    public ChildMetrics(LayoutManager layoutManager, View child) {
        int start = layoutManager.getPaddingStart();
        int end = layoutManager.getPaddingEnd();
        // The cast requires the child to carry LayoutManager.LayoutParams; any other params type
        // throws ClassCastException here.
        layoutParams = (LayoutManager.LayoutParams) child.getLayoutParams();
        if (layoutParams.isHeader) {
            decoratedWidth = layoutManager.getDecoratedMeasuredWidth(child);
            decoratedHeight = layoutManager.getDecoratedMeasuredHeight(child);
            // An inline header that does not overlay sits in its own row and takes its full
            // decorated height; an overlay or margin header takes no vertical space, so 0.
            if (layoutParams.isHeaderInline() && !layoutParams.isHeaderOverlay()) {
                measuredSize = decoratedHeight;
            } else {
                measuredSize = 0;
            }
            // With an auto margin, a start-aligned header that does not overlay reserves its own
            // width beside the content, e.g. decoratedWidth 120 gives startMargin 120; an overlay
            // header reserves 0.
            if (layoutParams.headerStartMarginAuto) {
                if (layoutParams.isHeaderStartAligned() && !layoutParams.isHeaderOverlay()) {
                    startMargin = decoratedWidth;
                } else {
                    startMargin = 0;
                }
            } else {
                startMargin = layoutParams.headerMarginStart;
            }
            if (layoutParams.headerEndMarginAuto) {
                if (layoutParams.isHeaderEndAligned() && !layoutParams.isHeaderOverlay()) {
                    endMargin = decoratedWidth;
                } else {
                    endMargin = 0;
                }
            } else {
                endMargin = layoutParams.headerMarginEnd;
            }
        } else {
            // Non-header children measure nothing, but still take the explicit margin values from
            // their params.
            decoratedWidth = 0;
            decoratedHeight = 0;
            measuredSize = 0;
            startMargin = layoutParams.headerMarginStart;
            endMargin = layoutParams.headerMarginEnd;
        }
        // Example: paddingStart 16 and startMargin 120 give startOffset 136.
        startOffset = start + startMargin;
        endOffset = end + endMargin;
        isHeader = layoutParams.isHeader;
        sectionIndex = layoutParams.getSectionIndex();
        tag = layoutParams.layoutTag;
        viewType = layoutParams.layoutKind;
    }

    public int getTotalMargin() {
        return startMargin + endMargin;
    }

    public boolean matchesType(LayoutManager.LayoutParams params) {
        // Either test is enough; TextUtils.equals counts two null tags as equal, so two untagged
        // children always match whatever their kinds.
        return viewType == params.layoutKind || TextUtils.equals(tag, params.layoutTag);
    }
}
