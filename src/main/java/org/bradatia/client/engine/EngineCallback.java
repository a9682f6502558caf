/*
 * Single-method callback that PongEngine.update invokes once at each step's end.
 */
package org.bradatia.client.engine;

public interface EngineCallback
{
   void onUpdate();
}
