/*
 * Builds the tree of clean-up groups shown to the user from the results of scan tasks, looked up
 * by class name in modulesByClass. Each add method creates one top-level CleanNode group, fills it
 * with item nodes built from one task's results, sets its size, sorts the children by descending
 * size and appends the group to the shared results list. scanAll and scan reset results and then
 * call the add methods in a fixed order, so group order in the returned list follows that call
 * order. A group is appended even when its task is missing or returned nothing.
 */
package com.lansavik.clean.garbage.item;

import android.content.Context;
import android.support.annotation.NonNull;

import com.lansavik.clean.AppCacheTarget;
import com.lansavik.clean.CacheTarget;
import com.lansavik.clean.CleanTask;
import com.lansavik.clean.NamedCleanGroup;
import com.lansavik.clean.PackageCleanItem;
import com.lansavik.clean.garbage.model.CleanNode;
import com.lansavik.clean.module.res.DrawableRes2;
import com.lansavik.clean.module.res.StringRes2;
import com.lansavik.clean.process.ProcessItem;
import com.lansavik.clean.scan.ApkScanTask;

import com.lansavik.clean.scan.LargeFileScanner;
import com.lansavik.clean.scan.RunningProcessScanTask;
import com.lansavik.clean.scan.SdcardScanTask2;
import com.lansavik.clean.util2.PackageUtils;
import com.mirilio.model.NamedItem;
import com.mirilio.model.ParsedItem;
import com.mirilio.model.PkgData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class GarbageScanner2 extends GarbageScanner {

    /**
     * Shared by every sortItems call; it is built in the constructor because it takes a reference
     * to this scanner.
     */
    private SizeComparator2 sizeComparator;

    public GarbageScanner2(Context context, @NonNull Collection<CleanTask> monitors) {
        super(context, monitors);
        sizeComparator = new SizeComparator2(this);
    }

    @Override
    public List<CleanNode> scanAll(Context context, boolean recommend) {
        // A fresh list on each call, so groups from an earlier scan are not carried over; the
        // caller gets this same list back.
        results = new ArrayList<CleanNode>();
        // With recommend set, memory garbage is left out and the remaining groups come in the
        // order cache, uninstall residue, installers, big files.
        if (!recommend) {
            addMemoryGarbage(); //内存垃圾
        }
        addCacheGarbage(); //缓存垃圾
        addUninstallResidue(); //卸载残留

        //添加安装包
        addInstallPackages();

        //大文件
        addBigFiles();

        return results;
    }

    @Override
    public List<CleanNode> scan(Context context) {
        // Unlike scanAll, this always includes memory garbage and adds the ad and system-cache
        // groups from the base class, but no installer or big-file groups.
        results = new ArrayList<CleanNode>();
        addMemoryGarbage(); //内存垃圾
        addCacheGarbage(); //缓存垃圾
        addUninstallResidue(); //卸载残留
        addAdGarbage();
        addSystemCache();
        return results;
    }


    //添加卸载残留数据
    @Override
    protected void addUninstallResidue() {
        // Only residue groups the sdcard scan marked checked become children and count toward the
        // size; for groups of 3 MB checked and 5 MB unchecked, the node gets one child and a size
        // of 3 MB.
        final CleanNode group = new CleanNode();
        group.setTitle(context.getString(StringRes2.unloading_residue));
        group.setIcon(DrawableRes2.icon_deap_clean_uninstall_garbage);
        group.setCheckIcon(DrawableRes2.common_checkbox1_mid_checked);
        group.setType(22);

        //残留文件夹
        long residueFolderSize = 0;
        // The lookup key is the task's class name; a null result skips the loop, so the group is
        // added with size 0.
        SdcardScanTask2 sdcardScanTask = (SdcardScanTask2) modulesByClass.get(SdcardScanTask2.class.getName());
        if (null != sdcardScanTask) {
            List<NamedCleanGroup> las = sdcardScanTask.getGroups();
            if (null != las && !las.isEmpty()) {
                List<CleanNode> residueItems = new ArrayList<CleanNode>();

                for (NamedCleanGroup residueGroup : las) {
                    UninstallItem uninstallItem = new UninstallItem(residueGroup);
                    uninstallItem.setParent(group);
                    boolean checked = residueGroup.getChecked();

                    if (checked) {
                        residueFolderSize += residueGroup.getTotalSize();
                        uninstallItem.applyChecked(checked, false);
                        residueItems.add(uninstallItem);
                    }
                }

                sortItems(residueItems);
                group.setChildren(residueItems);
            }
        }
        group.updateCheckState();
        group.updateDisplayState();
        group.setSize(residueFolderSize);
        results.add(group);
    }


    //添加内存垃圾数据
    @Override
    protected void addMemoryGarbage() {
        // Each running-process target becomes an ApplicationItem, but only checked targets are
        // kept, and their info.memory values are summed into the group size.
        final CleanNode group = new CleanNode();
        group.setTitle(context.getString(StringRes2.app_memory_garbage_title));
        group.setIcon(DrawableRes2.memory_garbage);
        group.setType(1);

        long totalMemorySize = 0;

        RunningProcessScanTask scanTask = (RunningProcessScanTask) modulesByClass.get(RunningProcessScanTask.class.getName());
        if (null != scanTask) {
            List<AppCacheTarget> appCacheTargets = scanTask.getResults();
            if (null != appCacheTargets && !appCacheTargets.isEmpty()) {
                List<CleanNode> items = new ArrayList<CleanNode>();

                for (AppCacheTarget target : appCacheTargets) {
                    ProcessItem info = target.getInfo();

                    ApplicationItem item = new ApplicationItem(target);
                    item.setImageLoader(imageLoader);

                    boolean checked = target.getChecked();
                    if (checked) {
                        totalMemorySize += info.memory;
                        item.applyChecked(checked, false);
                        item.setParent(group);
                        items.add(item);
                    }
                }

                group.setChildren(items);
            }
        }
        group.setSize(totalMemorySize);
        group.updateCheckState();
        group.updateDisplayState();
        results.add(group);
    }

    @Override
    protected void addCacheGarbage() {
        // Every cache entry is marked checked and its size added to the total before merging, so
        // the group size also includes entries that mergeCacheGroup folds away as repeats of a
        // package already seen.
        final CleanNode group = new CleanNode();
        group.setTitle(context.getText(StringRes2.app_cache_title).toString());
        group.setIcon(DrawableRes2.app_garbage);
        group.setCheckIcon(DrawableRes2.common_checkbox1_mid_checked);
        group.setType(10);

        List<CleanNode> appGarbages = new ArrayList<CleanNode>();

        long totalSize = 0;
        com.lansavik.clean.scan.GarbageScanner task = (com.lansavik.clean.scan.GarbageScanner) modulesByClass.get(com.lansavik.clean.scan.GarbageScanner.class.getName());
        boolean isChinese = PackageUtils.isChineseLocale(context);
        if (null != task) {
            // Kept in the packages field because mergeCacheGroup walks this same list to gather
            // every entry of a package.
            packages = task.getScanResult();
            if (null != packages && !packages.isEmpty()) {
                for (PackageCleanItem cleanItem : packages) {
                    AppCacheItem appCacheItem = new AppCacheItem(cleanItem, isChinese);
                    appCacheItem.setImageLoader(imageLoader);
                    appCacheItem.setChecked(true);
                    totalSize += appCacheItem.getSize();
                    // Returns null for the second and later entries of a package, which are then
                    // not added as top-level children.
                    CleanNode item = mergeCacheGroup(appCacheItem, cleanItem);
                    if(null != item) {
                        item.setParent(group);
                        item.updateCheckState();
                        item.updateDisplayState();
                        appGarbages.add(item);
                    }
                }
            }
        }
        group.setSize(totalSize);
        // sortItems sorts in place and returns the same list, so the reassignment keeps the same
        // object.
        appGarbages = sortItems(appGarbages);
        group.setChildren(appGarbages);
        group.updateCheckState();
        group.updateDisplayState();
        results.add(group);
    }

    @Override
    protected CleanNode mergeCacheGroup(CleanNode group, PackageCleanItem parent) {
        boolean isChinese = PackageUtils.isChineseLocale(context);
        String pkgName = parent.getFirstItem().getPkgName();

        CleanNode saveItem = itemsByPackage.get(pkgName);
        if (saveItem == null) { // 不存在，保存子项
            itemsByPackage.put(pkgName, group);

            // If packages is null or empty, size and summary are left untouched and only the
            // existing children are sorted.
            if (null != packages && !packages.isEmpty()) {
                long totalSize = 0;
                int recommendCount = 0;
                for (PackageCleanItem c : packages) {
                    AppCacheItem cacheItem = new AppCacheItem(c, isChinese);
                    String itemPkgName = c.getFirstItem().getPkgName();
                    if (pkgName.equals(itemPkgName)) {
                        cacheItem.setImageLoader(imageLoader);
                        cacheItem.setParent(group); // 设置所属组

                        boolean recommend = isRecommended(c);
                        if (recommend) {
                            recommendCount++;
                        }

                        // Recommended entries are set unchecked, and only entries that read back
                        // as checked are added as children and counted in the size.
                        cacheItem.setChecked(!recommend);
                        if (cacheItem.isChecked()) {
                            totalSize += cacheItem.getSize();
                            group.addChild(cacheItem);
                        }
                    }
                }
                group.setSize(totalSize);
                if (recommendCount > 0) {
                    group.setSummary(context.getString(
                            StringRes2.clear_group_msg, recommendCount));
                } else {
                    group.setSummary("");
                }
            }

            sortItems(group.getChildren());
        } else {
            group = null; // 已存在不再重复添加
        }

        return group;
    }

    @Override
    public boolean isRecommended(PackageCleanItem group) {
        boolean recommend = false;

        List<PkgData> items = group.getItems();
        if (null != items && items.size() > 0) {
            PkgData info = items.get(0);
            ParsedItem parsedItem = null == info.getInfo() ? null : info.getInfo();
            // 只看第一项的评分
            recommend = parsedItem != null && parsedItem.score == 2;
        }

        return recommend;
    }

    @Override
    protected void addInstallPackages() {
        System.currentTimeMillis();
        final CleanNode group = new CleanNode();
        group.setTitle(context.getText(StringRes2.app_install_file).toString());
        group.setIcon(DrawableRes2.icon_deap_clean_installpac);
        group.setType(6);
        group.setFileType(6);

        List<CleanNode> collect = new ArrayList<CleanNode>();

        long installFileSize = 0;
        ApkScanTask apkScanTask = (ApkScanTask) modulesByClass.get(ApkScanTask.class.getName());

        if (null != apkScanTask) {
            List<NamedItem> list = apkScanTask.getItems();
            if (null != list) {
                int len = list.size();
                NamedItem aInfo;
                for (int i = 0; i < len; i++) {
                    aInfo = list.get(i);
                    ApkFileItem fileItem = new ApkFileItem(context, (CacheTarget) aInfo);
                    fileItem.setImageLoader(imageLoader);
                    fileItem.setFileType(6);
                    installFileSize += aInfo.size;
                    fileItem.applyChecked(aInfo.getChecked(), false);
                    fileItem.setParent(group);
                    collect.add(fileItem);
                }
                sortItems(collect);
            }
        }
        group.setSize(installFileSize);
        group.setChildren(collect);
        group.updateCheckState();
        group.updateDisplayState();
        results.add(group);
    }

    @Override
    protected void addBigFiles() {
        final CleanNode group = new CleanNode();
        group.setTitle(context.getText(StringRes2.big_file).toString());
        group.setIcon(DrawableRes2.icon_deap_clean_bigfile);
        group.setCheckIcon(DrawableRes2.common_checkbox1_mid_checked);
        group.setType(7);

        List<CleanNode> bigFiles = new ArrayList<CleanNode>();

        long totalSize = 0;
        LargeFileScanner task = (LargeFileScanner) modulesByClass.get(LargeFileScanner.class.getName());
        if (null != task) {
            List<NamedItem> list = task.getItems();
            if (null != list) {
                int len = list.size();
                for (int i = 0; i < len; i++) {
                    NamedItem aInfo = list.get(i);
                    BigFileItem item = new BigFileItem(context, aInfo);
                    item.setFileType(7);
                    item.setChecked(false);
                    item.setImageLoader(imageLoader);
                    totalSize += aInfo.size;
                    item.setParent(group);
                    bigFiles.add(item);
                }

                sortItems(bigFiles);
            }

            // Only reached when the task exists; otherwise setSize is not called for this group.
            group.setSize(totalSize); //子菜单文件总大小
        }

        group.setChildren(bigFiles);
        group.updateCheckState();
        group.updateDisplayState();
        results.add(group);
    }


    @Override
    public List<CleanNode> sortItems(List<CleanNode> list) {
        if (null != list && list.size() > 1) {
            Collections.sort(list, sizeComparator);
        }
        return list;
    }
}
