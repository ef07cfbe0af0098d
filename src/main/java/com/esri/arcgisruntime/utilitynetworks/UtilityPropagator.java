package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreUtilityPropagator;
import com.esri.arcgisruntime.internal.util.EnumConverter;
import com.esri.arcgisruntime.internal.util.Preconditions;
import com.esri.arcgisruntime.internal.util.ValueConverter;

/**
 * A propagator model representing a function that propagates a calculation across the utility network.
 */
public final class UtilityPropagator {

  /**
   * Null in gives null out; a new wrapper is made on each call.
   */
  public static UtilityPropagator createFromInternal(CoreUtilityPropagator utilityPropagator) {
    if (utilityPropagator != null) {
      return new UtilityPropagator(utilityPropagator);
    }
    return null;
  }

  private final CoreUtilityPropagator mCoreUtilityPropagator;

  /**
   * Cached conversions, filled on first call to each getter.
   */
  private UtilityAttributeComparisonOperator mUtilityAttributeComparisonOperator;
  private UtilityNetworkAttribute mUtilityNetworkAttribute;
  private UtilityNetworkAttribute mSubstituteUtilityNetworkAttribute;
  private Object mValue;

  private UtilityPropagator(CoreUtilityPropagator utilityPropagator) {
    mCoreUtilityPropagator = utilityPropagator;
  }

  /**
   * Creates a new utility propagator object.
   *
   * @param networkAttribute   network attribute to be used when building the where clause.
   * @param propagatorFunction propagator function used with this utility propagator object.
   * @param comparisonOperator mathematical comparison operator to be used when building the where clause with the
   *     network attribute and value.
   * @param value              value to be compared with the network attribute.
   */
  public UtilityPropagator(UtilityNetworkAttribute networkAttribute,
      UtilityPropagatorFunctionType propagatorFunction, UtilityAttributeComparisonOperator comparisonOperator,
      Object value) {
    // Checks run in the static helper before any internal object is made.
    this(createInternalWithValue(networkAttribute, propagatorFunction, comparisonOperator, value));
  }

  /**
   * Creates a new utility propagator object.
   *
   * @param networkAttribute   network attribute to be used when building the where clause.
   * @param propagatorFunction propagator function used with this utility propagator object.
   * @param comparisonOperator mathematical comparison operator to be used when building the where clause with the
   *     network attribute and value.
   * @param value              value to be compared with the network attribute.
   * @param substitutionAttributeParam to use in place of the networkAttribute parameter when updating the graph.
   */
  public UtilityPropagator(UtilityNetworkAttribute networkAttribute, UtilityPropagatorFunctionType propagatorFunction,
      UtilityAttributeComparisonOperator comparisonOperator, Object value, UtilityNetworkAttribute substitutionAttributeParam) {
    // Same as the four-argument form, plus a required substitution attribute.
    this(createInternalWithSubstitution(networkAttribute, propagatorFunction, comparisonOperator, value, substitutionAttributeParam));
  }

  /**
   * Creates the internal propagator from the given values.
   *
   * @param utilityNetworkAttribute   utility network attribute to be used when building the where clause.
   * @param utilityPropagatorFunctionType propagator function used with this utility propagator object.
   * @param utilityAttributeComparisonOperator mathematical comparison operator to be used when building the where clause with the
   *     network attribute and value.
   * @param value              value to be compared with the network attribute.
   * @return the internal propagator
   */
  private static CoreUtilityPropagator createInternalWithValue(UtilityNetworkAttribute utilityNetworkAttribute,
                                                              UtilityPropagatorFunctionType utilityPropagatorFunctionType,
                                                              UtilityAttributeComparisonOperator utilityAttributeComparisonOperator,
                                                              Object value) {
    Preconditions.checkNotNull(utilityNetworkAttribute, "networkAttribute");
    Preconditions.checkNotNull(utilityPropagatorFunctionType, "propagatorFunctionType");
    Preconditions.checkNotNull(utilityAttributeComparisonOperator, "comparisonOperator");
    // Null is rejected before the type check, which rejects types ValueConverter cannot handle.
    Preconditions.checkNotNull(value, "value");
    Preconditions.checkValueType(value, "value");
    return new CoreUtilityPropagator(utilityNetworkAttribute.getInternal(),
                                     EnumConverter.convert(utilityPropagatorFunctionType),
                                     EnumConverter.convert(utilityAttributeComparisonOperator),
                                     ValueConverter.toCoreElement(value));
  }

