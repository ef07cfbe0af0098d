package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.arcgisservices.LabelDefinition;
import com.esri.arcgisruntime.data.FeatureSubtype;
import com.esri.arcgisruntime.internal.jni.CoreSubtypeSublayer;
import com.esri.arcgisruntime.internal.util.CoreVectorList;
import com.esri.arcgisruntime.internal.util.Preconditions;
import com.esri.arcgisruntime.internal.wrapper.WrapperCache;
import com.esri.arcgisruntime.internal.wrapper.WrapperCache.WrapperCallback;
import com.esri.arcgisruntime.symbology.Renderer;

import java.util.List;

/**
 * Displays a subset of the features from the SubtypeFeatureLayer, narrowed by the subtype value.
 * Use the SubtypeSublayer properties to alter the look and feel of the features belonging to that subtype.
 */
public final class SubtypeSublayer extends ArcGISSublayer {
  private final CoreSubtypeSublayer mCoreSubtypeSublayer;
  private List<LabelDefinition> mLabelDefinitions;
  private FeatureSubtype mSubtype;

  private static final WrapperCallback<CoreSubtypeSublayer, SubtypeSublayer> WRAPPER_CALLBACK =
    SubtypeSublayer::wrapInternal;
  private static final WrapperCache<CoreSubtypeSublayer, SubtypeSublayer> WRAPPER_CACHE = new WrapperCache<>(
    WRAPPER_CALLBACK);

  private static SubtypeSublayer wrapInternal(CoreSubtypeSublayer coreSubtypeSublayer) {
    return new SubtypeSublayer(coreSubtypeSublayer, false);
  }

  /**
   * isInternallyCreated is false on the only shown call path, the cache callback, so register is
   * never reached from here; getOrCreate stores the wrapper itself.
   */
  private SubtypeSublayer(CoreSubtypeSublayer coreSubtypeSublayer, boolean isInternallyCreated) {
    super(coreSubtypeSublayer);
    mCoreSubtypeSublayer = coreSubtypeSublayer;
    if (isInternallyCreated) {
      WRAPPER_CACHE.register(this, coreSubtypeSublayer);
    }
  }

  /**
   * Enables or disables the labels for the sublayer.
   *
   * @param enabled {@code true} enables labels for the sublayer, and {@code false} disables them
   */
  public void setLabelsEnabled(boolean enabled) {
    mCoreSubtypeSublayer.setLabelsEnabled(enabled);
  }

  /**
   * Sets the maximum scale associated with the SubtypeSublayer.
   *
   * @param maxScale the maximum scale for the SubtypeSublayer
   */
  public void setMaxScale(double maxScale) {
    mCoreSubtypeSublayer.setMaxScale(maxScale);
  }

  /**
   * Sets the minimum scale associated with the SubtypeSublayer.
   *
   * @param minScale the minimum scale for the SubtypeSublayer
   */
  public void setMinScale(double minScale) {
    mCoreSubtypeSublayer.setMinScale(minScale);
  }

  /**
   * Sets the renderer for the SubtypeSublayer.
   *
   * @param renderer to be used for displaying data in the SubtypeSublayer
   */
  @Override
  public void setRenderer(Renderer renderer) {
    // The superclass is updated first and the core sublayer second, so both sides keep the same
    // renderer; a null renderer is passed to the core as null.
    super.setRenderer(renderer);
    mCoreSubtypeSublayer.setRenderer(renderer != null ? renderer.getInternal() : null);
  }

  /**
   * Sets the opacity for the SubtypeSublayer.
   *
   * @param opacity the opacity (0.0 to 1.0) of the SubtypeSublayer
   */
  public void setOpacity(float opacity) {
    // Opacity outside 0.0 to 1.0 is rejected before it reaches the core; for example 1.5 fails the
    // check and the core value stays as it was.
    Preconditions.checkInRange(opacity, "opacity", 0.0, 1.0);
    mCoreSubtypeSublayer.setOpacity(opacity);
  }

  /**
   * Returns the label definitions for the SubtypeSublayer. These may be empty.
   *
   * @return the label definitions for the SubtypeSublayer
   */
  public List<LabelDefinition> getLabelDefinitions() {
    // Built once and then reused, so every caller sees the same list backed by the core label
    // definitions.
    if (mLabelDefinitions == null) {
      mLabelDefinitions = new CoreVectorList<>(mCoreSubtypeSublayer.getLabelDefinitions());
    }

    return mLabelDefinitions;
  }

  /**
   * Returns the SubtypeSublayer {@link FeatureSubtype subtype}.
   *
   * @return the subtype of the SubtypeSublayer
   */
  public FeatureSubtype getSubtype() {
    // Cached after the first call; if the core returns null the field stays null and the lookup
    // runs again next time.
    if (mSubtype == null) {
      mSubtype = FeatureSubtype.createFromInternal(mCoreSubtypeSublayer.getSubtype());
    }
    return mSubtype;
  }

  /**
   * Creates a new object which is a copy of this SubtypeSublayer.
   *
   * @return a copy of this SubtypeSublayer
   */
  @Override
  public ArcGISSublayer copy() {
    // The core copy makes a new core object, and createFromInternal wraps it through the cache;
    // copyTo then carries over the state the superclass holds on the Java side.
    SubtypeSublayer newSubtypeSublayer = SubtypeSublayer
      .createFromInternal((CoreSubtypeSublayer) mCoreSubtypeSublayer.copy());
    super.copyTo(newSubtypeSublayer);
    return newSubtypeSublayer;
  }

  /**
   * Creates a SubtypeSublayer from a core object.
   *
   * @param subtypeSublayer core SubtypeSublayer
   * @return the SubtypeSublayer for the core object, or {@code null} if the core object is {@code null}
   */
  public static SubtypeSublayer createFromInternal(CoreSubtypeSublayer subtypeSublayer) {
    // Every path to a wrapper goes through this cache, so a core sublayer seen twice, for example
    // from the layer's list and from a name lookup, gives the same Java object.
    return (subtypeSublayer != null) ? WRAPPER_CACHE.getOrCreate(subtypeSublayer) : null;
  }

  @Override
  public CoreSubtypeSublayer getInternal() {
    return mCoreSubtypeSublayer;
  }
}
