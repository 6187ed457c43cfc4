/*
 * Turns the results of scan tasks that have already run into top-level CleanNode groups for the
 * cleanup list. Each add method looks up its task by exact class name, wraps the task's items in
 * node subclasses, sums their sizes, sorts the children largest first and appends the group to the
 * shared results field; the groups built by scan and scanAll are appended only when non-empty.
 * scan and scanAll reset that field first, and addCacheGarbage must set packages and clear
 * itemsByPackage before mergeCacheGroup runs.
 */
package com.lansavik.clean.garbage.item;

import android.content.Context;
import android.support.annotation.NonNull;

import com.squareup.picasso.Picasso;
import com.image.loader.ImageLoader;
import com.lansavik.clean.AppCacheTarget;
import com.lansavik.clean.CacheTarget;
import com.lansavik.clean.CleanFileInfo;
import com.lansavik.clean.CleanTask;
import com.lansavik.clean.NamedCleanGroup;
import com.lansavik.clean.PackageCleanItem;

import com.lansavik.clean.garbage.model.CleanNode;
import com.lansavik.clean.module.res.DrawableRes2;
import com.lansavik.clean.module.res.StringRes2;
import com.lansavik.clean.process.ProcessItem;
import com.lansavik.clean.scan.AppCacheScanTask;
import com.lansavik.clean.scan.ApkScanTask;
import com.lansavik.clean.scan.InternalCacheTaskGroup;
import com.lansavik.clean.scan.LargeFileScanner;

