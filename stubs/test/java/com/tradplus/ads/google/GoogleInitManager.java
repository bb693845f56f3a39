package com.tradplus.ads.google;

import com.tradplus.ads.base.adapter.TPInitMediation;

/**
 * Stand-in for the AdMob network adapter that the example's host app holds.
 */
public class GoogleInitManager extends TPInitMediation {
    @Override
    public String getNetworkVersionName() {
        return "Google Admob";
    }

    @Override
    public String getAdapterVersionCode() {
        return "9.0.0.1";
    }

    @Override
    public String getNetworkVersionCode() {
        return "22.6.0";
    }

    @Override
    public String printAdapterVersion() {
        return "22.6.0.1";
    }
}
