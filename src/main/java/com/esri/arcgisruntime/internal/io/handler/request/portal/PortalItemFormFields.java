/*
 * Turns a portal item's metadata into form name-value pairs and appends them to a caller's list,
 * as ItemUpdateRequest does before sending an update. Text fields are added when set, and when
 * allFieldsPresent is true a missing field is sent as an empty string. The extent is sent in
 * WGS84, and tags and type keywords are sent as comma-separated lists.
 */
package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.GeometryEngine;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.arcgisruntime.portal.PortalItem;

import java.util.List;
import java.util.Locale;

import org.apache.hc.core5.http.message.BasicNameValuePair;

/**
 * Utility class used to add the form fields of a portal item.
 *
 */
public abstract class PortalItemFormFields {

  private static final String TAGS = "tags";
  private static final String TITLE = "title";
  private static final String TYPE_KEYWORDS = "typeKeywords";
  private static final String DESCRIPTION = "description";
  private static final String SNIPPET = "snippet";
  private static final String ACCESS_INFORMATION = "accessInformation";
  private static final String LICENSE_INFO = "licenseInfo";
  private static final String EXTENT = "extent";

  public static void addItemFields(List<BasicNameValuePair> rawInputs, PortalItem portalItem,
      boolean allFieldsPresent) {

    // For each field, only add if nonNull, OR if allFieldsPresent and empty.

    if (portalItem.getAccessInformation() != null) {
      rawInputs.add(new BasicNameValuePair(ACCESS_INFORMATION, portalItem.getAccessInformation()));
    } else if (allFieldsPresent) {
      rawInputs.add(new BasicNameValuePair(ACCESS_INFORMATION, ""));
    }

    if (portalItem.getDescription() != null) {
      rawInputs.add(new BasicNameValuePair(DESCRIPTION, portalItem.getDescription()));
    } else if (allFieldsPresent) {
      rawInputs.add(new BasicNameValuePair(DESCRIPTION, ""));
    }

    if (portalItem.getSnippet() != null) {
      rawInputs.add(new BasicNameValuePair(SNIPPET, portalItem.getSnippet()));
    } else if (allFieldsPresent) {
      rawInputs.add(new BasicNameValuePair(SNIPPET, ""));
    }

    if (portalItem.getTitle() != null) {
      rawInputs.add(new BasicNameValuePair(TITLE, portalItem.getTitle()));
    } else if (allFieldsPresent) {
      rawInputs.add(new BasicNameValuePair(TITLE, ""));
    }

    // The item's terms of use are sent under the portal's "licenseInfo" field name.
    if (portalItem.getTermsOfUse() != null) {
      rawInputs.add(new BasicNameValuePair(LICENSE_INFO, portalItem.getTermsOfUse()));
    } else if (allFieldsPresent) {
      rawInputs.add(new BasicNameValuePair(LICENSE_INFO, ""));
    }

    Envelope extent = portalItem.getExtent();
    // A null extent adds no field, even when allFieldsPresent is true.
    if (extent != null) {

      // This is a reference comparison, so the extent is projected to WGS84 unless its spatial
      // reference is the very instance SpatialReferences.getWgs84() returns.
      if (extent.getSpatialReference() != SpatialReferences.getWgs84()) {
        extent = (Envelope) GeometryEngine.project(extent, SpatialReferences.getWgs84());
      }

      // Locale.ROOT keeps a dot as the decimal separator, and %f gives six decimals, so xmin
      // -117.5, ymin 33, xmax -116 and ymax 34.25 become "-117.500000, 33.000000, -116.000000,
      // 34.250000".
      String extentStr = String.format(Locale.ROOT, "%f, %f, %f, %f", extent.getXMin(), extent.getYMin(),
          extent.getXMax(), extent.getYMax());

      rawInputs.add(new BasicNameValuePair(EXTENT, extentStr));
    }

    // Tags and type keywords are sent as comma-delimited strings. When allFieldsPresent, an empty string is sent for
    // an empty list.

    List<String> tags = portalItem.getTags();
    StringBuilder tagsBuffer = new StringBuilder();
    // Joins with ", ", so tags ["a", "b", "c"] become "a, b, c" and an empty list leaves "". The
    // list must be non-null because its size is read without a check.
    for (int i = 0; i < tags.size(); i++) {
      if (i > 0) {
        tagsBuffer.append(", ");
      }
      tagsBuffer.append(tags.get(i));
    }

    if (allFieldsPresent || tags.size() > 0) {
      rawInputs.add(new BasicNameValuePair(TAGS, tagsBuffer.toString()));
    }

    // Type keywords follow the same joining and inclusion rules as tags.
    List<String> typeKeywords = portalItem.getTypeKeywords();
    StringBuilder typeKeywordsBuffer = new StringBuilder();
    for (int i = 0; i < typeKeywords.size(); i++) {
      if (i > 0) {
        typeKeywordsBuffer.append(", ");
      }
      typeKeywordsBuffer.append(typeKeywords.get(i));
    }

    if (allFieldsPresent || typeKeywords.size() > 0) {
      rawInputs.add(new BasicNameValuePair(TYPE_KEYWORDS, typeKeywordsBuffer.toString()));
    }
  }
}
