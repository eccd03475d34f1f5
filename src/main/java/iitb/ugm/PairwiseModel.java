/*
 * Holds a pairwise graphical model on top of UDGM: each edge table is keyed by the clique key of
 * its node pair in ascending order, and a default table answers for pairs with no table of their
 * own. Edge reads and writes first call initializeParameters, which fills two scratch arrays that
 * the clique lookup then reads. getScore adds node and edge values for one labeling. load builds a
 * model from a text file, either with per-node arities and per-edge tables or with one arity and
 * named edge types.
 */
package iitb.ugm;

import gnu.trove.TIntArrayList;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Hashtable;
import java.util.StringTokenizer;

/**
 * 
 * A graphical model composed of pair-wise interactions i.e., the cliques are of size at most two
 */
public class PairwiseModel extends UDGM {
	/**
	 * Scratch arrays reused by every edge lookup; their contents hold only until the next call, so
	 * each method reads them right after filling them.
	 */
	private int[] nodes = new int[2];
	private int[] labels = new int[2];

	public PairwiseModel(Potential defaultEdgePotential, int numOfNodes, int nodeArity, int cliqueSize) {
		super(defaultEdgePotential, numOfNodes, nodeArity, cliqueSize);		
	}

	public PairwiseModel(UDGraph graph, int uniformArity, Potential defaultEdgePotential) {
		super(defaultEdgePotential, graph.getNumNodes(), uniformArity, 2);
		this.graph = graph;
	}

	public PairwiseModel(UDGraph graph, int[] arity, Potential defaultEdgePotential) {
		super(graph, arity, defaultEdgePotential, 2);		
	}

	/**
	 * Passes a null default table and arity 0, so node arities must be set later, as load does for
	 * non-homogeneous files.
	 */
	public PairwiseModel(int numNodes) {
		this(null, numNodes, 0, 2);
	}

	public PairwiseModel(int numNodes, int uniformArity) {
		super(null, numNodes, uniformArity, 2);
	}

	/**
	 * Ordering the pair makes (3,a,1,b) and (1,b,3,a) read the same cell; a pair without its own
	 * table reads the default table with the same reordered labels.
	 */
	public double getEdgePotential(int node1, int label1, int node2, int label2){
		initializeParameters(node1, label1, node2, label2);
		Integer key = this.getCliqueKey(this.nodes);
		if(this.cliquePotentials.containsKey(key)){
			return this.cliquePotentials.get(key).getPotential(this.labels);		
		} else {
			return defaultCliquePotential.getPotential(labels);
		}

	}

	/**
	 * Orders the nodes as initializeParameters does but returns the whole table; a pair without
	 * its own table gets the shared default table itself, so writing into it affects every such
	 * pair.
	 */
	public Potential getEdgePotentialTable(int node1,int node2) {
		nodes[0] = node1;
		nodes[1] = node2;
		if(node1 > node2) {
			nodes[0] = node2;
			nodes[1] = node1;			
		}
		Integer key = this.getCliqueKey(this.nodes);
		Potential toReturn = this.cliquePotentials.get(key); 
		return toReturn == null ? defaultCliquePotential : toReturn;
	}
	
	/**
	 * Sets the potential of an edge; the node order is normalized to ascending.
	 */
	public void setEdgePotential(int node1, int label1, int node2, int label2, double potentialValue){
		initializeParameters(node1, label1, node2, label2);
		Integer key = this.getCliqueKey(this.nodes);
		Potential cliquePotential = this.cliquePotentials.get(key);  
		if(cliquePotential == null){
			// The table must hold the labels of both nodes, so it takes the larger arity.
			cliquePotential = new CliquePotential(Math.max(nodeArities[nodes[0]], nodeArities[nodes[1]]), nodes.length);
		} 
		cliquePotential.setPotential(labels, potentialValue);
		this.cliquePotentials.put(key, cliquePotential);
	}

	/**
	 * Labels are swapped together with nodes so each label stays with its node; equal nodes take
	 * the else branch, which gives the same arrays.
	 */
	protected void initializeParameters(int node1, int label1, int node2, int label2) {
		if(node1 < node2){
			nodes[0] = node1; nodes[1] = node2;
			labels[0] = label1; labels[1] = label2;
		} else {
			nodes[0] = node2; nodes[1] = node1;
			labels[0] = label2; labels[1] = label1;
		}
	}

	/* (non-Javadoc)
	 * @see iitb.ugm.GraphicalModel#getScore(int[])
	 */
	@Override
	public double getScore(int[] labeling) {
		// Values are added, so potentials act as log-scale scores: for edge 0–1 and labeling [1,0]
		// the score is node(0,1) + node(1,0) + edge(0,1,1,0).
		double score = 0;
		for(int i = 0; i < numOfNodes; i++)
			score = score + getNodePotential(i, labeling[i]);
		for(int i = 0; i < numOfNodes; i++){
			TIntArrayList nbrs = graph.getNeighbours(i);
			for(int j = 0; j < nbrs.size(); j++) {
				int nbr = nbrs.get(j);
				// Each undirected edge appears in both neighbour lists; keeping only nbr > i
				// counts it once.
				if(nbr > i){
					score = score + getEdgePotential(i, labeling[i], nbr, labeling[nbr]);
				}
			}
		}
		return score;
	}

