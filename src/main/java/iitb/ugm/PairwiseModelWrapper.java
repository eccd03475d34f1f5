/*
 * Extends the pairwise model with a constant offset added to every score and with flat integer
 * keys for marginal and message maps. reparameterize rewrites node and edge tables from such maps;
 * calling setConstTheta() first and renormalize afterwards keeps the all-zero labeling's score
 * unchanged.
 */
package iitb.ugm;

import gnu.trove.TDoubleFunction;
import gnu.trove.TDoubleProcedure;
import gnu.trove.TIntArrayList;
import gnu.trove.TIntDoubleHashMap;

import iitb.inference.Solution;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

public class PairwiseModelWrapper extends PairwiseModel {
	public double constTheta = 0;
	
	/**
	 * Arities become zeros and the graph an empty UDGraphImpl of n nodes, so arities must be set
	 * before tables are used.
	 */
	public PairwiseModelWrapper(int n){
		super(n);
		numOfNodes = n;
		nodeArities = new int[n];
		graph = new UDGraphImpl(n);
	}

	public PairwiseModelWrapper(UDGraph graph, int uniformArity) {
		super(graph,uniformArity,null);
	}
	
	/**
	 * Copies node count, max arity and arities only, no tables; an arity above the max stops the
	 * JVM with status -1.
	 */
	public PairwiseModelWrapper(PairwiseModelWrapper model) {
		this(model.numOfNodes);
		this.maxNodeArity = model.getMaxArity();
		for (int i=0; i<model.numOfNodes; i++) {
			this.nodeArities[i] = model.nodeArities[i];
			if(this.nodeArities[i]>maxNodeArity) {
				System.err.println("ERROR: Node Arity exceeds MaxArity="+maxNodeArity+", change it in the code.");
				System.exit(-1);
			}
		}		
	}
	
	int[] zeroLabeling;
	private double originalZeroLabelScore;

	/**
	 * Must run before renormalize, which does nothing until then.
	 */
	public void setConstTheta() {
		zeroLabeling = new int[numOfNodes]; // Sets it to all 0
		originalZeroLabelScore = getScore(zeroLabeling);
	}

	public void setConstTheta(double constTheta) {this.constTheta = constTheta; }

	/**
	 * With add false the old value times magnifier replaces the current one; with add true it is
	 * added on top.
	 */
	public void copyModelNodeParam(int nodeNum, UDGM oldModel, double magnifier, boolean add) {
		for (int i = 0; i < this.nodeArities[nodeNum]; i++) { 
			setNodePotential(nodeNum, i, (add ? this.getNodePotential(nodeNum, i) : 0) + oldModel.getNodePotential(nodeNum, i) * magnifier);
		}
	}

	public void copyModelEdgeParam(int head, int tail, PairwiseModelWrapper oldModel, double magnifier, boolean add) {
		for (int i = 0; i < this.nodeArities[head]; i++) 
			for (int j = 0; j < this.nodeArities[tail]; j++) 
				setEdgePotential(head, i, tail, j, (add ? this.getEdgePotential(head, i, tail, j) : 0) + oldModel.getEdgePotential(head, i, tail, j) * magnifier);
	}
	
	/**
	 * Equals (sender·n + receiver)·maxArity + label: with n=3, maxArity=2, sender 1, receiver 2,
	 * label 1 the key is 11.
	 */
	public int getMesgKey(int sender, int receiver, int recvLabel) {
		return numOfNodes*maxNodeArity*sender + receiver*maxNodeArity + recvLabel;
	}
	public int getNodeKey(int v, int label) {
		return v*maxNodeArity + label;
	}
	/**
	 * Combines both node keys in base n·maxArity: with n=3, maxArity=2, (0,1,2,0) gives 1·6 + 4 =
	 * 10.
	 */
	public int getEdgeKey(int v1, int label1, int v2, int label2) {
		return (v1*maxNodeArity + label1)*(numOfNodes*maxNodeArity) + (v2*maxNodeArity + label2);
	}
	
	/**
	 * Same layout as getNodeKey; a missing key reads as 0.
	 */
	public static double getNodeTheta(TIntDoubleHashMap thetas, int nodeNum, int label, int maxArity) {
		int key = nodeNum*maxArity + label;
		if(thetas.containsKey(key)) 
			return thetas.get(key);
		else
			return 0;
	}
	
	public void renormalize() {
		if(zeroLabeling != null) { 
			// getScore already includes the old offset, so the new one is original minus bare
			// score: original 5, bare score now 3 gives constTheta 2, and the zero labeling scores
			// 5 again.
			constTheta = originalZeroLabelScore - getScore(zeroLabeling) + constTheta;
		}
	}
	
