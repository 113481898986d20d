/*
 * Shows the help layout, first initialising MobileCore and then showing an interstitial over it
 * each time the screen is created.
 */
package cool.appss.xraycloth;

import android.app.Activity;
import android.os.Bundle;

import com.ironsource.mobilcore.MobileCore;

public class help extends Activity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		 MobileCore.init(this, "YOUR_MOBILECORE_DEV_HASH", MobileCore.LOG_TYPE.DEBUG,MobileCore.AD_UNITS.INTERSTITIAL);
		setContentView(R.layout.help);
		 MobileCore.showInterstitial(this, null);
	}


}
