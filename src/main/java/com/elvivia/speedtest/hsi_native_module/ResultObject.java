/*
 * Holds one download sample (speed, bytes so far and milliseconds elapsed) and writes it as a JSON
 * object, so a list of them prints as a JSON array.
 */
package com.elvivia.speedtest.hsi_native_module;

public class ResultObject {
  int totalBytes = 0;
  long elapsedTime = 0;
  double speed = 0.0;

  public ResultObject(double speed, int totalBytes, long elapsedTime){
    this.speed = speed;
    this.totalBytes = totalBytes;
    this.elapsedTime = elapsedTime;
  }
  public String toString() {
    return "{\"totalBytes\":" + totalBytes + ",\"elapsedTime\":" + elapsedTime + ",\"speed\":" + speed +  "}";
  }
}
