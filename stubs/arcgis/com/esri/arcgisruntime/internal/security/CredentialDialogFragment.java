// Stand-in for the ArcGIS Runtime SDK: the dialog that asks for a user name and password (its result: a PasswordAuthentication, or null if cancelled).
package com.esri.arcgisruntime.internal.security;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.net.PasswordAuthentication;

@SuppressWarnings("deprecation")
public class CredentialDialogFragment extends ChallengeDialog {

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    EditText username = new EditText(getActivity());
    EditText password = new EditText(getActivity());
    password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    LinearLayout fields = new LinearLayout(getActivity());
    fields.setOrientation(LinearLayout.VERTICAL);
    fields.addView(username);
    fields.addView(password);
    return new AlertDialog.Builder(getActivity())
        .setTitle(getChallenge().getRemoteResource().getUri())
        .setView(fields)
        .setPositiveButton(android.R.string.ok, (dialog, which) -> complete(
            new PasswordAuthentication(username.getText().toString(), password.getText().toString().toCharArray())))
        .setNegativeButton(android.R.string.cancel, (dialog, which) -> complete(null))
        .create();
  }
}
