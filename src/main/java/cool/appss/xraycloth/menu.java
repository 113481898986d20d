/*
 * Shows the menu layout, whose two buttons start either the bodypart activity or the help activity
 * with a new explicit Intent each; the activity keeps no state between clicks.
 */
package cool.appss.xraycloth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

public class menu extends Activity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menu);
	}
		// Click handlers bound by name from the layout
		public void start(View view) {
			  Intent i =new Intent(getApplicationContext(),bodypart.class);
		      startActivity(i);
		}
		public void how(View view) {
			  Intent i =new Intent(getApplicationContext(),help.class);
		      startActivity(i);
		}
	}
