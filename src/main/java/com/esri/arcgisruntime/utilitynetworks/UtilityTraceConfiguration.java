package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.internal.jni.CoreUtilityDomainNetwork;
import com.esri.arcgisruntime.internal.jni.CoreUtilityTier;
import com.esri.arcgisruntime.internal.jni.CoreUtilityTraceConfiguration;
import com.esri.arcgisruntime.internal.jni.CoreUtilityTraversability;
import com.esri.arcgisruntime.internal.util.CoreBackedList;

import java.util.List;

/**
 * A class containing properties that control the results of the trace,
 * such as the domain network used, the tiers, the traversability and the propagators,
 * and whether barriers, containers, content and structures are included.
 */
public final class UtilityTraceConfiguration {

  /**
   * Every setter writes both the cached wrapper field and the core object, so a getter after a set
   * returns the same wrapper that was passed in.
   */
  private final CoreUtilityTraceConfiguration mCoreUtilityTraceConfiguration;

  private UtilityDomainNetwork mUtilityDomainNetwork;
  private UtilityTier mSourceUtilityTier;
  private UtilityTier mTargetUtilityTier;
  private UtilityTraversability mUtilityTraversability;
  private List<UtilityPropagator> mUtilityPropagatorList;

  /**
   * Null in gives null out; otherwise a new wrapper with empty caches is made each time.
   */
  public static UtilityTraceConfiguration createFromInternal(CoreUtilityTraceConfiguration coreUtilityTraceConfiguration){
    return coreUtilityTraceConfiguration != null ? new UtilityTraceConfiguration(coreUtilityTraceConfiguration) : null;
  }

  private UtilityTraceConfiguration(CoreUtilityTraceConfiguration coreUtilityTraceConfiguration){
    mCoreUtilityTraceConfiguration = coreUtilityTraceConfiguration;
  }

  /**
   * Creates a new instance of UtilityTraceConfiguration.
   */
  public UtilityTraceConfiguration() {
    mCoreUtilityTraceConfiguration = new CoreUtilityTraceConfiguration();
  }

  /**
   * Gets a {@link UtilityDomainNetwork} specifying which domain network will be used for this trace.
   *
   * @return The domain network.
   */
  public UtilityDomainNetwork getDomainNetwork() {
    // The domain network is fetched from the core once; null is also the "not loaded" marker, so
    // an unset network is queried again on each call.
    if (mUtilityDomainNetwork == null) {
      mUtilityDomainNetwork = UtilityDomainNetwork
          .createFromInternal(mCoreUtilityTraceConfiguration.getDomainNetwork());
    }
    return mUtilityDomainNetwork;
  }

  /**
   * Sets the {@link UtilityDomainNetwork} specifying which domain network will be used for this trace.
   *
   * @param utilityDomainNetwork The utility domain network used for the trace.
   */
  public void setDomainNetwork(UtilityDomainNetwork utilityDomainNetwork) {
    // Passing null clears the domain network both in the cache and on the core object.
    mUtilityDomainNetwork = utilityDomainNetwork;
    CoreUtilityDomainNetwork coreUtilityDomainNetwork = utilityDomainNetwork == null? null : utilityDomainNetwork
        .getInternal();
    mCoreUtilityTraceConfiguration.setDomainNetwork(coreUtilityDomainNetwork);
  }

  /**
   * Returns true if the trace will ignore barriers at starting points, otherwise false.
   *
   * @return Whether or not barriers are ignored at starting points.
   **/
  public boolean isIgnoreBarriersAtStartingPoints() {
    return mCoreUtilityTraceConfiguration.getIgnoreBarriersAtStartingPoints();
  }

  /**
   * Sets whether or not barriers are to be ignored at starting points.
   *
   * @param ignoreBarriersAtStartingPoints whether or not barriers should be ignored at starting points.
   *                                       True or false accordingly.
   */
  public void setIgnoreBarriersAtStartingPoints(boolean ignoreBarriersAtStartingPoints) {
    mCoreUtilityTraceConfiguration.setIgnoreBarriersAtStartingPoints(ignoreBarriersAtStartingPoints);
  }

  /**
   * Returns true if a trace should include barriers as a part of the result. False if barriers are to be excluded from the results.
   *
   * @return whether or not barriers will be included in the trace result.
   */
  public boolean isIncludeBarriers() {
    return mCoreUtilityTraceConfiguration.getIncludeBarriers();
  }

  /**
   * Sets whether or not barriers should be included in the set of features. Set this to true to include barriers
   * in the set of features. False to exclude them
   *
   * @param includeBarriers Whether or not barriers should be included in the set of features.
   */
  public void setIncludeBarriers(boolean includeBarriers) {
    mCoreUtilityTraceConfiguration.setIncludeBarriers(includeBarriers);
  }

  /**
   * Returns true if a trace should include containers as a part of the result. False if containers are to be excluded from the results.
   *
   * @return whether or not containers will be included in the trace result.
   */
  public boolean isIncludeContainers() {
    return mCoreUtilityTraceConfiguration.getIncludeContainers();
  }

  /**
   * Sets whether or not containers should be included in the set of features. Set this to true to include containers
   * in the set of features. False to exclude them.
   *
   * @param includeContainers Whether or not containers should be included in the set of features.
   */
  public void setIncludeContainers(boolean includeContainers) {
    mCoreUtilityTraceConfiguration.setIncludeContainers(includeContainers);
  }

  /**
   * Returns true if a trace should include content as a part of the result. False if content is to be excluded from the results.
   *
   * @return whether or not content will be included in the trace result.
   */
  public boolean isIncludeContent() {
    return mCoreUtilityTraceConfiguration.getIncludeContent();
  }

