/*
 * Static entry point to the single module registry: registrars add their modules through
 * registerWith, and inject fills an object's @Inject fields. Each field is looked up by its
 * annotation name and its declared field type. Injection uses reflection on one class's declared
 * fields and writes null when a module is missing.
 */
package com.lansavik.baseui.framework.module;

import android.util.Log;

import com.lansavik.baseui.framework.Module;
import com.lansavik.baseui.framework.ModuleManager;
import com.lansavik.baseui.framework.ModuleRegistrar;

import java.lang.reflect.Field;

public class ModuleOperator {

    private static final ModuleManager registry = ModuleRegistryImpl.getInstance();

    public static ModuleManager getRegistry() {
        return registry;
    }

    public static void logError(String message) {
        Log.e("ModuleOperator", message);
    }

    public static void registerWith(ModuleRegistrar registrar) {
        registrar.register(registry);
    }

    public static void inject(Object obj) {
        // Only fields declared by the object's runtime class are scanned; inherited fields need a
        // separate injectFields call with the superclass.
        injectFields(obj, obj.getClass());
    }

    public static void injectFields(Object obj, Class clazz) {
        boolean inject = false;
        Field[] fields = clazz.getDeclaredFields();
        for (Field field : fields) {
            Inject annotation = field.getAnnotation(Inject.class);
            if (annotation == null) {
                continue;
            }
            // The flag is set before the type check, so an @Inject field of a non-Module type is
            // skipped silently yet still suppresses the warning below.
            inject = true;

            if (!Module.class.isAssignableFrom(field.getType())) {
                continue;
            }

            Class<? extends Module> type = (Class<? extends Module>) field.getType();
            String name = annotation.name();
            if (name.isEmpty()) {
                name = annotation.value();
            }
            // The lookup key is the annotation name plus the field's declared type, so
            // registration must use that same interface type. A miss injects null, and an empty
            // name (in both name() and value()) throws IllegalArgumentException.
            Module module = registry.getModule(name, type);

            field.setAccessible(true);
            try {
                field.set(obj, module);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }

        if (!inject) {
            logError(obj.getClass().getSimpleName() + " 请求注入却没有发现要注入的字段．");
        }
    }

    public static <T extends Module> T getModule(String name, Class<? extends Module> type) {
        // Unchecked cast: a T that does not match the registered instance fails at the caller's
        // assignment.
        return (T) registry.getModule(name, type);
    }
}
