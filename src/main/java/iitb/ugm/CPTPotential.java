/*
 * Extends Potential with two int-to-double maps and a constant theta. The constructor sets only
 * the constant, to zero. Every overridden method returns zero or null, and setPotential keeps
 * nothing.
 */
package iitb.ugm;

import gnu.trove.TIntDoubleHashMap;

public class CPTPotential extends Potential 
{
	TIntDoubleHashMap thetaNodes;
	TIntDoubleHashMap thetaEdges;
	
	double constTheta;
	
	public CPTPotential()
	{
		constTheta = 0.0;
	}	

	@Override
	public int getKey(int[] nodes) 
	{
		return 0;
	}

	@Override
	public double getPotential(int[] labels) 
	{
		return 0;
	}

	@Override
	public void setPotential(int[] labels, double potentialValue) 
	{
		
	}

	@Override
	public double getPartitionValue() 
	{
		return 0;
	}

	@Override
	public int getCliqueSize() 
	{
		return 0;
	}

	@Override
	protected int getNodeArity()
	{
		return 0;
	}

	@Override
	protected TIntDoubleHashMap getPotentialMap()
	{
		return null;
	}
}
