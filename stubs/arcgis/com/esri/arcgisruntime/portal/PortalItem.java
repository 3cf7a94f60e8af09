// Stand-in for the ArcGIS Runtime SDK: an item of a portal (type only).
package com.esri.arcgisruntime.portal;

import com.esri.arcgisruntime.mapping.Item;

public class PortalItem extends Item {
}
