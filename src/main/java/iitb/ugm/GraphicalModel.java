/*
 * Defines the contract a graphical model meets: node count and per-node arities; node and clique
 * potentials read and written through node and label arrays; the UDGraph holding the structure;
 * potential tables per node or clique; and a score for a full labeling. It has no state or
 * behaviour of its own, so subclasses such as DGM must supply every member.
 */
package iitb.ugm;

import java.util.Hashtable;

public abstract class GraphicalModel
{
	public abstract boolean compare(GraphicalModel other);
	public abstract void copyStruct(GraphicalModel gm);
	/**
	 * Redeclaring equals, hashCode and toString as abstract forces each concrete subclass to write
	 * its own instead of inheriting Object's.
	 */
	public abstract boolean equals(Object obj);
	public abstract int getMaxArity();
	public abstract int getNumNodes();
	public abstract int getNodeArity(int node);
	public abstract double getNodePotential(int node, int nodeVal);
	public abstract double getCliquePotential(int[] nodes, int[] vals);
	public abstract UDGraph getGraph();
	public abstract int hashCode();
	public abstract void save(String file_name, int format);
	public abstract void setNodeArity(int node, int arity);
	public abstract void setMaxArity(int max);
	public abstract void setNodePotential(int node, int nodeVal, double potVal);
	public abstract void setCliquePotential(int[] nodes, int[] vals, double pot); 
	
	/**
	 * Package-private, so only classes in iitb.ugm can call or override it.
	 */
	abstract boolean isUniformArity();
	
	public abstract String toString();
	
	public abstract int[] getNodeArities();
	
	protected abstract int getBitsPerNode();
	
	public abstract int getMaxCliqueSize();
	
	public abstract void setMaxCliqueSize(int maxCliqueSize);
	
	protected abstract Potential getDefaultCliquePotential();
	
	/**
	 * @param node - node whose potential is being requested
	 * @return potential table
	 */
	public abstract Potential getNodePotentialTable(int node);
	
	public abstract Potential getCliquePotentialTable(int[] nodes);
	
	public abstract void setCliquePotentialTable(int[] nodes, CliquePotential potential);
	
	protected abstract Hashtable<Integer, Potential> getPotentialMap();
	public abstract double getScore(int[] labeling);
	
	public abstract int getSumArity();
}
