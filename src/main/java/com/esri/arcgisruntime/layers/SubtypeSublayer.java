package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.arcgisservices.LabelDefinition;
import com.esri.arcgisruntime.data.FeatureSubtype;
import com.esri.arcgisruntime.internal.concurrent.j;
import com.esri.arcgisruntime.internal.jni.CoreSubtypeSublayer;
import com.esri.arcgisruntime.internal.util.f;
import com.esri.arcgisruntime.internal.util.v;
import com.esri.arcgisruntime.symbology.Renderer;

import java.util.List;

/**
 * Wrapper around a CoreSubtypeSublayer. The only constructor is private, so instances come from
 * createFromInternal or copy().
 */
public final class SubtypeSublayer extends ArcGISSublayer {

  private final CoreSubtypeSublayer mCoreSubtypeSublayer;
  private FeatureSubtype mSubtype;
  private List<LabelDefinition> mLabelDefinitions;

  private static final j.a WRAPPER_CALLBACK = new j.a() {
    @Override
    public Object a(Object coreObject) {
      // Passes false, so the constructor does not add its own WRAPPER_CACHE entry for wrappers
      // made through the cache callback.
      return new SubtypeSublayer((CoreSubtypeSublayer) coreObject, false);
    }
  };
  private static final j WRAPPER_CACHE = new j(WRAPPER_CALLBACK);

  private SubtypeSublayer(CoreSubtypeSublayer subtypeSublayer, boolean addToCache) {
    super(subtypeSublayer);
    // Set after super returns, so it is null during the ArcGISSublayer constructor.
    mCoreSubtypeSublayer = subtypeSublayer;
    if (addToCache) {
      WRAPPER_CACHE.a(this, subtypeSublayer);
    }
  }

  /**
   * Creates a wrapper for the given core instance.
   *
   * @param coreObject to wrap
   * @return new subtype sublayer wrapper for the instance
   */
  public static SubtypeSublayer createFromInternal(CoreSubtypeSublayer coreObject) {
    return (coreObject != null)
        ? (SubtypeSublayer) WRAPPER_CACHE.a(coreObject)
        : null;
  }

  @Override
  public ArcGISSublayer copy() {
    // The new wrapper must exist before super.copyTo can write base-class state into it. Its core
    // object comes from clone(), not from this sublayer's core.
    SubtypeSublayer copy = SubtypeSublayer.createFromInternal((CoreSubtypeSublayer) mCoreSubtypeSublayer.clone());
    super.copyTo(copy);
    return copy;
  }

  /**
   * Gets a list of label definitions.
   *
   * @return a List of label definitions
   */
  public List<LabelDefinition> getLabelDefinitions() {
    if (mLabelDefinitions == null) {
      // Built on first call and reused afterwards. Changing the core labels later does not rebuild
      // this list object.
      mLabelDefinitions = new v(mCoreSubtypeSublayer.B());
    }
    return mLabelDefinitions;
  }

  /**
   * Gets the feature subtype of this sublayer.
   *
   * @return the feature subtype
   */
  public FeatureSubtype getSubtype() {
    // Caches only a non-null result. If createFromInternal returns null, the core is asked again
    // on every call.
    if (mSubtype == null) {
      mSubtype = FeatureSubtype.createFromInternal(mCoreSubtypeSublayer.C());
    }
    return mSubtype;
  }

  /**
   * Enables or disables labels for the subtype sublayer.
   *
   * @param enabled true to enable labels, false to disable them
   */
  public void setLabelsEnabled(boolean enabled) {
    mCoreSubtypeSublayer.d(enabled);
  }

  /**
   * Sets the maximum scale at which the sublayer will be drawn.
   *
   * @param maxScale to set
   */
  public void setMaxScale(double maxScale) {
    mCoreSubtypeSublayer.a(maxScale);
  }

  /**
   * Sets the minimum scale at which the sublayer will be drawn.
   *
   * @param minScale to set
   */
  public void setMinScale(double minScale) {
    mCoreSubtypeSublayer.b(minScale);
  }

  /**
   * Sets the opacity of the sublayer.
   *
   * @param opacity to set
   */
  public void setOpacity(float opacity) {
    // The bounds 0.0 and 1.0 are checked before the value reaches the core sublayer.
    f.b(opacity, "opacity", 0.0, 1.0);
    mCoreSubtypeSublayer.a(opacity);
  }

  /**
   * Sets the renderer for the sublayer.
   *
   * @param renderer to set
   */
  @Override
  public void setRenderer(Renderer renderer) {
    // The base class is updated first. A null renderer is passed to the core as null instead of
    // being dereferenced.
    super.setRenderer(renderer);
    mCoreSubtypeSublayer
        .a(renderer != null ? renderer.getInternal() : null);
  }

  @Override
  public CoreSubtypeSublayer getInternal() {
    return mCoreSubtypeSublayer;
  }
}
