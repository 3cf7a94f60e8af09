/*
 * Keeps one credential per server context in an LRU map, tracks whether each one has been
 * confirmed, and mirrors every map change to listeners and to an optional CredentialPersistence.
 * The map's change listener is the one place where adds, replacements, removals and clears are
 * forwarded to persistence. setCredentialPersistence detaches persistence while it clears and
 * restores, so neither step is written back. Validation runs from putCredential, which sets
 * UNDETERMINED and validating, to updateEntry or invalidateEntry. Clearing or removing entries
 * also wipes stored tokens, HTTP and certificate data and request authentication state.
 */
package com.esri.arcgisruntime.internal.security;

import com.esri.arcgisruntime.concurrent.ListenableFuture;
import com.esri.arcgisruntime.internal.concurrent.ExecutorProvider;
import com.esri.arcgisruntime.internal.concurrent.ListenableCallableTask;
import com.esri.arcgisruntime.internal.io.handler.CredentialStorage;
import com.esri.arcgisruntime.internal.io.handler.request.LruMap;
import com.esri.arcgisruntime.internal.io.handler.request.RequestAuthenticationCache;
import com.esri.arcgisruntime.internal.util.JsonUtils;
import com.esri.arcgisruntime.internal.util.Preconditions;
import com.esri.arcgisruntime.internal.util.StringUtils;
import com.esri.arcgisruntime.security.AuthenticationManager.CredentialCache.CredentialCacheChangedEvent;
import com.esri.arcgisruntime.security.AuthenticationManager.CredentialCache.CredentialCacheChangedListener;
import com.esri.arcgisruntime.security.AuthenticationType;
import com.esri.arcgisruntime.security.CertificateCredential;
import com.esri.arcgisruntime.security.Credential;
import com.esri.arcgisruntime.security.CredentialCacheEntry;
import com.esri.arcgisruntime.security.CredentialPersistence;
import com.esri.arcgisruntime.security.OAuthTokenCredential;
import com.esri.arcgisruntime.security.TokenCredential;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * CredentialCacheManager manages the cacheEntries of Credentials that have been validated by the user in the current session.
 *
 * This manager also manages the CredentialPersistence that will be called for storing and retrieving
 * the Credentials on clearing and updating the cacheEntries.
 */
public final class CredentialCacheManager {

	/**
	 * Keys of each object in the array that toJson writes and loadFromJson reads.
	 */
	private static final String JSON_CREDENTIAL = "credential";

	private static final String JSON_SERVER_CONTEXT = "serverContext";

	private static CredentialCacheManager sInstance = null;

	private static CredentialPersistence sCredentialPersistence;

	private final LruMap mCredentialCache =
			new LruMap(4, 0.75f, 4);

	private final List<ListenerRunner> mCredentialCacheChangedListenerRunners = new CopyOnWriteArrayList<>();

	private CredentialCacheManager() {
		// Every map change notifies listeners first. Persistence is read once into a local, so one
		// change goes to a single persistence object, and forwarding is skipped while it is null.
		mCredentialCache.setChangeListener(change -> {
			notifyCacheChanged();
			CredentialPersistence credentialPersistence = sCredentialPersistence;
			if (credentialPersistence != null) {
				Map.Entry<String, CacheEntry> entry = change.getEntry();
				switch (change.getAction()) {
				case ADD:
					credentialPersistence.add(new CredentialCacheEntry(entry.getKey(), entry.getValue().getCredential()));
					break;
				case REPLACE:
				case UPDATE:
					credentialPersistence.update(new CredentialCacheEntry(entry.getKey(), entry.getValue().getCredential()));
					break;
				case CLEAR:
					credentialPersistence.clear();
					break;
				case REMOVE:
					credentialPersistence.remove(entry.getKey());
					break;
				default:
					throw new UnsupportedOperationException("Value not found in Actions: " + change.getAction());
				}
			}
		});
	}

	/**
	 * UNDETERMINED marks entries that were put or loaded but not yet confirmed. getCredential and
	 * toJson hide INVALID entries.
	 */
	public enum CredentialValidity {
		INVALID, UNDETERMINED, VALID
	}

	public static CredentialCacheManager getInstance() {
		if (sInstance == null) {
			sInstance = new CredentialCacheManager();
		}
		return sInstance;
	}

	public static CredentialPersistence getCredentialPersistence() {
		return sCredentialPersistence;
	}

