/*
 * Drives the 'file_explor' module over a temporary folder tree: root holds a.txt and the subfolder
 * sub, and sub holds b.txt. The module's open call starts MajorCommonActivity, whose 'main'
 * fragment lists a folder off the main thread; waitForList advances the looper until the list
 * reaches an expected count, and indexOf finds an entry's position for onItemClick. One test walks
 * down, back up through onPathClick and opens a file; the other goes back up while the subfolder's
 * listing is cached but not yet shown.
 */
package com.lansavik.module.fileexplor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.webkit.MimeTypeMap;

import com.lansavik.baseui.framework.module.ModuleOperator;
import com.lansavik.majorui.MajorCommonActivity;
import com.lansavik.module.fileexplor.Ids;
import com.lansavik.module.fileexplor.plugin.ModuleFileExplorRegistor;
import com.mirilio.IModuleFileExplor;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileWriter;
import java.time.Duration;

/**
 * The "file_explor" module opens a folder: entering a subfolder adds it to the path bar, a tap on
 * an earlier path item goes back up, and a file opens in a viewer for its type.
 */
@RunWith(RobolectricTestRunner.class)
public class FileExplorerTest {
    /**
     * A fresh folder per test, deleted afterwards, so each test can create its own 'root'.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void browsesIntoAFolderAndBackThroughThePathBar() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The host's MIME table starts empty under Robolectric.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("txt", "text/plain");
        // Root lists two entries, sub and a.txt; sub lists one, b.txt. These counts drive every
        // waitForList below.
        File root = tmp.newFolder("root");
        File sub = new File(root, "sub");
        assertTrue(sub.mkdir());
        FileWriter w = new FileWriter(new File(root, "a.txt"));
        w.write("hello");
        w.close();
        assertTrue(new File(sub, "b.txt").createNewFile());

        ModuleOperator.registerWith(new ModuleFileExplorRegistor());
        IModuleFileExplor explorer = ModuleOperator.getModule("file_explor", IModuleFileExplor.class);
        // The module answers by starting an activity, which is picked up next and built.
        explorer.open(app, root.getPath(), "Junk files", "");
        Intent started = shadowOf(app).getNextStartedActivity();
        MajorCommonActivity activity = Robolectric.buildActivity(MajorCommonActivity.class, started).setup().get();
        FileExploerFragment page = (FileExploerFragment) activity.getSupportFragmentManager().findFragmentByTag("main");
        assertNotNull(page);
        // The path bar has one item per folder level from the opened root: 1 at root, 2 inside
        // sub.
        RecyclerView pathBar = (RecyclerView) page.getView().findViewById(Ids.recycler_view);

        waitForList(page, 2);
        assertEquals(root, page.currentDir);
        assertEquals(1, pathBar.getAdapter().getItemCount());

        // Null views and id 0 suffice; only the position picks the entry.
        page.onItemClick(null, null, indexOf(page, "sub"), 0);
        waitForList(page, 1);
        assertEquals("b.txt", page.fileAdapter.getItem(0).file.getName());
        assertEquals(2, pathBar.getAdapter().getItemCount());

        // Position 0 is the root item, so this leaves sub.
        page.onPathClick(0);
        waitForList(page, 2);
        assertEquals(root.getPath(), page.currentDir.getPath());
        assertEquals(1, pathBar.getAdapter().getItemCount());

        // Clicking a file starts a viewing intent whose type is looked up by extension in the MIME
        // table set above.
        page.onItemClick(null, null, indexOf(page, "a.txt"), 0);
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("text/plain", view.getType());
    }

    @Test
    public void goingBackBeforeASubfolderIsListedShowsTheFolderGoneBackTo() throws Exception {
        File root = tmp.newFolder("root");
        File sub = new File(root, "sub");
        assertTrue(sub.mkdir());
        assertTrue(new File(root, "a.txt").createNewFile());
        assertTrue(new File(sub, "b.txt").createNewFile());

        ModuleOperator.registerWith(new ModuleFileExplorRegistor());
        IModuleFileExplor explorer = ModuleOperator.getModule("file_explor", IModuleFileExplor.class);
        Application app = RuntimeEnvironment.getApplication();
        explorer.open(app, root.getPath(), "Junk files", "");
        MajorCommonActivity activity = Robolectric.buildActivity(MajorCommonActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        FileExploerFragment page = (FileExploerFragment) activity.getSupportFragmentManager().findFragmentByTag("main");
        waitForList(page, 2);

        // The path bar is tapped once the subfolder is listed but before its listing reaches the
        // screen.
        page.onItemClick(null, null, indexOf(page, "sub"), 0);
        // Waits in real time without idling the looper: the worker has cached sub's listing under
        // its path, but the result has not yet been delivered to the screen.
        for (int i = 0; i < 300 && !page.dirCache.containsKey(sub.getPath()); i++) {
            Thread.sleep(10);
        }
        // Going back now must show root even though sub's listing is still waiting to be
        // delivered.
        page.onPathClick(0);
        waitForList(page, 2);
        assertEquals(root.getPath(), page.currentDir.getPath());
        // Root's a.txt is listed, so the shown list is root's, not sub's.
        assertTrue(indexOf(page, "a.txt") >= 0);
    }

    /**
     * Linear scan of the adapter by name; fails the test if the name is absent, so no bad index
     * reaches onItemClick.
     */
    private static int indexOf(FileExploerFragment page, String name) {
        for (int i = 0; i < page.fileAdapter.getCount(); i++) {
            if (page.fileAdapter.getItem(i).file.getName().equals(name)) {
                return i;
            }
        }
        throw new AssertionError(name + " not listed");
    }

    /**
     * Each pass advances the main looper 50 ms so posted listings are applied, checks the count,
     * then sleeps 10 ms for the worker; fails after 300 passes. The adapter is null until the
     * first listing arrives.
     */
    private static void waitForList(FileExploerFragment page, int count) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (page.fileAdapter != null && page.fileAdapter.getCount() == count) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("list never showed " + count + " entries");
    }
}
