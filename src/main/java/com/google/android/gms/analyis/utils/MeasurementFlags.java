/*
 * Exposes two boolean configuration flags from the measurement package's flag namespace.
 * FlagFactory builds them once in the static initializer, with defaults true for efficient
 * engagement reporting and false for redundant engagement removal. A third, long-valued flag is
 * created but not kept. Each getter reads the flag's current value and unboxes it.
 */
package com.google.android.gms.analyis.utils;

public final class MeasurementFlags implements MeasurementFlagsSource {
    private static final ConfigFlag<Boolean> efficientEngagementFlag;
    private static final ConfigFlag<Boolean> redundantEngagementFlag;

    static {
        FlagFactory flagFactory = new FlagFactory(ConfigUri.forPackage("com.google.android.gms.measurement"));
        efficientEngagementFlag = flagFactory.createFlag("measurement.collection.efficient_engagement_reporting_enabled_2", true);
        redundantEngagementFlag = flagFactory.createFlag("measurement.collection.redundant_engagement_removal_enabled", false);
        flagFactory.createFlag("measurement.id.collection.redundant_engagement_removal_enabled", 0L);
    }

    @Override
    public final boolean isEfficientEngagementReportingEnabled() {
        return efficientEngagementFlag.get().booleanValue();
    }

    @Override
    public final boolean isRedundantEngagementRemovalEnabled() {
        return redundantEngagementFlag.get().booleanValue();
    }
}
