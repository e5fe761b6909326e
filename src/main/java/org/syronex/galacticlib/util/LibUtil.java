/*
 * Builds an insertion-ordered map from alternating keys and values. linkedMap("id", "TEXT",
 * "time") gives {id=TEXT}, dropping the unpaired last key.
 */
package org.syronex.galacticlib.util;

import java.util.LinkedHashMap;

public final class LibUtil
{
	public static LinkedHashMap<String, String> linkedMap(String... keysAndValues)
	{
		LinkedHashMap<String, String> map = new LinkedHashMap<>();
		for (int i = 0; i + 1 < keysAndValues.length; i += 2) map.put(keysAndValues[i], keysAndValues[i + 1]);
		return map;
	}
}
