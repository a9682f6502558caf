/*
 * Moves a shape at a constant velocity.
 */
package org.bradatia.client.engine.body;

import org.bradatia.client.engine.shapes.Object2D;
import org.bradatia.client.engine.shapes.Vec2D;

public class Body
{
   public Vec2D   position = new Vec2D(0, 0);
   public Vec2D   velocity = new Vec2D(0, 0);
   public Object2D shape;

   public Body(Object2D shape)
   {
      this.shape = shape;
   }

   /**
    * Each call adds velocity once to both position and shape centre, so (2, -1) shifts each by
    * that amount.
    */
   public void update()
   {
      this.position.add(velocity);
      this.shape.move(this.velocity.x, this.velocity.y);
   }
}
