/*
 * Exposes to React Native an upload speed test over a WebSocket offering the
 * net.measurementlab.ndt.v7 subprotocol. uploadTest resets the run state and connects. Once the
 * socket opens, a background task sends binary messages of doubling size while the server replies
 * with text measurements. Each reply becomes an UploadResult in a list that getUploadResult can
 * read during the run. After maxMessages replies the socket is closed, and onClose passes the
 * whole list to the success callback as a JSON array string. The socket thread, the task, the main
 * thread and the calling thread all share the fields.
 */
package com.elvivia.speedtest.hsi_native_module;

import android.os.AsyncTask;
import android.util.Log;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import java.net.URI;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.drafts.Draft_6455;
import org.java_websocket.extensions.IExtension;
import org.java_websocket.handshake.ServerHandshake;
import org.java_websocket.protocols.IProtocol;
import org.java_websocket.protocols.Protocol;
import org.json.JSONException;
import org.json.JSONObject;

public class UploadTestModule extends ReactContextBaseJavaModule {
    private static String TAG = "UploadTestModule";
    private WebSocketClient mWebSocketClient;
    JSONObject lastMsg;
    /**
     * Set when uploadTest is called, not when the socket opens, so elapsed times include
     * connection setup.
     */
    long startTime = 0;
    int numMessages = 0;
    /**
     * Keeps upIsDone from closing the socket twice; each run starts it again at false.
     */
    boolean closed = false;
    // Read by getUploadResult while the socket thread adds to it.
    List<UploadResult> uploadResults = Collections.synchronizedList(new ArrayList<UploadResult>());
    private String PROTOCOL_ = "net.measurementlab.ndt.v7";

    UploadTestModule(ReactApplicationContext context)
    {
        super(context);
        lastMsg = new JSONObject();
        Log.e("called", "UploadTestModule init");
    }

