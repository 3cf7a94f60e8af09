package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.internal.io.handler.RequestHandler;
import com.esri.arcgisruntime.portal.Portal;

import java.util.ArrayList;

/**
 * Internal use only. Request used to fetch thumbnail image for the given user id, group id, thumbnail name or item id
 */
public abstract class ThumbnailRequest extends PortalRequest {

  protected final String thumbnailName;

  /** Creates a request to the given portal to fetch the thumbnail. */
  public ThumbnailRequest(Portal portal, String thumbnailName) {
    // No JSON class, since execute is overridden to return the raw response bytes.
    super(portal, (Class) null);
    this.thumbnailName = thumbnailName;
  }

  @Override
  protected RequestHandler createRequestHandler() {
    // Thumbnails are fetched with no parameters, not even the base parameters.
    return buildRequestHandler(new ArrayList<>(), false);
  }

  @Override
  public byte[] execute() {
    return executeAsBytes();
  }
}
