package com.esri.arcgisruntime.layers;

import com.esri.arcgisruntime.data.ArcGISFeatureTable;
import com.esri.arcgisruntime.internal.jni.CoreSubtypeFeatureLayer;
import com.esri.arcgisruntime.internal.util.CoreVectorList;
import com.esri.arcgisruntime.internal.util.ElementConverter;
import com.esri.arcgisruntime.internal.util.Preconditions;
import com.esri.arcgisruntime.internal.wrapper.WrapperCache;
import com.esri.arcgisruntime.internal.wrapper.WrapperCache.WrapperCallback;

import java.util.List;

/**
 * Displays features from a single feature table in a layer where each of the features is assigned to an
 * individual {@link SubtypeSublayer}. Allows for individual rendering, scale range, opacity and labeling for each
 * sublayer.
 * <p>
 * Subtype codes are used to associate features to their corresponding {@link SubtypeSublayer}.
 * </p>
 */
public final class SubtypeFeatureLayer extends FeatureLayer {
  private final CoreSubtypeFeatureLayer mCoreSubtypeFeatureLayer;
  private List<SubtypeSublayer> mSubtypeSublayers;

  /**
   * Constructs a SubtypeFeatureLayer from a {@link ArcGISFeatureTable}.
   *
   * @param featureTable the source feature table to be displayed on the subtype feature layer.
   */
  public SubtypeFeatureLayer(ArcGISFeatureTable featureTable) {
    // Public construction passes true so this wrapper is registered against its new core layer; a
    // later createFromInternal for the same core object then returns this instance instead of
    // building a second wrapper.
    this(createCoreLayer(featureTable), true);
  }

  private static CoreSubtypeFeatureLayer createCoreLayer(ArcGISFeatureTable featureTable) {
    // Checked here because the static helper runs before any constructor body, and a null table
    // would otherwise fail on getInternal() with no argument name.
    Preconditions.checkNotNull(featureTable, "featureTable");
    return new CoreSubtypeFeatureLayer(featureTable.getInternal());
  }

  private static final WrapperCallback<CoreSubtypeFeatureLayer, SubtypeFeatureLayer> WRAPPER_CALLBACK =
    SubtypeFeatureLayer::wrapInternal;
  private static final WrapperCache<CoreSubtypeFeatureLayer, SubtypeFeatureLayer> WRAPPER_CACHE = new WrapperCache<>(
    WRAPPER_CALLBACK);

  private static SubtypeFeatureLayer wrapInternal(CoreSubtypeFeatureLayer coreSubtypeFeatureLayer) {
    return new SubtypeFeatureLayer(coreSubtypeFeatureLayer, false);
  }

  /**
   * isInternallyCreated is true only on the public path; the cache's own callback passes false,
   * since getOrCreate already stores what the callback returns.
   */
  private SubtypeFeatureLayer(CoreSubtypeFeatureLayer coreSubtypeFeatureLayer, boolean isInternallyCreated) {
    // The layer hands its core object to FeatureLayer and keeps a typed reference too, so
    // getInternal can return the subtype core type without a cast.
    super(coreSubtypeFeatureLayer, null, false);
    mCoreSubtypeFeatureLayer = coreSubtypeFeatureLayer;
    if (isInternallyCreated) {
      WRAPPER_CACHE.register(this, coreSubtypeFeatureLayer);
    }
  }

  /**
   * Returns the list of sublayers displayed on the SubtypeFeatureLayer. Each sublayer corresponds to a single subtype
   * in the feature table.
   *
   * @return the list of sublayers displayed on the SubtypeFeatureLayer
   */
  public List<SubtypeSublayer> getSubtypeSublayers() {
    // The list wraps the core sublayer collection and is built once on first call; later calls
    // return the same list instance.
    if (mSubtypeSublayers == null) {
      mSubtypeSublayers = new CoreVectorList<>(mCoreSubtypeFeatureLayer.getSubtypeSublayers());
    }
    return mSubtypeSublayers;
  }

  /**
   * Returns the sublayer that matches the specified subtype name on the SubtypeFeatureLayer, or {@code null} if no
   * match is found.
   *
   * @param name the name of the sublayer to return
   * @return the SubtypeSublayer
   */
  public SubtypeSublayer getSublayerWithSubtypeName(String name) {
    Preconditions.checkNotNull(name, "name");
    // A missing name yields a null core sublayer, which createFromInternal turns into null instead
    // of an empty wrapper.
    return SubtypeSublayer.createFromInternal(mCoreSubtypeFeatureLayer.getSublayerWithSubtypeName(name));
  }

  /**
   * Returns the sublayer that matches the specified code on the SubtypeFeatureLayer, or {@code null} if no match is
   * found.
   *
   * @param code the code of the sublayer to retrieve
   * @return the SubtypeSublayer associated with the provided code
   */
  public SubtypeSublayer getSublayerWithSubtypeCode(Object code) {
    // The code is turned into a core element, so it has to be a type ElementConverter accepts;
    // null is rejected before conversion.
    Preconditions.checkNotNull(code, "code");
    return SubtypeSublayer.createFromInternal(
      mCoreSubtypeFeatureLayer.getSublayerWithSubtypeCode(ElementConverter.toCoreElement(code)));
  }

  @Override
  public CoreSubtypeFeatureLayer getInternal() {
    return mCoreSubtypeFeatureLayer;
  }

  /**
   * Creates an instance from an internally opaque SubtypeFeatureLayer. For internal use only.
   *
   * @param coreSubtypeFeatureLayer internal core object
   * @return an instance of SubtypeFeatureLayer, or {@code null} if the core object is {@code null}
   */
  public static SubtypeFeatureLayer createFromInternal(CoreSubtypeFeatureLayer coreSubtypeFeatureLayer) {
    // Going through the cache keeps one Java wrapper per core layer, so identity and any state
    // held in the wrapper survive repeated lookups.
    return (coreSubtypeFeatureLayer != null) ? WRAPPER_CACHE.getOrCreate(coreSubtypeFeatureLayer) : null;
  }
}
