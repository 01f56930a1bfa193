/*
 * Receives calls from a web page's JavaScript through the @JavascriptInterface methods and
 * forwards login and real-name results to the SDK's singleton managers. Login success data comes
 * as a JSON string that is parsed and handed to LoginManager. Real-name results and closes are
 * posted to the main thread, because WebView invokes these methods on a background thread and
 * those paths close pages and dialogs. Link requests open the system browser with the stored
 * context.
 */
package sdk.h5bridge;

import android.app.DialogFragment;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;

import org.json.JSONException;
import org.json.JSONObject;

import sdk.internal.common.base.android.utils.SdkUtils;
import sdk.internal.fcm.account.RealNameManager;
import sdk.internal.fcm.account.SdkSession;
import sdk.internal.fcm.common.util.MainThread;
import sdk.internal.fcm.common.util.SdkLog;
import sdk.internal.fcm.login.LoginManager;

public class H5Bridge {
    public Context context;

    public H5Bridge(Context context) {
        this.context = context;
    }

    @JavascriptInterface
    public void onLoginCallback(String json, int code, String msg) {
        SdkLog.d("H5", "code= " + code + "====msg==" + msg);
        handleLoginResult(json, code, msg);
    }

    @JavascriptInterface
    public void onRealNameCallback(int code, String msg) {
        SdkLog.d("H5", "onRealNameCallback= " + code + "===msg=" + msg);
        handleRealNameResult(code, msg);
    }

    /**
     * Closing the login page reports a failed login with code 2003, and prepare is called first,
     * as in the success path.
     */
    @JavascriptInterface
    public void onLoginClose() {
        Log.e("H5", "onLoginClose");
        LoginManager loginManager = LoginManager.Holder.INSTANCE;
        loginManager.prepare();
        loginManager.finishLogin(false, 2003);
    }

    /**
     * Unlike handleRealNameResult, this neither calls prepare nor dismisses the dialog. It closes
     * the page and reports the session's current status rather than the code passed in.
     */
    @JavascriptInterface
    public void onRealNameClose(final int code, String msg) {
        MainThread.post(new Runnable() {
            @Override
            public void run() {
                RealNameManager realNameManager = RealNameManager.Holder.INSTANCE;
                realNameManager.closeWebPage();
                realNameManager.notifyResult(SdkSession.getInstance().status);
            }
        });
    }

    @JavascriptInterface
    public void onJumpToDownloadApp() {
        SdkLog.d("H5", "onJumpToDownloadApp= ");
        SdkUtils.openBrowser(context, "https://m.3839.com/qd-pay.html");
    }

    @JavascriptInterface
    public void onJumpToWeb(String url) {
        SdkLog.d("H5", "onJumpToWeb= " + url);
        SdkUtils.openBrowser(context, url);
    }

    /**
     * 处理登录结果
     */
    public void handleLoginResult(String json, int code, String msg) {
        // 登录成功
        if (code == 100) {
            // Empty JSON on success reports nothing to LoginManager, neither success nor failure.
            // The same happens when a key is missing, because getString throws JSONException and
            // the exception is only printed.
            if (!TextUtils.isEmpty(json)) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    String userId = jsonObject.getString("userId");
                    String nick = jsonObject.getString("nick");
                    String token = jsonObject.getString("token");
                    String loginType = jsonObject.getString("loginType");
                    LoginManager loginManager = LoginManager.Holder.INSTANCE;
                    loginManager.prepare();
                    loginManager.onLoginSuccess(userId, nick, loginType, token);

                } catch (JSONException e) {
                    e.printStackTrace();

                }

            }
        } else {
            // Any other code is forwarded unchanged as a failed login.
            LoginManager.Holder.INSTANCE.finishLogin(false, code);
        }
    }

    /**
     * 处理实名认证结果
     */
    public void handleRealNameResult(final int code, String msg) {
        MainThread.post(new Runnable() {
            @Override
            public void run() {
                RealNameManager realNameManager = RealNameManager.Holder.INSTANCE;
                realNameManager.prepare();
                realNameManager.closeWebPage();
                final DialogFragment dialogFragment = realNameManager.dialogFragment;
                // Dismisses the dialog only when it exists and is visible.
                // dismissAllowingStateLoss avoids an exception if the activity state was already
                // saved.
                if (dialogFragment != null && dialogFragment.isVisible()) {
                    realNameManager.dialogFragment.dismissAllowingStateLoss();
                }

                realNameManager.notifyResult(SdkSession.getInstance().status);
            }
        });
    }

}
