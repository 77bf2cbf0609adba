package android.net.http;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;

/**
 * Replacement for Android's legacy Apache-HTTP AndroidHttpClient, which SDK 35 no longer holds:
 * only the calls that HttpRequester makes, handed to httpclient 4.5.
 */
public final class AndroidHttpClient {
	private final CloseableHttpClient client;

	private AndroidHttpClient(CloseableHttpClient client) {
		this.client = client;
	}

	public static AndroidHttpClient newInstance(String userAgent) {
		return new AndroidHttpClient(HttpClients.custom().setUserAgent(userAgent).build());
	}

	public HttpResponse execute(HttpUriRequest request) throws IOException {
		return client.execute(request);
	}

	@SuppressWarnings("deprecation")
	public ClientConnectionManager getConnectionManager() {
		return client.getConnectionManager();
	}

	public void close() {
		try {
			client.close();
		} catch (IOException e) {
		}
	}
}
