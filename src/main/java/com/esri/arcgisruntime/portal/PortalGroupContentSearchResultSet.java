package com.esri.arcgisruntime.portal;

import java.util.List;

/**
 * The results of a {@link PortalGroupContentSearchParameters} search on a portal group.
 */
public final class PortalGroupContentSearchResultSet {

  /**
   * The total reported for the whole search, which can be larger than the size of mResults.
   */
  private final int mTotalResults;
  private final List<PortalItem> mResults;
  private final PortalGroupContentSearchParameters mSearchParameters;
  /**
   * Null when there are no further results to fetch.
   */
  private final PortalGroupContentSearchParameters mNextSearchParameters;

  /* package */ PortalGroupContentSearchResultSet(PortalGroupContentSearchParameters searchParameters,
      PortalGroupContentSearchParameters nextSearchParameters,
      int total, List<PortalItem> results){
    mSearchParameters = searchParameters;
    mNextSearchParameters = nextSearchParameters;
    mTotalResults = total;
    mResults = results;
  }

  /**
   * Gets the search parameters for the next batch of items to fetch. This property is {@code null}
   * if the fetched items exhaust the search result set in terms of the {@code PortalGroupContentSearchParameters}.
   *
   * @return search parameters for the next batch of items to fetch.
   */
  public PortalGroupContentSearchParameters getNextSearchParameters() {
    return mNextSearchParameters;
  }

  /**
   * Gets the results of the search for portal group content.
   *
   * @return list of {@code PortalItems} that matched the search query.
   */
  public List<PortalItem> getResults() {
    return mResults;
  }

  /**
   * Gets the search parameters that defined this search.
   *
   * @return the search parameters that defined this search.
   */
  public PortalGroupContentSearchParameters getSearchParameters() {
    return mSearchParameters;
  }

  /**
   * Gets the total number of results in this search.
   *
   * @return the total number of results.
   */
  public int getTotalResults() {
    return mTotalResults;
  }
}
