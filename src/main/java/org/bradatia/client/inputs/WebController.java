/*
 * Supplies a remote player's up and down flags, read as two booleans from the server connection's
 * input on each update. init and destroy add it to and remove it from the connection. The
 * connection's update then calls update on each registered controller, in the order they were
 * registered.
 */
package org.bradatia.client.inputs;

import java.io.IOException;

import org.bradatia.client.net.Player;
import org.bradatia.client.net.ServerConnection;

public class WebController extends Controller {
  private ServerConnection handler;
  
  private boolean isUp;
  private boolean isDown;
  
  public WebController(ServerConnection handler, Player player) {
    try {
      System.out.println("Got connection!");
      this.handler = handler;
      this.player = player;
    } catch(Exception e) {
      e.printStackTrace();
    }
  }
  
  public boolean isKeyUp() {
    return isUp;
  }
  
  public boolean isKeyDown() {
    return isDown;
  }
  
  public void update() {
    try {
      isUp = handler.input.readBoolean();
      isDown = handler.input.readBoolean();
    } catch(IOException e) {
      e.printStackTrace();
    }
  }
  
  public void init() {
    handler.addWebController(this);
  }
  
  public void destroy() {
    handler.removeWebController(this);
  }
}
