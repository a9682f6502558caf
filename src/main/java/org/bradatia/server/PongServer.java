/*
 * Runs a two-player server on a fixed port and makes the second client the host. It also acts as
 * the adapter each connection asks for the client list and the host. All work happens inside the
 * constructor: it sends each client its handshake, then runs each connection's exchange in turn
 * about every 25 ms. As a result, main only returns after the loop fails.
 */
package org.bradatia.server;

import java.io.IOException;
import java.net.ServerSocket;

public class PongServer implements ServerAdapter, Runnable {
  public static final int PORT = 7897;
  
  private ServerSocket serverSocket;
  
  private ClientAdapter host;
  
  public ClientAdapter[] connections = new ClientAdapter[2];
  
  private int clientCount = 2;
  
  /**
   * The constructor does not return normally. It accepts exactly two clients and then loops until
   * an exception occurs, such as a client leaving; it then closes the listening socket and both
   * connections.
   */
  public PongServer() throws IOException {
    try {
      serverSocket = new ServerSocket(PORT);
      
      System.out.println("Got first connection");
      connections[0] = new PongConnection(0, serverSocket.accept());
      connections[0].addServerAdapter(this);
      connections[0].setHost(false);
      System.out.println("Got second connection");
      connections[1] = new PongConnection(1, serverSocket.accept());
      connections[1].addServerAdapter(this);
      // The host is the client whose ball data and status are relayed to the other client.
      host = connections[1];
      host.setHost(true);
      
      // Handshakes are written only once both clients are stored, because init lists the other
      // player by reading getClients.
      for(ClientAdapter c : connections)
        c.init();
      
      int updateTime = 25;
      
      while(true) {
        long lastUpdate = System.currentTimeMillis();
        
        int delay = 0;
        for(ClientAdapter c : connections) {
          c.run();
          delay += c.getDelay();
        }
          
        
        
        // The division is on whole numbers. A 60 ms pass gives diff 2 and a 12 ms sleep, while any
        // pass under 25 ms gives diff 0, an infinite reciprocal clamped to 1, and a full 25 ms
        // sleep.
        float diff = (System.currentTimeMillis() - lastUpdate) / updateTime;
        float interpolation = (float)Math.min(1.0, 1/diff);
        
        Thread.sleep((long)(updateTime * interpolation));
      }
      
    } catch(Exception e) {
      if(serverSocket != null)
        serverSocket.close();
      for(ClientAdapter c : connections)
        if(c != null)
          c.close();
      e.printStackTrace();
    }
  }
  
  @Override
  public void broadcast(int connectionID, int eventID) {
    
  }
  
  @Override
  public void broadcastStatus(int connectionID, int status) {
    
  }
  
  public static final void main(String[] args) {
    System.out.println("Starting server...");
    
    try {
      new PongServer();
    } catch (IOException e) {
      e.printStackTrace();
      System.exit(1);
    }
  }
  
  @Override
  public void run() {
  }
  
  @Override
  public ClientAdapter[] getClients() {
    return connections;
  }
  
  @Override
  public int getClientCount() {
    return clientCount;
  }
  
  @Override
  public ClientAdapter getHostClient() {
    return host;
  }
}
