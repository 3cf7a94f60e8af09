// Stand-in for the ArcGIS Runtime SDK: the core NMEA location data source, holding its spatial references, datum transformation and the NMEA bytes pushed to it; it parses none, so satellites are reported only through reportSatellites.
package com.esri.arcgisruntime.internal.jni;

import java.io.ByteArrayOutputStream;

public class CoreNMEALocationDataSource extends CoreLocationDataSource {

  private final CoreSpatialReference mReceiverSpatialReference;
  private final CoreSpatialReference mOutputSpatialReference;
  private final CoreDatumTransformation mOutputDatumTransformation;
  private final ByteArrayOutputStream mPushedData = new ByteArrayOutputStream();
  private b4 mSatellitesChangedCallback;

  public CoreNMEALocationDataSource() {
    this(null, null, null);
  }

  public CoreNMEALocationDataSource(CoreSpatialReference receiverSpatialReference) {
    this(receiverSpatialReference, null, null);
  }

  public CoreNMEALocationDataSource(CoreSpatialReference receiverSpatialReference,
      CoreSpatialReference outputSpatialReference) {
    this(receiverSpatialReference, outputSpatialReference, null);
  }

  public CoreNMEALocationDataSource(CoreSpatialReference receiverSpatialReference,
      CoreSpatialReference outputSpatialReference, CoreDatumTransformation outputDatumTransformation) {
    mReceiverSpatialReference = receiverSpatialReference;
    mOutputSpatialReference = outputSpatialReference;
    mOutputDatumTransformation = outputDatumTransformation;
  }

  public void a(b4 satellitesChangedCallback) {
    mSatellitesChangedCallback = satellitesChangedCallback;
  }

  public CoreDatumTransformation s() {
    return mOutputDatumTransformation;
  }

  public CoreSpatialReference t() {
    return mOutputSpatialReference;
  }

  public CoreSpatialReference u() {
    return mReceiverSpatialReference;
  }

  public void a(byte[] nmeaData) {
    mPushedData.write(nmeaData, 0, nmeaData.length);
  }

  /** The NMEA bytes pushed so far. */
  public byte[] getPushedData() {
    return mPushedData.toByteArray();
  }

  /** The core reports the satellites in view to the callback. */
  public void reportSatellites(CoreArray satellites) {
    if (mSatellitesChangedCallback != null) {
      mSatellitesChangedCallback.a(satellites);
    }
  }
}
