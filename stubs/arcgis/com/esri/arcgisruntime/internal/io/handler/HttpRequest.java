// Stand-in for the ArcGIS Runtime SDK: an HTTP request as built (URL, parameters or multipart form, headers, POST); the stand-in sends none.
package com.esri.arcgisruntime.internal.io.handler;

import com.esri.arcgisruntime.internal.io.RequestContext;
import com.esri.arcgisruntime.internal.io.handler.request.MultipartFormBuilder;
import org.apache.hc.core5.http.message.BasicNameValuePair;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HttpRequest {

  private final String mUrl;
  private final List<BasicNameValuePair> mParameters;
  private final MultipartFormBuilder mForm;
  private final boolean mPost;
  private final Map<String, String> mHeaders = new LinkedHashMap<>();
  private RequestContext mContext;

  public HttpRequest(String url, List<BasicNameValuePair> parameters, boolean post) {
    this(url, parameters, null, post);
  }

  private HttpRequest(String url, List<BasicNameValuePair> parameters, MultipartFormBuilder form, boolean post) {
    mUrl = url;
    mParameters = parameters;
    mForm = form;
    mPost = post;
  }

  /** A multipart POST of the form. */
  public static HttpRequest create(String url, MultipartFormBuilder form) {
    return new HttpRequest(url, form.getFields(), form, true);
  }

  public void addHeader(String name, String value) {
    mHeaders.put(name, value);
  }

  public HttpRequest withContext(RequestContext context) {
    mContext = context;
    return this;
  }

  public String getUrl() {
    return mUrl;
  }

  public List<BasicNameValuePair> getParameters() {
    return mParameters;
  }

  public MultipartFormBuilder getForm() {
    return mForm;
  }

  public boolean isPost() {
    return mPost;
  }

  public Map<String, String> getHeaders() {
    return mHeaders;
  }
}
