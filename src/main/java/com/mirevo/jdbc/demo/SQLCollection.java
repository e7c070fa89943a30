package com.mirevo.jdbc.demo;

import com.mirevo.jdbc.obj.JCollection;
import com.mirevo.jdbc.obj.JIterator;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

class SQLCollection implements JCollection
{
	Statement stmt;
	ResultSet rs;
	Vector v = new Vector();
	int colSize = 0;

	SQLCollection(Statement stmt, ResultSet rs, int colSize)
	{
		super();
		this.stmt = stmt;
		this.rs = rs;
		this.colSize = colSize;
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
			// A SQLException ends reading and is thrown on to the caller.
			while (rs.next())
			{
				// Row length equals the result column count, so Products getters need at least
				// five columns in the expected order.
				Products r = new Products(colSize);
				for (int i = 0; i < colSize; i++)
				{
					r.row[i] = rs.getObject(i + 1);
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
		return new VIterator(v);
	}
}
