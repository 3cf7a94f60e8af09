// Stand-in for the ArcGIS Runtime SDK: the portal user (type only).
package com.esri.arcgisruntime.portal;

public class PortalUser {
}
