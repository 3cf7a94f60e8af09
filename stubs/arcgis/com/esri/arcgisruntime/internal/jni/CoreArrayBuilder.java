// Stand-in for the ArcGIS Runtime SDK: collects core elements into a core array.
package com.esri.arcgisruntime.internal.jni;

import java.util.ArrayList;
import java.util.List;

public class CoreArrayBuilder {

  private final List<CoreElement> mElements = new ArrayList<>();

  CoreArrayBuilder() {
  }

  public void add(CoreElement element) {
    mElements.add(element);
  }

  public CoreArray build() {
    return new CoreArray(mElements);
  }

  public void dispose() {
  }
}
