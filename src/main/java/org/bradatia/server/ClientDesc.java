/*
 * Identifies one client; PongConnection sets playerNumber to clientID plus one.
 */
package org.bradatia.server;

public class ClientDesc {
  public int clientID;
  public int playerNumber;
  public String playerName;
  
  public int osID;
}
