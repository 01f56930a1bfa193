/*
 * Shared state for the real-name step, which reuses the callback that InitManager stored and
 * reports through it.
 */
package sdk.internal.fcm.account;

import android.app.DialogFragment;

import sdk.internal.fcm.init.InitManager;
import sdk.internal.fcm.init.callback.InitCallback;
import sdk.internal.fcm.login.LoginManager;

public class RealNameManager {
    /** The real-name dialog while one is up. */
    public DialogFragment dialogFragment;
    private InitCallback callback;

    public static class Holder {
        public static final RealNameManager INSTANCE = new RealNameManager();
    }

    public void prepare() {
        // Must run after InitManager.init has stored the callback, or notifyResult throws a
        // NullPointerException.
        callback = InitManager.Holder.INSTANCE.initCallback;
    }

    public void closeWebPage() {
        LoginManager.Holder.INSTANCE.closeWebPage();
    }

    public void notifyResult(int status) {
        callback.a(status, "实名认证");
    }
}
