// Stand-in for the report host's data-source API: walks the rows of a JCollection.
package com.mirevo.jdbc.obj;

public interface JIterator
{
	boolean hasNext();

	Object next();
}
