// Stand-in for the ArcGIS Runtime SDK: the portal item relationship direction values.
package com.esri.arcgisruntime.portal;

public enum PortalItemRelationshipDirection {
}
