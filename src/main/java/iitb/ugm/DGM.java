/*
 * Fills in every abstract member of GraphicalModel without holding any state. Counts, arities,
 * potentials and scores come back as zero. Object results such as the graph, potential tables,
 * arity array and string form come back as null, and compare and equals give false. Setters,
 * copyStruct and save leave nothing behind. isDirected is declared here alone, not in
 * GraphicalModel, and returns false.
 */
package iitb.ugm;

import java.util.Hashtable;

/*
 * Directed graphical model; every method currently returns a default value
 */

public class DGM extends GraphicalModel {

	@Override
	public boolean compare(GraphicalModel other) {
		return false;
	}

	@Override
	public void copyStruct(GraphicalModel other) {

	}

	@Override
	public boolean equals(Object obj) {
		return false;
	}

	@Override
	public int getMaxArity() {
		return 0;
	}

	@Override
	public double getNodePotential(int node, int nodeVal) {
		return 0;
	}

	@Override
	public int hashCode() {
		return 0;
	}

	public boolean isDirected() {
		return false;
	}

	@Override
	public void save(String file_url, int format) {

	}

	@Override
	public int getNodeArity(int node) {
		return 0;
	}

	@Override
	public void setNodeArity(int node, int arity) {
		
	}

	@Override
	public UDGraph getGraph() {
		return null;
	}

	@Override
	public double getCliquePotential(int[] nodes, int[] vals) {
		return 0;
	}

	@Override
	public void setMaxArity(int max) {
		
	}

	@Override
	public void setNodePotential(int node, int nodeVal, double potVal) {
		
	}

	@Override
	public void setCliquePotential(int[] nodes, int[] vals, double pot) {
		
	}

	@Override
	public int getNumNodes() {
		return 0;
	}

	@Override
	boolean isUniformArity() {
		return false;
	}

    @Override
	public String toString()
	{
		// Because this returns null, string concatenation with a DGM inserts the text null.
		return null;
	}

    @Override
	public int[] getNodeArities() {
		return null;
	}
	@Override
	protected int getBitsPerNode() {
		return 0;
	}

	@Override
	protected Potential getDefaultCliquePotential() {
		return null;
	}
	
	public int getMaxCliqueSize()
	{
		return 0;
	}
	
	public Potential getNodePotentialTable(int node)
	{
		return null;
	}
	
	protected Hashtable<Integer, Potential> getPotentialMap()
	{
		return null;
	}
	
	public Potential getCliquePotentialTable(int[] nodes)
	{
		return null;
	}
	
	public double getScore(int[] labeling)
	{
		return 0;
	}

	@Override
	public int getSumArity() 
	{
		return 0;
	}

	@Override
	public void setCliquePotentialTable(int[] nodes, CliquePotential potential) 
	{
	}

	@Override
	public void setMaxCliqueSize(int maxCliqueSize) 
	{
	}
}
