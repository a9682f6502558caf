package org.bradatia.client.engine.shapes;

import org.bradatia.client.engine.collision.AABB;

public class Line2D extends Object2D
/* WARNING: This class of "Object2D" has not been implemented properly */
{
   public Vec2D point1 = null;
   public Vec2D point2 = null;

   /**
    * The given vectors are stored, not copied, so changing them later also moves this line.
    */
   public Line2D(Vec2D point1, Vec2D point2)
   {
      super();

      this.point1 = point1;
      this.point2 = point2;
   }

   @Override
   public AABB generateAABB()
   {
      return new AABB(Math.min(point1.x, point2.x), Math.min(point1.y, point2.y), Math.max(point1.x, point2.x),
            Math.max(point1.y, point2.y));
   }

   public Vec2D getVectorBetween()
   {
      // point2 is copied first so that subtract does not change this line's own endpoint.
      return point2.copy().subtract(point1);
   }

   /**
    * Returns the point where the two lines, taken as infinite, cross: line.point1 + k * vec2, with
    * k = ((this.point1 - line.point1) x vec1) / (vec2 x vec1).
    */
   public Point2D getIntersection(Line2D line)
   {
      Vec2D vec1 = getVectorBetween();
      Vec2D vec2 = line.getVectorBetween();
      double k = ((-line.point1.x * vec1.y + this.point1.x * vec1.y + line.point1.y * vec1.x - this.point1.y * vec1.x) / (vec2.x * vec1.y - vec2.y * vec1.x));
      return new Point2D(line.point1.x + k * vec2.x, line.point1.y + k * vec2.y);
      // TODO: verify case of colinear lines
   }
}
