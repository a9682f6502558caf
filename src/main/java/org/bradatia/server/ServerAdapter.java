/*
 * Lets a connection find every client, the count to scan and the host, and relay events.
 */
package org.bradatia.server;

public interface ServerAdapter {
  public void broadcast(int connectionID, int eventID);
  public void broadcastStatus(int connectionID, int status);
  
  public int getClientCount();
  public ClientAdapter[] getClients();
  public ClientAdapter getHostClient();
}
