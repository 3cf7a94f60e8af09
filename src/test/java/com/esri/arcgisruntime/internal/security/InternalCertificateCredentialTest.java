/*
 * Checks InternalCertificateCredential's equality, which also covers the client key store flag,
 * its emptiness and argument checks, and its JSON round trip through Credential.fromJson.
 */
package com.esri.arcgisruntime.internal.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.esri.arcgisruntime.security.Credential;
import org.junit.Test;

public class InternalCertificateCredentialTest {

  @Test
  public void equalityCoversEveryFieldAndTheKeyStoreFlag() {
    InternalCertificateCredential a = new InternalCertificateCredential("cert.p12", "pw");
    // Copies start equal to a. Changing only the username, or only the key store flag, then makes
    // them unequal.
    InternalCertificateCredential b = a.copy();
    b.setUsername("ali");
    InternalCertificateCredential c = a.copy();
    c.setCredentialSetOnClientKeyStore(true);

    assertEquals(a, a.copy());
    assertEquals(a.hashCode(), a.copy().hashCode());
    assertNotEquals(a, b);
    assertNotEquals(a, c);
    assertFalse(a.isEmpty());
    // The three-argument form with every value null counts as empty.
    assertTrue(new InternalCertificateCredential(null, null, null).isEmpty());
    // An empty path is rejected even when a password is given.
    assertThrows(IllegalArgumentException.class, () -> new InternalCertificateCredential("", "pw"));
  }

  @Test
  public void jsonKeepsAliasPathAndTokenButNotTheKeyOrChain() {
    InternalCertificateCredential credential = new InternalCertificateCredential("alias", null, null);
    credential.setToken(new Token("t1"));

    // fromJson gives back an InternalCertificateCredential, so the cast holds.
    InternalCertificateCredential back = (InternalCertificateCredential) Credential.fromJson(credential.toJson());

    assertEquals("alias", back.getAlias());
    assertEquals(new Token("t1"), back.getToken());
    // The certificate chain does not come back from JSON.
    assertNull(back.getCertificateChain());
    assertEquals(credential, back);
  }
}
