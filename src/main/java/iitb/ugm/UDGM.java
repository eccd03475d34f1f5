/*
 * Holds an undirected graphical model: a graph over numbered nodes, a label count (arity) per
 * node, an optional potential table per node, and clique potentials kept in a hash table under an
 * integer key packed from the clique's node indices. getCliquePotential, setCliquePotential and
 * getCliquePotentialTable first sort node/label pairs by node index, so any ordering of the same
 * nodes reaches the same key. When no entry exists, they fall back to the default clique
 * potential. Node tables are created on first write and read as 0 until then, and copyStruct
 * rebuilds the whole state from another model.
 */
package iitb.ugm;

import java.util.Arrays;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

public class UDGM extends GraphicalModel {
	
	/**
	 * Orders int rows by one column, given 1-based; the clique methods pass 1, so node/label pairs
	 * sort by node index and each label stays with its node.
	 */
	class D2ArrayComparator implements Comparator<int[]>
	{
	private int coln;
	public D2ArrayComparator(int columnNo)
	{
		coln = columnNo - 1;
	}
	public int compare(int[] x1, int[] x2)
	{
		if (x1[coln] < x2[coln]) return -1;
		if (x1[coln] > x2[coln]) return 1;
		return 0;
	}
	}
	
	protected UDGraph graph;

	protected NodePotential nodePotentials[];
	protected int nodeArities[];
	protected Potential defaultCliquePotential;
	protected Hashtable<Integer, Potential> cliquePotentials;

	protected int maxNodeArity;
	protected int maxCliqueSize;

	protected int bitsPerNode;

	protected int numOfNodes;
	protected boolean uniformArity;

	private Constraints constraints;
	
public UDGM(Potential defCliquePotential, int numOfNodes, int uniformNodeArity, int cliqueSize) {
		init(new UDGraphImpl(numOfNodes), defCliquePotential, numOfNodes, uniformNodeArity, cliqueSize);
	}
	
	public UDGM(UDGraph graph, int uniformNodeArity, Potential defCliquePotential, int cliqueSize) {
		init(graph, defCliquePotential, graph.getNumNodes(), uniformNodeArity, cliqueSize);
	}
	
	void init(UDGraph graph, Potential defCliquePotential, int numOfNodes, int uniformNodeArity, int cliqueSize) {
		int maxcn;
		this.graph = graph;
		// bits needed to encode one node index, times the clique size
		maxcn = (int) Math.ceil(Math.log(numOfNodes + 1) / Math.log(2.0)) * cliqueSize;
		// Example: 5 nodes give ceil(log2 6) = 3 bits per node, so a clique size of 3 needs 9
		// bits; a packed key must fit in an int, and this bound is only checked when assertions
		// are enabled.
		assert maxcn <= 32;
		this.numOfNodes = numOfNodes;
		this.bitsPerNode = maxcn/cliqueSize;
		this.maxNodeArity = uniformNodeArity;
		// Every node gets uniformNodeArity in the loop below, so the arity is uniform on this
		// path.
		uniformArity = true;
		maxCliqueSize = cliqueSize;

		defaultCliquePotential = defCliquePotential;

		nodeArities = new int[numOfNodes];
		for (int i=0; i < nodeArities.length; i++) 
			nodeArities[i] = uniformNodeArity;

		nodePotentials = new NodePotential[numOfNodes];
		cliquePotentials = new Hashtable<Integer, Potential>();
	}

	/**
	 * Keeps the caller's arity array itself, so later changes on either side are shared.
	 * maxNodeArity is the largest of the given arities; uniformArity keeps its default of false.
	 */
	public UDGM(UDGraph graph, int nodeArities[], Potential defaultPotential, int maxCliqueSize) {
		int maxcn;
		this.graph = graph;
		numOfNodes = graph.getNumNodes();
		maxcn = (int) Math.ceil(Math.log(numOfNodes + 1) / Math.log(2.0)) * maxCliqueSize;
		assert maxcn <= 32;
		this.bitsPerNode = maxcn/maxCliqueSize;
		defaultCliquePotential = defaultPotential;
		this.nodeArities = nodeArities;
		// new clique tables are sized by maxNodeArity, so it must cover every node's labels
		for (int i=0; i < nodeArities.length; i++)
			maxNodeArity = Math.max(maxNodeArity, nodeArities[i]);
		this.maxCliqueSize = maxCliqueSize;

		nodePotentials = new NodePotential[numOfNodes];
		cliquePotentials = new Hashtable<Integer, Potential>();
	}

