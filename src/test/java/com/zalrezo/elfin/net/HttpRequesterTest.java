/*
 * Tests HttpRequester against an HttpServer bound to a free loopback port, which is started fresh
 * before each test and stopped after it. Each registered path answers "hello" with its own status
 * code, so the tests can check which text get and post return for each status and whether
 * isSuccess agrees. The post test also checks that the form body reaches the server GBK-encoded.
 */
package com.zalrezo.elfin.net;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@org.junit.runner.RunWith(org.robolectric.RobolectricTestRunner.class)
public class HttpRequesterTest {
	private HttpServer server;
	private String base;
	/**
	 * Set on the server's handler thread from the last non-empty request body and read by
	 * postSendsItsFormAsGbk after post returns.
	 */
	private String postedName;

	/**
	 * Every path gets the same handler: it drains the request body, records any posted name, and
	 * replies "hello" with the given status.
	 */
	private void answer(String path, final int status) {
		server.createContext(path, new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				InputStream in = exchange.getRequestBody();
				ByteArrayOutputStream body = new ByteArrayOutputStream();
				byte[] buffer = new byte[1024];
				for (int n; (n = in.read(buffer)) > 0; ) {
					body.write(buffer, 0, n);
				}
				if (body.size() > 0) {
					// Assumes the body is one field starting "name=". The percent escapes are
					// plain ASCII and decode as GBK bytes, so "脚本" comes back only if the client
					// encoded it as GBK.
					postedName = URLDecoder.decode(body.toString("US-ASCII").substring("name=".length()), "GBK");
				}
				byte[] answer = "hello".getBytes("US-ASCII");
				exchange.sendResponseHeaders(status, answer.length);
				exchange.getResponseBody().write(answer);
				exchange.close();
			}
		});
	}

	@Before
	public void startServer() throws IOException {
		// Port 0 lets the system pick a free port, so tests don't collide; the real port is read
		// back for base.
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		answer("/ok", 200);
		answer("/error", 500);
		answer("/timeout", 408);
		answer("/teapot", 418);
		server.start();
		base = "http://localhost:" + server.getAddress().getPort();
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	@Test
	public void getReturnsTheBodyOnOkAndTheFixedMessageOtherwise() {
		HttpRequester requester = new HttpRequester();
		assertEquals("hello", requester.get(base + "/ok"));
		assertTrue(requester.isSuccess());
		assertEquals("服务器内部错误！", requester.get(base + "/error"));
		assertFalse(requester.isSuccess());
		assertEquals("请求超时！", requester.get(base + "/timeout"));
		assertEquals("未知错误，请检查网络后访问！", requester.get(base + "/teapot"));
		// The reserved .invalid domain never resolves, which covers the unreachable-server
		// message.
		assertEquals("访问不到服务器，请检查网络！", requester.get("http://unknown.invalid/"));
		assertFalse(requester.isSuccess());
	}

	@Test
	public void postSendsItsFormAsGbk() {
		List<NameValuePair> form = Collections.<NameValuePair>singletonList(new BasicNameValuePair("name", "脚本"));
		HttpRequester requester = new HttpRequester();
		assertEquals("hello", requester.post(base + "/ok", form));
		assertTrue(requester.isSuccess());
		assertEquals("脚本", postedName);
		assertEquals("访问不到服务器，请检查网络！", requester.post("http://unknown.invalid/", form));
		assertFalse(requester.isSuccess());
	}
}
