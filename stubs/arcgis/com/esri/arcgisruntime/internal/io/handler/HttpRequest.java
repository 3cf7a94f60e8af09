// Stand-in for the ArcGIS Runtime SDK: an HTTP request as built (URL, parameters or the fields of a multipart form, POST); the stand-in sends none, so it keeps no headers or context.
package com.esri.arcgisruntime.internal.io.handler;

import com.esri.arcgisruntime.internal.io.RequestContext;
import com.esri.arcgisruntime.internal.io.handler.request.MultipartFormBuilder;
import org.apache.hc.core5.http.message.BasicNameValuePair;

import java.util.List;

public class HttpRequest {

  private final String mUrl;
  private final List<BasicNameValuePair> mParameters;
  private final boolean mPost;

  public HttpRequest(String url, List<BasicNameValuePair> parameters, boolean post) {
    mUrl = url;
    mParameters = parameters;
    mPost = post;
  }

  /** A multipart POST of the form. */
  public static HttpRequest create(String url, MultipartFormBuilder form) {
    return new HttpRequest(url, form.getFields(), true);
  }

  public void addHeader(String name, String value) {
  }

  public HttpRequest withContext(RequestContext context) {
    return this;
  }

  public String getUrl() {
    return mUrl;
  }

  public List<BasicNameValuePair> getParameters() {
    return mParameters;
  }

  public boolean isPost() {
    return mPost;
  }
}
