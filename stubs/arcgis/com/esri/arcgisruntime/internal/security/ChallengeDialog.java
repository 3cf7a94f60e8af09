// Stand-in for the ArcGIS Runtime SDK: the base of the challenge dialogs; each keeps its result and broadcasts the challenge's completion.
package com.esri.arcgisruntime.internal.security;

import android.app.DialogFragment;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.esri.arcgisruntime.security.AuthenticationChallenge;

@SuppressWarnings("deprecation")
public abstract class ChallengeDialog extends DialogFragment {

  static final String CHALLENGE_COMPLETE = "arcgis_auth_challenge_complete";

  private AuthenticationChallenge mChallenge;
  private Object mResult;

  /** The dialogs build their own views, so the layout is not kept. */
  public void setup(int layoutId, AuthenticationChallenge challenge) {
    mChallenge = challenge;
  }

  protected AuthenticationChallenge getChallenge() {
    return mChallenge;
  }

  public Object getResult() {
    return mResult;
  }

  /** Keeps the result, closes the dialog and tells the waiting handler (with extras, if any). */
  protected void complete(Object result, Intent completion) {
    mResult = result;
    dismissAllowingStateLoss();
    LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(completion);
  }

  protected void complete(Object result) {
    complete(result, new Intent(CHALLENGE_COMPLETE));
  }
}
