/*
 * Checks the URLs, form fields and headers that portal request classes build, without sending
 * anything. Every test uses one portal at a fixed base URL; JUnit 4 creates a new test instance
 * per test method, so a credential set in one test does not reach the others. Items are either
 * built directly or parsed from portal-style JSON through itemFromReply. params flattens request
 * parameters into a map for lookups.
 */
package com.esri.arcgisruntime.internal.io.handler.request.portal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.internal.io.handler.HttpRequest;
import com.esri.arcgisruntime.internal.io.handler.RequestHandler;
import com.esri.arcgisruntime.internal.portal.PortalItemDeserializer;
import com.esri.arcgisruntime.internal.portal.PortalUtils;
import com.esri.arcgisruntime.internal.security.Token;
import com.esri.arcgisruntime.internal.util.JsonUtils;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.arcgisruntime.security.OAuthTokenCredential;
import java.util.AbstractMap.SimpleEntry;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.apache.hc.core5.http.NameValuePair;
import org.junit.Test;

public class PortalRequestsTest {

  private final Portal portal = new Portal("https://portal.example/arcgis/");

  /**
   * Uses the portal's Gson setup with a deserializer created for this portal, so owner,
   * ownerFolder and tags come from the JSON.
   */
  private PortalItem itemFromReply(String json) {
    return PortalUtils.createGsonBuilder()
        .registerTypeAdapter(PortalItem.class, new PortalItemDeserializer(portal)).create()
        .fromJson(json, PortalItem.class);
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  private static Map<String, String> params(List pairs) {
    // LinkedHashMap keeps the parameter order, which one test compares; a repeated name keeps only
    // its last value.
    Map<String, String> map = new LinkedHashMap<>();
    for (NameValuePair pair : (List<NameValuePair>) pairs) {
      map.put(pair.getName(), pair.getValue());
    }
    return map;
  }

  @Test
  public void formRequestsBuildTheirEndpointAndFields() throws Exception {
    HttpRequest folder = new CreateFolderRequest(portal, "ali", "Maps").buildRequest();
    HttpRequest info = new PortalInfoRequest(portal, "tr", false, null).buildRequest();
    HttpRequest move = new MoveItemsBatchRequest(portal, "ali",
        Arrays.asList(new PortalItem(portal, "a"), new PortalItem(portal, "b")), null).buildRequest();

    assertEquals("https://portal.example/arcgis/sharing/rest/content/users/ali/createFolder", folder.getUrl());
    assertEquals("Maps", params(folder.getParameters()).get("title"));
    assertEquals("json", params(folder.getParameters()).get("f"));
    assertTrue(folder.isPost());
    assertEquals("https://portal.example/arcgis/sharing/rest/portals/self", info.getUrl());
    assertEquals("tr", params(info.getParameters()).get("culture"));
    assertFalse(info.isPost());
    // Item ids are joined with a bare comma, and the null folder argument comes out as "/".
    assertEquals("a,b", params(move.getParameters()).get("items"));
    assertEquals("/", params(move.getParameters()).get("folder"));
  }

  @Test
  public void itemRequestsTakeOwnerAndFolderFromThePortalReply() {
    PortalItem inFolder = itemFromReply("{\"id\":\"i1\",\"owner\":\"ali\",\"ownerFolder\":\"f9\",\"tags\":[\"x\"]}");
    PortalItem atRoot = itemFromReply("{\"id\":\"i2\",\"owner\":\"ali\"}");

    RequestHandler detail = new ItemDetailRequest(portal, inFolder).createRequestHandler();
    RequestHandler unshare = new ItemUnshareRequest(portal, atRoot, Arrays.asList("g1", "g2")).createRequestHandler();

    // The owner folder from the reply is inserted between the user and items segments; an item
    // without ownerFolder gets no folder segment, as the unshare URL shows.
    assertEquals("https://portal.example/arcgis/sharing/rest/content/users/ali/f9/items/i1", detail.getUrl());
    assertEquals("https://portal.example/arcgis/sharing/rest/content/users/ali/items/i2/unshare", unshare.getUrl());
    assertEquals("g1,g2", params(unshare.getParameters()).get("groups"));
  }

  @Test
  public void searchKeepsOnlyQueryParametersWithANameAndAValue() {
    // Of these three entries only q has both a name and a value; the entry with an empty name and
    // the null-valued num are dropped.
    List<Map.Entry<String, String>> query = Arrays.asList(
        new SimpleEntry<>("q", "traffic"), new SimpleEntry<>("", "dropped"), new SimpleEntry<>("num", null));

    RequestHandler items = new SearchRequest(portal, query, null).createRequestHandler();
    RequestHandler group = new SearchRequest(portal, Collections.emptyList(), "g7").createRequestHandler();

    assertEquals("https://portal.example/arcgis/sharing/rest/search", items.getUrl());
    // f comes first and q second, so the request adds its own format field ahead of the caller's
    // query.
    assertEquals(Arrays.asList("f", "q"), Arrays.asList(params(items.getParameters()).keySet().toArray()));
    assertEquals("https://portal.example/arcgis/sharing/rest/content/groups/g7/search", group.getUrl());
  }

  @Test
  public void itemUpdateSendsEveryFieldWithTheTokenInTheFormOrAHeader() {
    PortalItem item = itemFromReply("{\"id\":\"i1\",\"owner\":\"ali\",\"title\":\"Bridges\",\"tags\":[\"a\",\"b\"]}");
    // The extent is given in Web Mercator (wkid 3857), yet the extent field below is expected as
    // 0, 0, 1, 1 with six decimals.
    item.setExtent(new Envelope(0, 0, 111319.49079327357, 111325.14286638486, SpatialReference.create(3857)));
    ItemUpdateRequest withToken = new ItemUpdateRequest(portal, item, null);
    withToken.setToken("t1");

    Map<String, String> fields = params(withToken.createRequestHandler().getParameters());

    assertEquals("https://portal.example/arcgis/sharing/rest/content/users/ali/items/i1/update",
        withToken.createRequestHandler().getUrl());
    assertEquals("Bridges", fields.get("title"));
    // Fields missing from the reply, such as description and typeKeywords, are still sent as empty
    // strings.
    assertEquals("", fields.get("description"));
    // Tags are joined with a comma and a space, unlike the bare commas used for item ids and
    // groups.
    assertEquals("a, b", fields.get("tags"));
    assertEquals("", fields.get("typeKeywords"));
    assertEquals("0.000000, 0.000000, 1.000000, 1.000000", fields.get("extent"));
    assertEquals("true", fields.get("clearEmptyFields"));
    // At this point the portal has no credential, and the token set on the request travels as a
    // form field.
    assertEquals("t1", fields.get("token"));

    OAuthTokenCredential oauth = new OAuthTokenCredential();
    oauth.setToken(new Token("t2"));
    portal.setCredential(oauth);
    item.setThumbnailData(new byte[] {1});
    RequestHandler bearer = new ItemUpdateRequest(portal, item, "{}").createRequestHandler();

    // Once the portal holds an OAuth credential, the token travels in the X-Esri-Authorization
    // header with a Bearer prefix and no token field is added, even without setToken.
    assertEquals("Bearer t2", bearer.getHeaders().get("X-Esri-Authorization"));
    assertNull(params(bearer.getParameters()).get("token"));
    assertEquals("{}", params(bearer.getParameters()).get("text"));
    // The one-byte thumbnail set above is attached as a file named thumbnail.png, and the third
    // constructor argument arrives as the text field.
    assertEquals(Collections.singletonList("thumbnail.png"), bearer.getFormData().getFileNames());
  }

  @Test
  public void authorizeUrlEncodesTheRedirectOnceAndAddsTheOptionalParts() {
    // With no redirect given, the default out-of-band URN is used, percent-encoded once; a zero
    // expiration and null locale and challenge add nothing.
    assertEquals("https://portal.example/arcgis/sharing/rest/oauth2/authorize?client_id=cid&hideCancel=false"
            + "&response_type=code&redirect_uri=urn%3Aietf%3Awg%3Aoauth%3A2.0%3Aoob",
        OAuthTokenRequest.buildAuthorizeUrl("https://portal.example/arcgis/", "cid", null, 0, null, null, null));
    // The base URL lacks its trailing slash yet yields the same path, and the already encoded
    // my%3Aapp is kept as it is rather than turned into my%253Aapp.
    assertEquals("https://portal.example/arcgis/sharing/rest/oauth2/authorize?client_id=cid&hideCancel=false"
            + "&response_type=code&redirect_uri=my%3Aapp&expiration=20160&locale=tr"
            + "&code_challenge=abc&code_challenge_method=S256",
        OAuthTokenRequest.buildAuthorizeUrl("https://portal.example/arcgis", "cid", "my%3Aapp", 20160, "tr", "abc", "S256"));
  }

  @Test
  public void tokenRefreshPrefersTheRefreshTokenOfThePortalCredential() throws Exception {
    // The credential's refresh token differs from the one passed to the constructor, so the
    // expected value shows that the credential's token wins.
    portal.setCredential(JsonUtils.fromJson("{\"refresh_token\":\"kept\"}", OAuthTokenCredential.class));
    OAuthTokenRequest refresh = new OAuthTokenRequest(portal, "cid", null, "given",
        OAuthTokenRequest.GrantType.REFRESH_TOKEN, 0, null, null, null);

    HttpRequest request = refresh.buildRequest();

    assertEquals("https://portal.example/arcgis/sharing/rest/oauth2/token", request.getUrl());
    assertEquals("refresh_token", params(request.getParameters()).get("grant_type"));
    assertEquals("kept", params(request.getParameters()).get("refresh_token"));
    // An auth-code grant with an empty fourth argument is rejected when the request is built.
    assertThrows(IllegalArgumentException.class, () -> new OAuthTokenRequest(portal, "cid", null, "",
        OAuthTokenRequest.GrantType.AUTH_CODE, 0, null, null, null).buildRequest());
  }
}
