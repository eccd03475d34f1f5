package iitb.ugm;

public interface Constraints 
{
	/**
	 * 
	 * @param labeling
	 * @return true if the labeling satisfies all the constraints, false otherwise
	 */
	public boolean isValid(int[] labeling);
	
	public void addConstraint(Constraint c);
	
	public void removeConstraint(Constraint c);
	
	/**
	 * Constraints found violated by the most recent isValid call.
	 */
	public Constraint[] getViolations();
}
