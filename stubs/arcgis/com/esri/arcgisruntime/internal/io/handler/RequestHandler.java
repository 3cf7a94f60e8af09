// Stand-in for the ArcGIS Runtime SDK: an HTTP request as built in the newer style (URL with parameters or a form, headers); the stand-in sends none, so it keeps no charset or configuration.
package com.esri.arcgisruntime.internal.io.handler;

import com.esri.arcgisruntime.internal.io.handler.request.FormData;
import com.esri.arcgisruntime.io.RequestConfiguration;

import java.nio.charset.Charset;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("rawtypes")
public class RequestHandler {

  private final String mUrl;
  private final FormData mFormData;
  private List mParameters;
  private final Map<String, String> mHeaders = new LinkedHashMap<>();

  private RequestHandler(String url, FormData formData) {
    mUrl = url;
    mFormData = formData;
  }

  public static RequestHandler forUrl(String url) {
    return new RequestHandler(url, null);
  }

  public static RequestHandler forForm(String url, FormData formData) {
    return new RequestHandler(url, formData);
  }

  public RequestHandler withParameters(List parameters, Charset charset) {
    mParameters = parameters;
    return this;
  }

  public void addHeader(String name, String value) {
    mHeaders.put(name, value);
  }

  public RequestHandler withConfiguration(RequestConfiguration configuration) {
    return this;
  }

  public String getUrl() {
    return mUrl;
  }

  /** The parameters: those given, or the form's fields. */
  public List getParameters() {
    return mFormData != null ? mFormData.getFields() : mParameters;
  }

  public FormData getFormData() {
    return mFormData;
  }

  public Map<String, String> getHeaders() {
    return mHeaders;
  }
}
