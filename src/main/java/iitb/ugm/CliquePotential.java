package iitb.ugm;

import gnu.trove.TIntDoubleHashMap;

/**
 * Representation used for clique potentials using memoization
 * and key values computed using bit operations
 * 
 */
public class CliquePotential extends Potential
{
	double defaultValue;
	
	private TIntDoubleHashMap potentialMap;
	
	private int bitsPerNode;
	
	public CliquePotential(int maxNodeArity, int cliqueSize)
	{
		defaultValue = 0;
		// making sure that the bits required to store all the
		// integers that label a clique are at most 32
		int bitsRequired = ((int) Math.ceil(Math.log(maxNodeArity+1)/Math.log(2))) * cliqueSize;
		assert(bitsRequired <= 32);
		// Recovers the per-node width: maxNodeArity 4 needs ceil(log2 5) = 3 bits, so cliqueSize 3
		// gives 9 bits required.
		bitsPerNode = bitsRequired / cliqueSize;
		this.variableArity = maxNodeArity ;
		this.cliqueSize = cliqueSize;
		potentialMap = new TIntDoubleHashMap();
	}
	
	public CliquePotential(int nodeArity, int cliqueSize, double defaultValue)
	{
		this(nodeArity, cliqueSize);
		this.defaultValue = defaultValue;
	}
	
	public CliquePotential(Potential potential)
	{
		this(potential.getNodeArity(), potential.getCliqueSize());
		
		TIntDoubleHashMap pPotential = potential.getPotentialMap();
		
		int[] keys = pPotential.keys();
		
		for (int i = 0; i < keys.length; ++i)
			potentialMap.put(keys[i], pPotential.get(keys[i]));
	}
	
	@Override
	public double getPotential(int[] nodeValues) 
	{
		assert(nodeValues.length <= cliqueSize);
		
		int key = getKey(nodeValues);
		// A labeling that was never set returns defaultValue, which is 0 unless passed to the
		// constructor.
		if (potentialMap.containsKey(key))
			return potentialMap.get(key);
		
		return defaultValue;
	}
	
	@Override
	protected int getKey(int [] labels)
	{
		assert(labels.length <= cliqueSize);
				
		int key = 0;
		// Each label takes the next bitsPerNode bits: with 2 bits per node, labels {1, 2} give
		// (1<<2)+2 = 6.
		for (int i = 0; i < labels.length; ++i)
		{
			key = key << bitsPerNode;
			key = key + labels[i];
		}
		return key;
	}

	@Override
	public void setPotential(int[] labels, double potentialValue) 
	{
		assert(labels.length <= cliqueSize);		
		int key = getKey(labels);		
		potentialMap.put(key, potentialValue);		
	}

	@Override
	public double getPartitionValue()
	{
		return 0;
	}

	@Override
	public int getCliqueSize()
	{
		return cliqueSize;
	}

	@Override
	protected int getNodeArity()
	{
		return variableArity;
	}

	@Override
	protected TIntDoubleHashMap getPotentialMap()
	{
		return potentialMap;
	}
}
