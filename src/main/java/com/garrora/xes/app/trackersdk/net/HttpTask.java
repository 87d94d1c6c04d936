/*
 * AsyncTask that sends one tracker upload request to the first URL passed to execute and reports
 * the outcome to an IHttpCallback from the background thread. The constructor fixes the method,
 * protocol and JSON body, and whether the body is gzipped. When gzip is on and
 * TrackConfig.IS_ENCRYPT is set, the body is also AES-encrypted. Headers follow from those choices
 * and from dev_id and up_time read out of the body. Status 200 or 999 counts as success; any other
 * status or exception goes to onFailed. compress and unCompress are static gzip helpers, and
 * compress also prepares the encrypted body.
 */
package com.garrora.xes.app.trackersdk.net;

import android.os.AsyncTask;
import android.util.Log;

import com.bytedance.apm.agent.instrumentation.HttpInstrumentation;
import com.garrora.xes.app.trackersdk.collecter.TrackConfig;
import com.garrora.xes.app.trackersdk.util.TraceUtil;
import com.garrora.xes.app.trackersdk.util.aes.AESUtils;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONObject;

public class HttpTask extends AsyncTask<String, Void, String> {

    private IHttpCallback mIHttpCallback = null;
    private HttpUtils.HTTP_TYPE mType = HttpUtils.HTTP_TYPE.GET;
    private HttpUtils.PROTOCOL_TYPE mProtocolType = HttpUtils.PROTOCOL_TYPE.HTTP;
    /**
     * Both timeouts are in milliseconds: 10 s to connect and 30 s between reads.
     */
    private final int CONNECTION_TIMEOUT = 10 * 1000;
    private final int READ_TIMEOUT = 30 * 1000;
    private String mParams = "";
    private boolean useGzip = true;
    private boolean useBase64 = false;

    public HttpTask(IHttpCallback iHttpCallback, HttpUtils.HTTP_TYPE type, HttpUtils.PROTOCOL_TYPE protocol_type, String params) {
        this.mIHttpCallback = iHttpCallback;
        this.mType = type;
        this.mParams = params;
        this.mProtocolType = protocol_type;
    }

    /**
     * The four-argument constructor leaves gzip on and base64 off; this one lets the caller set
     * both flags.
     */
    public HttpTask(IHttpCallback iHttpCallback, HttpUtils.HTTP_TYPE type, HttpUtils.PROTOCOL_TYPE protocol_type, String params, boolean _useGzip, boolean _useBase64) {
        this.mIHttpCallback = iHttpCallback;
        this.mType = type;
        this.mParams = params;
        this.mProtocolType = protocol_type;
        useGzip = _useGzip;
        useBase64 = _useBase64;
    }

