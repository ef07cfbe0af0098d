/*
 * Sends an update for an existing portal item and parses the server reply into an ItemResult.
 * buildRequest collects the item's fields as parameters and picks either a plain form post or a
 * multipart upload, depending on whether thumbnail data or JSON text is present. It then attaches
 * the token and referer headers. buildUrl chooses the user-root path or the folder path from the
 * item's owner, folder id and item id. The uploaded thumbnail file name is recorded only on the
 * multipart branch, so it stays null until buildRequest takes that path.
 */
package com.esri.arcgisruntime.internal.request.portal;

import com.esri.arcgisruntime.internal.json.GsonFactory;
import com.esri.arcgisruntime.internal.request.http.HttpRequest;
import com.esri.arcgisruntime.internal.request.token.MultipartBody;
import com.esri.arcgisruntime.internal.request.token.TokenUtils;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalItem;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.List;

/**
 * Makes a request to update a portal item.
 */
public final class ItemUpdateRequest extends PortalRequest {

  private static final String ITEM_UPDATE_ROOT_ENDPOINT = "%s/sharing/rest/content/users/%s/items/%s/update";
  private static final String ITEM_UPDATE_FOLDER_ENDPOINT = "%s/sharing/rest/content/users/%s/%s/items/%s/update";
  private final PortalItem mPortalItem;
  private String mUploadedThumbnailFileName;
  private final String mJsonText;

  /**
   * Overridden because super receives a null response class, which makes the inherited execute
   * throw; parsing goes through getResult instead.
   */
  @Override
  public Object execute() throws IOException {
    return getResult();
  }

  /**
   * Constructs a new ItemUpdateRequest which has the given portal and item.
   *
   * @param portal         the portal associated with this request
   * @param portalItem     the portalItem to update
   * @param jsonText       text to update the portalItem with
   */
  public ItemUpdateRequest(Portal portal, PortalItem portalItem, String jsonText) {
    super(portal, null);
    mPortalItem = portalItem;
    mJsonText = jsonText;
  }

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
    ItemParams.addItemParams(body, mPortalItem, true);

    body.add(new com.esri.arcgisruntime.internal.d.k.m("clearEmptyFields", "true"));

    String token = getToken();
    // The token is placed in the body only when the authorization header is not used; otherwise it
    // is added as a header after the request is built, so it is sent one way only.
    if (token != null && !useAuthorizationHeader()) {
      body.add(new com.esri.arcgisruntime.internal.d.k.m("token", token));
    }

    final HttpRequest request;
    String url = buildUrl();
    final byte[] thumbData = mPortalItem.getThumbnailData();
    // When both the thumbnail and jsonText are null, the result is a UTF-8 URL-encoded form post;
    // if either is present, the request switches to multipart.
    if (thumbData == null && mJsonText == null) {
      // standard request, no "file" attachments
      request = HttpRequest.create(url).setFormParams(body, Charset.forName("UTF-8"));
    } else {
      if (mJsonText != null) {
        body.add(new com.esri.arcgisruntime.internal.d.k.m("text", mJsonText));
      }

      // multipart (file upload)
      final MultipartBody multipartBody = new MultipartBody(body);
      mUploadedThumbnailFileName = GsonFactory.addThumbnail(thumbData, multipartBody, mPortalItem);
      request = HttpRequest.createMultipart(url, multipartBody);
    }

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

    // With base B, owner o and item i, a null folder gives
    // B/sharing/rest/content/users/o/items/i/update; folder f gives .../users/o/f/items/i/update.
    if (mPortalItem.getFolderId() == null) {
      url = String.format(ITEM_UPDATE_ROOT_ENDPOINT, mBaseUrl, mPortalItem.getOwner(), mPortalItem.getItemId());
    } else {
      url = String.format(ITEM_UPDATE_FOLDER_ENDPOINT, mBaseUrl, mPortalItem.getOwner(), mPortalItem.getFolderId(),
                          mPortalItem.getItemId());
    }
    return url;
  }
}
