// Stand-in for the ArcGIS Runtime SDK: the core floor manager, holding the sites, facilities and levels of a floor-aware map (it has no layers).
package com.esri.arcgisruntime.internal.jni;

import java.util.ArrayList;
import java.util.List;

public class CoreFloorManager {

  private final List<CoreFloorSite> mSites;
  private final List<CoreFloorFacility> mFacilities;
  private final List<CoreFloorLevel> mLevels = new ArrayList<>();

  public CoreFloorManager(List<CoreFloorSite> sites, List<CoreFloorFacility> facilities) {
    mSites = new ArrayList<>(sites);
    mFacilities = new ArrayList<>(facilities);
    for (CoreFloorFacility facility : facilities) {
      for (long index = 0; index < facility.e().getSize(); index++) {
        mLevels.add((CoreFloorLevel) facility.e().getElement(index).getObject());
      }
    }
  }

  public CoreArray i() {
    return CoreArray.of(mFacilities);
  }

  public CoreLayer j() {
    return null;
  }

  public CoreLayer l() {
    return null;
  }

  public CoreArray m() {
    return CoreArray.of(mLevels);
  }

  public CoreLayer n() {
    return null;
  }

  public CoreArray o() {
    return CoreArray.of(mSites);
  }
}
