package com.esri.arcgisruntime.internal.request.token;

import com.esri.arcgisruntime.internal.cache.Token;
import com.esri.arcgisruntime.internal.d.y;
import com.esri.arcgisruntime.internal.request.FederatedCredential;
import com.esri.arcgisruntime.internal.request.FederatedTokenCredential;
import com.esri.arcgisruntime.internal.request.http.CredentialHelper;
import com.esri.arcgisruntime.internal.request.http.HttpRequest;
import com.esri.arcgisruntime.internal.util.StringUtils2;
import com.esri.arcgisruntime.io.HttpResponseException;
import com.esri.arcgisruntime.io.RemoteResource;
import com.esri.arcgisruntime.security.Credential;
import com.esri.arcgisruntime.security.OAuthTokenCredential;
import com.esri.arcgisruntime.security.TokenCredential;
import com.esri.arcgisruntime.security.UserCredential;

import java.io.IOException;
import java.net.SocketException;
import java.net.URL;
import java.util.List;

/**
 * A request for tokens. Constructing a TokenRequest requires a RemoteResource
 * (to specify the credential), and the servers base URL, so the right token can
 * be fetched.
 */
public class TokenRequest extends BaseRequest {

  /**
   * When set, this overrides the credential of the remote resource for building the URL root and
   * the request parameters; see resolveCredential.
   */
  private final FederatedCredential mFederatedCredential;
  /**
   * Expiration added to every request for a token when greater than zero.
   */
  private static int sExpiration;
  private static final String TOKEN_ENDPOINT = "%s/sharing/rest/generateToken";
  private static final String ALT_ENDPOINT = "%s/tokens/generateToken";
  private final String mTokenServiceUrl;
  /**
   * This is shared by every TokenRequest, so token fetches for different servers also wait on one
   * another.
   */
  private static final Object LOCK = new Object();

  @Override
  public Object execute() throws IOException {
    return fetchToken();
  }

  /**
   * Constructs a TokenRequest from the given RemoteResource and BaseUrl.
   *
   * @param remoteResource the RemoteResource associated with the token
   * @param baseUrl        the base URL of the server
   * @param tokenServiceUrl the URL of an external token service, which overrides the URL built from baseUrl
   */
  public TokenRequest(RemoteResource remoteResource, String baseUrl, String tokenServiceUrl,
      FederatedCredential federatedCredential) throws IllegalArgumentException {
    super(remoteResource, baseUrl);
    // The credential is read from the resource after super() has stored it; a null credential
    // would make the token cache lookup and the parameter building meaningless.
    Credential credential = mRemoteResource.getCredential();
    if (credential == null) {
      throw new IllegalArgumentException("Credentials must not be null");
    }
    mTokenServiceUrl = tokenServiceUrl;
    mFederatedCredential = federatedCredential;
  }

