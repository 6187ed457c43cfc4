// Stands in for the z.hol utility library: a loading-state layout around a list (a ListView by default).
package z.hol.loadingstate.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import z.hol.loadingstate.BaseLoadingStateLayout;
import z.hol.loadingstate.R;

public class SimpleAdapterViewWithLoadingState extends BaseLoadingStateLayout<AbsListView> {

    public SimpleAdapterViewWithLoadingState(Context context) {
        super(context);
    }

    public SimpleAdapterViewWithLoadingState(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected AbsListView createDataView(LayoutInflater inflater) {
        return (AbsListView) inflater.inflate(R.layout.ls__inc_listview, this, false);
    }

    /** Puts the adapter on the list and shows the list. */
    public void setAdapter(ListAdapter adapter) {
        getDataView().setAdapter(adapter);
        showData();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        getDataView().setOnItemClickListener(listener);
    }
}
