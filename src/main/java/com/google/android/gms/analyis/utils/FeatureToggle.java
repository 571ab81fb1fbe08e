/*
 * A single boolean switch that callers query through isEnabled.
 */
package com.google.android.gms.analyis.utils;

public interface FeatureToggle {
    boolean isEnabled();
}
