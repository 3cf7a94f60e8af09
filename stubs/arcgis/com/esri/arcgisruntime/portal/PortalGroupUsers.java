// Stand-in for the ArcGIS Runtime SDK: the portal group users (type only).
package com.esri.arcgisruntime.portal;

public class PortalGroupUsers {
}
