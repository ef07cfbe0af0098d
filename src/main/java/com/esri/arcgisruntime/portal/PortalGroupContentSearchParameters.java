package com.esri.arcgisruntime.portal;

import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.internal.json.GsonFactory;
import com.esri.arcgisruntime.internal.util.Preconditions;
import com.esri.arcgisruntime.internal.util.StringUtils2;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The search parameters for a portal group content item search operation. Parameters include the query string
 * and other options that can limit or define the order of results returned by the search query.
 */
public final class PortalGroupContentSearchParameters {
  /**
   * Number of results requested when no limit is given; setLimit accepts 1 to 100.
   */
  private final static int DEFAULT_RESULTS_LIMIT = 10;

  /**
   * Final but mutable: callers add categories through getCategories, and each entry becomes its
   * own "categories" parameter.
   */
  private final List<String> mCategories = new ArrayList<>();
  /**
   * Null means no "bbox" parameter is sent.
   */
  private Envelope mBoundingBox;
  /**
   * Null or empty means buildQueryParameters builds a query on the uploaded field instead.
   */
  private final String mQuery;
  /**
   * Null means no "sortField" parameter is sent.
   */
  private String mSortField;
  private int mLimit;
  private boolean mIsSearchPublic;
  private PortalGroup.SortOrder mSortOrder;
  private int mStartIndex;

  /**
   * Constructs a PortalGroupContentSearchParameters with an {@link Envelope} bounding box.
   * The search query will only return items that are within the given bounding box.
   *
   * @param boundingBox the bounding box for the search
   */
  public PortalGroupContentSearchParameters(Envelope boundingBox) {
    // Every constructor sets the same defaults: public search, ascending, start at 1, limit of 10.
    mIsSearchPublic = true;
    mSortOrder = PortalGroup.SortOrder.ASCENDING;
    mStartIndex = 1;
    mLimit = DEFAULT_RESULTS_LIMIT;
    // Final field, so it must be assigned here even though this constructor only filters by
    // bounding box.
    mQuery = null;
    setBoundingBox(boundingBox);
  }

  /**
   * Constructs a PortalGroupContentSearchParameters with a specified query.
   * Uses default values for other parameters.
   *
   * @param query the query for the search
   */
  public PortalGroupContentSearchParameters(String query) {
    mIsSearchPublic = true;
    mSortOrder = PortalGroup.SortOrder.ASCENDING;
    mStartIndex = 1;
    mLimit = DEFAULT_RESULTS_LIMIT;
    mQuery = query;
  }

  /**
   * Constructs a PortalGroupContentSearchParameters with an {@link Envelope} bounding box and a search query.
   * The search query will only return items that match the given bounding box and query.
   * Uses default values for other parameters.
   *
   * @param query the query for the search
   * @param boundingBox an {@link Envelope} bounding the geolocation of the search
   */
  public PortalGroupContentSearchParameters(String query, Envelope boundingBox) {
    // Sets the query and defaults first, then the bounding box.
    this(query);
    setBoundingBox(boundingBox);
  }

  /**
   * Constructs a PortalGroupContentSearchParameters with a query string and a limit to the number of results returned.
   *
   * @param query the query for the search
   * @param limit the maximum number of results to return
   */
  public PortalGroupContentSearchParameters(String query, int limit) {
    // The delegated constructor sets the default limit, which setLimit then replaces after its 1
    // to 100 range check.
    this(query);
    setLimit(limit);
  }

