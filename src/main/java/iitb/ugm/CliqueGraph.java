/*
 * Joins every pair of distinct nodes, so counts follow from numNodes alone: 4 nodes give 6 edges
 * and 3 neighbours each.
 */
package iitb.ugm;

/**
 * special graph implementation for a fully connected graph
 */
public class CliqueGraph extends SpecialGraph 
{
	public CliqueGraph(int numNodes)
	{
		super(numNodes);
	}

	@Override
	public int getNumEdges() 
	{
		return numNodes * (numNodes - 1)/2;
	}

	@Override
	public int getNumNeighbours(int node) 
	{
		return numNodes - 1;
	}

	@Override
	public int getNeighbour(int node, int nbrNum) 
	{
		// Numbering skips node itself: for node 2, nbrNum 0, 1 and 2 give 0, 1 and 3.
		if (nbrNum < node) 
			return nbrNum;
		else 
			return nbrNum + 1;
	}

	public boolean isAdj(int node1, int node2) 
	{
		return true;
	}

	@Override
	public void removeEdge(int node1, int node2) 
	{
	}
	
}
