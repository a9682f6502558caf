/*
 * A moving entity that also turns: each move steps position first, then adds spin to rotation.
 */
package org.bradatia.client.entities;

public class Ball extends Entity {
  public int radius;
  public int spin;
  
  public Ball(int radius) {
    this.radius = radius;
  }
  
  public void addSpin(int angVelocity) {
    spin += angVelocity;
  }
  
  @Override
  public void move() {
    super.move();
    rotation += spin;
  }
}
