/*
 * One recorded snapshot of both flags, linked both ways into a KeyRecorder chain.
 */
package org.bradatia.client.inputs.recorder;

public class KeyData {
  public boolean up = false;
  public boolean down = false;
  
  public KeyData prev;
  public KeyData next;
  
  public KeyData(boolean isUp, boolean isDown) {
    up = isUp;
    down = isDown;
  }
}
