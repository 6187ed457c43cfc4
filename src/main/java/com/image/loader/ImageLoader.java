package com.image.loader;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.util.TypedValue;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.RequestHandler;

import java.io.IOException;

/**
 * The app's image loader: one Picasso that also resolves the {@link PackageIconUri} schemes
 * (package icons, APK icons, video thumbnails).
 */
public final class ImageLoader {

    /**
     * Volatile so the double-checked null test in with() sees a fully built Picasso from any
     * thread.
     */
    private static volatile Picasso instance;

    private ImageLoader() {
    }

    public static Picasso with(Context context) {
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    // The singleton holds the application context rather than whatever context was
                    // passed in; the given context is only used when it has none.
                    Context app = context.getApplicationContext();
                    if (app == null) {
                        app = context;
                    }
                    instance = new Picasso.Builder(app)
                            .addRequestHandler(new IconRequestHandler(app))
                            .build();
                }
            }
        }
        return instance;
    }

    /** Resizes the request to {@code widthDp} x {@code heightDp} (dp), in dp. */
    public static RequestCreator resize(RequestCreator creator, int widthDp, int heightDp) {
        // Example: at a display density of 2.0, resize(c, 48, 32) asks Picasso for 96 x 64 pixels.
        return creator.resize(dp(widthDp), dp(heightDp));
    }

    /** The smaller of a cell size and the largest thumbnail size. */
    public static int fit(int cellSize, int maxSize) {
        return Math.min(cellSize, maxSize);
    }

    private static int dp(int dp) {
        // Uses the system display metrics, not a particular context's; the float result is
        // truncated, so a fractional pixel size rounds down.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                android.content.res.Resources.getSystem().getDisplayMetrics());
    }

    static final class IconRequestHandler extends RequestHandler {
        private final Context context;

        IconRequestHandler(Context context) {
            this.context = context;
        }

        @Override
        public boolean canHandleRequest(Request data) {
            // A request with no URI is refused; any other scheme, such as android.resource, is
            // left to Picasso's own handlers.
            String scheme = data.uri == null ? null : data.uri.getScheme();
            return PackageIconUri.SCHEME_PACKAGE.equals(scheme)
                    || PackageIconUri.SCHEME_APK.equals(scheme)
                    || PackageIconUri.SCHEME_VIDEO.equals(scheme);
        }

        @Override
        public Result load(Request request, int networkPolicy) throws IOException {
            String scheme = request.uri.getScheme();
            String rest = request.uri.toString().substring(scheme.length() + 3);
            Bitmap bitmap;
            if (PackageIconUri.SCHEME_VIDEO.equals(scheme)) {
                bitmap = ThumbnailUtils.createVideoThumbnail(rest,
                        MediaStore.Images.Thumbnails.MINI_KIND);
            } else {
                bitmap = toBitmap(loadIcon(scheme, rest));
            }
            // No image becomes an IOException, so Picasso reports a failed load instead of
            // receiving a null bitmap.
            if (bitmap == null) {
                throw new IOException("no image for " + request.uri);
            }
            return new Result(bitmap, Picasso.LoadedFrom.DISK);
        }

        /**
         * Package scheme: the installed package's icon, an unknown name becoming an IOException.
         * APK scheme: the file is parsed without installing it, and null comes back when it cannot
         * be parsed.
         */
        private Drawable loadIcon(String scheme, String target) throws IOException {
            PackageManager pm = context.getPackageManager();
            try {
                if (PackageIconUri.SCHEME_PACKAGE.equals(scheme)) {
                    return pm.getApplicationIcon(target);
                }
                PackageInfo info = pm.getPackageArchiveInfo(target, 0);
                if (info == null || info.applicationInfo == null) {
                    return null;
                }
                ApplicationInfo appInfo = info.applicationInfo;
                // Archive info carries no source paths; pointing both at the file lets loadIcon
                // read the icon from the APK's own resources.
                appInfo.sourceDir = target;
                appInfo.publicSourceDir = target;
                return appInfo.loadIcon(pm);
            } catch (PackageManager.NameNotFoundException e) {
                throw new IOException(e);
            }
        }

        private static Bitmap toBitmap(Drawable drawable) {
            if (drawable == null) {
                return null;
            }
            // A bitmap drawable that has a bitmap is used directly, without drawing.
            if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
                return ((BitmapDrawable) drawable).getBitmap();
            }
            // Drawables with no own size report -1 and createBitmap rejects sizes below 1, so each
            // side is at least one pixel.
            int w = Math.max(1, drawable.getIntrinsicWidth());
            int h = Math.max(1, drawable.getIntrinsicHeight());
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // Bounds must be set before draw, or the drawable paints into whatever bounds it had
            // before.
            drawable.setBounds(0, 0, w, h);
            drawable.draw(canvas);
            return bitmap;
        }
    }
}
