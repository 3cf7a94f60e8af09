// Stand-in for the ArcGIS Runtime SDK: the core array, an immutable in-memory list of core elements.
package com.esri.arcgisruntime.internal.jni;

import java.util.ArrayList;
import java.util.List;

public class CoreArray {

  private final List<CoreElement> mElements;

  CoreArray(List<CoreElement> elements) {
    mElements = new ArrayList<>(elements);
  }

  /** An array of elements holding the given core objects. */
  static CoreArray of(List<?> coreObjects) {
    List<CoreElement> elements = new ArrayList<>();
    for (Object coreObject : coreObjects) {
      elements.add(CoreElement.fromObject(coreObject));
    }
    return new CoreArray(elements);
  }

  public static CoreArrayBuilder createBuilder(CoreElementType elementType) {
    return new CoreArrayBuilder();
  }

  List<CoreElement> elements() {
    return mElements;
  }

  public long getSize() {
    return mElements.size();
  }

  public CoreElement getElement(long index) {
    return mElements.get((int) index);
  }

  public void dispose() {
  }

  public void a() {
    dispose();
  }
}
