// Stand-in for MassiveCore's Active: what a MassivePlugin activates.
package com.massivecraft.massivecore;

public interface Active
{
	void setActive(MassivePlugin plugin);
}
