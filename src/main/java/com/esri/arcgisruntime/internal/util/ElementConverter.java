/*
 * Turns managed objects into core elements and core arrays. toCoreArray resolves the element type
 * through Converters.coreTypeOf, converts each object with ElementConversions.toElement, and
 * builds the array. The single-object helpers handle only WifiReading. toValue has nothing but a
 * default branch, so it returns null for every element type.
 */
package com.esri.arcgisruntime.internal.util;

import com.esri.arcgisruntime.internal.jni.CoreArray;
import com.esri.arcgisruntime.internal.jni.CoreArrayBuilder;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreElementType;
import com.esri.arcgisruntime.internal.location.indoors.WifiReading;

/**
 * Methods that convert between CoreElements and Object wrappers.
 */
public abstract class ElementConverter {

  public static Object toValue(CoreElement element){
    switch (element.getType()) {

      default: {
        return null;
      }
    }
  }
  
  public static CoreElement toElement(WifiReading object) 
  {
    return object != null ? CoreElement.fromCoreObject(object.getCoreObject()) : null;
  }
  
  /**
   * Wraps the object as a CoreElement of the given core type, or returns null
   * for unsupported types.
   */
  public static CoreElement toElementFor(Object object, CoreElementType coreType) {
    // The core type is compared by identity. Any other type returns null without looking at the
    // object, and an object that is not a WifiReading fails the cast under this type.
    if (coreType == CoreElementType.WIFIREADING)
      return ElementConverter.toElement((WifiReading) object);
    else
      return null;
   }

  public static CoreArray toCoreArray(
      Iterable objects,
      Class elementType)
  {
    ArgumentChecker.checkNotNull(elementType, "elementType");

    // This throws for any class other than WifiReading before a builder exists, so nothing needs
    // disposing on that path.
    CoreElementType coreType = Converters.coreTypeOf(elementType);
    CoreArrayBuilder coreArrayBuilder = CoreArray.createBuilder(coreType);
    
    if (objects != null) 
    {
      for (Object object : objects) 
      {
        CoreElement element = ElementConversions.toElement(object, coreType);
        coreArrayBuilder.add(element);
        element.dispose();
      }
    }
    
    CoreArray coreArray = coreArrayBuilder.build();
    coreArrayBuilder.dispose();
    return coreArray;
  }
  
  /**
   * No object is wrapped here; always returns null.
   */
  public static CoreElement wrapObject(Object coreValue) {
    return null;
  }
}
