package com.fenriza.mydays.util;

/**
 *  CodeID 换成自己账户申请的 CodeID
 */

public class Constantdate {

    //banner广告位
    public static final String BANNER_ID="YOUR_BANNER_ID";
    //开屏广告
    public static  final String SPLASH_ID="YOUR_SPLASH_ID";


    /**
     * 模板广告
     */

    //全屏广告ID
    public static final String FULL_VIDEO_ID = "YOUR_FULL_VIDEO_ID";

    //激励广告
    public static final String REWARD_VIDEO_ID = "YOUR_REWARD_VIDEO_ID";

    //模板广告ID
    public static final String NATVIE_EXPREESS_ID = "YOUR_NATIVE_EXPRESS_ID";

}
