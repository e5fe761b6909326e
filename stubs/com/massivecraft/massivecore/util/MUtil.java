// Stand-in for MassiveCore's MUtil: ordered, mutable maps and lists.
package com.massivecraft.massivecore.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MUtil
{
	@SuppressWarnings("unchecked")
	public static <K, V> Map<K, V> map(K key, V value, Object... more)
	{
		Map<K, V> map = new LinkedHashMap<>();
		map.put(key, value);
		for (int i = 0; i + 1 < more.length; i += 2) map.put((K) more[i], (V) more[i + 1]);
		return map;
	}

	@SafeVarargs
	public static <T> List<T> list(T... items) { return new ArrayList<>(Arrays.asList(items)); }
}
