/*
 * Base fragment for a deep-clean screen that lists selectable items in a RecyclerView wrapped in a
 * loading view, with a delete button. onActivityCreated fetches the file explorer module, creates
 * the per-item text cache and the Picasso loader, and reads the locale. initViews wires the
 * toolbar, drops the header panel, finds the list and the button, and then calls loadData.
 * Subclasses supply the data, titles, summaries, sizes and deletion. Shared helpers cache item
 * text and collect the checked items from getAllItems.
 */
package com.lansavik.clean.garbage.deep;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.squareup.picasso.Picasso;
import com.image.loader.ImageLoader;
import com.lansavik.baseui.framework.module.ModuleOperator;
import com.lansavik.baseui.util.ViewFinder;
import com.lansavik.clean.module.res.LayoutIds;
import com.lansavik.clean.module.res.ViewIds;
import com.lansavik.clean.util2.PackageUtils;
import com.lansavik.majorui.MajorFragment;
import com.mirilio.IModuleFileExplor;
import com.mirilio.model.SelectableItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import z.hol.loadingstate.view.SimpleViewWithLoadingState;

public abstract class AbsItemCleanFragment<Item extends SelectableItem> extends
        MajorFragment implements View.OnClickListener {
    protected RecyclerView recyclerView;
    protected Button deleteButton;
    /**
     * The button's original text, kept so that a size can be appended to it and the plain label
     * restored later.
     */
    protected String deleteLabel;
    protected boolean chineseLocale;
    protected IModuleFileExplor fileExplorer;
    protected SimpleViewWithLoadingState loadingView;
    /**
     * Created in onActivityCreated, so getItemText must not run before that.
     */
    protected HashMap<Item, StringPair> itemCache;
    protected Picasso imageLoader;

    @Override
    protected int getLayoutResId() {
        return LayoutIds.layout_clean_deep_app;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        fileExplorer = ModuleOperator.getModule("file_explor",
                IModuleFileExplor.class);
        itemCache = new HashMap<Item, StringPair>();
        imageLoader = ImageLoader.with(getActivity());
        chineseLocale = PackageUtils.isChineseLocale(getActivity());
    }

    /**
     * 获取设置的标题信息
     */
    protected String getItemText(Item item, int idx) {
        // The pair is created on the first request for an item, and each half is filled only when
        // first asked for. For example, two calls getItemText(x, 1) call getItemTitle once. idx 1
        // selects the title and any other value selects the summary. Lookup relies on Item's
        // equals and hashCode.
        StringPair sp = itemCache.get(item);
        String value;
        if (sp == null) {
            sp = new StringPair();
            itemCache.put(item, sp);
        }
        if (idx == 1) {
            if (sp.first == null) {
                sp.first = getItemTitle(item);
            }
            value = sp.first;
        } else {
            if (sp.second == null) {
                sp.second = getItemSummary(item);
            }
            value = sp.second;
        }
        return value;
    }

    @Override
    protected void initViews() {
        View content = getContentView();

        Toolbar toolbar = findViewTyped(ViewIds.toolbar);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        View headerPanel = ViewFinder.findView(content, ViewIds.header_panel);
        // When present, the header panel is detached from its parent so that the layout shows
        // without it.
        if (headerPanel != null) {
            ViewGroup top = (ViewGroup) headerPanel.getParent();
            if (top != null) {
                top.removeView(headerPanel);
            }
        }
        // The loading-state wrapper sits under android.R.id.list, and its data view is the
        // RecyclerView that the adapter goes into.
        loadingView = (SimpleViewWithLoadingState) ViewFinder.findView(content, android.R.id.list);
        recyclerView = (RecyclerView) loadingView.getDataView();
        deleteButton = (Button) ViewFinder.findView(content, ViewIds.delete);
        deleteLabel = deleteButton.getText().toString();
        deleteButton.setOnClickListener(this);
        FragmentActivity activity = getActivity();
        recyclerView.setLayoutManager(new LinearLayoutManager(
                activity));
        // loadData runs last, once the RecyclerView and the delete button are ready for it to use.
        loadData();
    }

    protected abstract void loadData();

    public abstract String getItemTitle(Item item);

    public abstract String getItemSummary(Item item);

    public abstract long getItemSize(Item item);

    public abstract List<Item> getAllItems();

    public abstract boolean deleteItems(ArrayList<Item> items);

    public abstract boolean onItemsDeleted(boolean success);

    /**
     * Returns null rather than an empty list when nothing is checked, so callers must test for
     * null. For example, three items with none checked give null, and one checked gives a list of
     * one.
     */
    protected ArrayList<Item> getCheckedItems() {
        ArrayList<Item> checked = null;
        for (Item item : getAllItems()) {
            if (item.getChecked()) {
                if (checked == null) {
                    checked = new ArrayList<Item>();
                }
                checked.add(item);
            }
        }
        return checked;
    }

}
