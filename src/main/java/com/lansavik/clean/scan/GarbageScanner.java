/*
 * Looks up garbage rules for every installed package, or only for those given to setPackageNames,
 * and turns each rule whose path exists into a PackageCleanItem with its measured disk usage.
 * Rules come from the junk-cleaner module's package map when it is non-empty, else from
 * CleanCacheDb per package. Pattern rules have the form literal prefix, "//", then slash-separated
 * case-insensitive regex components; findMatchingPath resolves them by walking directories. Fast
 * mode keeps only rules flagged 1 and skips pattern rules. scanResult is set before the package
 * loop, so a partial list is visible during the scan.
 */
package com.lansavik.clean.scan;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.lansavik.baseui.framework.module.ModuleOperator;
import com.lansavik.clean.AbstractCleanTask;
import com.lansavik.clean.CacheRuleSource;
import com.lansavik.clean.PackageCleanItem;
import com.lansavik.clean.TaskEventListener;
import com.lansavik.clean.TaskState;
import com.lansavik.clean.cache2.CleanCacheDb;
import com.lansavik.clean.cache2.LocaleTableResolver;
import com.lansavik.clean.helper.AppInfoCache;
import com.lansavik.clean.util2.FileUtils;
import com.lansavik.clean.util2.PackageUtils;
import com.lansavik.general.exception.AppException;
import com.lansavik.shua.core.XYFileDirent;
import com.mirilio.IModuleJunkCleaner;
import com.mirilio.model.ItemInfo;
import com.mirilio.model.PkgData;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

public class GarbageScanner extends AbstractCleanTask {

    /**
     * Holds the list that scan builds; it is null before the first run and after scan returns
     * null.
     */
    private List<PackageCleanItem> scanResult;

    /**
     * Null or empty means every installed package is scanned.
     */
    private List<String> packageNames;

    private LocaleTableResolver tableResolver;

    /**
     * Evaluated once, when the class loads.
     */
    public static final String externalStoragePath = Environment.getExternalStorageDirectory().getAbsolutePath();

    private boolean fastScan;

    private String packageName;

    /**
     * The module lookup may yield null, in which case rules come only from CleanCacheDb.
     */
    private IModuleJunkCleaner junkCleaner;

    @Override
    public Object getResult() {
        return getScanResult();
    }

    public GarbageScanner(Context context, boolean fastScan) {
        super(context);
        packageName = context.getPackageName();
        this.fastScan = fastScan;
        tableResolver = LocaleTableResolver.getInstance(getContext());
        junkCleaner = (IModuleJunkCleaner) ModuleOperator.getModule("clean_garbage", IModuleJunkCleaner.class);
    }

    public void setPackageNames(List<String> packageNames) {
        this.packageNames = packageNames;
    }

    @Override
    public int getType() {
        return 10;
    }

    @Override
    public void execute(boolean isFastTask) {
        // Both guarded states return without notifying, so a CANCELED task is never rerun by this
        // method.
        if (getState() == TaskState.RUNNING
                || getState() == TaskState.CANCELED)
            return;

        setState(TaskState.RUNNING);

        tableResolver.refreshTableName();
        try {
            // A failed package lookup surfaces as AppException; it is printed, and scanResult
            // keeps the empty list that scan had already stored.
            scanResult = scan();
        } catch (AppException e) {
            e.printStackTrace();
        }

        // Finishing and the progress callback still happen after that failure.
        finishIfNotCancelled();

        if (canNotifyProgress())
            getProgressListener().onProgress(getType());
    }

    private static String findMatchingPath(String path, List<Pattern> patternList, int patternIndex) {
        String result = null;
        // A zero handle means the directory could not be opened, and null is returned.
        long dirp = FileUtils.openDirectory(path);
        if (dirp != 0) {
            List<String> matchingNames = new ArrayList<String>(8);
            XYFileDirent dirent = new XYFileDirent();
            // Each entry is tested against the component for this depth. A name equal to the
            // pattern text, ignoring case, stops the listing early, while regex full matches keep
            // collecting.
            while (FileUtils.readNextEntry(dirp, dirent)) {
                Pattern pattern = patternList.get(patternIndex);
                if (dirent.name.equalsIgnoreCase(pattern.pattern())) {
                    matchingNames.add(path + "/" + dirent.name);
                    break;
                } else {
                    if (pattern.matcher(dirent.name).matches())
                        matchingNames.add(path + "/" + dirent.name);
                }
            }
            FileUtils.closeDirectory(dirp);
            if (matchingNames.size() == 0)
                return result;

            // Example: patterns "app", "[0-9]+" and "cache" from "/sdcard" find "/sdcard/app",
            // then its numeric subfolders in listing order. The first one holding a "cache" entry
            // is returned, such as "/sdcard/app/12/cache".
            ++patternIndex;
            // A match on the last component returns the first candidate directly. Otherwise candidates
            // are descended in listing order and the first non-null result wins.
            if (patternIndex < patternList.size()) {
                for (String curPath : matchingNames) {
                    result = findMatchingPath(curPath, patternList, patternIndex);
                    if (result != null)
                        break;
                }
                return result;
            } else
                return matchingNames.get(0);
        }
        return result;
    }

