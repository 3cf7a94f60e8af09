// Stand-in for the ArcGIS Runtime SDK: a client-certificate credential, over the SDK's internal certificate credential.
package com.esri.arcgisruntime.security;

import com.esri.arcgisruntime.internal.security.InternalCertificateCredential;

import java.security.PrivateKey;
import java.security.cert.X509Certificate;

public class CertificateCredential extends Credential {

  private final InternalCertificateCredential mInternal;

  public CertificateCredential(String alias, PrivateKey key, X509Certificate[] chain) {
    mInternal = new InternalCertificateCredential(alias, key, chain);
  }

  public String getAlias() {
    return mInternal.getAlias();
  }

  public InternalCertificateCredential getInternal() {
    return mInternal;
  }
}
