// Stand-in for the ArcGIS Runtime SDK: the portal group (type only).
package com.esri.arcgisruntime.portal;

public class PortalGroup {
}