    private static String resolvePathPattern(String packagePath) {
        // Only the first "//" splits the rule; a key without it is returned unchanged as a plain
        // path.
        int lastIndex = packagePath.indexOf("//");
        if (lastIndex >= 0) {
            String prefixPath = packagePath.substring(0, lastIndex);
            lastIndex += 2;
            String pathPattern = packagePath.substring(lastIndex);
            String result = null;
            List<Pattern> patternList = new ArrayList<Pattern>(4);
            int curIndex = 0;
            int hideStartIndex = -1;
            int matchedLength = 0;
            int index = -1;
            // Each real slash closes one component. Trace for "app/[0-9]+/cache": slashes at 3 and
            // 10 give "app" and "[0-9]+", matchedLength reaches 11, and the remainder "cache" is
            // added after the loop.
            while ((index = pathPattern.indexOf("/", index + 1)) >= 0) {
                try {
                    // a slash inside "^/" or "/]" belongs to the regex, not a path separator
                    if (pathPattern.charAt(index - 1) == '^'
                            || pathPattern.charAt(index + 1) == ']') {
                        // For "a/[^/]+/b" the slash after '^' is skipped, so the components are
                        // "a", "[^/]+" and "b".
                        if (hideStartIndex == -1)
                            hideStartIndex = curIndex;
                        continue;
                    }
                } catch (StringIndexOutOfBoundsException e) {
                    // A slash at either end of the pattern makes charAt go out of range; the
                    // exception is printed and that slash is treated as a separator.
                    e.printStackTrace();
                }
                if (hideStartIndex != -1) {
                    curIndex = hideStartIndex;
                    hideStartIndex = -1;
                }
                patternList.add(Pattern.compile(pathPattern.substring(curIndex, index), Pattern.CASE_INSENSITIVE));
                matchedLength += (index - curIndex) + 1;
                curIndex = index + 1;
            }
            // Adds the text after the last separator; a trailing slash leaves nothing to add.
            if (matchedLength < pathPattern.length())
                patternList.add(Pattern.compile(pathPattern.substring(matchedLength), Pattern.CASE_INSENSITIVE));

            result = findMatchingPath(prefixPath, patternList, 0);

            return result;
        } else
            return packagePath;
    }

