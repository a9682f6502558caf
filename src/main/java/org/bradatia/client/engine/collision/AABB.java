/*
 * Stores a box as its minimum and maximum corner coordinates, in public mutable fields taken
 * unchecked from the constructor.
 */
package org.bradatia.client.engine.collision;

/**
 * Axis-aligned bounding box, in world coordinates.
 */
public class AABB
{
   public double minX;
   public double minY;
   public double maxX;
   public double maxY;

   public AABB(double minX, double minY, double maxX, double maxY)
   {
      this.minX = minX;
      this.minY = minY;
      this.maxX = maxX;
      this.maxY = maxY;
   }
}
