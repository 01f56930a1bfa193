package org.cocos2dx.javascript.HYKBchannels;

public class UnionFcmManager {

    public static void Init(){
    }

}
