/*
 * Abstract shape base holding a mutable centre, which each subclass bounds with an axis-aligned
 * box.
 */
package org.bradatia.client.engine.shapes;

import org.bradatia.client.engine.collision.AABB;

/**
 * Base class for 2D shapes positioned by their centre.
 */
public abstract class Object2D
{
    public Vec2D centre = new Vec2D(0, 0);

    public Object2D()
    {
    }

    public Object2D(double x, double y)
    {
        this.centre = new Vec2D(x, y);
    }

    public Object2D(Vec2D centre)
    {
        // Keeps the caller's vector itself, so later moves change that vector too.
        this.centre = centre;
    }

    public abstract AABB generateAABB();

    public void move(double offsetX, double offsetY)
    {
        this.centre.x += offsetX;
        this.centre.y += offsetY;
    }
}
