/*
 * Narrows CliquePotential to one node, reusing one label array so single-label lookups build no
 * array.
 */
package iitb.ugm;

public class NodePotential extends CliquePotential
{
	int [] labels;
	public NodePotential(int nodeArity)
	{
		super(nodeArity, 1);
		labels = new int[1];
	}
	
	public NodePotential(Potential potential)
	{
		super(potential);
		labels = new int[1];
	}

	public double getPotentialValue(int label)
	{
		labels[0] = label;
		return getPotential(labels);
	}
}
