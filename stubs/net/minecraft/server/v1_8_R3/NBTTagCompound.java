// Stand-in for the 1.8.8 server's (NMS) NBTTagCompound: string keys only.
package net.minecraft.server.v1_8_R3;

import java.util.TreeMap;

public class NBTTagCompound extends TreeMap<String, String>
{
	public boolean hasKey(String key) { return this.containsKey(key); }
	public String getString(String key) { return this.getOrDefault(key, ""); }
	public void setString(String key, String value) { this.put(key, value); }
}
