// Stand-in for the ArcGIS Runtime SDK: the dialog fragment that asks for a user name and password.
package com.esri.arcgisruntime.internal.security;

public class CredentialDialogFragment extends ChallengeDialog {
}
