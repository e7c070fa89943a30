/*
 * Copies every row of a JDBC result set into a five-slot Products once, in the constructor, then
 * serves the cached rows through size and a FltIterator; when selectedIdx is given, column i+1
 * goes to slot selectedIdx[i].
 */
package com.mirevo.jdbc.demo;

import com.mirevo.jdbc.obj.JCollection;
import com.mirevo.jdbc.obj.JIterator;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

class FilterSQLCollection implements JCollection
{
	Statement stmt;
	ResultSet rs;
	Vector v = new Vector();
	int colSize = 0;
    static final int totalColSize=5;
	private int[] selectedIdx = null;
	
	FilterSQLCollection(Statement stmt, ResultSet rs, int colSize,int[] selectedIdx )
	{
		super();
		this.stmt = stmt;
		this.rs = rs;
		this.colSize = colSize;
		this.selectedIdx=selectedIdx;
		//get all data from the resultset.
		//you can do something here, e.g. sort
		init();
	}
	public void setCollection(Object obj)
	{
	}
	public int size()
	{
		return v.size();
	}
	void init()
	{
		try
		{

			boolean areUsedFields = (selectedIdx!=null);
			while (rs.next())
			{

				Products r = new Products(totalColSize);

				if (areUsedFields)
				{
					for (int i = 0; i < colSize; i++)
					{

                        // Each selectedIdx entry must be 0 to 4 and the array at least colSize
                        // long; e.g. {4,1} puts column 1 in the price slot and column 2 in the
                        // name slot.
                        r.row[selectedIdx[i]] = rs.getObject(i + 1);

					}
				}
				else
				{
					// Without a map, up to the first five columns are copied in order.
					for(int i=0;i<totalColSize && i<colSize;i++)
					{
						r.row[i]=rs.getObject(i+1);
					}
				}
				
				v.addElement(r);
			}
		}
		catch (SQLException e)
		{
			throw new RuntimeException(e);
		}
	}

	public JIterator getIterator()
	{
		return new FltIterator(v);
	}
}
