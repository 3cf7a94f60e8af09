// Stand-in for the ArcGIS Runtime SDK: a client-certificate credential; called members only, with empty results.
package com.esri.arcgisruntime.security;

import com.esri.arcgisruntime.internal.security.InternalCertificateCredential;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;

public class CertificateCredential extends Credential {
  public CertificateCredential(String p0, PrivateKey p1, X509Certificate[] p2) {}
  public String getAlias() { return null; }
  public InternalCertificateCredential getInternal() { return null; }
}
