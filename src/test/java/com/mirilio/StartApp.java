/*
 * Runs the app in Robolectric as a command rather than a check. It builds a starting intent from
 * system properties and launches that activity. Then, for a wall-clock period, it keeps idling the
 * main looper and switches to any activity the current one starts with an explicit component. At
 * the end it prints the reached activity's visible texts, and a showing dialog's texts if there is
 * one, and draws the last window printed into a PNG. ThisMachine points the server URLs at
 * loopback before the class runs, and native graphics mode lets views draw into a real bitmap.
 */
package com.mirilio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mirilio.ui.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

/**
 * The start command: runs the app in Robolectric from the launcher intent, or from
 * -Dstart=<activity class or intent action> with -Dextras=key=value,..., follows the activities
 * it starts for -Dwait milliseconds, prints the activity reached and its texts, and saves
 * start-screen.png in the build folder (target/).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @BeforeClass
    public static void serversOnThisMachine() {
        ThisMachine.pointServers();
    }

    @Test
    public void start() throws Exception {
        Intent intent = buildIntent(System.getProperty("start", ""));
        // Each comma-separated pair is split at its first '=', so a=b=c gives key a and value b=c.
        // A pair with no '=' or with an empty key, including the lone empty string when extras is
        // unset, is skipped.
        for (String pair : System.getProperty("extras", "").split(",")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                intent.putExtra(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        Activity activity = launch(intent);
        // The wait period comes from -Dwait in milliseconds and defaults to 6000.
        long end = System.currentTimeMillis() + Long.getLong("wait", 6000L);
        while (System.currentTimeMillis() < end) {
            // Each step advances the looper clock by 100 ms and also sleeps 100 ms of real time,
            // giving both posted work and other threads time to run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
            // Only intents with an explicit component are followed, and checks after a switch look
            // at the newly launched activity's starts.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                activity = launch(next);
            }
        }
        System.out.println("Activity: " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog:");
            // root now refers to the dialog's window, so the PNG shows the dialog instead of the
            // activity behind it.
            root = dialog.getWindow().getDecorView();
            printTexts(root);
        }
        savePng(root, new File(buildDir(), "start-screen.png"));
    }

    private static Intent buildIntent(String start) {
        android.content.Context context = RuntimeEnvironment.getApplication();
        if (start.isEmpty()) {
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(context.getPackageName());
            return withResolvedComponent(launcher);
        }
        try {
            // A start value that loads as a class becomes an explicit intent for that activity.
            return new Intent(context, Class.forName(start));
        } catch (ClassNotFoundException notAClass) {
            Intent action = new Intent(start).setPackage(context.getPackageName());
            // withResolvedComponent sets the class on action itself when a filter matches, so the
            // same object is returned already resolved.
            if (withResolvedComponent(action).getComponent() == null) {
                // Actions of the main screen's router are not in any intent filter.
                action.setClass(context, MainActivity.class);
            }
            return action;
        }
    }

    private static Intent withResolvedComponent(Intent intent) {
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(intent, 0);
        if (!found.isEmpty()) {
            // The first match wins; the intent is changed in place and also returned.
            intent.setClassName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name);
        }
        return intent;
    }

    @SuppressWarnings("unchecked")
    private static Activity launch(Intent intent) throws ClassNotFoundException {
        // The intent must carry a component, because getComponent() returning null makes this line
        // throw NullPointerException.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(
                intent.getComponent().getClassName());
        // setup() takes the activity through creation to a resumed, visible state before it is
        // returned.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void printTexts(View view) {
        // A view that is invisible or gone is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only TextViews with non-empty text are printed, indented by two spaces.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }

    /** The build's output folder (target/): the parent of the test classes on surefire's path. */
    private static File buildDir() {
        // For example, an entry ending in target/test-classes yields its parent, the target
        // folder.
        for (String entry : System.getProperty("surefire.test.class.path", "").split(File.pathSeparator)) {
            if (entry.endsWith("test-classes")) {
                return new File(entry).getParentFile();
            }
        }
        // Falls back to a target folder relative to the working directory when surefire's property
        // is absent or has no such entry.
        return new File("target");
    }

    private static void savePng(View view, File file) throws Exception {
        // A view that has not been laid out reports size 0 and is drawn on a 480x800 bitmap
        // instead.
        int width = view.getWidth() > 0 ? view.getWidth() : 480;
        int height = view.getHeight() > 0 ? view.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // Creates the output folder first, since FileOutputStream does not create parent folders.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + file.getPath());
    }
}
