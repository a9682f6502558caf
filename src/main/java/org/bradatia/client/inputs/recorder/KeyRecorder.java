/*
 * A doubly linked list of key snapshots, capped at five entries. The iterator walks from head
 * along the next links and can unlink the node it last returned, adjusting head, last and size.
 */
package org.bradatia.client.inputs.recorder;

import java.util.Iterator;

public class KeyRecorder implements Iterable<KeyData> {
  private KeyData head;
  private KeyData last;
  private int size;
  
  private class KeyIterator implements Iterator<KeyData> {
    private KeyData prev;
    private KeyData cur;
    
    
    public KeyIterator() {
      cur = head;
    }

    @Override
    public boolean hasNext() {
      if(cur != null)
        return true;
      return false;
    }

    @Override
    public KeyData next() {
      prev = cur;
      cur = cur.next;
      return prev;
    }

    @Override
    public void remove() {
      if(prev == head) {
        head = head.next;
        cur = head;
        size--;
        return;
      }
      // Unlinks prev through its back link; removing the tail moves last back.
      prev.prev.next = cur;
      if(cur != null)
        cur.prev = prev.prev;
      else
        last = prev.prev;
      size--;
    }
  }

  public int size() {
    return size;
  }
  
  public void addKey(KeyData key) {
    // A key that arrives while five are held is dropped instead of pushing out an old one. Only
    // removal through the iterator frees room.
    if(size < 5) {
      if(head == null) {
        head = key;
        last = key;
      } else {
        key.prev = last;
        last.next = key;
        last = key;
      }
      size++;
    }
  }
  
  @Override
  public Iterator<KeyData> iterator() {
    return new KeyIterator();
  }
}
