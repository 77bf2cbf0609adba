/*
 * Sends blocking HTTP GET requests and GBK form-encoded POST requests through AndroidHttpClient
 * and reduces every outcome to a single string for the caller. Both methods follow the same path:
 * reset success, execute, map the status code or the caught exception to one of the fixed Chinese
 * messages, then abort the request in finally. result, success and httpClient are instance fields
 * shared by get and post, so each call overwrites what the previous one left.
 */
package com.zalrezo.elfin.net;

import android.content.Context;
import android.net.http.AndroidHttpClient;

import com.zalrezo.elfin.log.Logger;
import com.zalrezo.elfin.log.LoggerFactory;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.util.EntityUtils;

/**
 * Every get or post closes and discards the client in its finally block, so each request builds a
 * fresh AndroidHttpClient. The result is always a string, either the body on 200 or one of the
 * fixed messages below. isSuccess() tells the two apart: it is true only on 200.
 */
public class HttpRequester {

    private Context context;
    /**
     * Last value returned by get or post. It is set on every path before the return, either to the
     * response body or to one of the messages below.
     */
    private String result;


    private Logger logger = LoggerFactory.getInstance();

    /**
     * Used both for status codes other than 200, 500 and 408 and for exceptions not caught by a
     * narrower clause.
     */
    private final String unknownErrorMsg = "未知错误，请检查网络后访问！";
    private final String connectTimeoutMsg = "连接超时！";
    private final String protocolErrorMsg = "协议错误！";
    private final String unreachableMsg = "访问不到服务器，请检查网络！";
    private final String ioErrorMsg = "IO异常！";
    private final String requestTimeoutMsg = "请求超时！";
    private final String serverErrorMsg = "服务器内部错误！";

    private AndroidHttpClient httpClient;

    private boolean success = false;

    public HttpRequester() {

    }

    public HttpRequester(Context context) {
        this();
        this.context = context;
    }

    public String get(String url) {

        if (httpClient == null) {
            // The argument is the User-Agent header value sent with each request.
            httpClient = AndroidHttpClient.newInstance("Android");
        }
        // Cleared first so a failure cannot leave the true from an earlier successful call.
        success = false;
        HttpGet httpGet = new HttpGet(url);

        try {
            HttpResponse response = httpClient.execute(httpGet);

            if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {

                // EntityUtils.toString decodes with the charset the response declares, falling
                // back to ISO-8859-1 when it declares none.
                result = EntityUtils.toString(response.getEntity());
                logger.debugMessage("返回结果OK>>>>" + result);
                success = true;
            } else if (response.getStatusLine().getStatusCode() == HttpStatus.SC_INTERNAL_SERVER_ERROR) {
                result = this.serverErrorMsg;
                logger.debugMessage("服务器内部错误>>>" + result);
            } else if (response.getStatusLine().getStatusCode() == HttpStatus.SC_REQUEST_TIMEOUT) {
                result = this.requestTimeoutMsg;
                logger.debugMessage(" 请求超时>>>" + result);
            } else {
                // The status line is kept only in the debug log, and the caller gets the generic
                // message; for example, a 404 returns unknownErrorMsg.
                result = "请求错误>>>> " + response.getStatusLine().toString();
                logger.debugMessage("else>>>" + result);
                result = this.unknownErrorMsg;
                logger.debugMessage("else>>>" + result);
            }

        } catch (ConnectTimeoutException ex) {
            result = ex.getMessage();
            logger.debugMessage("ConnectTimeoutException>>>" + result);
            result = this.connectTimeoutMsg;
            logger.debugMessage("ConnectTimeoutException>>>" + result);
        } catch (ClientProtocolException ex) {
            result = ex.getMessage();
            logger.debugMessage("ClientProtocolException>>>" + result);
            result = this.protocolErrorMsg;
            logger.debugMessage("ClientProtocolException>>>" + result);
        } catch (UnknownHostException ex) {
            // 主机找不到等异常
            result = ex.getMessage();
            logger.debugMessage("UnknownHostException>>>" + result);
            result = this.unreachableMsg;
            logger.debugMessage("UnknownHostException>>>" + result);
        } catch (IOException ex) {
            result = ex.getMessage();
            logger.debugMessage("IOException>>>" + result);
            result = this.ioErrorMsg;
            logger.debugMessage("IOException>>>" + result);
        } catch (Exception ex) {
            result = ex.getMessage();
            logger.debugMessage("Exception>>>" + result);
            result = this.unknownErrorMsg;
            logger.debugMessage("Exception>>>" + result);

        } finally {
            // abort releases the connection even when the body was never read, as on non-200
            // responses, before close shuts the client down.
            httpGet.abort();
            close();
        }
        logger.debugMessage("返回结果>>>>" + result);
        return result;

    }