	/**
	 * Node values must be set first because the edge step reads them; each edge then gets its
	 * marginal minus both node values, so node plus edge values sum back to the marginal.
	 */
	public void reparameterize(TIntDoubleHashMap edgeMarginals, TIntDoubleHashMap nodeMarginals) {
		for(int i=0; i<numOfNodes; i++) {
			for(int xi=0; xi<nodeArities[i]; xi++) {
				double val = getNodeTheta(nodeMarginals, i, xi, this.maxNodeArity);
				setNodePotential(i, xi, val);
			}				
		}
		for(int i=0; i<numOfNodes; i++) {
			TIntArrayList nbrs = graph.getNeighbours(i);
			for(int k=0; k<nbrs.size(); k++){
				int j = nbrs.get(k);
				if(j<i) continue;
				for(int l1=0; l1<nodeArities[i]; l1++){
					for(int l2=0; l2<nodeArities[j]; l2++) {
						double val = edgeMarginals.get(getEdgeKey(i, l1, j, l2)) - getNodePotential(i, l1) - getNodePotential(j, l2);
						setEdgePotential(i, l1, j, l2, val);
					}
				}
			}
		}
	}
	
	public double getScore(Solution s){
		return getScore(s.labeling);
	}

	/* (non-Javadoc)
	 * @see iitb.ugm.GraphicalModel#getScore(int[])
	 */
	@Override
	public double getScore(int[] labeling) {
		double score = super.getScore(labeling);
		return score + constTheta;
	}

	public int getUnlabeledEdgeKey(int i, int j) {
		return i*numOfNodes + j;
	}

	/**
	 * Starts at 0, so a model with no values returns 0; tables shared by edges are revisited,
	 * which leaves a maximum unchanged.
	 */
	public double maxAbsTheta() {
		class MaxCompute implements TDoubleProcedure {		
			double maxTheta = 0;
			MaxCompute () { }
			public boolean execute(double arg0) {		
				maxTheta = Math.max(maxTheta, Math.abs(arg0));
				return true;
			}
		}
		MaxCompute maxVal = new MaxCompute();
        for(int i = 0; i < numOfNodes; i++) {
			getNodePotentialTable(i).getPotentialMap().forEachValue(maxVal);
        }
        for(int i = 0; i < numOfNodes; i++) {
        	for(int j=i+1; j<numOfNodes; j++) {
        		if(graph.isAdj(i,j)) {
        			getEdgePotentialTable(i, j).getPotentialMap().forEachValue(maxVal);
				}
        	}
        }
        return maxVal.maxTheta;
	}
	  
	/**
	 * Every value is multiplied by the argument. A table shared by several edges, such as the
	 * default table or one edge type's table, is scaled once.
	 */
	public void scaleAll(double divisor) {
		class ScaleValue implements TDoubleFunction {		
			double div;
			ScaleValue () { }
			public double execute(double arg0) {		
				return arg0 * div;
			}
		}
		ScaleValue scale = new ScaleValue();
		scale.div = divisor;
		// Identity, not equality, so distinct tables with equal contents are each scaled.
		Set<Potential> scaled = Collections.newSetFromMap(new IdentityHashMap<Potential, Boolean>());
		
        for(int i = 0; i < numOfNodes; i++) {
			getNodePotentialTable(i).getPotentialMap().transformValues(scale);
        }
        for(int i = 0; i < numOfNodes; i++) {
        	for(int j=i+1; j<numOfNodes; j++) {
        		if(graph.isAdj(i,j) && scaled.add(getEdgePotentialTable(i, j))) {
        			getEdgePotentialTable(i, j).getPotentialMap().transformValues(scale);
				}
        	}
        }
	}

	@Override
	public String toString() {
		String s = "Numnodes:"+numOfNodes+",\tNumedges:"+graph.getNumEdges()+"\nAdjacency:\n";
		for(int i = 0; i < numOfNodes; i++){
			s += "("+i+") ";
			for(int li = 0; li < nodeArities[i]; li++) {
				s += getNodePotential(i, li)+" ";
			}
			s += "\n";
			
		}
		for(int i = 0; i < numOfNodes; i++) {
        	for(int j=i+1; j<numOfNodes; j++) {
        		if(graph.isAdj(i,j)) {
        			s +="("+i+","+j+") ";
        			for(int li = 0; li < nodeArities[i]; li++) 
        				for(int lj = 0; lj < nodeArities[j]; lj++) {
        					s += getEdgePotential(i, li, j, lj)+" ";
        				}
        			s += "\n";
				}
        	}
		}
		return s;
	}
}
