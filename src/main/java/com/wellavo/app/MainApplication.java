/*
 * Application entry point that supplies the React Native host and prepares native libraries and
 * feature flags when the process starts. ReactHostFactory builds the host lazily on the first
 * getReactHost call, so constructing the application does no React work. onCreate registers the
 * merged native-library mapping before SoLoader.init runs. It then installs the feature-flag
 * overrides that match the new-architecture release level.
 */
package com.wellavo.app;

import app.react.ReactHostFactory;

import android.app.Application;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactHost;
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint;
import com.facebook.react.internal.featureflags.ReactNativeFeatureFlagsCxxInterop;
import com.facebook.react.internal.featureflags.ReactNativeFeatureFlagsOverrides_RNOSS_Canary_Android;
import com.facebook.react.internal.featureflags.ReactNativeFeatureFlagsOverrides_RNOSS_Experimental_Android;
import com.facebook.react.internal.featureflags.ReactNativeFeatureFlagsOverrides_RNOSS_Stable_Android;
import com.facebook.react.soloader.OpenSourceMergedSoMapping;
import com.facebook.soloader.SoLoader;

import java.io.IOException;

import k5.j;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;

public final class MainApplication extends Application implements ReactApplication {
    public static final int DEFAULT_FLAVOR;
    /**
     * Lazily created host: the first getValue builds it, and later calls return that same
     * instance.
     */
    public final Lazy reactHost;

    static {
        DEFAULT_FLAVOR = 0;
    }

    public MainApplication() {
        ReactHostFactory reactHostFactory = new ReactHostFactory(0, this);
        this.reactHost = LazyKt.lazy(reactHostFactory);
    }

    @Override
    public final ReactHost getReactHost() {
        return (ReactHost) reactHost.getValue();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        try {
            OpenSourceMergedSoMapping openSourceMergedSoMapping = OpenSourceMergedSoMapping.INSTANCE;
            // The mapping is assigned before SoLoader.init runs, and the SoLoader class lock is
            // held while the static field is written.
            synchronized (SoLoader.class) {
                SoLoader.externalSoMapping = openSourceMergedSoMapping;
            }
            SoLoader.init(this, 0);
        } catch (IOException e) {
            // A failure to set up native loading is rethrown unchecked, which stops application
            // start.
            throw new RuntimeException(e);
        }
        // Ordinal 0 selects the experimental overrides, 1 the canary overrides and 2 the stable
        // overrides. Any other ordinal throws NoWhenBranchMatchedException.
        int ordinal = DefaultNewArchitectureEntryPoint.releaseLevel.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    throw new NoWhenBranchMatchedException();
                }
                ReactNativeFeatureFlagsOverrides_RNOSS_Stable_Android flagsProvider = new ReactNativeFeatureFlagsOverrides_RNOSS_Stable_Android();
                ReactNativeFeatureFlagsCxxInterop.override(flagsProvider);
            } else {
                ReactNativeFeatureFlagsOverrides_RNOSS_Canary_Android flagsProvider = new ReactNativeFeatureFlagsOverrides_RNOSS_Canary_Android();
                ReactNativeFeatureFlagsCxxInterop.override(flagsProvider);
            }
        } else {
            ReactNativeFeatureFlagsOverrides_RNOSS_Experimental_Android flagsProvider = new ReactNativeFeatureFlagsOverrides_RNOSS_Experimental_Android();
            ReactNativeFeatureFlagsCxxInterop.override(flagsProvider);
        }
        V3.c_2.s();
        j.c = true;
    }
}
