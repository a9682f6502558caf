package org.bradatia.client;

import java.awt.Component;
import java.awt.Graphics;
import java.util.ArrayList;
import java.util.List;

import org.bradatia.client.engine.PongEngineImpl;

/**
 * Shared game state and collision rules. Subclasses supply the update, drawing and hit handling.
 */
public abstract class PongGame implements PongEngineImpl {

	public static final int MODE_WEB = 3;

	public static final int STATUS_NEW_GAME = 1;
	public static final int STATUS_RESET = 2;

	// Component which this game runs inside
	protected Component target;

	// Ball and bats
	protected Ball ball;
	// TODO: List of bats
	protected Bat bat1, bat2;
	protected List<Bat> bats = new ArrayList<>();

	private int lastBallX, lastBallY;

	// The number of times the ball has hit the bat in a rally
	private int hitCount;
	// The current status of the game - either new game, or just reset
	protected int status;
	/**
	 * Set when a bat is struck or the ball leaves the sides. Cleared at the start of each
	 * collision check.
	 */
	protected boolean hit;
	/**
	 * 1 or 2 for the bat last struck. Keeps its value when no bat is hit.
	 */
	protected byte lastHit;

	/**
	 * Angles converted to radians once, at class load.
	 */
	private final static double DEGREES_50 = Math.toRadians(50);
	private final static double DEGREES_310 = Math.toRadians(310);
	private final static double DEGREES_105 = Math.toRadians(105);

	/**
	 * Determines if the ball collides with either bat or either edge of the canvas.
	 * Notifies onHit for a struck bat, rebounds the ball off the top and bottom
	 * edges and flags a reset when the ball leaves the sides.
	 */
	protected void handleCollisions() {
		// Cleared first so it reflects only this call's collisions.
		hit = false;

		// TODO: Get bats and distance 'linearly' rather than opposite sides
		// or make passed in by serverhandler
		if (ball.x - Constants.BALL_DIAMETER <= bat1.x + Constants.BAT_WIDTH // Within x bounds of this bat
				&& ball.y >= bat1.y - Constants.BAT_HEIGHT - Constants.BALL_DIAMETER // Ball is higher than top of bat
				&& ball.y <= bat1.y) { // Ball is lower than bottom of bat
			// TODO: Register bat struck

			// Hit bat 1
			onHit(bat1);
			lastHit = 1;
			hit = true;

		} else if (ball.x + Constants.BALL_DIAMETER >= bat2.x - Constants.BAT_WIDTH // Within x bounds of this bat
				&& ball.y >= bat2.y - Constants.BAT_HEIGHT - Constants.BALL_DIAMETER // Ball is higher than top of bat
				&& ball.y <= bat2.y) { // Ball is lower than bottom of bat
			// Hit bat 2
			onHit(bat2);

			// Reached only when bat1 was not hit, so at most one bat registers per call.
			lastHit = 2;
			hit = true;
		}

		// Check if the ball has exceeded the boundaries
		if (ball.x >= 0 + Constants.BALL_RADIUS
				&& ball.x + Constants.BALL_RADIUS < target.getWidth()) {
			/*
			 * Ball has not exceeded x bounds; if it is outside the y bounds it has
			 * rebounded off a wall, so invert its trajectory and halve the spin.
			 */
			if (ball.y < 0 || ball.y >= target.getHeight()) {
				System.out.println(ball.y);

				// Mirrors the angle: a direction of 30 degrees becomes -30 degrees.
				ball.direction = -ball.direction;
				ball.spinAngle *= 0.5;
			}
		} else {
			// The ball left the left or right side. hit is also set so the caller sees an event
			// this step.
			status = STATUS_RESET;
			hit = true;
		}
	}

	/**
	 * After the ball has left by a side (STATUS_RESET) the bat on the other side scores. The ball
	 * starts again from the centre, heading towards the side it left by.
	 */
	protected void reset() {
		boolean leftSide = ball.x < target.getWidth() / 2;
		if (status == STATUS_RESET) {
			if (leftSide)
				bat2.score++;
			else
				bat1.score++;
		}
		ball.direction = leftSide ? Math.PI : 0;
		ball.x = target.getWidth() / 2;
		ball.y = target.getHeight() / 2;
		ball.reset();
		status = STATUS_NEW_GAME;
	}

	public abstract void init(Component component);

	public abstract void update();

	public abstract void refresh(Graphics g);

	public abstract void onHit(Bat bat);

	public abstract void destroy();

}
