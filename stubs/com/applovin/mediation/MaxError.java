// Stand-in for the AppLovin MAX SDK's load or display error, which the screens do not read.
package com.applovin.mediation;

public interface MaxError {
}
