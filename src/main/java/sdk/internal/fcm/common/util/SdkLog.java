/*
 * Debug logging through Android's Log under a tag the caller gives.
 */
package sdk.internal.fcm.common.util;

import android.util.Log;

public class SdkLog {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
