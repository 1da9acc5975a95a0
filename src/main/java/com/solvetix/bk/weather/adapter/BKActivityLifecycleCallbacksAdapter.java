/*
 * Forwards Android's activity lifecycle events to optional Kotlin function values. The platform
 * calls each overridden method, which checks its activity argument and then invokes the matching
 * stored function if one is set. The seven function fields are public and mutable, so callers can
 * supply only some handlers or assign them later, and each event reads its field at call time. The
 * masked constructor leaves any chosen subset of handlers out, and the no-argument form leaves all
 * of them null, giving an adapter that does nothing until fields are assigned.
 */
package com.solvetix.bk.weather.adapter;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BKActivityLifecycleCallbacksAdapter implements Application.ActivityLifecycleCallbacks {
    /**
     * A null field means that event is ignored; replacing a field after registration takes effect
     * at the next event, because every callback reads the field afresh.
     */
    public Function2<? super Activity, ? super Bundle, Unit> onActivityCreated;
    public Function1<? super Activity, Unit> onActivityStarted;
    public Function1<? super Activity, Unit> onActivityResumed;
    public Function2<? super Activity, ? super Bundle, Unit> onActivitySaveInstanceState;
    public Function1<? super Activity, Unit> onActivityPaused;
    public Function1<? super Activity, Unit> onActivityStopped;
    public Function1<? super Activity, Unit> onActivityDestroyed;

    /**
     * Stores the seven handlers as given, and any of them may be null.
     */
    public BKActivityLifecycleCallbacksAdapter(Function2<? super Activity, ? super Bundle, Unit> onActivityCreated, Function1<? super Activity, Unit> onActivityStarted, Function1<? super Activity, Unit> onActivityResumed, Function2<? super Activity, ? super Bundle, Unit> onActivitySaveInstanceState, Function1<? super Activity, Unit> onActivityPaused, Function1<? super Activity, Unit> onActivityStopped, Function1<? super Activity, Unit> onActivityDestroyed) {
        super();
        this.onActivityCreated = onActivityCreated;
        this.onActivityStarted = onActivityStarted;
        this.onActivityResumed = onActivityResumed;
        this.onActivitySaveInstanceState = onActivitySaveInstanceState;
        this.onActivityPaused = onActivityPaused;
        this.onActivityStopped = onActivityStopped;
        this.onActivityDestroyed = onActivityDestroyed;
    }

    /**
     * Kotlin default-argument bridge: each set bit of mask replaces the matching argument with null,
     * bit 1 for created through bit 64 for destroyed.
     */
    public BKActivityLifecycleCallbacksAdapter(Function2 onActivityCreated, Function1 onActivityStarted, Function1 onActivityResumed, Function2 onActivitySaveInstanceState, Function1 onActivityPaused, Function1 onActivityStopped, Function1 onActivityDestroyed, int mask, DefaultConstructorMarker marker) {
        // For example, mask 5 sets bits 1 and 4, which nulls the created and resumed handlers and
        // keeps the other five arguments.
        this((mask & 1) != 0 ? null : onActivityCreated, (mask & 2) != 0 ? null : onActivityStarted, (mask & 4) != 0 ? null : onActivityResumed, (mask & 8) != 0 ? null : onActivitySaveInstanceState, (mask & 16) != 0 ? null : onActivityPaused, (mask & 32) != 0 ? null : onActivityStopped, (mask & 64) != 0 ? null : onActivityDestroyed);
    }

    public BKActivityLifecycleCallbacksAdapter() {
        // 127 is 1+2+4+8+16+32+64, so every bit is set and all seven handlers end up null.
        this(null, null, null, null, null, null, null, 127, null);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        // Throws before any handler runs if a null activity arrives; the bundle is not checked
        // because it is null when there is no saved state.
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Reading the field once into a local means a reassignment between the null test and the
        // call cannot make the call hit null.
        Function2<? super Activity, ? super Bundle, Unit> function2 = this.onActivityCreated;
        if (function2 != null) {
            function2.invoke(activity, bundle);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Function1<? super Activity, Unit> function1 = this.onActivityDestroyed;
        if (function1 != null) {
            function1.invoke(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Function1<? super Activity, Unit> function1 = this.onActivityPaused;
        if (function1 != null) {
            function1.invoke(activity);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Function1<? super Activity, Unit> function1 = this.onActivityResumed;
        if (function1 != null) {
            function1.invoke(activity);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Unlike onActivityCreated, this also checks the bundle, since this event always hands
        // over the state to be written.
        Intrinsics.checkNotNullParameter(bundle, "outState");
        Function2<? super Activity, ? super Bundle, Unit> function2 = this.onActivitySaveInstanceState;
        if (function2 != null) {
            function2.invoke(activity, bundle);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Function1<? super Activity, Unit> function1 = this.onActivityStarted;
        if (function1 != null) {
            function1.invoke(activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Function1<? super Activity, Unit> function1 = this.onActivityStopped;
        if (function1 != null) {
            function1.invoke(activity);
        }
    }
}
