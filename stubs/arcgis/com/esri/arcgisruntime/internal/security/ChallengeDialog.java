// Stand-in for the ArcGIS Runtime SDK: the base of the SDK's authentication dialog fragments; called members only, with empty results.
package com.esri.arcgisruntime.internal.security;

import com.esri.arcgisruntime.security.AuthenticationChallenge;

public abstract class ChallengeDialog {
  public void setup(int p0, AuthenticationChallenge p1) {}
  public void show(android.app.FragmentManager p0, String p1) {}
  public Object getResult() { return null; }
}
