// Stand-in for the ArcGIS Runtime SDK: the dialog fragment that asks whether to trust a self-signed certificate.
package com.esri.arcgisruntime.internal.security;

public class SelfSignedDialogFragment extends ChallengeDialog {
}
