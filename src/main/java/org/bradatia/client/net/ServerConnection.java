package org.bradatia.client.net;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

import org.bradatia.client.Bat;
import org.bradatia.client.Constants;
import org.bradatia.client.WebBall;
import org.bradatia.client.inputs.WebController;
import org.bradatia.client.inputs.recorder.KeyRecorder;

public class ServerConnection implements Runnable {
  private Socket sock;
  
  public DataInputStream input;
  public DataOutputStream output;
  
  public int status;
  
  public int clientID;
  
  private ArrayList<Bat> localBats;
  
  private boolean ready;
  private boolean hosting;
  
  public WebBall updateBall;
  public int playerCount;
  private List<WebController> controllers;
  
  private List<Player> players;
  
  private List<KeyRecorder> keyRecorders;
  /**
   * The handshake order must mirror PongConnection: send the user name, then read the ready flag,
   * the hosting flag, the client ID and the player list. An IOException closes the socket, if
   * one was opened, and is thrown on as an UncheckedIOException.
   */
  public ServerConnection(String host) {
    try {
      controllers = new ArrayList<>();
      localBats = new ArrayList<>();
      
      players = new ArrayList<>();
      keyRecorders = new ArrayList<>();
      
      // Must match PongServer.PORT.
      sock = new Socket(host, Constants.PORT);
      input = new DataInputStream(new BufferedInputStream(
          sock.getInputStream()));
      output = new DataOutputStream(new BufferedOutputStream(
          sock.getOutputStream()));
      output.writeUTF(System.getProperty("user.name"));
      output.flush();
      
      ready = input.readBoolean();
      hosting = input.readBoolean();
      
      clientID = input.readInt();
      getPlayersInfo();
    } catch(IOException ioe) {
      if(sock != null)
        close();
      throw new UncheckedIOException(ioe);
    }
    
  }
  
  public void start() {
    new Thread(this).start();
  }
  
  public List<Player> getPlayers() {
    return players;
  }
  
  /**
   * Reads a count, then that many entries of number, name and ready flag. A failed read is thrown
   * to the constructor.
   */
  private void getPlayersInfo() throws IOException {
    playerCount = input.readInt();
    System.out.println("got player count " + playerCount);
    
    for(int i = 0; i < playerCount; i++) {
      Player cData = new Player();
      cData.playerNumber = input.readInt();
      cData.playerName = input.readUTF();
      cData.ready = input.readBoolean();
      
      players.add(cData);
    }
  }
  
  public void addKeyRecorder(KeyRecorder keyRecorder) {
    keyRecorders.add(keyRecorder);
  }
  
  public void removeKeyRecorder(KeyRecorder keyRecorder) {
    keyRecorders.remove(keyRecorder);
  }
  
  public void addLocalBat(Bat bat) {
    localBats.add(bat);
  }
  
  public void removeLocalBat(Bat bat) {
    localBats.remove(bat);
  }
  
  public void addWebController(WebController controller) {
    controllers.add(controller);
  }
  
  public void removeWebController(WebController controller) {
    controllers.remove(controller);
  }
  
  public void writeBatInfo(Bat bat) {
    try {
      output.writeBoolean(bat.isUp);
      output.writeBoolean(bat.isDown);
    } catch (IOException e) {
      e.printStackTrace();
    }
  }
  
  public void sendRequest(int id) {
    try {
      output.writeInt(id);
      output.flush();
    } catch (IOException e) {
      e.printStackTrace();
    }
  }
  
  /**
   * The host gets -1 without reading. Others block until the server sends an int, and a read
   * failure also returns -1.
   */
  public int getStatus() {
    if(hosting) {
      System.out.println("YOU ARE THE HOST!");
      return -1;
    }
    try {
      return input.readInt();
    } catch(IOException e) {
      e.printStackTrace();
      return -1;
    }
  }
  
  public boolean isReady() {
    return ready;
  }
  
  public boolean isHost() {
    return hosting;
  }
  
  /**
   * Closes the streams before the socket; an exception while closing input skips the rest.
   */
  public void close() {
    try {
      input.close();
      output.close();
      sock.close();
      
    } catch(IOException ioe) {
      ioe.printStackTrace();
    }
  }
  
  /**
   * Not flushed here, unlike sendRequest.
   */
  public void sendStatus(int status) {
    try {
      output.writeInt(status);
    } catch(IOException e) {
      e.printStackTrace();
    }
  }
  
  public boolean hit = false;
  
  /**
   * The host's ball after a hit, in the order PongConnection reads it: spin, velocity, direction.
   */
  private void sendData() throws IOException {
    output.writeDouble(updateBall.spinAngle);
    output.writeDouble(updateBall.velocity);
    output.writeDouble(updateBall.direction);
  }
  
  /**
   * One exchange a tick, mirroring PongConnection.run: the local bats' flags and the hit flag
   * out (the host adds its ball after a hit, and its status), then the host's status, the other
   * players' flags, the host's hit flag and, after its hit, the host's ball in.
   */
  public void update() throws IOException {
    for(Bat bat : localBats)
      writeBatInfo(bat);
    output.writeBoolean(hit);
    if(hosting) {
      if(hit)
        sendData();
      sendStatus(status);
    }
    output.flush();
    
    if(!hosting)
      status = getStatus();
    for(WebController controller : controllers)
      controller.update();
    if(!hosting && input.readBoolean())
      updateBall.onHit();
  }
  
  @Override
  public void run() {
  }
}
