/*
 * Holds one upload sample (speed worked out on the client, the byte count and TCP figures reported
 * by the server, and the elapsed milliseconds) and writes it as a JSON object.
 */
package com.elvivia.speedtest.hsi_native_module;

public class UploadResult {
    long totalBytes = 0;
    long elapsedTime = 0;
    double speed = 0.0;
    /**
     * Round-trip time as the server reported it in TCPInfo, copied unchanged.
     */
    long RTT = 0;
    long bytesRetrans = 0;
    long bytesSent = 0;


    public UploadResult(double speed, long totalBytes, long elapsedTime, long RTT, long bytesRetrans, long bytesSent){
        this.speed = speed;
        this.totalBytes = totalBytes;
        this.elapsedTime = elapsedTime;
        this.RTT = RTT;
        this.bytesRetrans = bytesRetrans;
        this.bytesSent = bytesSent;

    }
    public String toString() {
        return "{\"totalBytes\":" + totalBytes + ",\"elapsedTime\":" + elapsedTime + ",\"speed\":" + speed + ",\"RTT\":" + RTT + ",\"bytesRetrans\":" + bytesRetrans + ",\"bytesSent\":" + bytesSent + "}";
    }

}
