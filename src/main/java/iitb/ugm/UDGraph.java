package iitb.ugm;

import gnu.trove.TIntArrayList;

/**
 * Interface representing a graph.
 */

public interface UDGraph {
	/**
	 * Returns the number of vertices in the graph.
	 * 
	 * @return Number of nodes in graph
	 */
	int getNumNodes();

	/**
	 * Returns the number of edges in the graph.
	 * 
	 * @return Number of edges in graph
	 */
	int getNumEdges();

	/**
	 * Checks if an edge exists between the nodes.
	 * 
	 * @param node1
	 * @param node2
	 * @return True if edge exist else false.
	 */
	boolean isAdj(int node1, int node2);

	/**
	 * Adds a new edge between the nodes
	 * 
	 * @param node1
	 * @param node2
	 */
	void addEdge(int node1, int node2);

	/**
	 * Removes an existing edge between the nodes
	 * 
	 * @param node1
	 * @param node2
	 */
	void removeEdge(int node1, int node2);

	/**
	 * Returns the list of neighbours of the given node
	 * 
	 * @param node
	 * @return The list of neighbours of the node in the graph
	 */
	TIntArrayList getNeighbours(int node);

	/**
	 * Redeclaring toString adds no requirement, since Object already provides it. UDGraphImpl
	 * overrides it with one line per node listing its neighbours.
	 */
	String toString();
}
