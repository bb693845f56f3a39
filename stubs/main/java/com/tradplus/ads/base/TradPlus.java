package com.tradplus.ads.base;

/**
 * Stand-in for the ad SDK's TradPlus class, which no registry here serves: it only reports the
 * SDK's version, "major.minor.patch.build", a version the tools accept unless a test sets another.
 */
public class TradPlus {
    private static String version = "9.0.0.1";

    public static String getTradPlusVersion() {
        return version;
    }

    /** For tests only. */
    public static void setTradPlusVersion(String sdkVersion) {
        version = sdkVersion;
    }
}
