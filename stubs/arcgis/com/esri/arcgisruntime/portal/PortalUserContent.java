// Stand-in for the ArcGIS Runtime SDK: the portal user content (type only).
package com.esri.arcgisruntime.portal;

public class PortalUserContent {
}
