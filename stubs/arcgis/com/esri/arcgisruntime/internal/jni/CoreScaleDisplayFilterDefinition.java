// Stand-in for the ArcGIS Runtime SDK: the core scale display-filter definition, holding its scale-range filters.
package com.esri.arcgisruntime.internal.jni;

public class CoreScaleDisplayFilterDefinition extends CoreDisplayFilterDefinition {

  private final CoreVector mFilters = new CoreVector(CoreElementType.NONE);

  public CoreScaleDisplayFilterDefinition(CoreArray filters) {
    for (long index = 0; index < filters.getSize(); index++) {
      mFilters.add(filters.getElement(index));
    }
  }

  public CoreVector d() {
    return mFilters;
  }
}
