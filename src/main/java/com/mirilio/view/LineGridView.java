/*
 * Draws grid lines on top of a GridView's cells after the children are drawn. The column count
 * comes from the first child's width. Each child gets top and bottom edges, plus a right edge
 * unless it ends its row.
 */
package com.mirilio.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class LineGridView extends GridView {


    public LineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // An empty grid has no first child, so no lines are drawn.
        View firstChild = getChildAt(0);
        if (firstChild != null) {
            //列数
            int columns = getWidth() / firstChild.getWidth();
            int childCount = getChildCount();
            //使用paint画出子view的边框，就是格子
            Paint linePaint = new Paint();
            linePaint.setStyle(Paint.Style.STROKE);
            linePaint.setColor(0xFFCFCFCF);
            for (int i = 0; i < childCount; i++) {
                View cellView = getChildAt(i);
                canvas.drawLine(cellView.getLeft(), cellView.getTop(),
                        cellView.getRight(), cellView.getTop(), linePaint);
                canvas.drawLine(cellView.getLeft(), cellView.getBottom(),
                        cellView.getRight(), cellView.getBottom(), linePaint);
                // With 7 children and 3 columns, indexes 2 and 5 end a row. The else-if bound is 7
                // - 7 % 3 = 6, so only index 6 counts as the partial last row and gets a right
                // edge. With 6 children no child takes that branch.
                if ((i + 1) % columns == 0) {
                    //当前View是当前行的最后一列，绘制下方的线
                    canvas.drawLine(cellView.getLeft(), cellView.getBottom(),
                            cellView.getRight(), cellView.getBottom(), linePaint);
                } else if ((i + 1) > (childCount - (childCount % columns))) {
                    //当前View为最后一行的View，绘制右侧的线
                    canvas.drawLine(cellView.getRight(), cellView.getTop(),
                            cellView.getRight(), cellView.getBottom(), linePaint);
                } else {
                    //中间的View，需要绘制右侧和下方的线
                    canvas.drawLine(cellView.getRight(), cellView.getTop(),
                            cellView.getRight(), cellView.getBottom(), linePaint);
                    canvas.drawLine(cellView.getLeft(), cellView.getBottom(),
                            cellView.getRight(), cellView.getBottom(), linePaint);
                }
            }
        }
    }
}
