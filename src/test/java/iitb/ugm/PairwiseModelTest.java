/*
 * Checks PairwiseModel.load on heterogeneous files, which give each node its arity and potentials
 * and each edge its full label table. It also checks homogeneous files, where edges name shared
 * types and a type-0 edge becomes a constraint rather than a graph edge. The last tests set edge
 * and clique potentials directly on nodes of unequal arity.
 */
package iitb.ugm;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileWriter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PairwiseModelTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	String file(String text) throws Exception {
		File f = tmp.newFile();
		FileWriter w = new FileWriter(f);
		w.write(text);
		w.close();
		return f.getPath();
	}

	@Test
	public void heterogeneousLoadScoresNodesOfLargerArity() throws Exception {
		// node 1 has arity 5; edge values 0..9 with the label of node 0 varying slowest
		GraphicalModel m = PairwiseModel.load(file("2\n1\n0 2 1 2\n1 5 0 0 0 0 0.5\n0 1 0 1 2 3 9 5 6 7 8 9\n"), false);
		// Labels (0,4) score node 0's 1, node 1's 0.5 and edge cell 0×5+4 = 4, whose value is 9,
		// giving 10.5. Labels (1,0) score 2 + 0 + cell 5, whose value is 5, giving 7.
		assertEquals(10.5, m.getScore(new int[] { 0, 4 }), 1e-9);
		assertEquals(7.0, m.getScore(new int[] { 1, 0 }), 1e-9);
	}

	@Test
	public void heterogeneousEdgeListedHighNodeFirst() throws Exception {
		// "1 0": the label of node 1 varies slowest
		GraphicalModel m = PairwiseModel.load(file("2\n1\n0 2 0 0\n1 3 0 0 0\n1 0 10 11 12 13 14 15\n"), false);
		// Index is label1×2 + label0: (1,0) reads cell 1, which is 11, and (0,2) reads cell 4,
		// which is 14.
		assertEquals(11.0, m.getScore(new int[] { 1, 0 }), 1e-9);
		assertEquals(14.0, m.getScore(new int[] { 0, 2 }), 1e-9);
	}

	@Test
	public void homogeneousLoadTurnsTypeZeroIntoConstraints() throws Exception {
		String text = "3\n2\n2\n2\n0 1 0\n1 0 2\n2 0 0\n"
				+ "a 1 2 3 4\n0 0 -Infinity -Infinity 0\n0 1 a\n1 2 0\n";
		UDGM m = (UDGM) PairwiseModel.load(file(text), true);
		// Node scores are 1, 2 and 0, and edge 0–1 of type a with labels (0,1) reads that type's
		// second value, 2. Type 0's table is 0 on equal labels and -Infinity otherwise.
		assertEquals(1 + 2 + 2, m.getScore(new int[] { 0, 1, 1 }), 1e-9);
		assertFalse(m.getGraph().isAdj(1, 2));
		Constraints cs = m.getConstraints();
		assertTrue(cs.isValid(new int[] { 0, 1, 1 }));
		assertNull(cs.getViolations());
		assertFalse(cs.isValid(new int[] { 0, 1, 0 }));
		// Labels 1 and 0 on nodes 1 and 2 break type 0's equal-label rule, so the violation names
		// those nodes.
		assertArrayEquals(new int[] { 1, 2 }, cs.getViolations()[0].getNodes());
	}

	@Test
	public void unknownEdgeTypeFailsTheLoad() throws Exception {
		// Type b is never defined, so load returns null.
		assertNull(PairwiseModel.load(file("2\n2\n1\n1\n0 0 0\n1 0 0\na 1 2 3 4\n0 1 b\n"), true));
	}

	@Test
	public void edgePotentialsOfUnequalArityKeepEveryLabelPair() {
		PairwiseModel m = new PairwiseModel(2);
		m.setNodeArity(0, 2);
		m.setNodeArity(1, 5);
		m.setEdgePotential(0, 0, 1, 4, 1.0);
		m.setEdgePotential(1, 0, 0, 1, 2.0);
		// A potential set from one end reads back the same from the other end, and label 4 of the
		// arity-5 node is kept apart from the arity-2 side.
		assertEquals(1.0, m.getEdgePotential(1, 4, 0, 0), 0);
		assertEquals(2.0, m.getEdgePotential(0, 1, 1, 0), 0);
	}

	@Test
	public void perNodeArityModelKeepsCliqueLabelPairsApart() {
		UDGraphImpl g = new UDGraphImpl(2);
		g.addEdge(0, 1);
		PairwiseModel m = new PairwiseModel(g, new int[] { 2, 3 }, null);
		m.setCliquePotential(new int[] { 0, 1 }, new int[] { 0, 2 }, 1.0);
		m.setCliquePotential(new int[] { 0, 1 }, new int[] { 1, 1 }, 2.0);
		// No node potentials are set, so each expected score is the clique value alone.
		assertEquals(1.0, m.getScore(new int[] { 0, 2 }), 0);
		assertEquals(2.0, m.getScore(new int[] { 1, 1 }), 0);
	}
}
