/*
 * Tests ModuleOperator's registry. A module is looked up by name and interface type together, and
 * a later registration under the same pair replaces the earlier one. inject fills Inject-annotated
 * fields from the registry, private ones included.
 */
package com.lansavik.baseui.framework.module;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.lansavik.baseui.framework.IModule;
import com.lansavik.baseui.framework.ModuleManager;
import com.lansavik.baseui.framework.ModuleRegistrar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ModuleOperatorTest {

    interface Greeter extends IModule {
    }

    interface Counter extends IModule {
    }

    static class GreeterImpl implements Greeter {
    }

    /**
     * One field for each Inject form: by name, by value, and a name whose registered module has
     * another type.
     */
    static class Holder {
        @Inject(name = "test_named")
        Greeter named;
        @Inject(value = "test_valued")
        private Greeter valued;
        @Inject(name = "test_named")
        Counter wrongType;
    }

    @Test
    public void lookupIsByNameAndType() {
        final Greeter first = new GreeterImpl();
        final Greeter second = new GreeterImpl();
        ModuleOperator.registerWith(new ModuleRegistrar() {
            @Override
            public void register(ModuleManager manager) {
                manager.registerModule("test_lookup", Greeter.class, first);
            }
        });
        assertSame(first, ModuleOperator.getModule("test_lookup", Greeter.class));
        // The same name with another type finds nothing, so the type is part of the key.
        assertNull(ModuleOperator.getModule("test_lookup", Counter.class));
        assertNull(ModuleOperator.getModule("test_other", Greeter.class));

        // Registering again through getRegistry under the same name and type makes later lookups
        // return the new module.
        ModuleOperator.getRegistry().registerModule("test_lookup", Greeter.class, second);
        assertSame(second, ModuleOperator.getModule("test_lookup", Greeter.class));
    }

    @Test
    public void injectFillsFieldsByNameOrValue() {
        Greeter named = new GreeterImpl();
        Greeter valued = new GreeterImpl();
        ModuleOperator.getRegistry().registerModule("test_named", Greeter.class, named);
        ModuleOperator.getRegistry().registerModule("test_valued", Greeter.class, valued);

        Holder holder = new Holder();
        ModuleOperator.inject(holder);

        assertSame(named, holder.named);
        assertSame(valued, holder.valued);
        // test_named holds a Greeter, so the Counter field is left null and inject does not throw.
        assertNull(holder.wrongType);
    }
}
