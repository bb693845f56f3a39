package com.tradplus.ads.vungle;

import com.tradplus.ads.base.adapter.TPInitMediation;

/** Test input: the Vungle adapter that the app under test holds. */
public class VungleInitManager extends TPInitMediation {
    @Override
    public String getNetworkVersionName() {
        return "Vungle";
    }

    @Override
    public String getAdapterVersionCode() {
        return "10.1.0.1";
    }

    @Override
    public String getNetworkVersionCode() {
        return "6.12.1";
    }

    @Override
    public String printAdapterVersion() {
        return "6.12.1.2";
    }
}
