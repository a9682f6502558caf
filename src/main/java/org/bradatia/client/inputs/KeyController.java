/*
 * Turns two keys on an AWT component into up and down flags. init registers it as the component's
 * key listener and destroy removes it. Each press of either key also appends a snapshot of both
 * flags to the inherited recorder, which holds at most five. A release only clears its flag and
 * records nothing.
 */
package org.bradatia.client.inputs;

import java.awt.Component;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;
import java.util.List;

import org.bradatia.client.inputs.recorder.KeyData;
import org.bradatia.client.net.Player;

public class KeyController extends Controller implements KeyListener {
  private boolean isUp;
  private boolean isDown;
  
  private int upKey;
  private int downKey;
  
  private Component target;
  private List<KeyData> keys;
  
  public KeyController(Component target, int upKey, int downKey, Player player) {
    this.target = target;
    this.player = player;
    this.upKey = upKey;
    this.downKey = downKey;
    
    keys = new ArrayList<>();
  }
  
  public boolean isKeyUp() {
    return isUp;
  }
  
  public boolean isKeyDown() {
    return isDown;
  }
  
  public void keyPressed(KeyEvent e) {
    if(e.getKeyCode() == upKey) {
      isUp = true;
      // The snapshot takes the other flag as it stands, so holding the down key and then pressing
      // up records up=true, down=true.
      addKey(new KeyData(true, isDown));
    }
    if(e.getKeyCode() == downKey) {
      isDown = true;
      addKey(new KeyData(isUp, true));
    }
  }

  public void keyReleased(KeyEvent e) {
    if(e.getKeyCode() == upKey)
      isUp = false;
    if(e.getKeyCode() == downKey)
      isDown = false;
  }

  public void keyTyped(KeyEvent e) {
    
  }
  
  public void init() {
    target.addKeyListener(this);
  }
  
  public void destroy() {
    target.removeKeyListener(this);
  }
}
