/*
 * Extends UDGraph with per-node iterators over parents and over children.
 */
package iitb.ugm;

import gnu.trove.TIntIterator;

public interface DGraph extends UDGraph
{
	public TIntIterator getParents(int node);
	public TIntIterator getChildren(int node);
}
