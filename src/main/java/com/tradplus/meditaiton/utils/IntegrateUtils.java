/*
 * Holds the record kept for each network and the table of class names used to detect it. Each
 * NetworkIntegratePackage value pairs a TradPlus adapter init class with a network package or
 * class prefix, joined by '@'. ImportSDKUtil splits on that character and checks the app's dex
 * class names: exact equality for the first half, containment for the second. IntergrateBean
 * carries one network's display name, its enum entry, the found flags and the version strings
 * filled in by that scan.
 */
package com.tradplus.meditaiton.utils;

import java.io.Serializable;

public class IntegrateUtils {
    /**
     * Prefix for most adapter class names below; a few entries write out a different com.tradplus
     * prefix instead.
     */
    private static final String tp_package = "com.tradplus.ads";


    /**
     * Result record for one network. Because it is Serializable, it can be carried in an Intent or
     * Bundle extra.
     */
    public static class IntergrateBean implements Serializable {
        private String nwName;
        /**
         * Null until setPackage is called; ImportSDKUtil keeps only beans whose package has been
         * set.
         */
        private IntegrateUtils.NetworkIntegratePackage networkIntegratePackage;
        private String networkAdapter;
        private String networkCode;
        private String adapterCode;

        /**
         * hasTP means the adapter class was found and hasNW that a network class was found. Both
         * start false, and the scan only ever sets them to true.
         */
        private boolean hasTP;
        private boolean hasNW;
        /**
         * Defaults to true, so only a network whose metadata is actually checked, AppLovin in
         * ImportSDKUtil, can report false.
         */
        private boolean hasMeta = true;

        public String getNetworkAdapter() {
            return networkAdapter;
        }

        public void setNetworkAdapter(String networkAdapter) {
            this.networkAdapter = networkAdapter;
        }

        public String getNetworkCode() {
            return networkCode;
        }

        public void setNetworkCode(String networkCode) {
            this.networkCode = networkCode;
        }

        public String getAdapterCode() {
            return adapterCode;
        }

        public void setAdapterCode(String adapterCode) {
            this.adapterCode = adapterCode;
        }

        public boolean isHasMeta() {
            return hasMeta;
        }

        public void setHasMeta(boolean hasMeta) {
            this.hasMeta = hasMeta;
        }

        /**
         * Sets the name and the package together, which is how ImportSDKUtil fills each bean.
         */
        public void setPackage(String nwName, IntegrateUtils.NetworkIntegratePackage networkIntegratePackage) {
            this.nwName = nwName;
            this.networkIntegratePackage = networkIntegratePackage;
        }

        public IntegrateUtils.NetworkIntegratePackage getNetworkIntegratePackage() {
            return networkIntegratePackage;
        }

        public void setNetworkIntegratePackage(IntegrateUtils.NetworkIntegratePackage networkIntegratePackage) {
            this.networkIntegratePackage = networkIntegratePackage;
        }

        public boolean isHasTP() {
            return hasTP;
        }

        public void setHasTP(boolean hasTP) {
            this.hasTP = hasTP;
        }

        public boolean isHasNW() {
            return hasNW;
        }

        public void setHasNW(boolean hasNW) {
            this.hasNW = hasNW;
        }

        public String getNwName() {
            return nwName;
        }

        public void setNwName(String nwName) {
            this.nwName = nwName;
        }
    }

    /**
     * Every value needs the '@' separator, because the scan reads both halves of the split.
     */
    public enum NetworkIntegratePackage {

