/*
 * Passes all arguments to FileFormer when the sixth is "before", or to Tester when it is "after";
 * any other value does nothing.
 */
package iitb.cfilt.cpost.crfpp;

public class DoPOS {
	
	public static void main(String[] args)
	{
		if(args.length > 5)
		{
			if(args[5].trim().equalsIgnoreCase("before"))
			{
				FileFormer.main(args);
			}
			else if(args[5].trim().equalsIgnoreCase("after"))
			{
				Tester.main(args);
			}
		}
	}

}
