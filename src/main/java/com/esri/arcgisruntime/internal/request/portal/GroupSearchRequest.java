/*
 * Builds a portal group search: buildUrl inserts the portal base URL into the community groups
 * endpoint, buildRequest adds the caller's search entries to the default parameters, and the
 * inherited execute parses the reply into a GroupList.
 */
package com.esri.arcgisruntime.internal.request.portal;

import com.esri.arcgisruntime.internal.request.http.HttpRequest;
import com.esri.arcgisruntime.portal.Portal;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * The following class creates a group search request.
 */
public final class GroupSearchRequest extends PortalRequest<GroupList> {

  private static final String GROUPS_ENDPOINT = "%s/sharing/rest/community/groups";
  private final List<Map.Entry<String, String>> mSearchParams;

  public GroupSearchRequest(Portal portal, List<Map.Entry<String, String>> searchParams) {
    super(portal, GroupList.class);
    mSearchParams = searchParams;
  }

  @Override
  protected HttpRequest buildRequest() throws IOException {
    List<com.esri.arcgisruntime.internal.d.y> body = getDefaultParams();
    // Entries with an empty key or a null value are skipped, and a null list adds nothing.
    addSearchParams(mSearchParams, body);
    return createRequest(body, false);
  }

  @Override
  protected String buildUrl() {
    return String.format(GROUPS_ENDPOINT, mBaseUrl);
  }
}
