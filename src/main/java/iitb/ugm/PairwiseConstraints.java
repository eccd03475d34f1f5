/*
 * Holds pairwise constraints and checks a full labeling against them. isValid reads each
 * constraint's nodes, looks up their labels in the labeling array, and records every constraint
 * that fails. getViolations reports those records, so it reflects only the latest isValid call; it
 * returns null before any call or when nothing failed.
 */
package iitb.ugm;

import java.util.ArrayList;

public class PairwiseConstraints implements Constraints 
{
	ArrayList<PairwiseConstraint> constraints;
	
	ArrayList<Constraint> lastViolations;
	
	public PairwiseConstraints()
	{
		constraints = new ArrayList<PairwiseConstraint>();
	}
	
	/*
	 * @see iitb.ugm.Constraints#isValid(int[])
	 */
	public boolean isValid(int[] labeling) 
	{
		boolean toReturn = true;
		
		lastViolations = new ArrayList<Constraint>();
		
		Constraint c;
		
		for (int i = 0; i < constraints.size(); ++i)
		{
			c = constraints.get(i);
			
			int[] nodes = c.getNodes();
			int[] labels = new int[nodes.length];
			
			for (int j = 0; j < nodes.length; ++j)
			{
				// Because labeling is indexed by node number, it must reach the highest
				// constrained node.
				labels[j] = labeling[nodes[j]];
			}
			
			if (! (c.isValid(nodes, labels)))
			{
				lastViolations.add(c);
				toReturn = false;
			}
		}
		return toReturn;
	}

	public void addConstraint(Constraint c) 
	{	
		assert (c instanceof PairwiseConstraint);
		constraints.add((PairwiseConstraint) c);
	}

	public void removeConstraint(Constraint c) 
	{
		assert (c instanceof PairwiseConstraint);
		constraints.remove((PairwiseConstraint) c);
	}

	public Constraint[] getViolations() 
	{
		if (lastViolations == null || lastViolations.size() == 0)
			return null;
		
		Constraint[] toReturn = new Constraint[lastViolations.size()];
			
		return lastViolations.toArray(toReturn);
	}	
}
