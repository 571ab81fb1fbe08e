/*
 * Makes ConfigFlags whose property key joins the package name and the flag name with a slash, such
 * as "com.google.android.gms.measurement/measurement.experiment.enabled".
 */
package com.google.android.gms.analyis.utils;

public final class FlagFactory {
    private final ConfigUri configUri;

    public FlagFactory(ConfigUri configUri) {
        this.configUri = configUri;
    }

    public <T> ConfigFlag<T> createFlag(String name, T defaultValue) {
        return new ConfigFlag<T>(configUri.packageName + "/" + name, defaultValue);
    }
}
