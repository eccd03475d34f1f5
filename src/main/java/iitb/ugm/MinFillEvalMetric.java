/*
 * Returns, for node u, how many pairs of its unmarked neighbours g reports as non-adjacent; for
 * example, unmarked neighbours 1, 2 and 3 with only 1 and 2 joined give 2.
 */
package iitb.ugm;

import gnu.trove.TIntArrayList;

public class MinFillEvalMetric implements EvaluationMetric 
{
	public double cost(int u, UDGraph g, boolean[] isMarked)
	{
	    int ntri=0;
	    TIntArrayList nmini = g.getNeighbours(u);
	      for(int j=0;j<nmini.size();j++)
	      {
	        for(int k=j+1;k<nmini.size();k++)
	        {
	          int uu = nmini.get(j);
	          int vv = nmini.get(k);
	          if((isMarked[uu] == false) && (isMarked[vv] == false))
	          if(g.isAdj(uu,vv) == false)
	            ntri++;
	        }
	      }
	      return ntri;
	}
}
