/*
 * Queries the items related to one portal item in a given direction, by either a single
 * relationship type or several. Each constructor fills exactly one of the two relationship fields.
 * Each constructor also installs a Gson that builds PortalItem values with a
 * PortalItemDeserializer for this portal, and the inherited execute() uses that Gson to parse
 * RelatedItemsResponse.
 */
package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.internal.io.handler.RequestHandler;
import com.esri.arcgisruntime.internal.portal.PortalItemDeserializer;
import com.esri.arcgisruntime.internal.portal.PortalUtils;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.arcgisruntime.portal.PortalItemRelationship;
import com.esri.arcgisruntime.portal.PortalItemRelationshipDirection;
import com.google.gson.Gson;

import java.util.List;

import org.apache.hc.core5.http.NameValuePair;
import org.apache.hc.core5.http.message.BasicNameValuePair;

/** Internal use only. Request for related items api. */
public final class RelatedItemsRequest extends PortalRequest {

  private static final String RELATED_ITEMS_ENDPOINT = "%s/sharing/rest/content/items/%s/relatedItems";

  private final String mItemId;
  private final PortalItemRelationship mRelationship;
  private final Iterable<PortalItemRelationship> mRelationships;
  private final PortalItemRelationshipDirection mDirection;

  public RelatedItemsRequest(
      Portal portal,
      String itemId,
      PortalItemRelationship relationship,
      PortalItemRelationshipDirection direction
  ) {
    super(portal, RelatedItemsResponse.class);
    mItemId = itemId;
    mRelationship = relationship;
    mDirection = direction;
    // Only the single relationship is requested.
    mRelationships = null;
    // Runs after super() because the deserializer needs the portal field that the superclass
    // constructor assigns.
    registerGsonAdapter();
  }

  public RelatedItemsRequest(
      Portal portal,
      String itemId,
      Iterable<PortalItemRelationship> relationships,
      PortalItemRelationshipDirection direction
  ) {
    super(portal, RelatedItemsResponse.class);
    mItemId = itemId;
    // Leaving this field null makes createRequestHandler send the combined relationship-types
    // parameter instead of "relationshipType".
    mRelationship = null;
    mDirection = direction;
    mRelationships = relationships;
    registerGsonAdapter();
  }

  private void registerGsonAdapter() {
    Gson gson = PortalUtils.createGsonBuilder()
        .registerTypeAdapter(PortalItem.class, new PortalItemDeserializer(portal)).create();
    setGson(gson);
  }

  @Override
  protected String getRequestUrl() {
    return String.format(RELATED_ITEMS_ENDPOINT, baseUrl, mItemId);
  }

  @Override
  protected RequestHandler createRequestHandler() {
    List params = createBaseParameters();
    // Only a non-null mRelationships selects the multi-type parameter. On the other path
    // mRelationship must be non-null, or its toString() throws.
    if (mRelationships != null) {
      NameValuePair relationshipsEntity = PortalUtils.createRelationshipTypesParameter(mRelationships);
      params.add(relationshipsEntity);
    } else {
      params.add(new BasicNameValuePair("relationshipType", mRelationship.toString()));
    }
    // Both paths need the direction, and a null direction fails here with a NullPointerException.
    params.add(new BasicNameValuePair("direction", mDirection.toString()));

    return buildRequestHandler(params, false);
  }
}
