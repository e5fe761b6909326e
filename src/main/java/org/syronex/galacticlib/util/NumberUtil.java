/*
 * Groups digits with commas in US style, so 1234567 gives "1,234,567".
 */
package org.syronex.galacticlib.util;

import java.util.Locale;

public final class NumberUtil
{
	public static String format(int number) { return String.format(Locale.US, "%,d", number); }
}
