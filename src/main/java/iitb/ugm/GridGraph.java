package iitb.ugm;

/**
 * special graph implementation for a square grid of nodes
 */
public class GridGraph extends SpecialGraph 
{
	int gridsz;
	
	public GridGraph(int numNodes)
	{
		super(numNodes);
		// The node count must be a perfect square: 9 nodes give a 3 by 3 grid.
		gridsz = (int) Math.sqrt(numNodes);
		assert((gridsz*gridsz) == numNodes);
	}

	@Override
	public int getNeighbour(int node, int nbrNum)
	{
		int rowid = node / gridsz;
		int colid = node % gridsz;
		// Neighbours in ascending order: above, left, right and below, skipping those off the grid.
		int[] nbrs = { rowid > 0 ? node - gridsz : -1, colid > 0 ? node - 1 : -1,
				colid < gridsz - 1 ? node + 1 : -1, rowid < gridsz - 1 ? node + gridsz : -1 };
		for (int nbr : nbrs)
		{
			if ((nbr >= 0) && (nbrNum-- == 0))
				return nbr;
		}
		return -1;
	}

	@Override
	public int getNumEdges() 
	{
		// each of the gridsz rows and gridsz columns has gridsz - 1 edges
		return 2*gridsz*(gridsz - 1);
	}

	@Override
	public int getNumNeighbours(int node) 
	{
		// rather than precomputing it let's provide a formula
		int rowid = node / gridsz;
		int colid = node % gridsz;
		
		// Interior nodes have 4 neighbours, border nodes 3 and corners 2.
		if ((rowid > 0)&&(rowid < gridsz - 1))
		{
			if ((colid > 0)&&(colid < gridsz - 1))
				return 4;
			else
				return 3; // edge nodes
		}
		else
			if ((colid > 0)&&(colid < gridsz - 1))
				return 3;
		return 2;
	}

	public boolean isAdj(int node1, int node2) 
	{
		int rowDiff = (node1 / gridsz) - (node2 / gridsz); 
		int colDiff = (node1 % gridsz) - (node2 % gridsz); 
		// Row wrap is excluded: in a 3 by 3 grid, nodes 2 and 3 are not adjacent.
		if (((rowDiff == 0) && ((colDiff == -1) || (colDiff == 1))) ||
				((colDiff == 0) && ((rowDiff == -1) || (rowDiff == 1))))
			return true;
		return false;
	}

	@Override
	public void removeEdge(int node1, int node2) 
	{
	}
}
