/*
 * Each move adds velocity to position and the accumulated spin to rotation: spins 4 and 1 over two
 * moves give rotation 10.
 */
package org.bradatia.client.entities;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class EntityTest {
  @Test
  void anEntityMovesByItsVelocityAndABallsSpinTurnsIt() {
    Ball ball = new Ball(5);
    ball.xVel = 2;
    ball.yVel = -3;
    ball.addSpin(4);
    ball.addSpin(1);
    ball.move();
    ball.move();
    assertEquals(4, ball.x);
    assertEquals(-6, ball.y);
    assertEquals(10, ball.rotation);
  }
}
