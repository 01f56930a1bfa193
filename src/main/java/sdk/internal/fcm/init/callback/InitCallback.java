/*
 * Receives a result code and message from each sign-in step.
 */
package sdk.internal.fcm.init.callback;

public interface InitCallback {

    void a(int code, String msg);
}
