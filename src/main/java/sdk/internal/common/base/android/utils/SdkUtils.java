/*
 * Static Android helpers that the SDK's screens share for resource lookup, opening links and
 * quitting the game.
 */
package sdk.internal.common.base.android.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Process;
import android.webkit.URLUtil;

public class SdkUtils {

    public static int getId(Context context, String name) {
        // Gives 0 when the app's package has no id of that name.
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }

    public static void openBrowser(Context context, String url) {
        // Any URL goes out as a VIEW intent; startActivity throws when no app can handle it.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static boolean isUrl(String url) {
        // True only for http and https URLs.
        return URLUtil.isNetworkUrl(url);
    }

    public static void exitGame(Activity activity) {
        activity.finish();
        // Killing the process after finish ends the whole app, not just this screen.
        Process.killProcess(Process.myPid());
    }
}
