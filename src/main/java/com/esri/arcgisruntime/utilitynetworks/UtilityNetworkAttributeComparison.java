package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreUtilityNetworkAttributeComparison;
import com.esri.arcgisruntime.internal.util.EnumConverter;
import com.esri.arcgisruntime.internal.util.Preconditions;
import com.esri.arcgisruntime.internal.util.ValueConverter;

/**
 * An attribute comparison which is used to specify combinations of attributes that must exist or must not exist.<p>
 * <p>
 * {@link UtilityNetworkAttribute} contains the attribute to be compared.<p>
 * {@link UtilityAttributeComparisonOperator} indicates the manner in which the network attribute will be compared.
 * <p>
 * The network attribute comparison can be either against a value or another network attribute.<p>
 */
public final class UtilityNetworkAttributeComparison extends UtilityTraceConditionalExpression {

  /**
   * Null in gives null out; a new wrapper is made on each call.
   */
  public static UtilityNetworkAttributeComparison createFromInternal(
      CoreUtilityNetworkAttributeComparison utilityNetworkAttributeComparison) {
    if (utilityNetworkAttributeComparison != null) {
      return new UtilityNetworkAttributeComparison(utilityNetworkAttributeComparison);
    }
    return null;
  }

  private final CoreUtilityNetworkAttributeComparison mCoreUtilityNetworkAttributeComparison;
  private UtilityNetworkAttribute mUtilityNetworkAttribute;
  private UtilityNetworkAttribute mOtherUtilityNetworkAttribute;
  /**
   * Converted value, cached after the first successful getValue.
   */
  private Object mObject;

  private static CoreUtilityNetworkAttributeComparison createInternalWithValue(UtilityNetworkAttribute networkAttribute,
      UtilityAttributeComparisonOperator comparisonOperator, Object operand) {
    Preconditions.checkNotNull(networkAttribute, "networkAttribute");
    Preconditions.checkNotNull(comparisonOperator, "comparisonOperator");
    // Null is rejected before the type check; the error names the parameter "value".
    Preconditions.checkNotNull(operand, "value");
    // Rejects value types that ValueConverter cannot turn into an internal element.
    Preconditions.checkValueType(operand, "value");
    return new CoreUtilityNetworkAttributeComparison(networkAttribute.getInternal(),
        EnumConverter.convert(comparisonOperator), ValueConverter.toCoreElement(operand));
  }

  private static CoreUtilityNetworkAttributeComparison createInternalWithAttribute(UtilityNetworkAttribute
      networkAttribute, UtilityAttributeComparisonOperator comparisonOperator,
      UtilityNetworkAttribute otherNetworkAttribute) {
    Preconditions.checkNotNull(networkAttribute, "networkAttribute");
    Preconditions.checkNotNull(comparisonOperator, "comparisonOperator");
    Preconditions.checkNotNull(otherNetworkAttribute, "otherNetworkAttribute");
    // Comparison with another attribute; no value is stored, so getValue returns null for this
    // kind.
    return new CoreUtilityNetworkAttributeComparison(networkAttribute.getInternal(),
                                                    EnumConverter.convert(comparisonOperator),
                                                    otherNetworkAttribute.getInternal());
  }

  /**
   * Constructs an attribute comparison to specify combinations of attributes with a value that must exist or must not
   * exist.<p>
   * Parameter {@link UtilityNetworkAttribute} contains the attribute to be compared with the value. Parameter
   * {@link UtilityAttributeComparisonOperator} indicates the manner in which the network attribute will be compared
   * with the value.<p>
   *
   * @param networkAttribute   network attribute for use with this attribute comparison condition.
   * @param comparisonOperator the operator for use with this attribute comparison condition.
   * @param value the value comparison to the attribute.
   */
  public UtilityNetworkAttributeComparison(UtilityNetworkAttribute networkAttribute,
      UtilityAttributeComparisonOperator comparisonOperator, Object value) {
    // Every check runs in the static helper before the private constructor gets the internal
    // object.
    this(createInternalWithValue(networkAttribute, comparisonOperator, value));
  }

  /**
   * Constructs an attribute comparison to specify combinations of attributes and attribute values that must exist or
   * must not exist.<p>
   * The constructor requires the {@link UtilityNetworkAttribute} containing the attribute to be compared and another
   * {@link UtilityNetworkAttribute} to use in the comparison. Parameter {@link UtilityAttributeComparisonOperator}
   * indicates the manner in which the network attribute will be compared.<p>
   *
   * @param networkAttribute  network attribute for use with this attribute comparison condition.
   * @param comparisonOperator    the operator for use with this attribute comparison condition.
   * @param otherNetworkAttribute the other utility network attribute to be compared.
   */
  public UtilityNetworkAttributeComparison(UtilityNetworkAttribute networkAttribute,
      UtilityAttributeComparisonOperator comparisonOperator, UtilityNetworkAttribute otherNetworkAttribute) {
    this(createInternalWithAttribute(networkAttribute, comparisonOperator, otherNetworkAttribute));
  }

  private UtilityNetworkAttributeComparison(CoreUtilityNetworkAttributeComparison utilityNetworkAttributeComparison) {
    super(utilityNetworkAttributeComparison);
    mCoreUtilityNetworkAttributeComparison = utilityNetworkAttributeComparison;
  }

  /**
   * Gets the network attribute comparison operator.
   *
   * @return the network attribute comparison operator.
   */
  public UtilityAttributeComparisonOperator getComparisonOperator() {
    // Converted on each call; not cached, unlike the attribute getters.
    return EnumConverter.convert(mCoreUtilityNetworkAttributeComparison.getComparisonOperator());
  }

  /**
   * Gets the network attribute for use with this attribute comparison.
   *
   * @return network attribute used for use with this attribute comparison.
   */
  public UtilityNetworkAttribute getNetworkAttribute() {
    if (mUtilityNetworkAttribute == null) {
      mUtilityNetworkAttribute = UtilityNetworkAttribute.createFromInternal(
          mCoreUtilityNetworkAttributeComparison.getNetworkAttribute());
    }
    return mUtilityNetworkAttribute;
  }

  /**
   * Gets the other Network Attribute for use with this attribute comparison, or null if the comparison is with an
   * attribute value.
   *
   * @return network attribute used for use with this attribute comparison, or null if the comparison is with an
   *     attribute value.
   */
  public UtilityNetworkAttribute getOtherNetworkAttribute() {
    // For comparisons made with a value this stays null, so the internal object is queried on
    // every call.
    if (mOtherUtilityNetworkAttribute == null) {
      mOtherUtilityNetworkAttribute = UtilityNetworkAttribute.createFromInternal(
          mCoreUtilityNetworkAttributeComparison.getOtherNetworkAttribute());
    }
    return mOtherUtilityNetworkAttribute;
  }

  /**
   * Gets the value to compare with this attribute comparison.
   *
   * @return the value to compare to this attribute comparison.
   */
  public Object getValue() {
    if (mObject == null) {
      // The internal element is converted to a Java value and then disposed, since only the
      // converted value is kept.
      CoreElement coreElement = mCoreUtilityNetworkAttributeComparison.getValue();
      if (coreElement != null) {
        mObject = ValueConverter.fromCoreElement(coreElement);
        coreElement.dispose();
      }
    }
    return mObject;
  }

  @Override
  public CoreUtilityNetworkAttributeComparison getInternal() {
    return mCoreUtilityNetworkAttributeComparison;
  }
}
