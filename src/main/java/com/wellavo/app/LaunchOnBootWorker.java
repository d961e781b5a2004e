/*
 * Runs in the background after boot and opens MainActivity. Any throwable from starting the
 * activity is logged and reported as a failure result, so doWork returns instead of throwing.
 */
package com.wellavo.app;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import kotlin.jvm.internal.Intrinsics;

public final class LaunchOnBootWorker extends Worker {
    public LaunchOnBootWorker(Context context, WorkerParameters workerParameters) {
        super(context, workerParameters);
        Intrinsics.checkNotNullParameter(context, "appContext");
        Intrinsics.checkNotNullParameter(workerParameters, "params");
    }

    @Override
    public final Result doWork() {
        Context context = this.mAppContext;
        try {
            Intent intent = new Intent(context, MainActivity.class);
            // NEW_TASK is needed because the start comes from the application context, which has
            // no activity task. CLEAR_TOP with SINGLE_TOP reuses an existing MainActivity at the
            // top instead of stacking another.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(intent);
            return new Result.Success(Data.EMPTY);
        } catch (Throwable e) {
            Log.e("LaunchOnBootWorker", "Failed to launch app after boot", e);
            return new Result.Failure();
        }
    }
}
