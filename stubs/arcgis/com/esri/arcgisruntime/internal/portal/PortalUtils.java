// Stand-in for the ArcGIS Runtime SDK: portal helpers (Gson builders, thumbnails of uploads, group-id and relationship parameters).
package com.esri.arcgisruntime.internal.portal;

import com.esri.arcgisruntime.internal.io.handler.request.FormData;
import com.esri.arcgisruntime.internal.io.handler.request.MultipartFormBuilder;
import com.esri.arcgisruntime.portal.PortalGroup;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.arcgisruntime.portal.PortalItemRelationship;
import com.esri.arcgisruntime.portal.PortalUser;
import com.google.gson.GsonBuilder;
import com.google.gson.InstanceCreator;
import org.apache.hc.core5.http.NameValuePair;
import org.apache.hc.core5.http.message.BasicNameValuePair;

public final class PortalUtils {

  private static final String THUMBNAIL_FILE_NAME = "thumbnail.png";

  private PortalUtils() {
  }

  public static GsonBuilder createGsonBuilder() {
    return new GsonBuilder();
  }

  /** A builder whose Gson fills the given group instead of making a new one. */
  public static GsonBuilder createGsonBuilder(PortalGroup group) {
    return createGsonBuilder().registerTypeAdapter(PortalGroup.class, (InstanceCreator<PortalGroup>) type -> group);
  }

  /** A builder whose Gson fills the given user instead of making a new one. */
  public static GsonBuilder createUserGsonBuilder(PortalUser user) {
    return createGsonBuilder().registerTypeAdapter(PortalUser.class, (InstanceCreator<PortalUser>) type -> user);
  }

  /** Adds the thumbnail as a PNG file part; returns its file name, or null when there is none. */
  public static String addThumbnail(byte[] thumbnail, MultipartFormBuilder form, PortalItem item) {
    if (thumbnail == null) {
      return null;
    }
    form.addFile("thumbnail", "image/png", THUMBNAIL_FILE_NAME, thumbnail);
    return THUMBNAIL_FILE_NAME;
  }

  public static String addThumbnail(byte[] thumbnail, FormData form, PortalItem item) {
    if (thumbnail == null) {
      return null;
    }
    form.addFile("thumbnail", "image/png", THUMBNAIL_FILE_NAME, thumbnail);
    return THUMBNAIL_FILE_NAME;
  }

  /** The "groups" parameter: the group ids joined by commas. */
  public static NameValuePair createGroupIdsParameter(Iterable<String> groupIds) {
    return new BasicNameValuePair("groups", String.join(",", groupIds));
  }

  /** The "relationshipTypes" parameter: the relationship names joined by commas. */
  public static NameValuePair createRelationshipTypesParameter(Iterable<PortalItemRelationship> relationships) {
    StringBuilder names = new StringBuilder();
    for (PortalItemRelationship relationship : relationships) {
      names.append(names.length() > 0 ? "," : "").append(relationship.name());
    }
    return new BasicNameValuePair("relationshipTypes", names.toString());
  }
}
