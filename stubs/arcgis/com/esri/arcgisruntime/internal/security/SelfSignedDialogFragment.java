// Stand-in for the ArcGIS Runtime SDK: the dialog that asks whether to trust a server's self-signed certificate (its result: true or false).
package com.esri.arcgisruntime.internal.security;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

@SuppressWarnings("deprecation")
public class SelfSignedDialogFragment extends ChallengeDialog {

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    return new AlertDialog.Builder(getActivity())
        .setTitle(getChallenge().getRemoteResource().getUri())
        .setPositiveButton(android.R.string.ok, (dialog, which) -> complete(Boolean.TRUE))
        .setNegativeButton(android.R.string.cancel, (dialog, which) -> complete(Boolean.FALSE))
        .create();
  }
}
