// Stand-in for the ArcGIS Runtime SDK: the statistic record; called members only, with empty results.
package com.esri.arcgisruntime.data;

import com.esri.arcgisruntime.internal.jni.CoreStatisticRecord;

public class StatisticRecord {
  public static StatisticRecord createFromInternal(CoreStatisticRecord coreStatisticRecord) { return null; }
}
