/*
 * Shared base for the fragments that show scan results. It builds the content view, starts a scan
 * through the ScanManager singleton, and forwards finished-scan counts, ignore-all and uninstall
 * requests to an optional AVLScanResultCallback. onCreate must run first, because it captures the
 * activity as the context that createContentView hands to ScanManager.init. Subclasses call
 * createContentView from onCreateView and supply initViews and startScan. onResume starts a scan
 * only while scanRunning is false, and onScanFinished clears that flag, so a resume after a
 * finished scan starts a fresh one; onDestroy releases ScanManager.
 */
package com.cyroza.engine.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import com.cyroza.avllibrary.R;
import com.cyroza.engine.AVLScanResultCallback;
import com.cyroza.engine.content.AvAppInfo;
import com.cyroza.engine.core.scan.listener.ScanEventListener;
import com.cyroza.engine.core.scan.listener.ScanResultListener;
import com.cyroza.engine.core.scan.control.manager.ScanManager;
import com.cyroza.engine.common.manager.task.action.ActivityRegistry;
import com.cyroza.engine.common.manager.task.image.ImageLoader;
import com.cyroza.engine.common.manager.task.image.LoadingDialogBuilder;
import com.cyroza.engine.common.manager.task.image.LoadingDialogInfo;
import com.cyroza.engine.common.manager.task.image.LoadingInfo;
import com.cyroza.engine.common.manager.task.image.LoadingInfoBuilder;
import com.cyroza.engine.ui.I18nSupportHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 *Fragment实现类，用于处理待扫结果显示、忽略结果显示及卸载操作的回调 
 * 
 */
public abstract class BaseScanFragment extends FragmentBase implements ScanResultListener, ScanEventListener
{
    /**
     * Optional. When it is null, ignoreAll does nothing, no counts are reported and both uninstall
     * checks return true. Subclasses pass the value held at initViews time to their adapters, so
     * it must be set before the view is created.
     */
    protected AVLScanResultCallback scanResultCallback;//忽略结果显示及卸载操作回调
    /**
     * True from the startScan call in onResume until onScanFinished; this stops a resume from
     * starting a second scan while one is pending.
     */
    protected boolean scanRunning = false;//标识
    protected Context context = null;
    protected View rootView;//显示根布局
    /**
     * Raw lists that resetLists reuses by clearing them, or recreates when they are null.
     */
    protected List resultItems = null;//存放查出的结果列表
    protected List ignoreItems = null;//要忽略的列表
    protected ProgressBar progressBar = null;//进度条
    
    protected final View createContentView(LayoutInflater inflater, int resId)
    {
        View view = inflater.inflate(resId, null);
        progressBar = (ProgressBar)view.findViewById(R.id.loading);
        
        // Uses the context captured in onCreate, so onCreate must have run before this.
        ScanManager.getInstance().init(context);
        ActivityRegistry.getInstance().register(getActivity(), this);
        
        // 用于加载apk信息
        LoadingInfo info = new LoadingInfoBuilder().setIconResource(R.drawable.avl_damage_icon).setFailLabel(I18nSupportHolder.get().getString(R.string.avl_load_appname_Fail)).setIconDrawable(getResources().getDrawable(R.drawable.avl_damage_icon)).setLoadingLabel(I18nSupportHolder.get().getString(R.string.avl_lable_loading)).build();
        // The loading label, failure label and fallback icon are wrapped into dialog settings that
        // configure the shared ImageLoader before initViews builds any list adapter.
        LoadingDialogInfo dialogInfo = new LoadingDialogBuilder(getActivity()).defaults().setLoadingInfo(info).build();
        ImageLoader.getInstance().init(dialogInfo);
        
        // Runs last, so subclass views can rely on progressBar and the loaders already being set
        // up.
        initViews(view);

        return view;
    }
    
    /**
     *忽略全部扫描结果中病毒的回调
     */
    @Override
    public final void ignoreAll()
    {
        if (scanResultCallback != null)
        {
            scanResultCallback.doIgnore();
        }
    }
    
    protected abstract void initViews(View view);
    
    public final void setRootView(View rootView)
    {
        this.rootView = rootView;
    }
    
    public final void setScanResultCallback(AVLScanResultCallback callback)
    {
        this.scanResultCallback = callback;
    }
    
    @Override
    public void onScanFinished(List damagedList, List ignoreList)
    {
        // Cleared first so that the next onResume starts a new scan.
        scanRunning = false;
        
        if (progressBar != null && progressBar.getVisibility() == View.VISIBLE)
        {
            progressBar.setVisibility(View.GONE);
        }
        if (scanResultCallback != null)
        {
            // Only the sizes of the two lists reach the callback; for example, 3 damaged apps and
            // 1 ignored app give ScanResult(3, 1).
            this.scanResultCallback.ScanResult(damagedList.size(), ignoreList.size());
        }
    }
    
    @Override
    public final boolean canUninstall(AvAppInfo info)
    {
        // 没有回调时直接返回true
        if (scanResultCallback != null)
        {
            // No APK path is passed here; canUninstallFull passes info.getApkPath() in that slot.
            return scanResultCallback.doUninstall(null, info.getPackageName(), info.getVirusName());
        }
        return true;
    }
    
    /*
     * 清空数据
     */
    protected final void resetLists()
    {
        // An existing list is cleared in place, so any holder of it sees it empty; a null list is
        // replaced with a new one.
        if (resultItems != null)
        {
            resultItems.clear();
        }
        else
        {
            resultItems = new ArrayList();
        }
        
        if (ignoreItems != null)
        {
            ignoreItems.clear();
        }
        else
        {
            ignoreItems = new ArrayList();
        }
    }
    
	@Override
    public final boolean canUninstallFull(AvAppInfo info)
    {
        // 没有回调时直接返回true
        if (scanResultCallback != null)
        {
        	return scanResultCallback.doUninstall(info.getApkPath(), info.getPackageName(), info.getVirusName());
        }
        return true;
    }
    protected final void showProgress()
    {
        if (progressBar != null && progressBar.getVisibility() != View.VISIBLE)
        {
            progressBar.setVisibility(View.VISIBLE);
        }
    }
    
    protected abstract void startScan();
    
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // Set before super.onCreate and before any view is built, because createContentView and
        // the subclasses' adapters use it.
        context = getActivity();
        resultItems = new ArrayList();
        ignoreItems = new ArrayList();
        
        super.onCreate(savedInstanceState);
    }
    
    @Override
    public void onDestroy()
    {
        // Releases the scan manager singleton that createContentView initialised.
        ScanManager.getInstance().release();
 
        super.onDestroy();
    }
    
    @Override
    public void onResume()
    {
        // Starts a scan only when none is marked as running.
        if (!scanRunning)
        {
            startScan();
            scanRunning = true;
        }
        super.onResume();
    }
    
}