import com.lansavik.clean.scan.RunningProcessScanTask;
import com.lansavik.clean.scan.SdcardScanTask;
import com.lansavik.clean.scan.SdcardScanTask2;
import com.lansavik.clean.util2.PackageUtils;
import com.mirilio.model.NamedItem;
import com.mirilio.model.ParsedItem;
import com.mirilio.model.PkgData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class GarbageScanner {

    /**
     * Scan result of the cache task, kept so that mergeCacheGroup can find every entry belonging
     * to a package.
     */
    protected List<PackageCleanItem> packages;
    /**
     * Maps a package name to the first node created for it during the current addCacheGarbage
     * pass.
     */
    protected HashMap<String, CleanNode> itemsByPackage = new HashMap();
    protected Context context;
    protected Picasso imageLoader;
    protected HashMap<String, CleanTask> modulesByClass;
    /**
     * Output of the latest scan or scanAll call; the add methods append their groups here.
     */
    protected List<CleanNode> results = null;
    /**
     * Shared comparator that orders nodes by descending size.
     */
    private SizeComparator sorter = new SizeComparator(this);

    /**
     * Tasks are keyed by getClass().getName(), so a lookup by a base class name misses subclass
     * instances, and a later task of the same class replaces an earlier one.
     */
    public GarbageScanner(Context context, InternalCacheTaskGroup modules) {
        this.context = context;
        imageLoader = ImageLoader.with(this.context);
        Collection<CleanTask> cleanTasks = modules.getTasks();
        modulesByClass = new HashMap<String, CleanTask>();
        if (cleanTasks != null) {
            for (CleanTask cleanTask : cleanTasks) {
                modulesByClass.put(cleanTask.getClass().getName(), cleanTask);
            }
        }
    }

    /**
     * Indexes the tasks the same way as the other constructor, but from a plain collection.
     */
    public GarbageScanner(Context context, @NonNull Collection<CleanTask> tasks) {
        this.context = context;
        imageLoader = ImageLoader.with(this.context);
        modulesByClass = new HashMap<>();
        if (tasks != null) {
            for (CleanTask task : tasks) {
                modulesByClass.put(task.getClass().getName(), task);
            }
        }
    }

    /**
     * Memory is scanned only when scannMemory is true. Groups appear in call order: memory, cache,
     * residue, install packages, big files.
     */
    public List<CleanNode> scanAll(Context context, boolean scannMemory) {
        results = new ArrayList<>();
        if (scannMemory) {
            addMemoryGarbage();
        }
        addCacheGarbage();
        addUninstallResidue();
        addInstallPackages();
        addBigFiles();
        return results;
    }

    /**
     * Shorter pass that always includes memory and leaves out install packages and big files.
     */
    public List<CleanNode> scan(Context context) {
        results = new ArrayList<>();
        addMemoryGarbage();
        addCacheGarbage();
        addUninstallResidue();
        return results;
    }

    @SuppressWarnings(
            {"rawtypes", "unchecked"}
    )
    protected void addUninstallResidue() {
        CleanNode group = new CleanNode();
        group.setName(context.getString(StringRes2.unloading_residue));
        group.setIconRes(DrawableRes2.icon_deap_clean_uninstall_garbage);
        group.setCheckboxRes(DrawableRes2.common_checkbox1_mid_checked);
        group.setPriority(22);

        SdcardScanTask2 scanTask = (SdcardScanTask2) modulesByClass.get(SdcardScanTask2.class
                .getName());
        List<NamedCleanGroup> scanResultGroups = null;
        long size = 0;
        // The assignment inside the condition reads the groups once; the block is skipped if the
        // task is absent or reports nothing.
        if (scanTask != null && (scanResultGroups = scanTask.getGroups()) != null &&
                !scanResultGroups.isEmpty()) {
            List<CleanNode> results = new ArrayList<CleanNode>();
            for (NamedCleanGroup targets : scanResultGroups) {
                CleanNode uninstallNode = new UninstallItem(targets);
                uninstallNode.setParent(group);
                size += targets.getTotalSize();
                // Each child starts with the checked state stored on its NamedCleanGroup.
                uninstallNode.setChecked(targets.getChecked(), false);
                results.add(uninstallNode);
            }
            sortItems(results);
            group.setChildren(results);
        }
        group.sortChildren();
        group.refreshState();
        // The group is kept only if the summed size is positive and it has children, so a task
        // reporting only zero-size groups adds nothing.
        if (size > 0) {
            group.setSize(size);
            if (group.getChildCount() > 0) {
                // This is the field: the local list of the same name is scoped to the if block
                // above.
                results.add(group);
            }
        }
    }

    @SuppressWarnings(
            {"rawtypes", "unchecked"}
    )
    protected void addMemoryGarbage() {
        CleanNode group = new CleanNode();
        group.setName(context.getText(StringRes2.memery).toString());
        group.setIconRes(DrawableRes2.memory_garbage);
        group.setPriority(1);

        long size = 0;
        RunningProcessScanTask scanTask = (RunningProcessScanTask) modulesByClass.get
                (RunningProcessScanTask.class.getName());
        List<AppCacheTarget> scanResult = null;
        // Skips the children when the task is absent or its result list is null or empty; the
        // group is then dropped below for having no children.
        if (scanTask != null && (scanResult = scanTask.getResults()) != null && !scanResult.isEmpty()) {
            List<CleanNode> results = new ArrayList<CleanNode>();
            for (AppCacheTarget cacheTarget : scanResult) {
                ProcessItem item = cacheTarget.getInfo();
                ApplicationItem procNode = new ApplicationItem(cacheTarget);
                procNode.setRequestManager(imageLoader);
                // Group size is the sum of process memory; for example, 30 and 12 give 42.
                size += item.memory;
                // Process entries always start unchecked, whatever the task reported.
                procNode.setChecked(false, false);
                procNode.setParent(group);
                results.add(procNode);
            }
            group.setChildren(results);
        }
        group.setSize(size);
        group.sortChildren();
        group.refreshState();
        if (group.getChildCount() > 0) {
            results.add(group);
        }
    }

    protected void addCacheGarbage() {
        CleanNode parentNode = new CleanNode();
        parentNode.setName(context.getText(StringRes2.cache).toString());
        parentNode.setIconRes(DrawableRes2.app_garbage);
        parentNode.setCheckboxRes(DrawableRes2.common_checkbox1_mid_checked);
        parentNode.setPriority(10);

        List<CleanNode> children = new ArrayList<CleanNode>();
        long size = 0;
        // Cleared so that packages from an earlier pass don't make every package look already
        // grouped.
        itemsByPackage.clear();

        com.lansavik.clean.scan.GarbageScanner cacheScanner = (com.lansavik.clean.scan.GarbageScanner)
                modulesByClass
                        .get(com.lansavik.clean.scan.GarbageScanner.class.getName());
        // When true, AppCacheItem uses the alternate label and key text.
        boolean isChinese = PackageUtils.isChineseLocale(context);
        if (cacheScanner != null) {
            packages = cacheScanner.getScanResult();
            if (packages != null && !packages.isEmpty()) {
                for (PackageCleanItem pci : packages) {
                    AppCacheItem acItem = new AppCacheItem(pci, isChinese);
                    acItem.setRequestManager(imageLoader);
                    acItem.setSelectable(false);
                    // Size is added for every package entry, including entries merged into an
                    // earlier node, so the parent total covers all of them.
                    size += acItem.getSize();
                    // Returns null for a package already grouped, so only the first entry of each
                    // package becomes a child.
                    CleanNode child = mergeCacheGroup(acItem, pci);
                    if (child != null) {
                        child.setParent(parentNode);
                        children.add(child);
                    }
                }
            }
        }
        parentNode.setSize(size);
        sortItems(children);
        parentNode.setChildren(children);
        parentNode.sortChildren();
        parentNode.refreshState();

        if (parentNode.getChildCount() > 0) {
            results.add(parentNode);
        }

    }

    // Collects every scanned item of the same package under the first node seen for it
    protected CleanNode mergeCacheGroup(CleanNode nodeItem, PackageCleanItem pci) {
        CleanNode sameGroup = nodeItem;
        boolean isChinese = PackageUtils.isChineseLocale(context);

        // The package name is taken from the first PkgData of the entry.
        String pkg = pci.getFirstItem().getPkgName();
        CleanNode existGroup = itemsByPackage.get(pkg);
        if (existGroup != null) {
            sameGroup = null;
        } else {
            // Registered before the loop so that later calls for the same package return null. For
            // example, with entries A1, B and A2 where A1 and A2 share a package, the call for A1
            // builds node A1 with children for A1 and A2, and the call for A2 returns null.
            itemsByPackage.put(pkg, sameGroup);
            int recommendedCount = 0;

            if (packages != null && !packages.isEmpty()) {
                long size = 0;
                for (PackageCleanItem p : packages) {
                    AppCacheItem insideItem = new AppCacheItem(p, isChinese);
                    if (pkg.equals(p.getFirstItem().getPkgName())) {
                        insideItem.setRequestManager(imageLoader);
                        insideItem.setParent(sameGroup);
                        size += insideItem.getSize();
                        boolean recommended = isRecommended(p);
                        if (recommended) {
                            recommendedCount++;
                        }
                        // Recommended entries are made non-selectable; the others stay selectable.
                        insideItem.setSelectable(recommended ? false : true);
                        sameGroup.addChild(insideItem);
                    }
                }
                // Replaces the size set in the AppCacheItem constructor with the sum of the
                // package's children.
                sameGroup.setSize(size);
                // The summary carries the recommended count through the clear_group_msg format
                // string; with no recommended entries it is set to an empty string.
                if (recommendedCount > 0) {
                    String desc = context.getString(StringRes2.clear_group_msg,
                            recommendedCount);
                    sameGroup.setSummary(desc);
                } else {
                    sameGroup.setSummary("");
                }
            }
            sortItems(sameGroup.getChildren());
        }

        return sameGroup;
    }

    /**
     * Judged only by the first PkgData: true when its ParsedItem exists and its score equals 2. A
     * null or empty item list gives false.
     */
    public boolean isRecommended(PackageCleanItem item) {
        boolean recommended = false;
        List<PkgData> pkgDatas = item.getItems();
        if (pkgDatas != null && pkgDatas.size() > 0) {
            PkgData data = pkgDatas.get(0);
            ParsedItem info = data.getInfo() == null ? null : data.getInfo();
            recommended = info == null ? false : info.score == 2;
        }

        return recommended;
    }

    @SuppressWarnings(
            {"rawtypes", "unchecked"}
    )
    protected void addInstallPackages() {
        long startTime = System.currentTimeMillis();
        CleanNode parentNode = new CleanNode();
        parentNode.setName(context.getText(StringRes2.app_install_file).toString());
        parentNode.setIconRes(DrawableRes2.icon_deap_clean_installpac);
        parentNode.setPriority(6);
        parentNode.setOrder(6);

        long size = 0;
        List<CleanNode> results = new ArrayList<CleanNode>();
        ApkScanTask task = (ApkScanTask) modulesByClass.get(ApkScanTask.class.getName());
        if (task != null) {
            List<NamedItem> cacheTargets = task.getItems();
            if (cacheTargets != null) {
                int count = cacheTargets.size();
                for (int i = 0; i < count; i++) {
                    NamedItem cacheTarget = cacheTargets.get(i);
                    // Each item must be a CacheTarget; the cast throws otherwise.
                    ApkFileItem apkItem = new ApkFileItem(context, (CacheTarget)
                            cacheTarget);
                    apkItem.setRequestManager(imageLoader);
                    apkItem.setOrder(6);
                    size += cacheTarget.size;
                    // Copies the checked state from the scanned item.
                    apkItem.setChecked(cacheTarget.getChecked(), false);
                    apkItem.setParent(parentNode);
                    results.add(apkItem);
                }
                sortItems(results);
            }
        }
        parentNode.setSize(size);
        parentNode.setChildren(results);
        if (parentNode.getChildCount() > 0) {
            // this.results is required because the local list shadows the field.
            this.results.add(parentNode);
        }
    }

    protected void addBigFiles() {
        CleanNode group = new CleanNode();
        group.setName(context.getText(StringRes2.big_file).toString());
        group.setIconRes(DrawableRes2.icon_deap_clean_bigfile);
        group.setCheckboxRes(DrawableRes2.common_checkbox1_mid_checked);
        group.setPriority(7);
        long size = 0;
        List<CleanNode> results = new ArrayList<CleanNode>();
        LargeFileScanner task = (LargeFileScanner) modulesByClass.get(LargeFileScanner.class
                .getName());
        if (task != null) {
            List<NamedItem> cacheTargetList = task.getItems();
            if (cacheTargetList != null) {
                int count = cacheTargetList.size();
                for (int i = 0; i < count; i++) {
                    NamedItem cacheTarget = cacheTargetList.get(i);
                    BigFileItem bigFileItem = new BigFileItem(context, cacheTarget);
                    bigFileItem.setOrder(7);
                    // Big-file children are not selectable.
                    bigFileItem.setSelectable(false);
                    bigFileItem.setRequestManager(imageLoader);
                    size += cacheTarget.size;
                    bigFileItem.setParent(group);
                    results.add(bigFileItem);
                }
                sortItems(results);
            }
            // Group size is set only when the task exists; otherwise CleanNode's default stays.
            group.setSize(size);
        }
        group.setChildren(results);
        if (group.getChildCount() > 0) {
            this.results.add(group);
        }
    }

    @SuppressWarnings(
            {"rawtypes", "unchecked"}
    )
    protected void addAdGarbage() {
        CleanNode group = new CleanNode();
        group.setName(context.getString(StringRes2.app_ad_garbage_title));
        group.setIconRes(DrawableRes2.clean_garbage_ad);
        group.setPriority(21);

        List<CleanNode> results = new ArrayList<CleanNode>();
        SdcardScanTask task = (SdcardScanTask) modulesByClass.get(SdcardScanTask.class.getName());
        List<CleanFileInfo> cacheTargets = task.getScannedFiles();
        if (cacheTargets != null) {
            for (CleanFileInfo cfi : cacheTargets) {
                AdGarbageItem adGarbageItem = new AdGarbageItem(cfi);
                adGarbageItem.setRequestManager(imageLoader);
                adGarbageItem.setChecked(cfi.getChecked(), false);
                results.add(adGarbageItem);
                adGarbageItem.setParent(group);
            }
            group.setChildren(results);
        }
        group.sortChildren();
        group.refreshState();
        // Unlike the groups built above, this group is appended even when it has no children.
        this.results.add(group);
    }

    @SuppressWarnings(
            {"rawtypes", "unchecked"}
    )
    protected void addSystemCache() {
        CleanNode group = new CleanNode();
        group.setName("系统缓存");
        group.setIconRes(DrawableRes2.uninstall_garbage);
        group.setPriority(23);

        List<CleanNode> results = new ArrayList<CleanNode>();
        AppCacheScanTask task = (AppCacheScanTask) modulesByClass.get(AppCacheScanTask.class
                .getName());
        // The group is appended whenever the task is present, even with a null result.
        if (task != null) {
            List<com.lansavik.clean.AppCacheItem> result = (List) task.getResult();
            if (result != null) {
                for (com.lansavik.clean.AppCacheItem cacheTarget : result) {
                    AppIconItem cacheItem = new AppIconItem(cacheTarget);
                    cacheItem.setRequestManager(imageLoader);
                    cacheItem.setChecked(cacheTarget.getChecked(), false);
                    results.add(cacheItem);
                    cacheItem.setParent(group);
                }
                group.setChildren(results);
                sortItems(results);
            }
            group.sortChildren();
            group.refreshState();
            this.results.add(group);
        }

    }

    /**
     * Sorts in place and returns the same list; null, empty and single-element lists are returned
     * unchanged.
     */
    public List<CleanNode> sortItems(List<CleanNode> items) {
        if (items != null && items.size() > 1) {
            Collections.sort(items, sorter);
        }
        return items;
    }

}