	public UDGM(int numNodes) {
		this(null, numNodes, 0, 1);	// set clique length to 1 by default, i.e. only node potentials
	}
	
	protected UDGM() {
	}
	
	/**
	 * A node never written through setNodePotential or copyStruct has no table and scores 0 for
	 * every label.
	 */
	public double getNodePotential(int node, int label) {
		if (nodePotentials[node] != null)
			return nodePotentials[node].getPotentialValue(label);
		return 0;
	}

	/**
	 * Packs the node indices into one int, with the first index ending in the highest bits.
	 * Example with bitsPerNode 3: clique {1,3} gives (1 << 3) + 3 = 11. Nodes must come in
	 * ascending order for the same set to give the same key.
	 */
	public Integer getCliqueKey(int clique[]) {
		// each node index of the clique occupies bitsPerNode bits of the key
		assert (clique.length <= maxCliqueSize);
		int key = 0;
		for (int i = 0; i < clique.length; i++) {
			key <<= bitsPerNode;
			key += clique[i];
		}
		return key;
	}
	
	/**
	 * Sorts the pairs by node before building the key and writes the sorted order back into the
	 * caller's nodes and labels arrays, so the labels handed to the table line up with ascending
	 * nodes. Example: nodes {4,2} with labels {1,0} become nodes {2,4} with labels {0,1}.
	 */
	public double getCliquePotential(int[] nodes, int[] labels) {
		
		int[][] cliques = new int[nodes.length][2];
		for(int i=0; i<nodes.length; i++)
		{
			cliques[i][0]=nodes[i];
			cliques[i][1]=labels[i];
		}
		Arrays.sort(cliques, new D2ArrayComparator(1));
		for(int i=0; i<nodes.length; i++)
		{
			nodes[i]=cliques[i][0];
			labels[i]=cliques[i][1];
		}
		
		Integer key = getCliqueKey(nodes);
		
		if (cliquePotentials.containsKey(key))
			return cliquePotentials.get(key).getPotential(labels);
		return defaultCliquePotential.getPotential(labels);
	}
	
	public boolean compare(GraphicalModel agm)
	{
		//TODO yet to implement
		return false;
	}
	/**
	 * Replaces this model's whole state with values rebuilt from agm: a new UDGraphImpl from its
	 * edges, a new NodePotential per node from its table, and a new CliquePotential for each
	 * clique-map entry under the same key.
	 */
	public void copyStruct(GraphicalModel agm)
	{
		this.numOfNodes = agm.getNumNodes();
		this.bitsPerNode = agm.getBitsPerNode();
		this.maxNodeArity = agm.getMaxArity();
		this.uniformArity = agm.isUniformArity();
		this.maxCliqueSize = agm.getMaxCliqueSize();

		this.defaultCliquePotential = agm.getDefaultCliquePotential();

		this.nodeArities = new int[numOfNodes];
		for (int i = 0; i < this.numOfNodes; i++) 
			this.nodeArities[i] = agm.getNodeArity(i);
		
		this.graph = new UDGraphImpl(agm.getGraph());
		
		this.nodePotentials = new NodePotential[numOfNodes];
		
		for (int i = 0; i < this.numOfNodes; i++) 
		{
			nodePotentials[i]=new NodePotential(agm.getNodePotentialTable(i));
		}
		this.cliquePotentials = new Hashtable<Integer, Potential>();
		Iterator<Map.Entry<Integer, Potential>> itr = agm.getPotentialMap().entrySet().iterator();
		while(itr.hasNext())
		{
			Map.Entry<Integer, Potential> e = itr.next();
			cliquePotentials.put(e.getKey(), new CliquePotential(e.getValue()));
		}
	}
	public boolean equals(Object o)
	{
		//TODO yet to implement
		return false;
	}
	public int getMaxArity()
	{
		return maxNodeArity;
	}
	public int hashCode()
	{
		//TODO yet to implement
		return 0;
	}
	
	public static GraphicalModel load(String file_url)
	{
		//TODO yet to implement for graphs in general
		System.out.println("Not yet implemented for general graphs.");
		return null;
	}

	public void save(String file_url, int format)
	{
		//TODO yet to implement
	}

	public String toString() {
		//TODO yet to implement
		return null;
	}

	public int getNodeArity(int num) {
		return nodeArities[num];
		}

	public void setNodeArity(int node, int arity) {
		nodeArities[node] = arity;
		}

