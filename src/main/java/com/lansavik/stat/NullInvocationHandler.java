/*
 * Handler that makes every proxied call return null; ServiceLocator builds its fallback proxies
 * with it.
 */
package com.lansavik.stat;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

final class NullInvocationHandler implements InvocationHandler {

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        return null;
    }
}
