// Stands in for the z.hol utility library: a loading-state layout whose data view is any view (a RecyclerView by default).
package z.hol.loadingstate.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import z.hol.loadingstate.BaseLoadingStateLayout;
import z.hol.loadingstate.LoadingState;
import z.hol.loadingstate.R;

public class SimpleViewWithLoadingState extends BaseLoadingStateLayout<View> {

    private RecyclerView.Adapter<?> watched;
    private final RecyclerView.AdapterDataObserver itemsArrived = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            showDataOnItems();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            showDataOnItems();
        }
    };

    public SimpleViewWithLoadingState(Context context) {
        super(context);
    }

    public SimpleViewWithLoadingState(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected View createDataView(LayoutInflater inflater) {
        RecyclerView view = (RecyclerView) inflater.inflate(R.layout.ls__inc_data_view, this, false);
        view.setLayoutManager(new LinearLayoutManager(getContext()));
        return view;
    }

    /** Shows the loading view until the list's adapter has items, then the list. */
    @Override
    public void showLoading() {
        super.showLoading();
        View view = getDataView();
        RecyclerView.Adapter<?> adapter = view instanceof RecyclerView ? ((RecyclerView) view).getAdapter() : null;
        if (adapter != null && adapter != watched) {
            if (watched != null) {
                watched.unregisterAdapterDataObserver(itemsArrived);
            }
            watched = adapter;
            adapter.registerAdapterDataObserver(itemsArrived);
        }
    }

    private void showDataOnItems() {
        if (getState() == LoadingState.LOADING && watched.getItemCount() > 0) {
            showData();
        }
    }
}
