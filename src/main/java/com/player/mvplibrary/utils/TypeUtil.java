package com.player.mvplibrary.utils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Makes the presenter that an activity or fragment names as its type argument.
 */
public class TypeUtil {

    /**
     * An instance of the i-th type argument of o's nearest generic superclass, or null when there
     * is none or it can't be made (an abstract or interface presenter type).
     */
    public static <T> T getObject(Object o, int i) {
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (!(type instanceof ParameterizedType)) {
                continue;
            }
            Type[] args = ((ParameterizedType) type).getActualTypeArguments();
            if (i < args.length && args[i] instanceof Class) {
                try {
                    return (T) ((Class<?>) args[i]).newInstance();
                } catch (Exception | LinkageError e) {
                    return null;
                }
            }
        }
        return null;
    }
}
