/*
 * A plain record of one player's number, name, location, osID and ready flag.
 */
package org.bradatia.client.net;

public class Player {
  public int playerNumber;
  public String playerName;
  
  public String location;
  public int osID;
  
  public boolean ready;
}
