// Stand-in for the ArcGIS Runtime SDK: the base of the challenge dialogs that only inform and give no result.
package com.esri.arcgisruntime.internal.security;

public abstract class PassiveDialogFragment extends ChallengeDialog {
}
