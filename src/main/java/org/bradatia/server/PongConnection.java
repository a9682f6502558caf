package org.bradatia.server;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

public class PongConnection implements ClientAdapter, Runnable {
  public DataInputStream input;
  public DataOutputStream output;
  
  private ClientDesc desc;
  
  public BatData state;
  public BallData ball;
  
  protected List<ServerAdapter> observers;
  
  private int clientID;
  
  private boolean hosting;
  private boolean connected;
  
  private int status;
  
  private boolean running = false;
  
  private int delay;
  
  /** Takes in a socket to a remote client and wraps the streams, an easily workable wrapper to use instead.
   * 
   * @param socket
   * @throws IOException
   */
  public PongConnection(int clientID, Socket socket) throws IOException {
    this(clientID, new DataInputStream(new BufferedInputStream(socket.getInputStream())),
        new DataOutputStream(new BufferedOutputStream(socket.getOutputStream())));
  }
  
  /** Allows for a BufferedInputStream already put in use or remote connections.
   * 
   * @param dis
   * @param dos
   */
  public PongConnection(int clientID, DataInputStream dis, DataOutputStream dos) {
    this.input = dis;
    this.output = dos;
    
    this.clientID = clientID;
    
    this.observers = new ArrayList<ServerAdapter>();
    
    state = new BatData();
    ball = new BallData();
    
    status = 1;
    
    desc = new ClientDesc();
    // Player numbers start at 1, so client 0 is player 1.
    desc.playerNumber = clientID + 1;
    desc.clientID = clientID;

    try {
      // Blocks until the client sends its name. This is the client's first message and must be
      // read before init writes the reply.
      desc.playerName = input.readUTF();
    } catch (IOException e) {
      e.printStackTrace();
    }
    
    desc.osID = -1;
  }
  
  /** Writes boolean flags about this connection and writes and sends data about other players to the remote client.
   * 
   */
  @Override
  public void init() {
    // The order mirrors the client handshake: ready flag, hosting flag, client ID, player count,
    // then one entry per other player.
    try {
      output.writeBoolean(true);
      output.writeBoolean(hosting);
      output.writeInt(clientID);
      
      // The count is always 1, and the loop writes one entry per other client, so the two agree
      // only when there are exactly two clients.
      output.writeInt(1);
      // Only adapters added before init contribute entries.
      for(ServerAdapter adapter : observers) {
        ClientAdapter[] clients = adapter.getClients();
        for(int i = 0; i < adapter.getClientCount(); i++) {
          ClientAdapter client = clients[i];
          if(client.getDescriptor().clientID != clientID) {
            ClientDesc desc = client.getDescriptor();
            output.writeInt(desc.playerNumber);
            output.writeUTF(desc.playerName);
            
            // Every other player is reported as ready.
            output.writeBoolean(true);
          }
        }
      }
      
      output.flush();
      
      System.out.println("Got player name: " + desc.playerName);
      
      running = true;
    } catch(IOException e) {
      e.printStackTrace();
    }
  }
  
  @Override
  public BatData getState() {
    return state;
  }
  
  @Override
  public BallData getBallState() {
    return ball;
  }
  
  /**
   * Not flushed here; run flushes once at the end of the exchange.
   */
  public void sendBatInfo(BatData info) {
    try {
      output.writeBoolean(info.up);
      output.writeBoolean(info.down);
    } catch(Exception e) {
      e.printStackTrace();
    }
  }
  
  @Override
  protected void finalize() throws Throwable {
    close();
  }
  
  public void broadcast(int clientID, int eventID) {
    for(ServerAdapter connector : observers) {
      connector.broadcast(clientID, eventID);
    }
  }
  
  public void broadcastStatus(int clientID, int status) {
    for(ServerAdapter connector : observers) {
      connector.broadcastStatus(clientID, status);
    }
  }
  
  @Override
  public ClientDesc getDescriptor() {
    return desc;
  }
  
  @Override
  public int getStatus() {
    return status;
  }
  
  @Override
  public boolean isConnected() {
    return connected;
  }
  
  @Override
  public boolean isHost() {
    return hosting;
  }
  
  @Override
  public void setHost(boolean hosting) {
      this.hosting = hosting;
  }
  
  @Override
  public void addServerAdapter(ServerAdapter adapter) {
    observers.add(adapter);
  }
  
  @Override
  public void removeServerAdapter(ServerAdapter adapter) {
    observers.remove(adapter);
  }
  
  @Override
  public void close() {
    try {
      running = false;
      connected = false;
      input.close();
      output.close();
    } catch(IOException e) {
      e.printStackTrace();
    }
  }
  
  @Override
  public void sendStatus(int status) {
    try {
      output.writeInt(status);
    } catch(IOException e) {
      e.printStackTrace();
    }
  }
  
  /**
   * One exchange per tick. It reads this client's input, sends the status to non-hosts, sends
   * every other client's bat flags, sends non-hosts the host's hit flag and its ball data after a
   * hit, and flushes once. The client must read in the same order. A failed read ends the server's
   * loop.
   */
  @Override
  public void run() {
    long lastTime = System.currentTimeMillis();
    
    boolean hit = false;
    
    try {
        state.up = input.readBoolean();
        state.down = input.readBoolean();
        // Every client sends the hit flag, but only the host follows it with ball data and its
        // status.
        hit = input.readBoolean();
        ball.hit = hit;
        // only the host sends the ball state after a hit
        if(isHost() && hit) {
          ball.spin = input.readDouble();
          ball.velocity = input.readDouble();
          ball.direction = input.readDouble();
        }
        if(isHost())
          status = input.readInt();
    } catch(IOException e1) {
      throw new UncheckedIOException(e1);
    }
    
    // PongServer runs connection 0 before the host, so a non-host gets the host's status from the
    // previous tick. That status is 1 until the host first reports one.
    if(!isHost()) {
      for(ServerAdapter adapter : observers)
        sendStatus(adapter.getHostClient().getStatus());
    }
    
    for(ServerAdapter adapter : observers) {
      for(ClientAdapter client : adapter.getClients()) {
        if(client.getDescriptor().clientID != clientID) {
          sendBatInfo(client.getState());
        }
          
      }
    }
    
    // The host's hit flag from its last exchange, then its ball if it hit.
    if(!isHost()) {
      for(ServerAdapter adapter : observers) {
        BallData bd = adapter.getHostClient().getBallState();
        try {
          output.writeBoolean(bd.hit);
          if(bd.hit) {
            output.writeDouble(bd.spin);
            output.writeDouble(bd.velocity);
            output.writeDouble(bd.direction);
          }
        } catch(IOException e) {
          e.printStackTrace();
        }
      }
    }
    
    try {
      output.flush();
    } catch(IOException e) {
      e.printStackTrace();
    }
    
    // Milliseconds for the whole exchange, including the blocking reads.
    delay = (int)(System.currentTimeMillis() - lastTime);
  }
  
  @Override
  public int getDelay() {
    return delay;
  }
}
