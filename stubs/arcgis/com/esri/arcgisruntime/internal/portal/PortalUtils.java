// Stand-in for the ArcGIS Runtime SDK: portal helpers (Gson builders, group-id and relationship parameters); called members only, with empty results.
package com.esri.arcgisruntime.internal.portal;

import org.apache.hc.core5.http.NameValuePair;

import com.esri.arcgisruntime.internal.io.handler.request.FormData;
import com.esri.arcgisruntime.internal.io.handler.request.MultipartFormBuilder;
import com.esri.arcgisruntime.portal.PortalGroup;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.arcgisruntime.portal.PortalItemRelationship;
import com.esri.arcgisruntime.portal.PortalUser;

public class PortalUtils {
  public static com.google.gson.GsonBuilder createGsonBuilder() { return null; }
  public static com.google.gson.GsonBuilder createGsonBuilder(PortalGroup p0) { return null; }
  public static com.google.gson.GsonBuilder createUserGsonBuilder(PortalUser p0) { return null; }
  public static String addThumbnail(byte[] p0, MultipartFormBuilder p1, PortalItem p2) { return null; }
  public static String addThumbnail(byte[] p0, FormData p1, PortalItem p2) { return null; }
  public static NameValuePair createGroupIdsParameter(Iterable<String> p0) { return null; }
  public static NameValuePair createRelationshipTypesParameter(Iterable<PortalItemRelationship> p0) { return null; }
}
