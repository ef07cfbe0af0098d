package com.esri.arcgisruntime.utilitynetworks;

import com.esri.arcgisruntime.internal.jni.CoreUtilityAssociation;
import com.esri.arcgisruntime.internal.util.EnumConverter;

import java.util.UUID;

/**
 * Represents a utility network association.
 */
public final class UtilityAssociation {

  /**
   * Null in gives null out; each call makes a new wrapper rather than reusing an existing one.
   */
  public static UtilityAssociation createFromInternal(CoreUtilityAssociation utilityAssociation) {
    if (utilityAssociation != null) {
      return new UtilityAssociation(utilityAssociation);
    }
    return null;
  }

  private final CoreUtilityAssociation mCoreUtilityAssociation;
  private UtilityElement mFromElement;
  private UtilityElement mToElement;

  private UtilityAssociation(CoreUtilityAssociation utilityAssociation) {
    mCoreUtilityAssociation = utilityAssociation;
  }

  /**
   * Gets the association type.
   *
   * @return the association type.
   */
  public UtilityAssociationType getAssociationType() {
    // Read from the internal object on each call; not cached.
    return EnumConverter.convert(mCoreUtilityAssociation.getAssociationType());
  }

  /**
   * Gets the from element for this association.
   *
   * @return the from element for this association.
   */
  public UtilityElement getFromElement() {
    // Cached on first call; if the internal object has no element, null is stored and the lookup
    // is repeated on the next call.
    if (mFromElement == null) {
      mFromElement = UtilityElement.createFromInternal(mCoreUtilityAssociation.getFromElement());
    }
    return mFromElement;
  }

  /**
   * Gets the to element for this association.
   *
   * @return the to element for this association.
   */
  public UtilityElement getToElement() {
    if (mToElement == null) {
      mToElement = UtilityElement.createFromInternal(mCoreUtilityAssociation.getToElement());
    }
    return mToElement;
  }

  /**
   * Gets the global identifier for this utility network association.
   *
   * @return the unique identifier assigned to an association in a utility network.
   */
  public UUID getGlobalId() {
    // Converted on each call; not cached.
    return EnumConverter.convert(mCoreUtilityAssociation.getGlobalId());
  }

  /**
   * Indicates whether the association is visible when building containment hierarchies.
   *
   * @return {@code true} when this containment association is visible when building containment hierarchies.
   */
  public boolean isContainmentVisible() {
    return mCoreUtilityAssociation.isContainmentVisible();
  }

  /**
   * Gets the internal association object.
   *
   * @return the internal association object.
   */
  public CoreUtilityAssociation getInternal() {
    return mCoreUtilityAssociation;
  }

}
