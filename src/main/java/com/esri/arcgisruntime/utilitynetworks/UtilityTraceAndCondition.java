package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.internal.jni.CoreUtilityTraceAndCondition;
import com.esri.arcgisruntime.internal.util.CoreConverter;
import com.esri.arcgisruntime.internal.util.Preconditions;

/**
 * A UtilityTraceConditionalExpression that combines two expressions with a logical AND, used to set the
 * traversability barrier condition.
 */
public final class UtilityTraceAndCondition extends UtilityTraceConditionalExpression {

  private final CoreUtilityTraceAndCondition mCoreUtilityTraceAndCondition;
  private UtilityTraceConditionalExpression mLeftExpression;
  private UtilityTraceConditionalExpression mRightExpression;

  /**
   * Creates an AND condition of the given expressions.
   *
   * @param leftExpression The left expression.
   * @param rightExpression The right expression.
   */
  public UtilityTraceAndCondition(UtilityTraceConditionalExpression leftExpression,
      UtilityTraceConditionalExpression rightExpression) {
    // The core AND node is built first through the static helper, because the null checks must run
    // before this() and a constructor cannot run code before delegating.
    this(toCoreAndCondition(leftExpression, rightExpression));
    // Keeping the caller's expressions lets the getters hand back the same objects instead of
    // converting the core children again.
    mLeftExpression = leftExpression;
    mRightExpression = rightExpression;
  }

  private static CoreUtilityTraceAndCondition toCoreAndCondition(UtilityTraceConditionalExpression leftExpression,
      UtilityTraceConditionalExpression rightExpression) {
    Preconditions.checkNotNull(leftExpression, "leftExpression");
    Preconditions.checkNotNull(rightExpression, "rightExpression");
    return new CoreUtilityTraceAndCondition(leftExpression.getInternal(), rightExpression.getInternal());
  }

  private UtilityTraceAndCondition(CoreUtilityTraceAndCondition coreUtilityTraceAndCondition) {
    super(coreUtilityTraceAndCondition);
    mCoreUtilityTraceAndCondition = coreUtilityTraceAndCondition;
  }

  /**
   * Gets the left expression.
   *
   * <p>This method loads the internal left expression, if it hasn't been loaded already.</p>
   *
   * @return The left expression.
   */
  public UtilityTraceConditionalExpression getLeftExpression() {
    // Only instances made from a core object reach this branch; the cast assumes the core child
    // always converts to a conditional expression.
    if (mLeftExpression == null) {
      mLeftExpression = (UtilityTraceConditionalExpression) CoreConverter
          .toTraceCondition(mCoreUtilityTraceAndCondition.getLeftExpression());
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
          .toTraceCondition(mCoreUtilityTraceAndCondition.getRightExpression());
    }
    return mRightExpression;
  }

  /**
   * Creates a UtilityTraceAndCondition from its internal counterpart.
   *
   * @param coreUtilityTraceAndCondition the internal {@link CoreUtilityTraceAndCondition}
   * @return UtilityTraceAndCondition
   */
  public static UtilityTraceAndCondition createFromInternal(CoreUtilityTraceAndCondition coreUtilityTraceAndCondition){
    // Each call makes a new wrapper, so two calls on the same core object give distinct Java
    // objects.
    return coreUtilityTraceAndCondition != null? new UtilityTraceAndCondition(coreUtilityTraceAndCondition) : null;
  }
}
