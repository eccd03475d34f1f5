/*
 * Extends Potential with no state of its own: key, potential, partition value, clique size and
 * node arity all come back as zero, the potential map comes back as null, and setPotential stores
 * nothing.
 */
package iitb.ugm;

import gnu.trove.TIntDoubleHashMap;

// placeholder potential: every method returns a default value
public class BlockPotential extends Potential
{
	protected int getNodeArity()
	{
		return 0;
	}

	
	protected TIntDoubleHashMap getPotentialMap()
	{
		return null;
	}
	
	public int getKey(int[] labels) 
	{
		return 0;
	}
	
	public double getPotential(int[] labels)
	{
		return 0.0;
	}
	
	public void setPotential(int[] labels, double potentialValue)
	{
		
	}
	
	public double getPartitionValue() 
	{
		return 0.0;
	}
	
	public int getCliqueSize() 
	{
		return 0;
	}
	
	public BlockPotential()
	{
		
	}
}
