// Stands in for the z.hol utility library: SimpleAdapterViewWithLoadingState over a ListView, with its divider calls.
package z.hol.loadingstate.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ListView;

public class ListViewWithLoadingState extends SimpleAdapterViewWithLoadingState {

    public ListViewWithLoadingState(Context context) {
        super(context);
    }

    public ListViewWithLoadingState(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDivider(Drawable divider) {
        ((ListView) getDataView()).setDivider(divider);
    }

    public void setDividerHeight(int height) {
        ((ListView) getDataView()).setDividerHeight(height);
    }
}
