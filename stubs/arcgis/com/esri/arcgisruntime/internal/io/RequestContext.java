// Stand-in for the ArcGIS Runtime SDK: the context (portal item) of a core request (type only).
package com.esri.arcgisruntime.internal.io;

public class RequestContext {
}
