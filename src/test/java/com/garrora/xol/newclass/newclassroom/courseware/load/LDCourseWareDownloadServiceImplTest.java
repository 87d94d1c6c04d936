/*
 * Checks that the download start step requests the preload resource list from the class server for
 * the signed-in student. A local HTTP server is registered as the class domain, records every
 * request URI in a queue and answers each with an empty JSON array. The test sets the uid
 * preference, runs initDownLoadResource, then reads the queue until the preload path appears and
 * checks its path and student id.
 */
package com.garrora.xol.newclass.newclassroom.courseware.load;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.elbevio.jazhanghui.activity.utils.XesAppInitHelper;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.xeslaunchstarter.OnlineStart;
import com.garrora.xol.base.business.http.API;
import com.garrora.xol.base.business.http.AnyNetWorkManager;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.net.URI;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class LDCourseWareDownloadServiceImplTest {
    /**
     * Filled on the server's handler thread and read by the test thread; poll with a timeout lets
     * the test wait for a request to arrive.
     */
    private final LinkedBlockingQueue<String> asked = new LinkedBlockingQueue<>();
    private HttpServer server;
    private String uidBefore;

    @Before
    public void setUp() throws Exception {
        OnlineStart.agreePolicy(); // the classrooms as the app starts them
        // The stored uid is saved here and put back in tearDown, as an empty string when none was
        // stored, so the 4711 set by the test does not outlive it.
        uidBefore = PreferenceUtil.getStr("uid");
        // Port 0 makes the system pick a free port, which is read back when the class domain is
        // registered below.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            asked.add(exchange.getRequestURI().toString());
            byte[] body = "[]".getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        AnyNetWorkManager.getInstance().addDynamicDomain(API.CLASS_DOMAIN, "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void tearDown() {
        server.stop(0);
        PreferenceUtil.put("uid", uidBefore == null ? "" : uidBefore);
        OnlineStart.restore();
    }

    @Test
    public void theStartAfterThePolicyIsAgreedAsksTheClassServerForTheSignedInStudentsCourseResources() throws Exception {
        PreferenceUtil.put("uid", "4711");
        // the home screen's start step once the policy is agreed (NavigatorActivity)
        XesAppInitHelper.INSTANCE.initDownLoadResource();
        // Other requests may reach the server first, so the queue is read until the preload path
        // turns up. Each read waits up to 20 s. A null from a timeout ends the loop and makes
        // URI.create throw.
        String request = asked.poll(20, TimeUnit.SECONDS);
        while (request != null && !request.contains("stu-small-class-preload")) {
            request = asked.poll(20, TimeUnit.SECONDS);
        }
        URI uri = URI.create(request);
        assertEquals("/course/v2/student/live/resource-structure-optimization/stu-small-class-preload", uri.getPath());
        // Padding the query with & on both sides matches stuId=4711 as a whole parameter in any
        // position: "a=1&stuId=4711" becomes "&a=1&stuId=4711&", while stuId=47110 would not
        // match.
        assertTrue(uri.getQuery(), ("&" + uri.getQuery() + "&").contains("&stuId=4711&"));
    }
}
