// Stand-in for the ArcGIS Runtime SDK: the portal item relationship values.
package com.esri.arcgisruntime.portal;

public enum PortalItemRelationship {
}
