/*
 * Connects Android device sensors to a native indoor-positioning engine. The native source
 * requests that a sensor be turned on or off through two listeners registered in the private
 * constructor. handleSensorEnabled and handleSensorDisabled then start or stop the matching Java
 * provider and report the outcome back to the native side. Each provider callback turns its
 * reading's Calendar timestamp into a native date-time, pushes the reading to the native source,
 * and then calls a() on the temporary native objects. Native warnings are wrapped as
 * WarningChangedEvents and passed to every registered listener runner.
 */
package com.esri.arcgisruntime.location;

import android.content.Context;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.data.ArcGISFeatureTable;
import com.esri.arcgisruntime.data.FeatureTable;
import com.esri.arcgisruntime.internal.jni.CoreArray;
import com.esri.arcgisruntime.internal.jni.CoreDateTime;
import com.esri.arcgisruntime.internal.jni.CoreError;
import com.esri.arcgisruntime.internal.jni.CoreGUID;
import com.esri.arcgisruntime.internal.jni.CoreIndoorsLocationDataSource;
import com.esri.arcgisruntime.internal.jni.X5;
import com.esri.arcgisruntime.internal.jni.Y;
import com.esri.arcgisruntime.internal.jni.k4;
import com.esri.arcgisruntime.internal.jni.t0;
import com.esri.arcgisruntime.internal.location.indoors.a;
import com.esri.arcgisruntime.internal.location.indoors.b;
import com.esri.arcgisruntime.internal.location.indoors.c;
import com.esri.arcgisruntime.internal.location.indoors.d;
import com.esri.arcgisruntime.internal.location.indoors.e;
import com.esri.arcgisruntime.internal.mapping.view.k;
import com.esri.arcgisruntime.internal.util.f;
import com.esri.arcgisruntime.internal.util.j;

