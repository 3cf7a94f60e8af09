// Stand-in for the ArcGIS Runtime SDK: the base of location data sources, with its location and warning types.
package com.esri.arcgisruntime.location;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.internal.concurrent.ListenableCallableTask;
import com.esri.arcgisruntime.internal.jni.CoreLocation;
import com.esri.arcgisruntime.internal.jni.CoreLocationDataSource;

import java.util.EventObject;

public abstract class LocationDataSource {

  private final CoreLocationDataSource mCoreLocationDataSource;

  LocationDataSource(CoreLocationDataSource coreLocationDataSource) {
    mCoreLocationDataSource = coreLocationDataSource;
  }

  /** Starts the source: its core, then the Java side; done at once. */
  public ListenableFuture<Void> startAsync() {
    return ListenableCallableTask.runNow(() -> {
      mCoreLocationDataSource.start();
      onStart();
      return null;
    });
  }

  public void stop() {
    mCoreLocationDataSource.stop();
    onStop();
  }

  protected abstract void onStart();

  protected abstract void onStop();

  /** Called by a data source when its start finished, with the error if it failed; the stand-in keeps no started state. */
  protected void onStartCompleted(Throwable error) {
  }

  public static class Location {

    private final CoreLocation mCoreLocation;

    protected Location(CoreLocation coreLocation) {
      mCoreLocation = coreLocation;
    }

    public Location(Point position) {
      this(new CoreLocation());
    }

    public CoreLocation getInternal() {
      return mCoreLocation;
    }
  }

  public static class WarningChangedEvent extends EventObject {

    private final ArcGISRuntimeException mWarning;

    public WarningChangedEvent(LocationDataSource source, ArcGISRuntimeException warning) {
      super(source);
      mWarning = warning;
    }

    public ArcGISRuntimeException getWarning() {
      return mWarning;
    }
  }

  public interface WarningChangedListener {
    void warningChanged(WarningChangedEvent event);
  }
}