  /**
   * Gets the token for the RemoteResource and server given to this request's
   * constructor. If a token is not contained in the cache this request
   * will attempt to fetch and return a token.
   *
   * @return the token, or null if the response holds none
   * @throws IOException if the token could not be fetched
   */
  public Token fetchToken() throws IOException {

    final com.esri.arcgisruntime.internal.cache.TokenCache cache = com.esri.arcgisruntime.internal.cache.TokenCache.getInstance();
    Token cachedToken = cache.getToken(mTokenKey, mRemoteResource.getCredential());
    if (cachedToken == null) {
      // only one thread should be allowed to fetch a token at a time
      synchronized (LOCK) {
        // The cache is checked again inside the lock because another thread may have fetched and
        // cached the token while this one waited.
        cachedToken = cache.getToken(mTokenKey, mRemoteResource.getCredential());
        if (cachedToken != null) {
          return cachedToken;
        }
        // keep track of what type of endpoint is being used
        // assume that the tokens/ endpoint is not used
        String endpoint = TOKEN_ENDPOINT;
        // whether or not to retry getting the token if a failure occurs
        boolean retry = true;
        // assume that the use of https is on so attempt to use that
        // endpoint first
        boolean useHttps = true;
        // This flag makes the blocking credential prompt happen at most once per 401 in a row; a
        // second 401 falls through to shouldRetry and resets the flag.
        boolean blockingAuthFallbackAttemptedForThisToken = false;
        String response = null;
        while (retry) {
          // The credential is read on every pass because the CredentialHelper fallback or a
          // federated exchange may replace it between attempts.
          final Credential credential = mRemoteResource.getCredential();
          try {
            HttpRequest tokenRequest = createTokenRequest(endpoint, useHttps);
            response = BaseRequest.getHttpClient().executeForString(tokenRequest);
            retry = false;
          } catch (IOException e) {
            if (e instanceof HttpResponseException) {
              int status = ((HttpResponseException) e).getStatusCode();

              // A 404 means this endpoint layout is absent on the server, so the next endpoint or
              // scheme is tried instead of failing.
              if (status == 404) {
                // try the other implementation
                final RetryState retryState = nextRetryState(useHttps, endpoint);
                retry = retryState.isRetry();
                useHttps = retryState.isHttps();
                endpoint = retryState.getEndpoint();
              } else if (status == 401) {
                if (!blockingAuthFallbackAttemptedForThisToken) {
                  // try the CredentialHelper, it will try to turn this into
                  // a username/password credential
                  blockingAuthFallbackAttemptedForThisToken = CredentialHelper.requestCredential(mUrl, credential);
                  retry = blockingAuthFallbackAttemptedForThisToken;
                } else {
                  // the fallback was already tried for this token
                  retry = shouldRetry(e);
                  blockingAuthFallbackAttemptedForThisToken = false;
                }
              } else if (status == 403) {
                retry = shouldRetry(e);
              } else {
                retry = shouldRetry(e);
              }
            } else if (e instanceof com.esri.arcgisruntime.internal.d.e.k || e instanceof com.esri.arcgisruntime.internal.d.e.a_2) {
              final RetryState retryState = nextRetryState(useHttps, endpoint);
              retry = retryState.isRetry();
              useHttps = retryState.isHttps();
              endpoint = retryState.getEndpoint();

            } else if (e instanceof SocketException) {
              // A socket failure over https drops to http only when the server was given with an
              // http URL; otherwise the error is rethrown.
              if (useHttps && allowsHttpFallback()) {
                // try again with http
                useHttps = false;
              } else {
                retry = false;
              }
            } else {
              // this may be a bad token, invalidate it
              if (TokenUtils.isInvalidToken(e)) {
                // The entry is marked INVALID before the retry decision so later cache lookups do
                // not return the bad token.
                com.esri.arcgisruntime.internal.cache.TokenCache.getInstance().put(mTokenKey, credential, com.esri.arcgisruntime.internal.cache.TokenCache.TokenState.INVALID);
              }
              retry = shouldRetry(e);
            }
            // Any branch that ends with retry false rethrows the original exception, so the caller
            // sees the last failure.
            if (!retry) { throw (e);}
          }
        }
        // Parsing happens outside the loop; the loop only exits normally after a successful
        // response, so the response is not null here. The parsed token is only pushed back onto
        // TokenCredentials and is returned even if it is null.
        cachedToken = com.esri.arcgisruntime.internal.util.JsonUtils.fromJson(response, Token.class);
        if (cachedToken != null) {
          Credential credential = mRemoteResource.getCredential();
          if (credential instanceof TokenCredential) {
            ((TokenCredential) credential).setToken(cachedToken);
          }
        }
      }
    }
    return cachedToken;
  }

  /**
   * Get the retry state based on the current retry state
   */
  private RetryState nextRetryState(boolean currentlyUsingHttps, String currentEndpoint) {
    // The defaults keep the current scheme and endpoint and do not retry, which is the result
    // whenever an external token service URL is set.
    boolean shouldRetry = false;
    boolean nextUseHttps = currentlyUsingHttps;
    String nextServiceType = currentEndpoint;

    // An external token service was given, never retry
    if (!StringUtils2.isNotEmpty(mTokenServiceUrl)) {

      // The order is https sharing, then https tokens, then http sharing, then http tokens; http
      // is only entered when the server was given as http.
      if (currentlyUsingHttps && TOKEN_ENDPOINT.equals(currentEndpoint)) {
        // try the https + .../tokens/generateToken service
        nextServiceType = ALT_ENDPOINT;
        shouldRetry = true;
      } else if (currentlyUsingHttps && ALT_ENDPOINT.equals(currentEndpoint)) {
        if (allowsHttpFallback()) {
          // try the http + .../sharing/rest/generateToken
          nextUseHttps = false;
          nextServiceType = TOKEN_ENDPOINT;
          shouldRetry = true;
        } else {
          // the server was given as https, do not continue over http
          shouldRetry = false;
        }
      } else if (!currentlyUsingHttps && TOKEN_ENDPOINT.equals(currentEndpoint)) {
        // try the http + .../tokens/generateToken
        nextServiceType = ALT_ENDPOINT;
        shouldRetry = true;
      } else if (!currentlyUsingHttps && ALT_ENDPOINT.equals(currentEndpoint)) {
        // both endpoints failed over https and http, give up
        shouldRetry = false;
      } else {
        // Any other endpoint string is retried with the state unchanged.
        shouldRetry = true;
      }
    }

    return new RetryState(shouldRetry, nextUseHttps, nextServiceType);
  }

