package org.bradatia.client;

import java.io.IOException;

import org.bradatia.client.net.ServerConnection;

/**
 * Ball that keeps a server connection. The no-argument Ball constructor runs first.
 */
public class WebBall extends Ball {
	
	private ServerConnection handler;
	
	public WebBall(ServerConnection handler) {
		this.handler = handler;
	}
	
	

	/**
	 * Reads the host's ball from the connection, in the server's order: spin, velocity, direction.
	 */
	public void onHit() {
		try {
			spinAngle = handler.input.readDouble();
			velocity = handler.input.readDouble();
			direction = handler.input.readDouble();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Adds nothing to Ball.update.
	 */
	@Override
	public void update() {
		super.update();
	}

}
