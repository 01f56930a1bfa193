/*
 * Runs a task later on the main thread, from any calling thread.
 */
package sdk.internal.fcm.common.util;

import android.os.Handler;
import android.os.Looper;

public class MainThread {

    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
