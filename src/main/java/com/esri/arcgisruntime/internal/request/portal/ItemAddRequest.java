package com.esri.arcgisruntime.internal.request.portal;

import com.esri.arcgisruntime.internal.request.http.HttpRequest;
import com.esri.arcgisruntime.internal.request.token.MultipartBody;
import com.esri.arcgisruntime.internal.request.token.TokenUtils;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.arcgisruntime.portal.PortalItemContentParameters;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * Makes a request to create and add a portal item.
 */
public final class ItemAddRequest extends PortalRequest {
  private static final String ITEM_ADD_ROOT_ENDPOINT = "%s/sharing/rest/content/users/%s/addItem";
  private static final String ITEM_ADD_FOLDER_ENDPOINT = "%s/sharing/rest/content/users/%s/%s/addItem";
  private final PortalItem mPortalItem;
  private final PortalItemContentParameters mContentParams;
  private final String mUsername;
  private final String mFolderId;
  private String mUploadedThumbnailFileName;

  @Override
  public Object execute() throws IOException {
    return getResult();
  }

  /**
   * Constructs a new ItemAddRequest which has the given portal and item.
   *
   * @param portal        the portal associated with this request
   * @param username      user that will own the added portal item
   * @param folderId      the folder to add the item to
   * @param portalItem    the portalItem to create
   * @param contentParams the actual data/url/etc. of the item to create
   */
  public ItemAddRequest(Portal portal, String username, String folderId, PortalItem portalItem,
      PortalItemContentParameters contentParams) {
    // No result class is passed, so execute is overridden to parse an ItemResult.
    super(portal, null);
    mPortalItem = portalItem;
    mContentParams = contentParams;
    mUsername = username;
    mFolderId = folderId;
  }

  /**
   * Parses the item result from the response of the addItem request.
   *
   * @return the itemResult
   * @throws IOException if the request fails
   */
  public ItemResult getResult() throws IOException {
    String json = getResponse();
    return com.esri.arcgisruntime.internal.util.JsonUtils.fromJson(json, ItemResult.class);
  }

  public String getUploadedThumbnailFileName() {
    return mUploadedThumbnailFileName;
  }

  @Override
  protected HttpRequest buildRequest() throws IOException {
    List<com.esri.arcgisruntime.internal.d.y> body = getDefaultParams();
    // The item type is sent first and is required; a null type fails here with a
    // NullPointerException.
    body.add(new com.esri.arcgisruntime.internal.d.k.m("type", mPortalItem.getType().toString()));

    ItemParams.addItemParams(body, mPortalItem, false);

    if (com.esri.arcgisruntime.internal.util.StringUtils2.isNotEmpty(mPortalItem.getSpatialReferenceName())) {
        body.add(new com.esri.arcgisruntime.internal.d.k.m("spatialReference", mPortalItem.getSpatialReferenceName()));
    }

    String token = getToken();
    if (token != null && !useAuthorizationHeader()) {
      body.add(new com.esri.arcgisruntime.internal.d.k.m("token", token));
    }

    // The multipart body is built from the list at this point, yet JSON and URL content are added
    // to the list afterwards; those parameters are only sent if MultipartBody keeps the list
    // rather than a copy.
    final MultipartBody multipartBody = new MultipartBody(body);

    switch (mContentParams.getType()) {
      case FILE:
        File file = mContentParams.getFile();
        // The whole file is read into memory before upload, so very large files need memory equal
        // to their size.
        byte[] fileData = com.esri.arcgisruntime.internal.util.FileHelper.readBytes(file);
        multipartBody.addFile("file", null, mContentParams.getFileName(), fileData);
        break;
      case JSON:
        String jsonText = mContentParams.getJsonText();
        body.add(new com.esri.arcgisruntime.internal.d.k.m("text", jsonText));
        break;
      case URL:
        String url = mContentParams.getUrl();
        body.add(new com.esri.arcgisruntime.internal.d.k.m("url", url));
        break;
      case SERVICE_URL:
        // SERVICE_URL content is rejected before any request is built.
        throw new UnsupportedOperationException("Not implemented");
    }

    // This is always a multipart request, even without a file, and the thumbnail, if any, is
    // attached to the same body.
    mUploadedThumbnailFileName = com.esri.arcgisruntime.internal.json.GsonFactory.addThumbnail(mPortalItem.getThumbnailData(), multipartBody, mPortalItem);

    String url = buildUrl();
    HttpRequest request = HttpRequest.createMultipart(url, multipartBody);

    if (token != null && useAuthorizationHeader()) {
      // the token goes in the header
      request.addHeader("X-Esri-Authorization", String.format("Bearer %s", token));
    }

    if (!TokenUtils.isRefererExempt(url)) {
      String referer = TokenUtils.getReferer(mRemoteResource.getCredential(), getRequestConfiguration());
      request.addHeader("referer", referer);
    }

    return request.setRequestConfiguration(getRequestConfiguration());
  }

  @Override
  protected String buildUrl() {
    String url;
    // A null folder id adds the item to the root content of the user.
    if (mFolderId == null) {
      url = String.format(ITEM_ADD_ROOT_ENDPOINT, mBaseUrl, mUsername);
    } else {
      url = String.format(ITEM_ADD_FOLDER_ENDPOINT, mBaseUrl, mUsername, mFolderId);
    }
    return url;
  }
}
