// Stand-in for the Cocos2d-x engine's activity: not the engine, just the host activity the game's Java side runs in.
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {

    /** Runs the task on the engine's thread; here that is the main thread. */
    public void runOnGLThread(Runnable runnable) {
        runOnUiThread(runnable);
    }
}
