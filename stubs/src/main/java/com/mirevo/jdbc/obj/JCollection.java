// Stand-in for the report host's data-source API: the rows that a data source hands back.
package com.mirevo.jdbc.obj;

public interface JCollection
{
	void setCollection(Object obj);

	int size();

	JIterator getIterator();
}