    @Override
    public String getName() {
        return "UploadTestModule";
    }
    @ReactMethod(isBlockingSynchronousMethod = true)
    public void getUploadResult(Callback callback){
        Log.e("called", "getUploadResult");
        String res = this.uploadResults.toString();
        callback.invoke(res);
    }
    @ReactMethod(isBlockingSynchronousMethod = true)
    public void uploadTest(String url, int maxMessages, Callback callback, final Callback mySuccessCallback){
        Log.e("called", "uploadTest");
        // A new run on this instance starts from no messages and no results.
        numMessages = 0;
        closed = false;
        // Cleared in place rather than replaced, so getUploadResult keeps reading the same list
        // object.
        uploadResults.clear();
        startTime = System.currentTimeMillis();
        Draft_6455 draft = new Draft_6455(Collections.<IExtension>emptyList(), Collections.<IProtocol>singletonList(new Protocol(PROTOCOL_)));
        mWebSocketClient = new WebSocketClient(URI.create(url), draft) {
            @Override
            public void onOpen(ServerHandshake serverHandshake) {
                Log.e(TAG, "onOpen Called");
                TestAsync ts = new TestAsync();
                ts.execute();
            }

            @Override
            public void onMessage(String message) {
                try {
                    lastMsg = new JSONObject(message);
                    // Speed uses the bytes the server says it received, not the bytes handed to
                    // send.
                    Double numBytes = lastMsg.getJSONObject("TCPInfo").getDouble("BytesReceived");
                    long rtt = lastMsg.getJSONObject("TCPInfo").getLong("RTT");
                    long bytesRetrans = lastMsg.getJSONObject("TCPInfo").getLong("BytesRetrans");
                    long bytesSent = lastMsg.getJSONObject("TCPInfo").getLong("BytesSent");
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    // bytes per millisecond scaled to megabits per second
                    Double speed = ((numBytes / elapsedTime) * .008);
                    uploadResults.add(new UploadResult(speed, numBytes.longValue(), elapsedTime,rtt, bytesRetrans, bytesSent));
                    numMessages++;
                } catch (JSONException e) {
                    e.printStackTrace();

                }
                // The test is equality, so with a maxMessages of zero or less this never closes
                // the socket, and the run ends when the server or the library closes it.
                if (numMessages == maxMessages) {
                    mWebSocketClient.close();
                }
            }

            @Override
            public void onMessage(ByteBuffer message) {
                super.onMessage(message);
            }

            @Override
            public void onClose(int code, String reason, boolean remote) {
                Log.e(TAG, "onClose Called");
                upIsDone(mySuccessCallback);

            }

            @Override
            public void onError(Exception e) {
                Log.e(TAG, "onError Called", e);

            }

            @Override
            protected void onSetSSLParameters(SSLParameters sslParameters) {
                // Keeps the library's check of the certificate against the URL's host.
                super.onSetSSLParameters(sslParameters);
            }
        };
        mWebSocketClient.connect();
        try {
            mWebSocketClient.connectBlocking();
            HostnameVerifier hv =
                    HttpsURLConnection.getDefaultHostnameVerifier();
            // The cast assumes a wss URL; for a plain ws socket it throws, and the generic catch
            // below only prints it.
            SSLSession s = ((SSLSocket)mWebSocketClient.getSocket()).getSession();

            if (!hv.verify((new URI(url)).getHost(), s)) {
                throw new SSLHandshakeException("Expected " + url + "  "
                        + "found " + s.getPeerPrincipal());
            }
            Log.i("Client", "Success");
        } catch (SSLHandshakeException e) {
            Log.e(TAG, "SSL Error", e);
            mWebSocketClient.close();
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Called from onClose. Setting closed first stops a second close here and tells
     * onProgressUpdate not to reconnect; the callback gets the results every time this runs.
     */
    void upIsDone(Callback callback) {
        Log.e("called", "upIsDone");
        if(!closed) {
            closed = true;
            mWebSocketClient.close();
        }
        String res = uploadResults.toString();
        callback.invoke(res);
    }

    class TestAsync extends AsyncTask<Void, byte[], String> {
        String TAG = getClass().getSimpleName();
        long start, end, duration, previous;
        /**
         * Length of one sending interval in ms; once the clock passes an interval's end, the next
         * one starts from the current time, capped at end.
         */
        long clientMeasurementInterval;
        long total;
        long maxMessageSize;

        TestAsync(){
            start = System.currentTimeMillis();
            previous = start;
            duration = 8000;
            end = start+duration;
            clientMeasurementInterval = 125;
            total=0;
            maxMessageSize = 16 * 1024 * 1024;
        }

        int initialMessageSize = 8 * 1024;
        /**
         * The first message is 8 KiB, and because intToBytes only allocates, every message sent is
         * all zero bytes.
         */
        byte[] data = intToBytes(initialMessageSize);

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Void... voids) {
            long endOfInterval = System.currentTimeMillis();
            long maxTransmitterQueueSize;
            if (data.length >= maxMessageSize) {
                maxTransmitterQueueSize = Integer.MAX_VALUE;
            }else{
                maxTransmitterQueueSize=16*data.length;
            }
            long nextInterval = Math.min(previous + clientMeasurementInterval, end);
            long elapsedBits = 0;
            long maxAllowedBits = data.length * 8;
            // send ever larger messages until the interval ends or the queue limit is reached
            while (elapsedBits < maxAllowedBits && endOfInterval < nextInterval && total < maxTransmitterQueueSize) {
                // publishProgress hands this array to onProgressUpdate on the main thread; the
                // next line makes a new, larger array, so the queued one is not changed
                // afterwards.
                publishProgress(data);
                data = intToBytes(2 *data.length);
                if (data.length < maxMessageSize) {
                    maxTransmitterQueueSize = 16 * data.length;
                } else {
                    maxTransmitterQueueSize = Integer.MIN_VALUE;
                }

                endOfInterval = System.currentTimeMillis();
                // The interval start moves only after a full 125 ms, so nextInterval stays ahead
                // of the clock until end is reached.
                if (endOfInterval >= previous + clientMeasurementInterval) {
                    previous = endOfInterval;
                }
                nextInterval = Math.min(previous + clientMeasurementInterval, end);
                maxAllowedBits = data.length * 8;
                total += data.length;
            }
            return "Completed";
        }

        @Override
        protected void onProgressUpdate(byte[]... values) {
            super.onProgressUpdate(values);
            if (mWebSocketClient.isOpen()) {
                // Runs on the main thread; if the socket has closed before the test ended, it
                // reconnects instead of sending this message.
                mWebSocketClient.send(values[0]);
            } else if (!closed) {
                mWebSocketClient.reconnect();
            }
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

        }
    }

    /**
     * Returns a new array of size bytes, each zero; a negative size throws
     * NegativeArraySizeException.
     */
    public static byte[] intToBytes(int size) {
        return new byte[size];
    }

}
