package org.bradatia.server;

/**
 * Ball parameters the host sends after a hit; the server relays them to other clients.
 */
public class BallData {
  public double spin;
  public double velocity;
  public double direction;
}
