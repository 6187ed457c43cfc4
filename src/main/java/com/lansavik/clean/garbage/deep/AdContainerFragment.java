/*
 * Card that shows an ad slot in a RecyclerView list: it inflates an empty container, hands that
 * view to the supplied EntryView callback when the card is attached, and asks the callback to hide
 * when detached. With no callback, attaching only schedules the notify that the other deep-clean
 * cards use when they have nothing to show.
 */
package com.lansavik.clean.garbage.deep;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.lansavik.clean.garbage.adapter.AbstractCard;
import com.lansavik.clean.module.res.LayoutIds;
import com.lansavik.modules.entry.EntryView;

public class AdContainerFragment extends AbstractCard {
    private View adView;
    private EntryView adCallback;

    public AdContainerFragment(Activity activity, EntryView callback) {
        super(activity);
        this.adCallback = callback;
    }

    @Override
    protected View createCardView(RecyclerView parent, LayoutInflater inflater) {
        // Inflated with attachToRoot false because RecyclerView adds the returned view itself; the
        // reference is kept so onAttach can bind it.
        this.adView = inflater.inflate(LayoutIds.inc_ad_container, parent, false);
        return adView;
    }

    @Override
    public void onAttach() {
        super.onAttach();
        if (this.adCallback != null) {
            this.adCallback.bind(this.adView);
        } else {
            this.scheduleNotify();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (this.adCallback != null) {
            this.adCallback.hide();
        }
    }
}
