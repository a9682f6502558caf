package org.bradatia.client.engine.shapes;

/**
 * A point in the plane; Vec2D adds the vector operations.
 */
public class Point2D
{
   public double x;
   public double y;

   public Point2D(double x, double y)
   {
      this.x = x;
      this.y = y;
   }
}
