// Stand-in for the ArcGIS Runtime SDK: the portal item groups (type only).
package com.esri.arcgisruntime.portal;

public class PortalItemGroups {
}
