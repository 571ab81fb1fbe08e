/*
 * Two boolean measurement collection flags, each read at the moment it is asked for.
 */
package com.google.android.gms.analyis.utils;

public interface MeasurementFlagsSource {
    boolean isEfficientEngagementReportingEnabled();

    boolean isRedundantEngagementRemovalEnabled();
}
