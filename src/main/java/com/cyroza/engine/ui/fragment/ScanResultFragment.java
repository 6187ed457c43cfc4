/*
 * Shows scan results in a two-group expandable list. onScanFinished puts damaged apps under key 0
 * and ignored apps under key 1 of groupMap, hands the map to ScanResultAdapter and expands each
 * group. The base fragment starts the load in onResume through ScanManager.loadScanResult. It also
 * reports the counts to the callback before this override refills the lists.
 */
package com.cyroza.engine.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.cyroza.avllibrary.R;
import com.cyroza.engine.core.scan.control.manager.ScanManager;
import com.cyroza.engine.ui.adapter.ScanResultAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *用该类来显示扫描结果
 */
public final  class ScanResultFragment extends BaseScanFragment
{
    private ExpandableListView resultListView = null;
    private ScanResultAdapter resultAdapter = null;
    /**
     * Raw map from group position, stored as autoboxed Integer 0 or 1, to the list shown in that
     * group.
     */
    private Map groupMap = null;
    
    @SuppressWarnings("unchecked")
	@Override
    public final void onScanFinished(List damagedList, List ignoreList)
    {
        super.onScanFinished(damagedList, ignoreList);
        resultListView.setEmptyView(rootView);
        this.resetLists();
        resultItems.addAll(damagedList);
        ignoreItems.addAll(ignoreList);
        
        // Both keys are rewritten on every result and point at the same reused lists.
        groupMap.put(0, resultItems);
        groupMap.put(1, ignoreItems);
        
        // 设置适配器中内容
        resultAdapter.setData(groupMap);
        // 展开所有分组
        for (int i = 0; i < resultAdapter.getGroupCount(); i++)
        {
            // Groups are expanded after setData, so getGroupCount reflects the new map; two groups
            // give expandGroup(0) and expandGroup(1).
            resultListView.expandGroup(i);
        }
        
        resultAdapter.notifyDataSetChanged();
    }
    
    @Override
    protected final void initViews(View view)
    {
        resultListView = (ExpandableListView)view.findViewById(R.id.result_listview);
        // Passing null removes the default expand/collapse indicator from the group headers.
        resultListView.setGroupIndicator(null);
        resultListView.setOnGroupClickListener(new ResultGroupClickListener(this));
        groupMap = new HashMap();
        resultAdapter = new ScanResultAdapter(context);
        resultAdapter.setCallback(scanResultCallback);
        resultListView.setAdapter(resultAdapter);
        showProgress();
    }
    
    @Override
    protected final void startScan()
    {
        ScanManager.getInstance().loadScanResult(this);
    }
    
    /**
     *清空适配器
     */
    public final void releaseAdapter()
    {
        // The null check allows this call before the view has been created.
        if (resultAdapter != null)
        {
            resultAdapter.clear();
        }
    }
    
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedIntanceState)
    {
        return this.createContentView(inflater, R.layout.avl_result_listfragment);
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