    @Override
    protected String doInBackground(String... urls) {
        // Only urls[0] is used. With no URL the task returns null and calls no callback.
        if (urls == null || urls.length == 0) {
            return null;
        }
        HttpURLConnection connection = null;
        HttpsURLConnection httpsConnection = null;
        FilterOutputStream writer;
        StringBuilder builder = new StringBuilder();
        InputStreamReader streamReader;
        try {
            URL url = new URL(urls[0]);
            switch (mProtocolType) {
                case HTTP:
                    //创建连接对象
                    connection = (HttpURLConnection) HttpInstrumentation.openConnection(url.openConnection());
                    httpsConnection = null;
                    break;
                case HTTPS:
                    // Create an HTTPS connection
                    httpsConnection = (HttpsURLConnection) HttpInstrumentation.openConnection(url.openConnection());
                    // For HTTPS the same object is held in both variables, and every later step
                    // uses connection.
                    connection = httpsConnection;
                    break;
            }
            //设置连接超时时间
            connection.setConnectTimeout(CONNECTION_TIMEOUT);
            //设置读取超时时间
            connection.setReadTimeout(READ_TIMEOUT);

            connection.setDoInput(true);
            connection.setDoOutput(true);
            connection.setUseCaches(false);
            connection.setInstanceFollowRedirects(true);
            //根据是否压缩、加密设置请求头
            if (useGzip) {
                if (!TrackConfig.IS_ENCRYPT) {
                    connection.setRequestProperty("Content-Encryption", "1");
                    connection.setRequestProperty("Content-Encoding", "gzip");
                } else {
                    connection.setRequestProperty("X-Log-CompressType", "gzip");
                    connection.setRequestProperty("X-Log-EncryptType", "AES");
                    connection.setRequestProperty("X-Log-Version", "2.1");
                }
            } else {
                connection.setRequestProperty("Accept-Encoding", "");
                connection.setRequestProperty("Content-Encryption", "0");
                connection.setRequestProperty("Content-Encoding", "application/json");
            }
            connection.setRequestProperty("Content-Type", "application/json");

            // mParams must be a JSON object string, or the JSONException goes to the failure path
            // before any request is sent. A missing dev_id becomes an empty string and a missing
            // up_time becomes 0.
            JSONObject bodyObject = new JSONObject(mParams);
            String dev_id = bodyObject.optString("dev_id", "");
            long mUpTime = bodyObject.optLong("up_time", 0);

            // The upload id is derived from up_time and the configured salt, and up_time is also
            // sent unchanged in its own header.
            connection.setRequestProperty("uploadId", TraceUtil.createUploadId(mUpTime, TrackConfig.mMd5Salt));
            connection.setRequestProperty("upTime", String.valueOf(mUpTime));
            connection.setRequestProperty("devId", dev_id);
            connection.setRequestProperty("source", TrackConfig.SOURCE);
            connection.setRequestProperty("projId", TrackConfig.TRACK_PROJECT_ID);

            // GET writes no body. POST writes and closes the body stream before connect;
            // getOutputStream has already connected, so that later connect call does nothing.
            switch (mType) {
                case GET:
                    //设置GET请求方式
                    connection.setRequestMethod("GET");
                    break;
                case POST:
                    //设置POST请求方式
                    connection.setRequestMethod("POST");
                    //获取URLConnection对象对应的输出流
                    writer = new DataOutputStream(connection.getOutputStream());
                    byte[] body = null;
                    //根据压缩协议（只做gzip）
                    if (useGzip) {
                        if (!TrackConfig.IS_ENCRYPT) {
                            //第一步进行压缩
                            writer = new GZIPOutputStream(connection.getOutputStream());
                            body = mParams.getBytes("utf-8");
                        } else {
                            body = AESUtils.encrypt(compress(mParams));
                        }
                    } else {
                        //不进行压缩
                        body = mParams.getBytes("utf-8");
                    }
                    // Closing a GZIPOutputStream writes the gzip trailer, so the body is only
                    // complete once close has run.
                    writer.write(body);
                    //刷新对象流
                    writer.flush();
                    //关闭流对象
                    writer.close();
                    break;
            }
            connection.connect();

            // Statuses 200 and 999 are both read as success; later getResponseCode calls return
            // the already-received code.
            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK || connection.getResponseCode() == 999) {
                //创建字符流对象
                streamReader = new InputStreamReader(connection.getInputStream());
                BufferedReader bufferedReader = new BufferedReader(streamReader);
                String line;
                // readLine drops line endings, so a newline is added after each line; a response
                // of "ok" becomes "ok\n".
                while ((line = bufferedReader.readLine()) != null) {
                    builder.append(line);
                    builder.append("\n");
                }
                streamReader.close();
                if (mIHttpCallback != null) {
                    mIHttpCallback.onSuccess(builder.toString(), connection.getResponseCode());
                }
            } else {
                Log.e("Tracker", "埋点数据上传出错了，http响应状态码错误" + connection.getResponseCode());
                // Throwing here sends a bad status into the same catch as I/O errors, so onFailed
                // receives the real status code.
                throw new Exception("http响应状态码错误");
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (mIHttpCallback != null) {
                // If getResponseCode or the callback throws, such as when connection is null,
                // onFailed is called again with -1.
                try {
                    mIHttpCallback.onFailed(builder.toString(), e, connection.getResponseCode());
                } catch (Exception e1) {
                    mIHttpCallback.onFailed(builder.toString(), e, -1);
                    e1.printStackTrace();
                }
            }
        } finally {
            // disconnect runs after success and failure alike.
            if (connection != null) {
                connection.disconnect();
            }
        }
        // On failure this holds whatever was read before the error, usually an empty string.
        return builder.toString();
    }

    /**
     * 压缩string
     *
     * @param str 压缩的string
     * @return byte
     * @throws IOException e
     */
    public static byte[] compress(String str) throws IOException {
        // Null or empty input returns null instead of an empty gzip stream.
        if (str == null || str.length() <= 0) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        GZIPOutputStream gzip = new GZIPOutputStream(out);
        gzip.write(str.getBytes(StandardCharsets.UTF_8));
        // close finishes the deflater and writes the gzip trailer, so toByteArray must come after
        // it to get a complete stream.
        gzip.flush();
        gzip.close();
        return out.toByteArray();
    }



    /**
     * 解压缩为String
     *
     * @param bytes bytes
     * @return 通过utf-8的形式装载字符串
     * @throws IOException e
     */
    public static String unCompress(byte[] bytes) throws IOException {
        // The inverse of compress: reads the gzip stream in 256-byte chunks until read returns -1,
        // then decodes the collected bytes as UTF-8.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ByteArrayInputStream in = new ByteArrayInputStream(bytes);
        GZIPInputStream ginzip = new GZIPInputStream(in);
        byte[] buffer = new byte[256];
        while (true) {
            int offset = ginzip.read(buffer);
            if (offset < 0) {
                break;
            }
            out.write(buffer, 0, offset);
        }
        return out.toString("utf-8");
    }

}