  private static CoreUtilityPropagator createInternalWithSubstitution(UtilityNetworkAttribute utilityNetworkAttribute,
                                                                     UtilityPropagatorFunctionType utilityPropagatorFunctionType,
                                                                     UtilityAttributeComparisonOperator utilityAttributeComparisonOperator,
                                                                     Object value,
                                                                     UtilityNetworkAttribute substitutionAttributeParam) {
    Preconditions.checkNotNull(utilityNetworkAttribute, "networkAttribute");
    Preconditions.checkNotNull(utilityPropagatorFunctionType, "propagatorFunctionType");
    Preconditions.checkNotNull(utilityAttributeComparisonOperator, "comparisonOperator");
    Preconditions.checkNotNull(value, "value");
    Preconditions.checkValueType(value, "value");
    // The substitution attribute is checked last, after the value checks, so a bad value is
    // reported first.
    Preconditions.checkNotNull(substitutionAttributeParam, "substitutionAttribute");
    return new CoreUtilityPropagator(utilityNetworkAttribute.getInternal(),
                                     EnumConverter.convert(utilityPropagatorFunctionType),
                                     EnumConverter.convert(utilityAttributeComparisonOperator),
                                     ValueConverter.toCoreElement(value),
                                     substitutionAttributeParam.getInternal());
  }

  /**
   * Gets the comparison operator for the propagator function type.
   *
   * @return the comparison operator
   */
  public UtilityAttributeComparisonOperator getComparisonOperator() {
    if (mUtilityAttributeComparisonOperator == null) {
      mUtilityAttributeComparisonOperator = EnumConverter.convert(mCoreUtilityPropagator.getComparisonOperator());
    }
    return mUtilityAttributeComparisonOperator;
  }

  /**
   * Gets the network attribute for the propagator function type.
   *
   * @return the network attribute
   */
  public UtilityNetworkAttribute getNetworkAttribute() {
    if (mUtilityNetworkAttribute == null) {
      mUtilityNetworkAttribute = UtilityNetworkAttribute.createFromInternal(mCoreUtilityPropagator.getNetworkAttribute());
    }
    return mUtilityNetworkAttribute;
  }

  /**
   * Gets the propagator type for the propagator function type.
   *
   * @return the propagator function type
   */
  public UtilityPropagatorFunctionType getPropagatorFunctionType() {
    return EnumConverter.convert(mCoreUtilityPropagator.getPropagatorFunctionType());
  }

  /**
   * Gets the substitution network attribute for the propagator function type.
   *
   * @return the network attribute
   */
  public UtilityNetworkAttribute getSubstitutionNetworkAttribute() {
    // For a propagator made without substitution this likely stays null and the internal object is
    // queried on every call.
    if (mSubstituteUtilityNetworkAttribute == null) {
      mSubstituteUtilityNetworkAttribute = UtilityNetworkAttribute.createFromInternal(
          mCoreUtilityPropagator.getSubstitutionNetworkAttribute());
    }
    return mSubstituteUtilityNetworkAttribute;
  }

  /**
   * Gets the value for the propagator function type.
   *
   * @return the value
   */
  public Object getValue() {
    if (mValue == null) {
      // The internal element is disposed after conversion; only the Java value is cached.
      CoreElement coreElement = mCoreUtilityPropagator.getValue();
      if (coreElement != null) {
        mValue = ValueConverter.fromCoreElement(coreElement);
        coreElement.dispose();
      }
    }
    return mValue;
  }

  /**
   * Exposes the internal propagator that backs this wrapper.
   */
  public CoreUtilityPropagator getInternal() {
    return mCoreUtilityPropagator;
  }
}
