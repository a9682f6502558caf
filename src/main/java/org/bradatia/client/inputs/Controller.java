package org.bradatia.client.inputs;

import org.bradatia.client.inputs.recorder.KeyRecorder;

/**
 * An up/down input source that also records key snapshots through KeyRecorder.
 */
public abstract class Controller extends KeyRecorder {
  public abstract boolean isKeyUp();
  public abstract boolean isKeyDown();
  public abstract void init();
  public abstract void destroy();
}
