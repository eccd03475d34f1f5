package iitb.ugm;

public class PairwiseConstraint implements Constraint
{
	int srcNode;
	int dstNode;
	PairwisePotential constraintPotential;
	
	int[] params;
	
	/**
	 * 
	 * @param node1
	 * @param node2
	 * @param potential - the 0/-inf potential function where config with 0 valued
	 * potential is valid whereas -inf is an invalid configuration
	 */
	public PairwiseConstraint(int node1, int node2, PairwisePotential potential)
		{
		params = new int[2];
		// Nodes are kept in ascending order, and isValid reorders labels to match.
		if (node1 > node2)
		{
			srcNode = node2;
			dstNode = node1;
		}
		else
		{
			srcNode = node1;
			dstNode = node2;
		}
		
		constraintPotential = potential;
	}

	public boolean isValid(int[] nodes, int[] labels) 
	{
		// The arguments are read before params is written, so nodes may be the array from
		// getNodes.
		return isValid(nodes[0], labels[0], nodes[1], labels[1]);
	}

	public boolean isValid(int node1, int label1, int node2, int label2) 
	{
		params[0] = label1;
		params[1] = label2;
		if (node1 > node2) // reordering in such case
		{
			params[0] = label2;
			params[1] = label1;
		}
		
		if (constraintPotential.getPotential(params) >= 0)
			return true;
		return false;
	}

	public int[] getNodes() 
	{
		params[0] = srcNode;
		params[1] = dstNode;
		
		// Returns the shared params array, which the next isValid call overwrites with labels.
		return params;
	}

	public CliquePotential getPotential() 
	{
		return constraintPotential;
	}
}
