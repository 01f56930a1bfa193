/*
 * Owns the sign-in web page: it opens a dialog that holds a script-enabled WebView wired to
 * H5Bridge, stores a successful user in SdkSession, and reports the outcome through InitManager's
 * callback after closing the page.
 */
package sdk.internal.fcm.login;

import android.app.Activity;
import android.app.Dialog;
import android.webkit.WebView;

import com.m3839.union.fcm.UnionFcmUser;

import sdk.h5bridge.H5Bridge;
import sdk.internal.fcm.account.RealNameManager;
import sdk.internal.fcm.account.SdkSession;
import sdk.internal.fcm.init.InitManager;
import sdk.internal.fcm.init.callback.InitCallback;

public class LoginManager {
    /** The sign-in page while it is open. */
    public Dialog webPage;
    /**
     * Copied from InitManager in prepare and null until openLoginPage runs, so calling finishLogin
     * before that throws.
     */
    private InitCallback callback;

    public static class Holder {
        public static final LoginManager INSTANCE = new LoginManager();
    }

    public void prepare() {
        callback = InitManager.Holder.INSTANCE.initCallback;
    }

    /** Opens the sign-in page (the setting hykb_login_url), whose script calls H5Bridge. */
    public void openLoginPage(Activity activity) {
        prepare();
        // Both managers copy the callback here, so InitManager.init must already have stored it.
        RealNameManager.Holder.INSTANCE.prepare();
        WebView webView = new WebView(activity);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new H5Bridge(activity), "H5Bridge");
        // A missing string resource gives id 0, and getString then throws.
        int url = activity.getResources().getIdentifier("hykb_login_url", "string", activity.getPackageName());
        webView.loadUrl(activity.getString(url));
        webPage = new Dialog(activity);
        webPage.setContentView(webView);
        webPage.show();
    }

    public void onLoginSuccess(String userId, String nick, String loginType, String token) {
        SdkSession session = SdkSession.getInstance();
        session.user = new UnionFcmUser(userId, nick, loginType);
        session.token = token;
        session.status = 100;
    }

    public void finishLogin(boolean success, int code) {
        // The page is closed before the game hears the result.
        closeWebPage();
        callback.a(code, success ? "登录成功" : "登录失败");
    }

    public void closeWebPage() {
        // A second call finds null and does nothing.
        if (webPage != null) {
            webPage.dismiss();
            webPage = null;
        }
    }
}
