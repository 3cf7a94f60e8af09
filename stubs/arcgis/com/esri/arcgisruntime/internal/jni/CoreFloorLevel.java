// Stand-in for the ArcGIS Runtime SDK: the core floor level, holding its facility, id, number, names, vertical order and visibility.
package com.esri.arcgisruntime.internal.jni;

public class CoreFloorLevel {

  private final CoreFloorFacility mFacility;
  private final String mLevelId;
  private final int mLevelNumber;
  private final String mLongName;
  private final String mShortName;
  private final int mVerticalOrder;
  private boolean mVisible = true;

  /** A level of the facility, which then lists it among its levels. */
  public CoreFloorLevel(CoreFloorFacility facility, String levelId, int levelNumber, String longName,
      String shortName, int verticalOrder) {
    mFacility = facility;
    mLevelId = levelId;
    mLevelNumber = levelNumber;
    mLongName = longName;
    mShortName = shortName;
    mVerticalOrder = verticalOrder;
    facility.addLevel(this);
  }

  public CoreFloorFacility b() {
    return mFacility;
  }

  // no geometry in the stand-in
  public CoreGeometry c() {
    return null;
  }

  public boolean e() {
    return mVisible;
  }

  public String f() {
    return mLevelId;
  }

  public int g() {
    return mLevelNumber;
  }

  public String i() {
    return mLongName;
  }

  public String j() {
    return mShortName;
  }

  public int k() {
    return mVerticalOrder;
  }

  public void a(boolean visible) {
    mVisible = visible;
  }
}
