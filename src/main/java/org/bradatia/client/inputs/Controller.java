/*
 * Base for bat inputs: a key recorder tied to a player. Subclasses report the up and down state,
 * and attach or detach their input source through init and destroy.
 */
package org.bradatia.client.inputs;

import org.bradatia.client.inputs.recorder.KeyRecorder;
import org.bradatia.client.net.Player;

public abstract class Controller extends KeyRecorder {
  protected Player player;
  
  /**
   * The player whose bat this controller moves.
   */
  public Player getDescriptor() {
    return player;
  }
  
  public abstract boolean isKeyUp();
  public abstract boolean isKeyDown();
  public abstract void init();
  public abstract void destroy();
}
