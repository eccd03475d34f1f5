/*
 * Places nodes 0 to numNodes - 1 in a line, each joined only to its index neighbours, so counts,
 * neighbours and adjacency all come from index arithmetic.
 */
package iitb.ugm;

/**
 * special graph implementation for a chain of nodes
 */
public class ChainGraph extends SpecialGraph
{
	
	public ChainGraph(int numNodes)
	{
		super(numNodes);
	}

	@Override
	public int getNumEdges() 
	{
		return numNodes - 1;
	}

	@Override
	public int getNumNeighbours(int node) 
	{
		if (numNodes <= 1)
			return 0;
		else
			if ((node == 0) || (node == numNodes -1))
				return 1;
			return 2;
	}

	@Override
	public int getNeighbour(int node, int nbrNum) 
	{
		// End nodes ignore nbrNum; inner node 3 maps nbrNum 0 to 2 and any other value to 4.
		if (node == 0)
			return node + 1;
		else
			if (node == numNodes - 1)
				return node - 1;
			else
				if (nbrNum == 0)
					return node - 1;
				return node + 1;
	}

	public boolean isAdj(int node1, int node2) 
	{
		if ((node1 == (node2 - 1)) || (node2 == (node1 - 1)))
			return true;
		return false;
	}

	@Override
	public void removeEdge(int node1, int node2) 
	{
	}
}
