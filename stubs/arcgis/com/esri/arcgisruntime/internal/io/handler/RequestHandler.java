// Stand-in for the ArcGIS Runtime SDK: an HTTP request builder (URL, form, parameters, headers, configuration); the stand-in sends none.
package com.esri.arcgisruntime.internal.io.handler;

import java.nio.charset.Charset;

import com.esri.arcgisruntime.internal.io.handler.request.FormData;
import com.esri.arcgisruntime.io.RequestConfiguration;
import java.util.*;

public class RequestHandler {
  public static RequestHandler forUrl(String p0) { return null; }
  public RequestHandler withParameters(List p0, Charset p1) { return null; }
  public static RequestHandler forForm(String p0, FormData p1) { return null; }
  public void addHeader(String p0, String p1) {}
  public RequestHandler withConfiguration(RequestConfiguration p0) { return null; }
}
