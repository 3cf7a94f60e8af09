// Stand-in for the ArcGIS Runtime SDK: the core scale-range display filter, holding its scale range.
package com.esri.arcgisruntime.internal.jni;

public class CoreScaleRangeDisplayFilter extends CoreDisplayFilter {

  private double mMinScale;
  private double mMaxScale;

  public CoreScaleRangeDisplayFilter(String name, String whereClause, double minScale, double maxScale) {
    super(name, whereClause);
    mMinScale = minScale;
    mMaxScale = maxScale;
  }

  public double g() {
    return mMaxScale;
  }

  public double i() {
    return mMinScale;
  }

  public void a(double maxScale) {
    mMaxScale = maxScale;
  }

  public void b(double minScale) {
    mMinScale = minScale;
  }
}
