/*
 * Hands out a lazily built, cached FeatureToggle and offers a static shortcut to its isEnabled.
 * The public constructor memoizes a FeatureConfigFactory and the private one memoizes again, so
 * the factory runs at most once per instance. defaultInstance serves the static call.
 */
package com.google.android.gms.analyis.utils;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

public final class ExperimentFlags implements Supplier<FeatureToggle> {
    private static ExperimentFlags defaultInstance = new ExperimentFlags();
    private final Supplier<FeatureToggle> supplier;

    public ExperimentFlags() {
        this(Suppliers.memoize(new FeatureConfigFactory()));
    }

    private ExperimentFlags(Supplier<FeatureToggle> supplier) {
        this.supplier = Suppliers.memoize(supplier);
    }

    public static boolean isEnabled() {
        return defaultInstance.get().isEnabled();
    }

    @Override
    public final FeatureToggle get() {
        return this.supplier.get();
    }
}
