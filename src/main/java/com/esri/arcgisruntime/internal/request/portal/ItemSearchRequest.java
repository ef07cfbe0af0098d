package com.esri.arcgisruntime.internal.request.portal;

import com.esri.arcgisruntime.internal.json.GsonFactory;
import com.esri.arcgisruntime.internal.json.PortalItemTypeAdapter;
import com.esri.arcgisruntime.internal.request.http.HttpRequest;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalItem;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * Makes a request for ItemResults, given a set of search parameters for a portal.
 */
public final class ItemSearchRequest extends PortalRequest<SearchResult> {

  private static final String ITEM_SEARCH_ENDPOINT = "%s/sharing/rest/search";
  private static final String GROUP_CONTENT_SEARCH_ENDPOINT = "%s/sharing/rest/content/groups/%s/search";

  private final String mGroupId;
  private final List<Map.Entry<String, String>> mSearchParams;

  /**
   * Constructs a new ItemSearchRequest which has the given baseUrl with search parameters specifying layers required.
   *
   * @param portal        the Portal to find items at, used to construct the baseUrl and add an arcgisruntime-specific
   *                      json parser
   * @param searchParams  search parameters to specify layers required
   * @param groupId       used to search for content belonging to that group
   */
  public ItemSearchRequest(Portal portal, List<Map.Entry<String, String>> searchParams, String groupId) {
    // super() reads portal info from the portal before checkNotNull runs, so a null portal fails
    // inside the super call before this check is reached.
    super(portal, SearchResult.class);
    com.esri.arcgisruntime.internal.util.ArgumentChecks.checkNotNull(portal, "portal");
    mSearchParams = searchParams;
    mGroupId = groupId;
    // This replaces the default Gson so PortalItem values in results are bound to this portal; it
    // relies on the portal field set by the super call.
    initGson();
  }

  @Override
  protected HttpRequest buildRequest() throws IOException {
    List<com.esri.arcgisruntime.internal.d.y> body = getDefaultParams();
    addSearchParams(mSearchParams, body);
    return createRequest(body, false);
  }

  @Override
  protected String buildUrl() {
    // A null group id searches the whole portal; otherwise only the content of that group is
    // searched.
    if (mGroupId == null) {
      return String.format(ITEM_SEARCH_ENDPOINT, mBaseUrl);
    }

    return String.format(GROUP_CONTENT_SEARCH_ENDPOINT, mBaseUrl, mGroupId);
  }

  private void initGson() {
    setGson(GsonFactory.createBuilder().registerTypeAdapter(PortalItem.class, new PortalItemTypeAdapter(portal)).create());
  }
}
