package com.esri.arcgisruntime.internal.io.handler.request.portal;

import com.esri.arcgisruntime.internal.io.handler.request.BaseRequest;
import com.esri.arcgisruntime.internal.portal.PortalUtils;
import com.esri.arcgisruntime.internal.util.StringUtils;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalInfo;
import com.google.gson.Gson;

import java.util.List;
import java.util.Map;

import org.apache.hc.core5.http.message.BasicNameValuePair;

/**
 * Represents a request sent to a Portal. This class can encode all requests to the Portal's REST API via its
 * constructor. Individual subclasses may choose to override {@link #execute()} if more processing is required (and the
 * subsequent fields may be left null.)
 */
public abstract class PortalRequest extends BaseRequest {

  /**
   * Read from the portal info's "currentVersion" entry as a string. It is null when there is no
   * portal info, no such entry, or the request was built from a RemoteResource.
   */
  private final String mPortalVersion;

  private final boolean mSupportsOauth;

  private final boolean mIsPKCESupported;

  /** The portal issuing the request. */
  protected final Portal portal;

  protected final Class jsonClass;

  /**
   * Default Gson. Subclasses that decode PortalItems replace it through setGson in their
   * constructors.
   */
  private Gson mGson = PortalUtils.createGsonBuilder().create();

  /** Creates a request to the given portal. */
  public PortalRequest(Portal portal, String serviceSuffix, Class jsonClass) {
    super(null, portal, serviceSuffix);

    this.portal = portal;
    this.jsonClass = jsonClass;
    // The portal is dereferenced here, so a null portal throws.
    mIsPKCESupported = portal.isPKCESupported();

    final PortalInfo pi = portal.getPortalInfo();
    // Without portal info, OAuth is treated as unsupported and the version as unknown.
    if (pi == null) {
      mSupportsOauth = false;
      mPortalVersion = null;
    } else {
      mSupportsOauth = pi.isSupportsOAuth();

      if (pi.getUnknownJson().containsKey("currentVersion")) {
        mPortalVersion = pi.getUnknownJson().get("currentVersion").toString();
      } else {
        mPortalVersion = null;
      }
    }
  }

  public PortalRequest(Portal portal, Class jsonClass) {
    this(portal, null, jsonClass);
  }

  protected void setGson(Gson gson) {
    mGson = gson;
  }

  @Override
  protected String getRequestUrl() {
    return baseUrl;
  }

  @Override
  public Object execute() {
    // Subclasses that pass a null jsonClass must override execute, as ThumbnailRequest and
    // ItemUpdateRequest do.
    if (jsonClass == null) {
      throw new IllegalStateException("You must either pass a jsonClass to the PortalRequest constructor or "
          + "override PortalRequest.execute()");
    }

    String jsonText = executeAsString();
    return mGson.fromJson(jsonText, jsonClass);
  }

  @Override
  protected boolean isPkceSupported() {
    return mIsPKCESupported;
  }

  /**
   * Copies entries into target in list order. A null list adds nothing, and duplicate keys are all
   * kept.
   */
  protected void addQueryParams(List<Map.Entry<String, String>> params, List<BasicNameValuePair> target) {
    if (params != null) {
      for (Map.Entry<String, String> entry : params) {
        String queryParamKey = entry.getKey();
        String queryParamValue = entry.getValue();
        // Empty values are still added; only null values are skipped.
        if (StringUtils.isNotEmpty(queryParamKey) && queryParamValue != null) {
          target.add(new BasicNameValuePair(queryParamKey, queryParamValue));
        }
      }
    }
  }

  /**
   * Used for a non-portal resource. portal and the portal version stay null, and OAuth and PKCE
   * support come from the caller.
   */
  public PortalRequest(RemoteResource remoteResource, String serviceSuffix, boolean supportsOauth, Class jsonClass,
      boolean isPKCESupported) {
    super(null, remoteResource, serviceSuffix);
    portal = null;
    mPortalVersion = null;

    this.jsonClass = jsonClass;
    mSupportsOauth = supportsOauth;
    mIsPKCESupported = isPKCESupported;
  }

  public String getPortalVersion() {
    return mPortalVersion;
  }

  public boolean isSupportsOAuth() {
    return mSupportsOauth;
  }
}
