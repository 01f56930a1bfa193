// Stand-in for the Cocos2d-x engine's Java-to-JavaScript bridge: there are no game scripts here, so it logs what they are told.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static final String TAG = "Cocos2dxJavascriptJavaBridge";

    /** Hands a script to the game's JavaScript. */
    public static void evalString(String script) {
        Log.i(TAG, script);
    }
}
