/*
 * Tests PairwiseModelWrapper on two- and three-node graphs with two labels per node, checking
 * reparameterization from key-indexed node and edge maps, scaling, renormalization against a
 * constant term, and copying into a separate PairwiseModel. Each test builds its own model, so no
 * state carries between tests.
 */
package iitb.ugm;

import static org.junit.Assert.*;

import gnu.trove.TIntDoubleHashMap;
import iitb.inference.Solution;

import org.junit.Test;

public class PairwiseModelWrapperTest {

	/**
	 * Two nodes joined by one edge, each with two labels.
	 */
	PairwiseModelWrapper twoNodes() {
		UDGraphImpl g = new UDGraphImpl(2);
		g.addEdge(0, 1);
		return new PairwiseModelWrapper(g, 2);
	}

	@Test
	public void reparameterizeRenormalizeAndScale() {
		PairwiseModelWrapper m = twoNodes();
		TIntDoubleHashMap nodes = new TIntDoubleHashMap(), edges = new TIntDoubleHashMap();
		for (int l = 0; l < 2; l++) {
			nodes.put(m.getNodeKey(0, l), 0.1 * l);
			nodes.put(m.getNodeKey(1, l), 0.2 * l);
			// Edge values l+2k+1 run from 1 for labels (0,0) to 4 for labels (1,1); node values
			// are zero for label 0.
			for (int k = 0; k < 2; k++)
				edges.put(m.getEdgeKey(0, l, 1, k), l + 2 * k + 1);
		}
		m.reparameterize(edges, nodes);
		// node and edge terms add up to the edge marginal
		assertEquals(4.0, m.getScore(new int[] { 1, 1 }), 1e-9);
		assertEquals(0.2, m.getNodePotential(1, 1), 1e-9);
		// 3.7 is the (1,1) edge value 4 minus the node terms 0.1 and 0.2 that now carry part of
		// it.
		assertEquals(3.7, m.maxAbsTheta(), 1e-9);

		m.setConstTheta();
		m.scaleAll(2);
		// Both node terms are zero at label 0, so 2.0 is the (0,0) edge value 1 doubled.
		assertEquals(2.0, m.getScore(new int[] { 0, 0 }), 1e-9);
		m.renormalize();
		Solution s = new Solution();
		s.labeling = new int[] { 0, 0 };
		assertEquals(1.0, m.getScore(s), 1e-9);
		assertEquals(-1.0, m.constTheta, 1e-9);
		// Renormalizing put -1 into the constant term, so (1,1) scores 2*4 - 1 = 7.
		assertEquals(7.0, m.getScore(new int[] { 1, 1 }), 1e-9);
	}

	@Test
	public void scaleAllScalesATableSharedByTwoEdgesOnce() {
		UDGraphImpl g = new UDGraphImpl(3);
		g.addEdge(0, 1);
		g.addEdge(1, 2);
		PairwiseModelWrapper m = new PairwiseModelWrapper(g, 2);
		// one edge type's table, as a homogeneous load stores it for each of its edges
		PairwisePotential type = new PairwisePotential(2);
		type.setPotential(new int[] { 0, 0 }, 1.0);
		// The same table object is attached to both edges.
		m.setCliquePotentialTable(new int[] { 0, 1 }, type);
		m.setCliquePotentialTable(new int[] { 1, 2 }, type);
		for (int v = 0; v < 3; v++)
			m.setNodePotential(v, 0, 0.5);
		m.scaleAll(2);
		// Unscaled score is 1.0 per edge plus 0.5 per node, 2 + 1.5 = 3.5; scaling that table
		// twice would push the result past 7.
		assertEquals(2 * 3.5, m.getScore(new int[] { 0, 0, 0 }), 1e-9);
	}

	@Test
	public void copyStructCopiesPotentialsApart() {
		PairwiseModelWrapper m = twoNodes();
		m.setNodePotential(0, 1, 1.0);
		m.setNodePotential(1, 0, 2.0);
		m.setEdgePotential(1, 0, 0, 1, 5.0);
		PairwiseModel copy = new PairwiseModel(1);
		copy.copyStruct(m);
		// 8 is node 0 label 1 (1.0) plus node 1 label 0 (2.0) plus the edge entry (5.0).
		assertEquals(8.0, copy.getScore(new int[] { 1, 0 }), 1e-9);
		copy.setNodePotential(0, 1, 3.0);
		// Endpoints given in reverse order reach the same entry that was set above.
		copy.setEdgePotential(0, 1, 1, 0, 0.0);
		assertEquals(5.0, copy.getScore(new int[] { 1, 0 }), 1e-9);
		// The original still scores 8, so the copy's edits do not reach it.
		assertEquals(8.0, m.getScore(new int[] { 1, 0 }), 1e-9);
		assertTrue(copy.getGraph().isAdj(1, 0));
	}
}
