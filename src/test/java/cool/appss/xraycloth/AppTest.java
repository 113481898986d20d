/*
 * Robolectric tests walk the screens in order: the launcher opens menu, menu starts bodypart and
 * help, each of six grid buttons starts scan with its part key, and help shows its image. Views
 * are picked by position, so reordering children in a layout breaks these tests.
 */
package cool.appss.xraycloth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

	/**
	 * Returns the root view set by setContentView, the only child of the framework's content
	 * frame, so callers can pick buttons by index.
	 */
	private static ViewGroup layout(Activity activity) {
		return (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	@Test
	public void launcherOpensMenu() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// Resolving the launcher activity through the package manager checks the manifest's
		// launcher entry instead of assuming which class it names.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<? extends Activity> start = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(start, launch).setup().get();

		assertTrue(activity instanceof menu);
		assertEquals("Start", ((Button) layout(activity).getChildAt(0)).getText().toString());
		assertEquals("How to use", ((Button) layout(activity).getChildAt(1)).getText().toString());
	}

	@Test
	public void menuButtonsOpenBodypartAndHelp() {
		menu activity = Robolectric.setupActivity(menu.class);

		// performClick runs the handler bound in the layout, and getNextStartedActivity removes
		// the Intent it returns, so the second assertion sees only the second click's Intent.
		layout(activity).getChildAt(0).performClick();
		assertEquals(bodypart.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		layout(activity).getChildAt(1).performClick();
		assertEquals(help.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void gridButtonsOpenScanWithTheirKeys() {
		bodypart activity = Robolectric.setupActivity(bodypart.class);
		// Keys follow the grid's child order: child 2 must send lh, child 5 rf.
		String[] keys = {"chest", "head", "lh", "rh", "lf", "rf"};

		for (int i = 0; i < keys.length; i++) {
			layout(activity).getChildAt(i).performClick();
			Intent started = shadowOf(activity).getNextStartedActivity();
			assertEquals(scan.class.getName(), started.getComponent().getClassName());
			assertEquals(keys[i], started.getStringExtra("p"));
		}
	}

	@Test
	public void helpShowsItsImage() {
		help activity = Robolectric.setupActivity(help.class);

		ImageView image = (ImageView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		// getCreatedFromResId proves the drawable came from R.drawable.help, not merely that some
		// image is set.
		assertEquals(R.drawable.help, shadowOf(image.getDrawable()).getCreatedFromResId());
	}
}
