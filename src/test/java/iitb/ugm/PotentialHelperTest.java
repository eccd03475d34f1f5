/*
 * Tests PotentialHelper on log-space tables over binary variables: multiply joins single-variable
 * tables into one joint table, and marginalize sums a variable out. Log values add under
 * multiplication, and LogMath.LOG0 marks a zero entry.
 */
package iitb.ugm;

import static org.junit.Assert.*;

import java.util.Collections;
import java.util.TreeSet;
import java.util.Vector;

import org.junit.Test;

public class PotentialHelperTest {

	@Test
	public void multiplyThenMarginalizeOneVariableOut() throws Exception {
		Potential a = new CliquePotential(2, 1), b = new CliquePotential(2, 1);
		a.setPotential(new int[] { 0 }, 1.0);
		a.setPotential(new int[] { 1 }, 2.0);
		b.setPotential(new int[] { 0 }, 0.5);
		b.setPotential(new int[] { 1 }, LogMath.LOG0);
		Vector<Potential> ps = new Vector<Potential>();
		ps.add(a);
		ps.add(b);
		Vector<int[]> vars = new Vector<int[]>();
		vars.add(new int[] { 0 });
		vars.add(new int[] { 1 });
		// Joint entry (1,0) is a's 2.0 plus b's 0.5, giving 2.5.
		Potential product = PotentialHelper.multiply(ps, vars, new int[] { 2, 2 });
		assertEquals(2.5, product.getPotential(new int[] { 1, 0 }), 1e-9);

		TreeSet<Integer> all = new TreeSet<Integer>();
		all.add(0);
		all.add(1);
		// Variable 0 is summed out: entry 0 combines (0,0)=1.5 and (1,0)=2.5 by log-sum-exp.
		Potential m = PotentialHelper.marginalize(product, Collections.singleton(0), all, new int[] { 2, 2 });
		assertEquals(Math.log(Math.exp(1.5) + Math.exp(2.5)), m.getPotential(new int[] { 0 }), 1e-9);
		// Every entry with variable 1 at label 1 includes b's LOG0, so the sum stays LOG0.
		assertEquals(LogMath.LOG0, m.getPotential(new int[] { 1 }), 0);
	}

	@Test(expected = Exception.class)
	public void marginalizingEveryVariableOutFails() throws Exception {
		TreeSet<Integer> all = new TreeSet<Integer>(Collections.singleton(0));
		PotentialHelper.marginalize(new CliquePotential(2, 1), all, all, new int[] { 2 });
	}
}
