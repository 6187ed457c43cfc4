/*
 * Receives package added, install, removed and changed broadcasts, with a bit mask choosing which
 * actions to listen for, and passes each event's package name to one PackageCallback. The override
 * of initReceiver is empty, so the base constructor builds neither proxy nor filter. This
 * constructor calls the base initReceiver only after storing the flags, so the filter reflects the
 * mask that was passed in.
 */
package com.lansavik.shua.receiver;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class PackageReceiver extends BaseReceiver
{
    /**
     * Field initializers run after the base constructor, so this default never reaches the filter;
     * both constructors overwrite it anyway.
     */
    private int flags = PackageInfo.FLAG_PACKAGE_ADDED
            | PackageInfo.FLAG_PACKAGE_REMOVED
            | PackageInfo.FLAG_PACKAGE_CHANGED;

    /**
     * The flags are the distinct bits 1, 2 and 4. For example, a mask of 5 selects added and
     * changed but not removed.
     */
    private static class PackageInfo
    {
        public static final int FLAG_PACKAGE_ADDED = 1;

        public static final int FLAG_PACKAGE_REMOVED = FLAG_PACKAGE_ADDED << 1;

        public static final int FLAG_PACKAGE_CHANGED = FLAG_PACKAGE_REMOVED << 1;
    }

    private PackageCallback callback;

    public PackageReceiver(Context context, int flags)
    {
        super(context);
        this.flags = flags;
        // the filter depends on flags, so it is built only after they are set
        super.initReceiver();
    }

    public PackageReceiver(Context context)
    {
        this(context, PackageInfo.FLAG_PACKAGE_ADDED
                | PackageInfo.FLAG_PACKAGE_REMOVED
                | PackageInfo.FLAG_PACKAGE_CHANGED);
    }

    /**
     * Deliberately empty, so the base constructor's call to it builds nothing before flags is
     * assigned.
     */
    @Override
    protected void initReceiver()
    {
    }

    public void setListener(PackageCallback listener)
    {
        callback = listener;
    }

    @Override
    protected IntentFilter createFilter()
    {
        IntentFilter result = new IntentFilter();
        // The added flag adds both ACTION_PACKAGE_ADDED and ACTION_PACKAGE_INSTALL. A mask of 0
        // yields a filter with no actions, which matches no broadcast.
        if ((flags & PackageInfo.FLAG_PACKAGE_ADDED) != 0)
        {
            result.addAction(Intent.ACTION_PACKAGE_ADDED);
            result.addAction(Intent.ACTION_PACKAGE_INSTALL);
        }
        if ((flags & PackageInfo.FLAG_PACKAGE_REMOVED) != 0)
        {
            result.addAction(Intent.ACTION_PACKAGE_REMOVED);
        }
        if ((PackageInfo.FLAG_PACKAGE_CHANGED & flags) != 0)
        {
            result.addAction(Intent.ACTION_PACKAGE_CHANGED);
        }
        result.addCategory(Intent.CATEGORY_DEFAULT);
        // Package broadcasts carry a package: URI, and a filter without this scheme would not
        // match them.
        result.addDataScheme("package");
        return result;
    }

    @Override
    public void onEvent(Context context, Intent intent)
    {
        // For a package: URI, the scheme-specific part is the package name itself.
        String packageName = intent.getData().getSchemeSpecificPart();
        dispatch(packageName, intent);
    }

    private void dispatch(String packageName, Intent intent)
    {
        if (callback != null)callback.onPackageEvent(packageName, intent);
    }


}
