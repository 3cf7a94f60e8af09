// Stand-in for the ArcGIS Runtime SDK: the core manual display-filter definition, holding its active and available filters.
package com.esri.arcgisruntime.internal.jni;

public class CoreManualDisplayFilterDefinition extends CoreDisplayFilterDefinition {

  private CoreDisplayFilter mActiveFilter;
  private final CoreVector mAvailableFilters = new CoreVector(CoreElementType.NONE);

  public CoreManualDisplayFilterDefinition(CoreDisplayFilter activeFilter, CoreArray availableFilters) {
    mActiveFilter = activeFilter;
    for (long index = 0; index < availableFilters.getSize(); index++) {
      mAvailableFilters.add(availableFilters.getElement(index));
    }
  }

  public CoreDisplayFilter d() {
    return mActiveFilter;
  }

  public CoreVector e() {
    return mAvailableFilters;
  }

  public void a(CoreDisplayFilter activeFilter) {
    mActiveFilter = activeFilter;
  }
}
