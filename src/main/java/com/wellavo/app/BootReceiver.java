package com.wellavo.app;

import M1.r_2;

import N1.k_2;

import V1.m_2;
import V1.o_2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

public final class BootReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        // Any other broadcast is ignored; only a completed boot schedules the launch.
        if (!Intrinsics.areEqual(intent.getAction(), "android.intent.action.BOOT_COMPLETED")) {
            return;
        }
        // Start the app once, 15 seconds after boot
        m_2 builder = new m_2(LaunchOnBootWorker.class);
        TimeUnit unit = TimeUnit.SECONDS;
        Intrinsics.checkNotNullParameter(unit, "timeUnit");
        ((o_2) builder.t).g = unit.toMillis(15L);
        // The delay is added to the current time later, so it must leave room below Long.MAX_VALUE
        // or the scheduled time would wrap negative.
        if (Long.MAX_VALUE - System.currentTimeMillis() <= ((o_2) builder.t).g) {
            throw new IllegalArgumentException("The given initial delay is too large and will cause an overflow!");
        }
        r_2 request = builder.x();
        N1.o_2 workManager = N1.o_2.w(context);
        List requests = Collections.singletonList(request);
        // Enqueued under one fixed unique name, so every boot targets the same work entry.
        new k_2(workManager, "wellavo-boot-autostart", 1, requests).O();
    }
}
