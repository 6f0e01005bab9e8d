/*
 * Exposes to React Native a download speed test over a WebSocket that offers the
 * net.measurementlab.ndt.v7 subprotocol. executeThisFunction opens the socket, and each binary
 * frame then adds to a running byte total and appends a sample to a list that latestSpeedData can
 * read during the run. When the socket closes, the success callback gets the whole list as one
 * JSON array string. stopTest, or a new call to executeThisFunction, closes the current socket
 * first.
 */
package com.elvivia.speedtest.hsi_native_module;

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

public class SpeedTestModule extends ReactContextBaseJavaModule {
    private static String TAG = "Sockecct";
    /**
     * These counters are static, so every instance of the module shares them; onOpen resets them
     * for each run.
     */
    private static int count = 0;
    private static int totalBytes = 0;
    private static long startTime=0;
    private WebSocketClient mWebSocketClient;
    private String PROTOCOL_ = "net.measurementlab.ndt.v7";
    // Read by latestSpeedData while the socket thread adds to it.
    List<ResultObject> resultObjects = Collections.synchronizedList(new ArrayList<ResultObject>());
    SpeedTestModule(ReactApplicationContext context)
    {
        super(context);
        Log.e("called", "init module");
    }

    @Override
    public String getName() {
        return "SpeedTestModule";
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    public void latestSpeedData(Callback callback) {

        Log.e("called", "latestSpeedData");
        // The list's toString joins each ResultObject's JSON inside brackets, giving a JSON array
        // string, or [] before any frame has arrived.
        String res = resultObjects.toString();
        callback.invoke(res);
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    public void stopTest(Callback callback) {

        Log.e("called", "stopTest");
        if (mWebSocketClient != null && !mWebSocketClient.isClosed()) {
            mWebSocketClient.close();
        }

        callback.invoke();
    }


    @ReactMethod(isBlockingSynchronousMethod = true)
    public void executeThisFunction(String url, Callback callback, final Callback mySuccessCallback) {
        Log.e("function called", "url => " + url);
        Draft_6455 draft = new Draft_6455(Collections.<IExtension>emptyList(), Collections.<IProtocol>singletonList(new Protocol(PROTOCOL_)));
        // A test still running is closed before the new one starts.
        if (mWebSocketClient != null && !mWebSocketClient.isClosed()) {
            mWebSocketClient.close();
        }
        mWebSocketClient = new WebSocketClient(URI.create(url), draft) {
            @Override
            public void onOpen(ServerHandshake handshakedata) {
                startTime = System.currentTimeMillis();
                count=0;
                totalBytes = 0;
                // A fresh list replaces the old one, so samples from a prior run stay readable
                // until the new socket opens.
                resultObjects = Collections.synchronizedList(new ArrayList<ResultObject>());
            }


            @Override
            public void onMessage(String message) {
            }

            @Override
            public void onMessage(ByteBuffer message){
                super.onMessage(message);
                // The check runs before the frame is counted, so close is requested on the frame
                // that arrives after 204 were recorded, and that frame is still added.
                if (count == 204){
                    mWebSocketClient.close();
                }
               totalBytes += message.array().length;
                long elapsedTime = System.currentTimeMillis() - startTime;
                // bytes per millisecond scaled to megabits per second
                double speed = ((totalBytes / (double) elapsedTime) * 0.008);
                resultObjects.add(new ResultObject(speed,totalBytes, elapsedTime));
                count++;

            }

            @Override
            public void onClose(int code, String reason, boolean remote) {
                String[] response = {resultObjects.toString()};
                // Runs on each close, whether by the frame count, stopTest, an error or the
                // server, so the JS side gets the samples gathered so far.
                mySuccessCallback.invoke(response);
            }

            @Override
            public void onError(Exception ex) {
                mWebSocketClient.close();
            }

            @Override
            protected void onSetSSLParameters(SSLParameters sslParameters) {
            }

        };

        try {
            // connectBlocking holds this synchronous call until the connection attempt ends; the
            // TLS session is then checked against the host named in the URL, and a mismatch closes
            // the socket.
            mWebSocketClient.connectBlocking();
            HostnameVerifier hv =
                    HttpsURLConnection.getDefaultHostnameVerifier();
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
            // Any other failure, such as the SSLSocket cast throwing for a plain ws URL, is only
            // printed and leaves the socket as it is.
            e.printStackTrace();
        }

    }
}
