/*
 * Graph whose edges come from subclass formulas rather than stored edges, so addEdge does nothing.
 * getNeighbours builds lists for all nodes on its first call, in descending index order, and
 * reuses them afterwards.
 */
package iitb.ugm;

import gnu.trove.TIntArrayList;

public abstract class SpecialGraph implements UDGraph {
	int numNodes;
	public SpecialGraph(int numNodes) { this.numNodes=numNodes; }

	public void addEdge(int n1,int n2) { return; }
	
	public abstract int getNumNeighbours(int node);
	
	public abstract int getNeighbour(int node,int i);
	
	TIntArrayList[] nbrs = null;
	public TIntArrayList getNeighbours(int nodeArg) {
		if(nbrs==null) {
			nbrs = new TIntArrayList[numNodes];
			for(int node=0; node<nbrs.length; node++) {
				TIntArrayList nbrList = new TIntArrayList();
				for(int i=getNumNeighbours(node)-1; i>=0; i--) 
					nbrList.add(getNeighbour(node,i));
				nbrs[node] = nbrList;
			}
		}
		return nbrs[nodeArg];
	}

	public abstract int getNumEdges();

	public int getNumNodes() {
		return numNodes;
	}

	public abstract void removeEdge(int node1, int node2);	
}
