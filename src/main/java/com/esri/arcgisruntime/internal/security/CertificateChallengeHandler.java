/*
 * Blocks a caller until the user answers an authentication challenge, in either a dialog fragment
 * or the system key chain certificate picker, and returns the answer. getChallengeResult registers
 * a local broadcast receiver for the completion action, starts the UI and waits on mLock. The
 * picker callback or the dialog broadcasts that action when done, and the receiver copies any
 * dialog result into mResults before waking the waiter. mResults and mDialogFrag are shared
 * between the waiting thread and these callbacks and are reset after each challenge.
 */
package com.esri.arcgisruntime.internal.security;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.security.KeyChain;
import android.security.KeyChainAliasCallback;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.esri.arcgisruntime.R;
import com.esri.arcgisruntime.security.AuthenticationChallenge;
import com.esri.arcgisruntime.security.CertificateCredential;

import java.security.PrivateKey;
import java.security.cert.X509Certificate;

/* Shows a challenge dialog or the key chain certificate picker and waits for its result */
public final class CertificateChallengeHandler {

	/* Object used to lock the thread and wait while the process is executed. */
	private final Object mLock = new Object();
	/* Dialog window for displaying challenge messages, etc */
	private ChallengeDialog mDialogFrag;

	private final Activity mContext;
	/**
	 * Answer for the current challenge. The picker callback sets it, or the receiver copies it
	 * from the dialog; getChallengeResult reads it and then clears it.
	 */
	private Object mResults;

	public CertificateChallengeHandler(Activity activity) {
		mContext = activity;
	}

	private void notifyResult() {

		synchronized (mLock) {
			mLock.notify();
		}
	}

	/**
	 * Returns false both when no keyguard service is available and when no secure lock is set.
	 */
	private boolean isDeviceSecure() {

		KeyguardManager km = (KeyguardManager) mContext.getSystemService(Activity.KEYGUARD_SERVICE);
		return km != null && km.isKeyguardSecure();
	}

	protected Context getContext() {
		return mContext;
	}

	/**
	 * Maps each of the three dialog layouts to its fragment class and returns null for any other
	 * layout id.
	 */
	private ChallengeDialog createDialogFragment(int layoutId) {
		ChallengeDialog dialog;
		if (layoutId == R.layout.arcgisruntime_cred_dialog) {
			dialog = new CredentialDialogFragment();
		} else if (layoutId == R.layout.arcgisruntime_selfsigned_dialog) {
			dialog = new SelfSignedDialogFragment();
		} else if (layoutId == R.layout.arcgisruntime_cert_dialog) {
			dialog = new CertificateDialogFragment();
		} else {
			dialog = null;
		}
		return dialog;
	}

	/**
	 * The receiver runs on the main thread, because LocalBroadcastManager delivers broadcasts
	 * there. This must therefore be called from another thread, or the completion broadcast could
	 * never wake it.
	 */
	public Object getChallengeResult(AuthenticationChallenge challenge, int layoutId) {

		synchronized (mLock) {
			ChallengeResultReceiver receiver = new ChallengeResultReceiver(challenge);
			LocalBroadcastManager.getInstance(mContext).registerReceiver(
					receiver,
					new IntentFilter("arcgis_auth_challenge_complete"));

			try {
				if (layoutId == R.layout.arcgisruntime_cert_dialog) {
					// Let the user pick a client certificate from the key chain
					pickClientCertificate(challenge);
				} else {

					mDialogFrag = createDialogFragment(layoutId);
					mDialogFrag.setup(layoutId, challenge);
					mDialogFrag.show(mContext.getFragmentManager(), "arcgis_auth_challenge_dialog_fragment");
				}

				try {
					// wait releases mLock while blocked, which lets notifyResult take it. An
					// interrupt ends the wait early, and whatever mResults holds at that point,
					// possibly null, is returned.
					mLock.wait();
				} catch (InterruptedException e) {
					// ignored
				}

				// Clearing the shared fields keeps one challenge's answer or dialog from carrying
				// over into the next call.
				Object result = mResults;
				mResults = null;
				mDialogFrag = null;

				return result;
			} finally {
				// Unregistering in finally removes the receiver even when showing the UI throws.
				LocalBroadcastManager.getInstance(mContext).unregisterReceiver(receiver);
			}
		}
	}

	private void pickClientCertificate(final AuthenticationChallenge challenge) {
		// A null alias means the user cancelled, so a certificate dialog is shown and that dialog
		// broadcasts completion later. Otherwise the key and chain are read from the key chain and
		// wrapped as a credential; if that throws, mResults keeps its value.
		KeyChainAliasCallback callback = alias -> {
			// once the dialog is shown, completion is broadcast by the dialog instead
			boolean dialogShown = false;
			try {
				if (alias == null) { // user canceled the request
					mDialogFrag =
							createDialogFragment(R.layout.arcgisruntime_cert_dialog);
					mDialogFrag.setup(R.layout.arcgisruntime_cert_dialog, challenge);
					mDialogFrag.show(mContext
							.getFragmentManager(), "arcgis_auth_challenge_dialog_fragment");
					dialogShown = true;
				} else {
					X509Certificate[] chain = KeyChain.getCertificateChain(mContext, alias);
					PrivateKey key = KeyChain.getPrivateKey(getContext(), alias);

					mResults = new CertificateCredential(alias, key, chain);
				}
			} catch (Exception e) {
				// completes without a credential
			} finally {
				// Ends the wait on both the success and the failure path. It is skipped only when
				// the fallback dialog has taken over sending the broadcast.
				if (!dialogShown) {
					LocalBroadcastManager.getInstance(mContext).sendBroadcast(
							new Intent("arcgis_auth_challenge_complete"));
				}
			}
		};

		String host = challenge.getRemoteResource().getUri();
		// Null key types and issuers let the user pick any certificate. The resource URI is passed
		// as the host hint, and -1 gives no port.
		KeyChain.choosePrivateKeyAlias(mContext, callback, null, null, host, -1, null);
	}

	private class ChallengeResultReceiver extends BroadcastReceiver {

		AuthenticationChallenge challenge;

		ChallengeResultReceiver(AuthenticationChallenge challenge) {
			this.challenge = challenge;
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			// A dialog can set this extra to reopen the picker, in which case the waiting thread
			// keeps waiting.
			boolean isValuePresent = intent.getBooleanExtra("pick_certificate", false);
			if (isValuePresent) {
				pickClientCertificate(challenge);
			} else {

				// In the picker path mDialogFrag is null, so the credential the callback put in
				// mResults is kept. A passive dialog contributes no result.
				if (mDialogFrag != null && !(mDialogFrag instanceof PassiveDialogFragment)) {
					mResults = mDialogFrag.getResult();
				}

				notifyResult();
			}
		}
	}
}
