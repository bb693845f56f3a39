package com.tradplus.ads.base.adapter;

/**
 * Stand-in for the ad SDK's base class of the network adapters, which no registry here serves:
 * only the version methods that the tools read.
 */
public abstract class TPInitMediation {
    public abstract String getNetworkVersionName();

    public abstract String getAdapterVersionCode();

    public abstract String getNetworkVersionCode();

    public abstract String printAdapterVersion();
}
