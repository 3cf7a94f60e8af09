// Stand-in for the ArcGIS Runtime SDK: an authentication dialog fragment that only shows information.
package com.esri.arcgisruntime.internal.security;

public abstract class PassiveDialogFragment extends ChallengeDialog {
}
