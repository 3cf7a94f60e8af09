// Stand-in for the ArcGIS Runtime SDK: the core statistic record object (type only).
package com.esri.arcgisruntime.internal.jni;

public class CoreStatisticRecord {
}
