/*
 * Holds position, velocity and rotation; each move call adds one velocity step to the position.
 */
package org.bradatia.client.entities;

public class Entity {
  public int x;
  public int y;
  public int lastX;
  public int lastY;
  
  public int xVel;
  public int yVel;
  
  public float rotation;
  
  public void move() {
    x += xVel;
    y += yVel;
  }
}
