package com.esri.arcgisruntime.location;

import com.esri.arcgisruntime.geometry.DatumTransformation;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.internal.jni.CoreArray;
import com.esri.arcgisruntime.internal.jni.CoreNMEALocation;
import com.esri.arcgisruntime.internal.jni.CoreNMEALocationDataSource;
import com.esri.arcgisruntime.internal.jni.b4;
import com.esri.arcgisruntime.internal.mapping.view.k;
import com.esri.arcgisruntime.internal.util.I;
import com.esri.arcgisruntime.internal.util.f;
import com.esri.arcgisruntime.internal.util.j;

import java.util.EventObject;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Location source fed by pushData with raw NMEA bytes. Starting completes immediately, and
 * satellite changes arrive through a core callback.
 */
public final class NmeaLocationDataSource extends LocationDataSource {

  /**
   * These three fields hold either the constructor arguments or, when those are absent or null,
   * the value first read back from the core by the matching getter.
   */
  private DatumTransformation mOutputDatumTransformation;
  private SpatialReference mOutputSpatialReference;
  private SpatialReference mReceiverSpatialReference;
  private final CoreNMEALocationDataSource mCoreNmeaLocationDataSource;
  private final b4 mCoreSatellitesChangedCallbackListener;
  private final List<k> mSatellitesChangedRunners =
      new CopyOnWriteArrayList<>();

  /**
   * Creates an new NmeaLocation data source.
   */
  public NmeaLocationDataSource() {
    this(createCoreSource());
  }

  private static CoreNMEALocationDataSource createCoreSource() {
    return new CoreNMEALocationDataSource();
  }

  /**
   * Creates an NmeaLocationDataSource with an input receiver spatial reference, an output spatial reference, and an
   * output datum transformation.
   *
   * @param receiverSpatialReference spatial reference used by the NMEA sentences' source (receiver)
   * @param outputSpatialReference spatial reference used for the output positions and velocities
   * @param outputDatumTransformation datum transformation used to transform data to the output spatial reference
   */
  public NmeaLocationDataSource(SpatialReference receiverSpatialReference, SpatialReference outputSpatialReference,
      DatumTransformation outputDatumTransformation) {
    // Fields are assigned after this(...). A null output spatial reference or transformation
    // leaves its field null, so the getter later asks the core.
    this(createCoreSourceWithTransformation(receiverSpatialReference, outputSpatialReference, outputDatumTransformation));
    mReceiverSpatialReference = receiverSpatialReference;
    mOutputSpatialReference = outputSpatialReference;
    mOutputDatumTransformation = outputDatumTransformation;
  }

  /**
   * Creates an NmeaLocationDataSource with an input receiver spatial reference and an output spatial reference.
   *
   * @param receiverSpatialReference spatial reference used by the NMEA sentences' source (receiver)
   * @param outputSpatialReference spatial reference used for the output positions and velocities
   */
  public NmeaLocationDataSource(SpatialReference receiverSpatialReference, SpatialReference outputSpatialReference) {
    this(createCoreSourceWithOutput(receiverSpatialReference, outputSpatialReference));
    mReceiverSpatialReference = receiverSpatialReference;
    mOutputSpatialReference = outputSpatialReference;
  }

  /**
   * Creates an NmeaLocationDataSource with an input receiver spatial reference.
   *
   * @param receiverSpatialReference spatial reference used by the NMEA sentences' source (receiver)
   */
  public NmeaLocationDataSource(SpatialReference receiverSpatialReference) {
    this(createCoreSourceWithReceiver(receiverSpatialReference));
    mReceiverSpatialReference = receiverSpatialReference;
  }

  private static CoreNMEALocationDataSource createCoreSourceWithTransformation(SpatialReference receiverSpatialReference,
      SpatialReference outputSpatialReference, DatumTransformation outputDatumTransformation) {
      // Only the receiver spatial reference is checked. The output spatial reference and
      // transformation may be null and reach the core as null.
      f.b(receiverSpatialReference, "receiverSpatialReference");
    return new CoreNMEALocationDataSource(receiverSpatialReference.getInternal(),
        outputSpatialReference != null ? outputSpatialReference.getInternal() : null,
        outputDatumTransformation != null ? outputDatumTransformation.getInternal() : null);
  }

  private static CoreNMEALocationDataSource createCoreSourceWithOutput(SpatialReference receiverSpatialReference,
      SpatialReference outputSpatialReference) {
    f.b(receiverSpatialReference, "receiverSpatialReference");
    return new CoreNMEALocationDataSource(receiverSpatialReference.getInternal(),
        outputSpatialReference != null ? outputSpatialReference.getInternal() : null);
  }

  private static CoreNMEALocationDataSource createCoreSourceWithReceiver(SpatialReference receiverSpatialReference) {
    f.b(receiverSpatialReference, "receiverSpatialReference");
    return new CoreNMEALocationDataSource(receiverSpatialReference.getInternal());
  }