	/**
	 * File layout: node count; for homogeneous files the shared arity and the number of edge
	 * types; edge count; one line per node with its id, its arity if not homogeneous, and its node
	 * values; then edge data. Any failure is printed and null is returned.
	 */
	public static GraphicalModel load(String fileUrl, boolean isHomogeneous) {
		try (BufferedReader in = new BufferedReader(new FileReader(fileUrl))) {
			int numNodes = 0, numEdges = 0;
			int defaultArity = 0, typesEdges = 0;
			int uniformArity = 0;
			numNodes = Integer.parseInt(in.readLine()); 
			if(isHomogeneous) {
				defaultArity = uniformArity = Integer.parseInt(in.readLine());
				typesEdges = Integer.parseInt(in.readLine());
			}
			numEdges = Integer.parseInt(in.readLine());
			UDGM model;
			if(isHomogeneous) {
				model = new PairwiseModel(numNodes, uniformArity);
			} else {
				model = new PairwiseModel(numNodes);
			}
			for(int i = 0; i < numNodes; i++){
				StringTokenizer tok = new StringTokenizer(in.readLine()," ");
				int v = Integer.parseInt(tok.nextToken());
				int arity = defaultArity;
				if(!isHomogeneous) {
					arity = Integer.parseInt(tok.nextToken());
					// Max arity grows as node lines are read, ending at the largest arity in the
					// file.
					if(arity > model.getMaxArity()) {
						model.setMaxArity(arity);
					}
					model.setNodeArity(v,  arity);
				}		
				for(int j = 0; j < arity; j++) {
					model.setNodePotential(v, j, Double.parseDouble(tok.nextToken()));
				}
			}
			Hashtable<String, PairwisePotential >edgePotentials = new Hashtable<String, PairwisePotential>();
			if(isHomogeneous){
				for(int i = 0; i < typesEdges; i++) {
					StringTokenizer tok = new StringTokenizer(in.readLine(), " ");
					String edgeName = tok.nextToken();
					PairwisePotential edgePotential = new PairwisePotential(uniformArity);
					int[] labels = new int[2];
					// Values are read row-major: with arity 2 the line "a 1 2 3 4" gives (0,0)=1,
					// (0,1)=2, (1,0)=3, (1,1)=4.
					for(int j = 0; j < uniformArity; j++) {
						for(int k = 0; k < uniformArity; k++){
							labels[0] = j; labels[1] = k;
							edgePotential.setPotential(labels,Double.parseDouble(tok.nextToken()));
						}
					}
					edgePotentials.put(edgeName, edgePotential);					
				}
			} else {
				for(int i = 0; i < numEdges; i++){
					StringTokenizer tok = new StringTokenizer(in.readLine(), " ");
					int head = Integer.parseInt(tok.nextToken());
					int tail = Integer.parseInt(tok.nextToken());
					model.getGraph().addEdge(head, tail);
					int[] nodes = new int[2];
					for(int j = 0; j < model.getNodeArity(head); j++){
						for(int k = 0; k < model.getNodeArity(tail); k++){
							// setCliquePotential sorts nodes and vals in place, so both are set
							// anew for each value
							nodes[0] = head;
							nodes[1] = tail;
							int[] vals = new int[2];
							vals[0] = j; vals[1] = k;
							model.setCliquePotential(nodes, vals, Double.parseDouble(tok.nextToken()));
						}
					}
				}
			}
			// Homogeneous edge lines give tail, head and a type name that must already be defined,
			// else the thrown exception ends the load with null.
			if(isHomogeneous){
				int[] nodes = new int[2];
				Constraints cs = null;
				for(int i = 0; i < numEdges; i++){
					StringTokenizer tok = new StringTokenizer(in.readLine(), " ");
					int tail = Integer.parseInt(tok.nextToken());
					int head = Integer.parseInt(tok.nextToken());

					nodes[0] = tail;
					nodes[1] = head;
					String edgeName = tok.nextToken();
					PairwisePotential edgePotential = edgePotentials.get(edgeName);
					if(edgePotential == null){
						throw new Exception("No edge potential is defined for specified type");
					}
					// Type "0" adds no graph edge; its table becomes a PairwiseConstraint, and the
					// constraint set is attached only if such a line occurs.
					if(edgeName.equalsIgnoreCase("0")) {
						if(cs == null)
							cs = new PairwiseConstraints();
						cs.addConstraint(new PairwiseConstraint(tail, head, edgePotential));
					} else {
						model.getGraph().addEdge(head, tail);
						model.setCliquePotentialTable(nodes, edgePotential);
					}
				}
				if(cs != null)
					model.setConstraints(cs);
			} 
			return model;
		} catch (IOException io) {
			System.err.println("ioexception "+io);
			io.printStackTrace(System.err);
		}	catch (Exception e) {
			System.err.println("Exception" + e);
			e.printStackTrace();
		}
		return null;
	}	
}
