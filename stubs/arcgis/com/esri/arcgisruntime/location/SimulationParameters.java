// Stand-in for the ArcGIS Runtime SDK: the simulation parameters; called members only, with empty results.
package com.esri.arcgisruntime.location;

import com.esri.arcgisruntime.internal.jni.CoreSimulationParameters;

public class SimulationParameters {
  public CoreSimulationParameters getInternal() { return null; }
}