  private NmeaLocationDataSource(CoreNMEALocationDataSource coreNmeaLocationDataSource) {
    super(coreNmeaLocationDataSource);

    mCoreNmeaLocationDataSource = coreNmeaLocationDataSource;
    // Built and registered in the private constructor, so every instance forwards satellite
    // changes, including those made by createFromInternal.
    mCoreSatellitesChangedCallbackListener =
        new b4() {
          @Override
          public void a(CoreArray availableSatellites) {
            notifySatellitesChanged(I.a(availableSatellites));
          }
        };
    mCoreNmeaLocationDataSource.a(mCoreSatellitesChangedCallbackListener);
  }

  /**
   * Creates a wrapper for the given core instance.
   *
   * @param coreObject to wrap
   * @return new NmeaLocationDataSource
   */
  public static NmeaLocationDataSource createFromInternal(CoreNMEALocationDataSource coreObject) {
    // There is no wrapper cache here. Each call creates a new wrapper, and that wrapper registers
    // its own satellite listener on the same core object.
    return (coreObject == null)
        ? null
        : new NmeaLocationDataSource(coreObject);
  }

  /**
   * Adds a listener for when satellites change.
   *
   * @param listener to add
   */
  public void addSatellitesChangedListener(SatellitesChangedListener listener) {
    f.b(listener, "listener");
    mSatellitesChangedRunners.add(new k(listener) {
      @Override
      protected void a(EventObject event) {
        dispatchSatellitesChanged((SatellitesChangedEvent) event);
      }

      protected void dispatchSatellitesChanged(SatellitesChangedEvent event) {
        listener.satellitesChanged(event);
      }
    });
  }

  /**
   * Returns the datum transformation used by the NMEA data source.
   *
   * @return datum transformation
   */
  public DatumTransformation getOutputDatumTransformation() {
    // Caches only a non-null result. A null from the core is looked up again on the next call.
    if (mOutputDatumTransformation == null) {
      mOutputDatumTransformation = j.a(mCoreNmeaLocationDataSource.s());
    }
    return mOutputDatumTransformation;
  }

  /**
   * Returns the spatial reference of the output location.
   *
   * @return spatial reference for the output location
   */
  public SpatialReference getOutputSpatialReference() {
    if (mOutputSpatialReference == null) {
      mOutputSpatialReference = j.a(mCoreNmeaLocationDataSource.t());
    }
    return mOutputSpatialReference;
  }

  /**
   * Returns the spatial reference of the data received from the NMEA source.
   *
   * @return receiver spatial reference
   */
  public SpatialReference getReceiverSpatialReference() {
    if (mReceiverSpatialReference == null) {
      mReceiverSpatialReference = j.a(mCoreNmeaLocationDataSource.u());
    }
    return mReceiverSpatialReference;
  }

  @Override
  protected void onStart() {
    onStartCompleted(null);
  }

  @Override
  protected void onStop() {
  }

  /**
   * Pushes raw NMEA data bytes to the location data source.
   *
   * @param nmeaStream to define the NMEA data
   */
  public void pushData(byte[] nmeaStream) {
    // The byte array goes to the core unchanged, with no check made here.
    mCoreNmeaLocationDataSource.a(nmeaStream);
  }

  /**
   * Removes a satellites changed listener.
   *
   * @param listener to remove
   */
  public boolean removeSatellitesChangedListener(SatellitesChangedListener listener) {
    return k.a(mSatellitesChangedRunners, listener);
  }

  private void notifySatellitesChanged(List<NmeaSatelliteInfo> nmeaSatelliteInfos) {
    // No event is allocated when there are no listeners. All runners receive the same event and
    // list instance.
    if (!mSatellitesChangedRunners.isEmpty()) {
      SatellitesChangedEvent event = new SatellitesChangedEvent(this, nmeaSatelliteInfos);
      for (k runner : mSatellitesChangedRunners) {
        runner.b(event);
      }
    }
  }

  /**
   * Listener for when the satellitesChanged event is raised by the data source.
   */
  public interface SatellitesChangedListener {

    /**
     * Called when the list of {@link NmeaSatelliteInfo} changes.
     *
     * @param satellitesChangedEvent that occurred
     */
    void satellitesChanged(SatellitesChangedEvent satellitesChangedEvent);
  }

  /**
   * Event fired when satellites change via callback from the implementing {@link NmeaLocationDataSource}.
   */
  public static class SatellitesChangedEvent extends EventObject {
    private static final long serialVersionUID = 1L;
    private final NmeaLocationDataSource mSource;
    private final List<NmeaSatelliteInfo> mSatelliteInfos;

