package org.bradatia.server;

/**
 * Ball parameters the host sends after a hit; the server relays them to other clients.
 */
public class BallData {
  /** Whether the host hit in its last exchange; the values below are sent on only then. */
  public boolean hit;
  public double spin;
  public double velocity;
  public double direction;
}