        PACKAGE_ADCOLONY(tp_package + ".adcolony.AdColonyInitManager" + "@" + "com.adcolony.sdk"),
        PACKAGE_ADFLY(tp_package + ".adfly.AdFlyInitManager" + "@" + "com.adfly.sdk.core.AdFlySdk"),
        PACKAGE_APPIC(tp_package + ".appic.AppicInitManager" + "@" + "com.ap.android.trunk.sdk.core.APSDK"),
        PACKAGE_APPLOVIN(tp_package + ".applovin.carouselui.adapter.AppLovinInitManager" + "@" + "com.applovin.sdk"),
        PACKAGE_APPNEXT("com.tradplus.appnext.AppNextInitManager" + "@" + "com.appnext"),
        PACKAGE_AWESOME(tp_package + ".awesome.AwesomeInitManager" + "@" + "tv.superawesome.sdk"),
        PACKAGE_BAIDU(tp_package + ".baidu.BaiduInitManager" + "@" + "com.baidu.mobads.sdk.api"),
        PACKAGE_CHARTBOOST(tp_package + ".chartboostx.CBInitManager" + "@" + "com.chartboost.sdk"),
        PACKAGE_CRITEO("com.tradplus.criteo.CriteoInitManager" + "@" + "com.criteo.publisher.Criteo"),
        PACKAGE_FACEBOOK(tp_package + ".facebook.FacebookInitManager" + "@" + "com.facebook.ads"),
        PACKAGE_UNITY(tp_package + ".unity.adapter.UnityAdsInitManager" + "@" + "com.unity3d.ads"),
        PACKAGE_FYBER(tp_package + ".fyber.FyberInitManager" + "@" + "com.fyber.inneractive.sdk"),
        PACKAGE_GOOGLE(tp_package + ".google.GoogleInitManager" + "@" + "com.google.android.gms.ads"),
        /**
         * GOOGLE and GAM share one network prefix, so a single matching class flags only one of
         * them.
         */
        PACKAGE_GAM(tp_package + ".google.AdManagerInit" + "@" + "com.google.android.gms.ads"),
        PACKAGE_HELIUM(tp_package + ".helium.HeliumInitManager" + "@" + "com.chartboost.heliumsdk.HeliumSdk"),
        PACKAGE_HUAWEI(tp_package + ".huawei.HuaweiInitManager" + "@" + "com.huawei.hms.ads.HwAds"),
        PACKAGE_INMOBI(tp_package + ".inmobix.InmobiInitManager" + "@" + "com.inmobi.sdk.InMobiSdk"),
        PACKAGE_IRONSOURCE(tp_package + ".ironsource.IronSourceInitManager" + "@" + "com.ironsource.mediationsdk"),
        PACKAGE_KIDOZ(tp_package + ".kidoz.KidozInitManager" + "@" + "com.kidoz.sdk.api.KidozSDK"),
        PACKAGE_KLEVIN(tp_package + ".klevin.KlevinInitManager" + "@" + "com.tencent.klevin.KlevinManager"),
        PACKAGE_KUAISHOU(tp_package + ".kwad_ads.KuaishouInitManager" + "@" + "com.kwad.sdk.api.KsAdSDK"),
        PACKAGE_MAIO(tp_package + ".maio.MaioInitManager" + "@" + "jp.maio.sdk.android.MaioAds"),
        PACKAGE_MIMO(tp_package + ".mimo.MimoInitManager" + "@" + "com.miui.zeus.mimo.sdk"),
        PACKAGE_MTG(tp_package + ".mintegral.MintegralInitManager" + "@" + "com.mbridge.msdk.MBridgeSDK"),
        PACKAGE_MYTARGET("com.tradplus.mytarget.MyTargetInitManager" + "@" + "com.my.target.ads"),
        PACKAGE_OGURY(tp_package + ".ogury.OguryInitManager" + "@" + "com.ogury.sdk.Ogury"),
        PACKAGE_SIGMOB(tp_package + ".sigmob.SigmobInitManager" + "@" + "com.sigmob.windad"),
        PACKAGE_SMAATO(tp_package + ".smaato.SmaatoInitManager" + "@" + "com.smaato.sdk.core.SmaatoSdk"),
        PACKAGE_STARTAPP("com.tradplus.startapp.StartAppInitManager" + "@" + "com.startapp.sdk.adsbase.StartAppSDK"),
        PACKAGE_TAPJOY(tp_package + ".tapjoy.TapjoyInitManager" + "@" + "com.tapjoy"),
        PACKAGE_CSJ(tp_package + ".toutiao.ToutiaoInitManager" + "@" + "com.bytedance.sdk.openadsdk"),
        PACKAGE_PANGLE(tp_package + ".fpangolin.PangleInitManager" + "@" + "com.bytedance.overseas"),
        PACKAGE_GDT(tp_package + ".txadnet.TencentInitManager" + "@" + "com.qq.e.comm.managers"),
        PACKAGE_VERVE(tp_package + ".verve.VerveInitManager" + "@" + "net.pubnative.lite.sdk.HyBid"),
        PACKAGE_VUNGLE(tp_package + ".vungle.VungleInitManager" + "@" + "com.vungle.warren"),
        PACKAGE_YANDEX(tp_package + ".yandex.YandexInitManager" + "@" + "com.yandex.mobile.ads.common.MobileAds"),
        PACKAGE_YOUDAO(tp_package + ".youdao.YouDaoInitManager" + "@" + "com.youdao.sdk"),
        PACKAGE_ZMATICOO(tp_package + ".maticoo.MaticooInitManager" + "@" + "com.maticoo.sdk.core.MaticooAds");

        /**
         * The combined adapter@network string, fixed when the constant is constructed.
         */
        private final String value;

        NetworkIntegratePackage(String value) {
            this.value = value;
        }

        public String getValue() {
            return this.value;
        }
    }
}
