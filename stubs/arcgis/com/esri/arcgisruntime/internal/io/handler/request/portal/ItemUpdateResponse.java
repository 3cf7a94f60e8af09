// Stand-in for the ArcGIS Runtime SDK: the reply of a portal item update request (type only).
package com.esri.arcgisruntime.internal.io.handler.request.portal;

public class ItemUpdateResponse {
}
