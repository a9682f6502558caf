/*
 * Declares an empty public class with no fields or methods.
 */
package org.bradatia.client.engine;

public class Physics2D
{
}
