/*
 * Circle shape with physical constants, centred on an integer point.
 */
package org.bradatia.client.engine.shapes;

import org.bradatia.client.engine.collision.AABB;

public class Circle2D extends Object2D
{
   public Circle2D(int x, int y, float radius)
   {
      super();

      this.centre = new Vec2D(x, y);
      this.radius = radius;
   }

   public double radius;
   /**
    * Weight is computed once from mass as 1 * 9.81 = 9.81 and does not follow later changes to
    * mass.
    */
   public double mass       = 1;
   // mass * gravity (9.81m/s^2)
   public double weight     = mass * 9.81d;
   /**
    * Kinetic friction co-efficient applied when sliding (constant ratio)
    * Sliding 0.1~1.0
    */
   public double frictionConst = 0.7;

   @Override
   public AABB generateAABB()
   {
      // Centre (5, 5) with radius 2 gives a box from (3, 3) to (7, 7).
      return new AABB(centre.x - radius, centre.y - radius, centre.x + radius, centre.y + radius);
   }
}