  /**
   * Sets whether or not content should be included in the set of features. Set this to true to include content
   * in the set of features. False to exclude them.
   *
   * @param includeContent Whether or not content should be included in the set of features.
   */
  public void setIncludeContent(boolean includeContent) {
    mCoreUtilityTraceConfiguration.setIncludeContent(includeContent);
  }

  /**
   * Returns true if a trace should include structures as a part of the result. False if structures are to be excluded from the results.
   *
   * @return whether or not structures will be included in the trace result.
   */
  public boolean isIncludeStructures() {
    return mCoreUtilityTraceConfiguration.getIncludeStructures();
  }

  /**
   * Sets whether or not structures should be included in the set of features. Set this to true to include structures
   * in the set of features. False to exclude them.
   *
   * @param includeStructures Whether or not structures should be included in the set of features.
   */
  public void setIncludeStructures(boolean includeStructures) {
    mCoreUtilityTraceConfiguration.setIncludeStructures(includeStructures);
  }

  /**
   * Returns if the configuration validates consistency.
   *
   * @return Whether or not consistency is validated.
   */
  public boolean isValidateConsistency() {
    return mCoreUtilityTraceConfiguration.getValidateConsistency();
  }

  /**
   * Sets whether or not consistency should be validated.
   *
   * @param validateConsistency The flag whether or not validate consistency is carried.
   */
  public void setValidateConsistency(boolean validateConsistency) {
    mCoreUtilityTraceConfiguration.setValidateConsistency(validateConsistency);
  }

  /**
   * Gets a source {@link UtilityTier} that specifies a tier traversed by the trace.
   *
   * @return A source {@link UtilityTier}.
   */
  public UtilityTier getSourceTier() {
    // The source tier comes from the tier wrapper cache, so the same core tier gives the same
    // UtilityTier as elsewhere.
    if (mSourceUtilityTier == null) {
      mSourceUtilityTier = UtilityTier.createFromInternal(mCoreUtilityTraceConfiguration.getSourceTier());
    }
    return mSourceUtilityTier;
  }

  /**
   * Sets a source {@link UtilityTier} that specifies a tier traversed by the trace.
   *
   * @param sourceTier A source {@link UtilityTier}.
   */
  public void setSourceTier(UtilityTier sourceTier) {
    // The cache is updated before the core so both stay in step; null clears the source tier.
    mSourceUtilityTier = sourceTier;
    CoreUtilityTier coreUtilityTier = sourceTier == null? null : sourceTier.getInternal();
    mCoreUtilityTraceConfiguration.setSourceTier(coreUtilityTier);
  }


  /**
   * Gets a {@link UtilityTier} that specifies the target tier of the trace.
   *
   * @return A target {@link UtilityTier}.
   */
  public UtilityTier getTargetTier() {
    if (mTargetUtilityTier == null) {
      mTargetUtilityTier = UtilityTier.createFromInternal(mCoreUtilityTraceConfiguration.getTargetTier());
    }
    return mTargetUtilityTier;
  }

  /**
   * Sets a {@link UtilityTier} that specifies the target tier of the trace.
   *
   * @param targetTier A target {@link UtilityTier}.
   */
  public void setTargetTier(UtilityTier targetTier) {
    // Null clears the target tier in both the cache and the core object.
    mTargetUtilityTier = targetTier;
    CoreUtilityTier coreUtilityTier = targetTier == null? null : targetTier.getInternal();
    mCoreUtilityTraceConfiguration.setTargetTier(coreUtilityTier);
  }

  /**
   * Gets a {@link UtilityTraversability} used in a utility trace, allowing you to
   * define various traversability rules, such as barriers and function barriers.
   *
   * @return The Utility Traversability object used in a utility trace.
   */
  public UtilityTraversability getTraversability() {
    // The traversability wrapper is created once; changes made to it through its own setters reach
    // this configuration's core object because it wraps that core object.
    if (mUtilityTraversability == null) {
      mUtilityTraversability = UtilityTraversability
          .createFromInternal(mCoreUtilityTraceConfiguration.getTraversability());
    }
    return mUtilityTraversability;
  }

  /**
   * Sets a UtilityTraversability used in a utility trace, allowing you to
   * define various traversability rules, such as barriers and function barriers.
   *
   * @param utilityTraversability A utility traversability.
   */
  public void setTraversability(UtilityTraversability utilityTraversability) {
    // Replacing the traversability drops the old wrapper; lists taken from the old one no longer
    // affect this configuration.
    mUtilityTraversability = utilityTraversability;
    CoreUtilityTraversability coreUtilityTraversability =
        utilityTraversability == null? null : utilityTraversability.getInternal();
    mCoreUtilityTraceConfiguration.setTraversability(coreUtilityTraversability);
  }

  /**
   * A list of UtilityPropagator to include during a utility trace.
   *
   * @return The list of UtilityPropagator.
   */
  public List<UtilityPropagator> getPropagators() {
    if (mUtilityPropagatorList == null) {
      // The list is backed by the core propagator collection, so adding or removing here changes
      // the propagators used by the trace.
      mUtilityPropagatorList = new CoreBackedList<>(mCoreUtilityTraceConfiguration.getPropagators());
    }
    return mUtilityPropagatorList;
  }

  /**
   * Gets the internal {@link CoreUtilityTraceConfiguration}.
   *
   * @return The internal {@link CoreUtilityTraceConfiguration}.
   */
  public CoreUtilityTraceConfiguration getInternal() {
    return mCoreUtilityTraceConfiguration;
  }

}
