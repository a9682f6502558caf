/*
 * Declares an empty interface with no methods.
 */
package org.bradatia.client;

public interface GameObject {
	
}
