package org.bradatia.client;

import org.bradatia.client.net.ServerConnection;

/**
 * Ball that keeps a server connection. The no-argument Ball constructor runs first.
 */
public class WebBall extends Ball {
	
	private ServerConnection handler;
	
	public WebBall(ServerConnection handler) {
		this.handler = handler;
	}
	
	

	public void onHit() {
		throw new Error("Unresolved compilation problems: \n\tThe method onHit() of type WebBall must override or implement a supertype method\n\tvelocity cannot be resolved or is not a field\n");
	}
	
	/**
	 * Adds nothing to Ball.update.
	 */
	@Override
	public void update() {
		super.update();
	}

}
