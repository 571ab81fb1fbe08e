/*
 * Supplies a FeatureToggle over the measurement experiment flag, whose key is
 * "com.google.android.gms.measurement/measurement.experiment.enabled" and whose default is false.
 * Each get builds a new flag and toggle, and isEnabled reads the property on every call.
 */
package com.google.android.gms.analyis.utils;

import com.google.common.base.Supplier;

final class FeatureConfigFactory implements Supplier<FeatureToggle> {
    @Override
    public FeatureToggle get() {
        final ConfigFlag<Boolean> flag = new FlagFactory(ConfigUri.forPackage("com.google.android.gms.measurement"))
                .createFlag("measurement.experiment.enabled", false);
        return new FeatureToggle() {
            @Override
            public boolean isEnabled() {
                return flag.get();
            }
        };
    }
}
