/*
 * Exercises the cache returned by CredentialCacheManager.getInstance(): restoring from persistence
 * and reporting later changes to it, JSON export and import, and token revocation. The cache is
 * obtained rather than constructed, so entries can carry over between tests. tearDown therefore
 * detaches the persistence and waits for queued executor work, so one test's writes do not reach
 * the next test's recorder. Some cache work runs on the ExecutorProvider executor, and tests drain
 * it with waitForBackgroundWork before relying on its effects.
 */
package com.esri.arcgisruntime.internal.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.esri.arcgisruntime.internal.concurrent.ExecutorProvider;
import com.esri.arcgisruntime.internal.security.CredentialCacheManager.CredentialValidity;
import com.esri.arcgisruntime.security.AuthenticationManager.CredentialCache.CredentialCacheChangedListener;
import com.esri.arcgisruntime.security.Credential;
import com.esri.arcgisruntime.security.CredentialCacheEntry;
import com.esri.arcgisruntime.security.CredentialPersistence;
import com.esri.arcgisruntime.security.OAuthTokenCredential;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;
import org.junit.After;
import org.junit.Test;

public class CredentialCacheManagerTest {

  private final CredentialCacheManager cache = CredentialCacheManager.getInstance();

  /** Keeps what the cache tells it, as a list of "action context" lines. */
  private static class RecordingPersistence extends CredentialPersistence {
    final List<String> calls = new ArrayList<>();
    /**
     * Returned from getCredentials. The test fills it before attaching the persistence, so it
     * plays the part of previously saved entries the cache restores.
     */
    final ArrayList<CredentialCacheEntry> stored = new ArrayList<>();

    @Override public void add(CredentialCacheEntry entry) { calls.add("add " + entry.getServerContext()); }
    @Override public void update(CredentialCacheEntry entry) { calls.add("update " + entry.getServerContext()); }
    @Override public void remove(String serverContext) { calls.add("remove " + serverContext); }
    @Override public void clear() { calls.add("clear"); }
    @Override public List<CredentialCacheEntry> getCredentials() { return stored; }
  }

  /**
   * Queues a no-op marker on the shared executor and blocks until the marker has run, after any
   * work the cache handed the executor earlier.
   */
  private static void waitForBackgroundWork() throws Exception {
    FutureTask<Void> marker = new FutureTask<>(() -> null);
    ExecutorProvider.getExecutor().execute(marker);
    marker.get();
  }

  private static InternalCertificateCredential certificate(String path) {
    // Each credential gets a token derived from its path. The getToken assertions can then tell
    // them apart, and two calls with the same path build equal credentials.
    InternalCertificateCredential credential = new InternalCertificateCredential(path, "secret");
    credential.setToken(new Token("token-" + path));
    return credential;
  }

  @After
  public void tearDown() throws Exception {
    // Null detaches the persistence so the cache stops reporting changes to the recorder.
    CredentialCacheManager.setCredentialPersistence(null);
    waitForBackgroundWork();
  }

  @Test
  public void persistenceIsRestoredAndThenToldOfEveryChange() throws Exception {
    RecordingPersistence persistence = new RecordingPersistence();
    Credential stored = certificate("stored.p12");
    // a.example is already known once this entry is restored. That is why the later updateEntry on
    // it is recorded as "update" rather than "add".
    persistence.stored.add(new CredentialCacheEntry("https://a.example", stored));
    int[] changes = new int[1];
    CredentialCacheChangedListener listener = event -> changes[0]++;
    cache.addCacheChangedListener(listener);

    CredentialCacheManager.setCredentialPersistence(persistence);
    // Lets the restore finish before the cache is changed, so the recorded calls follow the order
    // of the steps below.
    waitForBackgroundWork();
    Credential fresh = certificate("fresh.p12");
    cache.putCredential("https://b.example", fresh);
    // Read before invalidation: the entry just put is returned as the same object.
    Credential whileValidating = cache.getCredential("https://b.example");
    // Invalidating with the cached credential removes the entry, which persistence receives as a
    // "remove".
    cache.invalidateEntry("https://b.example", fresh);
    cache.updateEntry("https://a.example", certificate("other.p12"), CredentialValidity.VALID);
    cache.removeCacheChangedListener(listener);

    assertSame(fresh, whileValidating);
    assertNull(cache.getCredential("https://b.example"));
    // The restore itself records nothing. Only the put, the invalidation and the update reach
    // persistence, in that order.
    assertEquals(List.of("add https://b.example", "remove https://b.example", "update https://a.example"),
        persistence.calls);
    // A lower bound: one event each for the restore, the put, the invalidation and the update,
    // while allowing further events.
    assertTrue(changes[0] >= 4);
  }

  @Test
  public void jsonExportKeepsTheUsableEntriesAndLoadsThemBack() {
    cache.putCredential("https://a.example", certificate("a.p12"));
    cache.updateEntry("https://b.example", certificate("b.p12"), CredentialValidity.VALID);
    cache.putCredential("https://c.example", certificate("c.p12"));
    // The invalidated entry must be left out of the export, as checked for c.example below.
    cache.invalidateEntry("https://c.example", cache.getCredential("https://c.example"));

    String json = cache.toJson();
    cache.clearCache();
    // Round trip: export, empty the cache, then import the JSON text.
    cache.loadFromJson(json);

    Credential restored = cache.getCredential("https://b.example");
    assertEquals(certificate("b.p12"), restored);
    // The restored credential equals a fresh one field by field but is a new object.
    assertNotSame(certificate("b.p12"), restored);
    assertEquals(certificate("a.p12"), cache.getCredential("https://a.example"));
    assertNull(cache.getCredential("https://c.example"));
    // A null credential returns the cached token. Asking with a different credential than the
    // cached one returns null.
    assertEquals(new Token("token-b.p12"), cache.getToken("https://b.example", null));
    assertNull(cache.getToken("https://b.example", certificate("a.p12")));
    // Empty text is rejected rather than treated as an empty cache.
    assertThrows(IllegalArgumentException.class, () -> cache.loadFromJson(""));
  }

  @Test
  public void revokingAllTokensForgetsTheCredentials() throws Exception {
    OAuthTokenCredential oauth = new OAuthTokenCredential();
    oauth.setToken(new Token("t1"));
    cache.updateEntry("https://a.example", oauth, CredentialValidity.VALID);

    // revokeAllTokens returns a future, and get waits for it to finish.
    cache.revokeAllTokens().get();

    assertNull(cache.getCredential("https://a.example"));
    // Revocation clears the token on the credential object itself as well as dropping the cache
    // entry.
    assertNull(oauth.getToken());
  }
}
