/*
 * Stores an undirected graph two ways: a neighbour list per node in the order edges were added,
 * and a BitSet row per node for direct adjacency tests. addEdge and removeEdge update both
 * structures on both endpoints and adjust numEdges. Static helpers work on any UDGraph: connected
 * components by depth-first search, greedy triangulation that adds fill-in edges in place, and
 * clique extraction by maximum cardinality search.
 */
package iitb.ugm;

import gnu.trove.TIntArrayList;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.HashMap;
import java.util.Vector;

/**
 * Implementation of UDGraph interface.
 */

public class UDGraphImpl implements UDGraph {

	private int numNodes;

	private int numEdges;

	ArrayList<TIntArrayList> adjList;

	ArrayList<BitSet> adjMatrix;

	public UDGraphImpl(int nodes) {
		assert (nodes > 0);
		numNodes = nodes;
		numEdges = 0;
		adjList = new ArrayList<TIntArrayList>();
		adjMatrix = new ArrayList<BitSet>();
		for (int i = 0; i < nodes; i++) {
			adjList.add(new TIntArrayList());
			adjMatrix.add(new BitSet(nodes));
		}
	}

	/**
	 * Walks every ordered pair, so each undirected edge is seen twice; addEdge ignores the second
	 * sighting.
	 */
	public UDGraphImpl(UDGraph graph) {
		this(graph.getNumNodes());
		for (int i = 0; i < numNodes; i++)
			for (int j = 0; j < numNodes; j++)
				if (graph.isAdj(i, j))
					addEdge(i, j);
	}

	public int getNumNodes() {
		return numNodes;
	}

	public int getNumEdges() {
		return numEdges;
	}

	public boolean isAdj(int node1, int node2) {
		return adjMatrix.get(node1).get(node2);
	}

	public void addEdge(int node1, int node2) {
		// A repeated edge returns here, so the lists and the count stay unchanged.
		if (adjMatrix.get(node1).get(node2)) return;
		adjMatrix.get(node1).set(node2);
		adjMatrix.get(node2).set(node1);
		adjList.get(node1).add(node2);
		adjList.get(node2).add(node1);
		numEdges++;
	}

	public TIntArrayList getNeighbours(int node) {
		return adjList.get(node);
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("(UnDirected) nV = " + numNodes + ", nE = " + numEdges + "\n");
		for (int i = 0; i < numNodes; i++) {
			sb.append(i + " :");
			TIntArrayList ni = getNeighbours(i);
			for (int j = 0; j < ni.size(); j++)
				sb.append(" " + ni.get(j));
			sb.append("\n");
		}
		return sb.toString();
	}

	/**
	 * Numbers components 0, 1, ... in the order of their lowest vertex, because the scan starts a
	 * new component at the first unlabelled vertex. It then groups the vertices into one vector
	 * per component number.
	 */
	public static Vector<Vector<Integer>> getConnectedComponents(UDGraph graph) {
		HashMap<Integer, Integer> componentMapping = new HashMap<Integer, Integer>();

		// The map consists of an assignment of each vertex in the graph to a
		// component.

		int cmptNum = 0;
		for (int vertex = 0; vertex < graph.getNumNodes(); vertex++) {
			if (!componentMapping.containsKey(vertex)) {
				_DFS(graph, vertex, componentMapping, cmptNum++);
			}
		}

		// Now we will use this information to create the list of the
		// connected components and return
		Vector<Vector<Integer>> connectedComponents = new Vector<Vector<Integer>>();
		for (int i = 0; i < cmptNum; i++) {
			connectedComponents.add(new Vector<Integer>());
		}

		for (int vertex : componentMapping.keySet()) {
			connectedComponents.get(componentMapping.get(vertex)).add(vertex);
		}

		return connectedComponents;
	}

