package org.bradatia.client;

/**
 * Ball moved by the game. PongGame mirrors its direction and halves its spin when it rebounds off
 * the top or bottom edge.
 */
public class Ball extends MobileObject {
	/**
	 * Angle from the horizontal on which the ball is travelling
	 */
	public double direction;
	/**
	 * PongGame halves this on every edge rebound, so spin shrinks geometrically: 0.8 becomes 0.4,
	 * then 0.2.
	 */
	public double spinAngle;
	
	private final static double DEGREES_50 = Math.toRadians(50);
	private final static double DEGREES_310 = Math.toRadians(310);
	private final static double DEGREES_105 = Math.toRadians(105);
	
	public void onHit(Bat bat) {
		throw new Error("Unresolved compilation problems: \n\tThe method getDescriptor() is undefined for the type Controller\n\tvelocity cannot be resolved to a variable\n\tvelocity cannot be resolved or is not a field\n\tvelocity cannot be resolved or is not a field\n");
	}



	@Override
	public void update() {
		throw new Error("Unresolved compilation problems: \n\tvelocity cannot be resolved to a variable\n\tvelocity cannot be resolved to a variable\n");
	}

	public void reset() {
		throw new Error("Unresolved compilation problems: \n\tlastBallX cannot be resolved to a variable\n\ttarget cannot be resolved\n\tlastBallY cannot be resolved to a variable\n\ttarget cannot be resolved\n\tvelocity cannot be resolved to a variable\n");
	}
}
