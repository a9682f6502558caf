package org.bradatia.client;

public class MobileObject {
	/**
	 * Current x and y position of this object
	 */
	public int x, y;
	/**
	 * Old x and y position, for repainting
	 */
	public int lastX, lastY;
	/**
	 * X and Y velocity
	 */
	public double xVel, yVel;
	
	/**
	 * Moves one velocity step per call. Callers that need the old position must save lastX/lastY
	 * first.
	 */
	public void update() {
		x += xVel;
		y += yVel;
	}
}
