// Stand-in for the ArcGIS Runtime SDK: the device store of tokens, certificate aliases and HTTP and certificate credentials; the stand-in stores none, so there is nothing to remove.
package com.esri.arcgisruntime.internal.io.handler;

import java.io.IOException;

public final class CredentialStorage {

  private CredentialStorage() {
  }

  public static void removeStoredToken(String serverContext) {
  }

  public static void removeCertificateAlias(String alias) throws IOException {
  }

  public static void clearHttpStore() throws IOException {
  }

  public static void clearCertificateStore() throws IOException {
  }
}
