/*
 * One process-wide record of the signed-in user, token and status, filled in by
 * LoginManager.onLoginSuccess.
 */
package sdk.internal.fcm.account;

import com.m3839.union.fcm.UnionFcmUser;

public class SdkSession {
    private static final SdkSession INSTANCE = new SdkSession();

    public int status;
    public UnionFcmUser user;
    public String token;

    public static SdkSession getInstance() {
        return INSTANCE;
    }
}
