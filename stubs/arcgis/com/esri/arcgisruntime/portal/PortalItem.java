// Stand-in for the ArcGIS Runtime SDK: an item of a portal (its id, owner, folder and descriptive fields).
package com.esri.arcgisruntime.portal;

import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.mapping.Item;

import java.util.ArrayList;
import java.util.List;

public class PortalItem extends Item {

  public enum Type {
  }

  private final String mItemId;
  private final String mOwner;
  private final String mFolderId;
  private byte[] mThumbnailData;
  private String mAccessInformation;
  private String mDescription;
  private String mSnippet;
  private String mTitle;
  private String mTermsOfUse;
  private Envelope mExtent;
  private final List<String> mTags = new ArrayList<>();
  private final List<String> mTypeKeywords = new ArrayList<>();

  public PortalItem(Portal portal, String itemId) {
    this(portal, itemId, null, null);
  }

  /** An item as a portal reply describes it, with its owner and folder (null: the owner's root). */
  public PortalItem(Portal portal, String itemId, String owner, String folderId) {
    mItemId = itemId;
    mOwner = owner;
    mFolderId = folderId;
  }

  public String getItemId() {
    return mItemId;
  }

  public String getOwner() {
    return mOwner;
  }

  public String getFolderId() {
    return mFolderId;
  }

  /** Portal replies set neither the type (the stand-in knows no item types) nor a spatial reference name. */
  public Type getType() {
    return null;
  }

  public String getSpatialReferenceName() {
    return null;
  }

  public byte[] getThumbnailData() {
    return mThumbnailData;
  }

  public void setThumbnailData(byte[] thumbnailData) {
    mThumbnailData = thumbnailData;
  }

  public String getAccessInformation() {
    return mAccessInformation;
  }

  public void setAccessInformation(String accessInformation) {
    mAccessInformation = accessInformation;
  }

  public String getDescription() {
    return mDescription;
  }

  public void setDescription(String description) {
    mDescription = description;
  }

  public String getSnippet() {
    return mSnippet;
  }

  public void setSnippet(String snippet) {
    mSnippet = snippet;
  }

  public String getTitle() {
    return mTitle;
  }

  public void setTitle(String title) {
    mTitle = title;
  }

  public String getTermsOfUse() {
    return mTermsOfUse;
  }

  public void setTermsOfUse(String termsOfUse) {
    mTermsOfUse = termsOfUse;
  }

  public Envelope getExtent() {
    return mExtent;
  }

  public void setExtent(Envelope extent) {
    mExtent = extent;
  }

  /** The tags; the list can be changed. */
  public List<String> getTags() {
    return mTags;
  }

  /** The type keywords; the list can be changed. */
  public List<String> getTypeKeywords() {
    return mTypeKeywords;
  }
}