  /**
   * Represents the state we are (next retry attempt) to get a token
   */
  private class RetryState {
    private final boolean mRetry;
    private final boolean mHttps;
    private final String mEndpoint;

    public RetryState(boolean retry, boolean https, String endpoint) {
      mRetry = retry;
      mHttps = https;
      mEndpoint = endpoint;
    }

    public boolean isRetry() {
      return mRetry;
    }

    public boolean isHttps() {
      return mHttps;
    }

    public String getEndpoint() {
      return mEndpoint;
    }
  }


  /**
   * Builds a request object for the token request
   *
   * @return a REST request for a token
   */
  @Override
  protected HttpRequest buildRequest() throws IOException {
    // By default, build the https endpoint
    return createTokenRequest(TOKEN_ENDPOINT, true);
  }

  private HttpRequest createTokenRequest(String endpoint, boolean https) throws IOException {
    String url;
    // An external token service URL is used as is; the endpoint and https arguments are ignored in
    // that case.
    if(StringUtils2.isNotEmpty(mTokenServiceUrl)) {
      url = mTokenServiceUrl;
    } else {
      url = buildTokenUrl(endpoint, https);
    }
    return HttpRequest.create(url)
        .setParams(buildParams()).setRequestConfiguration(getRequestConfiguration());
  }

  private String getServiceRoot() {
    String serviceRoot = mBaseUrl;
    Credential credential = resolveCredential();
    // a federated credential supplies the URL of its own server
    if (credential instanceof FederatedCredential) {
      serviceRoot = ((FederatedCredential) credential).getUrl();
    }
    return serviceRoot;
  }

  /**
   * Whether the server was given with an http URL, so that requests over http may be attempted.
   */
  private boolean allowsHttpFallback() {
    String serviceRoot = getServiceRoot();
    return serviceRoot != null && serviceRoot.regionMatches(true, 0, "http://", 0, 7);
  }

  private String buildTokenUrl(String endpoint, boolean https) {
    String serviceRoot = getServiceRoot();
    String url;

    if (https) {
      url = String.format(endpoint, TokenUtils.toHttps(serviceRoot));
    } else {
      // Fallback to HTTP
      url = String.format(endpoint, TokenUtils.toHttp(serviceRoot));
    }
    return url;
  }

  /**
   * Builds only the URL for this request
   *
   * @return urlPart
   */
  @Override
  protected String buildUrl() {
    // URLs come from createTokenRequest instead, because they depend on the retry state.
    throw new UnsupportedOperationException(
        "TokenRequest has a specific scheme for building URLs. This method should never be called by BaseRequest");
  }

