/*
 * Declares a constraint over a fixed node set, checked against their labels.
 */
package iitb.ugm;

public interface Constraint 
{
	boolean isValid(int[] nodes, int[] labels);
	
	int[] getNodes();
	
	CliquePotential getPotential();
}
