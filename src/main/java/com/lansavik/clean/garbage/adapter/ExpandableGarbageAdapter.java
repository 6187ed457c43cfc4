/*
 * Lists cards in a RecyclerView where every card supplies its own view. The constructor numbers
 * the cards 1 to n, and that number serves as the view type. Holder creation looks the card up by
 * that number and wraps its view, while binding hands the position to the card. When a card
 * reports ready through the callback, it is removed, detached, released and announced on the
 * shared bus; clear drains the list the same way.
 */
package com.lansavik.clean.garbage.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.lansavik.baseui.adapter.BaseRecyclerAdapter;
import com.lansavik.general.device.BusHolder;

import java.util.List;

public class ExpandableGarbageAdapter extends BaseRecyclerAdapter<TreeViewHolder, AbstractCard> implements CardCallback {

    /**
     * Maps each card's view type to the card, so createHolder can ask that card for its view.
     */
    private SparseArray<AbstractCard> itemTypes = new SparseArray<AbstractCard>();
    private LifecycleLayoutManager layoutManager;

    @Override
    public void onBindViewHolder(TreeViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    @Override
    public TreeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public ExpandableGarbageAdapter(Context context, List<AbstractCard> dataList) {

        super(context, dataList);

        int i = 1;
        if (dataList != null) {
            // each card gets its own view type, starting at 1
            for (AbstractCard card : dataList) {
                card.sortOrder = i;
                itemTypes.put(card.sortOrder, card);
                i++;
            }
        }
    }

    @Override
    public int getItemViewType(int position) {

        // Returns the card's own number, so no two cards share a recycled holder.
        AbstractCard card = getItem(position);
        if (card != null) {
            return card.sortOrder;
        } else {
            return 0;
        }
    }

    public TreeViewHolder createHolder(ViewGroup parent, int viewType) {

        AbstractCard card = itemTypes.get(viewType);
        return new TreeViewHolder(card.getView());
    }

    public void bindHolder(TreeViewHolder holder,int position) {
        AbstractCard card = getItem(position);
        card.onBindPosition(position);
    }

    /**
     * Each onCardReady call removes the first card, so the loop ends once every card has been
     * detached and released.
     */
    @Override
    public void clear() {

        if (items != null) {
            while(!items.isEmpty()) {
                onCardReady(items.get(0));
            }
        }
    }

    /**
     * Cards not in the list are ignored, so a repeated call has no effect. onDetach runs only for
     * a card that is ready and still attached. A SelectionEvent with checked false is posted for
     * each removed card.
     */
    @Override
    public void onCardReady(AbstractCard card) {

        int index = items.indexOf(card);
        if (index != -1) {
            removeItem(index);
            card.setCallback(null);
            if (card.isReady() && !card.isDetached()) {
                card.onDetach();
            }
            card.release();
            BusHolder.getBus().post(new SelectionEvent());
        }
    }

    /**
     * Created once; later calls return the same manager whatever context they pass.
     */
    public RecyclerView.LayoutManager createLayoutManager(Context context) {
        if (layoutManager == null) {
            layoutManager = new LifecycleLayoutManager(context);
            layoutManager.cards = this;
        }
        return layoutManager;
    }

    /**
     * Returns the manager made by createLayoutManager, so call that first.
     */
    @NonNull
    public LifecycleListener getLayoutManager() {
        return layoutManager;
    }
}
