package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.internal.jni.CoreUtilityTraceOrCondition;
import com.esri.arcgisruntime.internal.util.CoreConverter;
import com.esri.arcgisruntime.internal.util.Preconditions;

/**
 * A UtilityTraceConditionalExpression that combines two expressions with a logical OR, used to set the
 * traversability barrier condition.
 */
public final class UtilityTraceOrCondition extends UtilityTraceConditionalExpression {

  private final CoreUtilityTraceOrCondition mCoreUtilityTraceOrCondition;
  private UtilityTraceConditionalExpression mLeftExpression;
  private UtilityTraceConditionalExpression mRightExpression;

  /**
   * Creates an OR condition of the given expressions.
   *
   * @param leftExpression The left expression.
   * @param rightExpression The right expression.
   */
  public UtilityTraceOrCondition(UtilityTraceConditionalExpression leftExpression,
      UtilityTraceConditionalExpression rightExpression) {
    // Null checks run inside the static helper because nothing may run before the this() call.
    this(toCoreOrCondition(leftExpression, rightExpression));
    // Keeping the original expressions means the getters return the caller's objects rather than
    // new conversions.
    mLeftExpression = leftExpression;
    mRightExpression = rightExpression;
  }

  private static CoreUtilityTraceOrCondition toCoreOrCondition(UtilityTraceConditionalExpression leftExpression,
      UtilityTraceConditionalExpression rightExpression) {
    Preconditions.checkNotNull(leftExpression, "leftExpression");
    Preconditions.checkNotNull(rightExpression, "rightExpression");
    return new CoreUtilityTraceOrCondition(leftExpression.getInternal(), rightExpression.getInternal());
  }

  private UtilityTraceOrCondition(CoreUtilityTraceOrCondition coreUtilityTraceOrCondition) {
    super(coreUtilityTraceOrCondition);
    mCoreUtilityTraceOrCondition = coreUtilityTraceOrCondition;
  }

  /**
   * Gets the left expression.
   *
   * <p>This method loads the internal left expression, if it hasn't been loaded already.</p>
   *
   * @return The left expression.
   */
  public UtilityTraceConditionalExpression getLeftExpression() {
    // The cast assumes the core left child always converts to a conditional expression.
    if (mLeftExpression == null) {
      mLeftExpression = (UtilityTraceConditionalExpression) CoreConverter
          .toTraceCondition(mCoreUtilityTraceOrCondition.getLeftExpression());
    }
    return mLeftExpression;
  }

  /**
   * Gets the right expression.
   *
   * <p>This method loads the right expression, if it hasn't been loaded already.</p>
   *
   * @return The right expression.
   */
  public UtilityTraceConditionalExpression getRightExpression() {
    if (mRightExpression == null) {
      mRightExpression = (UtilityTraceConditionalExpression) CoreConverter
          .toTraceCondition(mCoreUtilityTraceOrCondition.getRightExpression());
    }
    return mRightExpression;
  }

  /**
   * Creates a UtilityTraceOrCondition from its internal counterpart.
   *
   * @param coreUtilityTraceOrCondition the internal {@link CoreUtilityTraceOrCondition}
   * @return UtilityTraceOrCondition
   */
  public static UtilityTraceOrCondition createFromInternal(CoreUtilityTraceOrCondition coreUtilityTraceOrCondition){
    // Each call makes a new wrapper around the given core object; null gives null.
    return coreUtilityTraceOrCondition != null? new UtilityTraceOrCondition(coreUtilityTraceOrCondition) : null;
  }
}
