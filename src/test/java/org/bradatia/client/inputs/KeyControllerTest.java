/*
 * Tests key recording: a KeyController snapshots its up and down state on each press of a bound
 * key, and KeyRecorder holds those snapshots in order, with an iterator that can remove entries.
 */
package org.bradatia.client.inputs;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JPanel;

import org.bradatia.client.inputs.recorder.KeyData;
import org.bradatia.client.inputs.recorder.KeyRecorder;
import org.junit.jupiter.api.Test;

class KeyControllerTest {
  @Test
  void eachPressOfABoundKeyRecordsASnapshotUpToFiveInOrder() {
    JPanel panel = new JPanel();
    KeyController keys = new KeyController(panel, KeyEvent.VK_UP, KeyEvent.VK_DOWN, null);
    // Positive codes are presses and negative ones releases. Space is unbound, releases record
    // nothing, and of six bound presses the sixth is dropped, leaving five snapshots.
    int[] presses = { KeyEvent.VK_UP, KeyEvent.VK_SPACE, KeyEvent.VK_DOWN, -KeyEvent.VK_UP, KeyEvent.VK_DOWN,
        -KeyEvent.VK_DOWN, KeyEvent.VK_UP, KeyEvent.VK_DOWN, KeyEvent.VK_UP };
    for(int key : presses) {
      KeyEvent event = new KeyEvent(panel, key > 0 ? KeyEvent.KEY_PRESSED : KeyEvent.KEY_RELEASED, 0, 0,
          Math.abs(key), KeyEvent.CHAR_UNDEFINED);
      if(key > 0)
        keys.keyPressed(event);
      else
        keys.keyReleased(event);
    }
    
    List<String> recorded = new ArrayList<>();
    for(KeyData key : keys)
      recorded.add(key.up + "/" + key.down);
    assertEquals(List.of("true/false", "true/true", "false/true", "true/false", "true/true"), recorded);
    assertEquals(5, keys.size());
  }
  
  @Test
  void keysRemovedPastTheFirstAreUnlinkedAndLaterKeysStillAppend() {
    // Removing the second and third entries through the iterator, including the last one, must
    // still let a later addKey append after the first.
    KeyRecorder recorder = new KeyRecorder();
    KeyData first = new KeyData(true, false);
    KeyData fourth = new KeyData(false, true);
    recorder.addKey(first);
    recorder.addKey(new KeyData(true, true));
    recorder.addKey(new KeyData(false, false));
    Iterator<KeyData> keys = recorder.iterator();
    keys.next();
    keys.next();
    keys.remove();
    keys.next();
    keys.remove();
    recorder.addKey(fourth);
    
    List<KeyData> left = new ArrayList<>();
    recorder.forEach(left::add);
    assertEquals(List.of(first, fourth), left);
    assertEquals(2, recorder.size());
  }
}
