package iitb.ugm;

import gnu.trove.TIntArrayList;

import java.io.PrintStream;
import java.util.TreeSet;
import java.util.Vector;

public class Clique 
{
	TreeSet<Integer> c;
	
	  public Clique(Vector<Integer> v) 
	  { 
		// A TreeSet drops duplicate vertices and keeps them in ascending order.
		c = new TreeSet<Integer>();
		for (Integer i : v)
		  c.add(i); 
	  }

	  // return the number of nodes in the clique
	  public int size() 
	  {
	    return c.size();
	  }

	  // check if the clique contains the particular vertex
	  public boolean contains(int vertex) 
	  {
		  return c.contains(vertex); 
	  }

	  // check if this clique contains the clique w
	  public boolean contains(Clique w) 
	  {
	    // True when every vertex of w is also here, so an empty w is always contained.
	    int isz = intersect(w).size();
	    if (w.size() == isz)
	      return true;
	    return false;
	  }

	  // return a sorted set of vertices in this clique
	  public TIntArrayList getVariables()
	  {
		TIntArrayList v = new TIntArrayList();
	    for (Integer i : c)
	    {
	    	v.add(i);
	    }
	    v.sort();
		return v;
	  }

	  // return a new clique with vertices which are common
	  // to both cliques
	  public Clique intersect(Clique w) 
	  {
		Vector<Integer> v = new Vector<Integer>();
	    TIntArrayList v1 = w.getVariables();
	    int i = 0;
	    for (int p = 0; p < v1.size(); p++)
	    {
	    	i = v1.get(p);
	      if (contains(i))
	      {
	        v.add(i);
	      }
	    }
	    return new Clique(v);
	  }

	  public void print(PrintStream out) 
	  {
	    out.print(toString());
	  }

	  public String toString()
	  {
	    String s = new String("Clique :");
	    for (Integer i : c)
	      s = s + " " + i;
	    // The string always ends with a newline, which print passes on unchanged.
	    s = s + "\n";
	    return s;
	  }
}
