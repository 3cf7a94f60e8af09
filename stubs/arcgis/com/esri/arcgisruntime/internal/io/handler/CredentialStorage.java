// Stand-in for the ArcGIS Runtime SDK: the stored credentials (tokens, certificate aliases, HTTP and certificate stores); the stand-in stores none.
package com.esri.arcgisruntime.internal.io.handler;

import java.io.IOException;

public class CredentialStorage {
  public static void removeStoredToken(String p0) {}
  public static void removeCertificateAlias(String p0) throws IOException {}
  public static void clearHttpStore() throws IOException {}
  public static void clearCertificateStore() throws IOException {}
}
