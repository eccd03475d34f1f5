/*
 * Plain UDGraphImpl under another name, adding only a node-count constructor.
 */
package iitb.ugm;

public class Tree extends UDGraphImpl {
	public Tree(int numOfNodes) {
		super(numOfNodes);
	}
}
