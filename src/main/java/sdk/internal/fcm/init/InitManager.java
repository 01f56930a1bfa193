/*
 * Starts the sign-in flow: it stores the game's callback, which LoginManager and RealNameManager
 * copy later, then shows either a maintenance dialog or the sign-in page.
 */
package sdk.internal.fcm.init;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import sdk.internal.fcm.init.callback.InitCallback;
import sdk.internal.fcm.login.LoginManager;
import ui.maintenance.MaintenanceDialogFragment;

public class InitManager {
    /**
     * Must be set before the managers' prepare calls copy it.
     */
    public InitCallback initCallback;

    public static class Holder {
        public static final InitManager INSTANCE = new InitManager();
    }

    /** Keeps the callback; shows the service's maintenance notice when it has one, else opens the sign-in page. */
    public void init(Activity activity, String maintenanceContent, InitCallback callback) {
        initCallback = callback;
        // A null or an empty text both mean there is no notice.
        if (TextUtils.isEmpty(maintenanceContent)) {
            LoginManager.Holder.INSTANCE.openLoginPage(activity);
        } else {
            Bundle arguments = new Bundle();
            arguments.putString("maintenance_content", maintenanceContent);
            MaintenanceDialogFragment fragment = new MaintenanceDialogFragment();
            fragment.setArguments(arguments);
            // The tag "maintenance" lets callers find this dialog through the fragment manager.
            fragment.show(activity.getFragmentManager(), "maintenance");
        }
    }
}
