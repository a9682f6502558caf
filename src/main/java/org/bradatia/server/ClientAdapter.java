/*
 * The server's view of one client: its descriptor, status, latest bat and ball state and host
 * role. run performs one exchange, and server adapters register as observers.
 */
package org.bradatia.server;

/** A layer for any instruments connected to the server or client.
 */
public interface ClientAdapter {
  public void init();
  
  public ClientDesc getDescriptor();
  public int getStatus();
  
  public int getDelay();
  
  public boolean isConnected();
  
  public boolean isHost();
  
  public BatData getState();
  public BallData getBallState();
  
  public void addServerAdapter(ServerAdapter adapter);
  public void removeServerAdapter(ServerAdapter adapter);
  
  public void sendStatus(int status);
  public void setHost(boolean hosting);
  public void close();
  
  public void run();
}
