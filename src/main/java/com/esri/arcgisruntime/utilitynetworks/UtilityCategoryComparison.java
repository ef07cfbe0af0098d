package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.internal.jni.CoreUtilityCategoryComparison;
import com.esri.arcgisruntime.internal.util.EnumConverter;
import com.esri.arcgisruntime.internal.util.Preconditions;

/**
 * Category comparisons are used to specify combinations of categories that must exist or must not exist.<p>
 * {@link UtilityCategory} contains the category to be compared.<p>
 * {@link UtilityCategoryComparisonOperator} specifies whether the associated {@link UtilityCategory} must
 * {@link UtilityCategoryComparisonOperator#EXISTS} or {@link UtilityCategoryComparisonOperator#DOES_NOT_EXIST} for the
 * utility trace to evaluate.
 */
public final class UtilityCategoryComparison extends UtilityTraceConditionalExpression {

  /**
   * Null in gives null out; a new wrapper is made on each call.
   */
  public static UtilityCategoryComparison createFromInternal(CoreUtilityCategoryComparison utilityCategoryComparison) {
    if (utilityCategoryComparison != null) {
      return new UtilityCategoryComparison(utilityCategoryComparison);
    }
    return null;
  }

  private final CoreUtilityCategoryComparison mCoreUtilityCategoryComparison;
  /**
   * Set directly by the public constructor; filled lazily when the object is built from an
   * internal object.
   */
  private UtilityCategory mUtilityCategory;
  private UtilityCategoryComparisonOperator mUtilityCategoryComparisonOperator;

  private static CoreUtilityCategoryComparison createInternal(UtilityCategory category,
                                                              UtilityCategoryComparisonOperator categoryOperator) {
    // Both checks run before the internal object exists, so a null argument never reaches it.
    Preconditions.checkNotNull(category, "category");
    Preconditions.checkNotNull(categoryOperator, "categoryOperator");
    return new CoreUtilityCategoryComparison(category.getInternal(), EnumConverter.convert(categoryOperator));
  }

  /**
   * Constructs a category comparison condition for a {@link UtilityTraceCondition}.
   *
   * @param category the utility category for use by this category comparison condition.
   * @param categoryComparisonOperator the utility category operator to use with the category.
   */
  public UtilityCategoryComparison(UtilityCategory category, UtilityCategoryComparisonOperator categoryComparisonOperator) {
    // The arguments are kept directly so the getters don't need to convert them back from the
    // internal object.
    this(createInternal(category, categoryComparisonOperator));
    mUtilityCategory = category;
    mUtilityCategoryComparisonOperator = categoryComparisonOperator;
  }

  private UtilityCategoryComparison(CoreUtilityCategoryComparison utilityCategoryComparison) {
    super(utilityCategoryComparison);
    mCoreUtilityCategoryComparison = utilityCategoryComparison;
  }

  /**
   * Gets the category used by this category comparison condition.
   *
   * @return category used by this category comparison condition.
   */
  public UtilityCategory getCategory() {
    // Only objects made by createFromInternal reach this lookup.
    if (mUtilityCategory == null) {
      mUtilityCategory = UtilityCategory.createFromInternal(mCoreUtilityCategoryComparison.getCategory());
    }
    return mUtilityCategory;
  }

  /**
   * Gets the category operator used by this category comparison condition.
   *
   * @return category operator used by this category comparison condition.
   */
  public UtilityCategoryComparisonOperator getComparisonOperator() {
    if (mUtilityCategoryComparisonOperator == null) {
      mUtilityCategoryComparisonOperator = EnumConverter.convert(mCoreUtilityCategoryComparison.getComparisonOperator());
    }
    return mUtilityCategoryComparisonOperator;
  }

  @Override
  public CoreUtilityCategoryComparison getInternal() {
    return mCoreUtilityCategoryComparison;
  }
}
