package com.esri.arcgisruntime.internal.security;

import com.esri.arcgisruntime.internal.util.Preconditions;
import com.esri.arcgisruntime.security.Credential;
import com.esri.arcgisruntime.security.TokenCredential;
import com.google.gson.annotations.SerializedName;

import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.util.Arrays;
import java.util.Objects;

/**
 * Credential that uses a certificate to authenticate.
 *
 * Either a path to a keystore file with its password, or an alias with the private key and certificate chain
 * of a certificate.
 */
public final class InternalCertificateCredential extends Credential implements TokenCredential {

	@SerializedName("certificate_alias")
	private String mCertificateAlias;

	@SerializedName("certificate_path")
	private String mCertificatePath;

	/**
	 * Transient, so Gson leaves the chain out of JSON. A credential read back from JSON carries
	 * only the alias or path, not the chain.
	 */
	private transient Certificate[] mCertificateChain;

	/**
	 * Transient for the same reason: the private key is never written to JSON.
	 */
	private transient PrivateKey mKey;

	/**
	 * Token associated with this credential.
	 */
	private Token mToken;

	/**
	 * Transient, so it is not serialized. It is still part of equals and hashCode.
	 */
	private transient boolean mIsCredentialSetOnClientKeyStore = false;

	/**
	 * Password of the keystore file.
	 */
	private String mPassword;

	/**
	 * Creates a new instance using {@code path} and {@code password}.
	 * 
	 * @param certificatePath
	 *            the path to the user-ID certificate to use
	 * @param password
	 *            the password required by the certificate
	 */
	public InternalCertificateCredential(String certificatePath, String password) {
		// The path must be non-empty. The password is stored as given and may be null.
		Preconditions.checkNotEmpty(certificatePath, "certificatePath");
		mCertificatePath = certificatePath;
		mPassword = password;
	}

	/**
	 * Creates a new instance using a {@code certificateAlias}.
	 *
	 * @param certificateAlias
	 *            the alias of the certificate
	 * @param key
	 *            the private key for the certificate
	 * @param certificateChain
	 *            the certificate to use
	 */
	public InternalCertificateCredential(String certificateAlias, PrivateKey key, Certificate[] certificateChain) {
		// Nothing is checked here, so any of the three may be null.
		mCertificateAlias = certificateAlias;
		mKey = key;
		mCertificateChain = certificateChain;
	}

	/**
	 * Sets the alias of the certificate and notifies that the credential changed.
	 * 
	 * @param certificateAlias
	 *            the alias of the certificate available on keystore
	 */
	public void setAlias(String certificateAlias) {
		mCertificateAlias = certificateAlias;
		this.notifyCredentialChanged();
	}

	/**
	 * Indicates whether this object holds no certificate information.
	 *
	 * @return true if alias, path, certificate chain and private key are all null.
	 */
	public boolean isEmpty() {
		// Password, token and username are not considered, so a credential holding only those
		// still counts as empty.
		return mCertificateAlias == null &&
				mCertificatePath == null &&
				mCertificateChain == null &&
				mKey == null;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		InternalCertificateCredential that = (InternalCertificateCredential) o;
		// The key-store flag takes part in equality. The same certificate compares unequal before
		// and after it is set on the client key store. The chain is compared element by element.
		return mIsCredentialSetOnClientKeyStore == that.mIsCredentialSetOnClientKeyStore && Objects
				.equals(mToken, that.mToken) && Objects.equals(mCertificatePath, that.mCertificatePath) && Objects
				.equals(mUsername, that.mUsername) && Objects.equals(mPassword, that.mPassword) && Objects
				.equals(mCertificateAlias, that.mCertificateAlias) && Arrays
				.equals(mCertificateChain, that.mCertificateChain) && Objects.equals(mKey, that.mKey);
	}

	/**
	 * Returns the alias of the certificate.
	 *
	 * @return the alias of the certificate.
	 */
	public String getAlias() {
		return mCertificateAlias;
	}

	/**
	 * Returns the certificate chain.
	 *
	 * @return the certificate chain.
	 */
	public Certificate[] getCertificateChain() {
		return mCertificateChain;
	}

	/**
	 * Returns the password of the credential.
	 * 
	 * @return the password of the credential.
	 */
	public String getPassword() {
		return mPassword;
	}

	/**
	 * Returns the path to the Certificate Keystore file
	 *
	 * @return the path to the keystore file.
	 */
	public String getPath() {
		return mCertificatePath;
	}

	/**
	 * Returns the private key for the certificate.
	 *
	 * @return the private key.
	 */
	public PrivateKey getPrivateKey() {
		return mKey;
	}

	/**
	 * Returns the token associated with this credential.
	 *
	 * @return the token associated with this credential.
	 */
	@Override
	public Token getToken() {
		return mToken;
	}

	@Override
	public int hashCode() {
		// These are the same fields equals uses. The chain is hashed separately with
		// Arrays.hashCode because an array passed to Objects.hash would hash by identity.
		int result = Objects.hash(mToken, mCertificatePath, mUsername, mPassword, mCertificateAlias, mKey,
				mIsCredentialSetOnClientKeyStore);
		result = 31 * result + Arrays.hashCode(mCertificateChain);
		return result;
	}

	/**
	 * Sets a token associated with this credential.
	 *
	 * @param token
	 *            the token associated with this credential.
	 */
	@Override
	public void setToken(Token token) {
		mToken = token;
		this.notifyCredentialChanged();
	}

	/**
	 * Sets the username to be used with the certificate credential
	 *
	 * @param username
	 *            the username for the certificate
	 */
	public void setUsername(String username) {
		mUsername = username;
		this.notifyCredentialChanged();
	}

	/**
	 * Leaves every field null. Used by copy, which fills the fields directly.
	 */
	protected InternalCertificateCredential() {

	}

	@Override
	public InternalCertificateCredential copy() {
		// The copy shares the same chain array and key object as this instance.
		InternalCertificateCredential certificateCredential = new InternalCertificateCredential();
		certificateCredential.mToken = this.mToken;
		certificateCredential.mCertificatePath = this.mCertificatePath;
		certificateCredential.mUsername = this.mUsername;
		certificateCredential.mPassword = this.mPassword;
		certificateCredential.mCertificateAlias = this.mCertificateAlias;
		certificateCredential.mKey = this.mKey;
		certificateCredential.mCertificateChain = this.mCertificateChain;
		certificateCredential.mIsCredentialSetOnClientKeyStore = this.mIsCredentialSetOnClientKeyStore;
		return certificateCredential;
	}

	/**
	 * Unlike setAlias, setToken and setUsername, this does not call notifyCredentialChanged.
	 */
	public void setPrivateKey(PrivateKey key) {
		this.mKey = key;
	}

	/**
	 * Stores the array reference without notifying listeners.
	 */
	public void setCertificateChain(Certificate[] chain) {
		this.mCertificateChain = chain;
	}

	public boolean isCredentialSetOnClientKeyStore() {
		return mIsCredentialSetOnClientKeyStore;
	}

	public void setCredentialSetOnClientKeyStore(boolean isCredentialSetOnClientKeyStore) {
		this.mIsCredentialSetOnClientKeyStore = isCredentialSetOnClientKeyStore;
	}
}