    /**
     * Creates the satellite changed event with the specified source and {@link NmeaSatelliteInfo}.
     *
     * @param source data source that invoked the event
     * @param satelliteInfos to attach to the event
     */
    SatellitesChangedEvent(NmeaLocationDataSource source, List<NmeaSatelliteInfo> satelliteInfos) {
      super(source);
      // Kept in a typed field so getSource can return NmeaLocationDataSource instead of Object.
      mSource = source;
      mSatelliteInfos = satelliteInfos;
    }

    /**
     * Returns the satellite infos attached to this event.
     *
     * @return the NmeaSatelliteInfo objects
     */
    public List<NmeaSatelliteInfo> getSatelliteInfos() {
      return mSatelliteInfos;
    }

    @Override
    public NmeaLocationDataSource getSource() {
      return mSource;
    }
  }

  /**
   * An NMEA location with accuracy and fix quality data.
   */
  public static final class NmeaLocation extends Location {
    /**
     * mSatellites is filled on the first getSatellites call and reused afterwards.
     */
    private final CoreNMEALocation mCoreNmeaLocation;
    private List<NmeaSatelliteInfo> mSatellites;

    private NmeaLocation(CoreNMEALocation coreNmeaLocation) {
      super(coreNmeaLocation);

      mCoreNmeaLocation = coreNmeaLocation;
    }

    /**
     * Creates a wrapper for the given core instance.
     *
     * @param coreObject to wrap
     * @return new NmeaLocation
     */
    public static NmeaLocation createFromInternal(CoreNMEALocation coreObject) {
      // A null core location gives null. Otherwise a new wrapper is made on every call.
      return (coreObject == null)
          ? null
          : new NmeaLocation(coreObject);
    }

    /**
     * Gets the accuracy type defining the properties of the error estimates for horizontal accuracy.
     *
     * @return the accuracy type
     */
    public NmeaAccuracyType getAccuracyType() {
      return j.a(mCoreNmeaLocation.m());
    }

    /**
     * Returns the age of the correction data obtained from the differential base station.
     *
     * @return data age value
     */
    public double getDgpsAge() {
      return mCoreNmeaLocation.n();
    }

    /**
     * Gets the NMEA location's fix type, if present.
     *
     * @return the fix type
     */
    public NmeaFixType getFixType() {
      return j.a(mCoreNmeaLocation.o());
    }

    /**
     * Returns the difference between the earth ellipsoid surface and mean sea level. Negative values indicate that mean
     * sea level is below the ellipsoid.
     *
     * @return geoidal separation value
     */
    public double getGeoidalSeparation() {
      // Under the NMEA convention, ellipsoid height equals height above geoid plus geoidal
      // separation. For example, 100 m above the geoid with a separation of -30 m is 70 m above
      // the ellipsoid.
      return mCoreNmeaLocation.p();
    }

    /**
     * Returns the receiver's horizontal dilution of precision (HDOP).
     *
     * @return HDOP value
     */
    public double getHdop() {
      return mCoreNmeaLocation.q();
    }

    /**
     * Returns the antenna's height above the geoid. The geoid approximates sea level.
     *
     * @return geoid height value
     */
    public double getHeightAboveGeoid() {
      return mCoreNmeaLocation.r();
    }

    /**
     * Returns the receiver's combined horizontal and vertical dilution of precision (PDOP).
     *
     * @return PDOP value
     */
    public double getPdop() {
      // By the definition of dilution of precision, PDOP squared equals HDOP squared plus VDOP
      // squared, up to the receiver's rounding. For example, HDOP 0.9 and VDOP 1.2 give PDOP 1.5.
      return mCoreNmeaLocation.s();
    }

    /**
     * Returns the initial received position.
     *
     * @return the received position
     */
    public Point getReceivedPosition() {
      return Point.createFromInternal(mCoreNmeaLocation.t());
    }

    /**
     * Returns the id of the reference (base) station, used in differential measurements, which delivered the DGPS
     * correction record.
     *
     * @return the id
     */
    public int getReferenceStationId() {
      return mCoreNmeaLocation.u();
    }

    /**
     * Gets the list of satellite IDs that were in use for the calculation of the most recent fix and the satellite's
     * signal to noise ratio.
     *
     * @return a list of NmeaSatelliteInfo objects
     */
    public List<NmeaSatelliteInfo> getSatellites() {
      // Converted from the core once. An empty result is cached too, but a null from I.a is
      // retried on the next call.
      if (mSatellites == null) {
        mSatellites = I.a(mCoreNmeaLocation
            .v());
      }
      return mSatellites;
    }

    /**
     * Returns the receiver's vertical dilution of precision (VDOP).
     *
     * @return VDOP value
     */
    public double getVdop() {
      return mCoreNmeaLocation.w();
    }

    @Override
    public CoreNMEALocation getInternal() {
      return mCoreNmeaLocation;
    }
  }
}
