/*
 * Runs DESIntercept in an OkHttpClient ahead of a stub interceptor that plays the server: the stub
 * records the request body as it arrives after DESIntercept and returns a canned response without
 * calling proceed. With both "decrypt" and "encrypt" headers set, the recorded body must equal
 * XesSafeSystemUtils.encryptByAes of the plain JSON, and the encrypted answer must reach the
 * caller as plain text. With only "encrypt" set and a 500 answer, the stub must run exactly once.
 */
package com.tormetra.lele.lib_base.business.http;

import com.garrora.xol.base.business.http.DESIntercept;
import static org.junit.Assert.assertEquals;

import com.garrora.xes.app.common.utils.XesSafeSystemUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DESInterceptTest {

    private static final MediaType JSON = MediaType.parse("application/json");

    @Test
    public void aDecryptRequestIsSentEncryptedAndAnEncryptAnswerIsReadDecrypted() throws Exception {
        List<String> sentBodies = new ArrayList<>();
        String answer = "{\"stat\":1}";
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new DESIntercept())
                .addInterceptor(chain -> {
                    // The server's side: keeps what arrived and answers with an encrypted body.
                    Buffer buffer = new Buffer();
                    // The stub sits after DESIntercept, so the body read here is what DESIntercept
                    // passed on.
                    chain.request().body().writeTo(buffer);
                    sentBodies.add(buffer.readUtf8());
                    return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                            .code(200).message("OK")
                            .body(ResponseBody.create(JSON, XesSafeSystemUtils.encryptByAes(answer))).build();
                })
                .build();
        // The address is never contacted, because the stub answers without proceeding.
        Request request = new Request.Builder().url("http://127.0.0.1/supervise/v1/student/device")
                .header("decrypt", "true").header("encrypt", "true")
                .post(RequestBody.create(JSON, "{\"camera\":1}")).build();

        try (Response response = client.newCall(request).execute()) {
            // The caller reads the plain JSON even though the stub returned it encrypted.
            assertEquals(answer, response.body().string());
        }
        assertEquals(XesSafeSystemUtils.encryptByAes("{\"camera\":1}"), sentBodies.get(0));
    }

    @Test
    public void anEncryptRequestAnsweredWithAServerErrorIsSentOnce() throws Exception {
        List<String> sentBodies = new ArrayList<>();
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new DESIntercept())
                .addInterceptor(chain -> {
                    // Each run of the stub adds one entry, so the list size counts how many times
                    // the request went out.
                    Buffer buffer = new Buffer();
                    chain.request().body().writeTo(buffer);
                    sentBodies.add(buffer.readUtf8());
                    return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                            .code(500).message("Server Error")
                            .body(ResponseBody.create(JSON, "busy")).build();
                })
                .build();
        Request request = new Request.Builder().url("http://127.0.0.1/supervise/v1/student/device")
                .header("encrypt", "true")
                .post(RequestBody.create(JSON, "{\"camera\":1}")).build();

        try (Response response = client.newCall(request).execute()) {
            // The 500 reaches the caller as the response code.
            assertEquals(500, response.code());
        }
        // A single entry means the server error was not retried.
        assertEquals(1, sentBodies.size());
    }
}
