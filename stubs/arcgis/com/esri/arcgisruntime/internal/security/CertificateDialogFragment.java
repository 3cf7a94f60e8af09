// Stand-in for the ArcGIS Runtime SDK: the dialog shown when no client certificate was picked; it offers to pick again or gives up (no result).
package com.esri.arcgisruntime.internal.security;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

@SuppressWarnings("deprecation")
public class CertificateDialogFragment extends ChallengeDialog {

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    return new AlertDialog.Builder(getActivity())
        .setTitle(getChallenge().getRemoteResource().getUri())
        .setPositiveButton(android.R.string.ok,
            (dialog, which) -> complete(null, new Intent(CHALLENGE_COMPLETE).putExtra("pick_certificate", true)))
        .setNegativeButton(android.R.string.cancel, (dialog, which) -> complete(null))
        .create();
  }
}
