/*
 * Moves a bat up or down from its controller's keys. Each step adds or subtracts BAT_SPEED to yVel
 * and damps it by BAT_FRICTION. MobileObject then applies yVel to y.
 */
package org.bradatia.client;

import org.bradatia.client.inputs.Controller;
import org.bradatia.client.net.Player;

public class Bat extends MobileObject {
	public Controller controller;
	public Player player;
	public int score;
	public boolean isUp, isDown;
	
	public Bat(Controller controller, Player player) {
		this.controller = controller;
		this.player = player;
	}
	
	@Override
	public void update() {
		lastY = y;
		this.isUp = controller.isKeyUp();
		this.isDown = controller.isKeyDown();

		if(isUp) {
			yVel -= Constants.BAT_SPEED;
		} else if (isDown) {
			yVel += Constants.BAT_SPEED;
		}
		// While a key is held, yVel settles where v = 0.9 × (v + 1.5), which is 13.5 pixels a
		// step.
		yVel *= Constants.BAT_FRICTION;
		
		super.update();

	}
}
