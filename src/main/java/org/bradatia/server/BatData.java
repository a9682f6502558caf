/*
 * Bat state for one client on the server; each exchange fills up and down from that client.
 */
package org.bradatia.server;

public class BatData {
  public boolean up;
  public boolean down;
  
  public int batNum;
  public double velocity;
  
  public int ballX;
  public int ballY;
  
  public int y;
}