    private List<PackageCleanItem> scan() throws AppException {
        // The start time is only read, and only logged, in full mode.
        long systemTime = fastScan ? 0 : System.currentTimeMillis();
        if (getContext() == null)
            return null;

        Set<String> uniquePath = new HashSet<String>(32);
        List<PackageCleanItem> result = new ArrayList<PackageCleanItem>(32);
        // Published at once, so getResult shows items as they are added.
        scanResult = result;

        CacheRuleSource db = CleanCacheDb.getInstance(getContext());

        HashMap<String, List<ItemInfo>> packageGarbageMap = null;
        // An empty module map is treated as absent, so each package falls back to CleanCacheDb.
        if (junkCleaner != null) {
            packageGarbageMap = junkCleaner.getPackageGarbageMap();
            if (packageGarbageMap != null)
                if (packageGarbageMap.size() == 0)
                    packageGarbageMap = null;
        }

        List<PackageInfo> infoList;
        if (packageNames != null && !packageNames.isEmpty()) {
            infoList = new ArrayList<PackageInfo>(packageNames.size());
            // One missing package aborts the whole scan with AppException rather than being
            // skipped.
            for (String pkg : packageNames) {
                PackageManager pm = getContext().getPackageManager();
                try {
                    PackageInfo info = pm.getPackageInfo(pkg, 0);
                    infoList.add(info);
                } catch (Exception e) {
                    throw new AppException("update package map error", e);
                }
            }
        } else
            try {
                infoList = PackageUtils.getInstalledPackages(getContext());
            } catch (Exception e) {
                throw new AppException("update package map error", e);
            }

        if (infoList != null) {
            for (PackageInfo info : infoList) {
                // Cancellation at the top of a package returns null, which execute stores in place
                // of the partial list. The checks further in return the partial list instead.
                if (isCancelled())
                    return null;

                String pkg = info.packageName;
                if (TextUtils.isEmpty(pkg))
                    continue;
                if (isOwnPackage(pkg))
                    continue;

                // Packages matched in AppInfoCache are skipped entirely.
                if (AppInfoCache.getInstance().isMatch(pkg, null))
                    continue;

                if (isCancelled())
                    return result;
                List<ItemInfo> ruleItems = null;
                if (packageGarbageMap != null)
                    ruleItems = packageGarbageMap.get(pkg);
                else {
                    // After each database lookup the module map is fetched again, so once it
                    // becomes non-empty, later packages use it instead.
                    ruleItems = db.findItems(pkg);
                    if (junkCleaner != null) {
                        packageGarbageMap = junkCleaner.getPackageGarbageMap();
                        if (packageGarbageMap != null)
                            if (packageGarbageMap.size() == 0)
                                packageGarbageMap = null;
                    }
                }
                if (ruleItems == null)
                    continue;

                for (ItemInfo itemInfo : ruleItems) {
                    if (isCancelled())
                        return result;
                    if (TextUtils.isEmpty(itemInfo.key))
                        continue;
                    // In fast mode only rules with flags 1 are kept; those are also the ones
                    // checked by default below.
                    if (fastScan && itemInfo.flags != 1)
                        continue;
                    String path = itemInfo.key;
                    // Level-2 keys are patterns. They are resolved only in full mode, with the
                    // found path saved in extra, and a pattern with no match is skipped.
                    if (itemInfo.level == 2)
                        if (!fastScan) {
                            path = null;
                            try {
                                path = resolvePathPattern(itemInfo.key);
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                            if (path == null)
                                continue;
                            itemInfo.extra = path;
                        } else
                            continue;
                    File f = new File(path);
                    // While the module map is in use, a rule found missing within the last 3
                    // minutes (180000 ms) is not checked again. lastTime is set only when the path
                    // is absent.
                    if (packageGarbageMap != null) {
                        long time = System.currentTimeMillis();
                        if (itemInfo.lastTime > 0 && (time - itemInfo.lastTime) < 3 * 60 * 1000)
                            continue;
                    }
                    if (f.exists()) {
                        // Paths listed in AppInfoCache are never offered.
                        if (AppInfoCache.getInstance().containsPath(f.getAbsolutePath()))
                            continue;

                        // A path string claimed by several rules or packages is offered once, for
                        // the first package that reaches it.
                        if (uniquePath.contains(path))
                            continue;
                        uniquePath.add(path);

                        PkgData pkgData = new PkgData(null);
                        pkgData.setPkgName(pkg);
                        pkgData.setInfo(itemInfo.parse(itemInfo));
                        List<PkgData> datas = new ArrayList<PkgData>(1);
                        datas.add(pkgData);
                        PackageCleanItem item = new PackageCleanItem(itemInfo, datas);
                        long size = 0;
                        // A failed size reading leaves the item at 0 bytes, but the item is still
                        // listed.
                        try {
                            size = FileUtils.getDiskUsage(path);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        item.setSize(size);
                        boolean check = itemInfo.flags == 1;
                        item.setChecked(check);
                        // The event carries the byte count and the flag !check, so unchecked items
                        // are flagged true.
                        TaskEventListener listener = getEventListener();
                        if (listener != null)
                            listener.onEvent(getType(), size, path, !check);
                        // Package info is loaded before adding, so the item is complete when it
                        // appears in the shared list.
                        item.loadPackageInfo(getContext());
                        result.add(item);
                    } else
                        itemInfo.lastTime = System.currentTimeMillis();
                }
            }
        }

        // Timing is logged only in full mode, because systemTime is 0 otherwise.
        if (!fastScan)
            Log.i("scanner_dev", "timespan=" + (System.currentTimeMillis() - systemTime));
        return result;
    }

    public List<PackageCleanItem> getScanResult() {
        return scanResult;
    }

    public boolean isOwnPackage(String packageName) {
        // Compares against this app's own package name, read in the constructor.
        return this.packageName != null && this.packageName.equals(packageName);
    }

}
