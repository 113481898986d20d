/*
 * A grid screen whose click handlers each start scan with one body-part code ("chest", "head",
 * "lh", "rh", "lf" or "rf") under the extra key "p". scan reads that key to pick the image it
 * shows. onCreate sets the grid layout between initialising MobileCore and showing an
 * interstitial.
 */
package cool.appss.xraycloth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ironsource.mobilcore.MobileCore;

public class bodypart extends Activity{


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		 // init must run before the showInterstitial call two lines below, and the interstitial is
		 // the only ad unit it requests.
		 MobileCore.init(this, "YOUR_MOBILECORE_DEV_HASH", MobileCore.LOG_TYPE.DEBUG,MobileCore.AD_UNITS.INTERSTITIAL);
		setContentView(R.layout.grid);
		 MobileCore.showInterstitial(this, null);
		 
	}
		// Click handlers bound by name from the layout
		public void x(View view) {
			  // The key "p" must match the one scan reads, and any code scan does not recognise
			  // leaves its image unset.
			  Intent i =new Intent(getApplicationContext(),scan.class);
			  i.putExtra("p", "chest");
		      startActivity(i);
		}
		public void y(View view) {
			  Intent i =new Intent(getApplicationContext(),scan.class);
			  i.putExtra("p", "head");
		      startActivity(i);
		}
		public void z(View view) {
			  Intent i =new Intent(getApplicationContext(),scan.class);
			  i.putExtra("p", "lh");
		      startActivity(i);
		}
		public void zz1(View view) {
			  Intent i =new Intent(getApplicationContext(),scan.class);
			  i.putExtra("p", "rh");
		      startActivity(i);
		}
		public void zz2(View view) {
			  Intent i =new Intent(getApplicationContext(),scan.class);
			  i.putExtra("p", "lf");
		      startActivity(i);
		}
		public void zz3(View view) {
			  Intent i =new Intent(getApplicationContext(),scan.class);
			  i.putExtra("p", "rf");
		      startActivity(i);
		}
	}
