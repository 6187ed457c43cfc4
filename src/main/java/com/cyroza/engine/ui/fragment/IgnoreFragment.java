/*
 * Lists the apps whose scan results were ignored, using the base fragment's lifecycle. initViews
 * shows the progress bar and attaches an IgnoreListAdapter. startScan asks ScanManager for the
 * ignore results with this fragment as listener, and onScanFinished refills the shared lists and
 * hands both of them to the adapter.
 */
package com.cyroza.engine.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.cyroza.avllibrary.R;
import com.cyroza.engine.core.scan.control.manager.ScanManager;
import com.cyroza.engine.ui.adapter.IgnoreListAdapter;

import java.util.List;

/**
 *用于显示被忽略应用的Fragment
 */
public final class IgnoreFragment extends BaseScanFragment
{
    private ListView ignoreListView = null;
    private IgnoreListAdapter ignoreAdapter = null;
    
    @SuppressWarnings("unchecked")
    @Override
    public final void onScanFinished(List damagedList, List ignoreList)
    {
        super.onScanFinished(damagedList, ignoreList);
        // rootView comes from setRootView; the list shows it while the adapter is empty.
        ignoreListView.setEmptyView(rootView);
        
        // Empties the previous contents before copying in the new lists, so repeated results
        // replace the old entries instead of appending to them.
        this.resetLists();
        resultItems.addAll(damagedList);
        ignoreItems.addAll(ignoreList);
        ignoreAdapter.setData(resultItems, ignoreItems);
        ignoreAdapter.notifyDataSetChanged();
    }
    
    @Override
    protected final void initViews(View view)
    {
        showProgress();
        ignoreListView = (ListView)view.findViewById(R.id.ignore_listview);
        ignoreAdapter = new IgnoreListAdapter(context);
        // Passes the callback held at this moment; a callback set after the view is created does
        // not reach this adapter.
        ignoreAdapter.setCallback(scanResultCallback);
        ignoreListView.setAdapter(ignoreAdapter);
    }
    
    @Override
    protected final void startScan()
    {
        ScanManager.getInstance().loadIgnoreResult(this);
    }
    
    /**
     *清空适配器
     */
    public final void clearAdapter()
    {
        // Requires initViews to have run; before that the adapter is null.
        ignoreAdapter.clear();
    }
    
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedIntanceState)
    {
        return this.createContentView(inflater, R.layout.avl_ignore_listfragment);
    }
    
    @Override
    public final void onDestroy()
    {
        super.onDestroy();
    }
    
    @Override
    public final void onResume()
    {
        super.onResume();
    }
}