    public String post(String url, List<NameValuePair> params) {

        if (httpClient == null) {
            httpClient = AndroidHttpClient.newInstance("Android");
        }

        success = false;

        HttpPost httpPost = new HttpPost(url);
        try {
            // GBK puts each Chinese character into two percent-escaped bytes, so the server must
            // decode the form as GBK. An UnsupportedEncodingException here would end in the
            // IOException clause.
            httpPost.setEntity(new UrlEncodedFormEntity(params, "GBK"));
            HttpResponse response = httpClient.execute(httpPost);
            // Read once into code, unlike get, which reads the status line again for each
            // comparison.
            int code = response.getStatusLine().getStatusCode();
            logger.debugMessage("statusCode>>>" + code);
            if (code == HttpStatus.SC_OK) {

                result = EntityUtils.toString(response.getEntity());
                logger.debugMessage("返回结果OK>>>>" + result);
                success = true;
            } else if (code == HttpStatus.SC_INTERNAL_SERVER_ERROR) {
                result = this.serverErrorMsg;
                logger.debugMessage("服务器内部错误>>>" + result);
            } else if (code == HttpStatus.SC_REQUEST_TIMEOUT) {
                result = this.requestTimeoutMsg;
                logger.debugMessage(" 请求超时>>>" + result);
            } else {
                result = "请求错误>>>> " + response.getStatusLine().toString();
                logger.debugMessage("else>>>" + result);
                result = this.unknownErrorMsg;
                logger.debugMessage("else>>>" + result);
            }

        } catch (ConnectTimeoutException ex) {
            result = ex.getMessage();
            logger.debugMessage("ConnectTimeoutException>>>" + result);
            result = this.connectTimeoutMsg;
            logger.debugMessage("ConnectTimeoutException>>>" + result);
        } catch (ClientProtocolException ex) {
            result = ex.getMessage();
            logger.debugMessage("ClientProtocolException>>>" + result);
            result = this.protocolErrorMsg;
            logger.debugMessage("ClientProtocolException>>>" + result);
        } catch (UnknownHostException ex) {
            // 主机找不到等异常
            result = ex.getMessage();
            logger.debugMessage("UnknownHostException>>>" + result);
            result = this.unreachableMsg;
            logger.debugMessage("UnknownHostException>>>" + result);
        } catch (IOException ex) {
            result = ex.getMessage();
            logger.debugMessage("IOException>>>" + result);
            result = this.ioErrorMsg;
            logger.debugMessage("IOException>>>" + result);
        } catch (Exception ex) {
            result = ex.getMessage();
            logger.debugMessage("Exception>>>" + result);
            result = this.unknownErrorMsg;
            logger.debugMessage("Exception>>>" + result);

        } finally {
            httpPost.abort();
            close();
        }
        logger.debugMessage("返回结果>>>>" + result);
        return result;

    }

    /**
     * Reflects only the most recent get or post: true when it received status 200.
     */
    public boolean isSuccess() {
        return success;
    }

    /**
     * Shuts down the connection manager to drop pooled and idle connections before closing the
     * client. The null check and the reset make a repeated call do nothing.
     */
    public void close() {
        if (httpClient != null) {

            if (httpClient.getConnectionManager() != null) {
                // 关闭所有连接，清空连接池并关闭空闲连接
                httpClient.getConnectionManager().shutdown();
            }
            httpClient.close();
            httpClient = null;

        }
    }

}
