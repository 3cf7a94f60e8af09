// Stand-in for the ArcGIS Runtime SDK: the dialog fragment that picks a client certificate.
package com.esri.arcgisruntime.internal.security;

public class CertificateDialogFragment extends ChallengeDialog {
}
