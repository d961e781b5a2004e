// Stand-in for Kotlin's renamed Intrinsics helpers; hands on to kotlin-stdlib.
package o7;

import kotlin.jvm.internal.Intrinsics;

public final class h_2 {
    public static void f(String name, Object value) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static boolean b(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
