/*
 * Stand-in for the mobileCore ad SDK, an ad service that is not rebuilt here: it reaches no
 * network and shows no ad. It holds just the members that the activities call.
 */
package com.ironsource.mobilcore;

import android.app.Activity;

public class MobileCore {
	public enum LOG_TYPE { DEBUG }

	public enum AD_UNITS { INTERSTITIAL }

	public static void init(Activity activity, String devHash, LOG_TYPE logType, AD_UNITS... adUnits) {
	}

	public static void showInterstitial(Activity activity, Object listener) {
	}
}
