/*
 * Two-dimensional vector whose arithmetic methods mutate the receiver and return it for chaining,
 * so callers copy first to keep the original.
 */
package org.bradatia.client.engine.shapes;

public class Vec2D extends Point2D
{
   public Vec2D(double x, double y)
   {
      super(x, y);
   }

   public double Dot(Vec2D vec)
   {
      // For example (1, 2) dot (3, 4) = 3 + 8 = 11.
      return this.x * vec.x + this.y * vec.y;
   }

   public double getMagnitudeSqr()
   {
      return Dot(this);
   }

   public Vec2D copy()
   {
      return new Vec2D(this.x, this.y);
   }

   /**
    * Try not to use:
    * requires a square root; prefer getMagnitudeSqr() where possible.
    */
   public double getMagnitude()
   {
      return Math.sqrt(getMagnitudeSqr());
   }

   /**
    * Rotates a quarter turn, so (3, 4) becomes (-4, 3), perpendicular to the input.
    */
   public Vec2D getNormal()
   {
      // (x, y) -> (-y, x)
      return new Vec2D(-this.y, this.x);
   }

   public Vec2D add(Vec2D vec)
   {
      this.x += vec.x;
      this.y += vec.y;
      return this;
   }

   public Vec2D subtract(Vec2D vec)
   {
      this.x -= vec.x;
      this.y -= vec.y;
      return this;
   }

   public Vec2D scale(double scaleF)
   {
      this.x *= scaleF;
      this.y *= scaleF;
      return this;
   }

   public Vec2D normalise()
   {
      // A zero vector divides 0 by 0, leaving both components NaN.
      double mag = this.getMagnitude();
      this.x /= mag;
      this.y /= mag;
      return this;
   }

   public Vec2D invert()
   {
      this.x = -this.x;
      this.y = -this.y;
      return this;
   }

   @Override
   public boolean equals(Object object)
   {
      if (super.equals(object))
         return true;

      if (object instanceof Vec2D)
      {
         Vec2D vec = (Vec2D) object;
         // Components are compared by exact equality, so values that differ only by rounding are
         // unequal.
         if (vec.x == this.x && vec.y == this.y)
         {
            return true;
         }
      }

      return false;
   }
}
