// Stand-in for the ArcGIS Runtime SDK: a core task; the stand-in's tasks are done at once and hold their result element.
package com.esri.arcgisruntime.internal.jni;

public class CoreTask {

  private final CoreElement mResult;

  public CoreTask(CoreElement result) {
    mResult = result;
  }

  public CoreElement getResult() {
    return mResult;
  }
}
