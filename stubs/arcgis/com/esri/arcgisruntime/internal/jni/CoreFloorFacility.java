// Stand-in for the ArcGIS Runtime SDK: the core floor facility, holding its id, name, site and levels.
package com.esri.arcgisruntime.internal.jni;

import java.util.ArrayList;
import java.util.List;

public class CoreFloorFacility {

  private final String mFacilityId;
  private final String mName;
  private final CoreFloorSite mSite;
  private final List<CoreFloorLevel> mLevels = new ArrayList<>();

  public CoreFloorFacility(String facilityId, String name, CoreFloorSite site) {
    mFacilityId = facilityId;
    mName = name;
    mSite = site;
  }

  void addLevel(CoreFloorLevel level) {
    mLevels.add(level);
  }

  public String b() {
    return mFacilityId;
  }

  // no geometry in the stand-in
  public CoreGeometry c() {
    return null;
  }

  public CoreArray e() {
    return CoreArray.of(mLevels);
  }

  public String f() {
    return mName;
  }

  public CoreFloorSite g() {
    return mSite;
  }
}
