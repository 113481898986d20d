/*
 * Shows the image picked by a body-part code with an animated scanner view over it, and scrolls
 * that image by accelerometer tilt instead of touch. The code comes from the "p" extra of the
 * launching Intent, or from saved state after recreation, and onSaveInstanceState writes it back
 * under the same key. The sensor listener is registered in onCreate and onResume and removed in
 * onPause. A rating prompt is scheduled on a Handler and cancelled in onDestroy.
 */
package cool.appss.xraycloth;

import android.app.Activity;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.ironsource.mobilcore.MobileCore;

import hotchemi.android.rate.AppRate;
import hotchemi.android.rate.OnClickButtonListener;

public class scan extends Activity implements SensorEventListener {
	private Animation mAnimation;
	private ImageView mScanner;
	private ImageView xrayImage;
	  ScrollView myView;
	  /**
	   * Body-part code read from key "p", which must equal one of the six codes for an image to be
	   * set.
	   */
	  String bodyPart; 
	  private SensorManager sensorManager;
	  private Handler delayhandler;
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			 MobileCore.init(this, "YOUR_MOBILECORE_DEV_HASH", MobileCore.LOG_TYPE.DEBUG,MobileCore.AD_UNITS.INTERSTITIAL);
			setContentView(R.layout.main);
			 MobileCore.showInterstitial(this, null);
			 myView = findViewById(R.id.myview);
			mScanner = findViewById(R.id.x);
			
			xrayImage = findViewById(R.id.mxr);
			
			if(savedInstanceState == null) {
		      Bundle extras = getIntent().getExtras();
		      if(extras == null) {
		        bodyPart= null;
		      } else {
		        bodyPart= extras.getString("p");
		      }
		    } else {
		      // Reads back the value onSaveInstanceState stored with putString, which
		      // getSerializable returns because String is Serializable.
		      bodyPart= (String) savedInstanceState.getSerializable("p");
		    }

			// If no code matches, no branch runs and the image keeps whatever the layout gives it.
			if (bodyPart.equals("chest")){xrayImage.setImageResource(R.drawable.chest);}
			else if (bodyPart.equals("head")){xrayImage.setImageResource(R.drawable.head);}
			else if (bodyPart.equals("lh")){xrayImage.setImageResource(R.drawable.lhand);}
			else if (bodyPart.equals("rh")){xrayImage.setImageResource(R.drawable.rhand);}
			else if (bodyPart.equals("lf")){xrayImage.setImageResource(R.drawable.lfoot);}
			else if (bodyPart.equals("rf")){xrayImage.setImageResource(R.drawable.rfoot);}
			
				
			// Block manual scrolling; the accelerometer drives the scroll instead
			myView.setOnTouchListener(new View.OnTouchListener() {
			    @Override
			    public boolean onTouch(View view, MotionEvent event) {
			        return true;
			    }
			});
			
			
		    
			sensorManager = (SensorManager)getSystemService(SENSOR_SERVICE);
			// Uses the first accelerometer only when the device lists one. With none, no listener
			// is registered and the image never scrolls.
			if (sensorManager.getSensorList(Sensor.TYPE_ACCELEROMETER).size() != 0) {
				Sensor s = sensorManager.getSensorList(Sensor.TYPE_ACCELEROMETER).get(0);				
				sensorManager.registerListener(this, s, SensorManager.SENSOR_DELAY_NORMAL);
			}	
			delayhandler = new Handler();
	        Runnable rateTask = new Runnable() {
	                public void run() {

	            AppRate.with(getApplicationContext())
	        	.setInstallDays(0)
	        	.setLaunchTimes(1)
	        	.setRemindInterval(0)
	        	.setShowLaterButton(true)
	        	.setDebug(false)
	        	.setOnClickButtonListener(new OnClickButtonListener() { 
	            @Override
	            public void onClickButton(int which) {}
	        }).monitor();

	        // Show a dialog if meets conditions
	        AppRate.showRateDialogIfMeetsConditions(scan.this);
	                }
	            }; 
	        // The rating setup runs 10000 ms (10 s) after creation, on this thread's looper, unless onDestroy removes it first.
	        delayhandler.postDelayed(rateTask, 10000);       				
			mAnimation = AnimationUtils.loadAnimation(this, R.anim.anim);
			mScanner.startAnimation(mAnimation);		
		}

		@Override
		public void onAccuracyChanged(Sensor sensor, int accuracy) {}

		@Override
		public void onSensorChanged(SensorEvent event) {
			// values[0] is acceleration along the device x axis. Above 1.0 the view scrolls down
			// 150 px, and below -0.5 it scrolls up, so a reading of 0.7 does nothing while -0.8
			// scrolls up once. Every event repeats the step, so holding the tilt keeps scrolling.
			if (event.values[0] > 1.0f) {
				myView.scrollBy(0, 150);
			}
			else if (event.values[0] < -0.5f) {
				myView.scrollBy(0, -150);			
			}		
		}
		
		@Override
		protected void onResume() {
			super.onResume();
			if (sensorManager.getSensorList(Sensor.TYPE_ACCELEROMETER).size() != 0) {
				Sensor s = sensorManager.getSensorList(Sensor.TYPE_ACCELEROMETER).get(0);				
				sensorManager.registerListener(this, s, SensorManager.SENSOR_DELAY_NORMAL);
			}
		}
		
		@Override
		protected void onPause() {			
			// Unregistering stops sensor events while paused, and onResume registers the listener
			// again.
			sensorManager.unregisterListener(this);
			super.onPause();
		}

		@Override
		protected void onDestroy() {
			// Passing null removes every pending callback on this Handler, including the rating
			// task if it has not yet run.
			delayhandler.removeCallbacksAndMessages(null);
			super.onDestroy();
		}

		@Override
		protected void onSaveInstanceState(Bundle outState) {
			super.onSaveInstanceState(outState);
			outState.putString("p", bodyPart);
		}

	}
