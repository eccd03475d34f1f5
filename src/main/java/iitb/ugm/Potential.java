/*
 * Abstract table of values over a clique's label tuples; subclasses turn label arrays into int
 * keys and expose values as an int-to-double map.
 */
package iitb.ugm;

import gnu.trove.TIntDoubleHashMap;

/**
 * Represents a potential function over a clique of nodes
 */
public abstract class Potential {
	protected int variableArity, cliqueSize;

	protected abstract int getKey(int[] labels);

	public abstract double getPotential(int[] labels);

	public abstract void setPotential(int[] labels, double value);

	public abstract double getPartitionValue();
	public abstract int getCliqueSize();
	protected abstract int getNodeArity();
	protected abstract TIntDoubleHashMap getPotentialMap();
}
