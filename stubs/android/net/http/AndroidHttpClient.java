package android.net.http;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.config.Registry;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.socket.ConnectionSocketFactory;
import org.apache.http.conn.socket.PlainConnectionSocketFactory;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;

/**
 * Replacement for Android's legacy Apache-HTTP AndroidHttpClient, which SDK 35 no longer holds:
 * only the calls that HttpRequester makes, handed to httpclient 4.5. The platform's own
 * org.apache.http.conn.ssl classes hide httpclient's, so it speaks plain http only.
 */
public final class AndroidHttpClient {
	private final CloseableHttpClient client;

	private AndroidHttpClient(CloseableHttpClient client) {
		this.client = client;
	}

	public static AndroidHttpClient newInstance(String userAgent) {
		Registry<ConnectionSocketFactory> schemes = RegistryBuilder.<ConnectionSocketFactory>create()
				.register("http", PlainConnectionSocketFactory.getSocketFactory()).build();
		// Unlike Android's client, no 60-second timeouts are set and redirects are followed.
		return new AndroidHttpClient(HttpClients.custom().setUserAgent(userAgent)
				.setConnectionManager(new PoolingHttpClientConnectionManager(schemes)).build());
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
