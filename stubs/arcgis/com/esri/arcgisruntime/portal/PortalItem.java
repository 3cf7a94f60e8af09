// Stand-in for the ArcGIS Runtime SDK: the portal item; called members only, with empty results.
package com.esri.arcgisruntime.portal;

import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.mapping.Item;
import java.util.*;

public class PortalItem extends Item {
  public PortalItem.Type getType() { return null; }
  public String getSpatialReferenceName() { return null; }
  public byte[] getThumbnailData() { return null; }
  public String getFolderId() { return null; }
  public String getItemId() { return null; }
  public String getOwner() { return null; }
  public String getAccessInformation() { return null; }
  public String getDescription() { return null; }
  public String getSnippet() { return null; }
  public String getTitle() { return null; }
  public String getTermsOfUse() { return null; }
  public Envelope getExtent() { return null; }
  public List<String> getTags() { return null; }
  public List<String> getTypeKeywords() { return null; }
  public static enum Type {
  }
}
