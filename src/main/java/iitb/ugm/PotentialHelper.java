/*
 * Combines potentials as log-scale tables: multiply sums factors over the union of their
 * variables, and marginalize log-sum-exps variables away. Both walk every joint assignment by
 * recursion, fixing one variable per level and writing each finished assignment into a new
 * CliquePotential.
 */
package iitb.ugm;

import gnu.trove.TIntArrayList;

import java.util.Arrays;
import java.util.Set;
import java.util.TreeMap;
import java.util.Vector;

public class PotentialHelper {
	
	/**
	 * Computes the product of the given potentials over the union of their variables;
	 * values are combined by addition.
	 */
	public static Potential multiply(Vector<Potential> ps,
			Vector<int[]> variables, int[] card) throws Exception {
		// TreeMap merges repeated variables and keeps them ascending, which fixes the label order
		// of the result.
		TreeMap<Integer,Integer> res_set = new TreeMap<Integer,Integer>();
		int maxArity = 0;
		for(int j=0; j<ps.size(); j++) {
			for(int k=0; k<variables.get(j).length; k++) {
				int i = variables.get(j)[k];
				res_set.put(i,card[i]);
				if(card[i]> maxArity)
					maxArity = card[i];			
			}
		} 
		if(res_set.size()==0) { 
			throw new Exception("I have 0 variables in result, huh");
		}
		Potential result = new CliquePotential(maxArity,res_set.size(), 0.0);
		TreeMap<Integer,Integer> resultVal = new TreeMap<Integer,Integer>();

		Integer[] toPass = new Integer[res_set.size()];
		res_set.keySet().toArray(toPass);
		_multiply(0, resultVal, ps, result, variables, card, toPass);
		return result;
	}
	
	private static void _multiply(int idx, 
			TreeMap<Integer,Integer> resultVal, 
			Vector<Potential> ps, Potential result, 
			Vector<int[]> variables, 
			int[] card, 
			Integer[] resultVars) {
		
		// Base case once every result variable has a value: each factor is read on its own
		// variables and the values summed; with factors on {0,1} and {1,2}, cell (0,1,1) gets
		// p1(0,1) + p2(1,1).
		int n = result.getCliqueSize();
		if(idx>=n) {
			double prod = 0;
			for(int j=0; j<ps.size(); j++) {
				Potential p = ps.get(j);
				TIntArrayList pval = new TIntArrayList();
				
				for(int i=0; i<variables.get(j).length; i++) {
					int k = variables.get(j)[i];
					int kval = resultVal.get(k);
					pval.add(kval);
				}
				prod += p.getPotential(pval.toNativeArray());
			}
			int labels[] = new int[resultVars.length];
			Arrays.sort(resultVars);
			for(int i=0; i<resultVars.length; i++)
				labels[i] = resultVal.get(resultVars[i]);
			result.setPotential(labels, prod);
			return;
		}
		int v = resultVars[idx];
		int csz = card[v];
		// Fixing each value in turn makes the leaves cover every joint assignment, 8 for three
		// binary variables.
		for(int i=0; i<csz; i++) {
			resultVal.put(v,i);
			_multiply(idx+1, resultVal, ps, result, variables, card, resultVars);
		}
	}
	
	public static Potential marginalize(Potential potential, Set<Integer> varsToRemove,
			Set<Integer> allVars, int[] card) throws Exception {
		TIntArrayList varsResult = new TIntArrayList();
		TIntArrayList myvars = new TIntArrayList();
		Integer[] vars = new Integer[allVars.size()];
		allVars.toArray(vars);
		boolean[] inResult = new boolean[allVars.size()];
		int maxArity = 0;
		// Kept variables get result axes in allVars iteration order; at least one must remain.
		for(int i=0; i<inResult.length; i++) {
			myvars.add(-1);
			inResult[i] = !varsToRemove.contains(vars[i]);
			if(inResult[i])	{
				varsResult.add(card[i]);
				if(card[i]>maxArity) 
					maxArity = card[i];				
			}
		}
		if(varsResult.size()==0) {
			throw new Exception("I have 0 variables in result, call getPartitionValue instead");
		}
		// Cells start at log zero so the first logSumExp leaves the added value unchanged.
		Potential p = new CliquePotential(maxArity, varsResult.size(), LogMath.LOG0);
		_marginalize(potential, p, varsResult, myvars, 0, 0, inResult, vars, card);
		return p;
	}
	
	// varsResult[] is an array with the dimension of axis having corresponding values
	// idx is index of the current axis, resIdx is the axis in result corresponding to it
	private static void _marginalize(Potential potential,
			Potential p, TIntArrayList varsResult, TIntArrayList myvars,
			int idx, int resIdx, boolean[] inResult, Integer[] vars, int[] card) {
		// Folds this full assignment into its result cell: with vars {0,1} dropping 1, cell a ends
		// as logSumExp(p(a,0), p(a,1)).
		if(idx == vars.length) {
			double v = p.getPotential(varsResult.toNativeArray());
			double deltav = potential.getPotential(myvars.toNativeArray());
			p.setPotential(varsResult.toNativeArray(),LogMath.logSumExp(v, deltav));
			return;
		}
		int j=0;
		for(int i=0; i<card[idx]; i++) {
			myvars.set(idx,i);
			if(inResult[idx]) {
				varsResult.set(resIdx,i);
			}
			// every value of this variable sits on the same result axis; the next variable's is one on
			_marginalize(potential, p, varsResult, myvars, idx+1, inResult[idx] ? resIdx+1 : resIdx, inResult, vars, card);
		}
	}		
}