import java.util.Calendar;
import java.util.EventObject;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public final class IndoorsLocationDataSource extends LocationDataSource {

  /**
   * A copy-on-write list lets listeners be added or removed while the warning callback is
   * iterating; each loop walks a snapshot and cannot throw ConcurrentModificationException.
   */
  private final List<k> mWarningChangedListenerRunners =
      new CopyOnWriteArrayList<>();

  private final c mRadioProvider;
  private final a mLocationProvider;
  private final b mMotionSensorProvider;
  private final d mWifiProvider;
  private final CoreIndoorsLocationDataSource mCoreIndoorsLocationDataSource;
  /**
   * The native source calls this when it wants a sensor started; only the sensor kind is passed on
   * to handleSensorEnabled.
   */
  private final t0 mEnableSensorListener = new t0() {
    @Override
    public void a(k4 sensor) {
      handleSensorEnabled(sensor);
    }
  };
  private final Y mDisableSensorListener = new Y() {
    @Override
    public void a(k4 sensor) {
      handleSensorDisabled(sensor);
    }
  };
  /**
   * Set by both public constructors; getPositioningTable fetches it from the native source only
   * while it is still null.
   */
  private FeatureTable mPositioningTable;

  /**
   * Creates an IndoorsLocationDataSource.
   *
   * @param context for the data source
   * @param positioningTable that contains IPS positioning features locations and definitions
   * @param radioFeatureTable that contains BLE locations and definitions
   */
  public IndoorsLocationDataSource(Context context, FeatureTable positioningTable, ArcGISFeatureTable radioFeatureTable) {
    // The table is stored after delegation, so getPositioningTable returns the caller's own
    // instance instead of a new wrapper.
    this(createCoreSource(positioningTable, radioFeatureTable), context);
    mPositioningTable = positioningTable;
  }

  /**
   * Creates an IndoorsLocationDataSource with given {@link UUID}.
   *
   * @param context for the data source
   * @param positioningTable that contains IPS positioning features locations and definitions
   * @param radioFeatureTable that contains BLE locations and definitions
   * @param positioningTableUuid to filter records in positioning table
   */
  public IndoorsLocationDataSource(Context context, FeatureTable positioningTable, ArcGISFeatureTable radioFeatureTable,
      UUID positioningTableUuid) {
    this(createCoreSourceWithId(positioningTable, radioFeatureTable, positioningTableUuid), context);
    mPositioningTable = positioningTable;
  }

  /**
   * The radio table is optional: a null radioFeatureTable is passed to the native constructor as a
   * null table.
   */
  private static CoreIndoorsLocationDataSource createCoreSource(FeatureTable positioningTable,
      ArcGISFeatureTable radioFeatureTable) {
    f.b(positioningTable, "positioningTable");
    return new CoreIndoorsLocationDataSource(positioningTable.getInternal(),
        radioFeatureTable != null ? radioFeatureTable.getInternal() : null);
  }

  private static CoreIndoorsLocationDataSource createCoreSourceWithId(FeatureTable positioningTable,
      ArcGISFeatureTable radioFeatureTable, UUID positioningTableUuid) {
    f.b(positioningTable, "positioningTable");
    // A null UUID falls back to the same two-argument native constructor used by createCoreSource.
    // Otherwise the UUID is handed over through its canonical string form as a native GUID.
    return positioningTableUuid != null ?
        new CoreIndoorsLocationDataSource(positioningTable.getInternal(),
            radioFeatureTable != null ? radioFeatureTable.getInternal() : null, new CoreGUID(positioningTableUuid.toString()))
        :
        new CoreIndoorsLocationDataSource(positioningTable.getInternal(),
            radioFeatureTable != null ? radioFeatureTable.getInternal() : null);
  }

  private IndoorsLocationDataSource(CoreIndoorsLocationDataSource coreIndoorsLocationDataSource, Context context) {
    super(coreIndoorsLocationDataSource);
    f.b(context, "context");
    // Providers get the application context rather than the caller's context, so they never hold a
    // short-lived Activity.
    Context applicationContext = context.getApplicationContext();
    mCoreIndoorsLocationDataSource = coreIndoorsLocationDataSource;
    mRadioProvider =
        new c(applicationContext, (calendar, radioId, rssi) -> {
          // The reading's epoch milliseconds become a native date-time. a() is called on it only
          // after the push, and only when creation returned non-null.
          CoreDateTime coreDateTime = CoreDateTime.b(calendar.getTimeInMillis());
          mCoreIndoorsLocationDataSource.a(coreDateTime, radioId, rssi);
          if (coreDateTime != null) {
            coreDateTime.a();
          }
        });
    // Each location change forwards only the location's native object to the native source; no
    // timestamp conversion is needed here.
    mLocationProvider =
        new a(applicationContext, lastKnownLocationChangedEvent -> mCoreIndoorsLocationDataSource
            .b(lastKnownLocationChangedEvent.getLocation().getInternal()));
    // Each of the three motion callbacks carries a timestamp and an x, y, z reading. Each goes to
    // a different native method (c, b or a) using the same date-time pattern as the radio
    // callback.
    mMotionSensorProvider =
        new b(applicationContext, new b.a() {
          @Override
          public void a(Calendar calendar, float x, float y, float z) {
            CoreDateTime coreDateTime = CoreDateTime.b(calendar.getTimeInMillis());
            mCoreIndoorsLocationDataSource.c(coreDateTime, x, y, z);
            if (coreDateTime != null) {
              coreDateTime.a();
            }
          }

          @Override
          public void b(Calendar calendar, float x, float y, float z) {
            CoreDateTime coreDateTime = CoreDateTime.b(calendar.getTimeInMillis());
            mCoreIndoorsLocationDataSource.b(coreDateTime, x, y, z);
            if (coreDateTime != null) {
              coreDateTime.a();
            }
          }

          @Override
          public void c(Calendar calendar, float x, float y, float z) {
            CoreDateTime coreDateTime = CoreDateTime.b(calendar.getTimeInMillis());
            mCoreIndoorsLocationDataSource.a(coreDateTime, x, y, z);
            if (coreDateTime != null) {
              coreDateTime.a();
            }
          }
        });
    mWifiProvider =
        new d(applicationContext, (calendar, list) -> {
          // The scan result list is converted to a native array of element type e before the push.
          // Both temporaries get a() afterwards, each only if non-null.
          CoreArray mCoreScanResults = com.esri.arcgisruntime.internal.util.a.a(list, e.class);
          CoreDateTime coreDateTime = CoreDateTime.b(calendar.getTimeInMillis());
          mCoreIndoorsLocationDataSource.a(coreDateTime, mCoreScanResults);
          if (coreDateTime != null) {
            coreDateTime.a();
          }
          if (mCoreScanResults != null) {
            mCoreScanResults.a();
          }
        });
    // Registering both sensor listeners inside the constructor means enable and disable requests
    // reach the handlers from the very first one.
    mCoreIndoorsLocationDataSource.a(mEnableSensorListener);
    mCoreIndoorsLocationDataSource.a(mDisableSensorListener);
    mCoreIndoorsLocationDataSource.a(new X5() {
      @Override
      public void a(CoreError warning) {
        // With no listeners, the exception wrapper and the event are never built.
        if (!mWarningChangedListenerRunners.isEmpty()) {
          ArcGISRuntimeException throwable = ArcGISRuntimeException.createFromInternal(warning);
          WarningChangedEvent event =
              new WarningChangedEvent(IndoorsLocationDataSource.this, throwable);
          for (k warningChangedListenerRunner : mWarningChangedListenerRunners) {
            warningChangedListenerRunner.b(event);
          }
        }
      }
    });
  }

  /**
   * Adds a listener for when the warning property changes.
   *
   * @param listener to add
   */
  public void addWarningChangedListener(WarningChangedListener listener) {
    // Each listener is wrapped in a runner. A runner's b(event) ends in a(EventObject), which
    // casts the event back and calls warningChanged. Removal goes through k.a, which searches the
    // runners for the given listener.
    f.b(listener, "listener");
    mWarningChangedListenerRunners
        .add(new k(listener) {
          @Override
          protected void a(EventObject event) {
            dispatchWarningChanged(
                (WarningChangedEvent) event);
          }

          protected void dispatchWarningChanged(WarningChangedEvent event) {
            listener.warningChanged(event);
          }
        });
  }

  /**
   * Returns the indoor positioning id that is being used to filter records in the positioning table.
   *
   * @return UUID of indoor positioning
   */
  public UUID getPositioningId() {
    // The native GUID is converted back to a java.util.UUID by j.a.
    return j.a(mCoreIndoorsLocationDataSource.v());
  }

  /**
   * Returns the positioning table used by the data source.
   *
   * @return positioning table
   */
  public FeatureTable getPositioningTable() {
    // The result is cached after the first fetch, so later calls return the same instance.
    if (mPositioningTable == null) {
      mPositioningTable = j.a(mCoreIndoorsLocationDataSource.w());
    }
    return mPositioningTable;
  }

  /**
   * Gets the current warning of the data source.
   *
   * @return the warning
   */
  public ArcGISRuntimeException getWarning() {
    // A new exception wrapper is built from the native warning on every call; none is cached.
    return ArcGISRuntimeException.createFromInternal(mCoreIndoorsLocationDataSource.x());
  }

  /**
   * Start completion is reported at once with no error, because sensors are switched on later by
   * native requests. onStop does nothing.
   */
  @Override
  protected void onStart() {
    onStartCompleted(null);
  }

  @Override
  protected void onStop() {
  }

  /**
   * Removes a listener for when the warning property changes.
   *
   * @param listener to remove
   */
  public boolean removeWarningChangedListener(WarningChangedListener listener) {
    return k.a(mWarningChangedListenerRunners, listener);
  }

  /**
   * The provider start for the requested sensor runs inside try blocks, so a failure is caught and
   * reported instead of thrown. The report is b(sensor, exception), where a null exception means
   * success. APPLEIPS starts nothing and is reported with null.
   */
  private void handleSensorEnabled(k4 sensor) {
    Exception exception = null;
    switch (sensor) {
      case IBEACON:
        try {
          mRadioProvider.b();
        } catch (Exception e) {
          exception = e;
        }
        break;
      case WIFI:
        try {
          mWifiProvider.d();
        } catch (Exception e) {
          exception = e;
        }
        break;
      case APPLEIPS:
        break;
      case GPS:
        mLocationProvider.a();
        break;
      case ACCELEROMETER:
        try {
          mMotionSensorProvider.a();
        } catch (Exception e) {
          exception = e;
        }
        break;
      case MAGNETOMETER:
        try {
          mMotionSensorProvider.c();
        } catch (Exception e) {
          exception = e;
        }
        break;
      case GYROSCOPE:
        try {
          mMotionSensorProvider.b();
        } catch (Exception e) {
          exception = e;
        }
        break;
      // An unrecognised sensor kind is answered with an UnsupportedOperationException through the
      // same report, not thrown to the native caller.
      default:
        exception = new UnsupportedOperationException(
            "Trying to enable unknown/unsupported sensor type");
        break;
    }
    mCoreIndoorsLocationDataSource.b(sensor, exception);
  }

  /**
   * Mirrors handleSensorEnabled, but the provider stop calls have no try blocks. Here only an
   * unrecognised sensor kind produces an exception, and the result is reported through a(sensor,
   * exception) rather than b.
   */
  private void handleSensorDisabled(k4 sensor) {
    Exception exception = null;
    switch (sensor) {
      case IBEACON:
        mRadioProvider.c();
        break;
      case WIFI:
        mWifiProvider.e();
        break;
      case APPLEIPS:
        break;
      case ACCELEROMETER:
        mMotionSensorProvider.d();
        break;
      case MAGNETOMETER:
        mMotionSensorProvider.f();
        break;
      case GYROSCOPE:
        mMotionSensorProvider.e();
        break;
      case GPS:
        mLocationProvider.b();
        break;
      default:
        exception = new UnsupportedOperationException(
            "Trying to disable unknown/unsupported sensor type");
        break;
    }
    mCoreIndoorsLocationDataSource
        .a(sensor, exception);
  }
}