	private void notifyCacheChanged() {
		// The event is built only when at least one runner is registered. The copy-on-write list
		// means this loop runs over a snapshot, even if listeners are added or removed during
		// notification.
		if (!(mCredentialCacheChangedListenerRunners.isEmpty())) {
			CredentialCacheChangedEvent event = new CredentialCacheChangedEvent();
			for (ListenerRunner listenerRunner : mCredentialCacheChangedListenerRunners) {
				listenerRunner.<CredentialCacheChangedListener>getListener().credentialCacheChanged(event);
			}
		}
	}

	public Credential getCredential(String serverContext) {

		CacheEntry cacheEntry = getCacheEntry(serverContext);
		// UNDETERMINED entries are returned as well as VALID ones; only INVALID entries yield
		// null.
		return cacheEntry != null && cacheEntry.getValidity() != CredentialValidity.INVALID ?
				cacheEntry.getCredential() :
				null;
	}

	public CacheEntry getCacheEntry(String serverContext) {

		return (CacheEntry) mCredentialCache.get(serverContext);
	}

	/**
	 * Runs on the shared executor. Each OAuth token credential is revoked, and a failure is
	 * recorded against its credential instead of stopping the loop. The cache is then cleared even
	 * if some revocations failed. The future's map is empty when every revocation succeeded.
	 */
	public ListenableFuture revokeAllTokens() {
		ListenableCallableTask<Map<Credential, Exception>> listenableCallableTask = new ListenableCallableTask<>(new
				Callable<Map<Credential, Exception>>() {
			@Override
			public Map<Credential, Exception> call() {

				Map<Credential, Exception> exceptionMap = new HashMap<>();
				for (Map.Entry<String, CacheEntry> cacheEntry : (Set<Map.Entry<String, CacheEntry>>) mCredentialCache
						.entrySet()) {
					Credential credential = cacheEntry.getValue().getCredential();
					if (credential instanceof OAuthTokenCredential) {
						try {
							((OAuthTokenCredential) credential).revokeToken();
						} catch (Exception ex) {
							exceptionMap.put(credential, ex);
						}
					}
				}

				clearCache();
				return exceptionMap;
			}
		});
		ExecutorProvider.getExecutor().execute(listenableCallableTask);
		return listenableCallableTask;
	}

	/**
	 * Writes an array of serverContext and credential objects and skips INVALID entries. Each
	 * credential's own JSON is stored as a string value, which loadFromJson hands back to
	 * Credential.fromJson. Returns null if writing fails.
	 */
	public String toJson() {
		StringWriter out = new StringWriter();
		JsonWriter writer = JsonUtils.newJsonWriter(out);
		String json = null;
		try {
			writer.beginArray();
			for (Map.Entry<String, CacheEntry> cacheEntry : (Set<Map.Entry<String, CacheEntry>>) mCredentialCache
					.entrySet()) {
				if (cacheEntry.getValue().getValidity() == CredentialValidity.INVALID) {
					continue;
				}
				writer.beginObject()
						.name(JSON_SERVER_CONTEXT).value(cacheEntry.getKey())
						.name(JSON_CREDENTIAL).value(cacheEntry.getValue().getCredential().toJson())
						.endObject();
			}
			writer.endArray();
			json = out.toString();
		} catch (IOException ioe) {
			// json stays null
		} finally {
			try {
				writer.close();
			} catch (IOException ioe) {
				// ignore
			}
		}
		return json;
	}

	public void invalidateEntry(String serverContext, Credential credential) {
		final CacheEntry cacheEntry = getCacheEntry(serverContext);
		// Acts only on an entry still marked as validating. updateEntry then removes that entry if
		// the credential matches.
		if (cacheEntry != null && cacheEntry.isValidating()) {
			updateEntry(serverContext, credential, CredentialValidity.INVALID);
		}
	}

	public Token getToken(String serverContext, Credential key) {
		final CacheEntry cacheEntry = getCacheEntry(serverContext);

		if (cacheEntry != null) {
			Credential credential = cacheEntry.getCredential();
			if (credential instanceof TokenCredential) {
				// A null key accepts whatever token credential is cached; otherwise the caller's
				// credential must equal the cached one.
				if (key == null || key.equals(credential)) {
					return ((TokenCredential) credential).getToken();
				}
			}
		}

		return null;
	}