  /**
   * Constructs a PortalGroupContentSearchParameters that will return items of the given {@code PortalItem.Type}s and
   * created by a specific owner. The search results can be narrowed down with an optional search string, which is
   * appended to the query by using the "and" operator.
   * Uses default values for other parameters.
   *
   * @param types the types of the items to return in the search results
   * @param owner the owner of the items to return in the search results
   * @param searchString an optional search query to limit results
   * @return the created PortalGroupContentSearchParameters.
   */
  public static PortalGroupContentSearchParameters createForItemsWithTypes(Iterable<PortalItem.Type> types,
      String owner, String searchString) {
    // Types are required because the query always starts with the type clause; owner and search
    // string may be null or empty and are then left out.
    Preconditions.checkNotNull(types, "types");
    StringBuilder queryBuilder = new StringBuilder();
    GsonFactory.appendTypes(types, queryBuilder);

    if (StringUtils2.isNotNullOrEmpty(owner)) {
      // The owner clause is joined to the type clause with AND, so both must match.
      queryBuilder.append(" AND ");
      queryBuilder.append("owner:\"");
      queryBuilder.append(owner);
      queryBuilder.append("\"");
    }

    // An empty search string is skipped rather than appended as an empty clause.
    if (StringUtils2.isNotNullOrEmpty(searchString)) {
      GsonFactory.appendSearchString(searchString, queryBuilder);
    }

    // The built query is fixed once the object is made; only the other settings can still change.
    return new PortalGroupContentSearchParameters(queryBuilder.toString());
  }

  /**
   * Constructs a PortalGroupContentSearchParameters that will return items of a specific {@code PortalItem.Type} and
   * created by a specific owner. The search results can be narrowed down with an optional search string, which is
   * appended to the query by using the "and" operator.
   * Uses default values for other parameters.
   *
   * @param type the type of the items to return in the search results
   * @param owner the owner of the items to return in the search results
   * @param searchString an optional search query to limit results
   * @return the created PortalGroupContentSearchParameters.
   */
  public static PortalGroupContentSearchParameters createForItemsWithTypeAndOwnerAndSearchString(
      PortalItem.Type type, String owner, String searchString) {
    Preconditions.checkNotNull(type, "type");
    StringBuilder queryBuilder = new StringBuilder();
    // Same shape as createForItemsWithTypes, with a single type clause in place of the list.
    GsonFactory.appendType(type, queryBuilder);
    if (StringUtils2.isNotNullOrEmpty(owner)) {
      queryBuilder.append(" AND ");
      queryBuilder.append("owner:\"");
      queryBuilder.append(owner);
      queryBuilder.append("\"");
    }
    if (StringUtils2.isNotNullOrEmpty(searchString)) {
      GsonFactory.appendSearchString(searchString, queryBuilder);
    }
    return new PortalGroupContentSearchParameters(queryBuilder.toString());
  }

  /**
   * Constructs a PortalGroupContentSearchParameters that will return items of a specific {@code PortalItem.Type} and an
   * optional search string that is appended to the query by using the "and" operator.
   * Uses default values for other parameters.
   *
   * @param type the type of the items to return in the search results
   * @param searchString an optional search query to limit results
   * @return the created PortalGroupContentSearchParameters.
   */
  public static PortalGroupContentSearchParameters createForItemsWithTypeAndSearchString(
      PortalItem.Type type, String searchString) {
    // Builds a type clause plus an optional search string; there is no owner clause.
    Preconditions.checkNotNull(type, "type");
    StringBuilder queryBuilder = new StringBuilder();
    GsonFactory.appendType(type, queryBuilder);
    if (StringUtils2.isNotNullOrEmpty(searchString)) {
      GsonFactory.appendSearchString(searchString, queryBuilder);
    }
    return new PortalGroupContentSearchParameters(queryBuilder.toString());
  }

  /**
   * Constructs a PortalGroupContentSearchParameters that will return items created by a specific owner.
   * Uses default values for other parameters.
   *
   * @param owner the owner of the items to return in the search results
   * @return the created PortalGroupContentSearchParameters
   */
  public static PortalGroupContentSearchParameters createForItemsWithOwner(String owner) {
    // Only null is rejected; an empty owner still yields the clause owner:"".
    Preconditions.checkNotNull(owner, "owner");
    StringBuilder queryBuilder = new StringBuilder();
    // The owner is wrapped in double quotes, for example owner:"jsmith".
    queryBuilder.append("owner:\"");
    queryBuilder.append(owner);
    queryBuilder.append("\"");
    return new PortalGroupContentSearchParameters(queryBuilder.toString());
  }