	/**
	 * Recursive; the containsKey test stops a vertex from being revisited, so each vertex is
	 * labelled once.
	 */
	private static void _DFS(UDGraph graph, int vertex, HashMap<Integer, Integer> componentMapping, int cmptNum) {
		// Assign the component number of this vertex
		componentMapping.put(vertex, cmptNum);

		// Run over all neighbours of this vertex and assign the same component
		// number recursively
		TIntArrayList nbrs = graph.getNeighbours(vertex);
		for (int i = 0; i < nbrs.size(); i++) {
			int nbr = nbrs.get(i);
			if (!componentMapping.containsKey(nbr)) {
				_DFS(graph, nbr, componentMapping, cmptNum);
			}
		}
	}
	
	
/********************************************************************
 * Method: triangulate 
 * Description: inplace triangulation of a graph
 *********************************************************************/
public static int triangulate(UDGraph graph, int[] elim, MinFillEvalMetric metric) {
	// Eliminates vertices one per round. Each round picks the unmarked vertex with the lowest
	// metric cost, with ties going to the higher index because of <=, and records its round in
	// elim. It marks the vertex and joins every pair of its still-unmarked neighbours that are not
	// yet adjacent. Returns the number of fill-in edges added; for example, on the cycle
	// 0-1-2-3-0, eliminating 0 first adds edge 1-3.
	int ntri = 0;
	int nv = graph.getNumNodes();
	boolean[] isMarked = new boolean[nv];
	for(int i=0; i < nv; i++) {
		int mini = -1;
		double minic = Double.MAX_VALUE;
		for(int j=0; j < nv; j++) {
			if (!isMarked[j]) {
				double cj = metric.cost(j, graph, isMarked);
				if (cj <= minic) {
					minic = cj;
					mini = j;
				}
			}
		}
		if (elim != null)
			elim[mini] = i;
		isMarked[mini] = true;
		// Fill-in edges touch only u and v, never mini, so this list does not grow while the loops
		// below run.
		TIntArrayList nmini = graph.getNeighbours(mini);
		for(int j=0; j < nmini.size(); j++) {
			for(int k=j+1; k < nmini.size(); k++) {
				int u = nmini.get(j), v = nmini.get(k);
				if (!isMarked[u] && !isMarked[v] && !graph.isAdj(u,v)) {
					graph.addEdge(nmini.get(j), nmini.get(k));
					ntri++;
				}
			}
		}
	}
	return ntri;
}

/**
 * Orders vertices by maximum cardinality search: cost[v] counts v's already-marked neighbours, and
 * each round takes the unmarked vertex with the highest cost, with ties going to the higher index.
 * pi[i] holds the i-th chosen vertex plus its earlier-chosen neighbours, and these sets are the
 * clique candidates.
 */
public static Vector<Clique> findCliques(UDGraph g)
{
	Vector<Clique> c = new Vector<Clique>();
	
	Vector<Vector<Integer> > pi = new Vector<Vector<Integer> >();
	
	int nv = g.getNumNodes();
	boolean[] isMarked = new boolean[nv];
	int[] cost = new int[nv];
	int[] vv = new int[nv];
	
	int i;
	for(i=0; i<nv; i++)
	{
		int maxc = Integer.MIN_VALUE;
		int maxi =-1;
		for(int j=0; j<nv; j++)
		{
			if(!isMarked[j] && cost[j]>=maxc)
			{
				maxi = j;
				maxc = cost[j];
			}
		}
	
		isMarked[maxi] = true;
		vv[i] = maxi;
		TIntArrayList in = g.getNeighbours(maxi);
		Vector<Integer> nc = new Vector<Integer>();
		for(int j=0; j<in.size(); j++) {
			int v = in.get(j);
			if (isMarked[v])
				nc.add(v);
			else
				cost[v]++;
		}
		nc.add(maxi);
		pi.add(i, nc);
	}
	for(i=0; i<nv; i++)
	{
		// A set is kept unless the next set is at least one larger. Example, path 0-1-2: the picks
		// are 2, 1, 0, giving {2}, {2,1}, {1,0}; {2} is skipped because the next set has size 2,
		// which leaves {2,1} and {1,0}.
		if(i==nv-1||pi.get(i+1).size()<pi.get(i).size()+1)
			c.add(new Clique(pi.get(i)));
	}
	// isMarked is reused, now indexed by clique; c has at most nv entries, so it fits. A clique is
	// dropped when contains on another clique that is not yet dropped returns true for it.
	for(i=0; i<c.size(); i++) isMarked[i]=false;
	for(i=0; i<c.size(); i++)
	{
		Clique ci=c.get(i);
		for(int j=0; j<c.size(); j++)
		{
			if(j!=i&&!isMarked[j]&&c.get(j).contains(ci)) 
				{isMarked[i]=true;break;}
		}
	}
	
	Vector<Clique> finalc=new Vector<Clique>();
	for(i=0; i<c.size(); i++)
		if(!isMarked[i]) finalc.add(c.get(i));
	return finalc;
}

	public void removeEdge(int node1, int node2) {
		if (isAdj(node1,node2)) {
			// Removes the entry by index from both lists and clears both BitSet rows; a missing
			// edge leaves everything unchanged.
			adjList.get(node1).remove(adjList.get(node1).indexOf(node2));
			adjList.get(node2).remove(adjList.get(node2).indexOf(node1));
			adjMatrix.get(node1).clear(node2);
			adjMatrix.get(node2).clear(node1);
			numEdges--;
		}
	}
	
}
