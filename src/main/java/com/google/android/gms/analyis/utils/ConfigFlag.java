/*
 * Typed flag that looks up its JVM system property afresh on every get, so setting or clearing the
 * property changes the next answer without recreating the flag.
 */
package com.google.android.gms.analyis.utils;

/** A flag read from the system property "package/name" at each call, or its default when unset. */
public final class ConfigFlag<T> {
    private final String key;
    private final T defaultValue;

    ConfigFlag(String key, T defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    @SuppressWarnings("unchecked")
    public T get() {
        String value = System.getProperty(key);
        if (value == null) {
            return defaultValue;
        }
        // Long.valueOf throws NumberFormatException on text that is not a decimal long; every
        // other default parses as Boolean, where anything but "true" in any case gives false.
        if (defaultValue instanceof Long) {
            return (T) Long.valueOf(value);
        }
        return (T) Boolean.valueOf(value);
    }
}
