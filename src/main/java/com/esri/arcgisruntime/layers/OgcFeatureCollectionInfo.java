package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.internal.jni.CoreOGCFeatureCollectionInfo;
import com.esri.arcgisruntime.internal.util.j;

/**
 * Provides information on the OGC API Features collections associated with the {@link OgcFeatureServiceInfo}.
 */
public final class OgcFeatureCollectionInfo {

  /**
   * This is filled on the first getExtent call and then reused.
   */
  private Envelope mExtent;
  private final CoreOGCFeatureCollectionInfo mCoreOGCFeatureCollectionInfo;

  /**
   * There is no wrapper cache. createFromInternal returns a new object on every call.
   */
  private OgcFeatureCollectionInfo(CoreOGCFeatureCollectionInfo internal) {

    mCoreOGCFeatureCollectionInfo = internal;
  }

  /**
   * Creates a OgcFeatureCollectionInfo object from an internal one.
   *
   * @param internal the internal OgcFeatureCollectionInfo
   */
  public static OgcFeatureCollectionInfo createFromInternal(CoreOGCFeatureCollectionInfo internal) {

    return internal != null ? new OgcFeatureCollectionInfo(internal) : null;
  }

  /**
   * The unique identifier for the collection in the service.
   *
   * @return The collection identifier for the OGC API Features collection.
   */
  public String getCollectionId() {

    return mCoreOGCFeatureCollectionInfo.b();
  }

  /**
   * A description for the collection.
   *
   * @return The description for the OGC API Features collection.
   */
  public String getDescription() {

    return mCoreOGCFeatureCollectionInfo.c();
  }

  /**
   * The geographic extent of the collection.
   *
   * @return The geographic extent for the OGC API Features collection.
   */
  public Envelope getExtent() {

    if (mExtent == null) {
      // The extent is converted once. While the result is null it is fetched again on the next
      // call.
      mExtent = j.a(mCoreOGCFeatureCollectionInfo.d());
    }

    return mExtent;
  }

  /**
   * @exclude
   *
   * @return the internal OgcFeatureCollectionInfo object
   */
  public CoreOGCFeatureCollectionInfo getInternal() {

    return mCoreOGCFeatureCollectionInfo;
  }

  /**
   * A human-readable title for the collection.
   *
   * @return The name for the collection.
   */
  public String getTitle() {

    // The title, description and id are read from the core object on each call, with no copy kept
    // here.
    return mCoreOGCFeatureCollectionInfo.f();
  }
}
