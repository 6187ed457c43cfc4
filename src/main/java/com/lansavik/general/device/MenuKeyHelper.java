/*
 * Makes a window show the legacy menu key on devices without a hardware one by reaching hidden
 * window APIs through reflection. ensureMenuKey picks the approach by API level and swallows every
 * failure. findMethod and invokeMethod search a class hierarchy for a method and call it
 * regardless of its visibility.
 */
package com.lansavik.general.device;

import android.app.Activity;
import android.support.v4.view.ViewConfigurationCompat;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Method;

/**
 * 确保每一个界面都有 Menu 键
 */
public class MenuKeyHelper {

    public Method findMethod(Class<?> cls, String name, Class[] parameterClasses) {
        Method method = null;
        try {
            // Declared methods of any visibility are tried first, then public ones including
            // inherited, then the search recurses into the superclass; null comes back once the
            // hierarchy is exhausted.
            method = cls.getDeclaredMethod(name, parameterClasses);
        } catch (NoSuchMethodException e) {
            try {
                method = cls.getMethod(name, parameterClasses);
            } catch (NoSuchMethodException inner) {
                if (null != cls.getSuperclass()) {
                    method = findMethod(cls.getSuperclass(), name, parameterClasses);
                }
            }
        }
        return method;
    }

    public Object invokeMethod(Object object, String name, Class[] parameterClasses, Object[] parameterValues) {

        try {
            Class c = object.getClass();
            Method m = findMethod(c, name, parameterClasses);
            // A null from findMethod surfaces here as a NullPointerException, wrapped like every
            // other failure in a RuntimeException.
            m.setAccessible(true);
            return m.invoke(object, parameterValues);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 确保有Menu键
     *
     * @param activity Activity
     */
    public void ensureMenuKey(Activity activity) {
        try {
            forceMenuKey(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void forceMenuKey(Activity activity) throws IllegalAccessException, NoSuchFieldException {
        Window window = activity.getWindow();
        boolean isHasMenuKey = ViewConfigurationCompat.hasPermanentMenuKey(ViewConfiguration.get(activity));
        if (!isHasMenuKey) {
            if (AndroidVersion.isLollipopOrLater()) {
                // From Lollipop, the hidden setNeedsMenuKey(1) is called. From ICS, the
                // FLAG_NEEDS_MENU_KEY constant is read by reflection and added as a window flag.
                // Below ICS, nothing is done.
                invokeMethod(window, "setNeedsMenuKey", new Class[]{int.class}, new Object[]{1});
            } else if (AndroidVersion.isIcsOrLater()) {
                window.addFlags(WindowManager.LayoutParams.class.getField("FLAG_NEEDS_MENU_KEY").getInt(null));
            }
        }
    }
}
