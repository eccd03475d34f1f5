package iitb.ugm;

/**
 * Whenever you use PairwiseModel the nodes corresponding
 * to the potential are in ascending order i.e. tailLabel and headLabel  
 * represent potential for a<b 
 */
public class PairwisePotential extends CliquePotential {
	private int[] labels = new int[2];	
	
	public PairwisePotential(int maxNodeArity) {
		super(maxNodeArity, 2);
	}

	/**
	 * label1 belongs to the lower-numbered node. The call reuses a shared buffer.
	 */
	public double getPotentialValue(int label1, int label2){
		this.labels[0] = label1; this.labels[1] = label2;
		return this.getPotential(labels);
	}
}
