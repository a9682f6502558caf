/*
 * An entity with a width and height that keeps the inherited movement unchanged.
 */
package org.bradatia.client.entities;

public class Bat extends Entity {
  public int width;
  public int height;
  
  public Bat(int width, int height) {
    this.width = width;
    this.height = height;
  }
}
