/*
 * Contract for a keyed log store. Its reads return nothing and pass their result to a Callback,
 * and a single log is looked up by its time in milliseconds.
 */
package org.syronex.galacticlib.database;

import java.util.List;

import org.syronex.galacticlib.util.Callback;

public interface ILogDatabase<K, V>
{
	void addLog(K key, V log);
	void getLog(K key, long timeMs, Callback<V> callback);
	void getLogs(K key, Callback<List<V>> callback);
	void shrinkLogs(K key, List<V> logs);
	void deleteLog(K key, long timeMs);
	void setupTable(K key);
}
