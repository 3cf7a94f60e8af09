// Stand-in for the ArcGIS Runtime SDK: the core graphics overlay object.
package com.esri.arcgisruntime.internal.jni;


import java.util.*;
import java.util.function.*;

public class CoreGraphicsOverlay {
}
