/*
 * Holds one service object through a weak reference and hands it out by interface. getInstance
 * returns that object when it implements the requested interface. Otherwise it returns a cached
 * proxy whose methods all return null, so callers receive an object of the interface even when
 * none is registered or it has been collected.
 */
package com.lansavik.stat;

import android.support.annotation.NonNull;

import java.lang.ref.WeakReference;
import java.lang.reflect.Proxy;
import java.util.WeakHashMap;

public final class ServiceLocator {

    private ServiceLocator() {
    }

    private static WeakReference<Object> instance = null;

    /**
     * One proxy is cached per interface; weak keys let an entry go once its Class is no longer
     * reachable.
     */
    private static WeakHashMap<Class, Object> proxies = new WeakHashMap<Class, Object>();

    public static void setInstance(Object instance) {
        if (ServiceLocator.instance != null) {
            ServiceLocator.instance.clear();
            ServiceLocator.instance = null;
        }
        // Passing null unregisters, so getInstance falls back to the proxies.
        ServiceLocator.instance = (instance != null) ? new WeakReference<Object>(
                instance) : null;
    }

    public static <T> T getInstance(@NonNull Class<T> serviceInterface) {
        final Object result;
        if (null != instance)
            result = ServiceLocator.instance.get();
        else
            result = null;
        // This also covers a collected referent, since isInstance(null) is false.
        if (!serviceInterface.isInstance(result)) {
            return createProxy(serviceInterface);
        }
        return (T) result;
    }

    static <T> T createProxy(Class<T> serviceInterface) {
        T result = (T) proxies.get(serviceInterface);
        if (null == result) {
            result = (T) Proxy.newProxyInstance(ServiceLocator.class.getClassLoader(),
                    new Class<?>[]{serviceInterface}, new NullInvocationHandler());
            proxies.put(serviceInterface, result);

        }
        return result;
    }
}
