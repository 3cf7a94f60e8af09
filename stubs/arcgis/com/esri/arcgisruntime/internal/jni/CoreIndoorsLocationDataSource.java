// Stand-in for the ArcGIS Runtime SDK: the core indoor positioning source; started, it switches the device sensors on (and off when stopped), and warns of sensors that fail; it takes the readings pushed to it but computes no position.
package com.esri.arcgisruntime.internal.jni;

import java.util.EnumSet;
import java.util.Set;

public class CoreIndoorsLocationDataSource extends CoreLocationDataSource {

  private static final Set<k4> SENSORS =
      EnumSet.of(k4.IBEACON, k4.WIFI, k4.GPS, k4.ACCELEROMETER, k4.MAGNETOMETER, k4.GYROSCOPE);

  private final CoreFeatureTable mPositioningTable;
  private final CoreGUID mPositioningId;
  private t0 mEnableSensor;
  private Y mDisableSensor;
  private X5 mWarningChanged;
  private CoreError mWarning;

  public CoreIndoorsLocationDataSource(CoreFeatureTable positioningTable, CoreFeatureTable radioTable) {
    this(positioningTable, radioTable, null);
  }

  public CoreIndoorsLocationDataSource(CoreFeatureTable positioningTable, CoreFeatureTable radioTable,
      CoreGUID positioningId) {
    mPositioningTable = positioningTable;
    mPositioningId = positioningId;
  }

  public void a(t0 enableSensor) {
    mEnableSensor = enableSensor;
  }

  public void a(Y disableSensor) {
    mDisableSensor = disableSensor;
  }

  public void a(X5 warningChanged) {
    mWarningChanged = warningChanged;
  }

  @Override
  public void start() {
    for (k4 sensor : SENSORS) {
      mEnableSensor.a(sensor);
    }
  }

  @Override
  public void stop() {
    for (k4 sensor : SENSORS) {
      mDisableSensor.a(sensor);
    }
  }

  /** The Java side's answer to enabling a sensor: a failure becomes the current warning. */
  public void b(k4 sensor, Exception failure) {
    if (failure != null) {
      mWarning = new CoreError(sensor + ": " + failure.getMessage());
      if (mWarningChanged != null) {
        mWarningChanged.a(mWarning);
      }
    }
  }

  /** The Java side's answer to disabling a sensor. */
  public void a(k4 sensor, Exception failure) {
  }

  // The readings pushed by the Java side; the stand-in computes no position from them.

  public void a(CoreDateTime time, String radioId, int rssi) {}
  public void b(CoreLocation location) {}
  public void a(CoreDateTime time, float x, float y, float z) {}
  public void b(CoreDateTime time, float x, float y, float z) {}
  public void c(CoreDateTime time, float x, float y, float z) {}
  public void a(CoreDateTime time, CoreArray wifiScan) {}

  public CoreGUID v() {
    return mPositioningId;
  }

  public CoreFeatureTable w() {
    return mPositioningTable;
  }

  public CoreError x() {
    return mWarning;
  }
}
