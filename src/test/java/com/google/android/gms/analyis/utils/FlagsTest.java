/*
 * Tests of the measurement flags as JVM system properties. Each test sets properties under the
 * measurement package prefix, and the After method clears them so none leaks into another test.
 * Because ConfigFlag reads its property on every call, setting a property changes the next answer
 * from an object that already exists.
 */
package com.google.android.gms.analyis.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;

public class FlagsTest {
    /**
     * The package name, the slash and the shared start of each flag name, as FlagFactory joins
     * them.
     */
    private static final String PREFIX = "com.google.android.gms.measurement/measurement.";

    @After
    public void clearFlags() {
        // System properties are JVM-wide and outlive a test, hence the explicit clear.
        System.clearProperty(PREFIX + "experiment.enabled");
        System.clearProperty(PREFIX + "collection.efficient_engagement_reporting_enabled_2");
        System.clearProperty(PREFIX + "collection.redundant_engagement_removal_enabled");
    }

    @Test
    public void experimentFollowsItsFlagThroughOneMemoizedToggle() {
        // isEnabled follows the property without being rebuilt. Two gets from one ExperimentFlags
        // return the same toggle object.
        assertFalse(ExperimentFlags.isEnabled());
        System.setProperty(PREFIX + "experiment.enabled", "true");
        assertTrue(ExperimentFlags.isEnabled());
        ExperimentFlags flags = new ExperimentFlags();
        assertSame(flags.get(), flags.get());
    }

    @Test
    public void measurementFlagsHaveDefaultsAndFollowTheirProperties() {
        MeasurementFlagsSource flags = new MeasurementFlags();
        // The defaults are true and false. Properties set afterwards flip both answers on the same
        // instance, so neither value is cached.
        assertTrue(flags.isEfficientEngagementReportingEnabled());
        assertFalse(flags.isRedundantEngagementRemovalEnabled());
        System.setProperty(PREFIX + "collection.efficient_engagement_reporting_enabled_2", "false");
        System.setProperty(PREFIX + "collection.redundant_engagement_removal_enabled", "true");
        assertFalse(flags.isEfficientEngagementReportingEnabled());
        assertTrue(flags.isRedundantEngagementRemovalEnabled());
    }
}
