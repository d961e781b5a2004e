/*
 * Reacts to the system boot broadcast by scheduling one WorkManager job that runs
 * LaunchOnBootWorker after a 15-second delay. Any other broadcast action returns without
 * scheduling anything. The job is enqueued under a fixed unique name with the KEEP policy, so
 * repeated boot broadcasts do not stack extra launches while one is still pending.
 */
package com.wellavo.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.impl.WorkContinuationImpl;
import androidx.work.impl.WorkManagerImpl;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

public final class BootReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        if (!Intrinsics.areEqual(intent.getAction(), Intent.ACTION_BOOT_COMPLETED)) {
            return;
        }
        // Start the app once, 15 seconds after boot
        OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(LaunchOnBootWorker.class);
        TimeUnit unit = TimeUnit.SECONDS;
        builder.workSpec.initialDelay = unit.toMillis(15L);
        // Rejects a delay that, added to the current time, would pass Long.MAX_VALUE; with 15000
        // ms this check passes for any current clock value.
        if (Long.MAX_VALUE - System.currentTimeMillis() <= builder.workSpec.initialDelay) {
            throw new IllegalArgumentException("The given initial delay is too large and will cause an overflow!");
        }
        OneTimeWorkRequest request = builder.build();
        WorkManagerImpl workManager = WorkManagerImpl.getInstance(context);
        List requests = Collections.singletonList(request);
        // With KEEP, a job already enqueued under this name stays in place and the new request is
        // dropped.
        new WorkContinuationImpl(workManager, "wellavo-boot-autostart", ExistingWorkPolicy.KEEP, requests).enqueue();
    }
}
