// Stand-in for the ArcGIS Runtime SDK: a holder of a listener, found again by identity.
package com.esri.arcgisruntime.internal.security;

public interface ListenerRunner {

  <T> T getListener();
}
