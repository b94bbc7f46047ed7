/*
 * InvocationHandler for a java.lang.reflect.Proxy that forwards each method and its arguments
 * unchanged to target, adding no behaviour of its own.
 */
package com.zenterio.kxb.http.proxy;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Forwards every call to the wrapped service proxy.
 */
public class ProxyHandler implements InvocationHandler {
    private final Object target;

    public ProxyHandler(Object target) {
        this.target = target;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        try {
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            // Unwraps the reflection wrapper, so callers see the target's own exception rather
            // than InvocationTargetException.
            throw e.getCause();
        }
    }
}
