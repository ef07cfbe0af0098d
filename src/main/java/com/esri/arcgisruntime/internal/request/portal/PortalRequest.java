package com.esri.arcgisruntime.internal.request.portal;

import com.esri.arcgisruntime.internal.request.token.BaseRequest;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalInfo;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * Base request for requests to an ArcGIS portal.
 */
public abstract class PortalRequest<T> extends BaseRequest<T> {
  /**
   * These values are fixed at construction; for the Portal constructors they reflect the portal
   * info available at that moment.
   */
  private final boolean mSupportsOauth;
  private final String mPortalVersion;
  protected final Portal portal;
  protected final Class<T> responseClass;
  private Gson mGson = com.esri.arcgisruntime.internal.json.GsonFactory.createBuilder().create();

  /**
   * Constructs a new PortalRequest which has the given baseUrl and remoteResource, and which should
   * return an instance of the given jsonClass.
   *
   * @param remoteResource the remote resource associated with this request
   * @param baseUrl        the base url of the request
   * @param supportsOauth  whether Portal supports oauth
   * @param jsonClass      the class for the return JSON
   */
  public PortalRequest(RemoteResource remoteResource, String baseUrl, boolean supportsOauth, Class<T> jsonClass) {
    super(remoteResource, baseUrl);
    // Requests built from a bare RemoteResource have no portal, so subclasses that dereference
    // portal must use the Portal constructors.
    this.portal = null;
    mSupportsOauth = supportsOauth;
    mPortalVersion = null;
    responseClass = jsonClass;
  }

  /**
   * Constructs a new PortalRequest which has the given portal and baseUrl, and which should
   * return an instance of the given jsonClass.
   *
   * @param portal        the portal which contains the credential to associate with this request
   * @param baseUrl       the base url of the request
   * @param jsonClass     the class for the return JSON
   */
  public PortalRequest(Portal portal, String baseUrl, Class<T> jsonClass) {
    super(portal, baseUrl);
    this.portal = portal;
    responseClass = jsonClass;
    // Portal info may not be loaded yet; in that case OAuth is reported as unsupported and the
    // version is null.
    PortalInfo info = portal.getPortalInfo();
    if (info == null) {
        this.mSupportsOauth = false;
        mPortalVersion = null;
    } else {
        this.mSupportsOauth = info.isSupportsOAuth();
        if(info.getUnknownJson().containsKey("currentVersion")){
            // The version is taken from unknown JSON keys, so it holds whatever value the server
            // sent, converted with toString.
            this.mPortalVersion = info.getUnknownJson().get("currentVersion").toString();
        }
        else this.mPortalVersion = null;
    }
  }

    /**
   * Constructs a new PortalRequest which has the given portal, and which should
   * return an instance of the given jsonClass.
   *
   * @param portal    the portal which contains the credential to associate with this request
   * @param jsonClass the class for the return JSON
   */
  public PortalRequest(Portal portal, Class<T> jsonClass) {
    this(portal, null, jsonClass);
  }

  protected void setGson(Gson gson) {
    mGson = gson;
  }

  @Override
  public T execute() throws IOException {
    // Subclasses that pass a null class must override execute, as the item add and update requests
    // do.
    if (responseClass == null) {
      throw new IllegalStateException(
        "You must either pass a jsonClass to the PortalRequest constructor" +
          " or override PortalRequest.execute()");
    }
    String json = getResponse();
    return mGson.fromJson(json, responseClass);
  }

  /**
   * Entries with an empty or null key, or a null value, are dropped silently; an empty string
   * value is still sent. A null breadcrumb list adds nothing.
   */
  protected void addSearchParams(List<Map.Entry<String, String>> breadcrumb,
                                 List<com.esri.arcgisruntime.internal.d.y> params) {

    Map.Entry<String, String> entry;
    String key, value;

    // Add search parameters
    if (breadcrumb != null) {
      for (Map.Entry<String, String> aBreadcrumb : breadcrumb) {
        entry = aBreadcrumb;
        key = entry.getKey();
        value = entry.getValue();

        // Only add key, value pairs with valid values
        if(com.esri.arcgisruntime.internal.util.StringUtils2.isNotEmpty(key) && value != null) {
          params.add(new com.esri.arcgisruntime.internal.d.k.m(key, value));
        }
      }
    }
  }

  @Override
  protected String buildUrl() {
    return mBaseUrl;
  }

  /**
   * Determines if the associated Portal supports Oauth or not.
   *
   * @return true if Oauth is supported, false otherwise
   */
  public boolean supportsOauth() {
    return mSupportsOauth;
  }

    public String getPortalVersion() {
        return mPortalVersion;
    }
}
