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
	/**
	 * Speed along direction, in pixels a step
	 */
	public double velocity;
	
	private final static double DEGREES_50 = Math.toRadians(50);
	private final static double DEGREES_310 = Math.toRadians(310);
	private final static double DEGREES_105 = Math.toRadians(105);
	
	/**
	 * Sends the ball away from the struck bat: player 1's bat is on the left, player 2's on the
	 * right. The angle from the horizontal is kept within 50 degrees, so a second call leaves the
	 * ball heading the same way. Spin follows the bat's vertical speed.
	 */
	public void onHit(Bat bat) {
		double rise = Math.atan2(Math.sin(direction), Math.abs(Math.cos(direction)));
		rise = Math.max(-DEGREES_50, Math.min(DEGREES_50, rise));
		direction = bat.controller.getDescriptor().playerNumber == 1 ? rise : Math.PI - rise;
		velocity = Constants.BALL_SPEED;
		spinAngle = bat.yVel / 10000;
	}



	@Override
	public void update() {
		lastX = x;
		lastY = y;
		direction += spinAngle;
		xVel = velocity * Math.cos(direction);
		yVel = velocity * Math.sin(direction);
		super.update();
		velocity *= Constants.BALL_FRICTION;
	}

	/**
	 * Restores the ball's own state; PongGame.reset places it.
	 */
	public void reset() {
		velocity = Constants.BALL_SPEED;
		spinAngle = 0;
	}
}
