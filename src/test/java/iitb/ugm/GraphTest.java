/*
 * Checks UDGraphImpl's edge counting, connected components, min-fill triangulation and clique
 * finding on a 4-cycle plus a separate edge. It then checks the neighbours that GridGraph,
 * ChainGraph and CliqueGraph report.
 */
package iitb.ugm;

import static org.junit.Assert.*;

import gnu.trove.TIntArrayList;

import java.util.Arrays;
import java.util.Vector;

import org.junit.Test;

public class GraphTest {

	@Test
	public void connectedComponentsTriangulationAndCliques() {
		UDGraphImpl g = new UDGraphImpl(6);
		int[][] edges = { { 0, 1 }, { 1, 2 }, { 2, 3 }, { 3, 0 }, { 4, 5 } };
		for (int[] e : edges)
			g.addEdge(e[0], e[1]);
		// The same pair added in reverse still leaves five edges.
		g.addEdge(1, 0);
		assertEquals(5, g.getNumEdges());
		Vector<Vector<Integer>> cc = UDGraphImpl.getConnectedComponents(g);
		assertEquals(Arrays.asList(0, 1, 2, 3), cc.get(0));
		assertEquals(Arrays.asList(4, 5), cc.get(1));

		// the 4-cycle needs one chord
		assertEquals(1, UDGraphImpl.triangulate(g, new int[6], new MinFillEvalMetric()));
		assertTrue(g.isAdj(0, 2) || g.isAdj(1, 3));
		Vector<Clique> cliques = UDGraphImpl.findCliques(g);
		// With the chord in place the cliques are two triangles and the edge 4–5.
		assertEquals(3, cliques.size());
		int triangles = 0;
		for (Clique c : cliques)
			if (c.size() == 3)
				triangles++;
		assertEquals(2, triangles);

		g.removeEdge(4, 5);
		assertEquals(0, g.getNeighbours(4).size());
	}

	/**
	 * Neighbour order is not asserted, so lists are sorted before comparison.
	 */
	static int[] sorted(TIntArrayList l) {
		int[] a = l.toNativeArray();
		Arrays.sort(a);
		return a;
	}

	@Test
	public void specialGraphsGiveTheirNeighbours() {
		// Nine nodes form a 3×3 grid: 3 rows × 2 + 3 columns × 2 = 12 edges. Node 4 is the centre
		// and node 0 a corner, and 2 and 3 are not adjacent because 2 ends a row.
		GridGraph grid = new GridGraph(9);
		assertEquals(12, grid.getNumEdges());
		int adjacent = 0;
		for (int n = 0; n < 9; n++) {
			TIntArrayList nbrs = grid.getNeighbours(n);
			assertEquals(grid.getNumNeighbours(n), nbrs.size());
			for (int i = 0; i < nbrs.size(); i++)
				assertTrue(grid.isAdj(n, nbrs.get(i)));
			adjacent += nbrs.size();
		}
		// Every edge is counted once from each end.
		assertEquals(2 * grid.getNumEdges(), adjacent);
		assertArrayEquals(new int[] { 1, 3, 5, 7 }, sorted(grid.getNeighbours(4)));
		assertArrayEquals(new int[] { 1, 3 }, sorted(grid.getNeighbours(0)));
		assertFalse(grid.isAdj(2, 3));

		assertArrayEquals(new int[] { 0, 2 }, sorted(new ChainGraph(3).getNeighbours(1)));
		assertArrayEquals(new int[] { 1 }, sorted(new ChainGraph(3).getNeighbours(2)));
		assertArrayEquals(new int[] { 0, 1, 3 }, sorted(new CliqueGraph(4).getNeighbours(2)));
		// Every pair of the four nodes is linked: 4·3/2 = 6.
		assertEquals(6, new CliqueGraph(4).getNumEdges());
	}
}
