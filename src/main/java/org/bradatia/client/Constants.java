/*
 * Holds fixed tuning values for the game. A metre is 100 pixels, so a bat is 100 tall and the ball
 * 10 wide. GAME_UPDATE_TIME is 1000/50 = 20 ms.
 */
package org.bradatia.client;

public final class Constants {
	/**
	 * One metre
	 */
	public static final int METRE = 100;
	public static final int GAME_HERTZ = 50;
	public static final int GAME_UPDATE_TIME = 1000 / GAME_HERTZ;
	public static final int REFRESH_RATE = 40; // fps (frames per second)
	public static final int UNIT_TIME = 1000 / REFRESH_RATE; // Number of milliseconds in one discrete time step
	public static final double BALL_SPEED = 5.500000000000001;
	/**
	 * Each step the ball keeps 99.95% of its speed.
	 */
	public static final double BALL_FRICTION = 0.9995;
	public static final int BAT_WIDTH = 10;
	public static final int BAT_HEIGHT = METRE;
	public static final int BALL_RADIUS = METRE / 20;
	public static final int BALL_DIAMETER = METRE / 10;
	public static final double BAT_SPEED = 1.5;
	public static final double BAT_FRICTION = 0.9;
	
	public static final int PORT = 7897;
}
