// Stands in for the z.hol utility library: loads installed apps' icons into ImageViews off the main thread, with a memory cache.
package z.hol.image.loader.app;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class AppIconLoader {

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "app-icons");
            t.setDaemon(true);
            return t;
        }
    });

    private final PackageManager packageManager;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final LruCache<String, Drawable> cache = new LruCache<String, Drawable>(64);
    private int defaultIcon;

    public AppIconLoader(Context context) {
        this.packageManager = context.getPackageManager();
    }

    /** Shown until the icon is loaded, and when it can't be. */
    public void setDefaultIcon(int resId) {
        this.defaultIcon = resId;
    }

    public void loadIcon(PackageInfo info, ImageView view) {
        loadIcon(info == null ? null : info.applicationInfo, view);
    }

    /** Shows the app's icon in view; a view rebound to another app meanwhile is left alone. */
    public void loadIcon(final ApplicationInfo info, final ImageView view) {
        if (info == null) {
            view.setTag(null);
            showDefault(view);
            return;
        }
        final String key = info.packageName;
        view.setTag(key);
        Drawable cached = cache.get(key);
        if (cached != null) {
            view.setImageDrawable(cached);
            return;
        }
        showDefault(view);
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                Drawable icon;
                try {
                    icon = packageManager.getApplicationIcon(info);
                } catch (RuntimeException e) {
                    icon = null;
                }
                final Drawable loaded = icon;
                if (loaded != null) {
                    cache.put(key, loaded);
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (loaded != null && key.equals(view.getTag())) {
                            view.setImageDrawable(loaded);
                        }
                    }
                });
            }
        });
    }

    private void showDefault(ImageView view) {
        if (defaultIcon != 0) {
            view.setImageResource(defaultIcon);
        } else {
            view.setImageDrawable(null);
        }
    }
}
