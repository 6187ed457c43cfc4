/*
 * Exercises CleanNode's tree bookkeeping. The leaf helper makes a checked or unchecked child and
 * links it both ways. recomputeCheckState and notifyParent set the parent's CheckState, while
 * updateChildSize stores the sum of the checked sizes. The last test hands the same kind of tree
 * to GarbageListAdapter and counts the visible rows as an app row expands and collapses.
 */
package com.lansavik.clean.garbage.model;

import static org.junit.Assert.assertEquals;

import com.lansavik.clean.garbage.adapter.GarbageListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Rule: a group's tri-state check and its selected size follow its children. */
@RunWith(RobolectricTestRunner.class)
public class CheckStateTest {

    /**
     * Links the new node both ways: parent on the child, and child in the group's list.
     */
    private static CleanNode leaf(CleanNode group, long size, boolean checked) {
        CleanNode node = new CleanNode();
        node.setSize(size);
        node.setChecked(checked);
        node.setParent(group);
        group.addChild(node);
        return node;
    }

    @Test
    public void groupStateAndSelectedSizeFollowTheCheckedLeaves() {
        CleanNode group = new CleanNode();
        CleanNode a = leaf(group, 100, true);
        CleanNode b = leaf(group, 200, false);
        leaf(group, 300, true);
        // The checks were set before any notification, so the state is computed here. Two of three
        // leaves checked gives middcheck, and the checked sizes give 100 + 300 = 400.
        group.recomputeCheckState();
        group.updateChildSize();
        assertEquals(CheckState.middcheck, group.getCheckState());
        assertEquals(400, group.getChildSize());

        b.setChecked(true);
        // notifyParent moves the group state to check. The stored size changes only after
        // updateChildSize: 100 + 200 + 300 = 600.
        b.notifyParent();
        group.updateChildSize();
        assertEquals(CheckState.check, group.getCheckState());
        assertEquals(600, group.getChildSize());

        a.setChecked(false);
        a.notifyParent();
        b.setChecked(false);
        b.notifyParent();
        // One of three leaves is still checked, so the group drops back to middcheck without any
        // size refresh.
        assertEquals(CheckState.middcheck, group.getCheckState());
        group.getChildren().get(2).setChecked(false);
        group.getChildren().get(2).notifyParent();
        group.updateChildSize();
        // With no checked leaves, the state is uncheck and the refreshed size is 0.
        assertEquals(CheckState.uncheck, group.getCheckState());
        assertEquals(0, group.getChildSize());
    }

    @Test
    public void nestedGroupsAddTheirChildrensSelectedSize() {
        CleanNode root = new CleanNode();
        CleanNode app = new CleanNode();
        app.setParent(root);
        root.addChild(app);
        leaf(app, 50, true);
        leaf(app, 70, false);
        // Must run before root.updateChildSize. It stores the inner total of 50 + 0 that the root
        // adds later.
        app.updateChildSize();
        leaf(root, 5, true);
        root.updateChildSize();
        // 50 from the inner group (its cached size) plus the checked leaf of 5.
        assertEquals(55, root.getChildSize());
        List<CleanNode> none = new ArrayList<>();
        // An empty child list refreshes to 0 rather than failing.
        root.setChildren(none);
        root.updateChildSize();
        assertEquals(0, root.getChildSize());
    }

    @Test
    public void expandingAnAppRowListsItsFilesAndCollapsingHidesThem() {
        CleanNode root = new CleanNode();
        CleanNode app = new CleanNode();
        app.setParent(root);
        root.addChild(app);
        leaf(app, 10, true);
        leaf(app, 20, true);
        List<CleanNode> roots = new ArrayList<>();
        roots.add(root);
        GarbageListAdapter adapter = new GarbageListAdapter(RuntimeEnvironment.getApplication(), roots);
        // As the junk list starts: the category open, the app row closed.
        adapter.filterByDepth(1);
        // Two rows: the root and the collapsed app row.
        assertEquals(2, adapter.getCount());

        adapter.toggleExpanded(1);
        // Expanding row 1 adds its two leaves, 2 + 2 = 4 rows, and the app row stays at index 1.
        assertEquals(4, adapter.getCount());
        assertEquals(app, adapter.getItem(1));
        adapter.toggleExpanded(1);
        assertEquals(2, adapter.getCount());
    }
}
