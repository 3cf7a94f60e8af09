/*
 * Checks that IndoorsLocationDataSource registers listeners only for sensors the device has and
 * warns about the missing ones. Robolectric's shadow sensor manager supplies just an
 * accelerometer, and its listener count is read while started and again after stop.
 */
package com.esri.arcgisruntime.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import com.esri.arcgisruntime.data.FeatureTable;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class IndoorsLocationDataSourceTest {

  @Test
  public void startSwitchesOnTheSensorsTheDeviceHasAndWarnsOfTheOthers() {
    Context context = RuntimeEnvironment.getApplication();
    SensorManager sensors = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    // Only the accelerometer exists. The gyroscope and magnetometer are missing on purpose.
    shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
    IndoorsLocationDataSource source = new IndoorsLocationDataSource(context, new FeatureTable(), null);
    List<String> warnings = new ArrayList<>();
    source.addWarningChangedListener(event -> warnings.add(event.getWarning().getMessage()));

    source.startAsync();
    // One listener while started, for the single sensor present.
    int listenersWhileStarted = shadowOf(sensors).getListeners().size();
    // Stopping must unregister every sensor listener.
    source.stop();

    assertEquals(1, listenersWhileStarted);
    assertEquals(0, shadowOf(sensors).getListeners().size());
    // Each warning message reads as the sensor name, a colon, then the text.
    assertTrue(warnings.contains("GYROSCOPE: The device has no gyroscope"));
    assertTrue(warnings.contains("MAGNETOMETER: The device has no magnetometer"));
    assertNotNull(source.getWarning());
  }
}