  /**
   * Constructs a PortalGroupContentSearchParameters that will return the item with a given ID.
   * Uses default values for other parameters.
   *
   * @param itemId the ID of the item to return in the search results
   * @return the created PortalGroupContentSearchParameters
   */
  public static PortalGroupContentSearchParameters createForItemWithId(String itemId) {
    // Only null is rejected; the ID is quoted as in id:"abc123".
    Preconditions.checkNotNull(itemId, "itemId");
    StringBuilder queryBuilder = new StringBuilder();
    queryBuilder.append("id:\"");
    queryBuilder.append(itemId);
    queryBuilder.append("\"");
    return new PortalGroupContentSearchParameters(queryBuilder.toString());
  }

  /**
   * Returns a copy of this PortalGroupContentSearchParameters with the given start index.
   *
   * @param startIndex the new start index for the copy
   * @return a copy of the PortalGroupContentSearchParameters with the given start index, or null if the start index
   * is negative.
   */
  /* package */ PortalGroupContentSearchParameters copyWithStartIndex(int startIndex) {
    // A negative index yields null instead of throwing, unlike setStartIndex.
    if (startIndex < 0) {
      return null;
    }
    // The constructor sets defaults, which the lines below then overwrite with this object's
    // values.
    PortalGroupContentSearchParameters result = new PortalGroupContentSearchParameters(mQuery);
    // The bounding box reference is shared with the copy; categories are copied into the copy's
    // own list.
    result.mBoundingBox = mBoundingBox;
    result.mCategories.addAll(mCategories);
    result.mLimit = mLimit;
    result.mIsSearchPublic = mIsSearchPublic;
    result.mSortField = mSortField;
    result.mSortOrder = mSortOrder;
    // Only the start index differs from this object.
    result.mStartIndex = startIndex;
    return result;
  }

  /**
   * Gets the bounding box (area of the Earth at which to center the search). Only those items that intersect the given
   * bounding box will be included in the search results.
   *
   * @return the envelope bounding the geolocation of the search, or null if none is set.
   */
  public Envelope getBoundingBox() {
    return mBoundingBox;
  }

  /**
   * Sets the bounding box (area of the Earth at which to center the search). Only those items that intersect the given
   * bounding box will be included in the search results.
   *
   * @param boundingBox an envelope bounding the geolocation of the search.
   */
  public void setBoundingBox(Envelope boundingBox) {
    mBoundingBox = boundingBox;
  }

  /**
   * Gets the list of categories for the search.
   *
   * @return a list of categories for the search.
   */
  public List<String> getCategories() {
    // Returns the live list, so changes by the caller change the categories sent with the search.
    return mCategories;
  }

  /**
   * Gets the maximum number of results returned by the search.
   *
   * @return the maximum number of results to return, no more than 100.
   */
  public int getLimit() {
    return mLimit;
  }

  /**
   * Sets the limit on the number of items returned by the search.
   *
   * @param limit the maximum number of results to return, from 1 to 100 items.
   */
  public void setLimit(int limit) {
    // Values outside 1 to 100 are rejected here, so a bad limit fails when set, not when the
    // request is sent.
    Preconditions.checkInRange(limit, "limit", 1L, 100L);
    mLimit = limit;
  }

  /**
   * Gets the query string for the search.
   *
   * @return the query string for the search.
   */
  public String getQuery() {
    return mQuery;
  }

  /**
   *  Gets whether or not to search only public items.
   *
   * @return {@code true} if only public items should be searched, {@code false} otherwise.
   */
  public boolean isSearchPublic() {
    return mIsSearchPublic;
  }

  /**
   *  Sets whether or not to search only public items.
   *
   * @param searchPublic {@code true} if only public items should be searched, {@code false} otherwise.
   */
  public void setSearchPublic(boolean searchPublic) {
    mIsSearchPublic = searchPublic;
  }

