package com.google.android.gms.ads;

/**
 * Stand-in for a class of the AdMob SDK that the example's host app holds: only its presence counts.
 */
public class MobileAds {
}
