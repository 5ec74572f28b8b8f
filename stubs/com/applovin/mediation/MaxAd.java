// Stand-in for the AppLovin MAX SDK's loaded ad, which the screens receive but do not read.
package com.applovin.mediation;

public interface MaxAd {
}