  /**
   * Gets the field by which to sort the search result.
   *
   * @return the field by which to sort the search result.
   */
  public String getSortField() {
    return mSortField;
  }

  /**
   * Sets the field by which to sort the search result.
   *
   * @param sortField the field by which to sort the search result.
   */
  public void setSortField(String sortField) {
    mSortField = sortField;
  }

  /**
   * Gets the sort order of the search result.
   *
   * @return the sort order of the search result.
   */
  public PortalGroup.SortOrder getSortOrder() {
    return mSortOrder;
  }

  /**
   * Sets the sort order of the search result.  Defaults to {@code SortOrder.ASCENDING}.
   *
   * @param sortOrder the sort order of the search result.
   */
  public void setSortOrder(PortalGroup.SortOrder sortOrder) {
    // Null is rejected because buildQueryParameters calls toString on the sort order.
    Preconditions.checkNotNull(sortOrder, "sortOrder");
    mSortOrder = sortOrder;
  }

  /**
   * Gets the index of the first item to retrieve from a search result set.
   *
   * @return a 1-based index where search results should start.
   */
  public int getStartIndex() {
    return mStartIndex;
  }

  /**
   * Sets the index of the first item to retrieve from a search result set.
   *
   * @param startIndex a 1-based index where search results should start. A value of 1, fetches the first item on the
   * found results list.
   */
  public void setStartIndex(int startIndex) {
    // Zero is accepted here even though the index is documented as 1-based.
    Preconditions.checkNonNegative(startIndex, "startIndex");
    mStartIndex = startIndex;
  }

  /**
   * Builds the query parameters for the search.
   *
   * @param orgId the organization Id, or null if it should be ignored.
   * @return the query parameters as name/value pairs.
   */
  /* package */ List<Map.Entry<String, String>> buildQueryParameters(String orgId) {
    // Returns a list, not a map, so "categories" can appear more than once.
    List<Map.Entry<String, String>> params = new ArrayList<>();
    String query;
    // A non-empty query is used as given.
    if (StringUtils2.isNotNullOrEmpty(mQuery)) {
      query = mQuery;
    } else {
      // With no query, a range on the uploaded field is built whose upper end is the current time
      // in milliseconds, so the "q" parameter is never empty.
      StringBuilder queryBuilder = new StringBuilder();
      queryBuilder.append("uploaded: [0000000000000000000 TO 000000");
      queryBuilder.append(System.currentTimeMillis());
      queryBuilder.append("]");
      query = queryBuilder.toString();
    }

    // The org filter is joined with AND to whichever query was chosen above; null or empty orgId
    // adds nothing.
    if (StringUtils2.isNotNullOrEmpty(orgId)) {
      StringBuilder queryBuilder = new StringBuilder(query);
      queryBuilder.append(" AND orgid:");
      queryBuilder.append(orgId);
      params.add(new AbstractMap.SimpleEntry<>("q", queryBuilder.toString()));
    } else {
      params.add(new AbstractMap.SimpleEntry<>("q", query));
    }

    // One "categories" entry per category, in list order; an empty list adds none.
    for (String category: mCategories) {
      params.add(new AbstractMap.SimpleEntry<>("categories", category));
    }
    // sortOrder, num and start are always sent; bbox and sortField only when set.
    params.add(new AbstractMap.SimpleEntry<>("sortOrder", mSortOrder.toString()));
    params.add(new AbstractMap.SimpleEntry<>("num", String.valueOf(mLimit)));
    params.add(new AbstractMap.SimpleEntry<>("start", String.valueOf(mStartIndex)));

    if (mBoundingBox != null) {
      params.add(new AbstractMap.SimpleEntry<>("bbox", GsonFactory.toBboxString(mBoundingBox)));
    }
    if (mSortField != null) {
      params.add(new AbstractMap.SimpleEntry<>("sortField", mSortField));
    }
    return params;
  }
}
