/*
 * Packs several unrelated one-argument callbacks into one Function1 type, with kind choosing the
 * body that invoke runs and payload holding the value captured at construction. The argument
 * passed to invoke supplies the other half of each operation: a Promise, a finished task, a map
 * being filled or a player view. Paths that only have side effects return Unit.INSTANCE so every
 * call yields a value. Each kind must be paired with matching payload and argument types, or the
 * casts throw ClassCastException.
 */
package app.react;

import android.app.Activity;

import com.brentvatne.react.VideoManagerModule;
import com.facebook.react.animated.NativeAnimatedModule;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableArrayBuilder;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.runtime.ReactHostImpl;
import com.wellavo.app.VideoThumbnailModule;

import errors.ErrorFactory;

import host.HostLogger;
import host.InstanceResult;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.collections.AbstractCollection;
import kotlin.jvm.functions.Function1;

import media.MetadataEntry;

import playback.VideoPlayerView;

import runnables.HostTaskRunnable;

import state.StateHolder;

import tasks.PendingTask;

import ui.ElementEntry;
import ui.ElementOwner;
import ui.MeasuredElement;

public final class ActionFunction implements Function1 {
    // Selects which of the bundled callbacks this instance runs.
    public final int kind;
    public final Object payload;

    public ActionFunction(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit result = Unit.INSTANCE;
        switch (kind) {
            case 0:
                // Kinds 0 and 1 settle a thumbnail Promise: 0 resolves it from the captured file,
                // and 1 rejects it with the captured exception.
                return VideoThumbnailModule.resolveWithFileUri((File) payload, (Promise) obj);
            case 1:
                return VideoThumbnailModule.rejectThumbnailError((Exception) payload, (Promise) obj);
            case 2:
                ReactHostImpl reactHostImpl = (ReactHostImpl) payload;
                AtomicReference activityReference = reactHostImpl.mActivity;
                PendingTask task = (PendingTask) obj;
                // A failed instance task is wrapped in a HostTaskRunnable with mode 2 and handed
                // to the host's executor instead of being processed here.
                if (task.hasFailed()) {
                    reactHostImpl.mExecutor.execute(new HostTaskRunnable(reactHostImpl, 2, task));
                } else {
                    Object taskResult = task.getResult();
                    // A successful task must carry an InstanceResult, so a null result is treated
                    // as a broken precondition.
                    if (taskResult == null) {
                        throw new IllegalStateException("Required value was null.");
                    }
                    InstanceResult instanceResult = (InstanceResult) taskResult;
                    ReactContext reactContext = instanceResult.reactContext;
                    boolean resumeHost = instanceResult.resumeHost;
                    StateHolder stateHolder = reactHostImpl.mStateHolder;
                    LifecycleState currentState = (LifecycleState) stateHolder.state;
                    HostLogger logger = (HostLogger) stateHolder.logger;
                    LifecycleState resumedState = LifecycleState.RESUMED;
                    // When no resume is requested, or the host is already RESUMED, the context is
                    // resumed only if the state reads RESUMED, and the state is left unchanged.
                    // Otherwise the context is resumed and the state becomes RESUMED. For example,
                    // resumeHost true with any non-RESUMED state takes the second branch.
                    if (!resumeHost || (currentState == resumedState)) {
                        Activity activity = (Activity) activityReference.get();
                        if (((LifecycleState) stateHolder.state) == resumedState) {
                            logger.log("ReactContext.onHostResume()");
                            reactContext.onHostResume(activity);
                        }
                    } else {
                        Activity currentActivity = (Activity) activityReference.get();
                        if (((LifecycleState) stateHolder.state) != resumedState) {
                            logger.log("ReactContext.onHostResume()");
                            reactContext.onHostResume(currentActivity);
                            // Recording RESUMED after the call means a later pass through this
                            // branch skips onHostResume.
                            stateHolder.state = resumedState;
                        }
                    }
                    reactHostImpl.log("getOrCreateReactInstanceTask()", "Executing ReactInstanceEventListeners");
                    Iterator it = reactHostImpl.mReactInstanceEventListeners.iterator();
                    if (it.hasNext()) {
                        throw ErrorFactory.forElement(it);
                    }
                }
                return result;
            case 3:
                MeasuredElement element = (MeasuredElement) payload;
                // Kind 3 ignores the argument and returns the measured view's current pixel height
                // as a Float.
                return Float.valueOf(element.getMeasuredView().getHeight());
            case 4:
                ElementOwner.onEntry((ElementOwner) payload, (ElementEntry) obj);
                return result;
            case 5:
                return NativeAnimatedModule.d((HashSet) payload, (ReadableArrayBuilder) obj);
            case 6:
                // Kind 6 renders one element of a collection's string form. An element that is the
                // collection itself prints as a fixed marker instead of calling back into the
                // collection's own toString.
                return obj == ((AbstractCollection) payload) ? "(this Collection)" : String.valueOf(obj);
            case 7:
                ArrayList arrayList = (ArrayList) payload;
                WritableMap writableMap = (WritableMap) obj;
                // Kind 7 turns each MetadataEntry into a map with identifier and value strings,
                // keeping list order. Two entries give a two-map array under metadata, and an
                // empty list still stores an empty array.
                WritableArray metadataArray = Arguments.createArray();
                int size = arrayList.size();
                int position = 0;
                while (position < size) {
                    Object next = arrayList.get(position);
                    position++;
                    MetadataEntry entry = (MetadataEntry) next;
                    WritableMap entryMap = Arguments.createMap();
                    entryMap.putString("identifier", entry.identifier);
                    entryMap.putString("value", entry.value);
                    metadataArray.pushMap(entryMap);
                }
                writableMap.putArray("metadata", metadataArray);
                return result;
            case 8:
                return VideoManagerModule.g((Promise) payload, (VideoPlayerView) obj);
            default:
                return VideoManagerModule.a((Boolean) payload, (VideoPlayerView) obj);
        }
    }
}
