/*
 * Robolectric tests open scan with a part key in the p extra and check its x-ray image, tilt
 * scrolling, sensor registration across pause and resume, a delayed rating dialog and recreation.
 * A shadowed sensor manager feeds fake accelerometer events to scan's listener, and the main
 * looper is advanced by hand to reach the dialog's delay.
 */
package cool.appss.xraycloth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

@RunWith(RobolectricTestRunner.class)
public class ScanTest {

	/**
	 * Starts scan with the key as its p extra through create, start and resume; returning the
	 * controller lets tests pause, destroy or recreate it.
	 */
	private static ActivityController<scan> open(String key) {
		Intent i = new Intent(RuntimeEnvironment.getApplication(), scan.class);
		i.putExtra("p", key);
		return Robolectric.buildActivity(scan.class, i).setup();
	}

	private static ShadowSensorManager sensors() {
		return shadowOf((SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE));
	}

	/**
	 * Sends one accelerometer reading with the chosen x and gravity on z; only x varies, so it
	 * alone drives scrolling.
	 */
	private static void tilt(float x) {
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		sensors().sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] {x, 0, 9.8f}).build());
	}

	@Test
	public void showsEachPartsXrayUnderTheScannerBar() {
		String[] keys = {"chest", "head", "lh", "rh", "lf", "rf"};
		int[] images = {R.drawable.chest, R.drawable.head, R.drawable.lhand, R.drawable.rhand, R.drawable.lfoot, R.drawable.rfoot};
		for (int i = 0; i < keys.length; i++) {
			scan activity = open(keys[i]).get();
			ImageView xray = activity.findViewById(R.id.mxr);
			assertEquals(images[i], shadowOf(xray.getDrawable()).getCreatedFromResId());
			assertEquals(Animation.INFINITE, activity.findViewById(R.id.x).getAnimation().getRepeatCount());
		}
		// An unknown key such as knee leaves the x-ray view with no drawable instead of failing.
		assertNull(((ImageView) open("knee").get().findViewById(R.id.mxr)).getDrawable());
	}

	@Test
	public void tiltScrollsTheXrayAndTouchDoesNot() {
		sensors().addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		View view = open("chest").get().findViewById(R.id.myview);

		long t = SystemClock.uptimeMillis();
		// The view accepts the touch, since ACTION_DOWN returns true, yet a 250-pixel drag upward
		// leaves the scroll at 0.
		assertTrue(view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 300, 0)));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 50, 50, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 50, 50, 0));
		assertEquals(0, view.getScrollY());

		// Trace: two tilts at 1.1 add 150 each, giving 300; 1.0 and -0.5 change nothing; -0.6
		// takes 150 back, leaving 150.
		tilt(1.1f);
		tilt(1.1f);
		assertEquals(300, view.getScrollY());
		tilt(1.0f);
		tilt(-0.5f);
		assertEquals(300, view.getScrollY());
		tilt(-0.6f);
		assertEquals(150, view.getScrollY());
	}

	@Test
	public void listensToTheAccelerometerOnlyWhileResumed() {
		sensors().addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		ActivityController<scan> controller = open("head");
		// hasListener is asked about the activity itself, so scan is its own listener; pausing
		// must unregister it and resuming register it again.
		assertTrue(sensors().hasListener(controller.get()));
		controller.pause();
		assertFalse(sensors().hasListener(controller.get()));
		controller.resume();
		assertTrue(sensors().hasListener(controller.get()));
	}

	@Test
	public void runsWithoutAnAccelerometer() {
		// No accelerometer is added here, so resuming must skip registration without throwing.
		ActivityController<scan> controller = open("head").pause().resume();
		assertFalse(sensors().hasListener(controller.get()));
	}

	@Test
	public void asksForARatingAfterTenSecondsUnlessScanIsDestroyed() {
		// Destroying scan must cancel its pending rating prompt, so ten idle seconds later no
		// dialog exists.
		open("head").destroy();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
		assertNull(ShadowDialog.getLatestDialog());

		// The delay is measured from just before opening: idling to opened + 9999 ms shows
		// nothing, and one more millisecond, reaching 10000 ms, must show the dialog.
		long opened = SystemClock.uptimeMillis();
		open("chest");
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(opened + 9999 - SystemClock.uptimeMillis()));
		assertNull(ShadowDialog.getLatestDialog());

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Rate this app", shadowOf(dialog).getTitle().toString());
		assertEquals("Remind Me Later", dialog.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());
	}

	@Test
	public void recreatedScanKeepsItsPart() {
		// recreate rebuilds scan from the same Intent, so the lf key must still give
		// R.drawable.lfoot.
		scan activity = open("lf").recreate().get();
		ImageView xray = activity.findViewById(R.id.mxr);
		assertEquals(R.drawable.lfoot, shadowOf(xray.getDrawable()).getCreatedFromResId());
	}
}
