/*
 * Static configuration strings read elsewhere: the game id for anti-addiction init, the reward
 * video slot id, and the ad SDK's app id and name.
 */
package org.cocos2dx.javascript.HYKBchannels;

public class AppConfig {
    public static String Password="YOUR_PASSWORD";
    public static String gameId = "YOUR_GAME_ID";
    public static String RewardVideoId="YOUR_REWARD_VIDEO_ID";
    public static String contact="contact@mail.example";
    public static String APPID = "YOUR_APP_ID";
    public static String APPName = "进击的汉字";
}
