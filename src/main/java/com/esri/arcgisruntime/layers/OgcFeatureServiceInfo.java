package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.internal.jni.CoreOGCFeatureServiceInfo;
import com.esri.arcgisruntime.internal.util.I;

import java.util.List;

/**
 * Represents the information associated with an OGC API Features service.
 */
public final class OgcFeatureServiceInfo {

  /**
   * The list is built on the first call and kept.
   */
  private List<OgcFeatureCollectionInfo> mFeatureCollectionInfos;
  private final CoreOGCFeatureServiceInfo mCoreOGCFeatureServiceInfo;

  /**
   * There is no wrapper cache. createFromInternal returns a new object on every call.
   */
  private OgcFeatureServiceInfo(CoreOGCFeatureServiceInfo internal) {

    mCoreOGCFeatureServiceInfo = internal;
  }

  /**
   * Creates an OgcFeatureServiceInfo from an internal one.
   *
   * @param internal the internal OgcFeatureServiceInfo
   */
  public static OgcFeatureServiceInfo createFromInternal(CoreOGCFeatureServiceInfo internal) {

    return internal != null ? new OgcFeatureServiceInfo(internal) : null;
  }

  /**
   * The description of the OGC API Features service.
   *
   * @return The description of the OGC API Features service.
   */
  public String getDescription() {

    return mCoreOGCFeatureServiceInfo.b();
  }

  /**
   * A list of OgcFeatureCollectionInfo objects associated with an OGC API Feature service.
   *
   * @return a list of OGC API Feature collection infos for a service.
   */
  public List<OgcFeatureCollectionInfo> getFeatureCollectionInfos() {

    if (mFeatureCollectionInfos == null) {
      // The list is converted once. Later calls return the same list object.
      mFeatureCollectionInfos = I.a(mCoreOGCFeatureServiceInfo.c());
    }
    return mFeatureCollectionInfos;
  }

  /**
   * @exclude
   *
   * @return the internal OgcFeatureServiceInfo object
   */
  public CoreOGCFeatureServiceInfo getInternal() {

    return mCoreOGCFeatureServiceInfo;
  }

  /**
   * The title of the service.
   *
   * @return the name of the service.
   */
  public String getTitle() {

    return mCoreOGCFeatureServiceInfo.e();
  }
}
