// Stands in for the z.hol utility library: fills @InjectView / @ViewInject fields with views found by id.
package z.hol.inject;

import android.app.Activity;
import android.view.View;

import java.lang.reflect.Field;

import z.hol.inject.annotation.InjectView;
import z.hol.inject.annotation.ViewInject;

public final class ViewInjector {

    private ViewInjector() {
    }

    /** Looks the ids up in the activity's content view. */
    public static void inject(Activity activity, Object target) {
        inject(activity.getWindow().getDecorView(), target);
    }

    /**
     * Sets each annotated field of target's class and its superclasses to root.findViewById(id).
     * A missing view leaves the field null.
     */
    public static void inject(View root, Object target) {
        for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int id = idOf(field);
                if (id == 0) {
                    continue;
                }
                field.setAccessible(true);
                try {
                    field.set(target, root.findViewById(id));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException("cannot inject " + field, e);
                }
            }
        }
    }

    private static int idOf(Field field) {
        InjectView a = field.getAnnotation(InjectView.class);
        if (a != null) {
            return a.value() != 0 ? a.value() : a.id();
        }
        ViewInject b = field.getAnnotation(ViewInject.class);
        if (b != null) {
            return b.value() != 0 ? b.value() : b.id();
        }
        return 0;
    }
}
