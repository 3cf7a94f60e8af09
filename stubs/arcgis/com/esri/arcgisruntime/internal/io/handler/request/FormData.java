// Stand-in for the ArcGIS Runtime SDK: the form data of a multipart request.
package com.esri.arcgisruntime.internal.io.handler.request;

import java.util.*;

public class FormData {
  public FormData(List p0) {}
}
