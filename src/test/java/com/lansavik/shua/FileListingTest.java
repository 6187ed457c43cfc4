/*
 * Builds a small folder tree in a temporary folder, then checks the scanners' walk order and type
 * codes, the disk-usage total, and recursive delete. The walk helper records each entry as
 * "name:type" and also asserts that the walk reports success. The test writes the files, walks the
 * tree, measures it, deletes the subfolder, and walks again.
 */
package com.lansavik.shua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lansavik.clean.util2.FileUtils;
import com.lansavik.clean.util2.FileVisitor;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The scanners' file walk, du and delete (native Eva, here in Java) on a real folder. */
@RunWith(RobolectricTestRunner.class)
public class FileListingTest {

    /**
     * Each test gets a fresh folder, which is removed afterwards, so runs never see each other's
     * files.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static void write(File file, int bytes) throws IOException {
        // Creates missing parents such as sub/deeper before the stream opens, so nested paths can
        // be written in one call.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
    }

    private static List<String> walk(File root) {
        final List<String> seen = new ArrayList<String>();
        assertTrue(FileUtils.walkDirectory(root.getPath(), new FileVisitor() {
            @Override
            public boolean onEntry(String parent, String filename, int type) {
                seen.add(filename + ":" + type);
                // Returning true keeps the walk going into the remaining entries.
                return true;
            }
        }));
        return seen;
    }

    @Test
    public void walksMeasuresAndDeletesAFolderTree() throws Exception {
        File root = tmp.newFolder("scan");
        write(new File(root, "a.txt"), 1500);
        write(new File(root, "sub/b.bin"), 3000);
        write(new File(root, "sub/deeper/c"), 10);

        // In the expected list, files carry 8 and folders 4, and each folder comes right before
        // its own contents.
        assertEquals(Arrays.asList("a.txt:8", "sub:4", "b.bin:8", "deeper:4", "c:8"), walk(root));
        // du counts 1 KiB blocks per file (2 + 3 + 1), FileUtils turns them into bytes
        assertEquals(6 * 1024, FileUtils.getDiskUsage(root.getPath()));
        // A path that does not exist yields 0 rather than an error.
        assertEquals(0, FileUtils.getDiskUsage(new File(root, "missing").getPath()));

        // The folder still holds b.bin and deeper/c, so this also checks that deleting a non-empty
        // folder succeeds.
        assertTrue(FileUtils.deleteFile(new File(root, "sub").getPath()));
        assertFalse(new File(root, "sub").exists());
        // Only a.txt is left, so nothing nested under sub survived the delete.
        assertEquals(Arrays.asList("a.txt:8"), walk(root));
    }
}
