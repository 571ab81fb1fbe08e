/*
 * Wraps the package name that FlagFactory puts, with a slash, in front of every flag name to form
 * the property key.
 */
package com.google.android.gms.analyis.utils;

/** Names the package whose configuration holds a set of flags. */
public final class ConfigUri {
    final String packageName;

    private ConfigUri(String packageName) {
        this.packageName = packageName;
    }

    public static ConfigUri forPackage(String packageName) {
        return new ConfigUri(packageName);
    }
}
