/*
 * Scores node u of graph g, given a mark flag for each node.
 */
package iitb.ugm;

public interface EvaluationMetric 
{
	double cost(int u, UDGraph g, boolean [] isMarked);
}
