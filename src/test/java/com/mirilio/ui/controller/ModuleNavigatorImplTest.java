/*
 * Checks the IModuleNavigator that ModuleOperator returns for the "firewall" key.
 * replaceWithFunctionGuide must put a FunctionGuideFragment carrying the given arguments into a
 * container, and its list must have items; openMoreTools must start MoreToolsActivity. The host is
 * a plain FragmentActivity whose only content is a FrameLayout built in code.
 */
package com.mirilio.ui.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;

import com.lansavik.baseui.framework.module.ModuleOperator;
import com.mirilio.IModuleNavigator;
import com.mirilio.ui.FunctionGuideFragment;
import com.mirilio.ui.MoreToolsActivity;

import com.mirilio.ThisMachine;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ModuleNavigatorImplTest {

    /**
     * Runs ThisMachine.pointServers once before the test in this class.
     */
    @BeforeClass
    public static void serversOnThisMachine() {
        ThisMachine.pointServers();
    }

    @Test
    public void resultPagesGetTheFunctionGuideAndTheMorePage() {
        IModuleNavigator navigator = ModuleOperator.getModule("firewall", IModuleNavigator.class);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout container = new FrameLayout(host);
        // The container needs an id because the transaction and findFragmentById both address the
        // target view by it.
        container.setId(0x00fe0001);
        host.setContentView(container);

        Bundle args = new Bundle();
        args.putString(IModuleNavigator.EXTRA_FROM, IModuleNavigator.SOURCE_JUNK);
        // The transaction may only be queued. executePendingTransactions applies it, and the idle
        // runs what the fragment posts before its view is searched.
        navigator.replaceWithFunctionGuide(host.getSupportFragmentManager(), container.getId(), args);
        host.getSupportFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();

        Fragment shown = host.getSupportFragmentManager().findFragmentById(container.getId());
        assertTrue(shown instanceof FunctionGuideFragment);
        // The source given under EXTRA_FROM must come back from the fragment's arguments under the
        // key "FROM".
        assertEquals(IModuleNavigator.SOURCE_JUNK, shown.getArguments().getString("FROM"));
        RecyclerView list = findRecycler(shown.getView());
        assertTrue(list.getAdapter().getItemCount() > 0);

        navigator.openMoreTools(host, "clean_simple");
        assertEquals(MoreToolsActivity.class.getName(),
                shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Depth-first search returning the first RecyclerView in the tree, or null when there is none.
     */
    private static RecyclerView findRecycler(android.view.View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findRecycler(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