	public UDGraph getGraph() {
		return graph;
	}

	
	public int getMaxCliqueSize() {
		return maxCliqueSize;
	}

	public void setMaxCliqueSize(int maxCliqueSize) {
		this.maxCliqueSize = maxCliqueSize;
	}

	public void setMaxArity(int max) {
		this.maxNodeArity=max;
	}

	/**
	 * Creates the node's table on its first write, sized by that node's arity, then stores potVal
	 * for the single label.
	 */
	public void setNodePotential(int node, int nodelabel, double potVal) {
		if (nodePotentials[node] == null)
			nodePotentials[node] = new NodePotential(nodeArities[node]);
		int to_pass[] = new int[1];
		to_pass[0]=nodelabel;
		nodePotentials[node].setPotential(to_pass, potVal);
	}

	/**
	 * Sorts as getCliquePotential does, also reordering the caller's arrays. A clique with no
	 * entry gets a fresh table built from maxNodeArity and the clique length, and the table is put
	 * back under its key whether it is new or existing.
	 */
	public void setCliquePotential(int[] nodes, int[] labels, double pot) {
		int[][] cliques = new int[nodes.length][2];
		for(int i=0; i<nodes.length; i++)
		{
			cliques[i][0]=nodes[i];
			cliques[i][1]=labels[i];
		}
		Arrays.sort(cliques, new D2ArrayComparator(1));
		for(int i=0; i<nodes.length; i++)
		{
			nodes[i]=cliques[i][0];
			labels[i]=cliques[i][1];
		}
		int key = getCliqueKey(nodes);
		Potential cliquePotential = cliquePotentials.get(key);
		if (cliquePotential == null) {
			cliquePotential = new CliquePotential(maxNodeArity, nodes.length);
		}	
		cliquePotential.setPotential(labels, pot);
		cliquePotentials.put(key, cliquePotential);
	}

	/**
	 * Counts from the graph rather than numOfNodes, so a model with no graph reports 0.
	 */
	public int getNumNodes() {
		return graph == null ? 0 : graph.getNumNodes();
	}

	boolean isUniformArity() {
		return uniformArity;
	}
	
	public Potential getNodePotentialTable(int node) {
		return nodePotentials[node];
	}
	
    /**
     * Copies only labels 0 to arity-1 of this node, creating its table on the first write; any
     * label for which src has no node table reads as 0.
     */
    public void copyNodePotentialTable(int node, GraphicalModel src, int srcNode) {
		for (int i=0; i < nodeArities[node]; i++) 
			setNodePotential(node, i, src.getNodePotential(srcNode,i));
	}
	
	/**
	 * Sorts only the node indices, leaving the label column at 0, and writes the sorted order back
	 * into nodes; returns the stored table or else the default one.
	 */
	public Potential getCliquePotentialTable(int[] nodes) {
		int[][] cliques = new int[nodes.length][2];
		for(int i=0; i<nodes.length; i++)
		{
			cliques[i][0]=nodes[i];
		}
		Arrays.sort(cliques, new D2ArrayComparator(1));
		for(int i=0; i<nodes.length; i++)
		{
			nodes[i]=cliques[i][0];
		}
		Integer key = getCliqueKey(nodes);
		if (cliquePotentials.containsKey(key)) {
			return cliquePotentials.get(key);
		}
		return defaultCliquePotential;
	}

	public int[] getNodeArities() {
		return nodeArities;
	}

	protected int getBitsPerNode() {
		return bitsPerNode;
	}

	protected Potential getDefaultCliquePotential() {
		return defaultCliquePotential;
	}

	protected Hashtable<Integer, Potential> getPotentialMap() {
		return cliquePotentials;
	}

	public double getScore(int[] labeling) {
		//TODO yet to implement
		return 0;
	}

	/**
	 * Sums the first numOfNodes entries of nodeArities.
	 */
	public int getSumArity() {
		int sumArity=0;
		int num;
		int li=0;
		while(li<numOfNodes)
		{
			num=nodeArities[li++];
			sumArity+=num;
		}
		return sumArity;
	}

	/**
	 * Builds the key from nodes as given, without sorting, so nodes must already be ascending to
	 * match entries stored by the sorting methods.
	 */
	public void setCliquePotentialTable(int[] nodes,CliquePotential potential) {
		int key = getCliqueKey(nodes);
		cliquePotentials.put(key, potential);
	}

	public void setConstraints(Constraints cs) {
		constraints = cs;
	}
	
	public Constraints getConstraints() {
		return constraints;
	}
	
}