  /**
   * Builds the params for this request from its credential.
   *
   * @return an iterable representing the name/value pairs of tbe HTTP
   * parameters.
   */
  private Iterable<y> buildParams() throws IOException {
    List<y> p = getDefaultParams();

    // For a UserCredential, username, password and referer are sent; for a FederatedCredential, a
    // source token is exchanged for a token on the federated server.
    final Credential credential = resolveCredential();
    if (credential instanceof UserCredential) {
      p.add(new com.esri.arcgisruntime.internal.d.k.m("username", credential.getUsername()));
      p.add(new com.esri.arcgisruntime.internal.d.k.m("password", ((UserCredential) credential).getPassword()));
      String referer = TokenUtils.getReferer(credential, getRequestConfiguration());
      p.add(new com.esri.arcgisruntime.internal.d.k.m("referer", referer));
    } else if (credential instanceof FederatedCredential) {
      FederatedCredential federatedCredential = (FederatedCredential) credential;
      final String url = federatedCredential.getUrl();
      Credential exchangedCredential = null;
      final String token;
      if (federatedCredential.getSourceCredential() instanceof OAuthTokenCredential) {
        OAuthTokenCredential oAuthTokenCredential = (OAuthTokenCredential) federatedCredential.getSourceCredential();
        Credential cred = lookupCredential(federatedCredential);
        if (cred != null) {
          oAuthTokenCredential = (OAuthTokenCredential) cred;
        }

        // The refresh token exchange can change the credential, so the result starts the dirty
        // flag.
        boolean dirty = oAuthTokenCredential.exchangeRefreshToken();
        // check if the token has expired
        if (oAuthTokenCredential.getExpiration().getTimeInMillis() <= System.currentTimeMillis()) {
          // the access token has expired, exchange it using the
          // refresh token
          token = oAuthTokenCredential.refreshToken();
          dirty = true;
        } else {
          token = oAuthTokenCredential.getAccessToken();
        }

        // With no cached credential for the federated URL yet, a copy is stored in the token cache
        // at the end of this method.
        if (cred == null) {
          exchangedCredential = oAuthTokenCredential.copy();
        }

        // we need to update the existing source credential with
        // changes made during token requests
        if (dirty && cred != null) {
          // The resource receives a copy of the cached credential, so later changes to the cached
          // credential object are not shared with the resource.
          mRemoteResource.setCredential(cred.copy());
        }
      } else if (federatedCredential.getSourceCredential() instanceof UserCredential) {
        RemoteResource resource = new FederatedTokenCredential(federatedCredential.getUrl(),
            federatedCredential.getSourceCredential(),
            getRequestConfiguration());
        // This is a nested token request against the federated server; it runs on the same thread,
        // so the static LOCK is already held by that thread and is entered again.
        Token generatedToken = new TokenRequest(resource, null, mTokenServiceUrl, null).fetchToken();
        token = generatedToken == null ? null : generatedToken.getValue();

        // See if we already have a federated credential for this url
        Credential cred = lookupCredential(federatedCredential);

        // exchange the token, if needed
        if (cred == null) {
          exchangedCredential = federatedCredential.getSourceCredential().copy();
          ((UserCredential) exchangedCredential)
              .setToken(((UserCredential) federatedCredential.getSourceCredential()).getToken());
        }
      } else {
        // Other source credential types send no token parameter; an empty token is skipped by the
        // check below.
        token = "";
      }

      if (StringUtils2.isNotEmpty(token)) {
        p.add(new com.esri.arcgisruntime.internal.d.k.m("token", token));
      }

      // the base URL of the service being authenticated to
      p.add(new com.esri.arcgisruntime.internal.d.k.m("serverUrl", mBaseUrl));

      // hang on to the token for future use
      if (exchangedCredential != null) {
        com.esri.arcgisruntime.internal.cache.TokenCache.getInstance()
            .put(
                    TokenUtils.getUrlKey(new URL(url)),
                    exchangedCredential,
                    com.esri.arcgisruntime.internal.cache.TokenCache.TokenState.VALID
            );
      }
    }

    // This static setting applies to every token request in the process; zero or a negative value
    // sends no expiration.
    if (sExpiration > 0) {
      p.add(new com.esri.arcgisruntime.internal.d.k.m("expiration", Integer.toString(sExpiration)));
    }

    return p;
  }

  private Credential lookupCredential(FederatedCredential credential) throws IOException {
    // See if we already have a federated credential for this url
    String url = credential.getUrl();
    // The cache key comes from the parsed URL, so a malformed federated URL throws
    // MalformedURLException, which is an IOException.
    String urlKey = TokenUtils.getUrlKey(new URL(url));
    com.esri.arcgisruntime.internal.cache.TokenCache.CachedToken accessToken = com.esri.arcgisruntime.internal.cache.TokenCache.getInstance().getEntry(urlKey);
    Credential cred = null;
    if (accessToken != null) {
      cred = accessToken.getCredential();
    }
    return cred;
  }

  private Credential resolveCredential() {
    final Credential credential;
    if (mFederatedCredential == null) {
      credential = mRemoteResource.getCredential();
    } else {
      credential = mFederatedCredential;
    }
    return credential;
  }

}
