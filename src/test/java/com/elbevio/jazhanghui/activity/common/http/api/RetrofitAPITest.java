/*
 * Builds RetrofitAPI over PeiYouApis the way the app does, against a local HttpServer whose
 * handlers record each request body by path and wrap a canned data value in a status, msg and data
 * envelope. setUp points every host slot at the server and stores the local encryption preference
 * before it makes the client, and tearDown stops the server. The test lists the collections,
 * deletes two, posts a comment, and reads the recorded bodies to check which area field each
 * request carries.
 */
package com.elbevio.jazhanghui.activity.common.http.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.elbevio.jazhanghui.activity.mvp.web.model.CollectionBean;
import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.netbusiness.NetBusinessHelper;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.app.netbusiness.utils.NetUtil;
import com.garrora.xes.app.net.NetOptions;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The app shell's API (RetrofitAPI over PeiYouApis) against a server on this machine, made as the app's
 * HttpModule makes it (NetBusinessHelper on the current server host): the collections the collection
 * screen lists and deletes, and a comment of the article page.
 */
@RunWith(RobolectricTestRunner.class)
public class RetrofitAPITest {
    private HttpServer server;
    /**
     * Maps each path to its last request body; the handlers write on server threads while the test
     * reads on its own thread.
     */
    private final Map<String, String> bodies = new ConcurrentHashMap<>();
    private RetrofitAPI api;

    @Before
    public void setUp() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/v1/im/social/collection/list", exchange -> answer(exchange,
                "[{\"article_id\":\"a7\",\"title\":\"期中复习指南\",\"pub_datetime\":1700000000,\"pic_width\":\"320\"}]"));
        server.createContext("/v1/im/social/collection/delete", exchange -> answer(exchange, "true"));
        server.createContext("/v1/im/social/comment/save", exchange -> answer(exchange, "{}"));
        server.start();
        String host = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        // All ten host slots get the same base, with a trailing slash, so any host the client
        // picks reaches this server.
        XesApplicationUtil.setHost(host, host, host, host, host, host, host, host, host, host);
        // Stored before the client is built, so it is in place before any request is sent.
        PreferenceUtil.put(NetUtil.LOCAL_INTERFACE_ENCRYPT, false);
        api = new RetrofitAPI(NetBusinessHelper.createRetrofit(XesApplicationUtil.getCurrentServerHost(),
                NetBusinessHelper.createClient(RuntimeEnvironment.getApplication(),
                        new NetOptions().setUseEncrypt(true), false)).create(PeiYouApis.class));
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void listsTheCollectionsAndSendsEachRequestItsOwnAreaKey() {
        // blockingFirst waits for the first answer, and getData unwraps the envelope's data array.
        List<CollectionBean.DataEntity> list = api.getCollectionList(new HashMap<>()).blockingFirst().getData();
        assertEquals(1, list.size());
        assertEquals("a7", list.get(0).getArticle_id());
        assertEquals("期中复习指南", list.get(0).getTitle());
        // The JSON number 1700000000 is read back as a long.
        assertEquals(1700000000L, list.get(0).getPub_datetime());

        Map<String, String> params = new HashMap<>();
        params.put("article_id", "a7,a8");
        params.put("stu_id", "s1");
        // The same map carries both "area" (010) and "area_code" (021), so each body shows which
        // key its request took its area from.
        params.put("area", "010");
        params.put("area_code", "021");
        BaseResponse<Boolean> deleted = api.deleteCollections(new HashMap<>(), params).blockingFirst();
        assertTrue(deleted.getData());
        String delete = bodies.get("/v1/im/social/collection/delete");
        // the delete takes its area from "area", the comment from "area_code"
        assertTrue(delete, delete.contains("\"area\":\"010\"") && delete.contains("\"article_id\":\"a7,a8\""));

        // The comment reuses the delete's map, so its body also carries article_id, stu_id and
        // both area keys.
        params.put("comment", "讲得清楚");
        params.put("avator", "avatar-1");
        api.comment(new HashMap<>(), params).blockingFirst();
        String comment = bodies.get("/v1/im/social/comment/save");
        assertTrue(comment, comment.contains("\"area\":\"021\"") && comment.contains("\"comment\":\"讲得清楚\"")
                && comment.contains("\"avator\":\"avatar-1\""));
    }

    private void answer(HttpExchange exchange, String data) throws IOException {
        // The request body is read and recorded before the response is sent, so the map is filled
        // by the time blockingFirst returns.
        bodies.put(exchange.getRequestURI().getPath(),
                new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        // With data "true" the answer is {"status":"0","msg":"ok","data":true}.
        byte[] body = ("{\"status\":\"0\",\"msg\":\"ok\",\"data\":" + data + "}").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        // The length is the count of UTF-8 bytes, not characters; the Chinese title in the list
        // answer takes three bytes per character.
        exchange.sendResponseHeaders(200, body.length);
        // Closing the response stream ends the exchange, so the client gets the whole answer.
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
