// Stand-in for the ArcGIS Runtime SDK: the exception thrown by runtime operations.
package com.esri.arcgisruntime;

public class ArcGISRuntimeException extends RuntimeException {
}
