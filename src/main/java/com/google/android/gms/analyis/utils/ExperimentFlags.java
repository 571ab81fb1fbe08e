package com.google.android.gms.analyis.utils;

public final class ExperimentFlags implements Supplier {
    private static ExperimentFlags defaultInstance = new ExperimentFlags();
    private final Supplier<FeatureConfig> supplier;

    public ExperimentFlags() {
        this(Suppliers.memoize(new FeatureConfigFactory()));
    }

    private ExperimentFlags(Supplier<FeatureConfig> supplier) {
        this.supplier = Suppliers.memoize(supplier);
    }

    public static boolean isEnabled() {
        return ((FeatureConfig) defaultInstance.get()).isEnabled();
    }

    @Override
    public final Object get() {
        return (FeatureConfig) this.supplier.get();
    }
}
