package iitb.inference;

/**
 * A labeling of a model's nodes: labeling[i] is the label of node i.
 */
public class Solution {
	public int[] labeling;
}
