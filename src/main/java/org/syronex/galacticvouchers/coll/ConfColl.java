/*
 * Singleton collection that, when activated, loads galacticvouchers_conf.json from the plugin data
 * folder into Conf and publishes it.
 */
package org.syronex.galacticvouchers.coll;

import org.syronex.galacticlib.coll.ConfigurationColl;
import org.syronex.galacticvouchers.entity.Conf;

public class ConfColl extends ConfigurationColl<Conf>
{
	private static final ConfColl i = new ConfColl();
	public static ConfColl get() { return i; }
	private ConfColl() { super("galacticvouchers_conf", Conf.class); }
}
