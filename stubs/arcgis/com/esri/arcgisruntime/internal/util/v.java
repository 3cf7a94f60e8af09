// Stand-in for the ArcGIS Runtime SDK: a list of public objects over a core vector (items can be removed), under its obfuscated name (converts with i).
package com.esri.arcgisruntime.internal.util;

import com.esri.arcgisruntime.internal.jni.CoreVector;

import java.util.AbstractList;

@SuppressWarnings("rawtypes")
public class v extends AbstractList {

  private final CoreVector mCoreVector;

  public v(CoreVector coreVector) {
    mCoreVector = coreVector;
  }

  @Override
  public Object get(int index) {
    return i.a(mCoreVector.getElement(index));
  }

  @Override
  public int size() {
    return (int) mCoreVector.getSize();
  }

  @Override
  public Object remove(int index) {
    Object old = get(index);
    mCoreVector.removeAt(index);
    return old;
  }
}
