/*
 * Display names for every supported network, used as the switch labels in
 * ImportSDKUtil.checkChannelName to pick each network's package entry. Because they are case
 * labels, they must remain distinct compile-time constants. Callers must pass exactly these
 * strings, with matching case, for a network to be registered.
 */
package com.tradplus.meditaiton.utils;

public class VersionConstants {

    /**
     * Same value as the private prefix in IntegrateUtils.
     */
    public static final String tp_package = "com.tradplus.ads";

    public static final String ADCOLONY = "AdColony";
    public static final String ADFLY = "AdFly";
    public static final String APPIC = "Appic";
    public static final String APPLOVIN = "AppLovin";
    public static final String APPNEXT = "AppNext";
    public static final String AWESOME = "Awesome";
    public static final String BAIDU = "Baidu";
    public static final String CHARTBOOST = "ChartBoost";
    public static final String CRITEO = "Criteo";
    /**
     * The switch compares string values, so a caller registers this network by passing Meta, not
     * the constant's name.
     */
    public static final String FACEBOOK = "Meta";
    public static final String UNITYADS = "UnityAds";
    public static final String FYBER = "Fyber";
    public static final String ADMOB = "Google Admob";
    public static final String GAM = "Google AdManager";
    public static final String HELIUM = "Helium";
    public static final String HUAWEI = "Huawei";
    public static final String INMOBI = "InMobi";
    public static final String IRONSOURCE = "IronSource";
    public static final String KIDOZ = "Kidzo";
    public static final String KLEVIN = "Klevin";
    public static final String KUAISHOU = "Kuaishou";
    public static final String MAIO = "Maio";
    public static final String MINTEGRAL = "Mintegral";
    public static final String MIMO = "Mimo";
    public static final String MYTARGET = "MyTarget";
    public static final String OGYUR = "Ogury";
    public static final String SIGMOB = "Sigmob";
    public static final String SMAATO = "Smaato";
    public static final String STARTAPP = "StartApp";
    public static final String TAPJOY = "Tapjoy";
    public static final String CSJ = "Toutiao";
    public static final String PANGLE = "Pangle";
    public static final String GDT = "Tencent";
    public static final String VERVE = "Verve";
    public static final String VUNGLE = "Vungle";
    public static final String YANDEX = "Yandex";
    public static final String YOUDAO = "YouDao";
    public static final String ZMATICOO = "zMaticoo";
}
