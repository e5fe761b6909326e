/*
 * Receives one value; ILogDatabase reads hand their results to it.
 */
package org.syronex.galacticlib.util;

public interface Callback<T>
{
	void call(T value);
}
