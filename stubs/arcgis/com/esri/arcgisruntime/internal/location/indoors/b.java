// Stand-in for the ArcGIS Runtime SDK: the motion-sensor provider of indoor positioning under its obfuscated name; a/b/c start the accelerometer, gyroscope and magnetometer (failing when the device has none), d/e/f stop them.
package com.esri.arcgisruntime.internal.location.indoors;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.util.Calendar;

public class b {

  public interface a {
    void a(Calendar time, float x, float y, float z);

    void b(Calendar time, float x, float y, float z);

    void c(Calendar time, float x, float y, float z);
  }

  private final SensorManager mSensorManager;
  private final a mCallback;
  private final SensorEventListener mAccelerometer = listener(0);
  private final SensorEventListener mGyroscope = listener(1);
  private final SensorEventListener mMagnetometer = listener(2);

  public b(Context context, a callback) {
    mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    mCallback = callback;
  }

  private SensorEventListener listener(int kind) {
    return new SensorEventListener() {
      @Override
      public void onSensorChanged(SensorEvent event) {
        Calendar time = Calendar.getInstance();
        float[] v = event.values;
        if (kind == 0) {
          mCallback.a(time, v[0], v[1], v[2]);
        } else if (kind == 1) {
          mCallback.b(time, v[0], v[1], v[2]);
        } else {
          mCallback.c(time, v[0], v[1], v[2]);
        }
      }

      @Override
      public void onAccuracyChanged(Sensor sensor, int accuracy) {
      }
    };
  }

  private void start(int type, SensorEventListener listener, String name) {
    Sensor sensor = mSensorManager.getDefaultSensor(type);
    if (sensor == null) {
      throw new IllegalStateException("The device has no " + name);
    }
    mSensorManager.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_GAME);
  }

  public void a() {
    start(Sensor.TYPE_ACCELEROMETER, mAccelerometer, "accelerometer");
  }

  public void b() {
    start(Sensor.TYPE_GYROSCOPE, mGyroscope, "gyroscope");
  }

  public void c() {
    start(Sensor.TYPE_MAGNETIC_FIELD, mMagnetometer, "magnetometer");
  }

  public void d() {
    mSensorManager.unregisterListener(mAccelerometer);
  }

  public void e() {
    mSensorManager.unregisterListener(mGyroscope);
  }

  public void f() {
    mSensorManager.unregisterListener(mMagnetometer);
  }
}