	public void removeCredential(String serverContext, Credential credential) {
		CacheEntry cacheEntry = (CacheEntry) mCredentialCache.get(serverContext);
		// Nothing is removed unless the cached credential equals the given one, so a credential
		// that has since been replaced for this context is left in place.
		if (cacheEntry != null &&
				cacheEntry.getCredential() != null &&
				cacheEntry.getCredential().equals(credential)) {
			mCredentialCache.remove(serverContext);
			CredentialStorage.removeStoredToken(serverContext);
			if (credential instanceof CertificateCredential) {
				// An IOException while removing the alias also skips resetting the key store flag,
				// because both calls share one try.
				try {
					CertificateCredential c = ((CertificateCredential) credential);
					CredentialStorage.removeCertificateAlias(c.getAlias());
					c.getInternal().setCredentialSetOnClientKeyStore(false);
				} catch (IOException e) {
					// ignore
				}
			}
		}
	}

	private static void clearHttpCredentials() {
		try {
			CredentialStorage.clearHttpStore();
		} catch (IOException e) {
			// ignore
		}
		RequestAuthenticationCache.clearType(AuthenticationType.HTTP);
	}

	private static void clearCertificateCredentials() {
		try {
			CredentialStorage.clearCertificateStore();
		} catch (IOException e) {
			// ignore
		}
		RequestAuthenticationCache.clearType(AuthenticationType.CERTIFICATE);
	}

	private void removeMatchingEntries(Credential credential) {
		Preconditions.checkNotNull(credential, "credential");

		// Iterates over a copy because removeCredential removes from the map during the loop. Each
		// matching server context loses both its entry and its request authentication state.
		for (Map.Entry<String, CacheEntry> cacheEntry : new ArrayList<>((Set<Map.Entry<String, CacheEntry>>) mCredentialCache.entrySet())) {
			if (cacheEntry.getValue().getCredential().equals(credential)) {
				RequestAuthenticationCache.clearServer(cacheEntry.getKey());
				removeCredential(cacheEntry.getKey(), credential);
			}
		}
	}

	public boolean removeCacheChangedListener(CredentialCacheChangedListener listener) {
		Preconditions.checkNotNull(listener, "listener");

		for (ListenerRunner listenerRunner : mCredentialCacheChangedListenerRunners) {
			// Matches by identity and removes only the first runner wrapping the listener.
			if (listenerRunner.getListener() == listener) {
				return mCredentialCacheChangedListenerRunners.remove(listenerRunner);
			}
		}

		return false;
	}

	public static void setCredentialPersistence(final CredentialPersistence credentialPersistence) {
		// Persistence is detached before clearing, so the CLEAR is not sent to the old
		// persistence. It stays detached during the restore, so restored entries are not added
		// back. With a null argument the cache is only cleared.
		sCredentialPersistence = null;
		CredentialCacheManager.getInstance().clearCache();
		if (credentialPersistence != null) {
			ExecutorProvider.getExecutor().execute(() -> {

				// Restore credentials in the cache from
				// credential storage set in the credential persistence.
				
				ArrayList<CredentialCacheEntry> entries = (ArrayList<CredentialCacheEntry>) credentialPersistence.getCredentials();
				if (entries != null) {
					for (CredentialCacheEntry entry : entries) {
						CredentialCacheManager.getInstance().updateEntry(entry.getServerContext(),
								entry.getCredential(), CredentialValidity.VALID);
					}
				}
				
				// Until this runs on the executor, cache changes from other callers are not
				// mirrored to the new persistence.
				sCredentialPersistence = credentialPersistence;
			});
		}
	}

	public void putCredential(String serverContext, Credential credential) {
		// New entries start UNDETERMINED and validating, which invalidateEntry requires before it
		// acts.
		mCredentialCache.put(serverContext, new CacheEntry(credential, CredentialValidity.UNDETERMINED, true));
	}

	/**
	 * Same credential with a new validity updates the entry in place. A different credential
	 * marked VALID replaces the entry, and a missing entry plus a VALID non-null credential adds
	 * one. Any other combination, such as an unchanged validity or INVALID for a different
	 * credential, does nothing. Example: entry A is UNDETERMINED and updateEntry(ctx, A, INVALID)
	 * is called. removeCredential drops A from the map, then the detached entry is still marked
	 * INVALID and its waiters are woken.
	 */
	public void updateEntry(String serverContext, Credential credential, CredentialValidity validity) {

		CacheEntry cacheEntry = getCacheEntry(serverContext);

		if (cacheEntry != null &&
				cacheEntry.getCredential() != null &&
				cacheEntry.getCredential().equals(credential) &&
				cacheEntry.getValidity() != validity) {
			if (validity == CredentialValidity.INVALID) {
				removeCredential(serverContext, credential);
			}
			// setValidity also clears the validating flag and notifies threads waiting on the
			// entry.
			cacheEntry.setValidity(validity);
		} else if (cacheEntry != null &&
				cacheEntry.getCredential() != null &&
				!cacheEntry.getCredential().equals(credential) &&
				validity == CredentialValidity.VALID) {

			// Replace the credential stored for this context.
			mCredentialCache.put(serverContext, new CacheEntry(credential, CredentialValidity.VALID, false));
		} else if (cacheEntry == null &&
				validity == CredentialValidity.VALID &&
				credential != null) {
			// Cache the credential for this context.
			mCredentialCache.put(serverContext, new CacheEntry(credential, CredentialValidity.VALID, false));
		}
	}

