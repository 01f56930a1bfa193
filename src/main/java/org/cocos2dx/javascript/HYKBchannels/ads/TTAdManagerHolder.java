/*
 * Initialises the ad SDK and exposes its manager, along with helpers that ask the user for runtime
 * permissions. Init passes the shared activity to doInit. sInit guards against a second init while
 * one is pending or has succeeded. IsInit, read through GetInit, becomes true only when the SDK
 * reports success.
 */
package org.cocos2dx.javascript.HYKBchannels.ads;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.HYKBchannels.AppConfig;

/**
 * 可以用一个单例来保存TTAdManager实例，在需要初始化sdk的时候调用
 */
public class TTAdManagerHolder {
    private static boolean sInit;
    public static boolean IsInit=false;
    public static boolean GetInit(){
        return IsInit;
    }

    public static void Init(){
        doInit(AppActivity._activity);
    }

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }

    /**
     * Skips the request when fine location is already granted; otherwise it hands off to
     * RequestPermission.
     */
    public static void requestPermission() {
        Log.e("requestPermission", "requestPermission");
        if (ContextCompat.checkSelfPermission(AppActivity._activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            RequestPermission();
        }else {
            Log.e("权限获取", "权限获取");
        }
    }
    /**
     * Requests the listed permissions under request code 1 when its first check fails; otherwise
     * it only shows toasts and logs. The user's answer arrives later in the activity's
     * onRequestPermissionsResult, and any exception is printed rather than thrown.
     */
    public static void RequestPermission() {
        try {
            int MY_PERMISSIONS_REQUEST_READ_CONTACTS=1;

            // all permissions
            String[] permissions = {
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_NETWORK_STATE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
            };
            if (ContextCompat.checkSelfPermission(AppActivity._activity, Manifest.permission.READ_CONTACTS)!= PackageManager.PERMISSION_GRANTED){
                ActivityCompat.requestPermissions(AppActivity._activity, permissions, MY_PERMISSIONS_REQUEST_READ_CONTACTS);
            }else {
                Toast.makeText(AppActivity._activity, "成功", Toast.LENGTH_SHORT).show();
                Log.e("权限获取", "权限获取222");
                Toast.makeText(AppActivity._activity, "权限获取222", Toast.LENGTH_SHORT).show();
            }

            if (ContextCompat.checkSelfPermission(AppActivity._activity, Manifest.permission.ACCESS_FINE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED){
                Log.e("权限获取", "权限获取");
                Toast.makeText(AppActivity._activity, "权限获取", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Values come from AppConfig or are fixed. asyncInit(true) lets init return before the SDK is
     * ready, so callers should wait for IsInit to turn true before loading ads.
     */
    private static TTAdConfig buildConfig(Context context) {
        return new TTAdConfig.Builder()
                .appId(AppConfig.APPID)
                .useTextureView(true) //使用TextureView控件播放视频
                .appName(AppConfig.APPName)
                .titleBarTheme(1)
                .allowShowNotify(true) //是否允许sdk展示通知栏提示
                .debug(false)
                .directDownloadNetworkType(4)
                .supportMultiProcess(true)//是否支持多进程，true支持
                .asyncInit(true)
                .build();
    }

    /**
     * The guard flag is set before TTAdSdk.init, so a call made while initialisation is in flight
     * does nothing, and fail() clears the flag so a retry can start. Example: Init, then Init
     * again before success, gives one SDK init; a fail followed by Init starts a new attempt.
     */
    private static void doInit(Context context) {
        Log.e("穿山甲","doInit"+sInit);
        if (!sInit) {
            sInit = true;
            TTAdSdk.init(AppActivity._activity, buildConfig(AppActivity._activity), new TTAdSdk.InitCallback() {
                @Override
                public void success() {
                    Log.i("穿山甲", "doInit success: " + TTAdSdk.isInitSuccess());
                    IsInit=true;
                }

                @Override
                public void fail(int code, String msg) {
                    Log.i("穿山甲", "doInit fail:  code = " + code + " msg = " + msg);
                    IsInit=false;
                    sInit = false;
                }
            });
        }
    }

}