	public void clearCache() {
		mCredentialCache.clear();
		// Besides the map's CLEAR, this drops token request authentication and clears the HTTP and
		// certificate stores along with their request authentication.
		RequestAuthenticationCache.clearType(AuthenticationType.TOKEN);
		clearHttpCredentials();
		clearCertificateCredentials();
	}

	public ListenableFuture revokeCredential(final Credential credential) {
		// Runs on the executor. Matching entries are removed before the OAuth token is revoked, so
		// an IOException from revoking is thrown out of the task after the entries are already
		// gone.
		Preconditions.checkNotNull(credential, "credential");

		ListenableCallableTask listenableCallableTask = new ListenableCallableTask(
				new Callable<Void>() {
					@Override
					public Void call() throws IOException {

						removeMatchingEntries(credential);

						if (credential instanceof OAuthTokenCredential) {
							((OAuthTokenCredential) credential).revokeToken();
						}

						return null;
					}
				});
		ExecutorProvider.getExecutor().execute(listenableCallableTask);
		return listenableCallableTask;
	}

	public void loadFromJson(String json) {
		if (StringUtils.isEmpty(json)) {
			throw new IllegalArgumentException("CredentialCache json cannot be null or empty string.");
		}

		// The cache is cleared before parsing. Malformed JSON therefore leaves only the entries
		// read before the error, and the IOException is rethrown as IllegalArgumentException.
		mCredentialCache.clear();

		JsonReader reader = new JsonReader(new StringReader(json));
		try {
			reader.beginArray();

			while (reader.hasNext()) {

				reader.beginObject();

				String serverContext = null;
				Credential credential = null;

				while (reader.hasNext()) {
					String lastName = reader.nextName();

					if (JSON_SERVER_CONTEXT.equals(lastName)) {
						serverContext = reader.nextString();
					} else if (JSON_CREDENTIAL.equals(lastName)) {
						credential = Credential.fromJson(reader.nextString());
					} else {
						// Unknown names are skipped, so extra fields do not stop loading.
						reader.skipValue();
					}
				}

				reader.endObject();
				// Objects missing either field are dropped. Loaded entries are UNDETERMINED and
				// not validating, so invalidateEntry ignores them until they are marked
				// validating.
				if (serverContext != null && credential != null) {
					mCredentialCache.put(serverContext, new CacheEntry(credential,
							CredentialValidity.UNDETERMINED, false));
				}
			}
		} catch (IOException ioe) {
			throw new IllegalArgumentException(ioe.getMessage(), ioe);

		} finally {
			try {
				reader.close();
			} catch (IOException ex) {
				// ignore
			}
		}
	}

	public void addCacheChangedListener(CredentialCacheChangedListener listener) {

		Preconditions.checkNotNull(listener, "listener");
		// Each call wraps the listener in a new runner, so a listener added twice is notified
		// twice.
		mCredentialCacheChangedListenerRunners.add(new ListenerRunnerImpl<>(listener));
	}

	/**
	 * Each entry's credential is fixed once created. Validity and the validating flag are volatile
	 * so the getters read them without locking, while setValidity holds the entry's monitor to
	 * notifyAll threads waiting on it.
	 */
	public final class CacheEntry {
		private final Credential mCredential;

		private volatile CredentialValidity mValidity;

		private volatile boolean mIsValidating;

		public CacheEntry(Credential credential, CredentialValidity validity, boolean isValidating) {

			mCredential = credential;
			mValidity = validity;
			mIsValidating = isValidating;
		}

		public Credential getCredential() {
			return mCredential;
		}

		public CredentialValidity getValidity() {
			return mValidity;
		}

		public boolean isValidating() {
			return mIsValidating;
		}

		public synchronized void setValidity(CredentialValidity validity) {
			mValidity = validity;
			mIsValidating = false;
			notifyAll();
		}

		public void setValidating(boolean isValidating) {
			// Unlike setValidity, this neither locks nor wakes waiters.
			mIsValidating = isValidating;
		}
	}
}
